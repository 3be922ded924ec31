/*
 * Runs a four-digit keypad lock puzzle on a libGDX Stage: ten digit keys in two rows fill four
 * code fields, one digit per accepted press. The constructor loads the textures, atlas regions and
 * sounds, then calls buildLevel, which wires every key's listener. Each accepted press is handled
 * in a 0.4-second Timer task, and the shared busy flag and step counter keep presses one at a
 * time. The fourth digit either shows a wrong-code message or, for 3-9-7-5, passes false to two
 * controller setters and switches to ClosedSectionScreen after five seconds. render drives the
 * stage each frame and pumps Steam callbacks, and e() runs before each switch to
 * ClosedSectionScreen.
 */
package com.dorrinex.zona.screens2;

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
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateImage;
import com.dorrinex.zona.widgets.TouchLogImage;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;

public class LockPuzzleScreen2 implements Screen {

    /**
     * Effects instance that render passes to stage.h().a and advances with the frame delta, only
     * while game.touchEnabled is true.
     */
    Effects animation = new Effects();

    /**
     * Ten digit keys: knob1 to knob9 enter the digits 1 to 9 and knob10 enters 0. Each is built
     * from a plain region and its doubled-name region below.
     */
    private StateImage knob1;
    private StateImage knob2;
    private StateImage knob3;
    private StateImage knob4;
    private StateImage knob5;
    private StateImage knob6;
    private StateImage knob7;
    private StateImage knob8;
    private StateImage knob9;
    private StateImage knob10;
    /**
     * Actor made from game.exitIcon. Its listener leaves the puzzle for ClosedSectionScreen, and
     * the success path calls dial.a() on it.
     */
    private ScaledRegionActor dial;

    /**
     * Digits of the current entry, in order. Each holds 0 to 9 and starts at 0. Only knob5's task
     * compares them, against 3, 9, 7 and 5.
     */
    int firstCode;
    int secondCode;
    int thirdCode;
    int fourthCode;

    /**
     * Set on each touch and cleared only at the end of the scheduled 0.4-second task. While it is
     * true, a touch schedules nothing, plays no click and stores no digit.
     */
    boolean busy;

    private final MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Message actor. Each wrong-code or success message calls a() on the current one and then
     * replaces it with a new DialogText, so the field always holds the latest message.
     */
    private DialogText location;

    private AnimatedActor background;
    private Texture backgroundTexture;
    private TouchLogImage backdrop;
    /**
     * Slot for the next digit: 1 to 4 select firstCode to fourthCode, and 5 means a full entry has
     * just been made. The next accepted press resets it to 1 before scheduling its task.
     */
    int step;

    /**
     * Each of these sounds plays only while game.controller.getToggleFS() returns true.
     */
    private Sound clickSound;
    private Sound lockSound;
    private Sound doorLockSound;

    /**
     * Keypad atlas: regions "1" to "9" and "0" give pic1 to pic10, in key order.
     */
    private TextureAtlas atlas;
    private TextureRegion pic1;
    private TextureRegion pic2;
    private TextureRegion pic3;
    private TextureRegion pic4;
    private TextureRegion pic5;
    private TextureRegion pic6;
    private TextureRegion pic7;
    private TextureRegion pic8;
    private TextureRegion pic9;
    private TextureRegion pic10;

    /**
     * Second region for each key, named by the digit written twice ("11" to "99", then "00"). Each
     * is paired with the pic of the same position.
     */
    private TextureRegion pic11;
    private TextureRegion pic22;
    private TextureRegion pic33;
    private TextureRegion pic44;
    private TextureRegion pic55;
    private TextureRegion pic66;
    private TextureRegion pic77;
    private TextureRegion pic88;
    private TextureRegion pic99;
    private TextureRegion pic100;

