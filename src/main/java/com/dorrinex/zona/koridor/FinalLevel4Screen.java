/*
 * Plays a tap-driven closing scene for level 4. It branches into two endings, chosen from
 * controller toggles when the screen is built. The screen is its own input processor, so each
 * touch goes to the four-int a method rather than to the stage. That method advances the shared
 * step counter, and the inner Overlay reads the same counter on every draw to pick the portrait
 * and bundle text. Voice clips are chained: each step calls c() on the previous clip before
 * loading the next one. Steps 6 and 12 end the scene by calling e() and handing control to
 * LevelSelectScreen or PodvalScreen.
 */
package com.dorrinex.zona.koridor;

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
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Финальная заставка уровня 4
 */
public class FinalLevel4Screen implements InputProcessor, Screen {
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private AnimatedActor fonPack;
    private Texture finBackground;
    private Texture majorImage;
    private Texture darkImage;
    private Music finlvl51Voice;
    private Music deadSound;
    private Music radioMusic;
    private Music fin42Sound;
    private Music fin43Sound;
    private Music fin44Sound;
    private Music fin45Sound;
    private Music fin46Sound;
    private Overlay overlay;
    /**
     * Scene position shared by the tap handler and Overlay. Values 0 to 5 form one branch, which
     * ends at 6; values 10 to 11 form the other, which ends at 12. Starting at 10 instead of 0 is
     * what keeps the two branches apart.
     */
    private int step;
    private TouchLogImage finBackgroundImage;

    public FinalLevel4Screen(final MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        fonPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        finBackground = new Texture("levels/lvl4/fin.jpg");
        finBackgroundImage = new TouchLogImage(finBackground);
        majorImage = new Texture("img/major.png");
        darkImage = new Texture("dark.png");
        overlay = new Overlay();
        // When getToggleAo and getToggleAq are both true, the second test wins and step starts at
        // 10. When neither is true, step keeps its default of 0, so the first branch runs.
        if (game.controller.getToggleAo())
            step = 0;
        if (game.controller.getToggleAq())
            step = 10;
        stage.b(overlay);
        stage.b(fonPack);

        // Воспроизведение голосов
        if (this.game.controller.getToggleFS()) {
            // All voice and radio work happens only with getToggleFS set. backgroundMusic gets
            // a(0.2F) here and a(0.4f) again when either ending leaves the screen.
            this.game.backgroundMusic.a(0.2F);
            if (this.game.controller.getVoice()) {
                // Language code "ru" selects the ru voice folder and any other locale falls back
                // to en; the tap handler uses the same test for every clip it loads later.
                if (this.game.bundle.a().getLanguage().equals("ru"))
                    finlvl51Voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finlvl51.mp3"));
                else
                    finlvl51Voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/finlvl51.mp3"));
                finlvl51Voice.a();
            }
            // radioMusic is set to loop and is touched again only at step 6 or 12, where c() is
            // called on it.
            radioMusic = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioMusic.setLooping(true);
            radioMusic.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "FinalLVL4");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(this);
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {
        }
        if (game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_4");
        }
    }

