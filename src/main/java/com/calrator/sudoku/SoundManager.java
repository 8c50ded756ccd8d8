package com.calrator.sudoku;

import com.badlogic.gdx.a_2;
import com.badlogic.gdx.b.b_2;
import com.badlogic.gdx.g;

import java.util.ArrayList;
import java.util.List;

public final class SoundManager {
    public final List<b_2> getSounds() {
        return sounds;
    }

    /**
     * Slot i holds the sound for SoundEffect ordinal i, because the list is filled in enum order.
     */
    private List<b_2> sounds;
    private Prefs prefs;

    public SoundManager(Prefs prefs) {
        this.prefs = prefs;
        sounds=new ArrayList<>();
        for( SoundEffect soundEffect : SoundEffect.values() ) {
            b_2 sound=g.c.a(g.e.b(soundEffect.getPath() + getExtension()));
            sounds.add(sound);
        }
    }

    /**
     * The sound flag is read on every call, so toggling it applies at once. When it is off,
     * nothing plays.
     */
    public final void play(SoundEffect mySound) {
        if(prefs.isSound()){
            (sounds.get(mySound.ordinal())).a();
        }
    }

    private String getExtension() {
        a_2 app=g.a ;
        a_2.a_3 type=app.c();
        if(type!=null){
            switch(type){
                default:
                    break;
            }
        }
        // Every platform loads the WAV files.
        return ".wav";
    }
}
