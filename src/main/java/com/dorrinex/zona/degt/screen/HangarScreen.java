/*
 * Builds a scene on a Stage with a fixed 854 by 480 StretchViewport: a background image, a
 * location dialog text, three draggable items, a HUD button and a group of five icon buttons whose
 * listeners read and write flags on game.controller. Three arrow buttons call e() and then switch
 * to another screen. The right door compares twelve controller flags with one fixed pattern and,
 * on a match, sets flag FM. The left door leads to FinalScreen only when FM is set and toggles FN,
 * FO and FP are all on. Listeners replace the shared locationSprite field, and each screen switch
 * runs e() first.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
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
import com.dorrinex.zona.dragitems.DraggableAcomul;
import com.dorrinex.zona.dragitems.DraggableCanister;
import com.dorrinex.zona.dragitems.DraggableKeys;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class HangarScreen implements Screen {

    private ScaledRegionActor backButton;
    private ScaledRegionActor shelfButton;
    private ScaledRegionActor cabinetButton;
    private ScaledRegionActor leftDoorButton;
    private ScaledRegionActor rightDoorButton;
    private Group buttonGroup;
    /**
     * Handed to stage.h().a and advanced by the frame delta in render, but only while
     * game.touchEnabled is true.
     */
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Each door listener calls a() on the current instance and then replaces this field with a new
     * DialogText, so e() only reaches the most recent one.
     */
    private DialogText locationSprite;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private AnimatedActor fonSprite;
    private Sound doorOpenSound;
    /**
     * The three items share x = 10 and are stacked 100 units apart at y = 380, 280 and 180.
     */
    private DraggableKeys panelOne;
    private DraggableAcomul panelTwo;
    private DraggableCanister panelThree;
    private StartMenuButton hud;

    public HangarScreen(final MainGame game) {

        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0f, 480.0f, camera);
        stage = new Stage(viewport);
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0f, 480.0f, camera);
        stage.c();
        stage = new Stage(viewport);
        // Text comes from the bundle key "angar"; the style "location" is reused by every
        // replacement the door listeners create.
        locationSprite = new DialogText(game, game.bundle.a("angar"));
        locationSprite.style = "location";
        backgroundTexture = new Texture("levels/lvl6/degt/d1-r.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        fonSprite = new AnimatedActor(
            new TextureAtlas("fonPack/fon.pack"), 0.25f
        );
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        panelOne = new DraggableKeys(game, 10, 380);
        panelTwo = new DraggableAcomul(game, 10, 280);
        panelThree = new DraggableCanister(game, 10, 180);

        // Actors are passed to stage.b in this order: background, location text, the button group
        // built by buildUi, the three items, fonSprite and finally hud.
        stage.b(backgroundImage);
        stage.b(locationSprite);
        buildUi();
        stage.b(panelOne);
        stage.b(panelTwo);
        stage.b(panelThree);
        stage.b(fonSprite);

        hud = new StartMenuButton(game);
        stage.b(hud);

        hud.z();
    }

    /**
     * Makes the stage the input processor, so the button listeners built in buildUi receive
     * touches.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Angar");

        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);
        // The banner is shown only when the "full" preference is false, and any Throwable from
        // showBanner is swallowed so the screen still opens.
        if (!game.getPreferences().a("full")) {
            try {
                MainGame.getApp().showBanner();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void render(float delta) {
        // Clears to transparent black; stage.act gets Gdx.graphics.f() while the effects get
        // render's own delta argument.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();

        // Steam callbacks are pumped each frame only while the Steam client is running, so the
        // screen also works without it.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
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

    @Override
    public void e() {
        // Called by every listener that leaves the screen, before the next screen is constructed;
        // after it returns, none of these fields may be used again.
        stage.c();
        fonSprite.a();
        backgroundTexture.c();
        backgroundImage.a();
        locationSprite.a();
        backButton.a();
        shelfButton.a();
        cabinetButton.a();
        leftDoorButton.a();
        if (rightDoorButton != null) rightDoorButton.a();
        buttonGroup.a();
        panelOne.a();
        panelTwo.a();
        panelThree.a();
        hud.a();
        doorOpenSound.c();
    }

    public void buildUi() {
        // All five buttons follow one pattern: a ScaledRegionActor at a start position, d() given
        // half of m() and n(), a per-button f() value, an Actions.a() action using
        // Interpolation.Q, and an InputListener.
        backButton = new ScaledRegionActor(
            game.arrowIcon, 470f, 15f, game
        );
        backButton.d(
            backButton.m()/2,
            backButton.n()/2
        );
        backButton.f(0);
        backButton.a(Actions.a(470, 5, 9.9f, Interpolation.Q));
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // e() runs first, so this screen's cleanup is finished before LocationMapScreen is
                // built; the shelf and cabinet buttons do the same for HubScreen and
                // StroikaScreen.
                HangarScreen.this.e();
                game.setActiveScreen(
                    new LocationMapScreen(game)
                );

                return false;
            }
        });
        shelfButton = new ScaledRegionActor(
            game.arrowIcon, 640f, 15f, game
        );
        shelfButton.d(
            shelfButton.m()/2,
            shelfButton.n()/2
        );
        shelfButton.f(30f);
        shelfButton.a(Actions.a(640, 5, 9.9f, Interpolation.Q));
        shelfButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                HangarScreen.this.e();
                game.setActiveScreen(
                    new HubScreen(game)
                );

                return false;
            }
        });
        cabinetButton = new ScaledRegionActor(
            game.arrowIcon, 780f, 90f, game
        );
        cabinetButton.d(
            cabinetButton.m()/2,
            cabinetButton.n()/2
        );
        cabinetButton.f(90);
        cabinetButton.a(Actions.a(780, 80, 9.9f, Interpolation.Q));
        cabinetButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                HangarScreen.this.e();
                game.setActiveScreen(
                    new StroikaScreen(game)
                );

                return false;
            }
        });
        // Uses game.useIcon rather than game.arrowIcon, as does the right door.
        leftDoorButton = new ScaledRegionActor(
            game.useIcon, 350f, 210f, game
        );
        leftDoorButton.d(
            leftDoorButton.m()/2,
            leftDoorButton.n()/2
        );
        leftDoorButton.f(270);
        leftDoorButton.a(Actions.a(350, 210, 9.9f, Interpolation.Q));
        leftDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Worked cases: FN, FO and FP on with FM off shows text "vorotzak"; the same three
                // with FM on goes to FinalScreen; if any of the three is off, "mashne" is shown
                // whatever FM is.
                if (game.controller.getToggleFN()
                    && game.controller.getToggleFO()
                    && game.controller.getToggleFP()
                    && !game.controller.getFlagFM()) {
                    // The old dialog gets a() before the field is overwritten, and the new one is
                    // passed to stage.b so it joins the scene.
                    locationSprite.a();
                    locationSprite = new DialogText(
                        game, game.bundle.a("vorotzak")
                    );
                    locationSprite.style = "location";
                    stage.b(locationSprite);
                } else if (
                    game.controller.getToggleFN()
                    && game.controller.getToggleFO()
                    && game.controller.getToggleFP()
                    && game.controller.getFlagFM()
                ) {
                    // Only this branch leaves the screen, so only here does the left door run e().
                    HangarScreen.this.e();
                    game.setActiveScreen(new FinalScreen(game));
                }else {
                    locationSprite.a();
                    locationSprite = new DialogText(
                            game, game.bundle.a("mashne")
                    );
                    locationSprite.style = "location";
                    stage.b(locationSprite);
                }

                return false;
            }
        });
        rightDoorButton = new ScaledRegionActor(
            game.useIcon, 750f, 210f, game
        );
        rightDoorButton.d(
            rightDoorButton.m()/2,
            rightDoorButton.n()/2
        );
        rightDoorButton.f(50);
        rightDoorButton.a(Actions.a(750, 200, 9.9f, Interpolation.Q));
        rightDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // only this exact switch combination opens the gate, any other is fatal
                if (!game.controller.getFlagFE()
                    && game.controller.getFlagFF()
                    && game.controller.getFlagFG()
                    && !game.controller.getFlagFH()
                    && !game.controller.getFlagFI()
                    && !game.controller.getFlagFJ()
                    && game.controller.getFlagFK()
                    && !game.controller.getFlagFL()
                    && game.controller.getFlagFA()
                    && game.controller.getFlagFB()
                    && !game.controller.getFlagFC()
                    && !game.controller.getFlagFD()) {
                    // The sound plays only when toggle FS is on; the flag change and new dialog
                    // below happen either way.
                    if (game.controller.getToggleFS()) {
                        doorOpenSound.a();
                    }
                    // FM is the flag the left door needs for FinalScreen, and buildUi checks it
                    // when filling the group, so a later instance of this screen leaves the right
                    // door out.
                    game.controller.setFlagFM(true);
                    locationSprite.a();
                    locationSprite = new DialogText(game, game.bundle.a("vorot"));
                    locationSprite.style = "location";
                    stage.b(locationSprite);
                } else {
                    // Cleanup runs before the event report and before PodvalScreen is built with a
                    // new Texture and the key "devor".
                    HangarScreen.this.e();
                    // The analytics event is sent only when game.ready is true.
                    if (game.ready) MainGame.getApp().reportEvent(
                            "Смерть", "{\"Глава6\":\"Дег-ГлавныеВорота\"}"
                    );
                    game.setActiveScreen(
                        new PodvalScreen(
                            game, new Texture("Dead/dead.jpg"), "devor"
                        )
                    );
                }

                return false;
            }
        });

        buttonGroup = new Group();
        buttonGroup.c(backButton);
        buttonGroup.c(shelfButton);
        buttonGroup.c(cabinetButton);
        buttonGroup.c(leftDoorButton);
        // The right door joins the group only while FM is off; rightDoorButton is still created
        // and its listener attached either way.
        if (!game.controller.getFlagFM()) buttonGroup.c(rightDoorButton);

        stage.b(buttonGroup);
    }
}
