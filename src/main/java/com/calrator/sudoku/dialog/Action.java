/*
 * A callback with no arguments and no result, fired through run().
 */
package com.calrator.sudoku.dialog;

public interface Action {
    void run();
}
