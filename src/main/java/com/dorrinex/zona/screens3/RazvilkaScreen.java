/*
 * Builds an 854x480 StretchViewport scene with a background image, an AnimatedActor, two HUD
 * actors, a menu button, a counter overlay and four tappable icons. Each of the three arrow doors
 * checks one controller toggle (Q, N or O). When that toggle is set, the door calls this screen's
 * e() and switches the game to SanitarnayaScreen, LabScreen or CorridorScreen. When it is not set,
 * the current lockSign is swapped for a DorLocked text. The hand icon sets LowO on tap and is only
 * placed on the stage while LowO is false. Each frame, a(float) clears the screen, passes the
 * frame delta to the stage, applies Effects when touch is enabled and pumps Steam callbacks.
 */
package com.dorrinex.zona.screens3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class RazvilkaScreen implements Screen {

    /**
     * One Effects instance is kept for the life of the screen; render passes it to stage.h() and
     * advances it by delta only while game.touchEnabled is true.
     */
    Effects effects = new Effects();

    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Starts with the Razvilca bundle text; every locked-door tap or hand-icon tap replaces it
     * with a new DialogText, so e() only reaches the newest sign.
     */
    private DialogText lockSign;

    private AnimatedActor backgroundAtlas;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;

    private Sound openSound;
    private Sound lockSound;


    private KartActor upperHud;
    private BombActor lowerHud;
    private StartMenuButton menuPanel;

    private ScaledRegionActor doorBottomLeft;
    private ScaledRegionActor doorBottomRight;
    private ScaledRegionActor doorTopRight;
    /**
     * Built from game.handIcon rather than arrowIcon, and its listener changes state instead of
     * changing screens.
     */
    private ScaledRegionActor doorSell;

    public RazvilkaScreen(MainGame mainGame) {
        game = mainGame;

        camera = new OrthographicCamera();
        ///////////////задание разрешения для разных устройств
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);


        lockSign = new DialogText(game, game.bundle.a("Razvilca"));
        lockSign.style = "location";

        camera = new OrthographicCamera();
        ///////////////задание разрешения для разных устройств
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);


        ///////////////фон
        backgroundAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("levels/lvl2/propusknoy.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);


        openSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        //////добавляем актеры на сцену

        stage.b(backgroundImage);
        stage.b(lockSign);
        stage.b(backgroundAtlas);

        // buildDoors runs after stage has been reassigned, so the doors go to the stage that a()
        // later hands to Gdx.input.
        buildDoors();

        // Assigned after buildDoors, which is fine because the listeners only read lockSound when
        // a tap happens, long after the constructor returns.
        lockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        upperHud = new KartActor(mainGame, 20, 380);
        lowerHud = new BombActor(mainGame, 20, 285);

        // The local reference is enough: the actor reaches game through the enclosing instance,
        // and nothing outside the constructor needs it.
        CounterActor counterActor = new CounterActor();


        stage.b(counterActor);

        stage.b(upperHud);
        stage.b(lowerHud);

        menuPanel = new StartMenuButton(mainGame);
        stage.b(menuPanel);
        menuPanel.z();

    }



    @Override
    public void a() {
        // Logs the screen name, passes true and then the stage to Gdx.input.a, and asks the app
        // for a banner only when the "full" preference reads false.
        Gdx.app.log("Set screen - ", "Razvilka");
        Gdx.input.a(true);
        Gdx.input.a(stage);


        if ((!game.getPreferences().a("full"))
                ) {

            // Any Throwable from showBanner is swallowed, so a missing or failing banner never
            // stops this method from finishing.
            try {
                this.game.getApp().showBanner();
            } catch (Throwable e) {

            }


        }


    }

    @Override
    public void a(float delta) {

        ////очищаем экран
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);
        stage.a(Gdx.graphics.f());

        // Effects are attached and stepped only when touchEnabled is true; otherwise the frame
        // goes straight to stage.a().
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

        stage.a();



        Gdx.input.b(Input.Keys.BACK);


        // runCallbacks is only called while isSteamRunning() reports true, so the screen also runs
        // without Steam.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

    }

    @Override
    public void b() {

    }

    @Override
    public void b(int i, int i1) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        // Also invoked from the door listeners just before the next screen is activated; after it,
        // camera and viewport are null and the stage, sounds and actors have had their c() or a()
        // calls.
        backgroundTexture.c();



        camera = null;
        viewport = null;

        doorBottomLeft.a();
        doorBottomRight.a();
        doorTopRight.a();
        doorSell.a();



        backgroundAtlas.a();
        backgroundImage.a();
        lockSign.a();
        stage.c();
        openSound.c();
        lockSound.c();

        menuPanel.a();


    }

    /**
     * Creates the four icons, gives each a queued action and a tap listener, then passes them to
     * stage.b. The hand icon is skipped when getToggleLowO() is already true, so once tapped it
     * does not appear on later visits.
     */
    public void buildDoors() {

        doorBottomLeft = new ScaledRegionActor(game.arrowIcon, 100, 80, game);
        doorBottomLeft.d(doorBottomLeft.m() / 2, doorBottomLeft.n()/2);
        doorBottomLeft.f(300f);

        doorBottomLeft.a(Actions.a(90f, 70f, 9.9f, Interpolation.Q));



        doorBottomLeft.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // The way to SanitarnayaScreen opens only when getToggleQ() is true;
                // SanitarnayaScreen's door back here checks the same flag.
                if (game.controller.getToggleQ()) {

                    // openSound.a() runs only when getToggleFS() is true; the screen change itself
                    // does not depend on that flag.
                    if (game.controller.getToggleFS()) {
                        openSound.a();
                    }
                    // e() runs on this screen before SanitarnayaScreen is constructed, so code
                    // after this line must not use this screen's camera, viewport or stage.
                    RazvilkaScreen.this.e();

                    game.setActiveScreen(new SanitarnayaScreen(game));
                } else {

                    if (game.controller.getToggleFS()) { lockSound.a();}
                    // The previous sign gets a() before the field is replaced, so repeated taps on
                    // a locked door leave only the newest DorLocked sign referenced by lockSign.
                    lockSign.a();
                    lockSign = new DialogText(game, game.bundle.a("DorLocked"));
                    lockSign.style = "location";

                    stage.b(lockSign);



                }


                return false;
            }
        });



        doorTopRight = new ScaledRegionActor(game.arrowIcon, 500, 140,game);
        doorTopRight.d(doorTopRight.m() / 2, doorTopRight.n()/2);
        doorTopRight.f(180f);


        doorTopRight.a(Actions.a( 500f, 130f, 9.9f, Interpolation.Q));







        doorTopRight.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Opens toward LabScreen only when getToggleN() is true; otherwise it takes the
                // same DorLocked path as the other arrows.
                if (game.controller.getToggleN()) {
                    if (game.controller.getToggleFS()) {
                        openSound.a();
                    }
                    RazvilkaScreen.this.e();

                    game.setActiveScreen(new LabScreen(game));
                } else {
                    if (game.controller.getToggleFS()) { lockSound.a();}
                    lockSign.a();
                    lockSign = new DialogText(game, game.bundle.a("DorLocked"));
                    lockSign.style = "location";

                    stage.b(lockSign);

                }


                return false;
            }
        });
        doorBottomRight = new ScaledRegionActor(game.arrowIcon, 730, 80, game);
        doorBottomRight.d(doorBottomRight.m() / 2, doorBottomRight.n()/2);
        doorBottomRight.f(220f);


        doorBottomRight.a(Actions.a( 730f, 70f, 9.9f, Interpolation.Q));



        doorBottomRight.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Opens toward CorridorScreen only when getToggleO() is true.
                if (game.controller.getToggleO()) {
                    if (game.controller.getToggleFS()) {
                        openSound.a();
                    }
                    RazvilkaScreen.this.e();

                    game.setActiveScreen(new CorridorScreen(game));
                } else {
                    if (game.controller.getToggleFS()) { lockSound.a();}
                    lockSign.a();
                    lockSign = new DialogText(game, game.bundle.a("DorLocked"));
                    lockSign.style = "location";
                    stage.b(lockSign);

                }


                return false;
            }
        });





        doorSell = new ScaledRegionActor(game.handIcon, 310, 70,game);
        doorSell.d(doorBottomRight.m() / 2, doorBottomRight.n()/2);
        doorSell.f(0.0f);


        doorSell.a(Actions.a(290f, 50f, 9.9f, Interpolation.Q));



        doorSell.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Tapping the hand icon shows the Vzcart text and then sets LowO to true, which
                // keeps buildDoors from adding this icon on any later construction of the screen.
                lockSign.a();
                lockSign = new DialogText(game, game.bundle.a("Vzcart"));
                lockSign.style = "location";
                stage.b(lockSign);

                game.controller.setToggleLowO(true);
                doorSell.a();


                return false;
            }
        });








        stage.b(doorBottomLeft);
        stage.b(doorTopRight);
        stage.b(doorBottomRight);

        if(!game.controller.getToggleLowO()){
            stage.b(doorSell);
        }



    }



    /**
     * Inner class so that its override can read game.controller and game.activeFont4 from the
     * enclosing screen.
     */
    private class CounterActor extends Actor {

        CounterActor() {

        }

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            boolean kart = game.controller.getToggleLowO();


            // The live value from getCountAF() goes at offset (545, 93) and the literal "4" at
            // (515, 90), both relative to k() and l(), with width 50 and the same trailing
            // arguments.
            game.activeFont4.a(batch, ""+game.controller.getCountAF(), k() + 545, l()
                    + 93, 50, 1, true);

            game.activeFont4.a(batch, "4", k() + 515, l()
                    + 90, 50, 1, true);






        }


    }


}
