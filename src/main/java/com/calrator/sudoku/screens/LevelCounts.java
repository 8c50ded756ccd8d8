package com.calrator.sudoku.screens;

import java.util.List;

public final class LevelCounts {

    public static List<Integer> levelCounts;

    public static final List<Integer> getLevelCounts() {
        return levelCounts;
    }

    static {
        // Indexed by BoardView ordinal, so keep this order in step with the constants. List.get
        // throws for an ordinal past the last entry.
        levelCounts = app.arrays.CollectionsKt.mutableListOf(new Integer[]{5, 5, 5, 5});
    }
}
