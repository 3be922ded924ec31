/*
 * Builds one bunker corridor location as a libGDX Screen. The constructor loads four textures,
 * creates the HUD and panel actors, and sets up a stage on a fixed 854 by 480 stretched view.
 * buildButtons then creates the navigation arrows, and each arrow's listener leads to another
 * screen. Which buttons are passed to the stage, and what the inner BunkerOverlay draws, both
 * depend on flags read from game.controller, so the scene follows state kept outside this class.
 * Every listener that leaves the screen calls dispose before game.setActiveScreen, so this
 * screen's resources are released before the next screen is constructed.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.dorrinex.zona.widgets.DarkOverlay;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class BunkerScreen2 implements Screen {

    MainGame game;

    BombActor inventoryPanel;

    ScaledRegionActor sideButton;

    /**
     * Handed to stage.h() and stepped with the frame delta in render, but only while
     * game.touchEnabled is set.
     */
    Effects clock = new Effects();
    AnimatedActor fontAtlas;

    private StartMenuButton itemActor;

    ScaledRegionActor corridorDoor;
    ScaledRegionActor exitDoor;
    ScaledRegionActor monitorDoor;
    ScaledRegionActor alarmButton;

    TouchLogImage background;

    KartActor backdrop;

    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;

    DialogText locationLabel;

    public DarkOverlay hud;

    /**
     * These textures are created in the constructor. verhniyTexture backs the background image,
     * and BunkerOverlay draws the other three directly on every call, so they must stay alive as
     * long as the overlay is on the stage.
     */
    private Texture verhniyTexture;
    private Texture zavalTexture;
    private Texture zaval2Texture;
    private Texture bombTexture;

    public BunkerScreen2(MainGame myGame) {

        game = myGame;

        // The locked-door listener later replaces this field with a new DialogText. It is
        // reassigned nowhere else, so it refers to the label created most recently.
        locationLabel = new DialogText(game, game.bundle.a("Koridor"));
        locationLabel.style = "location";

        fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        hud = new DarkOverlay(game);

        camera = new OrthographicCamera();
        // All positions used below, such as 650, 120 for the corridor arrow, are in this 854 by
        // 480 space. StretchViewport scales that space to fill the window without keeping the
        // aspect ratio.
        viewport = new StretchViewport(854, 480, camera);

        stage = new Stage(viewport);

        backdrop = new KartActor(game, 20, 380);

        inventoryPanel = new BombActor(game, 20, 285);

        verhniyTexture = new Texture("levels/lvl1/verhniy.png");
        zavalTexture = new Texture("object/zaval.png");
        zaval2Texture = new Texture("object/zaval2.png");
        bombTexture = new Texture("img/bomb.png");

        background = new TouchLogImage(verhniyTexture);
        BunkerOverlay bunkerOverlay = new BunkerOverlay();

        stage.b(background);
        stage.b(hud);
        stage.b(fontAtlas);
        stage.b(bunkerOverlay);
        stage.b(backdrop);
        stage.b(inventoryPanel);

        // Must run after stage is built and game is assigned, because it reads game.arrowIcon,
        // game.loopIcon and game.controller and calls stage.b itself.
        buildButtons();

        stage.b(locationLabel);

        itemActor = new StartMenuButton(game);

        stage.b(itemActor);

        itemActor.z();

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Bunker");

        Gdx.input.a(true);
        Gdx.input.a(stage);

        // The banner is requested only when the "full" preference reads false. Any Throwable from
        // showBanner is caught and ignored, so a failure there never stops show from finishing.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable t) {

            }
        }

    }
    
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384);

        stage.a(Gdx.graphics.f());

        // If game.touchEnabled is false, clock is neither handed to the stage nor advanced, so its
        // state stays frozen until the flag is set again.
        if (game.touchEnabled) {
            stage.h().a(clock);
            clock.a(delta);
        }

        stage.a();

        Gdx.input.b(Input.Keys.BACK);

        // Steam callbacks are run once per frame, and only while SteamAPI reports the client as
        // running. Without Steam, the screen skips this step and keeps working.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Reached from the navigation listeners, just before they build the next screen. camera and
     * viewport are set to null here, and stage.c() runs after all the actor calls.
     */
    @Override
    public void dispose() {

        verhniyTexture.c();
        zavalTexture.c();

        camera = null;
        viewport = null;
        fontAtlas.a();
        itemActor.a();
        exitDoor.a();
        corridorDoor.a();
        if (monitorDoor != null) { monitorDoor.a();}
        alarmButton.a();
        locationLabel.a();
        if (monitorDoor != null) { monitorDoor.a(); }
        backdrop.a();
        inventoryPanel.a();

        background.a();

        stage.c();

    }

    /* picks all the buttons that we need to display here
     */

    public void buildButtons() {

        /*
        ACTION WITH CORRIDOR DOOR
         */

        corridorDoor = new ScaledRegionActor(game.arrowIcon,
                650f, 120f,
                game);

        // Each arrow reuses game.arrowIcon. The arrows differ only in position, in the value
        // passed to f() (160 here, then 0, 180 and 270 for the others), in the target of their
        // Actions.a call, and in their listener.
        corridorDoor.d(corridorDoor.m() / 2,
                corridorDoor.n() / 2);
        corridorDoor.f(160f);

        /* Slides the button into place
         */

        corridorDoor.a(Actions.a(650, 100, 9.9f, Interpolation.Q));

        // Like every listener in this file, it returns false from a(...). The second log call runs
        // after dispose and uses only the x and y arguments of the handler.
        corridorDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");

                dispose();

                game.setActiveScreen(
                        new BunkerScreen3(game));

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");

                return false;
            }
        });

        /*
        ACTION WITH EXIT DOOR
         */

        exitDoor = new ScaledRegionActor(game.arrowIcon,
                410f, 80f,
                game);

        exitDoor.d(exitDoor.m() / 2,
                exitDoor.n() / 2);
        exitDoor.f(0f);

        /* Slides the button into place
         */

        exitDoor.a(Actions.a(410, 60, 9.9f, Interpolation.Q));

        // Leads back to BunkerScreen. It follows the same order as the corridor arrow, disposing
        // first and then switching.
        exitDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                dispose();

                game.setActiveScreen(
                        new BunkerScreen(game));

                return false;
            }
        });

        /*
        ACTION WITH MONITOR DOOR
         */

        monitorDoor = new ScaledRegionActor(game.arrowIcon,
                410f, 320f,
                game);

        monitorDoor.d(monitorDoor.m() / 2,
                monitorDoor.n() / 2);
        monitorDoor.f(180f);

        /* Slides the button into place
         */

        monitorDoor.a(Actions.a(410, 300, 9.9f, Interpolation.Q));

        monitorDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");

                dispose();

                // ambientMusic.a() is called only when toggleFS is set. That is the same flag
                // checked before crashSound plays below, so both sound calls in this file depend
                // on it.
                if (game.controller.getToggleFS()) {
                    game.ambientMusic.a();
                }

                game.setActiveScreen(
                        new BunkerScreen4(game));

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");

                return false;
            }
        });

        /*
        ACTION WITH LOCKED DOOR
         */

        alarmButton = new ScaledRegionActor(game.arrowIcon,
                250f, 150f,
                game);

        alarmButton.d(alarmButton.m() / 2,
                alarmButton.n() / 2);
        alarmButton.f(270f);

        alarmButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // The controller's flagCw flag gates the door. When it is clear, only the label is
                // replaced; when it is set, the controller's toggleB flag picks between the death
                // screen and the closed section.
                if(game.controller.getFlagCw()){

                    dispose();

                    if (game.controller.getToggleB()) {
                        if (game.ready) {
                            // The analytics event is sent only when game.ready is true. The death
                            // screen then gets a new Texture created in this call, together with
                            // the key "DeadObval".
                            game.getApp().reportEvent("Смерть", "{\"Глава1\":\"Обвал\"}");
                        }
                        if(game.controller.getToggleFS()) {
                            game.crashSound.a(1f);
                        }
                        game.setActiveScreen(
                                new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadObval"));
                    } else {
                        game.setActiveScreen(
                                new ClosedSectionScreen2(game));
                    }

                } else {

                    // Before the locked message is built, a() is called on the old label. Each
                    // press while flagCw is clear repeats this step and creates another DialogText
                    // with the "location" style.
                    locationLabel.a();

                    locationLabel = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationLabel.style = "location";

                    stage.b(locationLabel);
                }

                return false;
            }
        });

        /*
        ACTION WITH HIDDEN BUTTON
         */

        sideButton = new ScaledRegionActor(game.loopIcon,
                770f, 240f,
                game);

        sideButton.d(monitorDoor.m() / 2,
                monitorDoor.n() / 2);
        sideButton.f(220f);

        // Leads to ElectroScreen. This listener can fire only while sideButton is on the stage.
        sideButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                dispose();

                game.setActiveScreen(
                        new ElectroScreen(game));

                return false;
            }
        });

        // These three are passed to stage.b unconditionally. The locked door checks flagCw only at
        // the moment it is pressed.
        stage.b(exitDoor);
        stage.b(corridorDoor);
        stage.b(alarmButton);

        // The hidden button is offered only while flagCw is clear, the same condition under which the
        // locked door shows its message.
        if (!game.controller.getFlagCw()) {
            stage.b(sideButton);
        }

        // When toggleB is set, the monitor door is never added to the stage, but it is still built, so
        // dispose can release it.
        if (!game.controller.getToggleB()) {
            stage.b(monitorDoor);
        }

    }

    /*
    Draws the rubble and, when set, the bomb over the background.
     */

    public class BunkerOverlay extends Actor {

        /**
         * Reads the controller flags on every call, so the drawing follows their current values
         * rather than values captured at construction. toggleB picks one of two rubble textures
         * and positions: zavalTexture at 310, 160 when set, zaval2Texture at 250, 40 when clear.
         * toggleI adds the bomb at 380, 160 on its own, separately from the rubble choice.
         */
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            if(game.controller.getToggleB()) {
                batch.a(zavalTexture, 310, 160);
            } else {
                batch.a(zaval2Texture, 250, 40);
            }

            if (game.controller.getToggleI()) {
                batch.a(bombTexture, 380, 160);
            }
        }
    }

}
