/*
 * Shows a four-digit combination lock on a libGDX stage: ten digit buttons, a lever that leaves
 * the screen, and a text actor that reports the outcome. The constructor loads textures, sounds
 * and atlas regions, then calls buildScene, which creates one StateImage per digit, each with its
 * own touch listener. A tap plays a click, and 0.4 s later a Timer task writes that button's digit
 * into the slot named by step and advances step; the shared inputLocked flag ignores further taps
 * while a task is pending. The code is only checked when the zero button supplies the fourth
 * digit, and a correct code or a lever tap both end in dispose followed by a switch to
 * IsledScreen.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateImage;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Implements the libGDX Screen lifecycle: show wires input, render runs every frame, and dispose
 * is called by this class itself just before it hands control to another screen.
 */
public class LockScreen implements Screen {
    /**
     * Shared game object; it supplies the text bundle, the controller with the sound toggle and
     * progress flags, the exit icon, and setActiveScreen.
     */
    private MainGame game;
    private OrthographicCamera camera;
    /**
     * Stage, camera and viewport are each built twice in the constructor; these fields end up
     * holding the second set.
     */
    private Viewport viewport;
    private Stage stage;
    /**
     * Always points at the newest text actor: every code result builds a fresh DialogText and
     * stores it here, so dispose only reaches the latest one.
     */
    private DialogText locationActor;
    private AnimatedActor background;
    /**
     * Static lock picture built from lockTexture; dispose releases both the actor and the texture.
     */
    private TouchLogImage lockActor;
    private Texture lockTexture;
    private Sound clickSound;
    private Sound lockSound;
    /**
     * Top-row buttons, for the digits 1 to 5, at y 247 with x positions 225, 288, 354, 419 and
     * 483.
     */
    private StateImage topDigit1;
    private StateImage topDigit2;
    private StateImage topDigit3;
    private StateImage topDigit4;
    private StateImage topDigit5;
    /**
     * Bottom-row buttons, for 6, 7, 8, 9 and 0, at y 129 with the same x positions as the top row,
     * so each bottom button sits under a top one.
     */
    private StateImage bottomDigit1;
    private StateImage bottomDigit2;
    private StateImage bottomDigit3;
    private StateImage bottomDigit4;
    private StateImage bottomDigit5;
    private TextureAtlas objectAtlas;
    /**
     * Regions from the zamok atlas: the plain set is keyed "1" to "0", and the pressed set is
     * keyed by the doubled name, "11" to "00"; buildScene wraps each one in another TextureRegion
     * for its StateImage.
     */
    private TextureRegion digitImage1,
            digitImage2,
            digitImage3,
            digitImage4,
            digitImage5,
            digitImage6,
            digitImage7,
            digitImage8,
            digitImage9,
            digitImage0,
            digitPressedImage1,
            digitPressedImage2,
            digitPressedImage3,
            digitPressedImage4,
            digitPressedImage5,
            digitPressedImage6,
            digitPressedImage7,
            digitPressedImage8,
            digitPressedImage9,
            digitPressedImage0;
    private Sound doorSound;

    /**
     * Digits of the attempt in progress. They keep the values of the last attempt until
     * overwritten, and only the zero button's handler compares them.
     */
    int firstDigit;
    int secondDigit;
    int thirdDigit;
    int fourthDigit;
    /**
     * Set by every tap and cleared only when the delayed task finishes, so taps made within the
     * 0.4 s window are not recorded.
     */
    boolean inputLocked;
    /**
     * Only touched in render, and only while game.touchEnabled is true.
     */
    Effects effects = new Effects();
    /**
     * Exit control built from game.exitIcon; a tap disposes this screen and opens IsledScreen.
     */
    private ScaledRegionActor lever;
    // position (1-4) of the next digit to be entered
    int step;

