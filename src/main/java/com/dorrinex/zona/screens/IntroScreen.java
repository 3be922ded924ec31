/*
 * Shows an intro sequence on a fixed 854x480 stage: a panorama actor draws six background images
 * side by side with localized caption lines, and an overlay image and an animated layer are drawn
 * above it. The constructor schedules six timer tasks, each sliding the panorama one panel further
 * left over 10 seconds and playing a sound when getToggleFS is true. The last task sets
 * scrollDone. The screen registers itself as the input processor, and once scrollDone is set a
 * touch releases its resources and opens LevelSelectScreen. render clears the screen, acts and
 * draws the stage, and runs Steam callbacks.
 */
package com.dorrinex.zona.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class IntroScreen implements Screen, InputProcessor {

    /**
     * Applied to the stage batch and advanced by the frame delta in render, only while
     * game.touchEnabled is true.
     */
    Effects transition = new Effects();

    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    private Texture filterTexture;
    private TouchLogImage filterOverlay;

    private AnimatedActor fontLayer;
    private Sound plenkaSound;

    private ScrollBackground panorama;
    private Texture introBackground;
    private Texture vaultBackground;
    private Texture undergroundBackground;
    private Texture registrationBackground;
    private Texture razdevalkaBackground;
    private Texture cehBackground;

    /**
     * Set only by the last scheduled task. Until it is true, the four-int input callback ignores
     * touches.
     */
    private boolean scrollDone;

    /**
     * One panorama panel is as wide as the virtual viewport. Panel n is drawn at offset n*854, so
     * moving the actor to -n*854 brings panel n fully on screen; for example, -EDGE_WIDTH*3 =
     * -2562 shows the fourth image.
     */
    private static final float EDGE_WIDTH = 854;

    public IntroScreen(MainGame game) {

        this.game = game;

        camera = new OrthographicCamera();
        // Every panel offset and text position below assumes this 854x480 virtual size, which is
        // stretched to fit the window.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);

        filterTexture = new Texture("filtr.png");
        scrollDone = false;

        // One sound instance is loaded here and played again at each scroll step.
        plenkaSound = Gdx.audio.newSound(Gdx.files.b("sound/plenka.mp3"));

        // BACKGROUND MUSIC
        game.backgroundMusic.a(1f);

        //Background panorama
        introBackground = new Texture("levels/lvl6/vs1.jpg");
        vaultBackground = new Texture("levels/lvl2/vault.jpg");
        undergroundBackground = new Texture("levels/lvl3/podzemka.jpg");
        registrationBackground = new Texture("levels/lvl4/registr.jpg");
        razdevalkaBackground = new Texture("levels/lvl1/razdevalka.jpg");
        cehBackground = new Texture("levels/lvl5/ceh.jpg");


        filterOverlay = new TouchLogImage(filterTexture);

        fontLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // The panorama draws from this screen's texture fields, so those fields must be loaded
        // before its first draw.
        panorama = new ScrollBackground();

        // Delays are in seconds and each move lasts 10 seconds, so steps start 12 seconds apart
        // and each panel rests for 2 seconds. For example, the task at 14 s moves the actor from
        // -854 to -1708 and finishes at 24 s.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    plenkaSound.a();
                }
                // moveTo targets an absolute position, so each step's target does not depend on
                // where the previous move ended.
                panorama.addAction(Actions.moveTo(-EDGE_WIDTH, 0, 10, Interpolation.a));
            }
        }, 2);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    plenkaSound.a();
                }
                panorama.addAction(Actions.moveTo(-EDGE_WIDTH * 2, 0, 10, Interpolation.a));
            }
        }, 14);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    plenkaSound.a();
                }
                panorama.addAction(Actions.moveTo(-EDGE_WIDTH * 3, 0, 10, Interpolation.a));
            }
        }, 26);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    plenkaSound.a();
                }
                panorama.addAction(Actions.moveTo(-EDGE_WIDTH * 4, 0, 10, Interpolation.a));
            }
        }, 38);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    plenkaSound.a();
                }
                panorama.addAction(Actions.moveTo(-EDGE_WIDTH * 5, 0, 10, Interpolation.a));
            }
        }, 50);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    plenkaSound.a();
                }
                panorama.addAction(Actions.moveTo(-EDGE_WIDTH * 6, 0, 10, Interpolation.a));
                // The flag is set when the final move starts, not when it ends, so a touch can
                // leave the screen during the last 10-second scroll.
                scrollDone = true;
            }
        }, 62);
        // Actors are drawn in the order they are added: the panorama first, then the overlay and
        // the animated layer on top of it.
        stage.addActor(panorama);

        stage.addActor(filterOverlay);
        stage.addActor(fontLayer);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Titri");

        Gdx.input.a(true);
        Gdx.input.setInputProcessor(this);


        try {
            game.getApp().hideBanner();
        } catch (Throwable e) {
        }

    }


    @Override
    public void e() {
        stage.c();
        camera = null;
        viewport =  null;
        fontLayer.a();
        filterOverlay.a();
        filterTexture.c();
        introBackground.c();
        vaultBackground.c();
        undergroundBackground.c();
        registrationBackground.c();
        razdevalkaBackground.c();
        cehBackground.c();
        panorama.a();
        plenkaSound.c();
    }


    /**
     * Draws all seven panel positions relative to the values returned by k() and l(), so moving
     * this single actor scrolls every image and caption together.
     */
    private class ScrollBackground extends Actor {


        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Each panel draws its image at offset n*EDGE_WIDTH and up to three caption lines at
            // 320, 270 and 220 above the base, each 854 units wide.
            batch.draw(introBackground, k(), l());
            game.activeFont2.a(batch, game.bundle.a("avt"), k(), l() + 320, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("acs"), k(), l() + 270, 854, 1, true);

            batch.draw(vaultBackground, k() + EDGE_WIDTH, l());
            game.activeFont2.a(batch, game.bundle.a("art"), k() + EDGE_WIDTH, l() + 320, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("snu"), k() + EDGE_WIDTH, l() + 270, 854, 1, true);

            batch.draw(undergroundBackground, k() + EDGE_WIDTH * 2 , l());
            game.activeFont2.a(batch, game.bundle.a("prog"), k() + EDGE_WIDTH * 2, l() + 320, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("snu"), k() + EDGE_WIDTH * 2, l() + 270, 854, 1, true );
            game.activeFont2.a(batch, game.bundle.a("acs"), k() + EDGE_WIDTH * 2, l() + 220, 854, 1, true );

            batch.draw(registrationBackground, k() + EDGE_WIDTH * 3, l());
            game.activeFont2.a(batch, game.bundle.a("golov"), k() + EDGE_WIDTH * 3, l() + 320, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("acs"), k() + EDGE_WIDTH * 3, l() + 270, 854, 1, true);

            batch.draw(razdevalkaBackground, k() + EDGE_WIDTH * 4, l());
            game.activeFont2.a(batch, game.bundle.a("suh"), k() + EDGE_WIDTH * 4, l() + 320, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("acs"), k() + EDGE_WIDTH * 4, l() + 270, 854, 1, true);

            batch.draw(cehBackground, k() + EDGE_WIDTH * 5, l());
            game.activeFont2.a(batch, game.bundle.a("red"), k() + EDGE_WIDTH * 5, l() + 320, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("byv"), k() + EDGE_WIDTH * 5, l() + 270, 854, 1, true);

            // The seventh position at 6*EDGE_WIDTH has text but no image. It is where the last
            // scroll task stops, so the closing lines appear over the black clear colour.
            game.activeFont2.a(batch, game.bundle.a("razr"), k() + EDGE_WIDTH * 6, l() + 270, 854, 1, true);
            game.activeFont2.a(batch, game.bundle.a("razr1"), k() + EDGE_WIDTH * 6, l() + 220, 854, 1, true);

        }
    }

    @Override
    public void render(float delta) {


        // Clears to opaque-black RGB each frame, so areas not covered by a panel, such as the
        // final text-only position, stay black.
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

        // Acting before drawing lets the panorama's moveTo actions advance before this frame is
        // rendered.
        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(transition);
            transition.update(delta);
        }
        stage.a();

        // Steam callbacks are pumped only while Steam reports that it is running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void resize(int width, int height) {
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
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        if (scrollDone) {

            // Resources are released before the switch, and this screen's fields must not be
            // touched after this call.
            e();
            game.backgroundMusic.a(0.5f);
            game.setActiveScreen(new LevelSelectScreen(game));
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }
}
