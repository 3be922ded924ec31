/*
 * Plays a tap-driven closing dialogue over a dark panel. The step counter is increased by every
 * call to the four-int a() input handler, and it decides both the subtitle that SubtitlePanel
 * draws and the voice clip that gets loaded. Radio and background-music changes happen only when
 * game.controller.getToggleFS() is true, and voice clips need getVoice() as well. Clip folders are
 * chosen from the bundle's language. At step 6 the screen raises the saved level to 6 if it is
 * lower, resets audio, calls e() and switches to LevelSelectScreen.
 */
package com.dorrinex.zona.screens4;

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
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * a() sets this object as the input processor, so the stage does not get input from it. Every
 * handler except the four-int a() just returns false.
 */
public class FinalScreen implements InputProcessor, Screen {
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private AnimatedActor fonEffect;
    private Texture kabinTexture;
    private TouchLogImage cabinBackground;
    private Texture majorImage;
    private Texture darkImage;
    private SubtitlePanel subtitlePanel;
    private Music voiceLine51;
    private Music voiceLine52;
    private Music voiceLine53;
    private Music voiceLine54;
    private Music voiceLine55;
    private Music voiceLine56;
    // Music
    private Music radioSound;
    /**
     * Starts at 0 before any tap. SubtitlePanel reads it on every draw, values 1 to 5 each load
     * the next clip, and 6 ends the screen.
     */
    private int step;

    public FinalScreen(final MainGame game) {
        this.game = game;
        camera= new OrthographicCamera();
        viewport = new StretchViewport(854,480,camera);
        stage = new Stage(viewport);

        camera= new OrthographicCamera();
        viewport = new StretchViewport(854,480,camera);
        stage.c();
        stage = new Stage(viewport);

        // load Effect FON
        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1 / 4f);

        // kabin
        kabinTexture = new Texture("levels/lvl5/kabin.jpg");
        cabinBackground = new TouchLogImage(kabinTexture);

        // Major
        majorImage = new Texture("img/major.png");
        darkImage = new Texture("dark.png");

        subtitlePanel = new SubtitlePanel();
        stage.b(subtitlePanel);
        stage.b(fonEffect);
        // Voice line
        if (game.controller.getToggleFS()) {
            // Set to 0.2 for the dialogue and to 0.4 again at step 6.
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                // Only the language code "ru" selects the Russian folder; any other code uses the
                // English one. The same choice is repeated for every clip.
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voiceLine51 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/f51.mp3"));
                } else {
                    voiceLine51 = Gdx.audio.b(Gdx.files.b("sound/voice/en/f51.mp3"));
                }
                // voiceLine51 stays null unless both toggles are on. Step 1 touches it only under
                // that same pair of tests.
                voiceLine51.a();
            }

            // Loops for the whole dialogue. Its only later use is at step 6, behind the same
            // getToggleFS test it was created under.
            radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
            radioSound.setLooping(true);
            radioSound.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ","FinalLVL4");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(this);
        try { game.getApp().hideBanner(); } catch (Throwable ignored) {}
        if (game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_5");
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor( 0, 0, 0, 0 );
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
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
        kabinTexture.c();
        majorImage.c();
        darkImage.c();
        subtitlePanel.a();

        camera = null;
        viewport = null;

        fonEffect.a();
        cabinBackground.a();

        stage.c();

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
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    // Each tap advances the dialogue by one step
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        step++;
        // The cabin background first reaches the stage on the first tap, so step 0 shows only the
        // dark panel and the f51 text.
        if (step == 1 || step == 11) {
            stage.b(cabinBackground);
            cabinBackground.A();

            fonEffect.z();
        }

        // Each of steps 1 to 5 calls c() on the previous clip before loading the next one, f52
        // through f56. Every step repeats the constructor's getToggleFS and getVoice test, so the
        // previous clip was loaded.
        if (step == 1 && game.controller.getToggleFS() && game.controller.getVoice()) {
            voiceLine51.c();
            if (game.bundle.a().getLanguage().equals("ru")) {
                voiceLine52 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/f52.mp3"));
            } else {
                voiceLine52 = Gdx.audio.b(Gdx.files.b("sound/voice/en/f52.mp3"));
            }
            voiceLine52.a();
        }
        if (step == 2 && game.controller.getToggleFS() && game.controller.getVoice()) {
            voiceLine52.c();
            if (game.bundle.a().getLanguage().equals("ru")) {
                voiceLine53 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/f53.mp3"));
            } else {
                voiceLine53 = Gdx.audio.b(Gdx.files.b("sound/voice/en/f53.mp3"));
            }
            voiceLine53.a();
        }
        if (step == 3 && game.controller.getToggleFS() && game.controller.getVoice()) {
            voiceLine53.c();
            if (game.bundle.a().getLanguage().equals("ru")) {
                voiceLine54 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/f54.mp3"));
            } else {
                voiceLine54 = Gdx.audio.b(Gdx.files.b("sound/voice/en/f54.mp3"));
            }
            voiceLine54.a();
        }
        if (step == 4 && game.controller.getToggleFS() && game.controller.getVoice()) {
            voiceLine54.c();
            if (game.bundle.a().getLanguage().equals("ru")) {
                voiceLine55 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/f55.mp3"));
            } else {
                voiceLine55 = Gdx.audio.b(Gdx.files.b("sound/voice/en/f55.mp3"));
            }
            voiceLine55.a();
        }
        if (step == 5 && game.controller.getToggleFS() && game.controller.getVoice()) {
            voiceLine55.c();
            if (game.bundle.a().getLanguage().equals("ru")) {
                voiceLine56 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/f56.mp3"));
            } else {
                voiceLine56 = Gdx.audio.b(Gdx.files.b("sound/voice/en/f56.mp3"));
            }
            voiceLine56.a();
        }
        if (step == 6) {
            // Only ever raises the saved level: a stored 3 becomes 6, while 6 or 7 stays as it is.
            if (game.controller.getLevel() != 6 && game.controller.getLevel() < 6) {
                game.controller.setLevel(6);
            }
            // sounds
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.4f);
                if (game.controller.getVoice()) {
                    voiceLine56.c();
                }
                radioSound.c();
            }
            // Nothing after this uses the stage or textures; the method just returns false.
            e();
            game.setActiveScreen(new LevelSelectScreen(game));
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
    public boolean c(int amount) {
        return false;
    }

    /**
     * Draws an 854x480 region of dark.png at the origin first, then majorImage, then the step's
     * text. f51 is drawn 800 units wide at step 0, and f52 to f56 are drawn 550 wide starting 270
     * units right. The "Next" prompt is drawn at every step.
     */
    public class SubtitlePanel extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(darkImage, 0,0, 0,0, 854,480);
            // && binds tighter than ||, so the portrait shows for steps 1 to 5 or exactly 11.
            if (step > 0 && step < 6 || step > 10 && step < 12) {
                batch.draw(majorImage, 3, 0);
            }
            if (step == 0) {
                game.activeFont5.a(batch, game.bundle.a("f51"), k() + 27, l() + 300, 800, 1, true);
            }
            if (step == 1) {
                game.activeFont5.a(batch, game.bundle.a("f52"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 2) {
                game.activeFont5.a(batch, game.bundle.a("f53"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 3) {
                game.activeFont5.a(batch, game.bundle.a("f54"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 4) {
                game.activeFont5.a(batch, game.bundle.a("f55"), k() + 270, l() + 400, 550, 1, true);
            }
            if (step == 5) {
                game.activeFont5.a(batch, game.bundle.a("f56"), k() + 270, l() + 400, 550, 1, true);
            }
            game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 800, 16, true);
        }
    }
}
