/*
 * Opens puzzles through the real screens from a fresh start and checks play on the board. Cells
 * are read through CellRegistry's static list in row order, 0 to 80, matching the order of the
 * puzzle strings. A cell's state is read from its background's colour, its value label and its
 * note children. fill finishes the open puzzle from the level file, so both the solved and the
 * unsolved ending can be checked.
 */
package com.calrator.sudoku;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.calrator.sudoku.board.Cell;
import com.calrator.sudoku.board.CellRegistry;
import com.calrator.sudoku.screens.BoardView;
import com.calrator.sudoku.screens.CategoryScreen;
import com.calrator.sudoku.screens.GameScreen;
import com.calrator.sudoku.screens.LevelScreen;
import com.calrator.sudoku.screens.MenuScreen;
import com.calrator.sudoku.screens.Selection;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;

/** Jobs 3 to 10 through the screens SudokuGame builds. EASY level 1 is levels/easy.json's first puzzle. */
public class PlayTest {
    /**
     * The backgrounds the tests expect: the selected cell, its row, column and block, a cell
     * clashing with it, and other cells holding the same digit.
     */
    static final Color SELECTED = Color.valueOf("bbdefb"), GROUP = Color.valueOf("eceef1"),
            CONFLICT = Color.valueOf("fdc0cb"), PEER = Color.valueOf("c8d0de");

    /**
     * Taps by text, so the difficulty is its constant name and the level its 1-based label: "2"
     * opens Selection.level 1.
     */
    static GameHarness open(GameHarness h, String difficulty, String level) {
        h.tap("PLAY");
        h.tap(difficulty);
        h.tap(level);
        return h;
    }

    GameScreen game(GameHarness h) {
        return (GameScreen) h.screen();
    }

    static Cell cell(int index) {
        return CellRegistry.cells.get(index);
    }

    static String text(Cell cell) {
        return cell.getValueLabel().getText().toString();
    }

    /** A cell's children: its background, its value, then the notes 1 to 9. */
    static Color background(Cell cell) {
        return cell.getChild(0).getColor();
    }

    /**
     * Notes sit after the background and the value, so digit 4 is child 5.
     */
    static boolean note(Cell cell, int digit) {
        return cell.getChild(1 + digit).isVisible();
    }

    /** Fills the current puzzle from its solution, the last empty cell by taps, with a wrong digit if asked. */
    static void fill(GameHarness h, boolean wrong) {
        // Each level entry holds the puzzle, with '0' for an empty cell, then its solution, one
        // character per cell.
        JsonValue level = new JsonReader().parse(Gdx.files.internal("levels/" + Selection.difficulty.getTitle() + ".json")).get(Selection.level);
        String puzzle = level.getString(0), solution = level.getString(1);
        // The puzzle must have an empty cell; with none, lastIndexOf gives -1 and cell(-1) fails.
        int lastEmpty = puzzle.lastIndexOf('0');
        for (int i = 0; i < lastEmpty; i++) {
            // Givens are skipped and earlier empty cells are set directly, so only the last entry
            // goes through the tap path that can end the game.
            if (puzzle.charAt(i) == '0') cell(i).setValue(String.valueOf(solution.charAt(i)));
        }
        h.tap(cell(lastEmpty));
        int digit = solution.charAt(lastEmpty) - '0';
        // digit % 9 + 1 is the next digit, wrapping from 9 to 1 (4 gives 5, 9 gives 1), so it
        // never equals the right one.
        h.tap(String.valueOf(wrong ? digit % 9 + 1 : digit));
        h.settle();
    }

    @Test
    public void chooseDifficulty() {
        GameHarness h = GameHarness.start();
        h.tap("PLAY");
        assertTrue(h.screen() instanceof CategoryScreen);
        // button throws when none matches, so this loop checks that each difficulty's name is on
        // screen.
        for (BoardView difficulty : BoardView.values()) h.button(difficulty.name());
        h.tap("HARD");
        assertTrue(h.screen() instanceof LevelScreen);
        assertEquals(BoardView.HARD, Selection.difficulty);
        assertEquals("HARD", h.screen().getAboutLabel().getText().toString());
        h.tap("BACK");
        assertTrue(h.screen() instanceof CategoryScreen);
    }

    @Test
    public void chooseLevelOpensOnlyUnlockedOnes() {
        GameHarness h = GameHarness.start();
        // Saved progress 1 for EASY opens levels "1" and "2": the value is the highest open
        // 0-based index.
        h.game.getPrefs().setLevel(1, BoardView.EASY.ordinal());
        h.tap("PLAY");
        h.tap("EASY");
        assertEquals(5 + 1, h.all(com.badlogic.gdx.scenes.scene2d.ui.TextButton.class).size()); // BACK and 5 levels
        // A locked level's button has no text, and tapping the first one leaves the level screen
        // in place.
        h.tap("");
        assertTrue(h.screen() instanceof LevelScreen);
        h.tap("2");
        assertTrue(h.screen() instanceof GameScreen);
        assertEquals(1, Selection.level);
        assertEquals("EASY - 2", h.screen().getAboutLabel().getText().toString());
    }

