/*
 * Shows the sahorfin image with FinalAltOverlay text over it, on an 854 by 480 StretchViewport
 * stage, after FinSahScreen and before IntroScreen. The constructor repeats FinSahScreen's audio
 * setup with the fffsah voice files. a() records progress: it marks the Sahar flag on
 * game.controller and unlocks achievements 8 and 13, each only when game.getState() equals
 * GameSettings.sceneIndex. Achievement 13 also needs the Degt and Alter flags. The four-int input
 * handler restores the audio setting, runs e() and activates IntroScreen.
 */
package com.dorrinex.zona.terminal;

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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.IntroScreen;
import com.dorrinex.zona.widgets.TouchLogImage;

public class FinalAltScreen implements InputProcessor, Screen {

    /**
     * Handed to the stage and fed the frame delta each frame, but only while game.touchEnabled is
     * true.
     */
    Effects timer = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture finalTexture;
    private TouchLogImage background;

    private AnimatedActor fontLoader;

    /**
     * Both stay null unless the constructor's getToggleFS() branch ran, and finalVoice also needs
     * getVoice(); the input handler repeats those checks before calling c().
     */
    private Music finalVoice;
    private Music radioVoice;
    private FinalAltScreen.FinalAltOverlay overlay;




    public FinalAltScreen(final MainGame game) {
        this.game = game;



        //camera and stage USED ONLY for actors Scene2D positioning of permanent UI
        this.camera = new OrthographicCamera();
        // StretchViewport fills the window without keeping aspect ratio, so the overlay's fixed
        // offsets keep their relative place.
        this.viewport = new StretchViewport(854f, 480f, camera);
        this.stage = new Stage(viewport);

        //camera and stage used only for actors Scene2D positioning of permanent UI
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854f, 480f, camera);
        this.stage.c();
        this.stage = new Stage(viewport);

        // This screen holds a single texture, which also backs the background image.
        this.finalTexture = new Texture("levels/lvl6/sahorfin.jpg");
        this.background = new TouchLogImage(finalTexture);

        this.fontLoader = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        this.overlay = new FinalAltScreen.FinalAltOverlay();

        stage.b(background);
        stage.b(overlay);
        stage.b(fontLoader);

        // The 0.2f passed here pairs with the 0.4f passed in the input handler; both sit under
        // getToggleFS().
        if(game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);

            if(game.controller.getVoice()) {
                // Only the language code "ru" picks the Russian file; every other code, such as
                // "fr", uses the en folder.
                if(game.bundle.a().getLanguage().equals("ru")) {
                    this.finalVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/fffsah.mp3"));
                }
                else
                {
                    this.finalVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/fffsah.mp3"));
                }
                finalVoice.a();
            }

            this.radioVoice = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioVoice.a(true);
            radioVoice.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "FinalAlt");
        Gdx.input.a(true);
        Gdx.input.a(this);


        // Failures from getApp() or hideBanner() are swallowed so the achievement logic below
        // still runs.
        try {
            game.getApp().hideBanner();
        } catch (Throwable t) {
        }

        // Achievement 8 is requested every time a() runs in the matching state; how repeated
        // unlocks are handled is left to gameData.
        if (game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_8");
        }

        // setSahar(true) runs before the check that reads getSahar(), so the three-way condition
        // turns on getDegt() and getAlter().
        game.controller.setSahar(true);
        if(game.controller.getDegt() && game.controller.getSahar() && game.controller.getAlter()) {
            // The state check is nested, so achievement 13 needs all three flags and the matching
            // state together.
            if(game.getState() == GameSettings.sceneIndex) {
                game.gameData.unlockAchievement("EFC_ACHIEVEMENT_13");
            }
        }



    }
    @Override
    public void a(float delta) {

        //screen
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // Cleared each frame before the stage runs.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        //only when touchEnabled update Effects
        if (game.touchEnabled) {
            stage.h().a(timer);
            timer.a(delta);
        }

        stage.a();

        // Steam callbacks are pumped once per frame, only while a Steam client runs.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();

        Gdx.input.b(Input.Keys.BACK);

    }

    @Override
    public void b() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * This and the other callbacks apart from the four-int handler do nothing and return false.
     */
    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    /**
     * Any press here leaves the screen for IntroScreen; unlike FinSahScreen, no analytics event is
     * sent.
     */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {

        if(game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.4f);
            if(game.controller.getVoice()) {
                finalVoice.c();
            }
            radioVoice.c();
        }
        // e() runs before IntroScreen is constructed, so this screen's stage and texture are
        // handled before the next screen builds its own.
        e();

        game.setActiveScreen(new IntroScreen(game));
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean c(int amount) {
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
    public boolean a(char typedChar) {
        return false;
    }

    @Override
    public void e() {
        // Covers the stage, fontLoader, background, finalTexture and overlay.
        stage.c();
        fontLoader.a();
        background.a();
        finalTexture.c();
        overlay.a();
    }

    /**
     * Private and non-static, so it reads game from the outer screen; unlike FinSahOverlay it uses
     * no textures of its own, only text.
     */
    private class FinalAltOverlay  extends Actor {

        public FinalAltOverlay() {
            super();
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Both strings get 840 as the width argument and come from game.bundle under "fffsah"
            // and "Next", at offsets 440 and 50 from l().
            game.activeFont5.a(batch, game.bundle.a("fffsah"), k() + 7, l()+440, 840, 1, true);
            game.activeFont5.a(batch, game.bundle.a("Next"), k(), l()+50, 840, 16, true);
        }
    }
}