    /**
     * Loads every asset and actor up front. step starts at 1, so the first accepted press fills
     * firstCode.
     */
    public LockPuzzleScreen2(MainGame Game) {
        game = Game;

        camera = new OrthographicCamera();
        // A StretchViewport scales the 854 by 480 world to the whole window without keeping the
        // aspect ratio, so the fixed key coordinates in buildLevel map to the same relative spots
        // on any window size.
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        // The first message comes from bundle key "Zamok". Every later message gets the same
        // "location" style.
        location = new DialogText(game, Game.bundle.a("Zamok"));
        location.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage.c();
        stage = new Stage(viewport);
        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // Backdrop image for this lock. Its texture is kept in a field so e() can call c() on it.
        backgroundTexture = new Texture("levels/lvl2/zamok.png");
        backdrop = new TouchLogImage(backgroundTexture);
        step = 1;
        clickSound = Gdx.audio.a(Gdx.files.b("sound/click.mp3"));
        lockSound = Gdx.audio.a(Gdx.files.b("sound/lock.mp3"));
        atlas = new TextureAtlas("object/zamok.pack");
        pic1 = new TextureRegion(atlas.a("1"));
        pic2 = new TextureRegion(atlas.a("2"));
        pic3 = new TextureRegion(atlas.a("3"));
        pic4 = new TextureRegion(atlas.a("4"));
        pic5 = new TextureRegion(atlas.a("5"));
        pic6 = new TextureRegion(atlas.a("6"));
        pic7 = new TextureRegion(atlas.a("7"));
        pic8 = new TextureRegion(atlas.a("8"));
        pic9 = new TextureRegion(atlas.a("9"));
        // pic10 takes region "0", so the tenth key is the zero digit, matching knob10 writing 0
        // into the code fields.
        pic10 = new TextureRegion(atlas.a("0"));

        pic11 = new TextureRegion(atlas.a("11"));
        pic22 = new TextureRegion(atlas.a("22"));
        pic33 = new TextureRegion(atlas.a("33"));
        pic44 = new TextureRegion(atlas.a("44"));
        pic55 = new TextureRegion(atlas.a("55"));
        pic66 = new TextureRegion(atlas.a("66"));
        pic77 = new TextureRegion(atlas.a("77"));
        pic88 = new TextureRegion(atlas.a("88"));
        pic99 = new TextureRegion(atlas.a("99"));
        pic100 = new TextureRegion(atlas.a("00"));

        // Played with every message change, for both wrong and correct codes, when the sound
        // toggle is on.
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        // These three stage.b calls come before those for the keys and dial in buildLevel. Each
        // message created later is passed to stage.b after all of them.
        stage.b(backdrop);

        stage.b(location);

        stage.b(background);

        // Must run last: its key images and listeners read the pic regions, sounds and location
        // set above.
        buildLevel();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "kodZamokLVL4");
        Gdx.input.a(true);
        // The stage becomes the input processor, so the key and dial listeners receive touches
        // while this screen is shown.
        Gdx.input.setInputProcessor(stage);
        try {
            // Any Throwable from hiding the banner is caught and ignored, so a failure there does
            // not undo the input setup above.
            game.getApp().hideBanner();
        } catch (Throwable t) {

        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // The color buffer is cleared to zero each frame before the stage draws.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.f());
        // The Effects pass runs only while game.touchEnabled is true. Otherwise the stage is drawn
        // without it.
        if (game.touchEnabled){
            stage.h().a(animation);
            animation.a(delta);}
        stage.a();

        Gdx.input.b(Input.Keys.BACK);

        // Steam callbacks are pumped once per frame, and only when the Steam client is running, so
        // the screen also runs without Steam.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void b() {
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
    }

    /**
     * Invoked by the dial listener and by the success timer just before setActiveScreen. It calls
     * a() on each actor field and c() on the texture, atlas, two sounds and stage.
     */
    @Override
    public void e() {
        backdrop.a();
        background.a();
        location.a();
        backgroundTexture.c();

        knob1.a();
        knob2.a();
        knob3.a();
        knob4.a();
        knob5.a();
        knob6.a();
        knob7.a();
        knob8.a();
        knob9.a();
        knob10.a();

        atlas.c();
        clickSound.c();
        doorLockSound.c();
        stage.c();
    }

