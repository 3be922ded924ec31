/*
 * Shows the closed-section location reached from BunkerScreen4. It builds a background, health and
 * stamina bars, an empty OverlayActor and the player. It also builds a back arrow and, only while
 * the controller's G toggle is off, a hand button that swaps the caption for another bundle text.
 * Each render frame pumps Steam callbacks, ticks and draws the stage, and checks the G toggle. The
 * done flag lets the outcome branch run at most once per instance: with the H toggle also set it
 * leads to FinalScreen, otherwise to a death screen.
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
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ClosedSectionScreen3 implements Screen {

    MainGame game;

    Effects timeline = new Effects();
    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;
    private Texture krisa2Texture;
    /**
     * Boxed flag set to false in the constructor before any render, so getDone never unboxes null.
     * Only render's outcome branch turns it true.
     */
    private Boolean done;
    TouchLogImage background;
    Texture antiradTexture;
    ScaledRegionActor reopenButton;
    ScaledRegionActor backButton;
    Texture inventTexture;
    KartActor healthBar;
    BombActor staminaBar;
    AnimatedActor fonBackground;
    DialogText location;
    OverlayActor overlay;
    private StartMenuButton player;

    public ClosedSectionScreen3(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        setDone(false);
        krisa2Texture = new Texture("levels/lvl1/krisa2.jpg");
        background = new TouchLogImage(krisa2Texture);
        inventTexture = new Texture("object/invent.png");
        healthBar = new KartActor(this.game, 20,380);
        staminaBar = new BombActor(this.game,  20, 285);
        fonBackground = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1f / 4f);
        location = new DialogText(this.game, this.game.bundle.a("CloseSec"));
        location.style = "location";
        antiradTexture = new Texture("img/antirad.png");
        overlay = new OverlayActor();
        stage.b(background);
        stage.b(fonBackground);
        stage.b(overlay);
        stage.b(healthBar);
        stage.b(staminaBar);
        buildButtons();
        player = new StartMenuButton(this.game);
        stage.b(player);
        player.z();
    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "ClosedSection");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);
        // The banner is tried only when the "full" preference check is false. A Throwable from
        // showBanner is caught and ignored, so showing the screen never fails on it.
        if (!this.game.getPreferences().a("full")) {
            try {
                MainGame.getApp().showBanner();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void render(float delta) {
        // Steam callbacks are pumped first, and only while Steam is running.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
        if (game.controller.getToggleG()) {
            dispose();
            game.setActiveScreen(new BunkerScreen4(game));
        }
        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(timeline);
            timeline.a(delta);
        }
        stage.a();

        // Runs once: the outcome depends on whether the package was taken
        if (!getDone()) {
            if (game.controller.getToggleG()) {
                // done is set before either transition, so the branch is not re-entered even
                // though dispose and the screen switch follow in the same frame.
                setDone(true);
                // The two branches are exact complements. H set leads to ambientMusic.b and
                // FinalScreen; H clear leads to the death screen with the NeVzl key, and that
                // death is reported only when game.ready is set.
                if (game.controller.getToggleH()) {
                    game.ambientMusic.b();
                    dispose();
                    game.setActiveScreen(new FinalScreen(game));
                } else if (!game.controller.getToggleH()) {
                    dispose();
                    if (game.ready)
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава1\":\"НеВзялПакетКрыша\"}");
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "NeVzl"));
                }
            }
        }
        Gdx.input.b(Input.Keys.BACK);
    }


    /**
     * Takes a boxed Boolean, so passing null would make the next getDone check in render throw on
     * unboxing.
     */
    public void setDone(Boolean done) {
        this.done = done;
    }

    /**
     * Adds no drawing of its own beyond Actor.draw, so it takes a slot in the stage order without
     * showing anything.
     */
    public class OverlayActor extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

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

    @Override
    public void dispose() {
        // Drops camera and viewport and calls a or c on each resource field, ending with stage.c.
        // render uses the stage, so it must not run on this instance afterwards.
        camera = null;
        viewport = null;
        krisa2Texture.c();
        background.a();
        fonBackground.a();
        location.a();
        backButton.a();
        reopenButton.a();
        antiradTexture.c();
        inventTexture.c();
        overlay.a();
        healthBar.a();
        staminaBar.a();
        player.a();
        stage.c();
    }

    public Boolean getDone() {
        return done;
    }

    public void buildButtons() {
        // Back arrow at (380,10). Unlike the hand button it has no action attached, and it returns
        // to a freshly built BunkerScreen4.
        backButton = new ScaledRegionActor(game.arrowIcon, 380, 10, game);
        backButton.d(backButton.m() / 2, backButton.n() / 2);
        backButton.f(0);
        backButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setActiveScreen(new BunkerScreen4(game));
                return false;
            }
        });
        reopenButton = new ScaledRegionActor(game.handIcon, 500, 320, game);
        reopenButton.d(reopenButton.m() / 2, reopenButton.n() / 2);
        reopenButton.f(120);
        reopenButton.a(Actions.a(500, 320, 9.9f, Interpolation.Q));
        reopenButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The old caption gets a before it is replaced, and the new one goes to stage.b,
                // so each press produces a fresh "Zaklinelo" caption.
                location.a();
                location = new DialogText(game, game.bundle.a("Zaklinelo"));
                location.style = "location";
                stage.b(location);
                return false;
            }
        });
        stage.b(backButton);
        // Decided once at build time. If the G toggle is already set, the hand button is built but
        // never passed to stage.b, so it cannot be touched on this screen.
        if (!game.controller.getToggleG())
            stage.b(reopenButton);
    }
}
