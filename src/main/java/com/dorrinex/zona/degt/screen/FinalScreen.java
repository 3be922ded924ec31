/*
 * Shows an ending: a level background covered by a dark image the size of the viewport, a portrait
 * image and two bundle texts, while voice and radio tracks play. The constructor builds the stage
 * and, when getToggleFS() is true, passes 0.2f to backgroundMusic.a and starts the tracks. The
 * screen is its own InputProcessor. A touch passes 0.4f to backgroundMusic.a, calls c() on the
 * tracks and then e(), reports the chapter when game.ready holds, and opens LevelFinale.
 */
package com.dorrinex.zona.degt.screen;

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

public class FinalScreen implements InputProcessor, Screen
{
    Effects particles = new Effects();

    private MainGame game;

    private OrthographicCamera camera;
    private Viewport viewport;

    private Stage stage;

    private Texture levelTexture;
    private Texture darkTexture;
    private Texture majorTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor fontAtlas;

    private EndingActor endingActor;

    private Music degfinVoice;
    private Music radioVoice;

    public FinalScreen(MainGame parent)
    {
        this.game = parent;

        // Setting viewport
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        // As in the other screens, the first stage gets c() and is replaced; only the second one
        // is used.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage.c();
        stage = new Stage(viewport);

        // Background definition
        levelTexture = new Texture("levels/lvl6/degt/d1-r.jpg");
        darkTexture = new Texture("dark.png");
        majorTexture = new Texture("img/major.png");
        backgroundActor = new TouchLogImage(levelTexture);

        // Animation from the fon atlas
        fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        endingActor = new EndingActor();

        // Puting actors on stage
        stage.b(backgroundActor);
        stage.b(endingActor);
        stage.b(fontAtlas);

        // Play sound
        if (game.controller.getToggleFS())
        {
            // degfinVoice is created only when getToggleFS() and getVoice() are both true, and
            // radioVoice only when getToggleFS() is true; otherwise they stay null.
            game.backgroundMusic.a(0.2f);

            if (game.controller.getVoice())
            {
                // Any language other than "ru" falls back to the English voice file.
                if (game.bundle.a().getLanguage().equals("ru"))
                {
                    degfinVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/degfin.mp3"));
                }
                else
                {
                    degfinVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/degfin.mp3"));
                }
                degfinVoice.a();
            }

            radioVoice = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioVoice.a(true);
            radioVoice.a();
        }
    }

    /**
     * Hands the screen itself, not the stage, to Gdx.input.a, so the InputProcessor methods below
     * receive input.
     */
    @Override
    public void a() {
        // Enabling input
        Gdx.app.log("Set screen - ", "FinDegt");
        Gdx.input.a(true);
        Gdx.input.a(this);

        try
        {
            game.getApp().hideBanner();
        }
        catch(Throwable t) {}
    }

    /**
     * The delta parameter only reaches particles.a; the stage gets Gdx.graphics.f().
     */
    @Override
    public void a(float delta) {
        // Set background
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Update and draw
        stage.a(Gdx.graphics.f());

        if (game.touchEnabled){
            stage.h().a(particles);
            particles.a(delta);
        }

        stage.a();

        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b() {

    }

    @Override
    public void b (int width, int height) {
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Calls c() on the stage and the three textures, and a() on the actors. The music fields are
     * not handled here; they get c() in the touch handler just before this runs.
     */
    @Override
    public void e() {
        stage.c();

        fontAtlas.a();
        majorTexture.c();
        levelTexture.c();
        darkTexture.c();

        backgroundActor.a();

        endingActor.a();
    }

    /**
     * Every InputProcessor method except the touch handler below does nothing and returns false.
     */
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

    // Any touch stops the audio, reports the finished chapter and moves on
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // These checks match the constructor's, so c() only reaches tracks that were created,
        // provided the flags have not changed since. The order is audio first, then e(), then the
        // report, then LevelFinale.
        if (game.controller.getToggleFS())
        {
            game.backgroundMusic.a(0.4f);

            if (game.controller.getVoice())
            {
                degfinVoice.c();
            }

            radioVoice.c();
        }

        e();

        // The report is sent only when game.ready is true; the screen switch happens either way.
        if (game.ready) {
            game.getApp().reportEvent("Прохождение","{\"Глава6\":\"Дегтярев\"}");
        }

        game.a(new LevelFinale(game));
        return false;
    }

    @Override
    public boolean b(int keycode) {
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

    /**
     * After the Actor's own a(), passes darkTexture to batch.a with 0f, 0f, 0, 0, 854, 480; the
     * last two values match the 854 by 480 viewport. majorTexture follows at 3f, 0f. The degfin
     * text is drawn at k()+240, l()+400 with width 550, and the Next text at k()+7, l()+50 with
     * width 800.
     */
    public class EndingActor extends Actor
    {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            batch.a(darkTexture, 0f, 0f, 0, 0, 854, 480);
            batch.a(majorTexture, 3f, 0f);

            // Draw text
            game.activeFont5.a(batch, game.bundle.a("degfin"),  k() + 240f, l() + 400f, 550, 1, true);
            game.activeFont5.a(batch, game.bundle.a("Next"),  k() + 7f, l() + 50f, 800, 16, true);
        }
    }
}
