/*
 * Stores game settings and per-category level progress in the libGDX Preferences store, and keeps
 * a copy in fields that the getters read. The constructor reads each key with a default and sends
 * most of them through their setters, so loading also writes the values back and flushes. Level
 * entries are read straight into the list, with no flush. Gdx.app must exist before construction,
 * because the field initializer calls it.
 */
package com.calrator.sudoku;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Arrays;
import java.util.List;

/**
 * Each setter writes its key, calls flush() on the store, then caches the value in a field.
 */
public final class Prefs {
    private Preferences preferences=Gdx.app.getPreferences("com.calrator.sudoku");

    public final void setLanguage(int language) {
        preferences.putInteger("lang",language);
        preferences.flush();
        this.language=language;
    }

    private int language;

    /**
     * The list is updated before the store is written, so a category outside 0..3 throws
     * IndexOutOfBoundsException and nothing is saved.
     */
    public final void setLevel(int level,int category) {
        levels.set(category,level);
        preferences.putInteger("level"+category,level);
        preferences.flush();
    }

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove would throw. Categories
     * are therefore 0..3, stored under the keys level0 to level3.
     */
    private List<Integer> levels=Arrays.asList(0,0,0,0);

    public final void setSound(boolean sound) {
        preferences.putBoolean("sound",sound);
        preferences.flush();
        this.sound=sound;
    }

    public final boolean isSound() {
        return sound;
    }

    private boolean sound=true;

    public final int getAmbience() {
        return ambience;
    }

    public final void setTheme(int theme) {
        preferences.putInteger("theme",theme);
        preferences.flush();
        this.theme=theme;
    }

    private int theme=1;
    private boolean timer;

    public final void setTimer(boolean timer) {
        preferences.putBoolean("timer",timer);
        preferences.flush();
        this.timer=timer;
    }

    private int ambience;

    public final void setAmbience(int ambience) {
        preferences.putInteger("ambience",ambience);
        preferences.flush();
        this.ambience=ambience;
    }

    private int highScore;

    public final void setHighScore(int highScore) {
        preferences.putInteger("highScore",highScore);
        preferences.flush();
        this.highScore=highScore;
    }

    public Prefs() {
        setLanguage(preferences.getInteger("lang",0));
        setSound(preferences.getBoolean("sound",true));
        setTimer(preferences.getBoolean("timer",false));
        setTheme(preferences.getInteger("theme",0));
        setAmbience(preferences.getInteger("ambience",0));
        // The loop bound comes from the list, so exactly the four keys level0 to level3 are read.
        int size=levels.size();
        for(int i=0;i < size; i++)levels.set(i,preferences.getInteger("level"+i,0));
        setHighScore(preferences.getInteger("highScore",0));
    }

    public final int getLevel(int category) {
        return levels.get(category);
    }
}