    @Override
    public void render(float delta) {
        // Очистка спрайт буфера
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Обновление и отрисовка этцен
        stage.a(Gdx.graphics.f());
        // effects is handed to stage.h() and advanced by delta only while game.touchEnabled is
        // set; otherwise it is neither attached nor updated this frame.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // Steam callbacks are pumped on each frame, but only while a Steam client is running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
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
    public void e() {
        // The tap handler calls this teardown at step 6 and step 12, before it creates the next
        // screen.
        finBackground.c();
        majorImage.c();
        darkImage.c();
        overlay.a();
        camera = null;
        viewport = null;
        fonPack.a();
        finBackgroundImage.a();
        stage.c();
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // Every tap increments step first, so each test below sees the new value. For example,
        // from a start of 0 the first tap gives 1, which both loads fin42 and brings in
        // finBackgroundImage.
        step++;
        // Step 11 is reachable only from the start value 10. finlvl51Voice was loaded in the
        // constructor under the same FS and voice checks, so it is present here.
        if (step == 11 && game.controller.getToggleFS() && game.controller.getVoice()) {
            finlvl51Voice.c();
            if (game.bundle.a().getLanguage().equals("ru"))
                deadSound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadDegt.mp3"));
            else
                deadSound = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadDegt.mp3"));
            deadSound.a();
        }
        // Steps 1 to 5 form a chain. Each calls c() on the clip loaded by the step before it, then
        // loads the next of fin42 to fin46 and calls a() on it.
        if (step == 1 && game.controller.getToggleFS() && game.controller.getVoice()) {
            finlvl51Voice.c();
            if (game.bundle.a().getLanguage().equals("ru"))
                fin42Sound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/fin42.mp3"));
            else
                fin42Sound = Gdx.audio.b(Gdx.files.b("sound/voice/en/fin42.mp3"));
            fin42Sound.a();
        }
        if (step == 2 && game.controller.getToggleFS() && game.controller.getVoice()) {
            fin42Sound.c();
            if (game.bundle.a().getLanguage().equals("ru"))
                fin43Sound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/fin43.mp3"));
            else
                fin43Sound = Gdx.audio.b(Gdx.files.b("sound/voice/en/fin43.mp3"));
            fin43Sound.a();
        }
        if (step == 3 && game.controller.getToggleFS() && game.controller.getVoice()) {
            fin43Sound.c();
            if (game.bundle.a().getLanguage().equals("ru"))
                fin44Sound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/fin44.mp3"));
            else
                fin44Sound = Gdx.audio.b(Gdx.files.b("sound/voice/en/fin44.mp3"));
            fin44Sound.a();
        }
        if (step == 4 && game.controller.getToggleFS() && game.controller.getVoice()) {
            fin44Sound.c();
            if (game.bundle.a().getLanguage().equals("ru"))
                fin45Sound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/fin45.mp3"));
            else
                fin45Sound = Gdx.audio.b(Gdx.files.b("sound/voice/en/fin45.mp3"));
            fin45Sound.a();
        }
        if (step == 5 && game.controller.getToggleFS() && game.controller.getVoice()) {
            fin45Sound.c();
            if (game.bundle.a().getLanguage().equals("ru"))
                fin46Sound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/fin46.mp3"));
            else
                fin46Sound = Gdx.audio.b(Gdx.files.b("sound/voice/en/fin46.mp3"));
            fin46Sound.a();
        }
        // Both branches bring in finBackgroundImage on their first tap (step 1 or 11), calling A()
        // on it and z() on fonPack.
        if (step == 1 || step == 11) {
            stage.b(finBackgroundImage);
            finBackgroundImage.A();
            fonPack.z();
        }
        // Ending of the first branch. The level condition reduces to level < 5, so a lower level
        // becomes 5 and a higher one is left alone: level 3 becomes 5, while level 7 stays 7.
        if (step == 6) {
            if (game.controller.getLevel() != 5 && (game.controller.getLevel() < 5))
                game.controller.setLevel(5);
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.4f);
                if (game.controller.getVoice())
                    fin46Sound.c();
                radioMusic.c();
            }
            e();
            game.setActiveScreen(new LevelSelectScreen(game));
        }
        // Ending of the second branch. Unlike step 6, e() runs here before the audio calls. The
        // death screen gets its own new Texture and the "rasTr" key.
        if (step == 12) {
            e();
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.4f);
                if (game.controller.getVoice())
                    deadSound.c();
                radioMusic.c();
            }
            // The analytics event is reported only when game.ready is true.
            if (game.ready)
                MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"Расстреляли\"}");
            game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "rasTr"));
        }
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    /**
     * Inner class, so it reads step and the outer textures directly. Its layout uses fixed offsets
     * in the 854 by 480 space of the StretchViewport.
     */
    public class Overlay extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // darkImage is drawn first across the full 854 by 480 area, so the portrait and text
            // drawn after it land on top.
            batch.draw(darkImage, 0, 0, 0, 0, 854, 480);
            // The portrait shows for steps 1 to 5 and for step 11, the steps whose text is one of
            // fin42 to fin46 or deadDegt. Steps 0 and 10 show only the intro text.
            if (step > 0 && step < 6 || (step > 10 && step < 12))
                batch.draw(majorImage, 3f, 0);
            // Both start values share the intro text finlvl51, set in an 800-wide block at offset
            // 27, 300. Later lines use a 550-wide block at offset 270, 400.
            if (step == 0 || step == 10) {
                game.activeFont5.a(batch, game.bundle.a("finlvl51"), k() + 27, l() + 300, 800, 1, true);
            }
            if (step == 11) {
                game.activeFont5.a(batch, game.bundle.a("deadDegt"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 1) {
                game.activeFont5.a(batch, game.bundle.a("fin42"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 2) {
                game.activeFont5.a(batch, game.bundle.a("fin43"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 3) {
                game.activeFont5.a(batch, game.bundle.a("fin44"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 4) {
                game.activeFont5.a(batch, game.bundle.a("fin45"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 5) {
                game.activeFont5.a(batch, game.bundle.a("fin46"), k() + 270, l() + 400, 550, 1, true);
            }
            // The "Next" prompt is drawn on every draw call, whatever the step.
            game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 800, 16, true);
        }
    }
}
