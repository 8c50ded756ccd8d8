/*
 * Runs SudokuGame headless and drives it as a player would. start and restart boot the libGDX
 * globals once, then create the game with the harness as its host, size it and draw one frame.
 * After that, tap, key and settle feed input to the current screen's stage and render again, and
 * button, labels and all search that stage's actor tree. appCalls and the globals are shared by
 * every harness, while calls belongs to one.
 */
package com.calrator.sudoku;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.calrator.sudoku.screens.BaseScreen;
import com.calrator.sudoku.screens.BoardView;
import com.calrator.sudoku.screens.Selection;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test helper: SudokuGame on libGDX's headless backend. There is no GPU here, so GL is a stand-in
 * that hands out ids and reports every shader compiled and linked; the screen is the game's
 * 480 x 875; Gdx.app records exit(); the host's PlatformServices records its calls.
 */
public class GameHarness implements PlatformServices {
    /**
     * Shared by all harnesses. restart empties it, and the Gdx.app proxy adds "exit" each time the
     * game calls exit().
     */
    static final List<String> appCalls = new ArrayList<>();
    public final List<String> calls = new ArrayList<>();
    public final SudokuGame game = new SudokuGame(this);

    /** A new game on fresh preferences. */
    public static GameHarness start() {
        boot();
        Preferences preferences = Gdx.app.getPreferences("com.calrator.sudoku");
        // Clearing and flushing the saved preferences keeps progress, sound and colour from an
        // earlier test out of this one.
        preferences.clear();
        preferences.flush();
        Selection.level = 0;
        Selection.difficulty = BoardView.EASY;
        return restart();
    }

    /** A new game on the preferences as they are, as after a restart of the app. */
    public static GameHarness restart() {
        appCalls.clear();
        GameHarness harness = new GameHarness();
        harness.game.create();
        harness.game.resize(480, 875);
        harness.game.render();
        return harness;
    }

    private static void boot() {
        // The Gdx globals are set once per JVM, and later calls keep them, so every harness shares
        // one application, graphics and GL.
        if (Gdx.app != null) return;
        Application real = new HeadlessApplication(new ApplicationAdapter() {});
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[]{Application.class},
                (proxy, method, args) -> {
                    // exit is recorded and never reaches the headless application; every other
                    // call is passed on to it.
                    if (method.getName().equals("exit")) return appCalls.add("exit") ? null : null;
                    return method.invoke(real, args);
                });
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 480; }
            @Override public int getHeight() { return 875; }
        };
        // Ids start at 1, so every created shader, program, buffer and texture gets a distinct
        // non-zero name.
        AtomicInteger ids = new AtomicInteger(1);
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glCreateShader": case "glCreateProgram": case "glGenBuffer": case "glGenTexture":
                            return ids.getAndIncrement();
                        case "glGetShaderiv": case "glGetProgramiv":
                            // args[1] is the queried parameter and args[2] the buffer to answer
                            // in: compile and link status read 1, and any other query reads 0.
                            int name = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        default:
                            // Every other call gets its return type's zero: 0, false or 0f, and
                            // null for void or object returns such as info logs.
                            Class<?> type = method.getReturnType();
                            return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false
                                    : type == float.class ? (Object) 0f : null;
                    }
                });
    }

    /** Swaps the loaded sounds for ones that record what plays. */
    public List<String> recordSounds() {
        // Each effect name comes from SoundEffect.values()[i], so the manager's list must hold one
        // sound per effect in declaration order and must accept set.
        List<String> played = new ArrayList<>();
        List<Sound> sounds = game.getSoundManager().getSounds();
        for (int i = 0; i < sounds.size(); i++) {
            String effect = SoundEffect.values()[i].name();
            sounds.set(i, (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("play")) played.add(effect);
                        return method.getReturnType() == long.class ? (Object) 0L : null;
                    }));
        }
        return played;
    }

    public BaseScreen screen() {
        return (BaseScreen) game.getScreen();
    }

    /** A player's tap on the centre of the actor, then a frame. */
    public void tap(Actor actor) {
        // touchDown takes screen coordinates, so the actor's centre goes from local to stage to
        // screen coordinates; the int casts drop any fraction.
        Vector2 point = actor.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        // Down then up at one point, with pointer 0 and button 0, so click listeners see a full
        // click.
        actor.getStage().touchDown((int) point.x, (int) point.y, 0, 0);
        actor.getStage().touchUp((int) point.x, (int) point.y, 0, 0);
        game.render();
    }

    public void tap(String text) {
        tap(button(text));
    }

    public void key(int keycode) {
        screen().getStage().keyDown(keycode);
        game.render();
    }

    /** Lets queued actions (delays, fades, each step of a sequence on its own act) run out, then draws a frame. */
    public void settle() {
        // Four one-second acts: a sequence moves one step per act, so up to four steps of at most
        // a second each finish. Longer chains are still running when this returns.
        for (int i = 0; i < 4; i++) screen().getStage().act(1f);
        game.render();
    }

    public TextButton button(String text) {
        // Visibility is not checked, so a hidden button is found too. When texts are equal, the
        // first in depth-first order wins.
        for (TextButton button : all(TextButton.class)) {
            if (button.getText().toString().equals(text)) return button;
        }
        throw new AssertionError("no button " + text + " on " + screen());
    }

    public List<String> labels() {
        List<String> texts = new ArrayList<>();
        // Labels inside buttons count too, since collect walks into every Group, so a button's
        // text also appears here.
        for (Label label : all(Label.class)) texts.add(label.getText().toString());
        return texts;
    }

    public <T extends Actor> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(screen().getStage().getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group) collect((Group) child, type, found);
        }
    }

    /**
     * Entries read as in "start MEDIUM 1 6": the difficulty's name, the 0-based level, then the
     * global index.
     */
    @Override public void onLevelStart(BoardView difficulty, int level, int globalIndex) { calls.add("start " + difficulty + " " + level + " " + globalIndex); }
    @Override public void setAdVisibility(boolean showBanner, boolean showInterstitial) { calls.add("ads " + showBanner + " " + showInterstitial); }
    @Override public void onLevelEnd(BoardView difficulty, int level, int globalIndex) { calls.add("end " + difficulty + " " + level + " " + globalIndex); }
    @Override public void showMoreGames() { calls.add("showMoreGames"); }
    @Override public void share() { calls.add("share"); }
    @Override public void exit() { calls.add("exit"); }
}
