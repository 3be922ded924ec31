/*
 * Builds a hub location: a background, a location label, three draggable items at the left edge
 * and a group of navigation buttons. Each button calls e() and then passes a new screen to game.a.
 * The constructor builds the stage and calls f() to create the buttons. f() adds the button
 * leading to CubeScreen only while game.controller.getFlagFw() is true, so a hub built after that
 * screen's combination clears the flag no longer offers it.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.dorrinex.zona.dragitems.DraggableAcomul;
import com.dorrinex.zona.dragitems.DraggableCanister;
import com.dorrinex.zona.dragitems.DraggableKeys;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class HubScreen implements Screen
{
    Effects particles = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText locationLabel;
    private Texture background;
    private TouchLogImage backgroundActor;
    private AnimatedActor fontAtlas;
    private DraggableKeys sideButtonA;
    private DraggableAcomul sideButtonB;
    private DraggableCanister sideButtonC;
    private Group exitButtonGroup;
    private ScaledRegionActor levelButton;
    private ScaledRegionActor exitButton;
    private ScaledRegionActor extraButton;
    private StartMenuButton introActor;

    public HubScreen(MainGame parent) {
        // Screen setup
        this.game = parent;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        // The first stage gets c() and is replaced; only the second stage is used.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage.c();
        stage = new Stage(viewport);

        // Create location label
        locationLabel = new DialogText(game, game.bundle.a("brceh"));
        locationLabel.style = "location";

        // Background setup
        background = new Texture("levels/lvl6/degt/d2-r.jpg");
        backgroundActor = new TouchLogImage(background);

        // Animation from the fon atlas
        fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        // Create side interactive buttons and icons
        sideButtonA = new DraggableKeys(game,  10f, 380f);
        sideButtonB = new DraggableAcomul(game,  10f, 280f);
        sideButtonC = new DraggableCanister(game,  10f, 180f);

        // Put all data into stage
        stage.b(backgroundActor);
        stage.b(locationLabel);

        // f() runs here, so the button group reaches stage.b after the label and before the
        // draggable items.
        f();
        stage.b(sideButtonA);
        stage.b(sideButtonB);
        stage.b(sideButtonC);
        stage.b(fontAtlas);

        // Intro actor
        introActor = new StartMenuButton(game);
        stage.b(introActor);
        introActor.z();
    }


    /**
     * Passes stage to Gdx.input.a. The banner call is skipped when game.getPreferences().a("full")
     * is true, and any Throwable from it is caught and ignored.
     */
    @Override
    public void a () {
        Gdx.app.log("Set screen - ", "BroCeh");

        // Enabling input
        Gdx.input.a(true);
        Gdx.input.a(stage);

        if (!game.getPreferences().a("full")){
            try
            {
                game.getApp().showBanner();
            }
            catch(Throwable t) {}
        }
    }

    /**
     * Same per-frame order as the other screens: clear, stage.a with Gdx.graphics.f(), particles
     * when touch is enabled, stage.a(), then Steam callbacks.
     */
    @Override
    public void a (float delta) {
        // Set background
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Update and draw
        stage.a(Gdx.graphics.f());

        if (game.touchEnabled){
            stage.h().a(particles);
            particles.a(delta);
        }

        stage.a();

        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b () {

    }

    @Override
    public void b (int width, int height) {
    }

    @Override
    public void c () {

    }

    @Override
    public void d() {
    }

    /**
     * Called by each button listener before the next screen is built. f() always assigns
     * extraButton, even when the button stays out of the group, so the null check passes after
     * construction; every other field is used without one.
     */
    @Override
    public void e() {
        stage.c();

        fontAtlas.a();
        background.c();

        backgroundActor.a();

        locationLabel.a();

        exitButtonGroup.a();
        exitButton.a();
        levelButton.a();
        if (extraButton != null)
        {
            extraButton.a();
        }

        sideButtonA.a();
        sideButtonB.a();
        sideButtonC.a();

        introActor.a();
    }

    /**
     * Builds the three buttons and the group anew on each call and passes the group to stage.b.
     * e() only reaches the fields from the latest call.
     */
    public void f()
    {
        exitButton = new ScaledRegionActor(game.arrowIcon, 470, 15, game);
        exitButton.d(exitButton.m()/2, exitButton.n()/2);
        exitButton.f(0);
        exitButton.a(Actions.a(470f, 5f, 9.9f, Interpolation.Q));

        // Each listener follows the same order, e() first and then game.a: exitButton leads to
        // HangarScreen, levelButton to RubilnikScreen and extraButton to CubeScreen. None of them
        // checks a flag.
        exitButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                HubScreen.this.e();
                game.a(new HangarScreen(game));
                return Boolean.FALSE;
            }
        });

        levelButton = new ScaledRegionActor(game.loopIcon, 330, 180, game);
        levelButton.d(levelButton.m()/2, levelButton.n()/2);
        levelButton.f(150);

        levelButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                HubScreen.this.e();
                game.a(new RubilnikScreen(game));
                return Boolean.FALSE;
            }
        });

        extraButton = new ScaledRegionActor(game.loopIcon, 700, 130, game);
        extraButton.d(extraButton.m()/2, extraButton.n()/2);
        extraButton.f(250);

        extraButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                HubScreen.this.e();
                game.a(new CubeScreen(game));

                return Boolean.FALSE;
            }
        });

        // The group lets one stage.b call cover the buttons. exitButton and levelButton always
        // join it; e() calls a() on the group and then on each button.
        exitButtonGroup = new Group();
        exitButtonGroup.c(exitButton);
        exitButtonGroup.c(levelButton);

        // The way to the lock is offered only while the lock puzzle is active
        if (game.controller.getFlagFw()){
            exitButtonGroup.c(extraButton);
        }

        stage.b(exitButtonGroup);
    }
}
