/*
 * Runs a four-digit combination lock in which ten key actors each feed one digit into code1 to
 * code4, and a lever actor leaves for StroikaScreen. A key press plays a click, sets inputLocked
 * and gives Timer.b a task with a 0.4 s delay. That task writes the key's digit into the slot that
 * step points at, advances step and clears inputLocked. Once the fourth slot is filled, the
 * NevernKod message replaces locationActor. The exception is key 4 completing the sequence 6, 1,
 * 9, 4: its task then shows the vzakomul message, sets two controller flags and switches to
 * StroikaScreen after a further 4 s. Shared state is step, the four code fields, inputLocked and
 * locationActor, and buildLevel must have run before e(), which calls methods on all ten key
 * cells.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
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
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateImage;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ZamokScreen implements Screen {
    /**
     * True from an accepted key press until that press's timer task runs; while it is true,
     * presses on any key skip the click sound and schedule no digit task.
     */
    boolean inputLocked;
    /**
     * Passed to stage.h() and advanced with the dt argument in a(float), but only while
     * game.touchEnabled is true; otherwise it is left untouched between frames.
     */
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Current message actor. It starts with the Zamok text, and key tasks swap it for NevernKod or
     * vzakomul; each swap calls a() on the old actor, then builds a new DialogText with style
     * location and passes it to stage.b.
     */
    private DialogText locationActor;
    private AnimatedActor backgroundAtlas;
    private Texture levelTexture;
    private TouchLogImage levelBackdrop;
    private Sound clickSound;
    private Sound lockSound;
    private Sound doorLockSound;
    private TextureAtlas objectAtlas;
    /**
     * Each digit has a pair of regions from object/zamok.pack: the single-character name (1 to 9,
     * 0) and the doubled name (11 to 99, 00). buildLevel gives each key cell new regions made from
     * both.
     */
    private TextureRegion region1, region2, region3, region4, region5, region6, region7, region8, region9, region0;
    private TextureRegion region11, region22, region33, region44, region55, region66, region77, region88, region99, region00;
    /**
     * Index of the next code slot: 1 to 4 while entering, and 5 after the fourth digit. A press
     * made at 5 resets it to 1 before its task runs, so that press becomes the first digit of a
     * new entry.
     */
    int step;
    /**
     * Entered digits, 0 to 9. They are not cleared when an entry restarts; each one is only
     * overwritten when step reaches its slot again.
     */
    int code1, code2, code3, code4;
    /**
     * Exit control built from game.exitIcon; its listener switches to StroikaScreen regardless of
     * step or inputLocked.
     */
    private ScaledRegionActor lever;
    /**
     * keyCell1 to keyCell9 store digits 1 to 9, and keyCell10 stores 0.
     */
    private StateImage keyCell1;
    private StateImage keyCell2;
    private StateImage keyCell3;
    private StateImage keyCell4;
    private StateImage keyCell5;
    private StateImage keyCell6;
    private StateImage keyCell7;
    private StateImage keyCell8;
    private StateImage keyCell9;
    private StateImage keyCell10;

    /**
     * Builds two camera, viewport and stage sets at 854 by 480. locationActor is created between
     * them, stage.c() is called on the first stage, and every actor from here and from buildLevel
     * is given to the second stage. step starts at 1, so the first key press fills code1.
     */
    public ZamokScreen(MainGame source) {
        game = source;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0f, 480.0f, camera);
        stage = new Stage(viewport);
        locationActor = new DialogText(game, game.bundle.a("Zamok"));
        locationActor.style = "location";
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0f, 480.0f, camera);
        stage.c();
        stage = new Stage(viewport);
        backgroundAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        levelTexture = new Texture("levels/lvl2/zamok.png");
        levelBackdrop = new TouchLogImage(levelTexture);
        step = 1;
        // clickSound plays on each accepted press, doorLockSound with every message swap, and
        // lockSound only on the correct code; each one plays only when
        // game.controller.getToggleFS() is true.
        clickSound = Gdx.audio.a(Gdx.files.b("sound/click.mp3"));
        lockSound = Gdx.audio.a(Gdx.files.b("sound/lock.mp3"));
        objectAtlas = new TextureAtlas("object/zamok.pack");
        region1 = new TextureRegion(objectAtlas.a("1"));
        region2 = new TextureRegion(objectAtlas.a("2"));
        region3 = new TextureRegion(objectAtlas.a("3"));
        region4 = new TextureRegion(objectAtlas.a("4"));
        region5 = new TextureRegion(objectAtlas.a("5"));
        region6 = new TextureRegion(objectAtlas.a("6"));
        region7 = new TextureRegion(objectAtlas.a("7"));
        region8 = new TextureRegion(objectAtlas.a("8"));
        region9 = new TextureRegion(objectAtlas.a("9"));
        region0 = new TextureRegion(objectAtlas.a("0"));
        region11 = new TextureRegion(objectAtlas.a("11"));
        region22 = new TextureRegion(objectAtlas.a("22"));
        region33 = new TextureRegion(objectAtlas.a("33"));
        region44 = new TextureRegion(objectAtlas.a("44"));
        region55 = new TextureRegion(objectAtlas.a("55"));
        region66 = new TextureRegion(objectAtlas.a("66"));
        region77 = new TextureRegion(objectAtlas.a("77"));
        region88 = new TextureRegion(objectAtlas.a("88"));
        region99 = new TextureRegion(objectAtlas.a("99"));
        region00 = new TextureRegion(objectAtlas.a("00"));
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
        // Backdrop, location text and background animation go to the stage in this order, and
        // buildLevel then adds the ten keys and the lever after them.
        stage.b(levelBackdrop);
        stage.b(locationActor);
        stage.b(backgroundAtlas);
        buildLevel();
    }

    /**
     * Logs the screen name and passes true and the stage to Gdx.input before trying hideBanner, so
     * those calls happen even if the banner call fails.
     */
    @Override
    public void a() {
        com.badlogic.gdx.Gdx.app.log("Set screen - ", "SefDegt");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // Any Throwable from getApp() or hideBanner() is swallowed, so the method completes
        // normally whatever that call does.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void a(float dt) {
        com.badlogic.gdx.Gdx.gl.glClearColor(0, 0, 0, 0);
        com.badlogic.gdx.Gdx.gl.glClear(16384);
        stage.a(com.badlogic.gdx.Gdx.graphics.f());
        // When touchEnabled is false, effects is neither passed to the stage nor advanced, so it
        // keeps its state until touch is enabled again.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(dt);
        }
        stage.a();
        // Steam callbacks are polled once per frame, and only when SteamAPI reports Steam running,
        // so the screen still runs without Steam.
        if (com.codedisaster.steamworks.SteamAPI.isSteamRunning()) {
            com.codedisaster.steamworks.SteamAPI.runCallbacks();
        }
        com.badlogic.gdx.Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b() {
    }

    @Override
    public void b(int x, int y) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        levelBackdrop.a();
        backgroundAtlas.a();
        locationActor.a();
        levelTexture.c();
        keyCell1.a();
        keyCell2.a();
        keyCell3.a();
        keyCell4.a();
        keyCell5.a();
        keyCell6.a();
        keyCell7.a();
        keyCell8.a();
        keyCell9.a();
        keyCell10.a();
        objectAtlas.c();
        clickSound.c();
        lockSound.c();
        doorLockSound.c();
        // The stage comes last, after the actors and resources it was given have had their own
        // calls.
        stage.c();
    }

    /**
     * Creates the lever and ten key cells with their listeners and adds them to the stage, lever
     * last. The ten key listeners share one pattern and differ only in the digit they store and,
     * for keyCell4, the code check.
     */
    public void buildLevel() {
        // The lever starts at (750, 320) and is given an action ending 10 units lower, at (750,
        // 310).
        lever = new ScaledRegionActor(game.exitIcon, 750.0f, 320.0f, game);
        lever.d(lever.m() / 2, lever.n() / 2);
        lever.f(180.0f);
        lever.a(Actions.a(750.0f, 310.0f, 9.9f, Interpolation.Q));
        lever.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // e() runs first, then the new screen is built and made active. Nothing here reads
                // or changes step or inputLocked, so the lever works even in the middle of an
                // entry.
                ZamokScreen.this.e();
                game.setActiveScreen(new StroikaScreen(game));
                return false;
            }
        });
        // Each key fills the next of the four code digits; the fourth digit checks the code.
        keyCell1 = new StateImage(new TextureRegion(region1), new TextureRegion(region11));
        // The top row at y = 247 holds keys 1 to 5 at x = 225, 288, 354, 419 and 483. The bottom
        // row at y = 129 holds keys 6, 7, 8, 9 and 0 at the same x values.
        keyCell1.a(225.0f, 247.0f);
        keyCell1.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // on is set false at every press, accepted or ignored, and only this key's own
                // task sets it true again.
                keyCell1.on = false;
                // Only the first press in each lock window is accepted; for example, tapping key 1
                // and then key 2 within 0.4 s enters only the 1.
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    // After a fourth digit step is 5; resetting it here, before the task, makes
                    // this press fill code1 of a new entry.
                    if (step > 4) {
                        step = 1;
                    }
                    // The digit is written inside the task rather than in the listener, so it
                    // lands only after the 0.4 s delay.
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell1.on = true;
                            // Slots are tested from 4 down to 1 so each task advances step only
                            // once. With step = 2, the tests for 4 and 3 fail, code2 takes the
                            // digit and step becomes 3, and the later step == 1 test is false. In
                            // ascending order, one press would fill every slot from step onward.
                            if (step == 4) {
                                code4 = 1;
                                step++;
                                // A fourth digit from key 1 can never complete 6-1-9-4, so the
                                // message becomes NevernKod without any comparison.
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 1;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 1;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 1;
                                step++;
                            }
                            // The lock is cleared only after the slot and message are updated, so
                            // the next press always sees the new step.
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                // Runs on every press after the timer call. An ignored press sets an already true
                // flag, so it neither extends nor shortens the 0.4 s window.
                inputLocked = true;
                return false;
            }
        });
        // Key 2 stores 2 in whichever slot step selects; for example, the entry 6, 2, 9, 4 leaves
        // code2 = 2, and key 4's check then fails.
        keyCell2 = new StateImage(new TextureRegion(region2), new TextureRegion(region22));
        keyCell2.a(288.0f, 247.0f);
        keyCell2.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell2.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell2.on = true;
                            if (step == 4) {
                                code4 = 2;
                                step++;
                                // As with every key other than 4, finishing the code with this key
                                // always gives the NevernKod message and the door lock sound.
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 2;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 2;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 2;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 3 sits at (354, 247), and its task mirrors key 1's with the digit 3.
        keyCell3 = new StateImage(new TextureRegion(region3), new TextureRegion(region33));
        keyCell3.a(354.0f, 247.0f);
        keyCell3.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell3.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell3.on = true;
                            if (step == 4) {
                                code4 = 3;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 3;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 3;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 3;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 4 is the only key whose task compares the code, since the expected fourth digit is
        // 4. In slots 1 to 3 it behaves like any other key.
        keyCell4 = new StateImage(new TextureRegion(region4), new TextureRegion(region44));
        keyCell4.a(419.0f, 247.0f);
        keyCell4.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell4.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell4.on = true;
                            if (step == 4) {
                                code4 = 4;
                                step++;
                                // Pressing 6, 1, 9, 4 gives code1 = 6 at step 1, code2 = 1 at step
                                // 2 and code3 = 9 at step 3. Here code4 = 4 and step is now 5, so
                                // this branch is taken.
                                if (code1 == 6 && code2 == 1 && code3 == 9 && code4 == 4) {
                                    // The lever is removed before the success message and the
                                    // progress flags are set.
                                    lever.a();
                                    if (game.controller.getToggleFS()) {
                                        lockSound.a(1.0f);
                                    }
                                    locationActor.a();
                                    if (game.controller.getToggleFS()) {
                                        doorLockSound.a();
                                    }
                                    locationActor = new DialogText(game, game.bundle.a("vzakomul"));
                                    locationActor.style = "location";
                                    stage.b(locationActor);
                                    // Both flags are set before the delayed switch, so they
                                    // already hold when StroikaScreen is built.
                                    game.controller.setFlagFQ(false);
                                    game.controller.setFlagFx(true);
                                    // Leaves for StroikaScreen 4 s after success, so the success
                                    // message can be read. The lever is gone by then, so it
                                    // can't leave during this wait.
                                    Timer.b(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            ZamokScreen.this.e();
                                            game.setActiveScreen(new StroikaScreen(game));
                                        }
                                    }, 4f);
                                } else {
                                    locationActor.a();
                                    if (game.controller.getToggleFS()) {
                                        doorLockSound.a();
                                    }
                                    locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                    locationActor.style = "location";
                                    stage.b(locationActor);
                                }
                            }
                            // step was raised to 5 above, so after a fourth digit none of these
                            // lower-slot tests match.
                            if (step == 3) {
                                code3 = 4;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 4;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 4;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 5 ends the top row at (483, 247).
        keyCell5 = new StateImage(new TextureRegion(region5), new TextureRegion(region55));
        keyCell5.a(483.0f, 247.0f);
        keyCell5.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell5.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell5.on = true;
                            // A wrong code such as 6, 1, 9, 5 ends here, with code4 = 5, step 5
                            // and no comparison made.
                            if (step == 4) {
                                code4 = 5;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 5;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 5;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 5;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 6 starts the bottom row at (225, 129) and supplies the correct first digit: at step
        // 1 its task sets code1 = 6 and step to 2.
        keyCell6 = new StateImage(new TextureRegion(region6), new TextureRegion(region66));
        keyCell6.a(225.0f, 129.0f);
        keyCell6.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell6.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell6.on = true;
                            if (step == 4) {
                                code4 = 6;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 6;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 6;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 6;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 7 sits at (288, 129), below key 2, and stores 7.
        keyCell7 = new StateImage(new TextureRegion(region7), new TextureRegion(region77));
        keyCell7.a(288.0f, 129.0f);
        keyCell7.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell7.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell7.on = true;
                            if (step == 4) {
                                code4 = 7;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 7;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 7;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 7;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 8 sits at (354, 129), below key 3, and stores 8.
        keyCell8 = new StateImage(new TextureRegion(region8), new TextureRegion(region88));
        keyCell8.a(354.0f, 129.0f);
        keyCell8.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell8.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell8.on = true;
                            if (step == 4) {
                                code4 = 8;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 8;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 8;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 8;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Key 9 sits at (419, 129) and supplies the correct third digit when it is pressed at step
        // 3.
        keyCell9 = new StateImage(new TextureRegion(region9), new TextureRegion(region99));
        keyCell9.a(419.0f, 129.0f);
        keyCell9.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell9.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell9.on = true;
                            if (step == 4) {
                                code4 = 9;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 9;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 9;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 9;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // keyCell10 uses regions 0 and 00 and stores 0, so a zero digit can only be entered
        // through this tenth cell.
        keyCell10 = new StateImage(new TextureRegion(region0), new TextureRegion(region00));
        keyCell10.a(483.0f, 129.0f);
        keyCell10.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                keyCell10.on = false;
                if (!inputLocked) {
                    if (game.controller.getToggleFS()) {
                        clickSound.a();
                    }
                    if (step > 4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            keyCell10.on = true;
                            if (step == 4) {
                                code4 = 0;
                                step++;
                                locationActor.a();
                                if (game.controller.getToggleFS()) {
                                    doorLockSound.a();
                                }
                                locationActor = new DialogText(game, game.bundle.a("NevernKod"));
                                locationActor.style = "location";
                                stage.b(locationActor);
                            }
                            if (step == 3) {
                                code3 = 0;
                                step++;
                            }
                            if (step == 2) {
                                code2 = 0;
                                step++;
                            }
                            if (step == 1) {
                                code1 = 0;
                                step++;
                            }
                            inputLocked = false;
                        }
                    }, 0.4f);
                }
                inputLocked = true;
                return false;
            }
        });
        // Keys are added in the order 1 to 9, then 0, and the lever is added last, after the
        // actors added in the constructor.
        stage.b(keyCell1);
        stage.b(keyCell2);
        stage.b(keyCell3);
        stage.b(keyCell4);
        stage.b(keyCell5);
        stage.b(keyCell6);
        stage.b(keyCell7);
        stage.b(keyCell8);
        stage.b(keyCell9);
        stage.b(keyCell10);
        stage.b(lever);
    }
}
