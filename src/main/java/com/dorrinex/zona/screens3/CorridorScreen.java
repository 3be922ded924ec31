/*
 * Builds and runs a corridor scene, with a static background, an animated layer, a location
 * dialog, kart and bomb actors, an overlay and three door markers, all on one scene2d Stage shown
 * through an 854x480 stretched viewport. The constructor loads the sounds and textures and calls
 * buildDoors(), which attaches touch listeners to the doors. Each open door first calls e(), which
 * releases this screen's textures, sounds and stage, and then asks MainGame to switch to another
 * screen. Whether a door opens or plays the locked feedback is decided when it is touched, from
 * the toggles on game.controller.
 */
package com.dorrinex.zona.screens3;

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

public class CorridorScreen implements Screen {
    /**
     * The three door markers are created in buildDoors(); left and right use game.doorMarker, and
     * the center one uses game.passageMarker.
     */
    private ScaledRegionActor doorLeft;
    private ScaledRegionActor doorRight;
    private ScaledRegionActor doorCenter;
    /**
     * Shared effect object that render() hands to the stage and then advances each frame, but only
     * while game.touchEnabled is set.
     */
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Sound generatorSound;
    private Stage stage;
    private DialogText dialogText;
    private AnimatedActor background;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private Sound doorOpenSound;
    private KartActor kartActor;
    private BombActor bombActor;
    private Sound doorLockSound;
    private StartMenuButton menuButton;

    /**
     * The scene's content depends on controller toggles read once here: the generator sound
     * reaches a() only when both getToggleLowP() and getToggleFS() are true.
     */
    public CorridorScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // StretchViewport maps the fixed 854x480 world onto any window size without keeping the
        // aspect ratio, so the hard-coded door coordinates stay valid on every screen.
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        generatorSound = Gdx.audio.newSound(Gdx.files.b("sound/generator.mp3"));
        generatorSound.b();
        stage = new Stage(viewport);
        // The opening dialog shows the localized "Generat" text. Touching a locked door later
        // replaces this field.
        dialogText = new DialogText(game, game.bundle.a("Generat"));
        dialogText.style = "location";
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage.c();
        stage = new Stage(viewport);
        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("levels/lvl2/generator.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        doorOpenSound = Gdx.audio.newSound(Gdx.files.b("sound/doropen.mp3"));
        kartActor = new KartActor(game, 20, 380);
        bombActor = new BombActor(game, 20, 285);
        OverlayActor overlay = new OverlayActor();
        doorLockSound = Gdx.audio.newSound(Gdx.files.b("sound/doorLock.mp3"));
        stage.b(backgroundImage);
        stage.b(dialogText);
        stage.b(background);
        // buildDoors() runs after the background layers are given to the stage and before the
        // kart, bomb and overlay, keeping the doors in the middle of that sequence.
        buildDoors();
        stage.b(kartActor);
        stage.b(bombActor);
        stage.b(overlay);
        menuButton = new StartMenuButton(game);
        stage.b(menuButton);
        menuButton.z();
        if (game.controller.getToggleLowP() && game.controller.getToggleFS()) generatorSound.a();
    }

    /**
     * Routes input to the stage so the door listeners receive touches. The banner is requested
     * only when the "full" preference is false, and any Throwable from the banner call is
     * swallowed so activation still completes.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Generator");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);
        if (game.getPreferences().a("full")) ;
        else try {
            MainGame.getApp().showBanner();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The stage acts on a value taken from Gdx.graphics, while the effects advance by the render
     * delta. Steam callbacks are pumped only when the Steam client is running.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.update(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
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
     * Releases the screen's resources. The door listeners call it before switching screens, so
     * nothing here may be used after a door has opened.
     */
    @Override
    public void e() {
        backgroundTexture.c();
        generatorSound.d();
        generatorSound.c();
        camera = null;
        viewport = null;
        background.a();
        backgroundImage.a();
        dialogText.a();
        stage.c();
        doorOpenSound.c();
        doorLockSound.c();
        menuButton.a();
    }

    /**
     * Each door gets the same setup sequence with its own numbers, then a listener. The left door
     * opens when getToggleO() is true, the right door when getToggleLowP() is true, and the center
     * passage always opens.
     */
    public void buildDoors() {
        doorLeft = new ScaledRegionActor(game.doorMarker, 50, 80, game);
        doorLeft.d(doorLeft.m() / 2, doorLeft.n() / 2);
        doorLeft.f(290);
        doorLeft.a(Actions.a(40, 70, 9.9f, Interpolation.Q));
        doorLeft.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleO()) {
                    if (game.controller.getToggleFS()) doorOpenSound.a();
                    // Resources are released before the next screen is created, so this screen is
                    // not drawn again after this point.
                    CorridorScreen.this.e();
                    game.setActiveScreen(new RazvilkaScreen(game));
                } else {
                    if (game.controller.getToggleFS()) doorLockSound.a();
                        // The current dialog is replaced rather than edited, so later taps and e()
                        // act on the newest dialog. For example, three taps on a locked door leave
                        // only the third dialog in the field.
                        dialogText.a();
                        dialogText = new DialogText(game, game.bundle.a("DorLocked"));
                        dialogText.style = "location";
                        stage.b(dialogText);
                }
                // Returning false tells scene2d that this listener did not handle the touch-down,
                // so it receives no matching touch-up.
                return false;
            }
        });
        doorRight = new ScaledRegionActor(game.doorMarker, 670, 200, game);
        doorRight.d(doorRight.m() / 2, doorRight.n() / 2);
        doorRight.f(200);
        doorRight.a(Actions.a(660, 190, 9.9f, Interpolation.Q));
        doorRight.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The right door's lock uses the same getToggleLowP() toggle that hides the center
                // passage. When the toggle is true, the right door opens and the passage is
                // absent; when it is false, the reverse holds.
                if (game.controller.getToggleLowP()) {
                    if (game.controller.getToggleFS()) doorOpenSound.a();
                    CorridorScreen.this.e();
                    game.setActiveScreen(new SecurityScreen(game));
                } else {
                    if (game.controller.getToggleFS())  doorLockSound.a();
                        dialogText.a();
                        dialogText = new DialogText(game, game.bundle.a("DorLocked"));
                        dialogText.style = "location";
                        stage.b(dialogText);
                    }
                return false;
            }
        });
        doorCenter = new ScaledRegionActor(game.passageMarker, 450, 110, game);
        doorCenter.d(doorRight.m() / 2, doorRight.n() / 2);
        doorCenter.f(220);
        doorCenter.a(Actions.a(450, 100, 9.9f, Interpolation.Q));
        // The center passage has no lock check and no sound. Reaching it depends only on whether
        // it was added to the stage.
        doorCenter.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                CorridorScreen.this.e();
                game.setActiveScreen(new LabScreen2(game));
                return false;
            }
        });
        stage.b(doorLeft);
        stage.b(doorRight);
        // The passage is offered only while getToggleLowP() is false.
        if (!game.controller.getToggleLowP()) {
            stage.b(doorCenter);
        }
    }

    /**
     * Draws nothing beyond what the base Actor draws, and is given to the stage after the kart and
     * bomb.
     */
    public class OverlayActor extends Actor {
        @Override
        public void draw(Batch batch, float alpha) {
            super.draw(batch, alpha);
        }

        public OverlayActor() {
            super();
        }
    }
}
