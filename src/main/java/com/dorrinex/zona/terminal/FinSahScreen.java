/*
 * Shows a full-screen scene on a Scene2D Stage sized by an 854 by 480 StretchViewport, with
 * FinSahOverlay layered between a background image and the fontLoader actor. The constructor
 * builds the textures and actors. When game.controller.getToggleFS() is true, it also loads the
 * radio track and, if getVoice() is also true, a language-specific voice track. The four-int input
 * handler undoes that audio setup under the same flag checks, runs e(), and hands control to
 * FinalAltScreen. The per-frame method clears the screen, drives the stage and pumps Steam
 * callbacks.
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
import com.dorrinex.zona.widgets.TouchLogImage;

public class FinSahScreen implements InputProcessor, Screen {

    /**
     * Handed to the stage and fed the frame delta inside the per-frame method, but only while
     * game.touchEnabled is true.
     */
    Effects timer = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture sahTexture;
    private Texture darkTexture;
    private Texture docTexture;
    private TouchLogImage background;

    private AnimatedActor fontLoader;

    /**
     * Both Music fields stay null unless the constructor's audio branch ran; the input handler
     * reaches them only behind the same getToggleFS() and getVoice() checks.
     */
    private Music finsahVoice;
    private Music radioVoice;
    private FinSahOverlay overlay;




    public FinSahScreen(final MainGame game) {
        this.game = game;



        //camera and stage USED ONLY for actors Scene2D positioning of permanent UI
        this.camera = new OrthographicCamera();
        // StretchViewport scales the 854 by 480 world to the window without keeping its aspect
        // ratio, so the fixed coordinates used in FinSahOverlay keep the same relative place on
        // any window size.
        this.viewport = new StretchViewport(854f, 480f, camera);
        this.stage = new Stage(viewport);

        //camera and stage used only for actors Scene2D positioning of permanent UI
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854f, 480f, camera);
        this.stage.c();
        this.stage = new Stage(viewport);

        // StationScreen loads its background from the same image path.
        this.sahTexture = new Texture("levels/lvl6/sahar/s1-r.jpg");
        this.darkTexture = new Texture("dark.png");
        this.docTexture = new Texture("img/doc.png");
        this.background = new TouchLogImage(sahTexture);

        this.fontLoader = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        this.overlay = new FinSahOverlay();

        stage.b(background);
        stage.b(overlay);
        stage.b(fontLoader);

        // backgroundMusic gets 0.2f here and 0.4f in the input handler when the screen is left, so
        // both calls sit under the same getToggleFS() check and must stay paired.
        if(game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);

            if(game.controller.getVoice()) {
                // Only the exact language code "ru" selects the Russian recording; any other code,
                // for example "de", falls back to the en folder.
                if(game.bundle.a().getLanguage().equals("ru")) {
                    this.finsahVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finsah.mp3"));
                }
                else
                {
                    this.finsahVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/finsah.mp3"));
                }
                finsahVoice.a();
            }

            // The radio track is loaded whenever this branch runs, independent of getVoice(),
            // which is why the input handler calls c() on it without a getVoice() check.
            this.radioVoice = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioVoice.a(true);
            radioVoice.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "FinSah");
        Gdx.input.a(true);
        Gdx.input.a(this);


        	// Any Throwable from getApp() or hideBanner() is swallowed, so a platform without
        	// banner support still finishes this method.
        	try {
                game.getApp().hideBanner();
        } catch (Throwable t) {
    	}

    }
    @Override
    public void a(float delta) {

        //screen
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // Runs every frame before the stage, so nothing from the previous frame remains under the
        // actors.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        //only when touchEnabled update Effects
        if (game.touchEnabled) {
            stage.h().a(timer);
            timer.a(delta);
        }

        stage.a();

        // Steam callbacks are pumped once per frame, and only when a Steam client is running, so
        // builds without Steam skip the call.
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
     * Like the other input callbacks apart from the four-int handler below, this does nothing and
     * returns false.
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
     * Any press through this callback leaves the screen: the audio settings are restored, this
     * screen's resources go through e(), an analytics event is sent when game.ready is true, and
     * FinalAltScreen becomes active.
     */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {

        if(game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.4f);
            if(game.controller.getVoice()) {
                finsahVoice.c();
            }
            radioVoice.c();
        }
        // e() runs before the next screen is constructed, so this screen's stage, textures and
        // actors get their c() and a() calls before FinalAltScreen builds its own.
        e();

        if(game.ready) {
            // The event name and JSON payload are fixed strings; nothing is sent while game.ready
            // is false.
            game.getApp().reportEvent("Прохождение", "{\"Глава6\":\"Сахаров\"}");
        }
        game.setActiveScreen(new FinalAltScreen(game));
        // Returns false even though the press was acted on.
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
        // Covers the stage, fontLoader, all three textures, the background image and the overlay.
        stage.c();
        fontLoader.a();
        docTexture.c();
        sahTexture.c();
        darkTexture.c();
        background.a();
        overlay.a();
    }

    /**
     * Being a non-static inner class, the overlay reads the outer screen's darkTexture, docTexture
     * and game directly; e() calls a() on it.
     */
    public class FinSahOverlay extends Actor {

        public FinSahOverlay() {
            super();
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The 854 and 480 arguments match the viewport's world size; docTexture goes at x 563,
            // in the right part of that 854-unit width.
            batch.a(darkTexture,0, 0, 0, 0, 854, 480);
            batch.a(docTexture, 563, 0);
            // Text comes from game.bundle under the keys "finsah" and "Next"; the first line uses
            // a fixed x of 7 and an offset of 360 from l(), the second an offset of 50.
            game.activeFont5.a(batch, game.bundle.a("finsah"), 7, l()+360, 550, 1, true);
            game.activeFont5.a(batch, game.bundle.a("Next"), k() +7, l()+50, 550, 16, true);
        }
    }
}
