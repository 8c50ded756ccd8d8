/*
 * Shows a settings screen where the player turns sound on or off and picks a background color from
 * the asset palette. show() builds the sound checkbox and the color selector, and resize() places
 * them in optionsTable inside root, so the widgets exist only after show(). Each change is written
 * to main.prefs straight away. A color click also recolors the background of main.settingsScreen
 * at once.
 */
package com.calrator.sudoku.screens

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.Sprite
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

class SettingsScreen(main: SudokuGame, hasBackButton: Boolean) : BaseScreen(main, hasBackButton) {
    lateinit var sound: CheckBox
    private lateinit var colorSelector: Table
    /**
     * Built at construction, but sound and colorSelector are lateinit and set in show(), so resize()
     * must not run before show().
     */
    private var optionsTable = Table()

    override fun show() {
        super.show()
        sound = CheckBox("SOUND", CheckBox.CheckBoxStyle(
            TextureRegionDrawable(main.assets.atlas.findRegion("checkbox_off")),
            TextureRegionDrawable(main.assets.atlas.findRegion("checkbox_on")),
            main.assets.compactFont, Color.BLACK
        ))

        sound.labelCell.pad(10f)
        // The initial state is set before the listener is attached, so loading the saved value
        // does not trigger the toggle below.
        sound.setChecked(main.prefs.isSound)
        sound.addListener(object : ChangeListener() {
            override fun changed(event: ChangeListener.ChangeEvent?, actor: Actor?) {
                // Flips the preference instead of reading the checkbox state, so the checkbox and
                // the preference must start out matching. The flip comes first, so the click sound
                // plays only when sound is being turned on.
                main.prefs.isSound = !main.prefs.isSound

                if (main.prefs.isSound) {
                    main.soundManager.play(SoundEffect.BUTTON_COMMON)
                }
            }
        })

        optionsTable.defaults().pad(10f)
        colorSelector = buildColorSelector()

        // The color selector is built on every show(), but it is only added to the layout by
        // resize().
        main.platformServices.setAdVisibility(false, true)
    }

    private fun buildColorSelector(): Table {
        val colorTable = Table()
        val colorTitle = Label("BACKGROUND", Label.LabelStyle(main.assets.compactFont, Color.WHITE))
        colorTitle.setColor(Color.BLACK)

        colorTable.defaults().padTop(16f)
        colorTable.add(colorTitle).row()

        // The group keeps the radio buttons exclusive, so checking one color unchecks the others.
        val colorGroup = ButtonGroup<Button>()
        val buttonSection = Table()
        buttonSection.defaults().pad(0f, 8f, 0f, 8f)

        // One tinted radio button per available background color
        for (i in 0 until main.assets.palette.size) {
            val offSprite = Sprite(main.assets.atlas.findRegion("radiobox_off"))
            offSprite.setColor(main.assets.palette.get(i))
            val offDrawable: Drawable = SpriteDrawable(offSprite)
            val onSprite = Sprite(main.assets.atlas.findRegion("radiobox_on"))
            onSprite.setColor(main.assets.palette.get(i))
            val onDrawable: Drawable = SpriteDrawable(onSprite)
            // The pressed image and the checked image both use the radiobox_on region with the
            // same tint.
            val checkedSprite = Sprite(main.assets.atlas.findRegion("radiobox_on"))
            checkedSprite.setColor(main.assets.palette.get(i))
            val checkedDrawable: Drawable = SpriteDrawable(checkedSprite)
            // The constructor takes the up, down and checked drawables in that order.
            val radioButton = ImageButton(offDrawable, onDrawable, checkedDrawable)

            // Marks the saved color as the starting choice. If ambience is outside the palette
            // range, no button starts checked.
            if (i == main.prefs.ambience) {
                radioButton.setChecked(true)
            }

            colorGroup.add(radioButton)
            radioButton.setColor(main.assets.palette.get(i))
            // Kotlin gives each loop pass its own i, so every listener keeps the palette index of
            // its own button.
            radioButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent?, x: Float, y: Float) {
                    main.soundManager.play(SoundEffect.BUTTON_COMMON)
                    // The preference is saved before the background is recolored, so the saved
                    // index and the shown color match.
                    main.prefs.ambience = i
                    main.settingsScreen.applyBackgroundColor(i)
                    super.clicked(event, x, y)
                }
            })
            // Each button takes a 38x38 cell with 8 units of padding on either side, which leaves
            // a 16-unit gap between neighbouring buttons.
            buttonSection.add(radioButton).width(38f).height(38f)
        }

        colorTable.add(buttonSection).row()

        return colorTable
    }

    /**
     * The root background must be a SpriteDrawable or the cast throws. The index must be within
     * palette.
     */
    fun applyBackgroundColor(index: Int) {
        (root.background as SpriteDrawable).sprite.setColor(main.assets.palette.get(index))
    }

    override fun resize(width: Int, height: Int) {
        super.resize(width, height)
        // resize() can run many times, and clearing the cells first stops sound and colorSelector
        // from piling up in duplicate rows.
        optionsTable.clearChildren()
        optionsTable.add(sound).row()
        optionsTable.add(colorSelector).row()
        // The options block is held at a height of 500, with 275 of bottom padding on root beneath
        // it.
        root.add(optionsTable).height(500f).row()
        root.padBottom(275f)
    }

    override fun onBack() {
        main.setScreen(main.homeScreen)
        main.soundManager.play(SoundEffect.BACK_BUTTON)
    }
}