    @Test
    public void playPutsClearsAndRefusesDigits() {
        GameHarness h = open(GameHarness.start(), "EASY", "1");
        // In this puzzle, cell 0 is empty and cell 1 holds a given 7.
        Cell empty = cell(0), given7 = cell(1);
        h.tap(empty);
        assertSame(empty, game(h).getSelectedCell());
        assertEquals(SELECTED, background(empty));
        assertEquals(GROUP, background(cell(2)));
        h.tap("3");
        assertEquals("3", text(empty));
        assertEquals(PEER, background(cell(39))); // a given 3 outside its row, column and block
        // A 7 in cell 0 clashes with the given 7 beside it, so the given turns CONFLICT and the
        // new value red.
        h.tap("7");
        assertEquals("7", text(empty));
        assertEquals(CONFLICT, background(given7));
        assertEquals(Color.RED, empty.getValueLabel().getColor());
        h.tap("7");
        assertEquals("", text(empty));

        // Recording starts here, so only the sounds of the refused entry on a given count.
        java.util.List<String> played = h.recordSounds();
        h.tap(given7);
        h.tap("3");
        assertEquals("7", text(given7));
        assertEquals("ERROR", played.get(played.size() - 1));
    }

    @Test
    public void pencilTogglesNotesAndLeavesTheValue() {
        GameHarness h = open(GameHarness.start(), "EASY", "1");
        h.tap(cell(0));
        h.tap(game(h).getControlPanel().getPencilButton());
        assertEquals("ON", game(h).getControlPanel().getOnOffLabel().getText().toString());
        h.tap("4");
        assertTrue(note(cell(0), 4));
        assertEquals("", text(cell(0)));
        h.tap("4");
        assertFalse(note(cell(0), 4));
    }

    @Test
    public void eraserClearsTheSelectedCell() {
        GameHarness h = open(GameHarness.start(), "EASY", "1");
        h.tap(cell(0));
        h.tap("3");
        Actor eraser = game(h).getControlPanel().getChild(2); // after the ON/OFF label and the pencil
        h.tap(eraser);
        assertEquals("", text(cell(0)));
    }

    @Test
    public void solvingShowsTheResultUnlocksAndReports() {
        GameHarness h = GameHarness.start();
        h.game.getPrefs().setLevel(1, BoardView.MEDIUM.ordinal());
        open(h, "MEDIUM", "2");
        fill(h, false);
        assertTrue(game(h).getResultDialog().hasParent());
        assertFalse(game(h).getControlPanel().isVisible());
        assertFalse(h.screen().getTopPanel().isVisible());
        // Solving level index 1 raises MEDIUM's saved progress from 1 to 2, opening "3".
        assertEquals(2, h.game.getPrefs().getLevel(BoardView.MEDIUM.ordinal()));
        // global index 6: the five EASY levels, then MEDIUM's second
        assertTrue(h.calls.containsAll(Arrays.asList("start MEDIUM 1 6", "end MEDIUM 1 6")));
    }

    @Test
    public void nextOpensTheFollowingPuzzleAndOkOnTheLastLeadsHome() {
        GameHarness h = open(GameHarness.start(), "EASY", "1");
        fill(h, false);
        h.tap("NEXT");
        assertEquals("EASY - 2", h.screen().getAboutLabel().getText().toString());
        assertFalse(game(h).getFinished());

        // Progress 4 opens "5", EASY's last level; BACK from the game returns to the level screen.
        h.game.getPrefs().setLevel(4, BoardView.EASY.ordinal());
        h.tap("BACK");
        h.tap("5");
        fill(h, false);
        h.tap("OK");
        assertTrue(h.screen() instanceof MenuScreen);
    }

    @Test
    public void rateReachesTheHost() {
        GameHarness h = open(GameHarness.start(), "EASY", "1");
        fill(h, false);
        h.tap("RATE");
        assertTrue(h.calls.contains("exit"));
    }

    @Test
    public void groupsAreHighlightedAndClearedAndAWrongDigitDoesNotSolve() {
        GameHarness h = open(GameHarness.start(), "EASY", "1");
        h.tap(cell(0));
        assertEquals(GROUP, background(cell(9)));  // same column
        assertEquals(GROUP, background(cell(20))); // same block
        assertEquals(Color.WHITE, background(cell(40)));
        cell(0).clearHighlight();
        for (Cell cell : CellRegistry.cells) assertEquals(Color.WHITE, background(cell));

        fill(h, true);
        // With one wrong digit the board is full but not solved, so there is no finish and no
        // result dialog.
        assertFalse(game(h).isSolved());
        assertFalse(game(h).getFinished());
        assertFalse(game(h).getResultDialog().hasParent());
    }
}
