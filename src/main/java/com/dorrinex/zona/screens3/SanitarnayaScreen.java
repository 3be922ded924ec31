/*
 * Builds an 854x480 StretchViewport scene with a background image, an AnimatedActor, HUD actors, a
 * menu button and four tappable icons. The top arrow, gated by getToggleQ(), returns to
 * RazvilkaScreen. The lower arrow, gated by getToggleL(), leads to BunkerScreen. The use icon
 * leads to LockScreen and is only on the stage when getToggleLowU() is true. The left arrow, gated
 * by getToggleM(), reads LowS and LowU to pick between two PodvalScreen outcomes and
 * FinalLevelScreen. A tap on any gated icon whose flag is false replaces the current lockSign with
 * a DorLocked text, and every screen change calls this screen's e() first.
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class SanitarnayaScreen implements Screen {

    /**
     * Kept for the life of the screen; render hands it to stage.h() and advances it by delta only
     * while game.touchEnabled is true.
     */
    Effects effects = new Effects();

    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Starts with the SanZona bundle text; every locked-door tap replaces it with a new
     * DialogText, so e() only reaches the latest one.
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
    /**
     * Always built in buildDoors, but only passed to stage.b when getToggleLowU() is true.
     */
    private ScaledRegionActor doorRight;
    /**
     * Arrow exit at (140, 60) whose listener chooses between two PodvalScreen outcomes and
     * FinalLevelScreen.
     */
    private ScaledRegionActor doorSell;

    public SanitarnayaScreen(MainGame mainGame) {
        game = mainGame;

        camera = new OrthographicCamera();
        ///////////////задание разрешения для разных устройств
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);


        lockSign = new DialogText(game, game.bundle.a("SanZona"));
        lockSign.style = "location";

        camera = new OrthographicCamera();
        ///////////////задание разрешения для разных устройств
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);


        ///////////////фон
        backgroundAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("levels/lvl2/vault.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);


        // Both sounds exist before buildDoors, although the listeners only touch them when a tap
        // happens.
        openSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        lockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
        upperHud = new KartActor(mainGame, 20, 380);
        lowerHud = new BombActor(mainGame, 20, 285);
        StatusActor statusActor = new StatusActor();

        //////добавляем актеры на сцену

        stage.b(backgroundImage);
        stage.b(lockSign);
        stage.b(backgroundAtlas);
        // Runs after stage has been reassigned, so the doors belong to the stage that a() later
        // passes to Gdx.input.
        buildDoors();

        stage.b(statusActor);

        stage.b(upperHud);
        stage.b(lowerHud);

        menuPanel = new StartMenuButton(mainGame);
        stage.b(menuPanel);
        menuPanel.z();

    }



    /**
     * Logs the screen name, passes true and then the stage to Gdx.input.a, and requests a banner
     * only when the "full" preference is false.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Sanitarnaya zona");
        Gdx.input.a(true);
        Gdx.input.a(stage);


        if ((!game.getPreferences().a("full"))
                ) {

            // Any Throwable from showBanner is swallowed, so a banner failure never propagates out
            // of this method.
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

        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

        stage.a();


        Gdx.input.b(Input.Keys.BACK);


        // Steam callbacks are pumped only while isSteamRunning() is true, so the screen also runs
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

    /**
     * Called by each door listener before the next screen is activated. Unlike RazvilkaScreen's
     * e(), it also calls a() on upperHud and lowerHud; camera and viewport are null afterwards.
     */
    @Override
    public void e() {
        backgroundTexture.c();



        camera = null;
        viewport = null;




        backgroundAtlas.a();
        backgroundImage.a();
        lockSign.a();
        upperHud.a();
        lowerHud.a();

        doorBottomLeft.a();
        doorBottomRight.a();
        if (doorRight != null) {
            doorRight.a();
        }
        doorSell.a();


        stage.c();
        openSound.c();
        lockSound.c();

        menuPanel.a();


    }

    /**
     * Builds the four icons with their queued actions and listeners. Three are always passed to
     * stage.b, and the use icon is added only when getToggleLowU() is true.
     */
    public void buildDoors() {

//Двери верхние
        doorBottomLeft = new ScaledRegionActor(game.arrowIcon, 330, 180, game);
        doorBottomLeft.d(doorBottomLeft.m() / 2, doorBottomLeft.n() / 2);
        doorBottomLeft.f(180.0f);


        doorBottomLeft.a(Actions.a(330.0f, 170.0f, 9.9f, Interpolation.Q));


        doorBottomLeft.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // The same getToggleQ() flag that opens RazvilkaScreen's door to this screen also
                // opens the way back.
                if (game.controller.getToggleQ()) {
                    if (game.controller.getToggleFS()) {
                        openSound.a();
                    }
                    SanitarnayaScreen.this.e();

                    game.setActiveScreen(new RazvilkaScreen(game));
                } else {
                    if (game.controller.getToggleFS()) {
                        lockSound.a();
                    }

                    lockSign.a();

                    lockSign = new DialogText(game, game.bundle.a("DorLocked"));
                    lockSign.style = "location";

                    stage.b(lockSign);

                }


                return false;
            }
        });


