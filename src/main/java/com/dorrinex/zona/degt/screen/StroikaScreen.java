/*
 * Shows one location scene on an 854 by 480 stretched view, lets the player switch between three
 * sub-views, and leads out to other screens. The constructor loads textures and a sound and builds
 * the buttons and groups through buildLevelStage. It then passes the background, caption, groups,
 * panels, fon layer and dialogue widget to stage.b in that order. groupLeft starts at the origin
 * while groupMiddle and groupRight start at x 900, beyond the 854 width; the dyer and stroi
 * buttons swap these coordinates and replace the location caption. Buttons that open another
 * screen first call this screen's e(), then hand a new screen to game.setActiveScreen.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.dragitems.DraggableAcomul;
import com.dorrinex.zona.dragitems.DraggableCanister;
import com.dorrinex.zona.dragitems.DraggableKeys;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class StroikaScreen implements Screen {
    /**
     * Only render touches this, and only while game.touchEnabled is true.
     */
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText location;
    private Texture backgroundImage;
    private TouchLogImage backgroundActor;
    private AnimatedActor fonLayer;
    private DraggableKeys leftMenuPanel;
    private DraggableAcomul middleMenuPanel;
    private DraggableCanister bottomMenuPanel;
    private Music rustSound;
    private Texture planTexture;
    private Texture coordinateTexture;
    private Texture circleTexture;
    /**
     * coordinateOverlay is a child of groupMiddle and backdrop of groupRight, so each takes its
     * group's coordinates.
     */
    private CoordinateOverlay coordinateOverlay;
    private Backdrop backdrop;
    private ScaledRegionActor backButton;
    private ScaledRegionActor prisonButton;
    private ScaledRegionActor tunnelButton;
    private ScaledRegionActor dyerButton;
    private ScaledRegionActor stroiButton;
    private ScaledRegionActor dyerButtonTwo;
    private ScaledRegionActor stroiButtonTwo;
    /**
     * Each group holds the buttons of one sub-view; the view at the origin is the one showing, and
     * the others sit at x 854 or 900.
     */
    private Group groupLeft;
    private Group groupMiddle;
    private Group groupRight;
    private StartMenuButton dialogue;


    public StroikaScreen(MainGame game) {
        this.game = game;
        // Create game camera
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        stage.c();

        // Create game camera
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);

        stage = new Stage(viewport);

        // The caption starts with the "stroi" text, matching groupLeft being the view at the
        // origin; the button listeners later replace this object.
        location = new DialogText(game, game.bundle.a("stroi"));
        location.style = "location";
        backgroundImage = new Texture("levels/lvl6/degt/d4-r.jpg");
        backgroundActor = new TouchLogImage(backgroundImage);
        fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        // The panels go down the left edge at x 10, with y 380, 280 and 180, 100 units apart.
        leftMenuPanel = new DraggableKeys(game, 10, 380);
        middleMenuPanel = new DraggableAcomul(game, 10, 280);
        bottomMenuPanel = new DraggableCanister(game, 10, 180);
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

        planTexture = new Texture("plansh.png");
        coordinateTexture = new Texture("img/kordinat.png");
        circleTexture = new Texture("img/krugg.png");

        coordinateOverlay = new CoordinateOverlay();
        backdrop = new Backdrop();

        stage.b(backgroundActor);
        stage.b(location);

        // Must run after rustSound, location, coordinateOverlay and backdrop exist, because its
        // listeners and groups use them; it also sets groupLeft, groupMiddle and groupRight, which
        // e() reads later.
        buildLevelStage();

        stage.b(leftMenuPanel);
        stage.b(middleMenuPanel);
        stage.b(bottomMenuPanel);

        stage.b(fonLayer);

        dialogue = new StartMenuButton(game);
        stage.b(dialogue);
        dialogue.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Stroika");
        Gdx.input.a(true);
        // The stage becomes the input processor, so the button listeners receive touches.
        Gdx.input.setInputProcessor(stage);
        // The banner is requested only when the boolean preference "full" is false, and any
        // Throwable from it is caught so a failing banner call cannot stop the screen from
        // opening.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable t) {
            }
        }

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384);
        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        // Steam callbacks are run only when the Steam client is running, so the game also runs
        // without it.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        stage.c();
        fonLayer.a();
        backgroundImage.c();
        circleTexture.c();
        planTexture.c();
        coordinateTexture.c();

        backgroundActor.a();
        location.a();

        leftMenuPanel.a();
        middleMenuPanel.a();
        bottomMenuPanel.a();

        groupLeft.a();
        groupMiddle.a();
        groupRight.a();
        backButton.a();
        prisonButton.a();
        if (tunnelButton != null)
            tunnelButton.a();
        dyerButton.a();
        stroiButton.a();
        dyerButtonTwo.a();
        stroiButtonTwo.a();

        rustSound.c();
        coordinateOverlay.a();
        backdrop.a();

        dialogue.a();

    }

    /**
     * Builds the seven buttons and then the three groups. Each navigation listener calls e()
     * before the new screen object is constructed, and every listener returns false from a(...).
     */
    public void buildLevelStage() {
        backButton = new ScaledRegionActor(game.arrowIcon, 370, 15, game);
        backButton.d(backButton.m() / 2, backButton.n() / 2);
        backButton.f(0);
        // The action gets x 370 and y 5 against the start (370, 15), a 10-unit difference over 9.9
        // with Interpolation.Q; dyerButton (60 to 50) and dyerButtonTwo (80 to 70) follow the same
        // pattern.
        backButton.a(Actions.a(370, 5, 9.9f, Interpolation.Q));
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                StroikaScreen.this.e();
                game.setActiveScreen(new HangarScreen(game));
                return false;
            }
        });

        prisonButton = new ScaledRegionActor(game.loopIcon, 715, 245, game);
        prisonButton.d(prisonButton.m() / 2, prisonButton.n() / 2);
        prisonButton.f(70);
        prisonButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                StroikaScreen.this.e();
                game.setActiveScreen(new RubilnikScreen2(game));
                return false;
            }
        });

        tunnelButton = new ScaledRegionActor(game.loopIcon, 335, 150, game);
        tunnelButton.d(tunnelButton.m() / 2, tunnelButton.n() / 2);
        tunnelButton.f(30);
        tunnelButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                StroikaScreen.this.e();
                game.setActiveScreen(new ZamokScreen(game));
                return false;
            }
        });

        dyerButton = new ScaledRegionActor(game.loopIcon, 530, 60, game);
        dyerButton.d(dyerButton.m() / 2, dyerButton.n() / 2);
        dyerButton.f(340);
        dyerButton.a(Actions.a(530, 50, 9.9f, Interpolation.Q));
        dyerButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // rustSound.a() runs only when game.controller.getToggleFS() is true; all four
                // view-switching buttons share this check.
                if (game.controller.getToggleFS())
                    rustSound.a();
                // The old caption gets a() before the field is overwritten. The new one gets the
                // "dyer" text and the "location" style and is passed to stage.b; the stroi buttons
                // repeat this with "stroi".
                location.a();
                location = new DialogText(game, game.bundle.a("dyer"));
                location.style = "location";
                stage.b(location);
                // Example: groupLeft goes from (0, 0) to (854, 0), one viewport width to the
                // right, while groupMiddle goes from (900, 0) to (0, 0).
                groupLeft.a(854, 0);
                groupMiddle.a(0, 0);
                return false;
            }
        });

        stroiButton = new ScaledRegionActor(game.returnIcon, 620, 200, game);
        stroiButton.d(stroiButton.m() / 2, stroiButton.n() / 2);
        stroiButton.f(300);
        stroiButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())
                    rustSound.a();
                // Restores the starting layout: groupLeft back at 0 and groupMiddle back at 900,
                // the value buildLevelStage gave it.
                groupLeft.a(0, 0);
                groupMiddle.a(900, 0);
                location.a();
                location = new DialogText(game, game.bundle.a("stroi"));
                location.style = "location";
                stage.b(location);
                return false;
            }
        });

        dyerButtonTwo = new ScaledRegionActor(game.loopIcon, 770, 80, game);
        dyerButtonTwo.d(dyerButtonTwo.m() / 2, dyerButtonTwo.n() / 2);
        dyerButtonTwo.f(140);
        dyerButtonTwo.a(Actions.a(770, 70, 9.9f, Interpolation.Q));
        dyerButtonTwo.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())
                    rustSound.a();
                location.a();
                location = new DialogText(game, game.bundle.a("dyer"));
                location.style = "location";
                stage.b(location);
                // The same swap as dyerButton but with groupRight, which stroiButtonTwo undoes;
                // groupMiddle stays where it is.
                groupLeft.a(854, 0);
                groupRight.a(0, 0);
                return false;
            }
        });

        stroiButtonTwo = new ScaledRegionActor(game.returnIcon, 620, 300, game);
        stroiButtonTwo.d(stroiButtonTwo.m() / 2, stroiButtonTwo.n() / 2);
        stroiButtonTwo.f(300);
        stroiButtonTwo.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())
                    rustSound.a();
                groupLeft.a(0, 0);
                groupRight.a(900, 0);
                location.a();
                location = new DialogText(game, game.bundle.a("stroi"));
                location.style = "location";
                stage.b(location);
                return false;
            }
        });


        // The groups are made after all the buttons, since each c(...) call needs a built button;
        // groupLeft keeps the default (0, 0), so it is the starting view.
        groupLeft = new Group();
        groupLeft.c(backButton);
        groupLeft.c(prisonButton);
        groupLeft.c(dyerButton);
        groupLeft.c(dyerButtonTwo);

        // tunnelButton is always built, but it is passed to groupLeft.c only when
        // game.controller.getFlagFQ() is true.
        if (game.controller.getFlagFQ())
            groupLeft.c(tunnelButton);
        stage.b(groupLeft);

        groupMiddle = new Group();
        // Starts at x 900, beyond the 854-wide view, as does groupRight.
        groupMiddle.a(900, 0);
        groupMiddle.c(coordinateOverlay);
        groupMiddle.c(stroiButton);
        stage.b(groupMiddle);

        groupRight = new Group();
        groupRight.a(900, 0);
        groupRight.c(backdrop);
        groupRight.c(stroiButtonTwo);
        stage.b(groupRight);
    }

    /**
     * Draws planTexture at k()+300, l() and coordinateTexture 70 to the right and 110 up from it.
     */
    private class CoordinateOverlay extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(planTexture, k() + 300, l());
            batch.draw(coordinateTexture, k() + 370, l() + 110);
        }
    }

    /**
     * Uses the same plan as CoordinateOverlay but places circleTexture at +100 instead of +110, 10
     * units lower.
     */
    private class Backdrop extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(planTexture, k() + 300, l());
            batch.draw(circleTexture, k() + 370, l() + 100);
        }
    }

}
