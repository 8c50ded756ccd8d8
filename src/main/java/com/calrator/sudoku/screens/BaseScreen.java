package com.calrator.sudoku.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.ScreenAdapter;
import com.calrator.sudoku.SudokuGame;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;

/**
 * Shared frame for the menu screens: a 480-wide stage, a top panel with an about label and an
 * optional BACK button, and a root that subclasses fill when resized.
 */
public abstract class BaseScreen extends ScreenAdapter {

    private SudokuGame main;
    public com.badlogic.gdx.scenes.scene2d.Stage stage;
    public Table root;
    public Table topPanel;
    public com.badlogic.gdx.scenes.scene2d.ui.Label aboutLabel;

    private boolean hasBackButton;
    private final float viewportHeight = 875f;

    public BaseScreen(SudokuGame main, boolean hasBackButton) {
        super();
        this.main = main;
        this.hasBackButton = hasBackButton;
    }

    @Override
    public void show() {
        // Fixed 480 x 875 virtual size. 480 is also the top panel width set on resize, so change
        // both together. The stage of an earlier show is disposed first.
        if (this.stage != null) this.stage.dispose();
        this.stage = new com.badlogic.gdx.scenes.scene2d.Stage(new com.badlogic.gdx.utils.viewport.FitViewport(480f, viewportHeight));

        this.topPanel = new Table();
        this.topPanel.defaults().pad(10f);

        this.topPanel.left();

        this.aboutLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("", main.getAssets().getLabelStyle());
        this.aboutLabel.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        this.aboutLabel.setAlignment(Align.center);
        this.topPanel.add(this.aboutLabel).width(200f).padRight(100f);

        if (this.hasBackButton) {
            this.topPanel.right();
            TextButton backButton = new TextButton("BACK", this.main.getAssets().getButtonStyle());
            backButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
                @Override
                public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                    onBack();
                    super.clicked(event, x, y);
                }
            });
            this.topPanel.add(backButton).padRight(10f);
        }

        // This listener is added whatever hasBackButton is, so the key codes below reach onBack
        // even on screens without a BACK button.
        stage.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public boolean keyDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, int keycode) {
                // back key codes
                if (keycode == 4 || keycode == 131) {
                    onBack();
                }
                // The event is passed on unchanged after onBack, so the key is not reported as
                // consumed here.
                return super.keyDown(event, keycode);
            }
        });

        this.root = new Table();
        this.root.setFillParent(true);
        this.root.defaults().pad(10f);

        com.badlogic.gdx.graphics.g2d.Sprite bg = new com.badlogic.gdx.graphics.g2d.Sprite(this.main.getAssets().getBackgroundTexture());
        // The background tint is picked by the saved preference index into the asset colour list.
        // It is read only when this method runs.
        bg.setColor(this.main.getAssets().getPalette().get(this.main.getPrefs().getAmbience()));
        this.root.setBackground(new com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable(bg));
        this.stage.addActor(this.root);

        // Done last, once the stage already holds the root.
        com.badlogic.gdx.Gdx.input.setInputProcessor(this.stage);
    }

    public abstract void onBack();

    @Override
    public void render(float delta) {
        // The screen is cleared to white every frame, before the stage draws the tinted
        // background.
        com.badlogic.gdx.Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        com.badlogic.gdx.Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        this.stage.act();
        this.stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        this.stage.getViewport().update(width, height, true);
        // Subclasses call this first and then add their own rows after the top panel.
        this.root.clearChildren();
        this.root.add(topPanel).width(480f).row();
    }

    public final com.badlogic.gdx.scenes.scene2d.Stage getStage() {
        return stage;
    }

    public final Table getRoot() {
        return root;
    }

    public final Table getTopPanel() {
        return topPanel;
    }

    public final com.badlogic.gdx.scenes.scene2d.ui.Label getAboutLabel() {
        return aboutLabel;
    }

    public final SudokuGame getMain() {
        return main;
    }

}
