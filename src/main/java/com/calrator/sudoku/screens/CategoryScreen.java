package com.calrator.sudoku.screens;

import com.badlogic.gdx.f.a.b.k;
import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.o;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;

import java.util.ArrayList;
import java.util.List;

public final class CategoryScreen extends BaseScreen {
    private com.badlogic.gdx.f.a.b.h categoryLabel;
    private final List<l> categoryButtons = new ArrayList<>();
    /**
     * Built once in the constructor and reused across calls of a().
     */
    private final k buttonTable;

    @Override
    public void a() {
        super.a();
        this.getRoot().T().e(10.0F);
        // Cleared so that a repeated call does not add a second set of buttons.
        this.categoryButtons.clear();
        this.categoryLabel = new com.badlogic.gdx.f.a.b.h((CharSequence) "CATEGORY", this.getMain().getAssets().getLabelStyle());
        com.badlogic.gdx.f.a.b.h label = this.categoryLabel;

        label.a(com.badlogic.gdx.graphics.b_2.b);
        // One button per BoardView constant, in declaration order. The chosen constant's ordinal
        // indexes LevelCounts and the unlock preference.
        BoardView[] difficulties = BoardView.values();
        int i = 0;

        for (int length = difficulties.length; i < length; ++i) {
            final BoardView c = difficulties[i];
            l button = new l(c.name(), this.getMain().getAssets().getButtonStyle());
            button.a((com.badlogic.gdx.f.a.d) (new com.badlogic.gdx.f.a.c.d() {
                @Override
                public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                    // Stored before switching, so the level screen reads the new difficulty when
                    // its a() runs.
                    Selection.setDifficulty(c);
                    getMain().a((o) getMain().getLevelScreen());
                    getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                    super.b(event, x, y);
                }
            }));

            this.categoryButtons.add(button);
        }

        this.getMain().getPlatformServices().setBannerVisible(false, true);
    }

    @Override
    public void a(int width, int height) {
        super.a(width, height);
        this.buttonTable.d();

        for (l button : this.categoryButtons) {
            this.buttonTable.d((com.badlogic.gdx.f.a.b_2) button).a(260.0F).b(90.0F).f();
        }

        this.getRoot().d((com.badlogic.gdx.f.a.b_2) this.buttonTable).b(570.0F);
        this.getRoot().f(200.0F);
    }

    @Override
    public void onBack() {
        this.getMain().getSoundManager().play(SoundEffect.BACK_BUTTON);
        this.getMain().a((o) this.getMain().getHomeScreen());
    }

    public CategoryScreen(SudokuGame main, boolean hasBackButton) {
        super(main, hasBackButton);
        k table = new k();
        table.T().e(10.0F);
        this.buttonTable = table;
    }
}
