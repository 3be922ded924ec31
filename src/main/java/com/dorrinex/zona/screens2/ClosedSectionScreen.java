/*
 * Builds and runs the closed-section location screen: a fixed 854x480 stage with a background, a
 * location caption, icons, animation, particles and touchable buttons. The constructor loads the
 * textures, creates the actors and passes them to the stage, then calls createButtons, which puts
 * the buttons into a left and a right Group. The dyer and close buttons toggle which group sits on
 * screen and swap the caption text. The exit and stairs buttons call e() and then pass a new
 * screen to game.setActiveScreen. render advances and draws the stage each frame, and updates the
 * dialog effects only while game.touchEnabled is set.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.EffectActor;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ClosedSectionScreen implements Screen {
    ScaledRegionActor exitButton;
    ScaledRegionActor stairsButton;
    ScaledRegionActor closeButton;
    ScaledRegionActor dyerButton;
    Group leftGroup;
    Group rightGroup;
    /**
     * Updated in render only while game.touchEnabled is true; the same instance is also passed to
     * stage.h().a each of those frames.
     */
    Effects dialogs = new Effects();

    MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;
    private Texture backgroundTexture;
    TouchLogImage backgroundActor;
    Texture inventoryTexture;
    Texture planTexture;
    Texture shelfTexture;
    KartActor topIcon;
    BombActor bottomIcon;
    /**
     * Drawn inside rightGroup, so it moves with that group when the dyer and close buttons shift
     * it.
     */
    private Overlay overlay;
    AnimatedActor fontAtlas;
    DialogText sectionMarker;
    Texture bombTexture;
    Panel panel;
    EffectActor particles;
    private StartMenuButton exitEffect;

    public ClosedSectionScreen(MainGame controller) {
        game = controller;

        camera = new OrthographicCamera();
        // World size is 854x480 units and StretchViewport stretches it to the window without
        // keeping the aspect ratio, so every position below is in these units whatever the screen
        // size.
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        backgroundTexture = new Texture("levels/lvl1/radiation.jpg");
        backgroundActor = new TouchLogImage(backgroundTexture);
        inventoryTexture = new Texture("object/invent.png");

        planTexture = new Texture("plansh.png");
        shelfTexture = new Texture("img/shlv1.png");

        topIcon = new KartActor(game, 20, 380);
        bottomIcon = new BombActor(game, 20, 285);

        // Must exist before createButtons runs, because createButtons adds it to rightGroup.
        overlay = new Overlay();

        fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        // Also replaced from the dyer and close button handlers; e() calls a() on whichever
        // instance the field holds at that moment.
        sectionMarker = new DialogText(game, game.bundle.a("CloseSec"));
        sectionMarker.style = "location";

        bombTexture = new Texture("img/bomb.png");

        panel = new Panel();
        particles = new EffectActor(0.01f, 0.01f, 0.5f);
        particles.d(10f);
        particles.a(370, 255);

        stage.b(backgroundActor);
        stage.b(sectionMarker);
        stage.b(fontAtlas);
        stage.b(panel);
        stage.b(particles);
        stage.b(topIcon);
        stage.b(bottomIcon);

        // Runs after the shared actors exist, since the button handlers and groups refer to
        // overlay, sectionMarker and stage.
        createButtons();

        exitEffect = new StartMenuButton(game);
        stage.b(exitEffect);
        exitEffect.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "ClosedSection");
        Gdx.input.a(true);
        // Makes the stage the input processor so the button listeners receive touches on this
        // screen.
        Gdx.input.setInputProcessor(stage);
        // The banner call is skipped when the "full" preference is true; any Throwable it throws
        // is swallowed so the screen still opens.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void render(float delta) {
        // Clears to black with zero alpha before the stage draws over it.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(dialogs);
            dialogs.a(delta);
        }

        stage.a();

        Gdx.input.b(Input.Keys.BACK);

        // Steam callbacks are pumped once per frame, and only while the Steam client is running.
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
     * Drops the camera and viewport references and calls c() on every texture, a() on every
     * created actor, and c() on the stage. stairsButton gets a() even when it was never put into
     * leftGroup.
     */
    @Override
    public void e() {
        camera = null;
        viewport = null;

        backgroundTexture.c();
        backgroundActor.a();
        fontAtlas.a();

        sectionMarker.a();
        exitButton.a();
        stairsButton.a();
        bombTexture.c();
        inventoryTexture.c();
        panel.a();
        topIcon.a();
        bottomIcon.a();
        exitEffect.a();
        dyerButton.a();
        closeButton.a();
        overlay.a();
        particles.a();
        planTexture.c();
        shelfTexture.c();
        stage.c();
    }

    /**
     * Creates the four buttons, then the two groups. The handlers read leftGroup and rightGroup
     * only when touched, so it does not matter that the groups are assigned after the listeners.
     */
    public void createButtons() {
        exitButton = new ScaledRegionActor(game.arrowIcon, 380, 10, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(0);
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                ClosedSectionScreen.this.e();
                game.controller.setToggleF(true);
                ClosedSectionScreen.this.e();
                game.setActiveScreen(new BunkerScreen(game));
                // Returning false from touchDown means this listener gets no touchUp or drag
                // events for that touch.
                return false;
            }
        });

        stairsButton = new ScaledRegionActor(game.loopIcon, 700, 160, game);
        stairsButton.d(stairsButton.m() / 2, stairsButton.n() / 2);
        stairsButton.f(150);
        stairsButton.a(Actions.a(700f, 170f, 9.9f, Interpolation.Q));
        stairsButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ClosedSectionScreen.this.e();
                game.setActiveScreen(new LockPuzzleScreen2(game));
                return false;
            }
        });

        dyerButton = new ScaledRegionActor(game.loopIcon, 720, 50, game);
        dyerButton.d(dyerButton.m() / 2, dyerButton.n() / 2);
        dyerButton.f(120);
        dyerButton.a(Actions.a(720f, 40f, 9.9f, Interpolation.Q));
        dyerButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The old caption gets a() before the field is replaced, then a new caption with
                // the "dyer" text is passed to stage.b.
                sectionMarker.a();
                sectionMarker = new DialogText(game, game.bundle.a("dyer"));
                sectionMarker.style = "location";
                stage.b(sectionMarker);
                // Puts leftGroup at x 854, the right edge of the world width, and rightGroup at x
                // 0, so the two groups trade places.
                leftGroup.a(854f, 0f);
                rightGroup.a(0f, 0f);
                return false;
            }
        });


        closeButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        closeButton.d(closeButton.m() / 2, closeButton.n() / 2);
        closeButton.f(300);
        closeButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Reverses the dyer button: leftGroup returns to 0 and rightGroup goes to 900,
                // past the 854 world width, and the caption goes back to the "CloseSec" text.
                leftGroup.a(0f, 0f);
                rightGroup.a(900f, 0f);
                sectionMarker.a();
                sectionMarker = new DialogText(game, game.bundle.a("CloseSec"));
                sectionMarker.style = "location";
                stage.b(sectionMarker);
                return false;
            }
        });

        rightGroup = new Group();
        // Starts at x 900, beyond the 854-unit width, until the dyer button moves it to 0.
        rightGroup.a(900f, 0f);
        rightGroup.c(overlay);
        rightGroup.c(closeButton);

        stage.b(rightGroup);

        leftGroup = new Group();
        leftGroup.c(exitButton);
        leftGroup.c(dyerButton);
        // stairsButton is added to leftGroup only when the controller's stairs toggle is true at
        // construction time; otherwise it is created but never placed in a group.
        if (game.controller.getToggleStairs()) {
            leftGroup.c(stairsButton);
        }
        stage.b(leftGroup);

    }

    /**
     * Draws planTexture offset 300 from k() and l(), and shelfTexture offset 380 across and 50 up,
     * so both follow rightGroup's position.
     */
    private class Overlay extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(planTexture, k() + 300, l());
            batch.draw(shelfTexture, k() + 380, l() + 50);
        }
    }

    /**
     * Adds nothing to the base Actor drawing; it is passed to the stage and gets a() in e() like
     * the other actors.
     */
    public class Panel extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
        }
    }
}
