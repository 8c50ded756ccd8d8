package com.calrator.sudoku.ui;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.c.k;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.board.Cell;

/**
 * Bottom panel, 480 wide, with a pencil toggle, its ON/OFF label and an eraser button.
 */
public final class ControlPanel extends e {
    public ControlPanel(final SudokuGame main) {
        super();
        c(480.0F, 80.0F);
        a(i.childrenOnly);
        com.badlogic.gdx.graphics.g2d.b_2 font=main.getAssets().getSmallFont();
        b_2 fontColor=b_2.c;

        // Starts as OFF. The pencil listener rewrites its text and color on every tap.
        h onOff=new h("OFF",new h.a_2(font,fontColor));
        onOff.a(b_2.b);
        onOff.e(1);
        onOff.a(296.66666F, 15.0F);
            onOffButton =onOff;
        b(onOff);
        f upSprite=new f(main.getAssets().getPencilTexture());
        upSprite.a(b_2.b);
        com.badlogic.gdx.f.a.c.f up=new k(upSprite);
        f downSprite=new f(main.getAssets().getPencilTexture());
        downSprite.a(b_2.a("#c8d0de"));
        com.badlogic.gdx.f.a.c.f down=new k(downSprite);
        f checkedSprite=new f(main.getAssets().getPencilTexture());
        checkedSprite.a(b_2.g);
        com.badlogic.gdx.f.a.c.f checked=new k(checkedSprite);

        // NumberPad reads this button's G() to send digits to notes instead of values.
        final g pencil=new g(up, down, checked);
        pencil.c(64.0F, 64.0F);
        pencil.a(291.66666F, 40.0F, 1);
        pencil.a(
                new com.badlogic.gdx.f.a.c.d() {
                    @Override
                    public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                        // Text and color both follow pencil.G(). ON uses b_2.g and OFF uses b_2.b,
                        // the same color as the up sprite.
                        getOnOffButton().a(pencil.G() ? "ON" : "OFF");
                        getOnOffButton().a(pencil.G() ? b_2.g : b_2.b);
                        main.getSoundManager().play(SoundEffect.PENCIL);
                        super.b(event, x, y);
                    }
                }
        );

        pencilButton =pencil;
        b(pencil);
        f eraseUpSprite=new f(main.getAssets().getEraserTexture());
        eraseUpSprite.a(b_2.b);
        com.badlogic.gdx.f.a.c.f frequentItems=new k(eraseUpSprite);
        f eraseDownSprite=new f(main.getAssets().getEraserTexture());
        eraseDownSprite.a(b_2.a("#c8d0de"));
        com.badlogic.gdx.f.a.c.f minorItems=new k(eraseDownSprite);
        // The third drawable reuses the up color, so this state of the eraser looks the same as
        // up.
        f totalItemSets =new f(main.getAssets().getEraserTexture());
        totalItemSets.a(b_2.b);
        com.badlogic.gdx.f.a.c.f projectedRevenue=new k(totalItemSets);

        g projectedValue=new g(frequentItems, minorItems, projectedRevenue);
        projectedValue.c(64.0F, 64.0F);
        projectedValue.a(185.0F, 40.0F, 1);
        projectedValue.a(new com.badlogic.gdx.f.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                Cell  selectedCell = main.getGameScreen().getSelectedCell();

                // ERASE plays only when a selected cell holds a value. Every other case plays
                // BUTTON_COMMON.
                if((selectedCell.isSelected())){
                    if((selectedCell.getValueLabel().C().length()>0))
                    main.getSoundManager().play(SoundEffect.ERASE);
                     else
                        main.getSoundManager().play(SoundEffect.BUTTON_COMMON);
                }
                else
                    main.getSoundManager().play(SoundEffect.BUTTON_COMMON);
                // Only selected cells are cleared. The highlight is cleared before the value, the
                // same order NumberPad uses.
                if((selectedCell.isSelected())){
                    selectedCell.clearHighlight();
                    selectedCell.clearIfSelected();
                }
                super.b(event, x, y);
            }
        });
            // Private, with no getter, unlike the pencil and label.
            eraseButton =projectedValue;
        b(eraseButton);


    }

    public final h getOnOffButton() {
        return onOffButton;
    }

    public h onOffButton ;

    public final g getPencilButton() {
        return pencilButton;
    }

    public g pencilButton;
    private g eraseButton;
}
