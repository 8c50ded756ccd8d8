package com.calrator.sudoku;

import com.calrator.sudoku.screens.BoardView;

/**
 * Hooks the host platform supplies. Level events pass the difficulty, the level within it and
 * the level's index across all difficulties.
 */
public interface PlatformServices {
    void onLevelStart(BoardView difficulty, int level, int globalIndex);
    void setAdVisibility(boolean showBanner, boolean showInterstitial);
    void onLevelEnd(BoardView difficulty, int level, int globalIndex);
    void showMoreGames();
    void share();
    /**
     * Opens the store's rating page. On Android the launcher's exit() also overrides libGDX's
     * Application.exit().
     */
    void exit();
}
