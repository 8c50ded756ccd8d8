package com.calrator.sudoku.ui;

import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.b_2;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.board.Block;
import com.calrator.sudoku.board.Cell;

/**
 * 480×480 board of 81 cells with nine blocks over them.
 */
public final class Board extends e {
    private void fillValues(Puzzle puzzle) {
        int count=0;
        for (Cell cell : com.calrator.sudoku.board.CellRegistry.getCells()) {
            // Zero marks an empty square. Such cells get no value and are set selected, so
            // NumberPad and the eraser accept edits there.
            if(puzzle . getPuzzle ( ) [ count ] != 0) {
                cell.setValue(String.valueOf(puzzle.getPuzzle()[count]));
            }
            else
            {
                cell.setSelected(true);

            }
            count++;
        }
    }

    private void addBoxes(SudokuGame main) {
        com.calrator.sudoku.board.BlockRegistry.getBlocks().clear();

        for (int row=0; row < 3; row++) {
            for (int col=0; col < 3; col++) {
                Block block = new Block(main.getAssets().getBorderCellTexture(), row, col);
                com.calrator.sudoku.board.BlockRegistry.getBlocks().add(block);
                 b(block) ;
            }
        }

    }

    /**
     * The registry is cleared and refilled row-major, so index row*9+col matches the puzzle array.
     * For example, row 2, col 4 is index 22.
     */
    private void addCells(SudokuGame main, Puzzle puzzle) {
        h.a_2 valueStyle = new h.a_2(main.getAssets().getCompactFont(), b_2.c);

        h.a_2 pencilStyle = new h.a_2(main.getAssets().getSmallFont(), b_2.b);
            com.calrator.sudoku.board.CellRegistry.getCells().clear();

        for (int row=0; row < 9; row++) {
            for (int col=0; col < 9; col++) {
                Cell cell = new Cell(main.getAssets().getCellTexture(), row, col, valueStyle, pencilStyle);
                // Given digits get b_2.b and empty squares b_2.g, so player entries differ in
                // color.
                cell.getValueLabel().a(puzzle.getPuzzle()[(row * 9) + col] != 0 ? b_2.b : b_2.g);
                com.calrator.sudoku.board.CellRegistry.getCells().add(cell);
                 b(cell) ;
            }
        }

    }

    public Board(SudokuGame main, Puzzle puzzle) {
        super();
        c(480.0F, 480.0F);
        a(i.childrenOnly);
        // fillValues walks the registry by index, so addCells must run before it.
        addCells(main,puzzle);
        addBoxes(main);
        fillValues(puzzle);
        }
}
