package com.calrator.sudoku;

import com.badlogic.gdx.b.b_2;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.i;
import com.calrator.sudoku.CategoryScreen;
import com.calrator.sudoku.GameModes;
import com.calrator.sudoku.GameScreen;
import com.calrator.sudoku.LevelScreen;
import com.calrator.sudoku.SettingsScreen;

/**
 * Root game object. It holds the shared assets, preferences, sounds and every screen, and sends
 * exit requests to PlatformServices.
 */
public final class SudokuGame extends f_2 {
    private PlatformServices platformServices;
    public SudokuGame(PlatformServices platformServices) {
        super();
        this.platformServices = platformServices;
    }

    @Override
    public void a() {
        // Prefs must exist before SoundManager, which reads it on every play to decide whether
        // anything sounds.
        assets=new Assets();
        prefs=new Prefs();
        soundManager=new SoundManager(prefs);
        // Only the home screen gets false as its second argument. Every other screen gets true.
        homeScreen=new GameModes(this,false);
        settingsScreen=new SettingsScreen(this,true);
        gameScreen=new GameScreen(this,true);
        levelScreen=new LevelScreen(this,true);
        modeScreen = new CategoryScreen(this, true);
        // All screens are built first, so the home screen passed here can reach the others through
        // this game.
        a(homeScreen);
        i input= g.d;
        input.a(true);
    }

    @Override
    public void e() {
        Assets assets=this.assets;
        assets.dispose();
        SoundManager soundManager=this.soundManager;
        // The sounds belong to SoundManager, not Assets, so each one is released separately from
        // its list.
        for( b_2 sound : soundManager.getSounds ( ) ) sound.c();
    }

    public final GameScreen getGameScreen() {
        return gameScreen;
    }

    public GameScreen gameScreen;

    public final LevelScreen getLevelScreen() {
        return levelScreen;
    }

    public LevelScreen levelScreen;

    public final CategoryScreen getModeScreen() {
        return modeScreen;
    }

    public CategoryScreen modeScreen;

    public final GameModes getHomeScreen() {
        return homeScreen;
    }

    public GameModes homeScreen;

    public final SettingsScreen getSettingsScreen() {
        return settingsScreen;
    }

    public SettingsScreen settingsScreen;

    public final Assets getAssets() {
        return assets;
    }

    public Assets assets;

    public final SoundManager getSoundManager() {
        return soundManager;
    }

    public SoundManager soundManager;

    public final Prefs getPrefs() {
        return prefs;
    }

    public Prefs prefs;

    /**
     * exitApp goes through PlatformServices, while exitGame calls the framework directly.
     */
    public final void exitApp() {
        platformServices.exit();
    }

    public final void exitGame() {
        g.a.d();
    }

    public final PlatformServices getPlatformServices() {
        return platformServices;
    }

}
