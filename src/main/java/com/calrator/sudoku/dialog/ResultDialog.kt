/*
 * Congratulates the player after a solved puzzle, with a random praise word as the title. Whether
 * a further level exists is the test Selection.level < levelCounts[difficulty] - 1. That test
 * picks the label text and the button caption when the dialog is built, and it is checked again
 * when NEXT is clicked. Each button is bound to an Action that result runs after playing a click
 * sound.
 */
package com.calrator.sudoku.dialog

import app.arrays.mutableListOf
import com.badlogic.gdx.scenes.scene2d.ui.Dialog
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.Window
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.MathUtils
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame
import com.calrator.sudoku.screens.LevelCounts
import com.calrator.sudoku.screens.Selection
import com.badlogic.gdx.utils.Align

class ResultDialog(val game: SudokuGame) : Dialog("", Window.WindowStyle().apply {
    this.titleFont = game.assets.compactFont
    this.background = com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(com.badlogic.gdx.graphics.g2d.NinePatch(game.assets.atlas.findRegion("window_01"), 22, 22, 62, 22))
})
{
    private var words = mutableListOf("AWESOME", "WELL DONE.", "FANTASTIC", "COOL",
            "GREAT", "TREMENDOUS", "IMPRESSIVE", "SUPERB", "UNBELIEVABLE")
    init {
        // MathUtils.random(int) includes both ends, so with nine words the range 0..8 covers every
        // index.
        titleLabel.setText(words[MathUtils.random(words.size-1)])
        titleLabel.setAlignment(Align.center)
        buttonTable.defaults().pad(15f)
        contentTable.defaults().pad(15f)

        // With 30 levels in the difficulty, level 28 (0-based) gives 28 < 29 and the upbeat text,
        // while level 29, the last one, gives the other text. GameScreen builds a new dialog on
        // each show, so the text fits the current level.
        contentTable.add(Label(if((Selection.level < (LevelCounts.levelCounts[Selection.difficulty.ordinal])-1)) "You're doing great."
        else "we'll add more puzzle soon", game.assets.labelStyle).apply { this.setAlignment(Align.center); this.setColor(Color.BLACK) }).width(420f)
        val nextButton = TextButton(if((Selection.level < (LevelCounts.levelCounts[Selection.difficulty.ordinal])-1)) "NEXT"
                            else "OK", game.assets.buttonStyle)
        buttonTable.add(nextButton).width(240f).height(90f).row()
        // Every button here must pass an Action, because result(data) casts its value to Action and
        // runs it.
        setObject(nextButton, object : Action {
            override fun run() {
                if((Selection.level < (LevelCounts.levelCounts[Selection.difficulty.ordinal])-1)) {
                    // The level is advanced before the screen switch, because GameScreen.show
                    // reads Selection.level to pick the puzzle.
                    Selection.level++
                    game.setScreen(game.gameScreen)
                    hide()
                }
                else {
                    // On the last level of the difficulty there is no next puzzle, so play returns
                    // to the home screen.
                    game.setScreen(game.homeScreen)
                    hide()
                }
            }
        })
        val rateButton = TextButton("RATE", game.assets.buttonStyle)
        buttonTable.add(rateButton).width(240f).height(90f)
        setObject(rateButton, object: Action {
            override fun run() {
                game.rateApp(); hide()
            }
        })

        buttonTable.padBottom(35f)
        setMovable(false)
        padBottom(30f)
        pack()
        color.a = 0f
    }

    override fun result(data: Any?) {
        game.soundManager.play(SoundEffect.BUTTON_COMMON)
        (data as Action).run()
    }
}
