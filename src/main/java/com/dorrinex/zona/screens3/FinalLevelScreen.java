/*
 * Shows the closing scene of a level: a background, a localized title, a "Next" prompt, background
 * music and, when sound is enabled, a looping radio track and an optional voice-over in Russian or
 * English. The screen is its own InputProcessor, so a() routes raw touches to its methods instead
 * of to the stage. The first touch raises the saved level to 3 if it is lower, restores the game's
 * music level, stops the extra tracks, calls e() to release resources and moves to
 * LevelSelectScreen. A Boolean flag makes that transition run only once.
 */
package com.dorrinex.zona.screens3;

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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.widgets.TouchLogImage;

public class FinalLevelScreen implements InputProcessor, Screen {
    Effects effects = new Effects();
    private MainGame game;
    private Music backgroundMusic;
    /**
     * Set to true in the constructor and cleared by the first handled touch, so repeated touches
     * cannot start a second transition.
     */
    private Boolean transitionPending;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private AnimatedActor background;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private TitleActor titleActor;
    private Music voiceOver;
    private Music radioSound;

    /**
     * Sound setup is gated on getToggleFS(). The voice-over is created only when getVoice() is
     * also true, and the track is picked by locale: "ru" gets the Russian file and every other
     * language gets the English one.
     */
    public FinalLevelScreen(MainGame game) {
        this.game = game;
        game.menuMusic.b();
        backgroundMusic = Gdx.audio.newMusic(Gdx.files.b("sound/04599.mp3"));
        if (game.controller.getToggleFS()) {
            backgroundMusic.a();
            backgroundMusic.a(0.2F);
        }
        transitionPending = true;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage = new Stage(viewport);
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854.0F, 480.0F, camera);
        stage.c();
        stage = new Stage(viewport);
        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("podvod.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        titleActor = new TitleActor();
        stage.b(backgroundImage);
        stage.b(titleActor);
        stage.b(background);
        if (game.controller.getToggleFS()) {
            // The game's own background music is set to 0.2 for this scene. The touch handler
            // later sets it back to 0.4.
            game.backgroundMusic.a(0.2F);
            if (game.controller.getVoice()) {
                if (game.bundle.getLocale().getLanguage().equals("ru")) {
                    voiceOver = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/FinalLVL2.mp3"));
                } else {
                    voiceOver = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/FinalLVL2.mp3"));
                }
                voiceOver.a();
            }
            radioSound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/radio.mp3"));
            radioSound.setLooping(true);
            radioSound.a();
        }
    }

    /**
     * Makes this object the input processor, so the stage's actors get no input. The banner is
     * hidden in a try block so a failure there does not stop activation. The achievement unlocks
     * only when game.getState() equals GameSettings.sceneIndex.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "finalLVL2");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(this);
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable ignored) {
        }
        if (game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_2");
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.update(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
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

    /**
     * Screen-coordinate touch handler, the only input method here with behaviour. All the others
     * return false.
     */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // Only the first touch after construction does anything. Later touches return false
        // without changes.
        if (transitionPending) {
            transitionPending = false;
            // Unlock level 3 if it has not been reached yet
            if (game.controller.getLevel() != 3 && game.controller.getLevel() < 3)
                game.controller.setLevel(3);
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.4F);
                // These conditions mirror the constructor, where voiceOver exists only when both
                // getToggleFS() and getVoice() were true and radioSound only when getToggleFS()
                // was.
                if (game.controller.getVoice()) voiceOver.c();
                radioSound.c();
            }
            // Resources are released before the level-select screen is created and made active.
            e();
            game.setActiveScreen(new LevelSelectScreen(game));
        }
        return false;
    }

    @Override
    public void b() {

    }

    @Override
    public void resize(int width, int height) {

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
    public void c() {

    }

    @Override
    public boolean c(int amount) {
        return false;
    }

    @Override
    public void d() {

    }

    /**
     * Releases the title actor, textures, animated background, stage and background music created
     * in the constructor.
     */
    @Override
    public void e() {
        titleActor.d();
        titleActor.a();
        backgroundTexture.c();
        background.d();
        background.a();
        backgroundImage.a();
        stage.c();
        backgroundMusic.c();
    }

    /**
     * Draws two localized strings relative to the actor's position in a 840-wide area: the
     * "FinalLVL2" title, centered and raised by 300 with a 7 offset, and the "Next" prompt,
     * right-aligned and raised by 50.
     */
    private class TitleActor extends Actor {
        @Override
        public void draw(Batch batch, float alpha) {
            super.draw(batch, alpha);
            game.activeFont5.a(batch, game.bundle.a("FinalLVL2"), k() + 7, l() + 300, 840, Align.center, true);
            game.activeFont5.a(batch, game.bundle.a("Next"), k(), l() + 50, 840, Align.right, true);
        }
    }
}
