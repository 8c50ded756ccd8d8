package com.calrator.sudoku.screens;

/**
 * Static choice shared between screens. The level is zero-based and shown as level + 1. The
 * difficulty starts as EASY.
 */
public final class Selection {

    public static int level;
    public static BoardView difficulty;

    public static final int getLevel() {
        return level;
    }

    public static final void setLevel(int level) {
        Selection.level = level;
    }

    public static final void setDifficulty(BoardView difficulty) {
        Selection.difficulty = difficulty;
    }

    public static final BoardView getDifficulty() {
        return difficulty;
    }

    static {
        difficulty = BoardView.EASY;
    }
}
