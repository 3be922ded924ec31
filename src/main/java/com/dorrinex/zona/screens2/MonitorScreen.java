/*
 * Builds the bunker terminal location. It shows a monitor background, a MonitorOverlay that prints
 * terminal rows, and a column of use-icon buttons that flip controller flags and report the result
 * by replacing locationLabel. Four of those buttons sit in buttonGroup, which starts at 854, 0
 * unless toggleLowX is already set, in which case it starts at 0, 0. While toggleE is set, render
 * runs an access step once per instance that moves the group toward 0, 0 and sets toggleLowX. The
 * overlay redraws from the same flags the buttons change, so a press updates both the label and
 * the terminal text. Only the exit button disposes the screen and moves on, to BunkerScreen.
 */
package com.dorrinex.zona.screens2;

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
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class MonitorScreen implements Screen {

    /**
     * Both sounds are created in the constructor and released with c() in dispose. Every listener
     * that plays them checks toggleFS first.
     */
    private Sound errorSound;
    private Sound doorOpenSound;

    MainGame game;

    BombActor inventoryPanel;
    AnimatedActor fontAtlas;

    KartActor statusPanel;

    Effects clock = new Effects();

    DialogText locationLabel;

    ScaledRegionActor closeDoorButton;
    ScaledRegionActor exitButton;
    ScaledRegionActor reportButton;
    ScaledRegionActor alarmToggle;
    ScaledRegionActor lockDoorButton;
    ScaledRegionActor corridorLever;

    Group buttonGroup;

    TouchLogImage background;

    private Texture monicTexture;

    /**
     * Set to true at the end of the access step in render. This stops that step from repeating on
     * every later frame while toggleE stays set. The flag belongs to this instance only, so a
     * newly built MonitorScreen starts again at false.
     */
    Boolean accessGranted = false;

    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;

    public MonitorScreen(MainGame myGame) {

        // Built from myGame before game is assigned. Every listener below calls a() on the current
        // label before replacing it.
        locationLabel = new DialogText(myGame, myGame.bundle.a("Monic"));
        locationLabel.style = "location";

        fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        game = myGame;

        camera = new OrthographicCamera();
        // Uses the same 854 by 480 stretched space as the other screens. That is why 854 in
        // buildButtons equals the full width of the view.
        viewport = new StretchViewport(854, 480, camera);

        stage = new Stage(viewport);

        buttonGroup = new Group();

        monicTexture = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));

        statusPanel = new KartActor(game, 20, 380);
        inventoryPanel = new BombActor(game, 20, 285);
        doorOpenSound = Gdx.audio
                .a(Gdx.files.b("sound/doropen.mp3"));

        background = new TouchLogImage(monicTexture);

        // buildButtons runs after stage and buttonGroup exist, because it calls buttonGroup.c and
        // stage.b. locationLabel and fontAtlas are passed to stage.b only after the buttons.
        MonitorOverlay monitorOverlay = new MonitorOverlay();
        stage.b(background);

        stage.b(monitorOverlay);
        stage.b(statusPanel);
        stage.b(inventoryPanel);

        buildButtons();

        stage.b(locationLabel);
        stage.b(fontAtlas);

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Monitor");

        Gdx.input.a(true);
        Gdx.input.a(stage);

        // The banner is hidden here with no preference check. Any Throwable from the call is
        // caught and ignored.
        try {
            game.getApp().hideBanner();
        } catch (Throwable t) {

        }

    }
    
    @Override
    public void render(float delta) {

        // This step sits in render rather than in a listener, so it reacts when toggleE becomes
        // set while the screen is open, and also on the first frame if the flag was already set.
        // With toggleFS on, it plays the error sound. It then gives buttonGroup a one-second
        // Actions.a toward 0, 0 and replaces the label with the "DostPoluch" text.
        if (game.controller.getToggleE()) {

            if (!accessGranted) {

                if(game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }

                buttonGroup.a(Actions.a(0, 0, 1f, Interpolation.a));
                // Once toggleLowX is set, MonitorOverlay switches to the full set of rows, and
                // buildButtons in any later MonitorScreen places the group at 0, 0 right away.
                game.controller.setToggleLowX(true);

                locationLabel.a();

                locationLabel = new DialogText(game, game.bundle.a("DostPoluch"));
                locationLabel.style = "location";

                stage.b(locationLabel);

                reportButton.a();

                accessGranted = true;
            }

        }

        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384);

        stage.a(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(clock);
            clock.a(delta);
        }

        stage.a();

        Gdx.input.b(Input.Keys.BACK);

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
     * Only the exit button's listener calls this, right before it builds BunkerScreen. Both Sound
     * objects are released here, so the sound calls in the listeners depend on dispose not having
     * run yet.
     */
    @Override
    public void dispose() {

        monicTexture.c();

        camera = null;
        viewport = null;
        fontAtlas.a();
        locationLabel.a();
        background.a();
        reportButton.a();
        corridorLever.a();
        lockDoorButton.a();
        alarmToggle.a();
        closeDoorButton.a();
        exitButton.a();

        errorSound.c();

        buttonGroup.a();

        statusPanel.a();
        inventoryPanel.a();

        stage.c();

        doorOpenSound.c();

    }

    /* picks all the buttons that we need to display here
     */

    public void buildButtons() {

        /*
        ACTION WITH CORRIDOR LEVER
         */

        corridorLever = new ScaledRegionActor(game.useIcon,
                660f, 340f,
                game);

        corridorLever.d(corridorLever.m() / 2,
                corridorLever.n() / 2);
        corridorLever.f(270f);

        corridorLever.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // The two sound checks are separate. With toggleFS on, one press plays both the
                // error sound and the door-open sound.
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }

                if (game.controller.getToggleFS()) {
                    doorOpenSound.a();
                }

                // Each press flips the toggleLowY flag, and the label reports the new state: the flag set
                // means open, the flag clear means locked.
                if (!game.controller.getToggleLowY()) {

                    game.controller.setToggleLowY(true);

                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("DorOpen"));
                } else {
                    game.controller.setToggleLowY(false);
                    locationLabel.a();

                    locationLabel = new DialogText(game, game.bundle.a("DorLocked"));
                }

                // The style is set once, after either branch runs, so the "DorOpen" and
                // "DorLocked" labels both get "location".
                locationLabel.style = "location";
                stage.b(locationLabel);

                return false;
            }
        });

        /*
        ACTION WITH BODY DOOR LEVER
         */

        lockDoorButton = new ScaledRegionActor(game.useIcon,
                660f, 280f,
                game);

        lockDoorButton.d(lockDoorButton.m() / 2,
                lockDoorButton.n() / 2);
        lockDoorButton.f(270f);

        // Plays the same two sounds as the corridor lever. Its state shows in the second row of
        // the overlay.
        lockDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }

                if (game.controller.getToggleFS()) {
                    doorOpenSound.a();
                }

                // Same toggle as the corridor lever, but it flips the toggleLowZ flag.
                if (!game.controller.getToggleLowZ()) {

                    game.controller.setToggleLowZ(true);

                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("DorOpen"));
                } else {
                    game.controller.setToggleLowZ(false);
                    locationLabel.a();

                    locationLabel =
                            new DialogText(game, game.bundle.a("DorLocked"));
                }

                locationLabel.style = "location";
                stage.b(locationLabel);

                return false;
            }
        });

        /*
        ACTION WITH TOGGLE ALARM
         */

        alarmToggle = new ScaledRegionActor(game.useIcon,
                660f, 220f,
                game);

        alarmToggle.d(alarmToggle.m() / 2,
                alarmToggle.n() / 2);
        alarmToggle.f(270f);

        alarmToggle.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }

                // The alarm toggle flips the toggleA flag. Turning the flag off calls b() on the menu
                // music, with no check of the sound setting. Turning it on calls a() only when
                // sound is on.
                if (game.controller.getToggleA()) {

                    game.controller.setToggleA(false);
                    game.menuMusic.b();

                    locationLabel.a();

                    locationLabel = new DialogText(game, game.bundle.a("AlarmOff"));
                } else {
                    game.controller.setToggleA(true);

                    if(game.controller.getToggleFS()) {
                        game.menuMusic.a();
                    }

                    locationLabel.a();

                    locationLabel =
                            new DialogText(game, game.bundle.a("AlarmOn"));
                }

                // Like the levers, the label is re-added after the flag changes, so the label and
                // the alarm row of the overlay change on the same press.
                locationLabel.style = "location";
                stage.b(locationLabel);

                return false;
            }
        });

        /*
        ACTION WITH ACCESS-DENIED ENTRY
         */

        closeDoorButton = new ScaledRegionActor(game.useIcon,
                660f, 160f,
                game);

        closeDoorButton.d(closeDoorButton.m() / 2,
                closeDoorButton.n() / 2);
        closeDoorButton.f(270f);

        // Changes no flag. It only plays the error sound when toggleFS is set and shows the
        // "DostupZakr" label.
        closeDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }

                locationLabel.a();

                locationLabel =
                        new DialogText(game, game.bundle.a("DostupZakr"));

                locationLabel.style = "location";
                stage.b(locationLabel);

                return false;
            }
        });

        /*
        ACTION WITH EXIT BUTTON
         */

        exitButton = new ScaledRegionActor(game.useIcon,
                660f, 100f,
                game);

        exitButton.d(exitButton.m() / 2,
                exitButton.n() / 2);
        exitButton.f(270f);

        // The only listener here that calls dispose. After that it constructs BunkerScreen and
        // hands it to game.setActiveScreen.
        exitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }

                dispose();

                game.setActiveScreen(
                        new BunkerScreen(game));

                return false;
            }
        });

        /*
        ACTION WITH REPORT BUTTON
         */

        reportButton = new ScaledRegionActor(game.useIcon,
                60f, 200f,
                game);

        // Uses the same centring and f() pattern as the other buttons, but it is placed at 60, 200
        // on the left, and f() gets 90 instead of 270.
        reportButton.d(reportButton.m() / 2,
                reportButton.n() / 2);
        reportButton.f(90f);

        reportButton.a(new InputListener() {
            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

        });

        // Only these four buttons go into buttonGroup, so they move as one unit when the access
        // step runs. exitButton is passed to stage.b separately, so it can be used before access
        // is granted.
        buttonGroup.c(corridorLever);
        buttonGroup.c(lockDoorButton);
        buttonGroup.c(alarmToggle);
        buttonGroup.c(closeDoorButton);

        // Kept off screen until terminal access is granted
        buttonGroup.a(854f, 0f);

        // If toggleLowX was set by an earlier visit, this call replaces the 854, 0 position, and
        // the group starts at 0, 0 without waiting for render.
        if (game.controller.getToggleLowX()) {
            buttonGroup.a(0f, 0f);
        }

        stage.b(buttonGroup);

        stage.b(exitButton);

    }

    /*
    Draws the terminal text over the background.
     */

    public class MonitorOverlay extends Actor {

        /**
         * Reads the controller flags on every call. Without toggleLowX, it prints only the two
         * access rows. With toggleLowX, it prints four rows at vertical offsets 380, 320, 260 and
         * 200 from l(), each with a name at k() + 170 and a state text at k() + 160. The Exit text
         * and the five dash lines at 350, 290, 230, 170 and 110 are printed in both cases.
         */
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            if (!game.controller.getToggleLowX()) {

                game.activeFont3.a(batch, game.bundle.a("DostTerm"), k() + 160, l() + 380,
                        400f, 1, true);

                game.activeFont3.a(batch, game.bundle.a("TermDost"), k() + 160, l() + 320,
                        400f, 1, true);

            }

            if (game.controller.getToggleLowX()) {

                game.activeFont3.a(batch, game.bundle.a("CloseSec"), k() + 170,
                        l() + 380, 400f, 8, true);

                // The toggleLowY flag, which the corridor lever flips, chooses between the open and closed
                // text in the first row.
                if (!game.controller.getToggleLowY()) {
                    game.activeFont3.a(batch, game.bundle.a("CloseS"), k() + 160,
                            l() + 380, 400f, 16, true);
                }

                if (game.controller.getToggleLowY()) {
                    game.activeFont3.a(batch, game.bundle.a("OpenS"), k() + 160,
                            l() + 380, 400f, 16, true);
                }

                game.activeFont3.a(batch, game.bundle.a("Gldor"), k() + 170,
                        l() + 320, 400f, 8, true);

                // The second row works like the first, using toggleLowZ, which lockDoorButton
                // flips. Set shows "OpenS" and clear shows "CloseS".
                if (game.controller.getToggleLowZ()) {
                    game.activeFont3.a(batch, game.bundle.a("OpenS"), k() + 160,
                            l() + 320, 400f, 16, true);
                }

                if (!game.controller.getToggleLowZ()) {
                    game.activeFont3.a(batch, game.bundle.a("CloseS"), k() + 160,
                            l() + 320, 400f, 16, true);
                }

                game.activeFont3.a(batch, game.bundle.a("Alarm"), k() + 170,
                        l() + 260, 400f, 8, true);

                // When toggleA is set, the alarm row shows the "Of" text, which is the label for the
                // action that pressing the toggle will take.
                if (game.controller.getToggleA()) {
                    game.activeFont3.a(batch, game.bundle.a("Of"), k() + 160,
                            l() + 260, 400f, 16, true);
                }

                if (!game.controller.getToggleA()) {
                    game.activeFont3.a(batch, game.bundle.a("On"), k() + 160,
                            l() + 260, 400f, 16, true);
                }

                // The fourth row reads no flag. Its state text is always "Otchet".
                game.activeFont3.a(batch, game.bundle.a("locBunker"), k() + 170,
                        l() + 200, 400f, 8, true);

                game.activeFont3.a(batch, game.bundle.a("Otchet"), k() + 160,
                        l() + 200, 400f, 16, true);

            }

            // Printed after both branches, so the Exit row appears whatever the value of
            // toggleLowX.
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160,
                    l() + 140, 400f, 16, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170,
                    l() + 350, 400f, 8, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170,
                    l() + 290, 400f, 8, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170,
                    l() + 230, 400f, 8, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170,
                    l() + 170, 400f, 8, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170,
                    l() + 110, 400f, 8, true);

        }
    }

}
