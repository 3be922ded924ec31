/*
 * Runs the intro scene shown before BunkerScreen. The constructor builds a stage holding a
 * background image, an IntroActor and an animated actor, and starts the voice-over and a looping
 * radio sound when the game's toggles allow. IntroActor draws a dark overlay, a document image and
 * the localized intro text. render advances and draws the stage each frame and pumps Steam
 * callbacks. The first touch adds a dark-styled dialog and schedules a task that, six seconds
 * later, starts the chapter's failure timer, calls e() on this screen and switches to
 * BunkerScreen.
 */
package com.dorrinex.zona.screens3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.TouchLogImage;

public class IntroScreen implements Screen, InputProcessor {
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private AnimatedActor fonts;
    private Texture backgroundTexture, darkTexture;

    private TouchLogImage backgroundImage;
    private IntroActor introActor;
    private Texture docTexture;
    private int counter;
    /**
     * True until the first touch. The touch handler clears it, so the dialog and screen switch are
     * set up only once, even if the player keeps tapping during the six-second wait.
     */
    private boolean firstFrame;

    private Music introVoice, radioSound;

    public IntroScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // 854 by 480 is the virtual size that every coordinate in IntroActor assumes.
        // StretchViewport scales it to fill the window without bars.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        fonts = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1 / 4f);
        backgroundTexture = new Texture("levels/lvl2/podzemka2.jpg");
        darkTexture = new Texture("dark.png");

        backgroundImage = new TouchLogImage(backgroundTexture);

        introActor = new IntroActor();
        docTexture = new Texture("img/doc.png");
        counter = 0;
        firstFrame = true;
        stage.b(backgroundImage);
        stage.b(introActor);
        stage.b(fonts);
        // Both sounds are created only under this toggle, and the voice only when the voice
        // setting is also on. The touch handler repeats the same checks before using introVoice
        // and radioSound, which stay null otherwise.
        if (game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                // The Russian recording is chosen when the language reported through game.bundle
                // is "ru", and the English one for any other language.
                if (game.bundle.a().getLanguage().equals("ru"))
                    introVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie.mp3"));
                else
                    introVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie.mp3"));
                introVoice.a();
            }

            radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioSound.setLooping(true);
            radioSound.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Vstuplenie");
        Gdx.input.a(true);
        // Routes input events to this screen, so taps reach its own touch handler below.
        Gdx.input.setInputProcessor(this);
        try {
            game.getApp().hideBanner();
        } catch (Throwable t) {
            // failures of this call are ignored
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        // The effects object is passed in and advanced by delta only while game.touchEnabled is
        // set.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // Steam callbacks are pumped once per frame and only while the Steam client is running, so
        // the screen also runs without Steam.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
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
    public boolean a(int value) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean b(int value) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        if (firstFrame) {
            backgroundImage.a();
            firstFrame = false;
            introActor.a();
            // The dialog is kept in a field because e() works on it later. It is assigned here,
            // before the task that calls e() is scheduled.
            menuScreen = new DialogText(game, game.bundle.a("Gl2"));
            menuScreen.style = "dark";
            stage.b(menuScreen);
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.4f);
                if (game.controller.getVoice())
                    introVoice.c();
                radioSound.c();
            }
            // The six-second delay leaves the dialog on screen before the switch. Because this
            // sits inside the firstFrame check, only one switch is ever queued.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    if (game.controller.getToggleFS())
                        game.menuMusic.a();
                    // Starts the chapter's failure timer before leaving the intro.
                    game.controller.startNeUspelScene();

                    // e() runs on this screen's stage, textures and actors before BunkerScreen is
                    // made active.
                    IntroScreen.this.e();
                    game.setActiveScreen(new BunkerScreen(game));
                }
            }, 6f);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean c(int value) {
        return false;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void e() {
        stage.c();
        if (backgroundImage != null)
            backgroundImage.a();
        darkTexture.c();
        backgroundTexture.c();
        camera = null;
        viewport = null;
        fonts.d();
        fonts.a();
        // menuScreen is assigned only by the first touch, which also schedules the task that calls
        // e() here.
        menuScreen.d();
        menuScreen.a();
        introActor.d();
        introActor.a();
    }
    private DialogText menuScreen;

    private class IntroActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // Draws an 854 by 480 region of the dark texture at the origin, covering the whole
            // virtual screen under the document and text.
            batch.draw(darkTexture, 0, 0, 0, 0, 854, 480);
            batch.draw(docTexture, 563, 0);
            // The text starts 7 units right of k() and wraps within 550 units, so it ends at 557,
            // just left of the document drawn at x 563. Its top sits at 470, 10 below the upper
            // edge.
            game.activeFont5.a(batch, game.bundle.a("Vstuplenie"), k() + 7, l() + 470, 550, Align.center, true);
            // "Next" is right-aligned across the full 854 width shifted 15 left, placing it near
            // the lower right corner, 30 above l().
            game.activeFont5.a(batch, game.bundle.a("Next"), k() - 15, l() + 30, 854, Align.right, true);
        }
    }
}
