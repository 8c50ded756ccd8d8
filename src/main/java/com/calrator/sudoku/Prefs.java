package com.calrator.sudoku;

import com.badlogic.gdx.g;
import com.badlogic.gdx.n;

import java.util.Arrays;
import java.util.List;

/**
 * Each setter writes its key, calls a() on the store, then caches the value in a field.
 */
public final class Prefs {
    private n preferences=g.a.a("com.calrator.sudoku");

    public final void setLanguage(int language) {
        preferences.a("lang",language);
        preferences.a();
        this.language=language;
    }

    private int language;

    public final void setLevel(int level,int category) {
        levels.set(category,level);
        preferences.a("level"+category,level);
        preferences.a();
    }

    /**
     * Fixed four slots, one per category. A category outside 0..3 throws in setLevel and getLevel.
     */
    private List<Integer> levels=Arrays.asList(0,0,0,0);

    public final void setSound(boolean sound) {
        preferences.a("sound",sound);
        preferences.a();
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
        preferences.a("theme",theme);
        preferences.a();
        this.theme=theme;
    }

    /**
     * The constructor reloads theme with default 0, so a fresh install ends at 0, not 1.
     */
    private int theme=1;
    private boolean timer;

    public final void setTimer(boolean timer) {
        preferences.a("timer",timer);
        preferences.a();
        this.timer=timer;
    }

    private int ambience;

    public final void setAmbience(int ambience) {
        preferences.a("ambience",ambience);
        preferences.a();
        this.ambience=ambience;
    }

    private int highScore;

    public final void setHighScore(int highScore) {
        preferences.a("highScore",highScore);
        preferences.a();
        this.highScore=highScore;
    }

    /**
     * Most keys load through their setters, so each stored value is written back once at startup.
     */
    public Prefs() {
        setLanguage(preferences.b("lang",0));
        setSound(preferences.b("sound",true));
        setTimer(preferences.b("timer",false));
        setTheme(preferences.b("theme",0));
        setAmbience(preferences.b("ambience",0));
        int size=levels.size();
        // Levels bypass setLevel, so keys level0 to level3 are read but not rewritten here.
        for(int i=0;i < size; i++)levels.set(i,preferences.b("level"+i,0));
        setHighScore(preferences.b("highScore",0));
    }

    public final int getLevel(int category) {
        return levels.get(category);
    }
}
