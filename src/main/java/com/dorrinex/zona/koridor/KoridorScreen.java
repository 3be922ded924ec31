/*
 * Presents a corridor scene on a libGDX Stage whose tappable icons either lead to other screens or
 * change the captions and pictures shown. The constructor loads textures and a sound, then
 * buildDoors creates the icon actors and sorts them into two groups: eastGroup holds the room
 * exits, and westGroup holds the board drawn by the inner Background actor plus two icons. The
 * phase field is shared by the girlsDoor and fourGirlDoor listeners and by Background, and it
 * picks which photo and caption the board shows. Every listener that changes screen calls e()
 * first and then hands the game a new screen. Some exits branch on flags from game.controller and
 * lead either onward or to a PodvalScreen death screen.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.item.GasItem;
import com.dorrinex.zona.item.InvItem;
import com.dorrinex.zona.item.KrushItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class KoridorScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Holds the caption currently on screen. Each place that changes the text calls a() on the old
     * instance, builds a new DialogText with style "location" and adds it to the stage, in that
     * order.
     */
    private DialogText locationLayer;
    private Texture koridorPicture;
    private Texture boardPicture, foto2Picture, fotoPicture;
    private TouchLogImage koridorPanel;
    private AnimatedActor backdropSkin;
    private ScaledRegionActor eastDoor, westDoor, northDoor, guardDoor, lockedDoor, dyerDoor, girlsDoor, fourGirlDoor, exitDoor;
    private Group eastGroup, westGroup;
    /**
     * Only ever 1 or 2. It starts at 1, a tap on fourGirlDoor sets it to 2, and a tap on girlsDoor
     * while it is 2 sets it back to 1. Background reads it on every draw.
     */
    private int phase;
    private InvItem lebedButton;
    private GasItem secondButton;
    private KrushItem thirdButton;
    private Sound doorLockSound;
    private StartMenuButton hud;
    /**
     * Driven only in render, and only on frames where game.touchEnabled is true; on those frames
     * it receives the frame's delta.
     */
    Effects effects = new Effects();

    public KoridorScreen(MainGame mainGame) {
        game = mainGame;
        camera = new OrthographicCamera();
        // StretchViewport keeps a fixed 854 by 480 world and stretches it to the window whatever
        // the aspect ratio. The same 854 is the x value later given to the two groups.
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);
        locationLayer = new DialogText(game, game.bundle.a("korid"));
        locationLayer.style = "location";
        stage.c();
        // camera, viewport and stage are assigned a second time here. Every actor below goes onto
        // this second stage, which is also the one that a(), render and e() use.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);
        backdropSkin = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        koridorPicture = new Texture("levels/lvl4/korid.jpg");
        koridorPanel = new TouchLogImage(koridorPicture);
        boardPicture = new Texture("plansh.png");
        foto2Picture = new Texture("levels/lvl4/foto/fot2.png");
        fotoPicture = new Texture("levels/lvl4/foto/fot.png");
        background = new Background();
        phase = 1;
        // The three items stand in a column at x 10, 100 units apart (y 380, 280 and 180).
        lebedButton = new InvItem(mainGame, 10f, 380f);
        secondButton = new GasItem(mainGame, 10f, 280f);
        thirdButton = new KrushItem(mainGame, 10f, 180f);
        // Used only by lockedDoor's handler, which plays it, and by e(), which passes it to c().
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        stage.b(koridorPanel);
        stage.b(lebedButton);
        stage.b(secondButton);
        stage.b(thirdButton);
        // Must run after background is created above, because buildDoors puts background into
        // westGroup. It also reads arrowIcon, loopIcon, exitIcon and useIcon from game.
        buildDoors();
        stage.b(locationLayer);
        stage.b(backdropSkin);
        hud = new StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "KoridorMIC");
        Gdx.input.a(true);
        // Routes input to the stage so that the icons' listeners receive taps.
        Gdx.input.setInputProcessor(stage);
        // Any failure of hideBanner, including a Throwable that is not an Exception, is swallowed,
        // so showing the screen carries on regardless.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t)  {
        }
    }

    @Override
    public void render(float delta) {
        // Clears the frame to black with zero alpha before the stage is updated and drawn.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // progress 10 is shown once as the gas notice, then moved on to 11
        if (game.controller.getCountAS() == 10) {
            game.controller.setCountAS(11);
            locationLayer.a();
            locationLayer = new DialogText(game, game.bundle.a("gas"));
            locationLayer.style = "location";
            stage.b(locationLayer);
        }
        // Steam callbacks are pumped once per frame, and only while SteamAPI reports that Steam is
        // running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

    }

    @Override
    public void b() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    /**
     * Every screen-switching listener calls this just before setActiveScreen. It calls through to
     * the stage, each texture, actor and item this screen built, and the lock sound, then nulls
     * camera and viewport. For fourGirlDoor it reaches whichever instance the field last held.
     */
    @Override
    public void e() {
        stage.c();
        koridorPicture.c();
        camera = null;
        viewport = null;
        backdropSkin.a();
        koridorPanel.a();
        locationLayer.a();
        boardPicture.c();
        foto2Picture.c();
        fotoPicture.c();
        eastDoor.a();
        westDoor.a();
        northDoor.a();
        guardDoor.a();
        lockedDoor.a();
        dyerDoor.a();
        girlsDoor.a();
        fourGirlDoor.a();
        exitDoor.a();
        background.a();
        secondButton.a();
        lebedButton.a();
        thirdButton.a();
        doorLockSound.c();
        hud.a();
    }

    /**
     * Builds each icon with four setup steps. First d() receives half of m() and n(), then f() a
     * per-icon value, then an action gets the icon's x with a y 10 lower. Last comes the tap
     * listener, whose handler always returns false. girlsDoor and fourGirlDoor get no action.
     */
    public void buildDoors() {
        eastDoor = new ScaledRegionActor(game.arrowIcon, 580, 170, game);
        eastDoor.d(eastDoor.m() / 2f, eastDoor.n() / 2f);
        eastDoor.f(110f);
        // The action target keeps x at 580 and lowers y from 170 to 160, with 9.9 and
        // Interpolation.Q passed alongside. The other icons follow the same pattern, such as
        // westDoor going from 170 to 160 and northDoor from 270 to 260.
        eastDoor.a(Actions.a(580, 160, 9.9f, Interpolation.Q));
        eastDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // e() runs before the new screen is set; every other exit keeps this same order.
                KoridorScreen.this.e();
                game.setActiveScreen(new LaboratoryScreen(game));
                return false;
            }
        });

        westDoor = new ScaledRegionActor(game.arrowIcon, 130, 170, game);
        westDoor.d(westDoor.m() / 2f, westDoor.n() / 2f);
        westDoor.f(250f);
        westDoor.a(Actions.a(130, 160, 9.9f, Interpolation.Q));
        westDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                KoridorScreen.this.e();
                game.setActiveScreen(new OperacScreen(game));
                return false;
            }
        });

        northDoor = new ScaledRegionActor(game.arrowIcon, 180, 270, game);
        northDoor.d(northDoor.m() / 2f, northDoor.n() / 2f);
        northDoor.f(250f);
        northDoor.a(Actions.a(180, 260, 9.9f, Interpolation.Q));
        northDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                KoridorScreen.this.e();
                game.setActiveScreen(new WarehouseScreen(game));
                return false;
            }
        });

        guardDoor = new ScaledRegionActor(game.arrowIcon, 350, 250, game);
        guardDoor.d(guardDoor.m() / 2f, guardDoor.n() / 2f);
        guardDoor.f(110f);
        guardDoor.a(Actions.a(350, 240, 9.9f, Interpolation.Q));
        guardDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // getToggleAm picks between going on to MorgueScreen and reaching the PodvalScreen
                // death screen with the dead.jpg texture and the "Zadox" key. e() runs on both
                // branches.
                if (game.controller.getToggleAm()) {
                    KoridorScreen.this.e();
                    game.setActiveScreen(new MorgueScreen(game));
                } else {
                    KoridorScreen.this.e();
                    // The event is reported only when game.ready is true; the screen change
                    // happens either way.
                    if (game.ready) {
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"Задохнулись\"}");
                    }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"),
                            "Zadox"));
                }
                return false;
            }
        });

        lockedDoor = new ScaledRegionActor(game.arrowIcon, 270, 250, game);
        lockedDoor.d(lockedDoor.m() / 2f, lockedDoor.n() / 2f);
        lockedDoor.f(180f);
        lockedDoor.a(Actions.a(270, 240, 9.9f, Interpolation.Q));
        lockedDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Without getToggleAl the screen never changes. The tap only swaps in the
                // "DorLocked" caption, and the lock sound plays first if getToggleFS is also true.
                if (game.controller.getToggleAl()) {
                    // all four checks are needed to get past the guards
                    if ((!game.controller.getToggleAr()) || (!game.controller.getToggleAs()) || (!game.controller.getToggleAt()) || (!game.controller.getToggleAu())) {
                        KoridorScreen.this.e();
                        if (game.ready) {
                            MainGame.getApp().reportEvent("Смерть",
                                    "{\"Глава4\":\"РастрелялиСолдаты\"}");
                        }
                        // Any single false flag among Ar, As, At and Au is enough to reach this
                        // screen, with the "deadOhrana" key.
                        game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"),
                                "deadOhrana"));
                    }  else {
                        KoridorScreen.this.e();
                        game.setActiveScreen(new RegistrScreen(game));
                    }
                } else {
                    if (game.controller.getToggleFS()) {
                        doorLockSound.a();
                    }
                    locationLayer.a();
                    locationLayer = new DialogText(game, game.bundle.a("DorLocked"));
                    locationLayer.style = "location";
                    stage.b(locationLayer);
                }
                return false;
            }
        });

        // A tap shows the "dyer" caption and gives eastGroup (854, 0) and westGroup (0, 0).
        // girlsDoor in phase 1 does the exact reverse, so these two icons toggle between the
        // groups.
        dyerDoor = new ScaledRegionActor(game.loopIcon, 300, 20, game);
        dyerDoor.d(dyerDoor.m() / 2f, dyerDoor.n() / 2f);
        dyerDoor.f(220f);
        dyerDoor.a(Actions.a(300, 10, 9.9f, Interpolation.Q));
        dyerDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                locationLayer.a();
                locationLayer = new DialogText(game, game.bundle.a("dyer"));
                locationLayer.style = "location";
                stage.b(locationLayer);
                eastGroup.a(854f, 0f);
                westGroup.a(0f, 0f);
                return false;
            }
        });

        girlsDoor = new ScaledRegionActor(game.exitIcon, 620, 300, game);
        girlsDoor.d(girlsDoor.m() / 2f, girlsDoor.n() / 2f);
        girlsDoor.f(300f);
        girlsDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // At most one branch runs per tap, because phase 1 is tested before the phase 2
                // branch resets phase to 1. For example, a tap in phase 2 sets phase 1, shows
                // "dyer", gives girlsDoor (600, 400) and puts a new fourGirlDoor into westGroup.
                // The next tap then takes the phase 1 branch and gives westGroup 854 and eastGroup
                // 0.
                if (phase == 1) {
                    westGroup.a(854f, 0f);
                    eastGroup.a(0f, 0f);
                    locationLayer.a();
                    locationLayer = new DialogText(game, game.bundle.a("korid"));
                    locationLayer.style = "location";
                    stage.b(locationLayer);
                }
                if (phase == 2) {
                    phase = 1;
                    locationLayer.a();
                    locationLayer = new DialogText(game, game.bundle.a("dyer"));
                    locationLayer.style = "location";
                    stage.b(locationLayer);
                    girlsDoor.a(600f, 400f);
                    // Replaces the fourGirlDoor field with a fresh icon at 250, 250. Its listener
                    // matches the one in buildDoors, except that girlsDoor receives (730, 400)
                    // before the caption is swapped rather than after.
                    fourGirlDoor = new ScaledRegionActor(game.loopIcon, 250, 250, game);
                    fourGirlDoor.d(fourGirlDoor.m() / 2f, fourGirlDoor.n() / 2f);
                    fourGirlDoor.f(150f);
                    fourGirlDoor.a(new InputListener() {
                        @Override
                        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                            phase = 2;
                            girlsDoor.a(730f, 400f);
                            locationLayer.a();
                            locationLayer = new DialogText(game, game.bundle.a("fourGirl"));
                            locationLayer.style = "location";
                            stage.b(locationLayer);
                            fourGirlDoor.a();
                            return false;
                        }
                    });
                    westGroup.c(fourGirlDoor);
                }
                return false;
            }
        });

        // A tap on the first fourGirlDoor sets phase 2, shows the "fourGirl" caption, calls a() on
        // this icon and gives girlsDoor (730, 400). A later girlsDoor tap in phase 2 gives it
        // (600, 400) and builds the next fourGirlDoor.
        fourGirlDoor = new ScaledRegionActor(game.loopIcon, 250, 250, game);
        fourGirlDoor.d(fourGirlDoor.m() / 2f, fourGirlDoor.n() / 2f);
        fourGirlDoor.f(150f);
        fourGirlDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                phase = 2;
                locationLayer.a();
                locationLayer = new DialogText(game, game.bundle.a("fourGirl"));
                locationLayer.style = "location";
                stage.b(locationLayer);
                fourGirlDoor.a();
                girlsDoor.a(730f, 400f);
                return false;
            }
        });

        // Uses useIcon instead of arrowIcon, and leads to TerminalScreen with no flag check.
        exitDoor = new ScaledRegionActor(game.useIcon, 700, 110, game);
        exitDoor.d(exitDoor.m() / 2f, exitDoor.n() / 2f);
        exitDoor.f(150f);
        exitDoor.a(Actions.a(700, 100, 9.9f, Interpolation.Q));
        exitDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                KoridorScreen.this.e();
                game.setActiveScreen(new TerminalScreen(game));
                return false;
            }
        });

        // eastGroup receives the seven room icons and is never given a starting position.
        // westGroup is given (854, 0), the viewport width, before its contents are added.
        eastGroup = new Group();
        eastGroup.c(eastDoor);
        eastGroup.c(dyerDoor);
        eastGroup.c(westDoor);
        eastGroup.c(northDoor);
        eastGroup.c(guardDoor);
        eastGroup.c(lockedDoor);
        eastGroup.c(exitDoor);
        stage.b(eastGroup);

        westGroup = new Group();
        westGroup.a(854f, 0f);
        westGroup.c(background);
        westGroup.c(girlsDoor);
        westGroup.c(fourGirlDoor);
        stage.b(westGroup);
    }

    /**
     * Created in the constructor before buildDoors, which adds it to westGroup; e() also calls a()
     * on it.
     */
    private Background background;

    /**
     * Draws relative to k() and l(). The board is always drawn at +300 x. In phase 1 it adds
     * fotoPicture2 at (+250, +305), the "lebed" title at (+310, +350) and the "lebOpis" text at
     * (+310, +320), each text 300 wide. In phase 2 it adds fotoPicture at (+102, +25).
     */
    private class Background extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.draw(boardPicture, k() + 300, l());

            // With only 1 and 2 ever assigned to phase, exactly one of these two blocks runs on
            // each draw.
            if (phase == 1) {
                batch.draw(foto2Picture, k() + 250, l() + 305);
                game.activeFont4.a(batch, game.bundle.a("lebed"), k() + 310, l() + 350,
                        300f, 16, true);
                game.activeFont6.a(batch, game.bundle.a("lebOpis"), k() + 310, l() + 320,
                        300f, 1, true);
            }

            if (phase == 2) batch.draw(fotoPicture, k() + 102, l() + 25);
        }
    }
}
