/*
 * Builds the 480 by 80 strip with a pencil toggle, its ON/OFF label and an eraser. The pencil
 * button's checked state is the notes-mode flag, and the label mirrors it. The eraser acts on
 * GameScreen's selected cell. It plays a sound for every tap, but clears only editable cells.
 */
package com.calrator.sudoku.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.board.Cell;
import com.badlogic.gdx.utils.Align;

public final class ControlPanel extends Group {
    public ControlPanel(final SudokuGame main) {
        super();
        setSize(480.0F, 80.0F);
        setTouchable(Touchable.childrenOnly);
        com.badlogic.gdx.graphics.g2d.BitmapFont font=main.getAssets().getSmallFont();
        Color fontColor=Color.WHITE;

        // The label starts as "OFF" in black, matching the unchecked pencil's up sprite.
        Label onOff=new Label("OFF",new Label.LabelStyle(font,fontColor));
        onOff.setColor(Color.BLACK);
        onOff.setAlignment(Align.center);
        onOff.setPosition(296.66666F, 15.0F);
            onOffLabel =onOff;
        addActor(onOff);
        // Each button state gets its own Sprite from the same texture, since a Sprite holds one
        // color. A shared sprite would give every state the same tint.
        Sprite upSprite=new Sprite(main.getAssets().getPencilTexture());
        upSprite.setColor(Color.BLACK);
        com.badlogic.gdx.scenes.scene2d.utils.Drawable up=new SpriteDrawable(upSprite);
        Sprite downSprite=new Sprite(main.getAssets().getPencilTexture());
        downSprite.setColor(Color.valueOf("#c8d0de"));
        com.badlogic.gdx.scenes.scene2d.utils.Drawable down=new SpriteDrawable(downSprite);
        Sprite checkedSprite=new Sprite(main.getAssets().getPencilTexture());
        checkedSprite.setColor(Color.BLUE);
        com.badlogic.gdx.scenes.scene2d.utils.Drawable checked=new SpriteDrawable(checkedSprite);

        // NumberPad reads this button's isChecked() to send digits to notes instead of values.
        final ImageButton pencil=new ImageButton(up, down, checked);
        pencil.setSize(64.0F, 64.0F);
        // Align.center places the button's center at this point, so the 64-pixel button spans x
        // 259.67 to 323.67 and y 8 to 72.
        pencil.setPosition(291.66666F, 40.0F, Align.center);
        pencil.addListener(
                new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
                    @Override
                    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                        // Text and color both follow pencil.isChecked(). ON uses Color.BLUE and OFF uses Color.BLACK,
                        // the same color as the up sprite.
                        getOnOffLabel().setText(pencil.isChecked() ? "ON" : "OFF");
                        getOnOffLabel().setColor(pencil.isChecked() ? Color.BLUE : Color.BLACK);
                        // The PENCIL sound plays on every toggle, in both directions.
                        main.getSoundManager().play(SoundEffect.PENCIL);
                        super.clicked(event, x, y);
                    }
                }
        );

        pencilButton =pencil;
        addActor(pencil);
        Sprite eraseUpSprite=new Sprite(main.getAssets().getEraserTexture());
        eraseUpSprite.setColor(Color.BLACK);
        com.badlogic.gdx.scenes.scene2d.utils.Drawable eraseUp=new SpriteDrawable(eraseUpSprite);
        Sprite eraseDownSprite=new Sprite(main.getAssets().getEraserTexture());
        eraseDownSprite.setColor(Color.valueOf("#c8d0de"));
        com.badlogic.gdx.scenes.scene2d.utils.Drawable eraseDown=new SpriteDrawable(eraseDownSprite);
        Sprite eraseCheckedSprite =new Sprite(main.getAssets().getEraserTexture());
        // The checked tint is the same black as the up tint, so the eraser looks the same whether
        // or not its checked state has flipped.
        eraseCheckedSprite.setColor(Color.BLACK);
        com.badlogic.gdx.scenes.scene2d.utils.Drawable eraseChecked=new SpriteDrawable(eraseCheckedSprite);

        ImageButton eraser=new ImageButton(eraseUp, eraseDown, eraseChecked);
        eraser.setSize(64.0F, 64.0F);
        // Centered at x 185, the button spans 153 to 217, to the left of the pencil.
        eraser.setPosition(185.0F, 40.0F, Align.center);
        eraser.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                // Dereferenced without a check, so GameScreen must have a cell selected whenever
                // the eraser can be tapped. Otherwise this throws NullPointerException.
                Cell  selectedCell = main.getGameScreen().getSelectedCell();

                // ERASE plays only when an editable cell holds a value. Every other case plays
                // BUTTON_COMMON.
                if((selectedCell.isEditable())){
                    // A non-empty value label means the cell holds a digit. An editable but empty
                    // cell falls through to BUTTON_COMMON.
                    if((selectedCell.getValueLabel().getText().length()>0))
                    main.getSoundManager().play(SoundEffect.ERASE);
                     else
                        main.getSoundManager().play(SoundEffect.BUTTON_COMMON);
                }
                else
                    main.getSoundManager().play(SoundEffect.BUTTON_COMMON);
                // Only editable cells are cleared. The highlight is cleared before the value, the
                // same order NumberPad uses.
                if((selectedCell.isEditable())){
                    selectedCell.clearHighlight();
                    selectedCell.clearIfEditable();
                }
                super.clicked(event, x, y);
            }
        });
            eraseButton =eraser;
        addActor(eraseButton);


    }

    public final Label getOnOffLabel() {
        return onOffLabel;
    }

    public Label onOffLabel ;

    public final ImageButton getPencilButton() {
        return pencilButton;
    }

    public ImageButton pencilButton;
    private ImageButton eraseButton;
}
