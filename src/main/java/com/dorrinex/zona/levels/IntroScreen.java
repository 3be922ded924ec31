/*
 * Shows a briefing screen on a fixed 854x480 stretched view: a background image, an overlay with a
 * dark layer, a portrait and two localized text lines, and an animated layer. The constructor
 * starts voice and radio audio when the controller's sound toggle is on. The screen registers
 * itself as the input processor. On the first touch only, its touch handler restores music volume,
 * stops the audio, shows a hint and schedules a task. After five seconds that task releases this
 * screen through e() and makes a new RoomScreen active.
 */
package com.dorrinex.zona.levels;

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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.TouchLogImage;

public class IntroScreen implements InputProcessor, Screen {

    /**
     * Shared with render, which hands it to the stage and advances it by the frame delta while
     * touch is enabled.
     */
    Effects fader = new Effects();
    private MainGame game;
    /**
     * True until the first touch. Only the touch handler clears it, and nothing sets it back.
     */
    private Boolean armed;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private AnimatedActor fonLayer;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private Texture majorTexture;
    private Texture darkTexture;
    private DialogText locationHint;
    private IntroOverlay overlay;
    private int phase;
    private Music degvsVoice;
    private Music radioSound;

    public IntroScreen(MainGame game) {
        this.game = game;
        armed = true;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage = new Stage(viewport);
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage.c();
        stage = new Stage(viewport);
        fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("levels/lvl6/vs1.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        majorTexture = new Texture("img/major.png");
        darkTexture = new Texture("dark.png");
        overlay = new IntroOverlay();
        phase = 1;
        // These calls run in this order: background, then overlay, then the animated layer last.
        stage.b(backgroundImage);
        stage.b(overlay);
        stage.b(fonLayer);
        // The touch handler checks the same two controller flags before stopping these sounds, so
        // both places must use matching conditions.
        if (game.controller.getToggleFS()) {
            // Music is lowered to 0.2 during the briefing, and the touch handler raises it to 0.4.
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                // The voice track follows the bundle locale's language: "ru" gets the Russian
                // file, and any other language gets the English one.
                if (game.bundle.a().getLanguage().equals("ru")) {
                    degvsVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/degvs.mp3"));
                } else {
                    degvsVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/degvs.mp3"));
                }
                degvsVoice.a();
            }
            radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioSound.a(true);
            radioSound.a();
        }
    }

    @Override
    public boolean a(char character) {
        return false;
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
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // The first touch ends the briefing and moves on to the room after a delay
        if (armed) {
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.4f);
                if (game.controller.getVoice()) {
                    degvsVoice.c();
                }
                radioSound.c();
            }
            // Cleared before the task is scheduled, so more touches during the five-second wait do
            // not queue more screen switches.
            armed = false;
            overlay.a();
            backgroundImage.a();
            // The hint uses bundle key "gl5" with the "dark" style and stays on the stage until
            // the task fires.
            locationHint = new DialogText(game, game.bundle.a("gl5"));
            locationHint.style = "dark";
            stage.b(locationHint);
            // The task fires after 5.0 seconds. It releases this screen's textures and stage first
            // and then switches screens, so nothing here may be used after it runs.
            Timer.b(new Timer.Task() {
                @Override
                public void run() {
                    IntroScreen.this.e();
                    game.setActiveScreen(new RoomScreen(game));
                }
            }, 5.0F);
        }
        // Every touch returns false, whether or not it ended the briefing.
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "VstuplenieLVL4");
        Gdx.input.a(true);
        // The screen itself is the input processor, so stage actors get no input here; only these
        // overridden methods do.
        Gdx.input.a(this);
        // Any Throwable from hideBanner is swallowed so that showing the screen carries on.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {

        }
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.a(Gdx.graphics.f());
        // While game.touchEnabled is false, the fader is neither handed to the stage nor advanced.
        if (game.touchEnabled) {
            stage.h().a(fader);
            fader.a(delta);
        }
        stage.a();

        // Steam callbacks are pumped once per frame, and only while the Steam API reports it is
        // running.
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
        // Called from the timer task before the next screen is set. It releases the three
        // textures, then the actors, and finally the stage.
        backgroundTexture.c();
        majorTexture.c();
        darkTexture.c();
        if (overlay != null) {
            overlay.a();
        }
        camera = null;
        viewport = null;
        fonLayer.a();
        if (backgroundImage != null) {
            backgroundImage.a();
        }
        stage.c();
    }

    public class IntroOverlay extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // Drawing order sets layering: the dark texture covers the full 854x480 first, then
            // the portrait at x 7, then both text lines on top.
            batch.a(darkTexture, 0.0F, 0.0F, 0, 0, 854, 480);
            batch.a(majorTexture, 7.0F, 0.0F);
            // Text is placed relative to the actor position: the title at offset (270, 330) within
            // width 550, and the "Next" prompt at (7, 50) within width 800.
            game.activeFont5.a(batch, game.bundle.a("degvs"), k() + 270.0F, l() + 330.0F, 550.0F, 1, true);
            game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7.0F, l() + 50.0F, 800.0F, 16, true);
        }
    }

}
