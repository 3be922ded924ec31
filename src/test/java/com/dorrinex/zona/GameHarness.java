package com.dorrinex.zona;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.screens2.DarkScreen;
import com.dorrinex.zona.widgets.StateImage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts AndroidLauncher under Robolectric as the device would, then drives the game
 * with taps and drags on the game's view and lets the game loop run on the main looper.
 */
public class GameHarness {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final MainGame game;
    public final View view;

    public GameHarness() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        game = activity.game;
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        run(0.1f);
    }

    /** Starts the game with the chapters up to lvl unlocked (the "lvl" preference the hub reads). */
    public static GameHarness startAtChapter(int lvl) {
        RuntimeEnvironment.getApplication().getSharedPreferences("zona", 0).edit().putInt("lvl", lvl).commit();
        return new GameHarness();
    }

    /** Lets the game loop (and its timers) run for the given seconds of game time. */
    public void run(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public Screen screen() {
        return game.getScreen();
    }

    /** A field of the current screen (or of any object), by name, searched up the class chain. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass().getName());
    }

    public <T> T field(String name) {
        return field(screen(), name);
    }

    /** Taps a world point (854x480, y up) on the game's view, then lets the game run a moment. */
    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        float[] p = toView(x, y);
        send(t, MotionEvent.ACTION_DOWN, p);
        send(t, MotionEvent.ACTION_UP, p);
        run(0.6f);
    }

    /** Taps the middle of an actor held in a field of the current screen. */
    public void tap(String actorField) {
        tap((Actor) field(actorField));
    }

    public void tap(Actor actor) {
        Vector2 c = center(actor);
        tap(c.x, c.y);
    }

    /** Drags from one world point to another in small steps. */
    public void drag(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        send(t, MotionEvent.ACTION_DOWN, toView(x1, y1));
        for (int i = 1; i <= 10; i++) {
            send(t, MotionEvent.ACTION_MOVE, toView(x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10));
        }
        send(t, MotionEvent.ACTION_UP, toView(x2, y2));
        run(0.6f);
    }

    public void drag(Actor actor, float x2, float y2) {
        Vector2 c = center(actor);
        drag(c.x, c.y, x2, y2);
    }

    public static Vector2 center(Actor actor) {
        return actor.c(new Vector2().set(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    /** From the hub into chapter 1: skips the story and waits out the dark, up to the bunker. */
    public void toChapterOneBunker() {
        tap("level1Button");
        for (int i = 0; i < 10 && !(screen() instanceof DarkScreen); i++) tap("skipButton");
        run(16);
    }

    /** The cause the death screen shows, or null when the current screen is not the death screen. */
    public String death() {
        return screen() instanceof PodvalScreen ? field("deathType") : null;
    }

    /** The top-level actors of a type on the current screen's stage, in the order added. */
    public <T> List<T> actors(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Actor a : GameHarness.<List<Actor>>field(((Stage) field("stage")).getRoot(), "children")) {
            if (type.isInstance(a)) out.add(type.cast(a));
        }
        return out;
    }

    /** The files of the sounds the game loads from now on and has not disposed yet. */
    public static List<String> liveSounds() {
        List<String> live = new ArrayList<>();
        Audio audio = Gdx.audio;
        Gdx.audio = new Audio() {
            @Override
            public Sound newSound(FileHandle file) {
                Sound sound = audio.newSound(file);
                live.add(file.path());
                return new Sound() {
                    public long play() { return sound.play(); }
                    public long play(float volume) { return sound.play(volume); }
                    public long loop() { return sound.loop(); }
                    public void stop() { sound.stop(); }
                    public void dispose() { live.remove(file.path()); sound.dispose(); }
                };
            }

            @Override
            public Music newMusic(FileHandle file) {
                return audio.newMusic(file);
            }
        };
        return live;
    }

    /** Types digits on the current ten-key lock (screens3.LockScreen and its subclasses: keys 1-9, 0). */
    public void keypad(int... digits) {
        List<StateImage> keys = actors(StateImage.class);
        for (int d : digits) tap(keys.get((d + 9) % 10));
    }

    /** Sets a code terminal's digits: "up" tapped as often as each digit, then "next" to the next slot. */
    public void dial(String up, String next, int... digits) {
        for (int d : digits) {
            for (int k = 0; k < d; k++) tap(up);
            tap(next);
        }
    }

    private float[] toView(float x, float y) {
        return new float[] {x * view.getWidth() / 854f, view.getHeight() - y * view.getHeight() / 480f};
    }

    private void send(long downTime, int action, float[] p) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p[0], p[1], 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
