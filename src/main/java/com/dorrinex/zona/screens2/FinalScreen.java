/*
 * Plays the closing slide sequence. The constructor loads textures and places a TouchLogImage, the
 * inner Slide actor and an animated background on an 854 by 480 stage; when the sound flag is on
 * it also creates the first voice clip and a looping radio track. The screen registers itself as
 * the input processor, and each call of the four-argument a() advances the shared slideIndex,
 * which Slide reads every frame to pick the text key, font and backdrop. Voice clips are created
 * one per step in a chain, each step calling c() on the clip from the step before. At step 15 the
 * level may be raised, e() runs and a LevelSelectScreen takes over.
 */
package com.dorrinex.zona.screens2;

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

public class FinalScreen implements InputProcessor, Screen {
    /**
     * Current slide, starting at 1. Slide draws text for values 1 to 14, and reaching 15 leaves
     * the screen.
     */
    int slideIndex;
    /**
     * True selects docImage behind the text and false selects doc2Image; it becomes false once
     * slideIndex reaches 11 and nothing in this class sets it back.
     */
    Boolean pageFlip;
    AnimatedActor fon;
    MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;
    private Texture labsImage;
    private Texture darkBackground;
    private Texture docImage;
    private Texture doc2Image;
    TouchLogImage labsActor;
    /**
     * Each voice field stays null until its own step creates it, which happens only when both the
     * sound flag and the voice setting are on at that step.
     */
    private Music voice1Sound;
    private Music voice2Sound;
    private Music voice3Sound;
    private Music voice4Sound;
    private Music voice5Sound;
    private Music voice6Sound;
    private Music voice7Sound;
    private Music voice8Sound;
    private Music voice9Sound;
    private Music voice10Sound;
    private Music voice11Sound;
    private Music voice12Sound;
    private Music voice13Sound;
    private Music voice14Sound;
    /**
     * Created only when the sound flag is on during construction, so it is null otherwise.
     */
    private Music radioSound;

    Effects effects = new Effects();

