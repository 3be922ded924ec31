/*
 * Shows the alternate final scene: a background image, an animated overlay and a text actor that
 * draws the localized closing text and a Next prompt. When the sound toggle is on, the constructor
 * lowers the background music, starts a voice clip picked by locale if voice is enabled, and
 * starts a looping radio track. Setup through a() routes input to this screen, marks the alternate
 * ending in the controller and may unlock two achievements. The four-int touch handler a restores
 * the music volume, calls c() on the clips, runs e() and then makes a new IntroScreen active.
 */
package com.dorrinex.zona.rooms;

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
import com.badlogic.gdx.utils.Align;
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
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture backgroundTexture;
    private TouchLogImage background;
    private AnimatedActor font;
    private FinalTextActor textActor;
    private Music radioMusic;
    private Music voiceSound;

    public FinalAltScreen(MainGame game) {
        this.game = game;
        this.camera = new OrthographicCamera();
        // Positions on this screen, including the offsets in FinalTextActor, are in this fixed 854
        // by 480 space, which is stretched to fit the window.
        this.viewport = new StretchViewport(854, 480, this.camera);
        this.stage = new Stage(this.viewport);

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl6/altfin.jpg");
        background = new TouchLogImage(backgroundTexture);
        font = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        textActor = new FinalTextActor();
        stage.b(background);
        stage.b(textActor);
        stage.b(font);
        // The clips are created only under this guard, and the voice clip only under getVoice() as
        // well. The touch handler checks the same two conditions before it touches them. The
        // background music drops to 0.2 here, and the handler sets it to 0.4 on leaving.
        if (this.game.controller.getToggleFS()) {
            this.game.backgroundMusic.setVolume(0.2f);
            if (this.game.controller.getVoice()) {
                // Only the language code "ru" selects the Russian clip; every other locale falls
                // back to the English one.
                if (this.game.bundle.getLocale().getLanguage().equals("ru")) {
                    voiceSound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/finalt.mp3"));
                } else {
                    voiceSound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/finalt.mp3"));
                }
                this.voiceSound.a();
            }
            radioMusic = Gdx.audio.newMusic(Gdx.files.b("sound/voice/radio.mp3"));
            // Looping keeps the radio playing for as long as the scene stays up; the handler calls
            // c() on it when the player leaves.
            radioMusic.setLooping(true);
            radioMusic.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "FinalAlt");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(this);
        // A failure of any kind from hideBanner is swallowed, so the rest of the setup always
        // runs.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {
        }
        // Achievement 7 is unlocked only when the game state equals GameSettings.sceneIndex.
        if (game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_7");
        }
        // The alternate flag is set before the check below, so getAlter() there is always true.
        // Achievement 13 then depends on the Degt and Sahar flags and on the same state match.
        game.controller.setAlter(true);
        if (game.controller.getDegt() &&
            game.controller.getSahar() &&
            game.controller.getAlter() &&
            game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_13");
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

        this.stage.act(Gdx.graphics.f());
        this.stage.a();
        // The transition effect is updated only while touch is enabled. Steam callbacks are run
        // each frame only when Steam is running.
        if (this.game.touchEnabled) {
            this.stage.h().a(this.transition);
            this.transition.update(delta);
        }
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public boolean b(int i) {

        return false;
    }

    @Override
    public boolean b(int i, int i1, int i2, int i3) {

        return false;
    }

    @Override
    public boolean a(int i, int i1, int i2, int i3) {
        // This repeats the constructor's guards, because voiceSound and radioMusic exist only if
        // those conditions held when the screen was built.
        if (this.game.controller.getToggleFS()) {
            this.game.backgroundMusic.setVolume(0.4f);
            if (this.game.controller.getVoice()) {
                this.voiceSound.c();
            }
            radioMusic.c();
        }
        // e() runs before the IntroScreen is created and made active. The method returns false, so
        // the event is not reported as handled.
        this.e();
        this.game.setActiveScreen(new IntroScreen(game));
        return false;
    }

    @Override
    public boolean a(int amount) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public boolean touchDragged(int i, int i1, int i2) {
        return false;
    }

    @Override
    public boolean mouseMoved(int i, int i1) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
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
        stage.c();
        font.a();
        background.a();
        backgroundTexture.c();
        textActor.a();
    }

    /**
     * The effect is created with the screen and is used only by render.
     */
    Effects transition = new Effects();

    /**
     * Both strings are drawn relative to k() and l(), wrapped within 840 units. If both are 0, the
     * "finalt" text is centred in a box starting at x 7 and y 440, and "Next" is right-aligned in
     * the 0 to 840 box at y 50.
     */
    private class FinalTextActor extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            game.activeFont5.draw(batch, game.bundle.get("finalt"), k() + 7, l() + 440,
                    840, Align.center, true);
            game.activeFont5.draw(batch, game.bundle.get("Next"), k(), l() + 50, 840, Align.right, true);
        }
    }
}
