package com.calrator.sudoku.screens;

import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.o;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.dialog.ExitDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuScreen extends BaseScreen {
    public com.badlogic.gdx.f.a.b.h titleLabel;
    private com.badlogic.gdx.f.a.b.h tagLabel;
    private ExitDialog exitDialog;
    private final List<l> buttons = new ArrayList<>();

    @Override
    public void a() {
        super.a();

        this.titleLabel = new com.badlogic.gdx.f.a.b.h((CharSequence) "S U D O K U", new com.badlogic.gdx.f.a.b.h.a_2(this.getMain().getAssets().getTitleFont(), com.badlogic.gdx.graphics.b_2.c));
        this.titleLabel.a(com.badlogic.gdx.graphics.b_2.b);
        this.tagLabel = new com.badlogic.gdx.f.a.b.h((CharSequence) "brain-teaser", new com.badlogic.gdx.f.a.b.h.a_2(this.getMain().getAssets().getTagFont(), com.badlogic.gdx.graphics.b_2.c));
        this.tagLabel.a(com.badlogic.gdx.graphics.b_2.b);
        // Cleared so that running this method again does not stack a second set of buttons.
        this.buttons.clear();

        // The listener indices below follow this label order. Reordering the labels means
        // reordering the listeners.
        for (String end : b.a.f.a(new String[]{"PLAY", "SETTINGS", "SHARE", "MORE"})) {
            buttons.add(new l(end, this.getMain().getAssets().getButtonStyle()));
        }
        // Each handler switches screen or calls the platform service first, then plays the click
        // sound.
        this.buttons.get(0).a((com.badlogic.gdx.f.a.d) (new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                getMain().a((o) getMain().getModeScreen());
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.b(event, x, y);
            }
        }));

        this.buttons.get(1).a((com.badlogic.gdx.f.a.d) (new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                getMain().a((o) getMain().getSettingsScreen());
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.b(event, x, y);
            }
        }));

        this.buttons.get(2).a((com.badlogic.gdx.f.a.d) (new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                getMain().getPlatformServices().share();
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.b(event, x, y);
            }
        }));

        this.buttons.get(3).a((com.badlogic.gdx.f.a.d) (new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                getMain().getPlatformServices().more();
                getMain().getSoundManager().play(SoundEffect.BUTTON_COMMON);
                super.b(event, x, y);
            }
        }));

        this.exitDialog = new ExitDialog(this.getMain());
        this.getMain().getPlatformServices().setBannerVisible(false, true);
    }

    @Override
    public void a(int width, int height) {
        super.a(width, height);

        // The title and tag are added with 0 here and the buttons with 10, so keep the
        // set-then-add order.
        this.getRoot().T().e(0.0F);
        this.getRoot().d((com.badlogic.gdx.f.a.b_2) this.titleLabel).f();
        this.getRoot().d((com.badlogic.gdx.f.a.b_2) this.tagLabel).g(160.0F).h(60.0F).f();
        this.getRoot().T().e(10.0F);

        for (l button : this.buttons) {
            this.getRoot().d((com.badlogic.gdx.f.a.b_2) button).a(250.0F).b(90.0F).f();
        }

        this.getRoot().f(120f);

        // A dialog that was open before the resize is shown again on the rebuilt layout.
        if (this.exitDialog.isShowing()) {
            this.exitDialog.show(this.getStage());
        }

    }

    public final void setButtonsVisible(final boolean visible) {
        // Showing goes through an action queued on the stage, so it does not happen within this
        // call. Hiding takes effect at once.
        if (visible) {
            this.getStage().a((com.badlogic.gdx.f.a.a_2) com.badlogic.gdx.f.a.a.a_2.a((com.badlogic.gdx.f.a.a_2) com.badlogic.gdx.f.a.a.a_2.c(0.1F), (com.badlogic.gdx.f.a.a_2) com.badlogic.gdx.f.a.a.a_2.a((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    Iterator<l> iterator = buttons.iterator();

                    while (iterator.hasNext()) {

                        iterator.next().a(visible);
                    }

                }
            }))));
        } else {
            Iterator<l> iterator = this.buttons.iterator();

            while (iterator.hasNext()) {
                l button = iterator.next();
                button.a(false);
            }
        }

    }

    @Override
    public void onBack() {
        // This guard stops a repeated back press from reopening the dialog or replaying the sound.
        if (!this.exitDialog.isShowing()) {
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
