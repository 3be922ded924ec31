/*
 * Sets up the Cup location, which has a main view and a hidden info panel view. The constructor
 * loads assets, passes them to the stage, and calls createButtons, which splits the buttons into
 * leftGroup (main view) and rightGroup (panel view, parked at x 854). Two buttons swap the groups'
 * positions and replace the location label, while the other two can leave the screen. They do so
 * by disposing it and handing a new screen to game.a, depending on controller flags. The label
 * lives in the locationMap field and is replaced on each swap, so dispose releases whichever one
 * is current.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class CupScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private ScaledRegionActor toCechButton;
    private ScaledRegionActor toDyerButton;
    private ScaledRegionActor toObesButton;
    private ScaledRegionActor toCupButton;

    private DialogText locationMap;
    private Texture backgroundTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor fogEffect;
    private AnimatedActor tumanEffect;
    private GasItem menuItemOne;
    private RustItem menuItemTwo;
    private CardItem menuItemThree;
    /**
     * Effects instance advanced in render only while game.touchEnabled is true.
     */
    Effects updater = new Effects();
    private Sound teleportSound;

    /**
     * Owned by this screen and drawn by InfoPanel; dispose releases it.
     */
    private Texture planshTexture;
    private InfoPanel infoPanel;
    private Group leftGroup;
    private Group rightGroup;
    private StartMenuButton hud;
    /**
     * Looped through rustSound.a() when either group-swap button is touched and getToggleFS() is
     * true.
     */
    private Music rustSound;

    public CupScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        // The first label uses the "cupp" key, the same key toCupButton restores when returning
        // from the panel view.
        locationMap = new DialogText(game, game.bundle.a("cupp"));
        locationMap.style = "location";
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl5/uprav.jpg");
        backgroundActor = new TouchLogImage(backgroundTexture);
        fogEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        tumanEffect = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 0.1f);
        tumanEffect.a(680, 200);
        menuItemOne = new GasItem(game, 10, 380);
        menuItemTwo = new RustItem(game, 10, 280);
        menuItemThree = new CardItem(game, 10, 180);
        teleportSound = Gdx.audio.a(Gdx.files.b("sound/telep.mp3"));

        planshTexture = new Texture("plansh.png");
        infoPanel = new InfoPanel();
        // Loaded through Gdx.audio.b as a Music rather than a Sound, unlike teleportSound.
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

        stage.b(backgroundActor);
        stage.b(tumanEffect);
        stage.b(locationMap);
        stage.b(menuItemOne);
        stage.b(menuItemTwo);
        stage.b(menuItemThree);
        // createButtons needs infoPanel and rustSound already assigned, because the panel joins
        // rightGroup and the listeners capture both.
        createButtons();
        stage.b(fogEffect);
        hud = new StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Cup");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);
        // The banner is shown only when the "full" preference check is false; a Throwable from the
        // app call is ignored so show() completes.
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
        // The stage steps with Gdx.graphics.f(), while updater gets the render delta.
        stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(updater);
            updater.a(delta);

        }

        stage.a();
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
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
        // The stage goes first, then every actor, texture and audio handle this screen owns; all
        // four buttons must exist, which the constructor guarantees by calling createButtons.
        stage.c();
        camera = null;
        viewport = null;
        fogEffect.a();
        locationMap.a();
        backgroundActor.a();
        hud.a();
        backgroundTexture.c();
        planshTexture.c();
        tumanEffect.a();
        infoPanel.a();
        toCechButton.a();
        toObesButton.a();
        toCupButton.a();
        toDyerButton.a();
        menuItemOne.a();
        menuItemTwo.a();
        menuItemThree.a();
        teleportSound.c();
        rustSound.c();
    }

    public void createButtons() {

        // Same death-or-teleport logic as the Cech arrow, but the teleport path opens CechScreen
        // and the reported event string names this screen.
        toCechButton = new ScaledRegionActor(game.arrowIcon, 680, 200, game);
        toCechButton.d(toCechButton.m() / 2, toCechButton.n() / 2);
        toCechButton.f(120);
        toCechButton.a(Actions.a(680, 190, 9.9f, Interpolation.Q));
        toCechButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // true leads to PodvalScreen with the "anomDead" key, false leads to CechScreen,
                // with the sound played only when getToggleFS() is true.
                if (game.controller.getFlagCn()) {
                    dispose();
                    if (game.ready) {
                        game.getApp().reportEvent("Смерть", "{\"Глава5\":\"АномалияТелепортCUP\"}");
                    }
                    game.a(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "anomDead"));
                } else {
                    if (game.controller.getToggleFS()) {
                        teleportSound.play(0.5f);
                    }
                    dispose();
                    game.a(new CechScreen(game));
                }
                // false means no further touchUp or drag events reach this listener for this
                // touch.
                return false;
            }
        });

        toDyerButton = new ScaledRegionActor(game.loopIcon, 480, 200, game);
        toDyerButton.d(toDyerButton.m() / 2, toDyerButton.n() / 2);
        toDyerButton.f(230);
        toDyerButton.a(Actions.a(480, 190, 9.9f, Interpolation.Q));
        toDyerButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With getFlagCh() true the screen disposes and opens MonicScreen; otherwise it
                // stays and only swaps the label to the "obes" entry.
                if (game.controller.getFlagCh()) {
                    dispose();
                    game.a(new MonicScreen(game));
                } else {
                    // The old label goes through a() before the field is overwritten, so each swap
                    // leaves one label in the field.
                    locationMap.a();
                    locationMap = new DialogText(game, game.bundle.a("obes"));
                    locationMap.style = "location";
                    stage.b(locationMap);
                }
                return false;
            }
        });

        toObesButton = new ScaledRegionActor(game.loopIcon, 200, 140, game);
        toObesButton.d(toObesButton.m() / 2, toObesButton.n() / 2);
        toObesButton.f(230);
        toObesButton.a(Actions.a(200, 130, 9.9f, Interpolation.Q));
        toObesButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Entering the panel view: the label becomes the "dyer" entry, and the two groups
                // trade positions.
                if (game.controller.getToggleFS()) {
                    rustSound.a();
                }
                locationMap.a();
                locationMap = new DialogText(game, game.bundle.a("dyer"));
                locationMap.style = "location";
                stage.b(locationMap);
                // swap the main view out and the panel view in
                leftGroup.a(854, 0);
                rightGroup.a(0, 0);
                return false;
            }
        });
        // Lives only in rightGroup, so it is reachable only after the panel view has been brought
        // in; unlike the other three buttons it gets no action.
        toCupButton = new ScaledRegionActor(game.backIcon, 620, 300, game);
        toCupButton.d(toCupButton.m() / 2, toCupButton.n() / 2);
        toCupButton.f(300);
        toCupButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    rustSound.a();
                }
                // Undoes the swap from toObesButton: rightGroup goes back to 854, 0, leftGroup to
                // 0, 0, and the label returns to "cupp".
                rightGroup.a(854, 0);
                leftGroup.a(0, 0);
                locationMap.a();
                locationMap = new DialogText(game, game.bundle.a("cupp"));
                locationMap.style = "location";
                stage.b(locationMap);
                return false;
            }
        });
        leftGroup = new Group();
        leftGroup.c(toCechButton);
        leftGroup.c(toObesButton);
        leftGroup.c(toDyerButton);
        stage.b(leftGroup);

        rightGroup = new Group();
        // 854 equals the viewport's world width, the same value the buttons use to park the group
        // that is not in use.
        rightGroup.a(854, 0);
        rightGroup.c(infoPanel);
        rightGroup.c(toCupButton);
        stage.b(rightGroup);

    }

    /**
     * Inner actor, so it can read the outer planshTexture and game; the texture and both text
     * lines are placed relative to k() and l().
     */
    private class InfoPanel extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The panel image starts 300 units right of k(); the text sits 10 units further right,
            // at 370 and 340 units above l().
            batch.draw(planshTexture, k() + 300, l());
            game.activeFont4.a(batch, game.bundle.a("saxar"), k() + 310, l() + 370, 300, 16, true);
            game.activeFont6.a(batch, game.bundle.a("pilsa"), k() + 310, l() + 340, 300, 1, true);
        }
    }
}
