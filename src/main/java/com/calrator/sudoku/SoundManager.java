/*
 * Loads one libGDX Sound for each SoundEffect when constructed and plays them on request, subject
 * to the sound setting. The list is filled in values() order, so index i holds the sound whose
 * constant has ordinal i. The owner releases the sounds through getSounds().
 */
package com.calrator.sudoku;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

public final class SoundManager {
    public final List<Sound> getSounds() {
        return sounds;
    }

    private List<Sound> sounds;
    private Prefs prefs;

    public SoundManager(Prefs prefs) {
        this.prefs = prefs;
        sounds=new ArrayList<>();
        for( SoundEffect soundEffect : SoundEffect.values() ) {
            Sound sound=Gdx.audio.newSound(Gdx.files.internal(soundEffect.getPath() + getExtension()));
            sounds.add(sound);
        }
    }

    /**
     * Prefs is checked on each call, so turning sound off takes effect at once, with nothing
     * reloaded.
     */
    public final void play(SoundEffect effect) {
        if(prefs.isSound()){
            sounds.get(effect.ordinal()).play();
        }
    }

    private String getExtension() {
        // Every platform loads the WAV files.
        return ".wav";
    }
}
