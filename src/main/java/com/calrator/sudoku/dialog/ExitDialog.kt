package com.calrator.sudoku.dialog

import com.badlogic.gdx.f.a.a.a_2
import com.badlogic.gdx.f.a.b.e
import com.badlogic.gdx.f.a.b.l
import com.badlogic.gdx.f.a.b.p
import com.badlogic.gdx.graphics.g2d.i
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame

class ExitDialog(val game: SudokuGame) : e("", p.a_2().apply {
    this.b = game.assets.e()
    this.a = com.badlogic.gdx.f.a.c.i(com.badlogic.gdx.graphics.g2d.e(game.assets.k().a("window_01") as i, 22, 22, 62, 22))
}) {
    init {
        this.ab().a("WANT TO EXIT ?")
        this.ab().e(1)

        H().T().e(20f)
        G().T().g(15f).i(15f).f(20f)

        val yesButton = l("YES", game.assets.l())
        H().d(yesButton).a(160f).b(80f).a(8)
        // Each button's value comes back as data in a(data), which casts it to Boolean, so both
        // buttons must pass a Boolean.
        a(yesButton, true)

        val cancelButton = l("NO", game.assets.l())
        H().d(cancelButton).a(160f).b(80f)
        a(cancelButton, false)

        // the Enter key confirms
        a(66, true)

        ad()
        d(false)
        w().L = 0f
    }

    override fun a(data: Any?) {
        game.soundManager.a(SoundEffect.BUTTON_COMMON)
        if (data as Boolean) game.exitGame()
        else {
            // The home screen call runs in a Runnable queued after the 0.5f step, not at once.
            this.e().a(a_2.a(a_2.c(0.5f), a_2.a(object: Runnable{
                override fun run() {
                    game.homeScreen.a(true)
                }
            })))
        }
    }
}
