package com.calrator.sudoku;

import com.calrator.sudoku.screens.BoardView;

/**
 * Hooks the host platform supplies. Cell taps pass row and column.
 */
public interface PlatformServices {
    void onCellTapped(BoardView boardView, int row, int column);
    void applyOptions(boolean sound, boolean timer);
    void onCellLongPress(BoardView boardView, int row, int column);
    void showAds();
    void hideAds();
    void exit();
}
