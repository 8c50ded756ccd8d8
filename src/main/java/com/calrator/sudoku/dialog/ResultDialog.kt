package com.calrator.sudoku.dialog

import app.arrays.asList
import com.badlogic.gdx.f.a.b.e
import com.badlogic.gdx.f.a.b.h
import com.badlogic.gdx.f.a.b.l
import com.badlogic.gdx.f.a.b.p
import com.badlogic.gdx.graphics.b_2
import com.badlogic.gdx.graphics.g2d.i
import com.badlogic.gdx.math.d
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame
import com.calrator.sudoku.screens.LevelCounts
import com.calrator.sudoku.screens.Selection

class ResultDialog(val game: SudokuGame) : e("", p.a_2().apply {
    this.b = game.assets.e()
    this.a = com.badlogic.gdx.f.a.c.i(com.badlogic.gdx.graphics.g2d.e(game.assets.k().a("window_01") as i, 22, 22, 62, 22))
})
{
    private var words = asList("AWESOME", "WELL DONE.", "FANTASTIC", "COOL",
            "GREAT", "TREMENDOUS", "IMPRESSIVE", "SUPERB", "UNBELIEVABLE")
    init {
        ab().a(words[d.a(words.size-1)])
        ab().e(1)
        H().T().e(15f)
        G().T().e(15f)

        // The same check appears three times. It is true while a later level exists in this
        // difficulty; for example, with a count of 10, levels 0 to 8 show NEXT.
        G().d(h(if((Selection.level < (LevelCounts.levelCounts[Selection.difficulty.ordinal])-1)) "You're doing great."
        else "we'll add more puzzle soon", game.assets.m()).apply { this.e(1); this.a(b_2.b) }).a(420f)
        val nextButton = l(if((Selection.level < (LevelCounts.levelCounts[Selection.difficulty.ordinal])-1)) "NEXT"
                            else "OK", game.assets.l())
        H().d(nextButton).a(240f).b(90f).f()
        // Every button here must pass a Callback, because a(data) casts its value to Callback and
        // runs it.
        a(nextButton, object : Callback {
            override fun run() {
                if((Selection.level < (LevelCounts.levelCounts[Selection.difficulty.ordinal])-1)) {
                    // The level is advanced before the screen switch, because GameScreen.create
                    // reads Selection.level to pick the puzzle.
                    Selection.level++
                    game.a(game.gameScreen)
                    J()
                }
                else {
                    game.a(game.homeScreen)
                    J()
                }
            }
        })
        val rateButton = l("RATE", game.assets.l())
        H().d(rateButton).a(240f).b(90f)
        a(rateButton, object: Callback {
            override fun run() {
                game.exitApp(); J()
            }
        })

        H().f(35f)
        d(false)
        f(30f)
        ad()
        w().L = 0f
    }

    override fun a(data: Any?) {
        game.soundManager.a(SoundEffect.BUTTON_COMMON)
        (data as Callback).run()
    }
}
