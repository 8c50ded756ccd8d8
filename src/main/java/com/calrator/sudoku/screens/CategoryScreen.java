package com.calrator.sudoku.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;

import java.util.ArrayList;
import java.util.List;

public final class CategoryScreen extends BaseScreen {
    private com.badlogic.gdx.scenes.scene2d.ui.Label categoryLabel;
    private final List<TextButton> categoryButtons = new ArrayList<>();
    /**
     * Built once in the constructor and reused across calls of show().
     */
    private final Table buttonTable;

    @Override
    public void show() {
        super.show();
        this.getRoot().defaults().pad(10.0F);
        // Cleared so that a repeated call does not add a second set of buttons.
        this.categoryButtons.clear();
        this.categoryLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("CATEGORY", this.getMain().getAssets().getLabelStyle());
        this.categoryLabel.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        // One button per BoardView constant, in declaration order. The chosen constant's ordinal
        // indexes LevelCounts and the unlock preference.
        for (final BoardView difficulty : BoardView.values()) {
            TextButton button = new TextButton(difficulty.name(), this.getMain().getAssets().getButtonStyle());
            button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
                @Override
                public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                    // Stored before switching, so the level screen reads the new difficulty when
                    // its show() runs.
                    Selection.setDifficulty(difficulty);
                    getMain().setScreen(getMain().getLevelScreen());
                    getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                    super.clicked(event, x, y);
                }
            });

            this.categoryButtons.add(button);
        }

        this.getMain().getPlatformServices().setAdVisibility(false, true);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        this.buttonTable.clearChildren();

        for (TextButton button : this.categoryButtons) {
            this.buttonTable.add(button).width(260.0F).height(90.0F).row();
        }

        this.getRoot().add(this.buttonTable).height(570.0F);
        this.getRoot().padBottom(200.0F);
    }

    @Override
    public void onBack() {
        this.getMain().getSoundManager().play(SoundEffect.BACK_BUTTON);
        this.getMain().setScreen(this.getMain().getHomeScreen());
    }

    public CategoryScreen(SudokuGame main, boolean hasBackButton) {
        super(main, hasBackButton);
        this.buttonTable = new Table();
        this.buttonTable.defaults().pad(10.0F);
    }
}
