package com.calrator.sudoku.screens

import com.badlogic.gdx.f.a.a.a_2
import com.badlogic.gdx.f.a.c.d
import com.badlogic.gdx.f.a.f
import com.badlogic.gdx.utils.h
import com.badlogic.gdx.utils.i
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame
import com.calrator.sudoku.groups.Board
import com.calrator.sudoku.groups.ControlPanel
import com.calrator.sudoku.groups.NumberPad
import com.calrator.sudoku.groups.Puzzle
import com.calrator.sudoku.board.Cell
import com.calrator.sudoku.board.CellRegistry
import com.calrator.sudoku.dialog.ResultDialog

class GameScreen(main: SudokuGame, isFirst: Boolean) : BaseScreen(main, isFirst)
{
    lateinit var midGroup: ControlPanel
    private lateinit var bottomGroup: NumberPad
    lateinit var primaryGroup: Board
    lateinit var resultDialog: ResultDialog

    private var currentCells: List<Puzzle> = arrayListOf()
    val touchPoint: com.badlogic.gdx.math.i = com.badlogic.gdx.math.i()
    private var isFinished = false

    private val levels: MutableList<List<Puzzle>> = ArrayList()

    init {
        val jsonReader = h()

        // levels is later indexed by Selection.difficulty.ordinal, so the order of BoardView
        // values must match that order.
        for (boardView in BoardView.values()) {
            val boardRoot: i = jsonReader.a(com.badlogic.gdx.g.e.b("levels/${boardView.a()}.json"))
            val puzzles = ArrayList<Puzzle>()
            val levelIterator = boardRoot.n()
            while (levelIterator.hasNext()) {
                val levelNode = levelIterator.a()
                // Each level node holds the puzzle string at index 0 and its solution at index 1.
                val puzzleStr = levelNode.a(0).a()
                val puzzle = parseBoard(puzzleStr)
                val solutionStr = levelNode.a(1).a()
                val solution = parseBoard(solutionStr)
                puzzles.add(Puzzle(puzzle, solution))
            }
            levels.add(puzzles)
        }
    }

    lateinit var selectedCell: Cell

    private fun parseBoard(str: String): IntArray {
        val board = IntArray(81)
        // Every character must be one digit, or parseInt throws; over 81 characters overflows the
        // array, and fewer leave the remaining cells at 0.
        for ((i,char) in str.withIndex()) {
            board[i] = Integer.parseInt(char.toString())
        }
        return board
    }

    /**
     * This is the position across all difficulties. For example, with counts 30 and 40, difficulty
     * ordinal 2 and level 5 give 30 + 40 + 5 = 75.
     */
    private fun getGlobalIndex(): Int {
        var index = 0

        for (i in 0 until Selection.difficulty.ordinal) {
            index += LevelCounts.levelCounts[i]
        }

        index += Selection.level

        return index
    }

    override fun create()
    {
        super.create()
        isFinished = false
        currentCells = levels[(Selection.difficulty.ordinal)]

        // The level is shown counting from 1.
        aboutLabel.a("" + Selection.difficulty.a().toUpperCase() + " - " + (Selection.level+1))
        root.T().e(10f)

        primaryGroup = Board(main, currentCells[(Selection.level)])
        selectedCell = CellRegistry.cells[72].refresh()
        midGroup = ControlPanel(main)
        bottomGroup = NumberPad(main)

        stage.a(object : d(){
            override fun b(event: f, x: Float, y: Float) {
                // Taps are dropped once the puzzle is finished, so the board can't change after a
                // win.
                if (!resultDialog.f() && !isFinished) {
                    touchPoint.a(x, y)
                    val coordinate = primaryGroup.a(touchPoint)
                    val clickedActor = primaryGroup.a(coordinate.d, coordinate.e, true)
                    // Selection moves only to a different Cell, and the old cell's highlight is
                    // cleared first.
                    if(clickedActor is Cell && clickedActor != selectedCell) {
                        selectedCell.clearHighlight()
                        selectedCell = clickedActor.refresh()
                    }
                    super.b(event, x, y)
                }
            }
        })

        resultDialog = ResultDialog(main)
        main.platformServices.a(Selection.difficulty, Selection.level, getGlobalIndex())
        main.platformServices.a(false, true)
    }

    override fun resize(width: Int, height: Int)
    {
        super.resize(width, height)
        root.d(primaryGroup).f()
        root.d(midGroup).f()
        root.d(bottomGroup)
        root.f(115f)
        if(resultDialog.f())
        resultDialog.b(this.stage)
    }

    override fun onBack() {
        main.a(main.levelScreen)
        main.soundManager.a(SoundEffect.BACK_BUTTON)
    }

    fun isSolved(): Boolean
    {
        var i = 0
        for (cell in CellRegistry.cells) {
            // Any empty cell means unsolved. Cells are compared in registry order, so registry
            // index i must match solution index i.
            if (cell.label.C().length <= 0) return false
            if(cell.label.C().toString().toInt() != currentCells[(Selection.level)].solution[i]) return false
            i++
        }
        return true
    }

    fun onPuzzleSolved()
    {
        // This is set first, so taps during the 0.5f wait before the dialog shows are already
        // ignored.
        isFinished = true
        stage.a(a_2.a(0.5f, a_2.a(object : Runnable{
            override fun run() {
                resultDialog.b(stage)
                main.soundManager.a(SoundEffect.WIN)
            }

        })))

        // The stored value is raised only when it equals the current level, so replaying an
        // earlier level leaves it unchanged.
        if(main.prefs.e(Selection.difficulty.ordinal) == Selection.level)
            main.prefs.a(Selection.level + 1, Selection.difficulty.ordinal)
        primaryGroup.a(a_2.b(0.5f))
        topPanel.a(false)
        midGroup.a(false); bottomGroup.a(false)
        main.platformServices.b(Selection.difficulty, Selection.level, getGlobalIndex())

    }

    fun getFinished(): Boolean
    {
        return this.isFinished
    }
}
