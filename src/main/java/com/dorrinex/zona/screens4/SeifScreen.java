/*
 * Runs a switch puzzle on a stretched 854x480 stage with sixteen switches in a 4x4 grid. Each
 * switch's handler inverts seven boolean flags kept on game.controller: its own, the other three
 * in its row and the other three in its column. The flags live in the controller rather than in
 * this screen, so their values come from, and stay in, that shared object. The finish button reads
 * all sixteen flags and takes one of two branches: SeifRoomScreen after a caption change, or
 * PodvalScreen with a death image. Every path that leaves the screen calls e() on it before
 * setActiveScreen.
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.intro.items.SlotIndicator;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Fields hold only view objects, the sound and the touch effect; all puzzle state is read and
 * written through game.controller.
 */
public class SeifScreen implements Screen {

    /**
     * Touched only in a(float), and only while game.touchEnabled is true, where it receives the
     * frame delta.
     */
    Effects progress = new Effects();

    /**
     * Supplies the controller flags, the text bundle, the two icons and setActiveScreen, which
     * every handler here relies on.
     */
    private MainGame game;

    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    /**
     * Caption on the stage. The finish handler reassigns it, so e() acts on whichever caption is
     * current at that moment.
     */
    private DialogText locationActor;

    /**
     * Created in this class, which is why e() calls c() on the Texture itself as well as a() on
     * the image that wraps it.
     */
    private Texture backgroundTexture;
    private TouchLogImage background;
    private AnimatedActor backgroundPack;

    /**
     * One Sound loaded once and shared by the seventeen handlers that use it: the sixteen switches
     * and the finish button. Each uses it only when getToggleFS() returns true.
     */
    private Sound music;

    // 4x4 grid of switches: each one toggles itself together with its row and column
    private SlotIndicator level1Button;
    private SlotIndicator level2Button;
    private SlotIndicator level3Button;
    private SlotIndicator level4Button;
    private SlotIndicator level5Button;
    private SlotIndicator level6Button;
    private SlotIndicator level7Button;
    private SlotIndicator level8Button;
    private SlotIndicator level9Button;
    private SlotIndicator level10Button;
    private SlotIndicator level11Button;
    private SlotIndicator level12Button;
    private SlotIndicator level13Button;
    private SlotIndicator level14Button;
    private SlotIndicator level15Button;
    private SlotIndicator level16Button;

    /**
     * Exit button at (790, 400). It leaves without reading or changing any flag.
     */
    private ScaledRegionActor menuButton;
    /**
     * Button at (140, 250), left of the grid, which begins at x 300. It checks the sixteen flags.
     */
    private ScaledRegionActor finishButton;