//двери нижние
        doorBottomRight = new ScaledRegionActor(game.arrowIcon, 330, 10, game);
        doorBottomRight.d(doorBottomRight.m() / 2, doorBottomRight.n() / 2);
        doorBottomRight.f(0.f);


        doorBottomRight.a(Actions.a(330.0f, 0.0f, 9.9f, Interpolation.Q));


        doorBottomRight.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Leads to BunkerScreen only when getToggleL() is true; otherwise it takes the
                // DorLocked path.
                if (game.controller.getToggleL()) {
                    if (game.controller.getToggleFS()) {
                        openSound.a();
                    }
                    SanitarnayaScreen.this.e();

                    game.setActiveScreen(new BunkerScreen(game));
                } else {
                    if (game.controller.getToggleFS()) {
                        lockSound.a();
                    }

                    lockSign.a();
                    lockSign = new DialogText(game, game.bundle.a("DorLocked"));
                    lockSign.style = "location";
                    stage.b(lockSign);

                }


                return false;
            }
        });


        doorRight = new ScaledRegionActor(game.useIcon, 560, 240, game);
        doorRight.d(doorRight.m() / 2, doorRight.n() / 2);
        doorRight.f(160f);


        doorRight.a(Actions.a(550f, 230f, 9.9f, Interpolation.Q));


        doorRight.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // This listener has no flag check or sound; its gating happens in buildDoors,
                // which adds the icon to the stage only when LowU is set.
                SanitarnayaScreen.this.e();

                game.setActiveScreen(new LockScreen(game));


                return false;
            }
        });


        doorSell = new ScaledRegionActor(game.arrowIcon, 140, 60, game);
        doorSell.d(doorSell.m() / 2, doorSell.n() / 2);
        doorSell.f(40f);


        doorSell.a(Actions.a(140f, 50f, 9.9f, Interpolation.Q));


        doorSell.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Outer gate: without getToggleM() the tap only plays the lock path, whatever LowS
                // and LowU hold.
                if (game.controller.getToggleM()) {
                    if (game.controller.getToggleFS()) {
                        openSound.a();
                    }


                    // LowS is tested before LowU, so with both set the NeUspel outcome wins. For
                    // example, LowS false and LowU true gives DedKOstumnot, and both false gives
                    // FinalLevelScreen.
                    if (game.controller.getToggleLowS()) {
                        SanitarnayaScreen.this.e();
                        Screen nextScreen;
                        // The analytics event is sent only when game.ready is true; the screen
                        // switch happens either way.
                        if (game.ready){
                            game.getApp().reportEvent("Смерть", "{\"Глава2\":\"ПрошелБезПрепарата\"}");}
                        // A fresh Texture is created here and handed to PodvalScreen; this
                        // screen's e() has already run and never refers to it.
                        nextScreen = new PodvalScreen(game, new Texture("Dead/dead.jpg"), "NeUspel");
                        game.setActiveScreen(nextScreen);

                    } else {
                        if (game.controller.getToggleLowU()) {

                            SanitarnayaScreen.this.e();
                            Screen nextScreen;
                            if (game.ready){
                                // Same pattern as the LowS branch, with a different event payload
                                // and the DedKOstumnot key.
                                game.getApp().reportEvent("Смерть", "{\"Глава2\":\"НеОделКостюм\"}");}
                            nextScreen = new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DedKOstumnot");
                            game.setActiveScreen(nextScreen);


                        } else {
                            if (game.controller.getToggleLowU() && game.controller.getToggleLowS()) {

                            }else {

                                SanitarnayaScreen.this.e();

                                Screen nextScreen;
                                nextScreen = new FinalLevelScreen(game);
                                game.setActiveScreen(nextScreen);
                            }

                        }


                    }
                } else {
                    if (game.controller.getToggleFS()) {
                        lockSound.a();
                    }

                    // The old sign gets a() before the field is replaced, keeping a single
                    // DorLocked sign referenced after repeated taps.
                    lockSign.a();

                    lockSign = new DialogText(game, game.bundle.a("DorLocked"));
                    lockSign.style = "location";
                    stage.b(lockSign);

                }


                return false;
            }
        });

        stage.b(doorBottomLeft);
        stage.b(doorBottomRight);

        // LowU decides visibility here, and the same flag sends the left exit to DedKOstumnot
        // unless LowS is also set.
        if (game.controller.getToggleLowU()) {
            stage.b(doorRight);
        }
        stage.b(doorSell);


    }

    /**
     * Inner class so that its override can read game.controller from the enclosing screen.
     */
    private class StatusActor extends Actor {


        StatusActor() {

        }

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            boolean kart = game.controller.getToggleLowO();


        }


    }

}
