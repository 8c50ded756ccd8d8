package com.calrator.sudoku.ui;

import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.f.a.c.k;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.m;
import com.calrator.sudoku.SoundEffect;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.board.Cell;

/**
 * Nine digit buttons in one row. 9 × 53.333332 ≈ 480 equals the pad's width.
 */
public final class NumberPad extends e {
    public NumberPad(final SudokuGame main) {
        super();
        c(480.0F, 53.333332F);
        a(i.childrenOnly);
        m backgroundTexture=main.getAssets().getBackgroundTexture();
        f upSprite=new f(backgroundTexture);
        upSprite.a(main.getAssets().getPalette().get(main.getPrefs().getAmbience()));
        k up=new k(upSprite);
        f downSprite=new f(main.getAssets().getBackgroundTexture());
        downSprite.a(b_2.d);
        k down=new k(downSprite);
        // The checked state reuses the up drawable
        k checked=up;
        com.badlogic.gdx.graphics.g2d.b_2 font=main.getAssets().getMediumFont();
        l.a_2 style = new l.a_2(up, down, checked, font);
        style.s=b_2.g;
        for(int index=0;index < 9; index++) {
            // The text is the bare digit because the handler parses it back with Integer.parseInt.
            final l label = new l("" + (index + 1), style);
            label.c(53.333332F, 53.333332F);
            label.a(index * 53.333332F, 0.0F);
            label.a(new com.badlogic.gdx.f.a.c.d() {
                @Override
                public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
                    // Unless the current cell is selected, a tap only plays ERROR.
                    Cell selectedCell = main.getGameScreen().getSelectedCell();
                    if(selectedCell.isSelected()){
                        // With the pencil button checked, the digit toggles a note. No value
                        // changes and no solve check runs.
                        if((main.getGameScreen().getMidGroup().getPencilButton().G())){
                            selectedCell.togglePencil(Integer.parseInt(label.ac().toString()));
                            main.getSoundManager().play(SoundEffect.EDIT_NOTE);
                        }
                        else
                            {
                                if(selectedCell.getValueLabel().C().length()>0)
                                    selectedCell.clearHighlight();
                            // Tapping the digit the cell already holds clears it. Any other digit
                            // replaces the value.
                            if(selectedCell.getValueLabel().C().length()>0 && selectedCell.getValueLabel().C().toString().equals(label.ac().toString()))

                                selectedCell.clearIfSelected();
                            else
                            {
                                selectedCell.setValue(label.ac().toString());
                                selectedCell.refresh();
                            }
                            // The solve check runs after every value edit, including a clear.
                            if(main.getGameScreen().isSolved()){
                                main.getGameScreen().onPuzzleSolved();
                            }
                            main.getSoundManager().play(SoundEffect.EDIT_VALUE);

                        }
                    }else
                        main.getSoundManager().play(SoundEffect.ERROR);
                    // Runs after the game logic, for every tap.
                    super.b(event, x, y);
                }
            });
            b(label);
        }
    }

}
