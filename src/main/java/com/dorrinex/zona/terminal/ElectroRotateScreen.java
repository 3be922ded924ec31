/*
 * Runs a rotation puzzle. Twenty-four tile actors sit on a six-by-four grid, and each tap on a
 * tile advances a counter stored on game.controller. After each tap, updateRotors re-reads all
 * twenty-four counters and passes each rotor an angle of 0, 90, 180 or 270. Because the counters
 * live on the shared controller rather than in this screen, they outlive this object, and a newly
 * built screen starts from whatever values they hold. The solve button compares every counter with
 * a fixed target: a full match sets flag Fl, swaps in a second dialog and hands off a task that
 * goes to StationScreen, while any mismatch goes straight to PodvalScreen. Every exit calls e()
 * before setActiveScreen.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.dragitems.SpriteActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ElectroRotateScreen implements Screen {
    /**
     * Passed to stage.h().a and advanced by delta in a(float), but only on frames where
     * game.touchEnabled is true.
     */
    Effects updater = new Effects();
    /**
     * Owner of the controller (rotor counters, flag Fl, sound toggle), the text bundle, the icons
     * and screen switching; every listener reaches back through it.
     */
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture background;
    /**
     * A Sound loaded from sound/Rubilnik.mp3. Its a() is called at the start of each button
     * listener when getToggleFS() is true, and it is passed c() in e().
     */
    private Sound music;
    private TouchLogImage backgroundActor;
    private AnimatedActor fontPack;
    private TextureAtlas electroAtlas;
    /**
     * Holds the current DialogText. It starts with bundle text "elec" and is replaced once by the
     * "electropit" dialog when the puzzle is solved, so e() acts on whichever instance is current.
     */
    private DialogText electroSprite;
    /**
     * Set to true in the constructor and read only by updateRotors, which unboxes it; it must be
     * non-null before the first updateRotors call.
     */
    private Boolean rotorsEnabled;
    /**
     * These are six tile images cut from electr.pack. linRegion is used only by the six rotors
     * whose counters wrap at 2 (rotor7, 9, 12, 13, 21 and 22), and per1Region only by rotor1.
     */
    private TextureRegion linRegion;
    private TextureRegion perRegion;
    private TextureRegion per1Region;
    private TextureRegion povRegion;
    private TextureRegion razRegion;
    private TextureRegion ugRegion;
    private ScaledRegionActor menuButton;
    private ScaledRegionActor solveButton;
    /**
     * rotorN is driven by the Nth counter in the order EC, ED, ... EZ, so rotor1 pairs with EC and
     * rotor24 with EZ. The tap listeners, updateRotors, the solve check and e() must all keep this
     * same pairing.
     */
    private SpriteActor rotor1;
    private SpriteActor rotor2;
    private SpriteActor rotor3;
    private SpriteActor rotor4;
    private SpriteActor rotor5;
    private SpriteActor rotor6;
    private SpriteActor rotor7;
    private SpriteActor rotor8;
    private SpriteActor rotor9;
    private SpriteActor rotor10;
    private SpriteActor rotor11;
    private SpriteActor rotor12;
    private SpriteActor rotor13;
    private SpriteActor rotor14;
    private SpriteActor rotor15;
    private SpriteActor rotor16;
    private SpriteActor rotor17;
    private SpriteActor rotor18;
    private SpriteActor rotor19;
    private SpriteActor rotor20;
    private SpriteActor rotor21;
    private SpriteActor rotor22;
    private SpriteActor rotor23;
    private SpriteActor rotor24;

    /**
     * Builds every actor, wires one listener per actor and restores rotor angles from the
     * controller, and only then passes the actors to the stage. The fields end up holding the
     * second camera, viewport and Stage, all on an 854 by 480 StretchViewport; stage.c() is called
     * on the first Stage before it is replaced.
     */
    public ElectroRotateScreen(MainGame game) {
        this.game = game;
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854.0F, 480.0F, this.camera);
        this.stage = new Stage(this.viewport);
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854.0F, 480.0F, this.camera);
        this.stage.c();
        this.stage = new Stage(this.viewport);
        // These paths are loaded eagerly here, so a missing file fails while the screen is being
        // built, not on its first frame.
        this.background = new Texture("levels/lvl6/sahar/shitok.jpg");
        this.music = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
        this.backgroundActor = new TouchLogImage(this.background);
        // An animated actor built from fonPack/fon.pack with 0.25F; it is the last actor passed to
        // the stage.
        this.fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25F);
        this.electroAtlas = new TextureAtlas("levels/lvl6/sahar/electr.pack");
        this.electroSprite = new DialogText(game, game.bundle.a("elec"));
        this.electroSprite.style = "location";
        // Must be set before the updateRotors call near the end of the constructor, because that
        // method unboxes this Boolean and a null would throw.
        this.rotorsEnabled = true;
        this.linRegion = new TextureRegion(this.electroAtlas.a("lin"));
        this.perRegion = new TextureRegion(this.electroAtlas.a("per"));
        this.per1Region = new TextureRegion(this.electroAtlas.a("per1"));
        this.povRegion = new TextureRegion(this.electroAtlas.a("pov"));
        this.razRegion = new TextureRegion(this.electroAtlas.a("raz"));
        this.ugRegion = new TextureRegion(this.electroAtlas.a("ug"));
        // The menu button sits at (740, 350). It is given 180 through f, the same call
        // updateRotors uses for rotor angles, while the solve button is given 0.
        this.menuButton = new ScaledRegionActor(game.exitIcon, 740.0F, 350.0F, game);
        this.menuButton.d(this.menuButton.m() / 2.0F, this.menuButton.n() / 2.0F);
        this.menuButton.f(180.0F);
        // Leaves the puzzle without checking it. The counters on the controller are left as the
        // player set them, so the rotors come back in the same positions.
        this.menuButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // The sound is gated on the controller toggle, but the exit below runs either way.
                if (ElectroRotateScreen.this.game.controller.getToggleFS()) {
                    ElectroRotateScreen.this.music.a();
                }

                // e() runs before the switch so its calls reach this screen's stage, textures,
                // atlas and actors while the fields still refer to them.
                ElectroRotateScreen.this.e();
                ElectroRotateScreen.this.game.setActiveScreen(new StationScreen(ElectroRotateScreen.this.game));
                return false;
            }
        });
        // The solve button sits at (730, 50), bottom right of the 854 by 480 space, below the menu
        // button.
        this.solveButton = new ScaledRegionActor(game.useIcon, 730.0F, 50.0F, game);
        this.solveButton.d(this.solveButton.m() / 2.0F, this.solveButton.n() / 2.0F);
        this.solveButton.f(0.0F);
        this.solveButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // This listener reads the constructor parameter game, the same object as this.game
                // used elsewhere.
                if (game.controller.getToggleFS()) {
                    ElectroRotateScreen.this.music.a();
                }

                // Every rotor has to be turned to its target orientation, otherwise the player is electrocuted
                if (game.controller.getCountEC() == 1 && game.controller.getCountED() == 3 && game.controller.getCountEE() == 4 && game.controller.getCountEF() == 2 && game.controller.getCountEG() == 4 && game.controller.getCountEH() == 1 && game.controller.getCountEI() == 1 && game.controller.getCountEJ() == 3 && game.controller.getCountEK() == 2 && game.controller.getCountEL() == 3 && game.controller.getCountEM() == 2 && game.controller.getCountEN() == 1 && game.controller.getCountEO() == 1 && game.controller.getCountEP() == 1 && game.controller.getCountEQ() == 3 && game.controller.getCountER() == 2 && game.controller.getCountES() == 3 && game.controller.getCountET() == 1 && game.controller.getCountEU() == 3 && game.controller.getCountEV() == 1 && game.controller.getCountEW() == 2 && game.controller.getCountEX() == 2 && game.controller.getCountEY() == 4 && game.controller.getCountEZ() == 2) {
                    // Both buttons get a() as soon as the check passes, before the dialog swap;
                    // e(), run later by the task, makes the same calls on them again.
                    ElectroRotateScreen.this.menuButton.a();
                    ElectroRotateScreen.this.solveButton.a();
                    // Power comes on (flag Fl): it is set here and again after the new dialog is
                    // added.
                    game.controller.setFlagFl(true);
                    // The old dialog gets a() before the field is overwritten, because afterwards
                    // this screen holds no reference to it.
                    ElectroRotateScreen.this.electroSprite.a();
                    ElectroRotateScreen.this.electroSprite = new DialogText(ElectroRotateScreen.this.game, ElectroRotateScreen.this.game.bundle.a("electropit"));
                    ElectroRotateScreen.this.electroSprite.style = "location";
                    // The replacement dialog is passed to stage.b just as the first one was in the
                    // constructor, and it is the instance e() will later act on.
                    ElectroRotateScreen.this.stage.b(ElectroRotateScreen.this.electroSprite);
                    ElectroRotateScreen.this.game.controller.setFlagFl(true);
                    // The task repeats the menu button's exit path, e() then a new StationScreen.
                    // It is handed to Timer.b together with 4.0F instead of running inline.
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            ElectroRotateScreen.this.e();
                            ElectroRotateScreen.this.game.setActiveScreen(new StationScreen(ElectroRotateScreen.this.game));
                        }
                    }, 4.0F);
                } else {
                    // Failure path: e() runs first, then the optional event report, then the
                    // switch to the death screen.
                    ElectroRotateScreen.this.e();
                    // reportEvent is called only when game.ready is true. Both escaped literals
                    // are passed as they stand; the second is shaped as a one-entry JSON object.
                    if (ElectroRotateScreen.this.game.ready) {
                        MainGame.getApp().reportEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04306\":\"\u0421\u0430\u0445\u0430\u0440\u0415\u043b\u0435\u043a\u0442\u0440\u043e\u0429\u0438\u0442\"}");
                    }

                    // PodvalScreen receives a freshly loaded Dead/dead.jpg texture and the key
                    // "tokded"; this screen has already run e() and keeps no reference to that
                    // texture.
                    ElectroRotateScreen.this.game.setActiveScreen(new PodvalScreen(ElectroRotateScreen.this.game, new Texture("Dead/dead.jpg"), "tokded"));
                }

                return false;
            }
        });
        // All 24 rotors follow this pattern. Each actor sits on a 70-unit grid (x from 220 to 570,
        // y from 100 to 310) and is given half of its m() and n() through d(), and its listener
        // advances one counter. The grid is full: each of the 24 cells holds exactly one rotor.
        this.rotor1 = new SpriteActor(this.per1Region, 290.0F, 310.0F, game);
        this.rotor1.d(this.rotor1.m() / 2.0F, this.rotor1.n() / 2.0F);
        this.rotor1.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Increment, then wrap. From 4 a tap yields 5, which is reset to 1, so the cycle
                // is 1,2,3,4,1 and the angle goes from 270 back to 0. A counter that starts at 0
                // becomes 1 on its first tap.
                game.controller.setCountEC(game.controller.getCountEC() + 1);
                if (game.controller.getCountEC() > 4) {
                    game.controller.setCountEC(1);
                }
                // updateRotors re-reads all 24 counters, not only this one, which is why every
                // listener can share the same call.
                updateRotors();
                return false;
            }
        });
        // rotor2 is one of eleven rotors drawn with povRegion; its solve target is 3, which
        // updateRotors turns into 180 degrees.
        this.rotor2 = new SpriteActor(this.povRegion, 220.0F, 310.0F, game);
        this.rotor2.d(this.rotor2.m() / 2.0F, this.rotor2.n() / 2.0F);
        this.rotor2.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountED(game.controller.getCountED() + 1);
                if (game.controller.getCountED() > 4) {
                    game.controller.setCountED(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor3 = new SpriteActor(this.povRegion, 220.0F, 240.0F, game);
        this.rotor3.d(this.rotor3.m() / 2.0F, this.rotor3.n() / 2.0F);
        this.rotor3.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEE(game.controller.getCountEE() + 1);
                if (game.controller.getCountEE() > 4) {
                    game.controller.setCountEE(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor4 = new SpriteActor(this.povRegion, 290.0F, 240.0F, game);
        this.rotor4.d(this.rotor4.m() / 2.0F, this.rotor4.n() / 2.0F);
        this.rotor4.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEF(game.controller.getCountEF() + 1);
                if (game.controller.getCountEF() > 4) {
                    game.controller.setCountEF(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor5 = new SpriteActor(this.povRegion, 290.0F, 170.0F, game);
        this.rotor5.d(this.rotor5.m() / 2.0F, this.rotor5.n() / 2.0F);
        this.rotor5.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEG(game.controller.getCountEG() + 1);
                if (game.controller.getCountEG() > 4) {
                    game.controller.setCountEG(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        // rotor6 is the only rotor drawn with ugRegion. Its target is 1, so it must end at 0
        // degrees.
        this.rotor6 = new SpriteActor(this.ugRegion, 360.0F, 170.0F, game);
        this.rotor6.d(this.rotor6.m() / 2.0F, this.rotor6.n() / 2.0F);
        this.rotor6.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEH(game.controller.getCountEH() + 1);
                if (game.controller.getCountEH() > 4) {
                    game.controller.setCountEH(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        // A two-state rotor: its counter wraps above 2, so taps go 1,2,1 and the angle toggles
        // between 0 and 90. Its solve target is 1.
        this.rotor7 = new SpriteActor(this.linRegion, 360.0F, 240.0F, game);
        this.rotor7.d(this.rotor7.m() / 2.0F, this.rotor7.n() / 2.0F);
        this.rotor7.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEI(game.controller.getCountEI() + 1);
                if (game.controller.getCountEI() > 2) {
                    game.controller.setCountEI(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor8 = new SpriteActor(this.povRegion, 360.0F, 310.0F, game);
        this.rotor8.d(this.rotor8.m() / 2.0F, this.rotor8.n() / 2.0F);
        this.rotor8.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEJ(game.controller.getCountEJ() + 1);
                if (game.controller.getCountEJ() > 4) {
                    game.controller.setCountEJ(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor9 = new SpriteActor(this.linRegion, 430.0F, 310.0F, game);
        this.rotor9.d(this.rotor9.m() / 2.0F, this.rotor9.n() / 2.0F);
        this.rotor9.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEK(game.controller.getCountEK() + 1);
                if (game.controller.getCountEK() > 2) {
                    game.controller.setCountEK(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        // rotor10 is drawn with razRegion, as is rotor16. Its counter EL must read 3 (180 degrees)
        // for the solve check to pass.
        this.rotor10 = new SpriteActor(this.razRegion, 500.0F, 310.0F, game);
        this.rotor10.d(this.rotor10.m() / 2.0F, this.rotor10.n() / 2.0F);
        this.rotor10.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEL(game.controller.getCountEL() + 1);
                if (game.controller.getCountEL() > 4) {
                    game.controller.setCountEL(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor11 = new SpriteActor(this.povRegion, 570.0F, 310.0F, game);
        this.rotor11.d(this.rotor11.m() / 2.0F, this.rotor11.n() / 2.0F);
        this.rotor11.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEM(game.controller.getCountEM() + 1);
                if (game.controller.getCountEM() > 4) {
                    game.controller.setCountEM(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor12 = new SpriteActor(this.linRegion, 570.0F, 240.0F, game);
        this.rotor12.d(this.rotor12.m() / 2.0F, this.rotor12.n() / 2.0F);
        this.rotor12.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEN(game.controller.getCountEN() + 1);
                if (game.controller.getCountEN() > 2) {
                    game.controller.setCountEN(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor13 = new SpriteActor(this.linRegion, 570.0F, 170.0F, game);
        this.rotor13.d(this.rotor13.m() / 2.0F, this.rotor13.n() / 2.0F);
        this.rotor13.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEO(game.controller.getCountEO() + 1);
                if (game.controller.getCountEO() > 2) {
                    game.controller.setCountEO(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor14 = new SpriteActor(this.povRegion, 570.0F, 100.0F, game);
        this.rotor14.d(this.rotor14.m() / 2.0F, this.rotor14.n() / 2.0F);
        this.rotor14.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEP(game.controller.getCountEP() + 1);
                if (game.controller.getCountEP() > 4) {
                    game.controller.setCountEP(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        // rotor15 uses perRegion, shared with rotor17 and rotor24; all three cycle through four
        // states.
        this.rotor15 = new SpriteActor(this.perRegion, 500.0F, 100.0F, game);
        this.rotor15.d(this.rotor15.m() / 2.0F, this.rotor15.n() / 2.0F);
        this.rotor15.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEQ(game.controller.getCountEQ() + 1);
                if (game.controller.getCountEQ() > 4) {
                    game.controller.setCountEQ(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor16 = new SpriteActor(this.razRegion, 500.0F, 240.0F, game);
        this.rotor16.d(this.rotor16.m() / 2.0F, this.rotor16.n() / 2.0F);
        this.rotor16.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountER(game.controller.getCountER() + 1);
                if (game.controller.getCountER() > 4) {
                    game.controller.setCountER(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor17 = new SpriteActor(this.perRegion, 430.0F, 240.0F, game);
        this.rotor17.d(this.rotor17.m() / 2.0F, this.rotor17.n() / 2.0F);
        this.rotor17.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountES(game.controller.getCountES() + 1);
                if (game.controller.getCountES() > 4) {
                    game.controller.setCountES(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor18 = new SpriteActor(this.povRegion, 500.0F, 170.0F, game);
        this.rotor18.d(this.rotor18.m() / 2.0F, this.rotor18.n() / 2.0F);
        this.rotor18.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountET(game.controller.getCountET() + 1);
                if (game.controller.getCountET() > 4) {
                    game.controller.setCountET(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor19 = new SpriteActor(this.povRegion, 430.0F, 170.0F, game);
        this.rotor19.d(this.rotor19.m() / 2.0F, this.rotor19.n() / 2.0F);
        this.rotor19.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEU(game.controller.getCountEU() + 1);
                if (game.controller.getCountEU() > 4) {
                    game.controller.setCountEU(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor20 = new SpriteActor(this.povRegion, 430.0F, 100.0F, game);
        this.rotor20.d(this.rotor20.m() / 2.0F, this.rotor20.n() / 2.0F);
        this.rotor20.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEV(game.controller.getCountEV() + 1);
                if (game.controller.getCountEV() > 4) {
                    game.controller.setCountEV(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor21 = new SpriteActor(this.linRegion, 360.0F, 100.0F, game);
        this.rotor21.d(this.rotor21.m() / 2.0F, this.rotor21.n() / 2.0F);
        this.rotor21.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEW(game.controller.getCountEW() + 1);
                if (game.controller.getCountEW() > 2) {
                    game.controller.setCountEW(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor22 = new SpriteActor(this.linRegion, 290.0F, 100.0F, game);
        this.rotor22.d(this.rotor22.m() / 2.0F, this.rotor22.n() / 2.0F);
        this.rotor22.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEX(game.controller.getCountEX() + 1);
                if (game.controller.getCountEX() > 2) {
                    game.controller.setCountEX(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        this.rotor23 = new SpriteActor(this.povRegion, 220.0F, 100.0F, game);
        this.rotor23.d(this.rotor23.m() / 2.0F, this.rotor23.n() / 2.0F);
        this.rotor23.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEY(game.controller.getCountEY() + 1);
                if (game.controller.getCountEY() > 4) {
                    game.controller.setCountEY(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        // rotor24 is the last rotor, at (220, 170), driven by EZ. Its target of 2 means 90
        // degrees.
        this.rotor24 = new SpriteActor(this.perRegion, 220.0F, 170.0F, game);
        this.rotor24.d(this.rotor24.m() / 2.0F, this.rotor24.n() / 2.0F);
        this.rotor24.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                game.controller.setCountEZ(game.controller.getCountEZ() + 1);
                if (game.controller.getCountEZ() > 4) {
                    game.controller.setCountEZ(1);
                }

                ElectroRotateScreen.this.updateRotors();
                return false;
            }
        });
        // Applies the stored counters before any actor is passed to the stage, so the restored
        // angles are in place from the start. A counter outside the handled range leaves that
        // rotor's f uncalled.
        this.updateRotors();
        // Passed to the stage in this order: background, dialog, the 24 rotors, the two buttons,
        // and fontPack last.
        this.stage.b(this.backgroundActor);
        this.stage.b(this.electroSprite);
        this.stage.b(this.rotor1);
        this.stage.b(this.rotor2);
        this.stage.b(this.rotor3);
        this.stage.b(this.rotor4);
        this.stage.b(this.rotor5);
        this.stage.b(this.rotor6);
        this.stage.b(this.rotor7);
        this.stage.b(this.rotor8);
        this.stage.b(this.rotor9);
        this.stage.b(this.rotor10);
        this.stage.b(this.rotor11);
        this.stage.b(this.rotor12);
        this.stage.b(this.rotor13);
        this.stage.b(this.rotor14);
        this.stage.b(this.rotor15);
        this.stage.b(this.rotor16);
        this.stage.b(this.rotor17);
        this.stage.b(this.rotor18);
        this.stage.b(this.rotor19);
        this.stage.b(this.rotor20);
        this.stage.b(this.rotor21);
        this.stage.b(this.rotor22);
        this.stage.b(this.rotor23);
        this.stage.b(this.rotor24);
        this.stage.b(this.menuButton);
        this.stage.b(this.solveButton);
        this.stage.b(this.fontPack);
    }

    // Turns each rotor to its saved position, one step being 90 degrees
    private void updateRotors() {
        // When this is false, no rotor gets f called at all and the taps only change the counters.
        if (this.rotorsEnabled) {
            // Counter value n maps to (n - 1) * 90 degrees, so 1 gives 0, 2 gives 90, 3 gives 180
            // and 4 gives 270. There is no default case, so a value such as 0 or 5 leaves this
            // rotor's f uncalled and its previous angle stands.
            switch(this.game.controller.getCountEC()) {
                case 1:
                    this.rotor1.f(0.0F);
                    break;
                case 2:
                    this.rotor1.f(90.0F);
                    break;
                case 3:
                    this.rotor1.f(180.0F);
                    break;
                case 4:
                    this.rotor1.f(270.0F);
            }

            switch(this.game.controller.getCountED()) {
                case 1:
                    this.rotor2.f(0.0F);
                    break;
                case 2:
                    this.rotor2.f(90.0F);
                    break;
                case 3:
                    this.rotor2.f(180.0F);
                    break;
                case 4:
                    this.rotor2.f(270.0F);
            }

            switch(this.game.controller.getCountEE()) {
                case 1:
                    this.rotor3.f(0.0F);
                    break;
                case 2:
                    this.rotor3.f(90.0F);
                    break;
                case 3:
                    this.rotor3.f(180.0F);
                    break;
                case 4:
                    this.rotor3.f(270.0F);
            }

            switch(this.game.controller.getCountEF()) {
                case 1:
                    this.rotor4.f(0.0F);
                    break;
                case 2:
                    this.rotor4.f(90.0F);
                    break;
                case 3:
                    this.rotor4.f(180.0F);
                    break;
                case 4:
                    this.rotor4.f(270.0F);
            }

            switch(this.game.controller.getCountEG()) {
                case 1:
                    this.rotor5.f(0.0F);
                    break;
                case 2:
                    this.rotor5.f(90.0F);
                    break;
                case 3:
                    this.rotor5.f(180.0F);
                    break;
                case 4:
                    this.rotor5.f(270.0F);
            }

            switch(this.game.controller.getCountEH()) {
                case 1:
                    this.rotor6.f(0.0F);
                    break;
                case 2:
                    this.rotor6.f(90.0F);
                    break;
                case 3:
                    this.rotor6.f(180.0F);
                    break;
                case 4:
                    this.rotor6.f(270.0F);
            }

            // A two-state switch for rotor7: only 1 and 2 are handled, matching the wrap at 2 in
            // its tap listener. The same shape is used for rotor9, 12, 13, 21 and 22.
            switch(this.game.controller.getCountEI()) {
                case 1:
                    this.rotor7.f(0.0F);
                    break;
                case 2:
                    this.rotor7.f(90.0F);
            }

            switch(this.game.controller.getCountEJ()) {
                case 1:
                    this.rotor8.f(0.0F);
                    break;
                case 2:
                    this.rotor8.f(90.0F);
                    break;
                case 3:
                    this.rotor8.f(180.0F);
                    break;
                case 4:
                    this.rotor8.f(270.0F);
            }

            switch(this.game.controller.getCountEK()) {
                case 1:
                    this.rotor9.f(0.0F);
                    break;
                case 2:
                    this.rotor9.f(90.0F);
            }

            switch(this.game.controller.getCountEL()) {
                case 1:
                    this.rotor10.f(0.0F);
                    break;
                case 2:
                    this.rotor10.f(90.0F);
                    break;
                case 3:
                    this.rotor10.f(180.0F);
                    break;
                case 4:
                    this.rotor10.f(270.0F);
            }

            switch(this.game.controller.getCountEM()) {
                case 1:
                    this.rotor11.f(0.0F);
                    break;
                case 2:
                    this.rotor11.f(90.0F);
                    break;
                case 3:
                    this.rotor11.f(180.0F);
                    break;
                case 4:
                    this.rotor11.f(270.0F);
            }

            switch(this.game.controller.getCountEN()) {
                case 1:
                    this.rotor12.f(0.0F);
                    break;
                case 2:
                    this.rotor12.f(90.0F);
            }

            switch(this.game.controller.getCountEO()) {
                case 1:
                    this.rotor13.f(0.0F);
                    break;
                case 2:
                    this.rotor13.f(90.0F);
            }

            switch(this.game.controller.getCountEP()) {
                case 1:
                    this.rotor14.f(0.0F);
                    break;
                case 2:
                    this.rotor14.f(90.0F);
                    break;
                case 3:
                    this.rotor14.f(180.0F);
                    break;
                case 4:
                    this.rotor14.f(270.0F);
            }

            switch(this.game.controller.getCountEQ()) {
                case 1:
                    this.rotor15.f(0.0F);
                    break;
                case 2:
                    this.rotor15.f(90.0F);
                    break;
                case 3:
                    this.rotor15.f(180.0F);
                    break;
                case 4:
                    this.rotor15.f(270.0F);
            }

            switch(this.game.controller.getCountER()) {
                case 1:
                    this.rotor16.f(0.0F);
                    break;
                case 2:
                    this.rotor16.f(90.0F);
                    break;
                case 3:
                    this.rotor16.f(180.0F);
                    break;
                case 4:
                    this.rotor16.f(270.0F);
            }

            switch(this.game.controller.getCountES()) {
                case 1:
                    this.rotor17.f(0.0F);
                    break;
                case 2:
                    this.rotor17.f(90.0F);
                    break;
                case 3:
                    this.rotor17.f(180.0F);
                    break;
                case 4:
                    this.rotor17.f(270.0F);
            }

            switch(this.game.controller.getCountET()) {
                case 1:
                    this.rotor18.f(0.0F);
                    break;
                case 2:
                    this.rotor18.f(90.0F);
                    break;
                case 3:
                    this.rotor18.f(180.0F);
                    break;
                case 4:
                    this.rotor18.f(270.0F);
            }

            switch(this.game.controller.getCountEU()) {
                case 1:
                    this.rotor19.f(0.0F);
                    break;
                case 2:
                    this.rotor19.f(90.0F);
                    break;
                case 3:
                    this.rotor19.f(180.0F);
                    break;
                case 4:
                    this.rotor19.f(270.0F);
            }

            switch(this.game.controller.getCountEV()) {
                case 1:
                    this.rotor20.f(0.0F);
                    break;
                case 2:
                    this.rotor20.f(90.0F);
                    break;
                case 3:
                    this.rotor20.f(180.0F);
                    break;
                case 4:
                    this.rotor20.f(270.0F);
            }

            switch(this.game.controller.getCountEW()) {
                case 1:
                    this.rotor21.f(0.0F);
                    break;
                case 2:
                    this.rotor21.f(90.0F);
            }

            switch(this.game.controller.getCountEX()) {
                case 1:
                    this.rotor22.f(0.0F);
                    break;
                case 2:
                    this.rotor22.f(90.0F);
            }

            switch(this.game.controller.getCountEY()) {
                case 1:
                    this.rotor23.f(0.0F);
                    break;
                case 2:
                    this.rotor23.f(90.0F);
                    break;
                case 3:
                    this.rotor23.f(180.0F);
                    break;
                case 4:
                    this.rotor23.f(270.0F);
            }

            // EZ drives rotor24, the last pairing in the EC to EZ order; a new rotor would need
            // its own switch here.
            switch(this.game.controller.getCountEZ()) {
                case 1:
                    this.rotor24.f(0.0F);
                    break;
                case 2:
                    this.rotor24.f(90.0F);
                    break;
                case 3:
                    this.rotor24.f(180.0F);
                    break;
                case 4:
                    this.rotor24.f(270.0F);
            }
        }

    }

    /**
     * Logs the screen name, then makes two Gdx.input.a calls, one with true and one with the
     * stage. This is the only place in the screen where the stage is passed to Gdx.input.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "ElectroPovorot");
        Gdx.input.a(true);
        Gdx.input.a(this.stage);

        try {
            // hideBanner is wrapped so that any Throwable, Errors included, is swallowed and a()
            // always finishes.
            MainGame.getApp().hideBanner();
        } catch (Throwable ignored) {
        }

    }

    /**
     * Per-frame body: clear the screen, call stage.a with Gdx.graphics.f(), optionally run the
     * updater, call stage.a(), run Steam callbacks and finally the Input.Keys.BACK call.
     */
    @Override
    public void a(float delta) {
        // All four clear components are zero, alpha included.
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        Gdx.gl.glClear(16384);
        this.stage.a(Gdx.graphics.f());
        // When game.touchEnabled is false, the updater is neither passed to stage.h().a nor
        // advanced by delta for this frame.
        if (this.game.touchEnabled) {
            this.stage.h().a(this.updater);
            this.updater.a(delta);
        }

        this.stage.a();
        // Steam callbacks run only when SteamAPI.isSteamRunning() returns true, so a build without a
        // Steam session still draws each frame.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        // Repeated on every frame with Input.Keys.BACK, after the stage and Steam work.
        Gdx.input.b(Input.Keys.BACK);
    }

    /**
     * Left empty, like c() and d(); this screen does no work in them.
     */
    @Override
    public void b() {
    }

    /**
     * The width and height are ignored; nothing in this class passes them to the viewport.
     */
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
     * Called by every exit before setActiveScreen. It calls stage.c(), drops camera and viewport,
     * calls c() on background, atlas and music, and calls a() on fontPack, backgroundActor, both
     * buttons, the current dialog and all 24 rotors. On the solve path the buttons have already
     * had a() once, so they receive it a second time here.
     */
    @Override
    public void e() {
        this.stage.c();
        // After these two lines the screen holds no camera or viewport, so nothing may use them
        // once e() returns; a(float) touches only the stage.
        this.camera = null;
        this.viewport = null;
        this.fontPack.a();
        this.background.c();
        this.backgroundActor.a();
        // The atlas gets c() here; the six regions cut from it get no separate call.
        this.electroAtlas.c();
        this.music.c();
        this.menuButton.a();
        this.solveButton.a();
        this.electroSprite.a();
        // All 24 rotors receive a(), in order from rotor1 to rotor24. Any rotor added to the
        // constructor and to updateRotors needs a line here too.
        this.rotor1.a();
        this.rotor2.a();
        this.rotor3.a();
        this.rotor4.a();
        this.rotor5.a();
        this.rotor6.a();
        this.rotor7.a();
        this.rotor8.a();
        this.rotor9.a();
        this.rotor10.a();
        this.rotor11.a();
        this.rotor12.a();
        this.rotor13.a();
        this.rotor14.a();
        this.rotor15.a();
        this.rotor16.a();
        this.rotor17.a();
        this.rotor18.a();
        this.rotor19.a();
        this.rotor20.a();
        this.rotor21.a();
        this.rotor22.a();
        this.rotor23.a();
        this.rotor24.a();
    }
}
