/*
 * Pairs the starting grid and its solution as flat int arrays. Board reads the grid row-major,
 * with 0 for an empty square.
 */
package com.calrator.sudoku.ui;

public final class Puzzle {
    private int[] puzzle;
    private int[] solution;

    public Puzzle(int[] puzzle, int[] solution) {
        this.puzzle = puzzle;
        this.solution = solution;
    }

    public final int[] getPuzzle() {
        return puzzle;
    }

    public final int[] getSolution() {
        return solution;
    }
}
