/*
 * Shows a room on the same 854x480 stretched view with a background, a location hint, clickable
 * markers in two groups, an animated layer and a HUD button, and passes input to the stage. The
 * two groups work as sliding panels. The right group starts at x 900; the exit marker moves it to
 * 0 and pushes the left group to 854, and the marker inside the right group reverses this. The
 * left group's markers lead to DecisionScreen when controller flag DD is set, or to Level6Screen
 * while it is unset. Each of these transitions calls e() before switching.
 */
package com.dorrinex.zona.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class RoomScreen implements Screen {

    Effects fader = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private DialogText locationHint;
    private Stage stage;
    private AnimatedActor fonLayer;
    private TouchLogImage backgroundImage;
    private Texture backgroundTexture;

    /**
     * Arrow marker in the left group. It opens DecisionScreen only when flag DD is set and
     * otherwise shows a locked message.
     */
    private ScaledRegionActor door;
    private Texture plansTexture;
    private Texture hagTexture;
    private Music rustSound;
    /**
     * Always created, but added to the left group only while flag DD is unset.
     */
    private ScaledRegionActor rightDoor;
    private Group leftGroup;
    private Group rightGroup;
    private ScaledRegionActor exitDoor;
    private ScaledRegionActor otsDoor;
    private RoomOverlay overlay;
    private StartMenuButton hud;

    public RoomScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage = new Stage(viewport);

        locationHint = new DialogText(game, game.bundle.a("secr"));
        // Made before the stage is replaced and added to the new stage below, so it survives the
        // swap.
        locationHint.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage.c();
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl6/vs1.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

        overlay = new RoomOverlay();
        hagTexture = new Texture("img/hag.png");
        plansTexture = new Texture("plansh.png");

        // The stage gets these in order: background, hint, the two groups from buildDoors, the
        // animated layer, then the HUD.
        stage.b(backgroundImage);
        stage.b(locationHint);
        buildDoors();
        stage.b(fonLayer);
        hud = new StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "StartLock");
        Gdx.input.a(true);
        // The stage is the input processor here, so the markers' InputListeners receive touches.
        Gdx.input.a(stage);
        // The banner shows only when preference "full" is false, and any Throwable from the call
        // is ignored.
        if (!game.getPreferences().a("full")) {
            try {
                MainGame.getApp().showBanner();
            } catch (Throwable t) {

            }
        }
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(fader);
            fader.a(delta);
        }
        stage.a();

        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b(int width, int height) {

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

    @Override
    public void e() {
        // Called from click handlers just before the next screen is set, so a handler must not use
        // this screen's fields after calling it.
        stage.c();
        fonLayer.a();
        backgroundImage.a();
        locationHint.a();
        backgroundTexture.c();
        door.a();
        if (rightDoor != null) {
            rightDoor.a();
        }
        leftGroup.a();
        exitDoor.a();
        otsDoor.a();
        hagTexture.c();
        overlay.a();
        plansTexture.c();
        hud.a();
    }

    public void buildDoors() {
        // Each marker is built the same way: a start position, origin at half of m() and n(), a
        // value passed to f(), and usually an action toward a point 10 units lower over 9.9 with
        // Interpolation.Q.
        door = new ScaledRegionActor(game.arrowIcon, 270.0F, 140.0F, game);
        door.d(door.m() / 2.0F, door.n() / 2.0F);
        door.f(230.0F);
        door.a(Actions.a(270.0F, 130.0F, 9.9f, Interpolation.Q));
        door.a(new InputListener() {

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagDD()) {
                    RoomScreen.this.e();
                    game.setActiveScreen(new DecisionScreen(game));
                } else {
                    // The current hint's a() is called before the field is overwritten, because
                    // the old object is unreachable from here afterward.
                    locationHint.a();
                    locationHint = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationHint.style = "location";
                    stage.b(locationHint);
                }

                // Each marker listener returns false after acting.
                return false;
            }

        });

        rightDoor = new ScaledRegionActor(game.loopIcon, 90.0F, 110.0F, game);
        rightDoor.d(rightDoor.m() / 2.0F, rightDoor.n() / 2.0F);
        rightDoor.f(180.0F);
        rightDoor.a(Actions.a(90.0F, 100.0F, 9.9f, Interpolation.Q));
        rightDoor.a(new InputListener() {

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the arrow marker, this one switches to Level6Screen without checking any
                // flag.
                RoomScreen.this.e();
                game.setActiveScreen(new Level6Screen(game));
                return false;
            }

        });

        exitDoor = new ScaledRegionActor(game.loopIcon, 540.0F, 20.0F, game);
        exitDoor.d(exitDoor.m() / 2.0F, exitDoor.n() / 2.0F);
        exitDoor.f(60.0F);
        exitDoor.a(Actions.a(540.0F, 10.0F, 9.9f, Interpolation.Q));
        exitDoor.a(new InputListener() {

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    // The rust sound plays only when the sound toggle is on.
                    rustSound.a();
                }
                locationHint.a();
                locationHint = new DialogText(game, game.bundle.a("dyer"));
                locationHint.style = "location";
                stage.b(locationHint);
                // Slide the left part out and bring the right part into view
                leftGroup.a(854.0F, 0.0F);
                // Worked: at x 854 the left group lies just past the 854-wide view, and at x 0 the
                // right group fills it.
                rightGroup.a(0.0F, 0.0F);
                return false;
            }

        });

        // This marker lives in the right group, so its on-screen x is 900 + 620 while hidden and
        // 620 while shown.
        otsDoor = new ScaledRegionActor(game.exitIcon, 620.0F, 200.0F, game);
        otsDoor.d(otsDoor.m() / 2.0F, otsDoor.n() / 2.0F);
        otsDoor.f(300.0F);
        otsDoor.a(new InputListener() {

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    rustSound.a();
                }
                // Bring the left part back and move the right part off screen
                leftGroup.a(0.0F, 0.0F);
                // Returns the right group to its starting x of 900, beyond the view's width.
                rightGroup.a(900.0F, 0.0F);
                locationHint.a();
                locationHint = new DialogText(game, game.bundle.a("ots1"));
                locationHint.style = "location";
                stage.b(locationHint);
                return false;
            }

        });
        // Created after all markers exist. The right group holds the overlay and the return marker
        // and starts off screen at x 900.
        rightGroup = new Group();
        rightGroup.a(900.0F, 0.0F);
        rightGroup.c(overlay);
        rightGroup.c(otsDoor);
        stage.b(rightGroup);

        leftGroup = new Group();
        leftGroup.c(door);
        leftGroup.c(exitDoor);
        // The same flag that unlocks the arrow marker hides this one, so the left group offers one
        // of the two routes onward.
        if (!game.controller.getFlagDD()) {
            leftGroup.c(rightDoor);
        }
        stage.b(leftGroup);
    }

    /**
     * Draws the plans texture at offset (300, 0) and the hag texture at (325, 110) from the actor
     * position; as a child of the right group, it slides with that panel.
     */
    private class RoomOverlay extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(plansTexture, k() + 300.0F, l());
            batch.a(hagTexture, k() + 325.0F, l() + 110.0F);
        }

    }

}
