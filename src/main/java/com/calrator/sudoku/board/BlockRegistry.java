/*
 * Shared static list of blocks, which Cell indexes as column/3 + (row/3)*3.
 */
package com.calrator.sudoku.board;

import java.util.ArrayList;
import java.util.List;

public final class BlockRegistry {
    private static List<Block> blocks = new ArrayList<>();

    public static final List<Block> getBlocks() {
        return blocks;
    }
}
