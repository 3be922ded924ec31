/*
 * Shows an intro scene: a background, then a dark layer with a portrait, a localized text and a
 * prompt, under the animated fon layer. When the sound toggle is on, the constructor passes 0.2f
 * to backgroundMusic.a, starts a voice line and starts a looping radio sound. Input goes to this
 * class rather than to the stage. The only handler that acts is a(int, int, int, int): it calls
 * c() on the sounds, passes 0.4f to backgroundMusic.a, calls e() and opens HangarScreen, while
 * every other input method returns false.
 */
package com.dorrinex.zona.degt.screen;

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

public class VstuplenieDegtScreen implements Screen, InputProcessor {
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture backgroundTexture;
    private Texture darkTexture;
    private Texture majorTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor fonLayer;
    private DegtIntroOverlay introOverlay;
    /**
     * voiceSound is assigned only when getToggleFS() and getVoice() are both true, and radioSound
     * only when getToggleFS() is true; otherwise both stay null.
     */
    private Music voiceSound;
    private Music radioSound;

    public VstuplenieDegtScreen(MainGame game) {
        this.game = game;
        // Create game camera
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        // Create game camera
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);

        stage.c();
        stage = new Stage(viewport);

        backgroundTexture = new Texture("levels/lvl6/degt/d1-r.jpg");
        darkTexture = new Texture("dark.png");
        majorTexture = new Texture("img/major.png");
        backgroundActor = new TouchLogImage(backgroundTexture);
        fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        introOverlay = new DegtIntroOverlay();

        stage.b(backgroundActor);
        stage.b(introOverlay);


        stage.b(fonLayer);

        if (game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                // Any language other than "ru" gets the en recording; for example, "de" plays
                // sound/voice/en/degtvstup.mp3.
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voiceSound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/degtvstup.mp3"));
                } else {
                    voiceSound = Gdx.audio.b(Gdx.files.b("sound/voice/en/degtvstup.mp3"));
                }
                voiceSound.a();
            }
            radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            // The radio is set to loop, while voiceSound keeps the default of playing once.
            radioSound.setLooping(true);
            radioSound.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "VstuplenieDegt");
        Gdx.input.a(true);
        // This object, not the stage, becomes the input processor, so touches reach a(int, int,
        // int, int) below and stage actors get none.
        Gdx.input.setInputProcessor(this);

        try {
            // Any Throwable from hiding the banner is swallowed so the intro still opens.
            game.getApp().hideBanner();
        } catch (Throwable t) {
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
        majorTexture.c();
        backgroundTexture.c();
        darkTexture.c();
        backgroundActor.a();
        introOverlay.a();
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
    public boolean a(int screenX, int screenY, int pointer, int button) {
        if (game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.4f);
            if (game.controller.getVoice()) {
                voiceSound.c();
            }
            radioSound.c();
        }
        this.e();
        game.setActiveScreen(new HangarScreen(game));
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    public class DegtIntroOverlay extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Takes an 854 by 480 source region of darkTexture at the origin, the full viewport
            // size, before drawing majorTexture at x 3 over it.
            batch.draw(darkTexture, 0, 0, 0, 0, 854, 480);
            // The text lines below are placed relative to k() and l(): the main text at +240, +430
            // in a 550-wide box, and "Next" at +7, +50 in an 800-wide box near the bottom of the
            // 480-high view.
            batch.draw(majorTexture, 3, 0);
            //Main text
            game.activeFont5.a(batch, game.bundle.a("degtvstup"), k() + 240, l() + 430, 550, 1, true);
            //Next
            game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 800, 16, true);

        }
    }

}
