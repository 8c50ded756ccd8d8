/*
 * Builds a row of nine digit buttons, 1 to 9, each 53.33 pixels square, so the row fills the
 * 480-pixel width. When the selected cell is editable, a tap toggles a pencil note while the
 * ControlPanel pencil button is checked. Otherwise it sets the value, and tapping the digit the
 * cell already shows clears it. After each value change it asks GameScreen whether the puzzle is
 * solved and reports a win.
 */
package com.calrator.sudoku.ui;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.board.Cell;

public final class NumberPad extends Group {
    public NumberPad(final SudokuGame main) {
        super();
        setSize(480.0F, 53.333332F);
        setTouchable(Touchable.childrenOnly);
        Sprite upSprite=new Sprite(main.getAssets().getBackgroundTexture());
        // The up tint is the palette entry at the ambience index and is read once here. A later
        // ambience change does not recolor an existing pad.
        upSprite.setColor(main.getAssets().getPalette().get(main.getPrefs().getAmbience()));
        SpriteDrawable up=new SpriteDrawable(upSprite);
        Sprite downSprite=new Sprite(main.getAssets().getBackgroundTexture());
        downSprite.setColor(Color.LIGHT_GRAY);
        SpriteDrawable down=new SpriteDrawable(downSprite);
        // The checked state reuses the up drawable
        SpriteDrawable checked=up;
        com.badlogic.gdx.graphics.g2d.BitmapFont font=main.getAssets().getMediumFont();
        // One style object is shared by all nine buttons, so they look alike.
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(up, down, checked, font);
        style.fontColor=Color.BLUE;
        for(int index=0;index < 9; index++) {
            // The button text is the digit. It is parsed back to an int for notes and compared as
            // a string against the cell's value.
            final TextButton digitButton = new TextButton("" + (index + 1), style);
            digitButton.setSize(53.333332F, 53.333332F);
            // Buttons sit edge to edge: digit 5, at index 4, starts at x 213.33 and ends at
            // 266.67.
            digitButton.setPosition(index * 53.333332F, 0.0F);
            digitButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
                @Override
                public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
                    // Unless the selected cell is editable, a tap only plays ERROR.
                    Cell selectedCell = main.getGameScreen().getSelectedCell();
                    if(selectedCell.isEditable()){
                        // Notes mode skips the solved check, since only values can complete the
                        // grid.
                        if((main.getGameScreen().getControlPanel().getPencilButton().isChecked())){
                            selectedCell.togglePencil(Integer.parseInt(digitButton.getText().toString()));
                            main.getSoundManager().play(SoundEffect.EDIT_NOTE);
                        }
                        else
                            {
                                // The highlight is cleared only when a value is present, before
                                // that value is removed or replaced.
                                if(selectedCell.getValueLabel().getText().length()>0)
                                    selectedCell.clearHighlight();
                            // If the cell shows 7, tapping 7 clears it. Tapping 3 replaces it with
                            // 3 and refreshes the cell.
                            if(selectedCell.getValueLabel().getText().length()>0 && selectedCell.getValueLabel().getText().toString().equals(digitButton.getText().toString()))

                                selectedCell.clearIfEditable();
                            else
                            {
                                selectedCell.setValue(digitButton.getText().toString());
                                selectedCell.refresh();
                            }
                            // The check runs after both clearing and setting a value.
                            // onPuzzleSolved runs before the EDIT_VALUE sound.
                            if(main.getGameScreen().isSolved()){
                                main.getGameScreen().onPuzzleSolved();
                            }
                            main.getSoundManager().play(SoundEffect.EDIT_VALUE);

                        }
                    }else
                        main.getSoundManager().play(SoundEffect.ERROR);
                    super.clicked(event, x, y);
                }
            });
            addActor(digitButton);
        }
    }

}
