/*
 * Builds the 480 by 480 Sudoku grid from a Puzzle: 81 cells in row-major order and nine 3 by 3
 * blocks. All of them go into the static CellRegistry and BlockRegistry lists and are added as
 * children. Both registries are cleared before they are refilled, so only the newest Board's
 * actors stay registered. Cells are added before blocks, so the blocks draw over them.
 */
package com.calrator.sudoku.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.calrator.sudoku.SudokuGame;
import com.calrator.sudoku.board.Block;
import com.calrator.sudoku.board.Cell;

public final class Board extends Group {
    /**
     * Walks the registry in insertion order. The counter equals row*9+col only because addCells
     * filled the registry row by row: row 1, column 2 is index 11. The puzzle array needs at least
     * 81 entries.
     */
    private void fillValues(Puzzle puzzle) {
        int count=0;
        for (Cell cell : com.calrator.sudoku.board.CellRegistry.getCells()) {
            // Zero marks an empty square. Such cells get no value and are set editable, so
            // NumberPad and the eraser accept edits there.
            if(puzzle . getPuzzle ( ) [ count ] != 0) {
                cell.setValue(String.valueOf(puzzle.getPuzzle()[count]));
            }
            else
            {
                cell.setEditable(true);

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
                 addActor(block) ;
            }
        }

    }

    private void addCells(SudokuGame main, Puzzle puzzle) {
        // A digit the player enters uses valueStyle. Notes use the smaller pencilStyle, drawn in
        // black.
        Label.LabelStyle valueStyle = new Label.LabelStyle(main.getAssets().getCompactFont(), Color.WHITE);

        Label.LabelStyle pencilStyle = new Label.LabelStyle(main.getAssets().getSmallFont(), Color.BLACK);
            com.calrator.sudoku.board.CellRegistry.getCells().clear();

        for (int row=0; row < 9; row++) {
            for (int col=0; col < 9; col++) {
                Cell cell = new Cell(main.getAssets().getCellTexture(), row, col, valueStyle, pencilStyle);
                // Given digits get Color.BLACK and empty squares Color.BLUE, so player entries differ in
                // color.
                cell.getValueLabel().setColor(puzzle.getPuzzle()[(row * 9) + col] != 0 ? Color.BLACK : Color.BLUE);
                com.calrator.sudoku.board.CellRegistry.getCells().add(cell);
                 addActor(cell) ;
            }
        }

    }

    public Board(SudokuGame main, Puzzle puzzle) {
        super();
        setSize(480.0F, 480.0F);
        // The group itself takes no touches, but its cells and blocks still receive them.
        setTouchable(Touchable.childrenOnly);
        addCells(main,puzzle);
        addBoxes(main);
        // fillValues must run after addCells, because it reads the cells from the registry that
        // addCells has just refilled.
        fillValues(puzzle);
        }
}
