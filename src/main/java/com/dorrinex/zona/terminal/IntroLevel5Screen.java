/*
 * Shows a one-page intro scene in a fixed 854x480 stretched view and moves on to StationScreen on
 * the first touch. The constructor loads the textures and the animated atlas. When getToggleFS is
 * on, it also loads a looping radio track and, if voice is enabled, a localized voice line. The
 * class serves as its own InputProcessor. Only the method taking four ints does any work; the
 * other input methods return false. Each frame clears to black, calls the stage methods, runs
 * Effects while game.touchEnabled is true, and pumps Steam callbacks.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class IntroLevel5Screen implements InputProcessor, Screen {

    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture backgroundTexture;
    private Texture darkTexture;
    private Texture docTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor backgroundSprite;
    private IntroOverlay overlay;

    /**
     * The Effects instance is handed to the stage and stepped each frame, but only while
     * game.touchEnabled is true.
     */
    Effects effects = new Effects();
    /**
     * dialogueVoice is only created when getToggleFS and getVoice were both true at construction,
     * and radioSound only when getToggleFS was; otherwise each stays null.
     */
    private Music dialogueVoice;
    private Music radioSound;

    public IntroLevel5Screen(MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl6/sahar/s1-r.jpg");
        darkTexture = new Texture("dark.png");
        docTexture = new Texture("img/doc.png");
        backgroundActor = new TouchLogImage(backgroundTexture);
        backgroundSprite = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        overlay = new IntroOverlay();
        stage.b(backgroundActor);
        stage.b(overlay);
        stage.b(backgroundSprite);

        // All audio setup depends on getToggleFS. The voice file is chosen by language: exactly
        // "ru" selects the sound/voice/ru folder, and any other language uses sound/voice/en.
        if (game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                if (game.bundle.a().getLanguage().equals("ru")) {
                    dialogueVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/saharvstup.mp3"));
                } else {
                    dialogueVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/saharvstup.mp3"));
                }
                dialogueVoice.a();
            }
            radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioSound.a(true);
            radioSound.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "VstuplenieLVL5");
        Gdx.input.a(true);
        Gdx.input.a(this);
        // Any Throwable from hideBanner is swallowed, so the screen still opens where that call
        // fails.
        try {game.getApp().hideBanner();} catch (Throwable t) { }
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384); // color buffer bit

        // The Effects step sits between the two stage calls and is skipped entirely when
        // game.touchEnabled is false.
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();

        // Steam callbacks are pumped once per frame, but only when SteamAPI reports Steam is
        // running, so runs without Steam skip the call.
        if (SteamAPI.isSteamRunning()) { SteamAPI.runCallbacks(); }
        Gdx.input.b(Input.Keys.BACK); // 4 is the back key code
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
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    /**
     * A touch anywhere leaves the screen. The audio cleanup mirrors the constructor and relies on
     * getToggleFS and getVoice returning the same values as when the screen was built, since
     * dialogueVoice and radioSound exist only under those settings. backgroundMusic gets 0.4f
     * here, where the constructor passed 0.2f.
     */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        if (game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.4f);
            if (game.controller.getVoice()) {dialogueVoice.c();}

            radioSound.c();
        }
        // e() runs before StationScreen is constructed, so this screen's textures and actors are
        // handled before the next screen loads its own.
        e();
        game.setActiveScreen(new StationScreen(game));
        return false;
    }

    @Override
    public void b() {}

    @Override
    public void b(int width, int height) {}

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public void c() {}

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public void d() {}

    /**
     * Calls c() on the stage and all three textures, and a() on the background actor, the animated
     * sprite and the overlay. Nothing on this screen should use them after this.
     */
    @Override
    public void e() {
        stage.c();
        backgroundSprite.a();
        docTexture.c();
        backgroundTexture.c();
        darkTexture.c();
        backgroundActor.a();
        overlay.a();
    }

    /**
     * A non-static inner class, so it can read darkTexture, docTexture and game from the enclosing
     * screen. Its coordinates are fixed numbers in the 854x480 space.
     */
    public class IntroOverlay extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            // dark.png is given the full 854 by 480 extent from the origin, and doc.png is placed
            // at x 563.
            batch.a(darkTexture, 0, 0, 0, 0, 854, 480);
            batch.a(docTexture, 563, 0);

            // Both strings come from game.bundle, so the text follows the loaded locale. The intro
            // text sits at a fixed x of 7, while "Next" uses k()+7. Both get a width of 550.
            game.activeFont5.a(batch, game.bundle.a("saharvstup"),7, l()+470f, 550f, 1, true);
            game.activeFont5.a(batch, game.bundle.a("Next"),k()+7, l()+30f, 550f, 16, true);
        }
    }
}
