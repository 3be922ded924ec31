/*
 * Shows a keypad of ten StateImage keys from the zamok atlas, plus a lever that leaves to back().
 * Each press is debounced: the touch sets busy and dims the key, and after 0.4 s the key is
 * restored and its digit goes to press, which fills entered in order. After every fourth digit the
 * entry is compared with code(). A match keeps busy set, removes the lever, shows the message key
 * from opened() and leaves after 5 s; a mismatch shows "NevernKod" and a new round of four begins.
 */
package com.dorrinex.zona.screens3;

import java.util.Arrays;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateImage;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Code lock of the suit locker behind SanitarnayaScreen: ten keys as in screens2/LockPuzzleScreen,
 * each press takes the next of four digits. The code is the one LocationScreen's "OtchKor" report
 * shows. The other keypad locks (finale.LockScreen, Level6Screen, CastleLockScreen) extend this one
 * and override code(), opened() and back().
 */
public class LockScreen implements Screen {
    /**
     * These are the x positions of the five key columns; key i uses column i % 5.
     */
    private static final float[] KEY_X = {225, 288, 354, 419, 483};
    protected MainGame game;
    Effects effects = new Effects();
    private Stage stage;
    private TouchLogImage backdrop;
    private DialogText label;
    private ScaledRegionActor lever;
    private TextureAtlas zamokAtlas;
    private Sound clickSound, lockSound, doorLockSound;
    /**
     * This holds the digits of the current round, and step is the slot for the next one, always 0
     * to 3.
     */
    private final int[] entered = new int[4];
    private int step;
    // true while a press waits for its 0.4 s delay, and for good once the lock is open
    private boolean busy;

    public LockScreen(MainGame game) {
        this.game = game;
        stage = new Stage(new StretchViewport(854, 480, new OrthographicCamera()));
        zamokAtlas = new TextureAtlas("object/zamok.pack");
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.mp3"));
        lockSound = Gdx.audio.newSound(Gdx.files.internal("sound/lock.mp3"));
        doorLockSound = Gdx.audio.newSound(Gdx.files.internal("sound/doorLock.mp3"));
        backdrop = new TouchLogImage(new Texture("levels/lvl2/zamok.png"));
        stage.addActor(backdrop);
        showText("Zamok");
        stage.addActor(new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f));
        // Keys 1-5 on the top row, 6-9 and 0 below; region "1" is up, "11" pressed.
        for (int i = 0; i < 10; i++) {
            // For i 0 to 8 this gives 1 to 9, and for i = 9 it gives 10 % 10 = 0, so the last key
            // is zero.
            final int digit = (i + 1) % 10;
            final StateImage key = new StateImage(zamokAtlas.a("" + digit), zamokAtlas.a("" + digit + digit));
            // For example, i = 7 (digit 8) goes to KEY_X[2] = 354 on the lower row at y 129.
            key.setPosition(KEY_X[i % 5], i < 5 ? 247 : 129);
            key.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // While busy is set, every key ignores touches, so only one press is pending
                    // at a time and none are taken once the lock is open.
                    if (busy) return false;
                    busy = true;
                    key.on = false;
                    if (game.controller.getToggleFS()) clickSound.play();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            key.on = true;
                            // busy is cleared before press runs; press sets it again on a match,
                            // and reversing the two lines would re-enable the keys after opening.
                            busy = false;
                            press(digit);
                        }
                    }, 0.4f);
                    return false;
                }
            });
            stage.addActor(key);
        }
        lever = new ScaledRegionActor(game.exitIcon, 750, 320, game);
        lever.d(lever.getWidth() / 2, lever.getHeight() / 2);
        lever.f(180);
        // The lever drifts from y 320 to 310 over 9.9 seconds.
        lever.addAction(Actions.moveTo(750, 310, 9.9f, Interpolation.Q));
        lever.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The lever leaves at any point, even mid-entry; digits typed so far stay only in
                // this instance, which is disposed.
                leave();
                return false;
            }
        });
        stage.addActor(lever);
    }

    /** The four digits that open the lock. */
    protected int[] code() {
        // The code is read from the controller's counts each time a round is checked, so it
        // reflects their values at that moment.
        return new int[] {game.controller.getCountAw(), game.controller.getCountAx(),
                game.controller.getCountAy(), game.controller.getCountAz()};
    }

    /** Records what the open lock gives; returns the bundle key of the message. */
    protected String opened() {
        game.controller.setToggleLowU(false);
        return "Kostum";
    }

    /** The room the lock belongs to. */
    protected Screen back() {
        return new SanitarnayaScreen(game);
    }

    private void press(int digit) {
        entered[step] = digit;
        // Entering 3, 9, 7, 5 moves step to 1, 2, 3, then back to 0, so the comparison runs only
        // on the fourth press. A wrong round is never cleared; the next four presses overwrite
        // every slot.
        step = (step + 1) % 4;
        if (step > 0) return;
        // Arrays.equals needs the same length and each element equal in order, so code() must give
        // four digits from 0 to 9 to be reachable.
        if (Arrays.equals(entered, code())) {
            // busy stays set for good, so the keys stay dead during the message and until the
            // screen leaves.
            busy = true;
            lever.remove();
            if (game.controller.getToggleFS()) {
                lockSound.play();
                doorLockSound.play();
            }
            showText(opened());
            // The 5 s delay leaves time to read the message; the lever was already removed, so
            // leave cannot also run from a tap.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    leave();
                }
            }, 5);
        } else {
            if (game.controller.getToggleFS()) doorLockSound.play();
            showText("NevernKod");
        }
    }

    private void showText(String key) {
        // Only one label is shown at a time; the previous one is removed first.
        if (label != null) label.remove();
        label = new DialogText(game, game.bundle.a(key));
        label.style = "location";
        stage.addActor(label);
    }

    private void leave() {
        // Disposing happens before back() builds the next screen, so the atlas and sounds are
        // freed first.
        dispose();
        game.setActiveScreen(back());
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", getClass().getSimpleName());
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        try {
            // Any Throwable from hiding the banner is swallowed, so showing the lock never fails
            // on it.
            MainGame.getApp().hideBanner();
        } catch (Throwable ignored) {}
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        if (game.touchEnabled) {
            stage.getBatch().setShader(effects);
            effects.update(delta);
        }
        stage.draw();
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    @Override
    public void dispose() {
        stage.dispose();
        backdrop.remove();
        // The atlas and the three sounds belong to this screen and are released along with the
        // stage.
        zamokAtlas.c();
        clickSound.dispose();
        lockSound.dispose();
        doorLockSound.dispose();
    }
}
