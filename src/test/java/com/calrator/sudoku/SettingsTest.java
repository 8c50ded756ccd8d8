/*
 * Checks the sound toggle, the colour choice, back buttons, the Android back and escape keys, the
 * exit prompt and saved settings across a restart, all through the real screens. A screen's colour
 * is read as the tint of the sprite behind its root. Saved values are read both through the game's
 * Prefs and straight from the libGDX preferences the harness clears.
 */
package com.calrator.sudoku;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.calrator.sudoku.screens.BaseScreen;
import com.calrator.sudoku.screens.CategoryScreen;
import com.calrator.sudoku.screens.GameScreen;
import com.calrator.sudoku.screens.LevelScreen;
import com.calrator.sudoku.screens.MenuScreen;
import com.calrator.sudoku.screens.SettingsScreen;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** Jobs 13 to 15 and 17 through the screens SudokuGame builds. */
public class SettingsTest {
    /**
     * The cast assumes the root's background is a SpriteDrawable; any other drawable throws.
     */
    static Color background(BaseScreen screen) {
        return ((SpriteDrawable) screen.getRoot().getBackground()).getSprite().getColor();
    }

    @Test
    public void soundCheckboxFlipsTheSavedPreferenceAndSilences() {
        GameHarness h = GameHarness.start();
        List<String> played = h.recordSounds();
        h.tap("SETTINGS");
        assertTrue(h.screen() instanceof SettingsScreen);
        h.tap("SOUND");
        assertFalse(h.game.getPrefs().isSound());
        // Read straight from the preferences under the key "sound", so the choice has reached
        // storage.
        assertFalse(Gdx.app.getPreferences("com.calrator.sudoku").getBoolean("sound"));
        played.clear();
        // With sound off, play records nothing.
        h.game.getSoundManager().play(SoundEffect.WIN);
        h.tap("BACK");
        assertEquals("[]", played.toString());
        h.tap("SETTINGS");
        h.tap("SOUND");
        assertTrue(h.game.getPrefs().isSound());
        // Only one click is recorded: the BACK and SETTINGS taps made none while sound was off,
        // and the SOUND tap played once sound was back on.
        assertEquals("[BUTTON_COMMON]", played.toString());
    }

    @Test
    public void colourButtonSavesRetintsAndEveryScreenUsesIt() {
        GameHarness h = GameHarness.start();
        h.tap("SETTINGS");
        Color chosen = h.game.getAssets().getPalette().get(3);
        // ImageButtons are found in stage order, so the fourth one matches palette index 3.
        h.tap(h.all(ImageButton.class).get(3));
        assertEquals(3, h.game.getPrefs().getAmbience());
        assertEquals(chosen, background(h.screen()));
        h.tap("BACK");
        assertEquals(chosen, background(h.screen()));
        PlayTest.open(h, "EASY", "1");
        assertEquals(chosen, background(h.screen()));
        TextButton digit = h.button("1");
        // The digit buttons' up drawable is tinted with the chosen colour too.
        assertEquals(chosen, ((SpriteDrawable) digit.getStyle().up).getSprite().getColor());
    }

    @Test
    public void backButtonAndKeysGoWhereOnBackSays() {
        GameHarness h = GameHarness.start();
        PlayTest.open(h, "EASY", "1");
        // Keycode 4 is libGDX's Keys.BACK and 131 its Keys.ESCAPE; both act as back.
        h.key(4);
        assertTrue(h.screen() instanceof LevelScreen);
        h.tap("1");
        h.tap("BACK");
        assertTrue(h.screen() instanceof LevelScreen);
        h.key(131);
        assertTrue(h.screen() instanceof CategoryScreen);
        h.tap("BACK");
        assertTrue(h.screen() instanceof MenuScreen);
        h.tap("SETTINGS");
        h.key(4);
        assertTrue(h.screen() instanceof MenuScreen);
        // each show builds a new stage; the one it replaces is disposed, which empties it
        com.badlogic.gdx.scenes.scene2d.Stage replaced = h.screen().getStage();
        h.tap("SETTINGS");
        h.key(4);
        assertEquals(0, replaced.getActors().size);
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        GameHarness h = GameHarness.start();
        h.key(4);
        assertFalse(h.button("PLAY").isVisible());
        // settle lets the prompt's actions finish before NO is tapped.
        h.settle();
        h.tap("NO");
        h.settle();
        assertTrue(h.button("PLAY").isVisible());
        assertTrue(GameHarness.appCalls.isEmpty());
        h.key(131);
        h.settle();
        h.tap("YES");
        // YES goes to Gdx.app.exit(), which the harness's proxy records, not to the host's exit.
        assertEquals("[exit]", GameHarness.appCalls.toString());
    }

    @Test
    public void progressSoundAndColourSurviveARestart() {
        GameHarness h = GameHarness.start();
        // Saves level 3 for difficulty index 2, HARD.
        h.game.getPrefs().setLevel(3, 2);
        h.game.getPrefs().setSound(false);
        h.game.getPrefs().setAmbience(5);
        // restart keeps the preferences, so the new game's Prefs must read these values back from
        // them.
        Prefs restarted = GameHarness.restart().game.getPrefs();
        assertEquals(3, restarted.getLevel(2));
        assertFalse(restarted.isSound());
        assertEquals(5, restarted.getAmbience());
    }
}
