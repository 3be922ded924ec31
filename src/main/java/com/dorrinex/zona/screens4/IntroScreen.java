/*
 * A timed intro scene that leads to DoorScreen. The constructor starts the dog sound and schedules
 * three shot sounds at 1, 2 and 3 seconds. At 6 seconds it sets phase 1 and ready, lowers the
 * background music, and plays a language-picked voice line and a looping radio. IntroOverlay draws
 * a dark backdrop, a portrait and two bundle texts only in phase 1. The four-int a handler accepts
 * one press once ready: it restores the music, stops voice and radio, shows the glav5 dialog, and
 * six seconds later calls e() and switches to DoorScreen.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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

public class IntroScreen implements InputProcessor, Screen {
    private com.dorrinex.zona.MainGame game;
    private Viewport viewport;
    private OrthographicCamera camera;
    private Stage stage;
    private Music voiceSound;
    private Music dogSound;
    private Music radioSound;
    private Boolean ready;
    Effects scene = new Effects();
    private Sound shootSound;
    private int phase;
    private Texture majorTexture;
    private Texture darkTexture;
    private IntroOverlay overlay;
    private DialogText dialog;
    private AnimatedActor font;

    public IntroScreen(final MainGame game) {
        this.game = game;
        this.ready = false;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        // stage.c() is called on the first stage before it is replaced. Only the second stage,
        // tied to the second viewport, receives the overlay and font actors.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);

        font = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        shootSound = Gdx.audio.a(Gdx.files.b("sound/shoot.mp3"));
        dogSound = Gdx.audio.b(Gdx.files.b("sound/dog.mp3"));
        majorTexture = new Texture("img/major.png");
        darkTexture = new Texture("dark.png");
        overlay = new IntroOverlay();
        phase = 0;

        if (game.controller.getToggleFS()) {
            dogSound.a();
        }

        // shot sound after one, two and three seconds
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    shootSound.a();
                }
            }
        }, 1);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    shootSound.a();
                }
            }
        }, 2);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) {
                    shootSound.a();
                }
            }
        }, 3);
        // after six seconds show the overlay and start the voice and radio
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                // This runs from the Timer, not from render. Setting ready here is what lets a
                // touch count, so touches in the first six seconds are ignored.
                phase = 1;
                ready = true;

                if (game.controller.getToggleFS()) {
                    game.backgroundMusic.a(0.2f);
                    if (game.controller.getVoice()) {

                        // Only the language code "ru" picks the Russian file; every other locale
                        // gets English.
                        if (game.bundle.a().getLanguage().equals("ru")) {
                            voiceSound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/vxtup.mp3"));
                        } else {
                            voiceSound = Gdx.audio.b(Gdx.files.b("sound/voice/en/vxtup.mp3"));
                        }
                        voiceSound.a();
                    }

                    // radioSound exists only when getToggleFS() is true, and voiceSound only when
                    // getVoice() is also true. The touch handler repeats the same two checks
                    // before calling c() on them.
                    radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
                    radioSound.a(true);
                    radioSound.a();
                }
            }

        }, 6);

        stage.b(overlay);
        stage.b(font);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "VstuplenieLVL5");
        Gdx.input.a(true);
        Gdx.input.a(this);
        try {
            // Any Throwable from hiding the banner is caught and dropped, so showing the screen
            // goes on.
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {}
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384);

        stage.a(Gdx.graphics.f());
        // scene is passed to stage.h().a and advanced by delta only while game.touchEnabled is
        // true. stage.a() runs every frame either way.
        if (game.touchEnabled) {
            stage.h().a(scene);
            scene.a(delta);
        }

        stage.a();
        // Steam callbacks run only while SteamAPI.isSteamRunning() reports true, so the screen also
        // works without Steam.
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
        // Covers the textures, overlay, font, stage, and the shot and dog sounds. voiceSound and
        // radioSound are left to the touch handler.
        majorTexture.c();
        darkTexture.c();
        if (overlay != null) {
            overlay.a();
        }
        camera = null;
        viewport = null;
        font.a();
        stage.c();
        shootSound.c();
        dogSound.c();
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
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // ready works as a one-shot latch that is cleared on entry. The first accepted press moves
        // phase from 1 to 2, and no later press gets in because nothing sets ready again.
        if (ready) {
            ready = false;
            phase++;
            if (phase > 1) {
                if (game.controller.getToggleFS()) {
                    game.backgroundMusic.a(0.4f);
                    if (game.controller.getVoice()) {
                        voiceSound.c();
                    }
                    radioSound.c();
                }
                overlay.a();
                dialog = new DialogText(this.game, this.game.bundle.a("glav5"));
                dialog.style = "dark";
                stage.b(dialog);
                // Six seconds after the dialog appears, e() runs on this screen before DoorScreen
                // becomes active. Both happen from the Timer task.
                Timer.b(new Timer.Task() {
                    @Override
                    public void run() {
                        IntroScreen.this.e();
                        game.setActiveScreen(new DoorScreen(game));
                    }
                }, 6);
            }
        }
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

    public class IntroOverlay extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            // Only phase 1 draws here. In phase 0 the stage shows just the font actor, and from
            // phase 2 on this overlay draws nothing under the dialog.
            if (phase == 1) {
                batch.a(darkTexture, 0, 0, 0, 0, 854, 480);
                batch.a(majorTexture, 3, 0);

                game.activeFont5.a(batch, game.bundle.a("vxtup"), k() + 240, l() + 430, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 800, 16, true);
            }
        }
    }

}
