package com.calrator.sudoku.screens;

import com.badlogic.gdx.f.a.b.k;
import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.p;
import com.calrator.sudoku.SudokuGame;

/**
 * Shared frame for the menu screens: a 480-wide stage, a top panel with an about label and an
 * optional BACK button, and a root that subclasses fill when resized.
 */
public abstract class BaseScreen extends p {

    private SudokuGame main;
    public com.badlogic.gdx.f.a.h stage;
    public k root;
    public k topPanel;
    public com.badlogic.gdx.f.a.b.h aboutLabel;

    private boolean hasBackButton;
    private final float viewportHeight = 875f;

    public BaseScreen(SudokuGame main, boolean hasBackButton) {
        super();
        this.main = main;
        this.hasBackButton = hasBackButton;
    }

    @Override
    public void a() {
        // Fixed 480 x 875 virtual size. 480 is also the top panel width set on resize, so change
        // both together.
        this.stage = new com.badlogic.gdx.f.a.h((com.badlogic.gdx.utils.c.c) new com.badlogic.gdx.utils.c.a_2(480f, viewportHeight));

        this.topPanel = new k();
        this.topPanel.T().e(10f);

        k cTitle = this.topPanel.U();

        this.aboutLabel = new com.badlogic.gdx.f.a.b.h((CharSequence) "", main.getAssets().getLabelStyle());
        this.aboutLabel.a(com.badlogic.gdx.graphics.b_2.b);
        this.aboutLabel.e(1);
        cTitle.d((com.badlogic.gdx.f.a.b_2) this.aboutLabel).a(200f).i(100f);

        if (this.hasBackButton) {
            k cBackButton = this.topPanel.V();
            l backButton = new l("BACK", this.main.getAssets().getButtonStyle());
            backButton.a((com.badlogic.gdx.f.a.d) new com.badlogic.gdx.f.a.c.d() {
                @Override
                public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                    onBack();
                    super.b(event, x, y);
                }
            });
            cBackButton.d((com.badlogic.gdx.f.a.b_2) backButton).i(10f);
        }

        // This listener is added whatever hasBackButton is, so the key codes below reach onBack
        // even on screens without a BACK button.
        stage.a((com.badlogic.gdx.f.a.d) new com.badlogic.gdx.f.a.c.d() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, int keycode) {
                // back key codes
                if (keycode == 4 || keycode == 131) {
                    onBack();
                }
                // The event is passed on unchanged after onBack, so the key is not reported as
                // consumed here.
                return super.a(event, keycode);
            }
        });

        this.root = new k();
        this.root.f(true);
        this.root.T().e(10f);

        com.badlogic.gdx.graphics.g2d.f bg = new com.badlogic.gdx.graphics.g2d.f(this.main.getAssets().getBackgroundTexture());
        // The background tint is picked by the saved preference index into the asset colour list.
        // It is read only when this method runs.
        bg.a((com.badlogic.gdx.graphics.b_2) this.main.getAssets().getColors().get(this.main.getPrefs().getBgColorIndex()));
        this.root.a((com.badlogic.gdx.f.a.c.f) new com.badlogic.gdx.f.a.c.k(bg));
        this.stage.b((com.badlogic.gdx.f.a.b_2) this.root);

        // Done last, once the stage already holds the root.
        com.badlogic.gdx.g.d.a((com.badlogic.gdx.k) this.stage);
    }

    public abstract void onBack();

    @Override
    public void a(float delta) {
        // The screen is cleared to white every frame, before the stage draws the tinted
        // background.
        com.badlogic.gdx.g.g.glClearColor(1f, 1f, 1f, 1f);
        // color buffer bit
        com.badlogic.gdx.g.g.glClear(16384);

        this.stage.a();
        this.stage.b();
    }

    @Override
    public void a(int width, int height) {
        this.stage.i().a(width, height, true);
        // Subclasses call this first and then add their own rows after the top panel.
        this.root.d();
        this.root.d((com.badlogic.gdx.f.a.b_2) topPanel).a(480f).f();
    }

    public final com.badlogic.gdx.f.a.h getStage() {
        return stage;
    }

    public final k getRoot() {
        return root;
    }

    public final k getTopPanel() {
        return topPanel;
    }

    public final com.badlogic.gdx.f.a.b.h getAboutLabel() {
        return aboutLabel;
    }

    public final SudokuGame getMain() {
        return main;
    }

}
