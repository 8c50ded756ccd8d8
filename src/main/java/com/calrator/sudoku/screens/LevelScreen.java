package com.calrator.sudoku.screens;

import com.badlogic.gdx.f.a.b.k;
import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.o;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LevelScreen extends BaseScreen {
    private com.badlogic.gdx.f.a.b.h categoryLabel;
    private com.badlogic.gdx.f.a.b.i scrollPane;
    private k buttonTable;
    private final List<l> levelButtons = new ArrayList<>();

    @Override
    public void a() {
        super.a();
        this.levelButtons.clear();
        // The title comes from the difficulty chosen on the category screen. Selection falls back
        // to EASY if none was chosen.
        this.categoryLabel = new com.badlogic.gdx.f.a.b.h((CharSequence) Selection.getDifficulty().name(), this.getMain().getAssets().getLabelStyle());
        this.categoryLabel.a(com.badlogic.gdx.graphics.b_2.b);
        this.getAboutLabel().a((CharSequence) Selection.getDifficulty().name());
        this.buttonTable = new k();
        this.buttonTable.T().e(10.0F);

        this.scrollPane = new com.badlogic.gdx.f.a.b.i((com.badlogic.gdx.f.a.b_2) this.buttonTable, new com.badlogic.gdx.f.a.b.i.a_2());
        this.scrollPane.b(true, false);
        this.scrollPane.O().f = null;
        // Level count for the chosen difficulty, looked up by ordinal in LevelCounts.
        int count = ((Number) LevelCounts.getLevelCounts().get(Selection.getDifficulty().ordinal())).intValue();
        if (0 <= count) {
            int levelIndex = 0;

            while (true) {
                // A level is open when its zero-based index is at most the saved unlocked value
                // for this difficulty. For example, a value of 2 opens the buttons labelled 1, 2
                // and 3.
                boolean isUnlocked = levelIndex <= this.getMain().getPrefs().getUnlockedLevels(Selection.getDifficulty().ordinal());
                // Locked buttons get an empty label and no click listener.
                l button = new l(isUnlocked ? "" + (levelIndex + 1) : "", this.getMain().getAssets().getButtonStyle());
                if (isUnlocked) {
                    // Copied into a final local so each listener keeps its own index.
                    final int index = levelIndex;
                    button.a((com.badlogic.gdx.f.a.d) (new com.badlogic.gdx.f.a.c.d() {
                        @Override
                        public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                            Selection.setLevel(index);
                            getMain().a((o) getMain().getGameScreen());
                            getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                            super.b(event, x, y);
                        }
                    }));
                }

                this.levelButtons.add(button);
                if (levelIndex == count) {
                    break;
                }

                ++levelIndex;
            }
        }

        this.getMain().getPlatformServices().setBannerVisible(false, true);
    }

    @Override
    public void a(int width, int height) {
        super.a(width, height);
        this.buttonTable.d();
        int i = 0;

        for (Iterator<l> iterator = this.levelButtons.iterator(); iterator.hasNext(); ++i) {
            l button = iterator.next();
            this.buttonTable.d((com.badlogic.gdx.f.a.b_2) button).a(78.0F).b(78.0F);
            // five buttons per row
            if ((i + 1) % 5 == 0) {
                this.buttonTable.S();
            }
        }

        // 480 matches the viewport width used in BaseScreen.
        this.getRoot().d((com.badlogic.gdx.f.a.b_2) this.scrollPane).a(480.0F).b(705.0F);
        this.getRoot().f(65.0F);
    }

    @Override
    public void onBack() {
        // Back leads to the mode screen, not to the category screen.
        this.getMain().a((o) this.getMain().getModeScreen());
        this.getMain().getSoundManager().play(SoundEffect.BACK_BUTTON);
    }

    public LevelScreen(SudokuGame main, boolean hasBackButton) {
        super(main, hasBackButton);
    }
}