    /**
     * Creates the dial and the ten keys, attaches their listeners and passes them to stage.b. It
     * relies on the constructor having loaded every region and sound used here.
     */
    public void buildLevel() {

        dial = new ScaledRegionActor(game.exitIcon, 750f, 320f, game);
        dial.d(dial.m()/2, dial.n()/2);
        dial.f(180f);
        // The dial's action is set once, at build time, with the target 750,310 and duration 9.9f.
        dial.a(Actions.a(750f, 310f, 9.9f, Interpolation.Q));
        dial.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // e() runs before ClosedSectionScreen is constructed, so this screen's resources
                // go through a() and c() before the switch. The listener returns false.
                LockPuzzleScreen2.this.e();
                game.setActiveScreen(new ClosedSectionScreen(game));
                return false;
            }
        });

        // Each key press fills the next of the four code digits after a short delay;
        // the steps are checked from 4 down to 1 so only one digit is set per press.
        knob1 = new StateImage(new TextureRegion(pic1), new TextureRegion(pic11));
        // Keys 1 to 5 sit on the row at y 247 and keys 6 to 0 on the row at y 129. Both rows use x
        // = 225, 288, 354, 419 and 483.
        knob1.a(225f, 247f);
        knob1.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // on is cleared on every touch, even one ignored because busy is set. The task
                // below sets it back to true after 0.4 seconds.
                knob1.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    // After a full entry, step is 5, so the first press of a new attempt restarts
                    // at firstCode and overwrites the old digits one slot at a time.
                    if (step>4) {
                        step = 1;
                    }
                    // The digit is stored only when this task runs, 0.4 seconds later. busy stays
                    // true until then, so presses in that window store nothing.
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob1.on = true;
                            // For every key except knob5, reaching the fourth digit always shows
                            // the wrong-code message, because only knob5's task compares the code.
                            // Example: 3, 9, 7, then 1 moves step 1→2→3→4, stores fourthCode=1,
                            // sets step to 5 and shows the NevernKod message.
                            if (step==4) {
                                fourthCode=1;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    // a() has already been called on the old message. The new one,
                                    // from bundle key "NevernKod", is passed to stage.b after
                                    // every existing actor.
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=1;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=1;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=1;
                                {
                                    step++;
                                }
                            }
                            // busy is cleared inside the task, not in the listener, so the next
                            // press is accepted only after this digit has been stored.
                            busy = false;
                        }
                    }, 0.4f);
                }
                // busy is set on every touch. When it was already true, this changes nothing.
                busy = true;
                return false;
            }
        });

        // Same flow as knob1, storing the digit 2.
        knob2 = new StateImage(new TextureRegion(pic2), new TextureRegion(pic22));
        knob2.a(288f, 247f);
        knob2.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob2.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob2.on = true;
                            if (step==4) {
                                // A fourth digit of 2 always leads to the wrong-code message.
                                fourthCode=2;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=2;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=2;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=2;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Same flow as knob1, storing 3. This is the only key that can supply the correct first
        // digit.
        knob3 = new StateImage(new TextureRegion(pic3), new TextureRegion(pic33));
        knob3.a(354f, 247f);
        knob3.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob3.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob3.on = true;
                            if (step==4) {
                                fourthCode=3;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=3;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                // Here the step increment sits directly in the if body, unlike the
                                // extra braces elsewhere. The effect is identical.
                                secondCode=3;
                                step++;
                            }
                            if (step==1) {
                                firstCode=3;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Same flow as knob1, storing the digit 4.
        knob4 = new StateImage(new TextureRegion(pic4), new TextureRegion(pic44));
        knob4.a(419f, 247f);
        knob4.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob4.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob4.on = true;
                            if (step==4) {
                                fourthCode=4;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=4;
                                step++;
                            }
                            if (step==2) {
                                secondCode=4;
                                step++;
                            }
                            if (step==1) {
                                firstCode=4;
                                step++;
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Same flow as the other keys for slots 1 to 3, but its fourth-digit branch is the only
        // place the full code is checked.
        knob5 = new StateImage(new TextureRegion(pic5), new TextureRegion(pic55));
        knob5.a(483f, 247f);
        knob5.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob5.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob5.on = true;
                            if (step==4) {
                                fourthCode=5;
                                {
                                    // step becomes 5 before the comparison, so the step==3, 2 and
                                    // 1 checks later in this task are skipped and no other slot is
                                    // touched.
                                    step++;
                                    // The lock only opens for the code 3-9-7-5.
                                    if (firstCode==3) {
                                        if (secondCode==9) {
                                            if (thirdCode==7) {
                                                if (fourthCode==5) {
                                                    dial.a();
                                                    // The lock sound is played with the argument 1f,
                                                    // next to the door sound and the "Bomb" message
                                                    // below.
                                                    if (game.controller.getToggleFS()) lockSound.a(1f);
                                                    location.a();
                                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                                    location = new DialogText(game, game.bundle.a("Bomb"));
                                                    location.style = "location";
                                                    stage.b(location);
                                                    // Both controller setters get false before the
                                                    // delayed switch, so the values are already set when
                                                    // ClosedSectionScreen is built.
                                                    game.controller.setToggleStairs(false);
                                                    game.controller.setToggleLowW(false);
                                                    // The switch waits 5 seconds. busy is still cleared
                                                    // at the end of this task, so presses during the
                                                    // wait are accepted and, since step is 5, begin a
                                                    // new entry.
                                                    Timer.b(new Timer.Task() {
                                                        @Override
                                                        public void run() {
                                                            LockPuzzleScreen2.this.e();
                                                            game.setActiveScreen(new ClosedSectionScreen(game));
                                                        }
                                                    },5F);
                                                } else {

                                                    // Each digit level that fails has its own else with
                                                    // the same wrong-code message. The code fields are
                                                    // not cleared, and the next entry overwrites them
                                                    // slot by slot.
                                                    location.a();
                                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                                    location.style = "location";
                                                    stage.b(location);
                                                }
                                            } else {

                                                location.a();
                                                if (game.controller.getToggleFS()) doorLockSound.a();
                                                location = new DialogText(game, game.bundle.a("NevernKod"));
                                                location.style = "location";
                                                stage.b(location);
                                            }
                                        } else {

                                            location.a();
                                            if (game.controller.getToggleFS()) doorLockSound.a();
                                            location = new DialogText(game, game.bundle.a("NevernKod"));
                                            location.style = "location";
                                            stage.b(location);
                                        }
                                    } else {

                                        location.a();
                                        if (game.controller.getToggleFS()) doorLockSound.a();
                                        location = new DialogText(game, game.bundle.a("NevernKod"));
                                        location.style = "location";
                                        stage.b(location);
                                    }
                                }
                            }
                            // For slots 1 to 3, knob5 stores 5 exactly like the other keys.
                            if (step==3) {
                                thirdCode=5;
                                step++;
                            }
                            if (step==2) {
                                secondCode=5;
                                step++;
                            }
                            if (step==1) {
                                firstCode=5;
                                step++;
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // First key of the lower row, storing the digit 6.
        knob6 = new StateImage(new TextureRegion(pic6), new TextureRegion(pic66));
        knob6.a(225f, 129f);
        knob6.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob6.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob6.on = true;
                            if (step==4) {
                                fourthCode=6;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    // Every replacement message gets the "location" style, as in
                                    // the constructor.
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=6;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=6;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=6;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Same flow as knob1, storing 7. This is the only key that gives the correct third digit.
        knob7 = new StateImage(new TextureRegion(pic7), new TextureRegion(pic77));
        knob7.a(288f, 129f);
        knob7.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob7.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob7.on = true;
                            if (step==4) {
                                fourthCode=7;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=7;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=7;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=7;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Same flow as knob1, storing the digit 8.
        knob8 = new StateImage(new TextureRegion(pic8), new TextureRegion(pic88));
        knob8.a(354f, 129f);
        knob8.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob8.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob8.on = true;
                            if (step==4) {
                                fourthCode=8;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=8;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=8;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=8;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Same flow as knob1, storing 9. This is the only key that gives the correct second digit.
        knob9 = new StateImage(new TextureRegion(pic9), new TextureRegion(pic99));
        knob9.a(419f, 129f);
        knob9.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob9.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob9.on = true;
                            if (step==4) {
                                fourthCode=9;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=9;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=9;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=9;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Stores 0. The code fields also start at 0, but the step order writes every slot before
        // knob5's check, so a leftover default never reaches the comparison.
        knob10 = new StateImage(new TextureRegion(pic10), new TextureRegion(pic100));
        knob10.a(483f, 129f);
        knob10.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                knob10.on = false;
                if (!busy) {
                    if (game.controller.getToggleFS()) clickSound.a();
                    if (step>4) {
                        step = 1;
                    }
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            knob10.on = true;
                            if (step==4) {
                                // A fourth digit of 0 always ends in the wrong-code message.
                                fourthCode=0;
                                {
                                    step++;
                                    location.a();
                                    if (game.controller.getToggleFS()) doorLockSound.a();
                                    location = new DialogText(game, game.bundle.a("NevernKod"));
                                    location.style = "location";
                                    stage.b(location);
                                }
                            }
                            if (step==3) {
                                thirdCode=0;
                                {
                                    step++;
                                }
                            }
                            if (step==2) {
                                secondCode=0;
                                {
                                    step++;
                                }
                            }
                            if (step==1) {
                                firstCode=0;
                                {
                                    step++;
                                }
                            }
                            busy = false;
                        }
                    }, 0.4f);
                }
                busy = true;
                return false;
            }
        });
        // The keys are passed to stage.b only after all their listeners are attached, in key order
        // from 1 to 0.
        stage.b(knob1);
        stage.b(knob2);
        stage.b(knob3);
        stage.b(knob4);
        stage.b(knob5);
        stage.b(knob6);
        stage.b(knob7);
        stage.b(knob8);
        stage.b(knob9);
        stage.b(knob10);

        // The dial is passed to stage.b last, after the ten keys.
        stage.b(dial);
    }
}