    /**
     * Loads every asset before calling buildScene, because the digit buttons and their listeners
     * read the regions and sounds set here.
     */
    public LockScreen(MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        // World size 854 by 480, stretched to fill the window; all actor positions in buildScene
        // use these units.
        viewport = new StretchViewport(854 , 480, camera);
        stage = new Stage(viewport);

        // Created for the "Zamok" key before the stage is rebuilt, and added to the replacement
        // stage further down.
        locationActor = new DialogText(game, game.bundle.a("Zamok"));
        locationActor.style = "location";

        // A second camera and viewport of the same size replace the first ones. The first stage is
        // handed to stage.c() before a new stage takes its place, and every actor is then added to
        // the new one.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854 , 480, camera);
        stage.c();
        stage = new Stage(viewport);

        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        lockTexture = new Texture("levels/lvl2/zamok.png");
        lockActor = new TouchLogImage(lockTexture);
        // Starting at 1 sends the first recorded digit to firstDigit.
        step = 1;

        clickSound = Gdx.audio.newSound(Gdx.files.b("sound/click.mp3"));
        // Played only when the correct code is entered.
        lockSound = Gdx.audio.newSound(Gdx.files.b("sound/lock.mp3"));
        objectAtlas = new TextureAtlas("object/zamok.pack");
        digitImage1 = new TextureRegion(objectAtlas.a("1"));
        digitImage2 = new TextureRegion(objectAtlas.a("2"));
        digitImage3 = new TextureRegion(objectAtlas.a("3"));
        digitImage4 = new TextureRegion(objectAtlas.a("4"));
        digitImage5 = new TextureRegion(objectAtlas.a("5"));
        digitImage6 = new TextureRegion(objectAtlas.a("6"));
        digitImage7 = new TextureRegion(objectAtlas.a("7"));
        digitImage8 = new TextureRegion(objectAtlas.a("8"));
        digitImage9 = new TextureRegion(objectAtlas.a("9"));
        digitImage0 = new TextureRegion(objectAtlas.a("0"));
        // Pressed-state regions, paired one to one with the plain regions above when the buttons
        // are built.
        digitPressedImage1 = new TextureRegion(objectAtlas.a("11"));
        digitPressedImage2 = new TextureRegion(objectAtlas.a("22"));
        digitPressedImage3 = new TextureRegion(objectAtlas.a("33"));
        digitPressedImage4 = new TextureRegion(objectAtlas.a("44"));
        digitPressedImage5 = new TextureRegion(objectAtlas.a("55"));
        digitPressedImage6 = new TextureRegion(objectAtlas.a("66"));
        digitPressedImage7 = new TextureRegion(objectAtlas.a("77"));
        digitPressedImage8 = new TextureRegion(objectAtlas.a("88"));
        digitPressedImage9 = new TextureRegion(objectAtlas.a("99"));
        digitPressedImage0 = new TextureRegion(objectAtlas.a("00"));

        // Played whenever a fourth digit is recorded, whether the code is right or wrong.
        doorSound = Gdx.audio.newSound(Gdx.files.b("sound/doorLock.mp3"));
        // Scene2d draws actors in the order they are added, so the digit buttons and lever that
        // buildScene adds later are drawn over these three.
        stage.addActor(lockActor);
        stage.addActor(locationActor);
        stage.addActor(background);
        // Must stay last in the constructor, since the buttons it builds need the regions, sounds
        // and locationActor set above.
        buildScene();
    }

    @Override
    public void show() {
        // Logs a fixed screen tag each time this screen becomes active.
        Gdx.app.log("Set screen - ", "kodZamokLVL4");
        Gdx.input.a(true);

        // Routes touches to the current stage; without this, none of the digit or lever listeners
        // would fire.
        Gdx.input.setInputProcessor(stage);
        // Any Throwable from hiding the banner is swallowed, so a failure there never stops the
        // screen from showing.
        try {
            game.getApp().hideBanner();
        } catch (Throwable t){};
    }

    @Override
    public void render(float dt) {
        // Clears to black with zero alpha every frame before the stage is drawn.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.a(Gdx.graphics.f());
        // Effects only run while game.touchEnabled is true, and they are given this frame's delta
        // time.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(dt);
        }
        stage.a();
        // When Steam is running, pending Steam callbacks are dispatched once per frame.
        if (SteamAPI.isSteamRunning())
            SteamAPI.runCallbacks();

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void dispose() {
        // Called from the lever listener and from the success timer, each time right before
        // setActiveScreen. The digit buttons it reaches are never null, because the constructor
        // always runs buildScene.
        lockActor.a();
        background.a();
        locationActor.a();
        lockTexture.c();

        topDigit1.a();
        topDigit2.a();
        topDigit3.a();
        topDigit4.a();
        topDigit5.a();
        bottomDigit1.a();
        bottomDigit2.a();
        bottomDigit3.a();
        bottomDigit4.a();
        bottomDigit5.a();
        objectAtlas.c();
        clickSound.c();
        doorSound.c();
        stage.c();
    }

