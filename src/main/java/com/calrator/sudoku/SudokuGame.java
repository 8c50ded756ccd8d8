/*
 * The top-level libGDX Game. create() builds the shared services and every screen, then shows the
 * menu. Screens receive this object and reach assets, prefs, sounds and each other through its
 * getters, so create() must finish before any of them is used. The build order matters: Assets
 * comes first, then Prefs, then SoundManager, which needs Prefs, and only then the screens that
 * use all three. dispose() releases the assets and every loaded sound.
 */
package com.calrator.sudoku;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.calrator.sudoku.screens.CategoryScreen;
import com.calrator.sudoku.screens.MenuScreen;
import com.calrator.sudoku.screens.GameScreen;
import com.calrator.sudoku.screens.LevelScreen;
import com.calrator.sudoku.screens.SettingsScreen;

public final class SudokuGame extends Game {
    private PlatformServices platformServices;
    public SudokuGame(PlatformServices platformServices) {
        super();
        // Kept for rateApp() and for screens that fetch it through getPlatformServices() to report
        // level events or change ad visibility.
        this.platformServices = platformServices;
    }

    @Override
    public void create() {
        assets=new Assets();
        prefs=new Prefs();
        soundManager=new SoundManager(prefs);
        homeScreen=new MenuScreen(this,false);
        settingsScreen=new SettingsScreen(this,true);
        gameScreen=new GameScreen(this,true);
        levelScreen=new LevelScreen(this,true);
        modeScreen = new CategoryScreen(this, true);
        // The menu is the only screen shown at startup. The others are built now so switching
        // between them later needs no construction.
        setScreen(homeScreen);
        // Android's back key then goes to the screens' input handling and does not close the app.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void dispose() {
        assets.dispose();
        for( Sound sound : soundManager.getSounds ( ) ) sound.dispose();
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

    public final MenuScreen getHomeScreen() {
        return homeScreen;
    }

    public MenuScreen homeScreen;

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
     * rateApp goes through PlatformServices.exit(), which opens the store's rating page, while
     * exitGame calls the framework directly.
     */
    public final void rateApp() {
        platformServices.exit();
    }

    public final void exitGame() {
        Gdx.app.exit();
    }

    public final PlatformServices getPlatformServices() {
        return platformServices;
    }

}
