/*
 * Lists the difficulties. Each carries a lower-case title, set once and read by getTitle, while
 * name() gives the upper-case form.
 */
package com.calrator.sudoku.screens;

/**
 * The difficulties, in the order of LevelCounts. The title names the level file
 * (levels/&lt;title&gt;.json) and heads the game screen.
 */
public enum BoardView {
    EASY("easy"), MEDIUM("medium"), HARD("hard"), EXPERT("expert");

    public final String getTitle() {
        return title;
    }

    private String title;

    BoardView(String title) {
        this.title = title;
    }
}