    /**
     * These three overrides are empty; nothing happens when the framework calls them.
     */
    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void b() {

    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Builds the lever and the ten digit buttons and adds them to the stage. The ten listeners are
     * the same apart from the digit they write; only the zero button's version checks the code.
     */
    public void buildScene() {
        // Lever placed at 750, 320 in world units.
        lever = new ScaledRegionActor(game.exitIcon, 750, 320, game);
        lever.d(lever.m()/2, lever.n()/2);
        lever.f(180f);
        lever.a(Actions.a(750, 310, 9.9f, Interpolation.Q));
        // Tapping the lever leaves at once: dispose, then switch to IsledScreen. Returning false
        // tells scene2d this listener did not take the touch, so it gets no later events for it.
        lever.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setActiveScreen(new IsledScreen(game));
                return false;
            }
        });

        // Button for digit 1; its listener is the model for the nine that follow.
        topDigit1 = new StateImage(new TextureRegion(digitImage1), new TextureRegion(digitPressedImage1));
        topDigit1.a(225, 247);
        topDigit1.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Cleared on every tap, including taps ignored because of inputLocked; only an
                // accepted tap schedules it to be set again.
                topDigit1.on = false;
                // Taps that arrive while an earlier task is pending are dropped here, so at most
                // one digit is recorded per 0.4 s window.
                if (!inputLocked) {
                    // All sounds on this screen depend on the same controller toggle; when
                    // getToggleFS is false the screen stays silent.
                    if (game.controller.getToggleFS()) clickSound.a();
                    // A step of 5 means four digits have already been entered. Resetting it here
                    // starts a new attempt: after 1-3-1-0 step is 5, so the next tap resets it to
                    // 1 and its digit goes into firstDigit.
                    if (step > 4) step = 1;
                    // The digit is written 0.4 s after the tap, so step is read when the task
                    // runs, not when the finger goes down.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            topDigit1.on = true;
                            // The checks run from 4 down to 1 so each tap fills exactly one slot.
                            // With step 3, the third slot is filled and step becomes 4, and the
                            // later checks for 2 and 1 then fail. In ascending order, step 1 would
                            // climb through every check and fill all four slots with one digit.
                            if (step == 4) {
                                // A fourth digit from any button other than zero can never give
                                // the correct code, so this branch always shows the NevernKod
                                // text.
                                fourthDigit = 1;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 1;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 1;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 1;
                                step ++;
                            }
                            // Ends the lock taken by the tap, so the next tap is accepted.
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                // Runs after scheduling but long before the task, so the lock stays set until the
                // task's last statement clears it.
                inputLocked = true;
                return false;
            }
        });

        // Same handler as the digit 1 button, writing 2; only the value, the regions and x = 288
        // differ.
        topDigit2 = new StateImage(new TextureRegion(digitImage2), new TextureRegion(digitPressedImage2));
        topDigit2.a(288, 247);
        topDigit2.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                topDigit2.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            topDigit2.on = true;
                            if (step == 4) {
                                fourthDigit = 2;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 2;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 2;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 2;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Same handler, writing 3, at x = 354.
        topDigit3 = new StateImage(new TextureRegion(digitImage3), new TextureRegion(digitPressedImage3));
        topDigit3.a(354, 247);
        topDigit3.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                topDigit3.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            topDigit3.on = true;
                            if (step == 4) {
                                fourthDigit = 3;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 3;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 3;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 3;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Same handler, writing 4, at x = 419.
        topDigit4 = new StateImage(new TextureRegion(digitImage4), new TextureRegion(digitPressedImage4));
        topDigit4.a(419, 247);
        topDigit4.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                topDigit4.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            topDigit4.on = true;
                            if (step == 4) {
                                fourthDigit = 4;
                                step ++;
                                locationActor.a();
                                    if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 4;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 4;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 4;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Same handler, writing 5, at x = 483, the last button in the top row.
        topDigit5 = new StateImage(new TextureRegion(digitImage5), new TextureRegion(digitPressedImage5));
        topDigit5.a(483, 247);
        topDigit5.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                topDigit5.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            topDigit5.on = true;
                            if (step == 4) {
                                fourthDigit = 5;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 5;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 5;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 5;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // The bottom row starts here: same handler, writing 6, placed under the digit 1 button at
        // y = 129.
        bottomDigit1 = new StateImage(new TextureRegion(digitImage6), new TextureRegion(digitPressedImage6));
        bottomDigit1.a(225, 129);
        bottomDigit1.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bottomDigit1.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomDigit1.on = true;
                            if (step == 4) {
                                fourthDigit = 6;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 6;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 6;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 6;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Same handler, writing 7, at x = 288.
        bottomDigit2 = new StateImage(new TextureRegion(digitImage7), new TextureRegion(digitPressedImage7));
        bottomDigit2.a(288, 129);
        bottomDigit2.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bottomDigit2.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomDigit2.on = true;
                            if (step == 4) {
                                fourthDigit = 7;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 7;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 7;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 7;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Same handler, writing 8, at x = 354.
        bottomDigit3 = new StateImage(new TextureRegion(digitImage8), new TextureRegion(digitPressedImage8));
        bottomDigit3.a(354, 129);
        bottomDigit3.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bottomDigit3.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomDigit3.on = true;
                            if (step == 4) {
                                fourthDigit = 8;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 8;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 8;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 8;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Same handler, writing 9, at x = 419.
        bottomDigit4 = new StateImage(new TextureRegion(digitImage9), new TextureRegion(digitPressedImage9));
        bottomDigit4.a(419, 129);
        bottomDigit4.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bottomDigit4.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomDigit4.on = true;
                            if (step == 4) {
                                fourthDigit = 9;
                                step ++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) doorSound.a();
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.addActor( locationActor);
                            }
                            if (step == 3) {
                                thirdDigit = 9;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 9;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 9;
                                step ++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // Button for 0, at x = 483. Unlike the other nine, it checks the stored digits when it
        // supplies the fourth one.
        bottomDigit5 = new StateImage(new TextureRegion(digitImage0), new TextureRegion(digitPressedImage0));
        bottomDigit5.a(483, 129);
        bottomDigit5.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bottomDigit5.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step > 4) step = 1;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomDigit5.on = true;
                            // Only a zero entered at step 4 reaches the check; firstDigit to
                            // thirdDigit still hold the values from the three earlier taps.
                            if (step == 4) {
                                fourthDigit = 0;
                                step ++;
                                // the lock opens on the code 1-3-1-0
                                if (firstDigit == 1 && secondDigit == 3 && thirdDigit == 1 && fourthDigit == 0) {
                                    // A correct code triggers the lever's method, plays lockSound
                                    // at full volume and the door sound, then replaces the text
                                    // with the one for the "cart" key.
                                    lever.a();
                                    if (game.controller.getToggleFS()) lockSound.a(1f);
                                    locationActor.a();
                                    if (game.controller.getToggleFS()) doorSound.a();
                                    locationActor = new DialogText(game, game.bundle.a("cart"));
                                    locationActor.style = "location";
                                    stage.addActor( locationActor);
                                    // Stores progress in the controller: setFlagCi is set to true
                                    // and setFlagCp to false, before the screen changes.
                                    game.controller.setFlagCi(true);
                                    game.controller.setFlagCp(false);
                                    // Waits 5 s so the message can be read before disposing and
                                    // switching to IsledScreen. Buttons still take taps during
                                    // this wait, since inputLocked is cleared when this task ends.
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            dispose();
                                            game.setActiveScreen(new IsledScreen(game));
                                        }
                                    }, 5f);
                                } else {
                                    // A wrong code gives the same NevernKod message as the other
                                    // nine buttons do at step 4.
                                    locationActor.a();
                                    if (game.controller.getToggleFS()) doorSound.a();
                                    locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                    locationActor.style = "location";
                                    stage.addActor( locationActor);
                                }
                            }
                            if (step == 3) {
                                thirdDigit = 0;
                                step ++;
                            }
                            if (step == 2) {
                                secondDigit = 0;
                                step ++;
                            }
                            if (step == 1) {
                                firstDigit = 0;
                                step ++;
                            }
                            // Runs on both outcomes, so input is open again as soon as the result
                            // is shown.
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });

        // The digits go on in row order and the lever last, so the lever is drawn above everything
        // else on the stage.
        stage.addActor(topDigit1);
        stage.addActor(topDigit2);
        stage.addActor(topDigit3);
        stage.addActor(topDigit4);
        stage.addActor(topDigit5);
        stage.addActor(bottomDigit1);
        stage.addActor(bottomDigit2);
        stage.addActor(bottomDigit3);
        stage.addActor(bottomDigit4);
        stage.addActor(bottomDigit5);
        stage.addActor(lever);
    }
}
