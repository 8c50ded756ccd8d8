package com.calrator.sudoku.screens;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.dialog.ExitDialog;

import java.util.ArrayList;
import java.util.List;

public final class MenuScreen extends BaseScreen {
    public com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.Label tagLabel;
    private ExitDialog exitDialog;
    private final List<TextButton> buttons = new ArrayList<>();

    @Override
    public void show() {
        super.show();

        this.titleLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("S U D O K U", new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(this.getMain().getAssets().getLargeFont(), com.badlogic.gdx.graphics.Color.WHITE));
        this.titleLabel.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        this.tagLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("brain-teaser", new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(this.getMain().getAssets().getSmallFont(), com.badlogic.gdx.graphics.Color.WHITE));
        this.tagLabel.setColor(com.badlogic.gdx.graphics.Color.BLACK);
        // Cleared so that running this method again does not stack a second set of buttons.
        this.buttons.clear();

        // The listener indices below follow this label order. Reordering the labels means
        // reordering the listeners.
        for (String text : app.arrays.CollectionsKt.mutableListOf(new String[]{"PLAY", "SETTINGS", "SHARE", "MORE"})) {
            buttons.add(new TextButton(text, this.getMain().getAssets().getButtonStyle()));
        }
        // Each handler switches screen or calls the platform service first, then plays the click
        // sound.
        this.buttons.get(0).addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                getMain().setScreen(getMain().getModeScreen());
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.clicked(event, x, y);
            }
        });

        this.buttons.get(1).addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                getMain().setScreen(getMain().getSettingsScreen());
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.clicked(event, x, y);
            }
        });

        this.buttons.get(2).addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                getMain().getPlatformServices().share();
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.clicked(event, x, y);
            }
        });

        this.buttons.get(3).addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                getMain().getPlatformServices().showMoreGames();
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.clicked(event, x, y);
            }
        });

        this.exitDialog = new ExitDialog(this.getMain());
        this.getMain().getPlatformServices().setAdVisibility(false, true);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);

        // The title and tag are added with 0 here and the buttons with 10, so keep the
        // set-then-add order.
        this.getRoot().defaults().pad(0.0F);
        this.getRoot().add(this.titleLabel).row();
        this.getRoot().add(this.tagLabel).padLeft(160.0F).padBottom(60.0F).row();
        this.getRoot().defaults().pad(10.0F);

        for (TextButton button : this.buttons) {
            this.getRoot().add(button).width(250.0F).height(90.0F).row();
        }

        this.getRoot().padBottom(120f);

        // A dialog that was open before the resize is shown again on the rebuilt layout.
        if (this.exitDialog.hasParent()) {
            this.exitDialog.show(this.getStage());
        }

    }

    public final void setButtonsVisible(final boolean visible) {
        // Showing goes through an action queued on the stage, so it does not happen within this
        // call. Hiding takes effect at once.
        if (visible) {
            this.getStage().addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.1F), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                @Override
                public final void run() {
                    for (TextButton button : buttons) {
                        button.setVisible(visible);
                    }

                }
            })));
        } else {
            for (TextButton button : this.buttons) {
                button.setVisible(false);
            }
        }

    }

    @Override
    public void onBack() {
        // This guard stops a repeated back press from reopening the dialog or replaying the sound.
        if (!this.exitDialog.hasParent()) {
            this.exitDialog.show(this.getStage());
            this.getMain().getSoundManager().play(SoundEffect.BACK_BUTTON);
            // The buttons stay hidden while the exit dialog is up.
            this.setButtonsVisible(false);
        }

    }

    /**
     * No BACK button here, so only the key codes handled in BaseScreen reach onBack.
     */
    public MenuScreen(SudokuGame main) {
        this(main, false);
    }

    public MenuScreen(SudokuGame main, boolean hasBackButton) {
        super(main, hasBackButton);
    }

}