    public SeifScreen(MainGame game) {

        this.game = game;

        camera = new OrthographicCamera();
        // StretchViewport maps the fixed 854x480 world onto the whole window without keeping the
        // aspect ratio, so every coordinate below is in that 854x480 space.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        // Text comes from the bundle key "seif". The style is a field set after construction, so
        // it must be assigned before the actor is drawn.
        locationActor = new DialogText(this.game, this.game.bundle.a("seif"));
        locationActor.style = "location";

        // A second camera, viewport and stage replace the first ones, after c() is called on the
        // first stage. Every actor passed to stage.b below goes onto this second stage.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage.c();
        stage = new Stage(viewport);

        backgroundTexture = new Texture("levels/lvl5/fonSef.jpg");
        background = new TouchLogImage(backgroundTexture);
        backgroundPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        music = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

        // Switches are numbered 1 to 16 row by row. x runs 300, 405, 510, 615 and y runs 343, 238,
        // 133, 28, a step of 105 each way, so switch 1 sits at (300, 343) and switch 16 at (615,
        // 28). Switch n owns the nth flag of Br, Bs, Bt, Bu, Bv, Bw, Bx, By, Bz, BA, BB, BC, BD,
        // BE, BF, BG.
        level1Button = new SlotIndicator(this.game, 1, 300, 343);
        level1Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // The Sound is used only when getToggleFS() returns true; the flag inversions
                // below run in either case.
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Each set(!get) pair inverts one flag. Switch 1 inverts its own Br, the rest of
                // the top row (Bs, Bt, Bu) and the rest of the left column (Bv, Bz, BD). Because
                // every change is an inversion, running a handler twice undoes it, and the order
                // in which handlers run never changes the final flags.
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBD(!game.controller.getFlagBD());
                return false;
            }
        });

        level2Button = new SlotIndicator(this.game, 2, 405, 343);
        level2Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 2 inverts Bs, the top row Br, Bt, Bu and its column Bw, BA, BE; the
                // listing order within a handler does not matter.
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBA(!game.controller.getFlagBA());
                game.controller.setFlagBE(!game.controller.getFlagBE());
                return false;
            }
        });

        level3Button = new SlotIndicator(this.game, 3, 510, 343);
        level3Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 3 inverts Bt, the top row Br, Bs, Bu and its column Bx, BB, BF.
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBB(!game.controller.getFlagBB());
                game.controller.setFlagBF(!game.controller.getFlagBF());
                return false;
            }
        });

        level4Button = new SlotIndicator(this.game, 4, 615, 343);
        level4Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 4 inverts Bu, the top row Br, Bs, Bt and the right column By, BC, BG.
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBC(!game.controller.getFlagBC());
                game.controller.setFlagBG(!game.controller.getFlagBG());
                return false;
            }
        });

        // Any single flag can be inverted alone. Running the seven handlers of its row and column
        // inverts that flag 7 times, each other flag in that row or column 4 times, and every
        // other flag twice (once by row, once by column). For example, running switches 5, 6, 7,
        // 8, 1, 9 and 13 changes only Bv. Every starting state can therefore reach all sixteen
        // true.
        level5Button = new SlotIndicator(this.game, 5, 300, 238);
        level5Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 5, the second row at y 238, inverts Bv, its row Bw, Bx, By and the left
                // column Br, Bz, BD.
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBD(!game.controller.getFlagBD());
                return false;
            }
        });

        level6Button = new SlotIndicator(this.game, 6, 405, 238);
        level6Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 6 inverts Bw, its row Bv, Bx, By and its column Bs, BA, BE.
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBA(!game.controller.getFlagBA());
                game.controller.setFlagBE(!game.controller.getFlagBE());
                return false;
            }
        });

        level7Button = new SlotIndicator(this.game, 7, 510, 238);
        level7Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 7 inverts Bx, its row Bv, Bw, By and its column Bt, BB, BF.
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBB(!game.controller.getFlagBB());
                game.controller.setFlagBF(!game.controller.getFlagBF());
                return false;
            }
        });

        level8Button = new SlotIndicator(this.game, 8, 615, 238);
        level8Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 8 inverts By, its row Bv, Bw, Bx and the right column Bu, BC, BG.
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBC(!game.controller.getFlagBC());
                game.controller.setFlagBG(!game.controller.getFlagBG());
                return false;
            }
        });


        level9Button = new SlotIndicator(this.game, 9, 300, 133);
        level9Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 9, the third row at y 133, inverts Bz, the left column Br, Bv, BD and its
                // row BA, BB, BC.
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBD(!game.controller.getFlagBD());
                game.controller.setFlagBA(!game.controller.getFlagBA());
                game.controller.setFlagBB(!game.controller.getFlagBB());
                game.controller.setFlagBC(!game.controller.getFlagBC());
                return false;
            }
        });

        level10Button = new SlotIndicator(this.game, 10, 405, 133);
        level10Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 10 inverts BA, its column Bs, Bw, BE and its row Bz, BB, BC.
                game.controller.setFlagBA(!game.controller.getFlagBA());
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBE(!game.controller.getFlagBE());
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBB(!game.controller.getFlagBB());
                game.controller.setFlagBC(!game.controller.getFlagBC());
                return false;
            }
        });

        level11Button = new SlotIndicator(this.game, 11, 510, 133);
        level11Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 11 inverts BB, its column Bt, Bx, BF and its row Bz, BA, BC.
                game.controller.setFlagBB(!game.controller.getFlagBB());
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBF(!game.controller.getFlagBF());
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBA(!game.controller.getFlagBA());
                game.controller.setFlagBC(!game.controller.getFlagBC());
                return false;
            }
        });

        level12Button = new SlotIndicator(this.game, 12, 615, 133);
        level12Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 12 inverts BC, the right column Bu, By, BG and its row Bz, BA, BB.
                game.controller.setFlagBC(!game.controller.getFlagBC());
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBG(!game.controller.getFlagBG());
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBA(!game.controller.getFlagBA());
                game.controller.setFlagBB(!game.controller.getFlagBB());
                return false;
            }
        });

        level13Button = new SlotIndicator(this.game, 13, 300, 28);
        level13Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 13, the bottom row at y 28, inverts BD, the left column Br, Bv, Bz and
                // its row BE, BF, BG.
                game.controller.setFlagBD(!game.controller.getFlagBD());
                game.controller.setFlagBr(!game.controller.getFlagBr());
                game.controller.setFlagBv(!game.controller.getFlagBv());
                game.controller.setFlagBz(!game.controller.getFlagBz());
                game.controller.setFlagBE(!game.controller.getFlagBE());
                game.controller.setFlagBF(!game.controller.getFlagBF());
                game.controller.setFlagBG(!game.controller.getFlagBG());
                return false;
            }
        });

        level14Button = new SlotIndicator(this.game, 14, 405, 28);
        level14Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 14 inverts BE, its row BD, BF, BG and its column Bs, Bw, BA.
                game.controller.setFlagBE(!game.controller.getFlagBE());
                game.controller.setFlagBD(!game.controller.getFlagBD());
                game.controller.setFlagBF(!game.controller.getFlagBF());
                game.controller.setFlagBG(!game.controller.getFlagBG());
                game.controller.setFlagBs(!game.controller.getFlagBs());
                game.controller.setFlagBw(!game.controller.getFlagBw());
                game.controller.setFlagBA(!game.controller.getFlagBA());
                return false;
            }
        });

        level15Button = new SlotIndicator(this.game, 15, 510, 28);
        level15Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 15 inverts BF, its row BD, BE, BG and its column Bt, Bx, BB.
                game.controller.setFlagBF(!game.controller.getFlagBF());
                game.controller.setFlagBD(!game.controller.getFlagBD());
                game.controller.setFlagBE(!game.controller.getFlagBE());
                game.controller.setFlagBG(!game.controller.getFlagBG());
                game.controller.setFlagBt(!game.controller.getFlagBt());
                game.controller.setFlagBx(!game.controller.getFlagBx());
                game.controller.setFlagBB(!game.controller.getFlagBB());
                return false;
            }
        });

        level16Button = new SlotIndicator(this.game, 16, 615, 28);
        level16Button.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // Switch 16 inverts BG, its row BD, BE, BF and the right column Bu, By, BC.
                game.controller.setFlagBG(!game.controller.getFlagBG());
                game.controller.setFlagBD(!game.controller.getFlagBD());
                game.controller.setFlagBE(!game.controller.getFlagBE());
                game.controller.setFlagBF(!game.controller.getFlagBF());
                game.controller.setFlagBu(!game.controller.getFlagBu());
                game.controller.setFlagBy(!game.controller.getFlagBy());
                game.controller.setFlagBC(!game.controller.getFlagBC());
                return false;
            }
        });

        menuButton = new ScaledRegionActor(this.game.exitIcon, 790f, 400f, this.game);
        menuButton.d(menuButton.m()/2, menuButton.n()/2);
        menuButton.f(300f);
        menuButton.a(new InputListener() {
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // e() runs before SeifRoomScreen is built and made active. This handler reads and
                // sets no flag, so whatever switch positions the controller holds are left as they
                // are.
                SeifScreen.this.e();
                game.setActiveScreen(new SeifRoomScreen(game));
                return false;
            }
        });

        finishButton = new ScaledRegionActor(this.game.useIcon, 140f, 250f, this.game);
        finishButton.d(finishButton.m()/2, finishButton.n()/2);
        finishButton.f(60f);
        // This handler also uses the Sound first, under the same getToggleFS() check, before
        // testing the flags.
        finishButton.a(new InputListener() {
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                if (game.controller.getToggleFS()) {
                    music.a();
                }
                // The safe opens only when every switch is on; otherwise the player dies
                if (game.controller.getFlagBr() && game.controller.getFlagBs()
                        && game.controller.getFlagBt() && game.controller.getFlagBu()
                        && game.controller.getFlagBv() && game.controller.getFlagBw()
                        && game.controller.getFlagBx() && game.controller.getFlagBy()
                        && game.controller.getFlagBz() && game.controller.getFlagBA()
                        && game.controller.getFlagBB() && game.controller.getFlagBC()
                        && game.controller.getFlagBD() && game.controller.getFlagBE()
                        && game.controller.getFlagBF() && game.controller.getFlagBG()) {
                    // Success branch: both buttons get a(), two further controller flags are set
                    // and the caption is swapped. Nothing leaves the screen until the timer task
                    // below runs.
                    menuButton.a();
                    finishButton.a();
                    // Cr becomes true and Cu false together. This branch never reverts either
                    // flag.
                    game.controller.setFlagCr(true);
                    game.controller.setFlagCu(false);
                    // The old caption gets a() before the field is overwritten. The new one uses
                    // bundle key "vzatpred" and the same "location" style, and it is passed to
                    // stage.b so it shows in the old caption's place.
                    locationActor.a();
                    locationActor = new DialogText(game, game.bundle.a("vzatpred"));
                    locationActor.style = "location";
                    stage.b(locationActor);

                    // The achievement is unlocked only when game.getState() equals
                    // GameSettings.sceneIndex; otherwise the rest of the branch runs without it.
                    if (game.getState() == GameSettings.sceneIndex) {
                        game.gameData.unlockAchievement("EFC_ACHIEVEMENT_11");
                    }

                    // The Timer.Task handed to Timer with the value 5 later runs e() and then
                    // opens SeifRoomScreen, the same pair of steps as the exit button.
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            SeifScreen.this.e();
                            game.setActiveScreen(new SeifRoomScreen(game));
                        }
                    }, 5);

                } else {
                    // Failure branch: e() runs first, then the event is reported, then
                    // PodvalScreen is made active. No flag is reset here, so the controller keeps
                    // the wrong combination.
                    SeifScreen.this.e();
                    if (game.ready) {
                        // The event is reported only when game.ready is true; the screen switch
                        // below happens either way.
                        game.getApp().reportEvent("Смерть", "{\"Глава5\":\"СейфГаз\"}");
                    }
                    // This Texture is created for PodvalScreen and passed to it. e() on this
                    // screen has already run and never sees it.
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "seidead"));
                }
                // Both branches end here with the same return value.
                return false;
            }
        });

        // Every actor built above is handed to the second stage. background goes first and
        // backgroundPack last, after the buttons.
        stage.b(background);
        stage.b(locationActor);
        stage.b(level1Button);
        stage.b(level2Button);
        stage.b(level3Button);
        stage.b(level4Button);
        stage.b(level5Button);
        stage.b(level6Button);
        stage.b(level7Button);
        stage.b(level8Button);
        stage.b(level9Button);
        stage.b(level10Button);
        stage.b(level11Button);
        stage.b(level12Button);
        stage.b(level13Button);
        stage.b(level14Button);
        stage.b(level15Button);
        stage.b(level16Button);
        stage.b(menuButton);
        stage.b(finishButton);
        stage.b(backgroundPack);

    }

    @Override
    public void a() {

        // Logs the screen name, then gives the stage to Gdx.input so the switch and button
        // listeners receive input from here on.
        Gdx.app.log("Set screen - ", "Seif");
        Gdx.input.a(true);
        Gdx.input.a(stage);

        // Any Throwable from hideBanner is caught and ignored, so this method always finishes even
        // when the app cannot hide the banner.
        try {
            game.getApp().hideBanner();
        } catch (Throwable t) {}
    }

    @Override
    public void a(float delta) {

        // Clears only the colour buffer, to black with zero alpha, before the stage runs.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());

        // The effect is handed to the stage's h() result and then advanced by delta only while
        // game.touchEnabled is true; with it false, progress is left untouched for the frame.
        if (game.touchEnabled) {

            stage.h().a(progress);
            progress.a(delta);
        }

        stage.a();

        // Steam callbacks are pumped once per frame, and only when SteamAPI reports Steam running.
        if(SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b() {
    }

    @Override
    public void b(int width, int height) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    /**
     * Within this class e() is called by the exit handler, both finish-button branches and the
     * timer task, each time right before setActiveScreen. It calls c() on the stage, texture and
     * Sound and a() on every actor field, then leaves camera and viewport null.
     */
    @Override
    public void e() {

        stage.c();
        // After this point camera and viewport are null, so any later use of them through this
        // instance would fail.
        camera = null;
        viewport = null;

        backgroundPack.a();
        // locationActor is whatever caption is current, either the "seif" one or, after a success,
        // the "vzatpred" one.
        locationActor.a();
        background.a();
        backgroundTexture.c();
        level1Button.a();
        level2Button.a();
        level3Button.a();
        level4Button.a();
        level5Button.a();
        level6Button.a();
        level7Button.a();
        level8Button.a();
        level9Button.a();
        level10Button.a();
        level11Button.a();
        level12Button.a();
        level13Button.a();
        level14Button.a();
        level15Button.a();
        level16Button.a();
        // The Sound shared by the seventeen handlers gets c() here.
        music.c();
        menuButton.a();
        finishButton.a();
    }
}
