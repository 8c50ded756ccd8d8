package com.calrator.sudoku.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LevelScreen extends BaseScreen {
    private com.badlogic.gdx.scenes.scene2d.ui.Label categoryLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.ScrollPane scrollPane;
    private Table buttonTable;
    private final List<TextButton> levelButtons = new ArrayList<>();

    @Override
    public void show() {
        super.show();
        this.levelButtons.clear();
        // The title comes from the difficulty chosen on the category screen. Selection falls back
        // to EASY if none was chosen.
        this.categoryLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label(Selection.getDifficulty().name(), this.getMain().getAssets().getLabelStyle());
        this.categoryLabel.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        this.getAboutLabel().setText(Selection.getDifficulty().name());
        this.buttonTable = new Table();
        this.buttonTable.defaults().pad(10.0F);

        this.scrollPane = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(this.buttonTable, new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle());
        this.scrollPane.setScrollingDisabled(true, false);
        this.scrollPane.getStyle().vScrollKnob = null;
        // Level count for the chosen difficulty, looked up by ordinal in LevelCounts.
        int count = LevelCounts.getLevelCounts().get(Selection.getDifficulty().ordinal());
        for (int levelIndex = 0; levelIndex < count; levelIndex++) {
            // A level is open when its zero-based index is at most the saved unlocked value
            // for this difficulty. For example, a value of 2 opens the buttons labelled 1, 2
            // and 3.
            boolean isUnlocked = levelIndex <= this.getMain().getPrefs().getLevel(Selection.getDifficulty().ordinal());
            // Locked buttons get an empty label and no click listener.
            TextButton button = new TextButton(isUnlocked ? "" + (levelIndex + 1) : "", this.getMain().getAssets().getButtonStyle());
            if (isUnlocked) {
                // Copied into a final local so each listener keeps its own index.
                final int index = levelIndex;
                button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
                    @Override
                    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                        Selection.setLevel(index);
                        getMain().setScreen(getMain().getGameScreen());
                        getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                        super.clicked(event, x, y);
                    }
                });
            }

            this.levelButtons.add(button);
        }

        this.getMain().getPlatformServices().setAdVisibility(false, true);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        this.buttonTable.clearChildren();
        int i = 0;

        for (Iterator<TextButton> iterator = this.levelButtons.iterator(); iterator.hasNext(); ++i) {
            TextButton button = iterator.next();
            this.buttonTable.add(button).width(78.0F).height(78.0F);
            // five buttons per row
            if ((i + 1) % 5 == 0) {
                this.buttonTable.row();
            }
        }

        // 480 matches the viewport width used in BaseScreen.
        this.getRoot().add(this.scrollPane).width(480.0F).height(705.0F);
        this.getRoot().padBottom(65.0F);
    }

    @Override
    public void onBack() {
        // Back leads to the category screen, which SudokuGame holds as its mode screen.
        this.getMain().setScreen(this.getMain().getModeScreen());
        this.getMain().getSoundManager().play(SoundEffect.BACK_BUTTON);
    }

    public LevelScreen(SudokuGame main, boolean hasBackButton) {
        super(main, hasBackButton);
    }
}
