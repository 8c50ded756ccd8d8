/*
 * Runs one Sudoku level. The constructor loads every puzzle once, and show builds the board,
 * control panel, number pad and result dialog for the current Selection. Clicks on the stage move
 * the selected cell until the puzzle is finished. isSolved checks the cells of CellRegistry
 * against the stored solution, and onPuzzleSolved locks input, saves progress and shows the
 * dialog. resize adds the widgets built in show to root, so show must run first or the lateinit
 * fields are unset.
 */
package com.calrator.sudoku.screens

import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.utils.JsonReader
import com.badlogic.gdx.utils.JsonValue
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame
import com.calrator.sudoku.ui.Board
import com.calrator.sudoku.ui.ControlPanel
import com.calrator.sudoku.ui.NumberPad
import com.calrator.sudoku.ui.Puzzle
import com.calrator.sudoku.board.Cell
import com.calrator.sudoku.board.CellRegistry
import com.calrator.sudoku.dialog.ResultDialog

class GameScreen(main: SudokuGame, hasBackButton: Boolean) : BaseScreen(main, hasBackButton)
{
    lateinit var controlPanel: ControlPanel
    private lateinit var numberPad: NumberPad
    lateinit var board: Board
    lateinit var resultDialog: ResultDialog

    private var currentPuzzles: List<Puzzle> = arrayListOf()
    val touchPoint: com.badlogic.gdx.math.Vector2 = com.badlogic.gdx.math.Vector2()
    private var isFinished = false

    private val levels: MutableList<List<Puzzle>> = ArrayList()

    init {
        val jsonReader = JsonReader()

        // There is one list per BoardView value, in declaration order. show indexes it by
        // Selection.difficulty.ordinal, so both must follow the same order.
        for (difficulty in BoardView.values()) {
            val boardRoot: JsonValue = jsonReader.parse(com.badlogic.gdx.Gdx.files.internal("levels/${difficulty.title}.json"))
            val puzzles = ArrayList<Puzzle>()
            // Each entry is an array whose element 0 is the puzzle string and element 1 is the
            // solution string.
            for (levelNode in boardRoot) {
                val puzzleStr = levelNode.get(0).asString()
                val puzzle = parseBoard(puzzleStr)
                val solutionStr = levelNode.get(1).asString()
                val solution = parseBoard(solutionStr)
                puzzles.add(Puzzle(puzzle, solution))
            }
            levels.add(puzzles)
        }
    }

    lateinit var selectedCell: Cell

    /**
     * Each character becomes one digit, so "530" gives 5, 3, 0. A non-digit throws
     * NumberFormatException, more than 81 characters overflow the array, and fewer leave trailing
     * zeros.
     */
    private fun parseBoard(str: String): IntArray {
        val board = IntArray(81)
        for ((i,char) in str.withIndex()) {
            board[i] = Integer.parseInt(char.toString())
        }
        return board
    }

    /**
     * Counts the levels of all earlier difficulties and adds the current level: with counts 100
     * and 80 before difficulty 2, level 4 gives 184.
     */
    private fun getGlobalIndex(): Int {
        var index = 0

        for (i in 0 until Selection.difficulty.ordinal) {
            index += LevelCounts.levelCounts[i]
        }

        index += Selection.level

        return index
    }

    override fun show()
    {
        super.show()
        isFinished = false
        currentPuzzles = levels[(Selection.difficulty.ordinal)]

        aboutLabel.setText("" + Selection.difficulty.title.toUpperCase() + " - " + (Selection.level+1))
        root.defaults().pad(10f)

        board = Board(main, currentPuzzles[(Selection.level)])
        selectedCell = CellRegistry.cells[72].refresh()
        controlPanel = ControlPanel(main)
        numberPad = NumberPad(main)

        // Clicks are ignored while the result dialog is attached or the level is finished.
        // Otherwise the point is mapped into the board's space, and a hit on a different Cell
        // moves the highlight to it.
        stage.addListener(object : ClickListener(){
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                if (!resultDialog.hasParent() && !isFinished) {
                    touchPoint.set(x, y)
                    val coordinate = board.stageToLocalCoordinates(touchPoint)
                    val clickedActor = board.hit(coordinate.x, coordinate.y, true)
                    if(clickedActor is Cell && clickedActor != selectedCell) {
                        selectedCell.clearHighlight()
                        selectedCell = clickedActor.refresh()
                    }
                    super.clicked(event, x, y)
                }
            }
        })

        resultDialog = ResultDialog(main)
        main.platformServices.onLevelStart(Selection.difficulty, Selection.level, getGlobalIndex())
        main.platformServices.setAdVisibility(false, true)
    }

    override fun resize(width: Int, height: Int)
    {
        super.resize(width, height)
        root.add(board).row()
        root.add(controlPanel).row()
        root.add(numberPad)
        root.padBottom(115f)
        if(resultDialog.hasParent())
        resultDialog.show(this.stage)
    }

    override fun onBack() {
        main.setScreen(main.levelScreen)
        main.soundManager.play(SoundEffect.BACK_BUTTON)
    }

    fun isSolved(): Boolean
    {
        var i = 0
        for (cell in CellRegistry.cells) {
            if (cell.valueLabel.text.length <= 0) return false
            if(cell.valueLabel.text.toString().toInt() != currentPuzzles[(Selection.level)].solution[i]) return false
            i++
        }
        return true
    }

    fun onPuzzleSolved()
    {
        isFinished = true
        // The dialog appears after the same 0.5 s the board takes to fade out.
        stage.addAction(Actions.delay(0.5f, Actions.run(object : Runnable{
            override fun run() {
                resultDialog.show(stage)
                main.soundManager.play(SoundEffect.WIN)
            }

        })))

        // Progress moves only when the solved level is the highest unlocked one: a stored 3 with
        // level 3 stores 4, while replaying level 1 leaves it alone.
        if(main.prefs.getLevel(Selection.difficulty.ordinal) == Selection.level)
            main.prefs.setLevel(Selection.level + 1, Selection.difficulty.ordinal)
        board.addAction(Actions.fadeOut(0.5f))
        topPanel.setVisible(false)
        controlPanel.setVisible(false); numberPad.setVisible(false)
        main.platformServices.onLevelEnd(Selection.difficulty, Selection.level, getGlobalIndex())

    }

    fun getFinished(): Boolean
    {
        return this.isFinished
    }
}
