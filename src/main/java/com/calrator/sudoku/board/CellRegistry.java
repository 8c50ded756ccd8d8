/*
 * Holds the shared static list of all cells plus a filter returning the cells whose label parses
 * to a given number. Empty labels are skipped, while non-numeric text would make Integer.parseInt
 * throw.
 */
package com.calrator.sudoku.board;

import java.util.ArrayList;
import java.util.List;

public final class CellRegistry {
    public static List<Cell> cells = new ArrayList<>();

    public static final List<Cell> getCells() {
        return cells;
    }

    public static final List<Cell> getCellsWithValue(int value) {
        List<Cell> result = new ArrayList<>();
        for (Cell it : cells) {
            if (it.getValueLabel().getText().length() > 0 && Integer.parseInt(it.getValueLabel().getText().toString()) == value) {
                result.add(it);
            }
        }
        return result;
    }
}
