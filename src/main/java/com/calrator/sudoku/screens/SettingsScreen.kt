package com.calrator.sudoku.screens

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.calrator.sudoku.SoundEffect
import com.calrator.sudoku.SudokuGame

class SettingsScreen(main: SudokuGame, enabled: Boolean) : BaseScreen(main, enabled) {
    lateinit var sound: CheckBox
    private lateinit var bgColor: Table
    /**
     * Built at construction, but sound and bgColor are lateinit and set in create(), so resize()
     * must not run before create().
     */
    private var optionsTable = Table()

    override fun create() {
        super.create()
        sound = CheckBox("SOUND", CheckBox.CheckBoxStyle(
            TextureRegionDrawable(main.assets.regions.a("checkbox_off") as TextureRegion),
            TextureRegionDrawable(main.assets.regions.a("checkbox_on") as TextureRegion),
            main.assets.font, Color.b
        ))

        sound.ab().e(10f)
        sound.d(main.prefs.soundEnabled)
        sound.a(object : ChangeListener() {
            override fun a(event: ChangeListener.ChangeEvent?, actor: Actor?) {
                // Flips the stored preference rather than reading the checkbox, so the preference
                // and the checkbox must start out matching. The sound plays after the flip, so
                // only turning sound on is heard.
                main.prefs.soundEnabled = !main.prefs.soundEnabled

                if (main.prefs.soundEnabled) {
                    main.soundManager.play(SoundEffect.BUTTON_COMMON)
                }
            }
        })

        optionsTable.T().e(10f)
        bgColor = buildColorSelector()

        main.platformServices.configure(false, true)
    }

    private fun buildColorSelector(): Table {
        val colorTable = Table()
        val colorTitle = Label("BACKGROUND", Label.LabelStyle(main.assets.font, Color.c))
        colorTitle.a(Color.b)

        colorTable.T().f(16f)
        colorTable.d(colorTitle).f()

        // A ButtonGroup lets only one color button be checked at a time.
        val colorGroup = ButtonGroup<Button>()
        val buttonSection = Table()
        buttonSection.T().a(0f, 8f, 0f, 8f)

        // One tinted radio button per available background color
        for (i in 0 until main.assets.colors.size) {
            val offSprite = Sprite(main.assets.regions.a("radiobox_off") as TextureRegion)
            offSprite.a(main.assets.colors.get(i))
            val offDrawable: Drawable = SpriteDrawable(offSprite)
            val onSprite = Sprite(main.assets.regions.a("radiobox_on") as TextureRegion)
            onSprite.a(main.assets.colors.get(i))
            val onDrawable: Drawable = SpriteDrawable(onSprite)
            val checkedSprite = Sprite(main.assets.regions.a("radiobox_on") as TextureRegion)
            checkedSprite.a(main.assets.colors.get(i))
            val checkedDrawable: Drawable = SpriteDrawable(checkedSprite)
            val radioButton = ImageButton(offDrawable, onDrawable, checkedDrawable)

            // Marks the saved color as the starting choice. If colorIndex is outside the colors
            // range, no button starts checked.
            if (i == main.prefs.colorIndex) {
                radioButton.d(true)
            }

            colorGroup.a(radioButton)
            radioButton.a(main.assets.colors.get(i))
            radioButton.a(object : ClickListener() {
                override fun b(event: InputEvent?, x: Float, y: Float) {
                    main.soundManager.play(SoundEffect.BUTTON_COMMON)
                    // Each Kotlin loop pass gets its own i, so every listener stores and applies
                    // its own color index.
                    main.prefs.colorIndex = i
                    main.settingsScreen.applyBackgroundColor(i)
                    super.b(event, x, y)
                }
            })
            buttonSection.d(radioButton).a(38f).b(38f)
        }

        colorTable.d(buttonSection).f()

        return colorTable
    }

    /**
     * The root background must be a SpriteDrawable or the cast throws. The index must be within
     * colors.
     */
    fun applyBackgroundColor(index: Int) {
        (root.Q() as SpriteDrawable).g().a(main.assets.colors.get(index))
    }

    /**
     * Runs on every resize, and adds the same actors to optionsTable and root each time.
     */
    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        optionsTable.d()
        optionsTable.d(sound).f()
        optionsTable.d(bgColor).f()
        root.d(optionsTable).b(500f).f()
        root.f(275f)
    }

    override fun onBack() {
        main.setScreen(main.homeScreen)
        main.soundManager.play(SoundEffect.BACK_BUTTON)
    }
}
