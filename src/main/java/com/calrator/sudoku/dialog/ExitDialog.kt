/*
 * Asks the player to confirm leaving the game, using the scene2d Dialog button protocol. Dialog
 * calls result with the object bound to the clicked button and then hides itself. YES or ENTER
 * passes true and ends the game; NO passes false and brings the home screen's buttons back after
 * half a second.
 */
package com.calrator.sudoku.dialog

import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Dialog
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.Window
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame
import com.badlogic.gdx.Input
import com.badlogic.gdx.utils.Align

class ExitDialog(val game: SudokuGame) : Dialog("", Window.WindowStyle().apply {
    this.titleFont = game.assets.compactFont
    this.background = com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(com.badlogic.gdx.graphics.g2d.NinePatch(game.assets.atlas.findRegion("window_01"), 22, 22, 62, 22))
}) {
    init {
        this.titleLabel.setText("WANT TO EXIT ?")
        this.titleLabel.setAlignment(Align.center)

        buttonTable.defaults().pad(20f)
        contentTable.defaults().padLeft(15f).padRight(15f).padTop(20f)

        val yesButton = TextButton("YES", game.assets.buttonStyle)
        buttonTable.add(yesButton).width(160f).height(80f).align(Align.left)
        // Each button's value comes back as data in result(data), which casts it to Boolean, so both
        // buttons must pass a Boolean.
        setObject(yesButton, true)

        val cancelButton = TextButton("NO", game.assets.buttonStyle)
        buttonTable.add(cancelButton).width(160f).height(80f)
        setObject(cancelButton, false)

        // ENTER is bound to true, so pressing it exits exactly as YES does.
        key(Input.Keys.ENTER, true)

        pack()
        setMovable(false)
        color.a = 0f
    }

    override fun result(data: Any?) {
        game.soundManager.play(SoundEffect.BUTTON_COMMON)
        if (data as Boolean) game.exitGame()
        else {
            // The delay is added to the stage rather than to this dialog, because the dialog hides
            // and removes itself after result returns, and its own actions would then stop.
            this.stage.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(object: Runnable{
                override fun run() {
                    game.homeScreen.setButtonsVisible(true)
                }
            })))
        }
    }
}