    public FinalScreen(final MainGame game) {
        game.controller.timeDeadTimer.d();
        slideIndex = 1;
        pageFlip = true;
        game.menuMusic.b();
        fon = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage = new Stage(viewport);

        labsImage = new Texture("levels/lvl1/secretlabs.jpg");
        darkBackground = new Texture("darkd.png");
        docImage = new Texture("img/doc.png");
        doc2Image = new Texture("img/doc2.png");

        labsActor = new TouchLogImage(labsImage);

        // Slide is an inner class, so it reads slideIndex, pageFlip, the textures and game
        // straight from this screen.
        Slide slide = new Slide();
        stage.b(labsActor);
        stage.b(slide);
        stage.b(fon);

        // Both audio branches depend on getToggleFS(). Voice files are chosen by comparing the
        // language from game.bundle.a() with "ru": that value uses the ru folder and any other
        // value uses the en folder.
        if (game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice1Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final1.mp3"));
                } else voice1Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final1.mp3"));

                voice1Sound.a();
            }
            radioSound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/radio.mp3"));
            // Looping keeps the radio going across every slide until step 15 calls c() on it under
            // the same flag.
            radioSound.setLooping(true);
            radioSound.a ();
        }
    }

    @Override
    public void a() {

        Gdx.app.log("Set screen - ", "FinalScreen");
        Gdx.input.a(true);
        // Input comes to this class's own methods rather than to the stage, which is why slide
        // advance is handled in the four-argument a() below.
        Gdx.input.setInputProcessor(this);
        try {
            game.getApp().hideBanner();
        } catch (Throwable e) { }
        // The achievement call is made each time this method runs while game.getState() equals
        // GameSettings.sceneIndex; any other state skips it.
        if (game.getState() == GameSettings.sceneIndex) {
            game.gameData.unlockAchievement("EFC_ACHIEVEMENT_1");
        }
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
        // Called from the step-15 branch just before the screen switch. The voice and radio clips
        // are not handled here, so that branch calls c() on them first.
        labsImage.c();
        darkBackground.c();
        docImage.c();
        doc2Image.c();
        fon.a();
        labsActor.a();
        stage.c();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void render(float delta) {
        // Uses the same frame loop as DarkScreen: it clears to black, acts and draws the stage,
        // passes effects to the stage and advances it only while game.touchEnabled is set, then
        // pumps Steam callbacks when the client is running.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // Every call moves one slide forward. For example, the tenth call after construction takes
        // slideIndex from 10 to 11, sets pageFlip to false and, with voice on, switches the clip
        // chain from Final10 to Final11.
        slideIndex++;
        if (slideIndex == 11) pageFlip = false;

        // Each step from 2 to 14 follows one pattern. It calls backgroundMusic.a(0.2f); then, with
        // voice on, it calls c() on the previous step's clip, creates this step's clip from the
        // language folder and calls a() on it.
        if (slideIndex == 2 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                // voice1Sound was assigned in the constructor only under both flags, so this step
                // expects both to still hold. The same applies to each later step and the clip
                // from the step before it.
                voice1Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice2Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final2.mp3"));
                } else voice2Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final2.mp3"));

                voice2Sound.a();
            }
        }

        if (slideIndex == 3 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice2Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice3Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final3.mp3"));
                } else voice3Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final3.mp3"));

                voice3Sound.a();
            }
        }
        if (slideIndex == 4 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice3Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice4Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final4.mp3"));
                } else voice4Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final4.mp3"));

                voice4Sound.a();
            }
        }
        if (slideIndex == 5 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice4Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice5Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final5.mp3"));
                } else voice5Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final5.mp3"));

                voice5Sound.a();
            }
        }
        if (slideIndex == 6 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice5Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice6Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final6.mp3"));
                } else voice6Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final6.mp3"));

                voice6Sound.a();
            }
        }
        if (slideIndex == 7 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice6Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice7Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final7.mp3"));
                } else voice7Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final7.mp3"));

                voice7Sound.a();
            }
        }
        if (slideIndex == 8 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice7Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice8Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final8.mp3"));
                } else voice8Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final8.mp3"));

                voice8Sound.a();
            }
        }
        if (slideIndex == 9 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice8Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice9Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final9.mp3"));
                } else voice9Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final9.mp3"));

                voice9Sound.a();
            }
        }
        if (slideIndex == 10 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice9Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice10Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final10.mp3"));
                } else voice10Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final10.mp3"));

                voice10Sound.a();
            }
        }
        if (slideIndex == 11 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                // Step 11 also moves the document image to doc2Image, through the pageFlip change
                // above.
                voice10Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice11Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final11.mp3"));
                } else voice11Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final11.mp3"));

                voice11Sound.a();
            }
        }
        if (slideIndex == 12 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice11Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice12Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final12.mp3"));
                } else voice12Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final12.mp3"));

                voice12Sound.a();
            }
        }
        if (slideIndex == 13 && game.controller.getToggleFS()) {
            game.backgroundMusic.a(0.2f);
            if (game.controller.getVoice()) {
                voice12Sound.c();
                if (game.bundle.a().getLanguage().equals("ru")) {
                    voice13Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final13.mp3"));
                } else voice13Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final13.mp3"));

                voice13Sound.a();
            }
        }
        // Step 14 is the last one with text; its clip stays in place until step 15 calls c() on
        // it.
        if (slideIndex == 14 ) {
            if (game.controller.getToggleFS()) {
                game.backgroundMusic.a(0.2f);
                if (game.controller.getVoice()) {
                    voice13Sound.c();
                    if (game.bundle.a().getLanguage().equals("ru")) {
                        voice14Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/ru/Final14.mp3"));
                    } else voice14Sound = Gdx.audio.newMusic(Gdx.files.b("sound/voice/en/Final14.mp3"));

                    voice14Sound.a();
                }
            }
        }


        // Step 15 has no slide of its own and ends the sequence within this same call.
        if (slideIndex == 15) {
            // The level is only raised from 1 to 2; any other level is left unchanged.
            if (game.controller.getLevel() == 1) {
                game.controller.setLevel(2);
            }
            if (game.controller.getToggleFS()) {
                // backgroundMusic gets 0.4f here, compared with 0.2f on every slide step.
                game.backgroundMusic.a(0.4f);
                // voice14Sound is touched only with voice on, which matches when it was created;
                // radioSound needs only the sound flag, as in the constructor.
                if (game.controller.getVoice()) voice14Sound.c();
                radioSound.c();
            }
            // e() runs before the new screen is constructed, so this screen's textures, actors and
            // stage are handled first.
            e();
            game.setActiveScreen(new LevelSelectScreen(game));

        }

        // Returns false on every step, including the one that switches screens.
        return false;
    }

    /**
     * Draws the current slide on each call, working from slideIndex and pageFlip; it keeps no
     * state of its own.
     */
    public class Slide extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            // The document image is passed to the batch first, at x 563 and y 0. On slides 1, 10,
            // 13 and 14, darkBackground is then passed at 854 by 480, the full viewport size,
            // after it.
            if (pageFlip) batch.a(docImage, 563, 0);
            if (!pageFlip) batch.a(doc2Image, 563, 0);

            // Backdrop slides use activeFont2 at width 840, with the text placed 340 above l().
            // Document slides use activeFont5 at width 550, shifted 27 to the right and placed 240
            // above l().
            if (slideIndex == 1) {
                batch.a(darkBackground, 0, 0, 0, 0, 854, 480);
                game.activeFont2.a(batch, game.bundle.a("Final1"), k() + 7, l() + 340, 840, 1, true);
                // The "Next" prompt sits 50 above l() on every slide, using the same font as that
                // slide's text.
                game.activeFont2.a(batch, game.bundle.a("Next"), k(), l() + 50, 840, 16, true);
            }

            if (slideIndex == 2) {
                game.activeFont5.a(batch, game.bundle.a("Final2"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 3) {
                game.activeFont5.a(batch, game.bundle.a("Final3"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 4) {
                game.activeFont5.a(batch, game.bundle.a("Final4"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 5) {
                game.activeFont5.a(batch, game.bundle.a("Final5"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 6) {
                game.activeFont5.a(batch, game.bundle.a("Final6"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 7) {
                game.activeFont5.a(batch, game.bundle.a("Final7"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 8) {
                game.activeFont5.a(batch, game.bundle.a("Final8"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 9) {
                game.activeFont5.a(batch, game.bundle.a("Final9"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 10) {
                batch.a(darkBackground, 0, 0, 0, 0, 854, 480);
                game.activeFont2.a(batch, game.bundle.a("Final10"), k() + 7, l() + 340, 840, 1, true);
                game.activeFont2.a(batch, game.bundle.a("Next"), k(), l() + 50, 840, 16, true);
            }

            // From slide 11 on, pageFlip is false, so these document slides appear over doc2Image.
            if (slideIndex == 11) {

                game.activeFont5.a(batch, game.bundle.a("Final11"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }

            if (slideIndex == 12) {
                game.activeFont5.a(batch, game.bundle.a("Final12"), k() + 27, l() + 240, 550, 1, true);
                game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
            }
            if (slideIndex == 13) {
                batch.a(darkBackground, 0, 0, 0, 0, 854, 480);
                game.activeFont2.a(batch, game.bundle.a("Final13"), k() + 7, l() + 340, 840, 1, true);
                game.activeFont2.a(batch, game.bundle.a("Next"), k(), l() + 50, 840, 16, true);
            }
            // No branch covers 15 or higher, so only the document image would be passed to the
            // batch at those values.
            if (slideIndex == 14) {
                batch.a(darkBackground, 0, 0, 0, 0, 854, 480);
                game.activeFont2.a(batch, game.bundle.a("Final14"), k() + 7, l() + 340, 840, 1, true);
                game.activeFont2.a(batch, game.bundle.a("Next"), k(), l() + 50, 840, 16, true);
            }
        }
    }

    /**
     * The remaining input callbacks do nothing and return false.
     */
    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {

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
     * This four-argument b does nothing and returns false, so slides advance only through the
     * four-argument a above.
     */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {

        return false;
    }

    @Override
    public boolean b(int keycode) {

        return false;
    }

    @Override
    public boolean c(int keycode) {

        return false;
    }
}
