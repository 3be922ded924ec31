/*
 * Sets up the Cech location scene and moves the player on from it. The constructor loads the
 * background, fog atlases, three item actors and a teleport sound, then passes them, the buttons
 * from createButtons and the hud to the stage in a fixed order. render steps the stage and runs
 * the shared Effects updater. Touching the arrow follows one of two paths chosen by controller
 * flags: a death screen, or a teleport to IsledScreen. In both cases the screen first disposes
 * itself and then hands the next screen to game.a.
 */
package com.dorrinex.zona.screens4;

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
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class CechScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    private ScaledRegionActor exitButton;
    private ScaledRegionActor deathButton;
    private DialogText locationMap;
    private Texture backgroundTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor fogEffect;
    private AnimatedActor tumanEffect;
    private GasItem menuItemOne;
    private RustItem menuItemTwo;
    private CardItem menuItemThree;
    /**
     * Shared per-screen Effects instance: render gives it to stage.h().a and advances it with the
     * frame delta, but only while game.touchEnabled is true.
     */
    Effects updater = new Effects();
    private Sound teleportSound;
    private StartMenuButton hud;


    /**
     * Always holds deathButton; holds exitButton only if getFlagCq() was true when createButtons
     * ran, since the flag is not checked again later.
     */
    private Group buttonGroup;

    public CechScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // StretchViewport fixes the world at 854 by 480 units and stretches it to the window, so
        // all coordinates below are in that space on any screen size.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        // The label is built from the "cech" bundle entry with the "location" style; it is passed
        // to the stage that replaces this one a few lines below.
        locationMap = new DialogText(game, game.bundle.a("cech"));
        locationMap.style = "location";
        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl5/ceh.jpg");
        backgroundActor = new TouchLogImage(backgroundTexture);
        fogEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        tumanEffect = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 0.1f);
        // Given 680, 200, the same coordinates deathButton is created with.
        tumanEffect.a(680, 200);
        // The three items form a column at x 10, spaced 100 units apart (380, 280, 180).
        menuItemOne = new GasItem(game, 10, 380);
        menuItemTwo = new RustItem(game, 10, 280);
        menuItemThree = new CardItem(game, 10, 180);
        teleportSound = Gdx.audio.a(Gdx.files.b("sound/telep.mp3"));

        stage.b(backgroundActor);
        stage.b(tumanEffect);
        stage.b(locationMap);
        stage.b(menuItemOne);
        stage.b(menuItemTwo);
        stage.b(menuItemThree);
        // createButtons must run before dispose can work, because dispose releases both buttons it
        // assigns.
        createButtons();
        stage.b(fogEffect);

        hud = new StartMenuButton(this.game);
        stage.b(hud);
        hud.z();
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Cech");
        Gdx.input.a(true);
        // Routes input to this stage so the button listeners receive touches.
        Gdx.input.setInputProcessor(stage);
        // The banner is requested only when the "full" preference check is false; any Throwable
        // from the app call is swallowed so show() still finishes.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act gets Gdx.graphics.f(), while the Effects updater below is advanced with the delta
        // argument.
        stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(updater);
            updater.a(delta);

        }

        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // Steam callbacks are pumped once per frame, and only while the Steam client reports it is
        // running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

        // Teardown starts with the stage and then releases each owned actor, texture and sound;
        // the touch handlers call this themselves just before passing the next screen to game.a.
        stage.c();

        camera = null;
        viewport = null;
        fogEffect.a();
        locationMap.a();
        backgroundActor.a();
        backgroundTexture.c();
        tumanEffect.a();
        // exitButton is released even when it never joined buttonGroup, because createButtons
        // always constructs it.
        deathButton.a();
        exitButton.a();
        menuItemOne.a();
        menuItemTwo.a();
        menuItemThree.a();
        teleportSound.c();
        hud.a();

    }

    public void createButtons() {

        deathButton = new ScaledRegionActor(game.arrowIcon, 680, 200, game);
        deathButton.d(deathButton.m() / 2, deathButton.n() / 2);
        deathButton.f(120);
        // The action's target 680, 190 lies 10 units below the button's start point.
        deathButton.a(Actions.a(680, 190, 9.9f, Interpolation.Q));
        deathButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // getFlagCn() selects the outcome: true disposes and opens PodvalScreen with the
                // "anomDead" key, false opens IsledScreen.
                if (game.controller.getFlagCn()) {
                    dispose();
                    if (game.ready) {
                        // The death event is reported only once game.ready is true.
                        game.getApp().reportEvent("Смерть", "{\"Глава5\":\"АномалияТелепортCech\"}");
                    }
                    game.a(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "anomDead"));
                } else {
                    if (game.controller.getToggleFS()) {
                        // The teleport sound plays at half volume, and only when getToggleFS() is
                        // true.
                        teleportSound.play(0.5f);
                    }
                    dispose();
                    game.a(new IsledScreen(game));
                }
                // Returning false tells scene2d this listener does not want touchUp or
                // touchDragged for this touch.
                return false;
            }
        });

        exitButton = new ScaledRegionActor(game.loopIcon, 450, 170, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(240);
        exitButton.a(Actions.a(450, 160, 9.9f, Interpolation.Q));
        exitButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.a(new LockScreen2(game));
                return false;
            }
        });

        buttonGroup = new Group();
        buttonGroup.c(deathButton);
        if (game.controller.getFlagCq()) {
            buttonGroup.c(exitButton);
        }
        stage.b(buttonGroup);
    }

}
