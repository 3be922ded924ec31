/*
 * Runs a decision scene on an 854x480 stretched stage: a voiced dialogue advances one line per
 * tap, then a three-way choice leads to one of three follow-up screens. The screen itself is the
 * input processor while the dialogue plays, and each tap increments step, which both the voice
 * playback in touchDown and the text drawn by PromptActor read. Past step 11 the buttons move on
 * screen and input goes to the stage. A pick sets a flag and a branch step (13, 14 or 15), then
 * hands input back to this class. The next qualifying tap records a count, disposes the screen and
 * activates the matching screen.
 */
package com.dorrinex.zona.levels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.degt.screen.VstuplenieDegtScreen;
import com.dorrinex.zona.dragitems.ToggleTextActor;
import com.dorrinex.zona.rooms.CompartmentOneScreen;
import com.dorrinex.zona.terminal.IntroLevel5Screen;
import com.dorrinex.zona.widgets.TouchLogImage;

public class DecisionScreen implements Screen, InputProcessor {

    private MainGame game;

    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture backgroundTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor fontLoader;
    /**
     * Draws all dialogue text and portraits; it reads step on every frame, so changing step is
     * enough to change what is shown.
     */
    private PromptActor promptActor;
    private Texture majorImage;
    private Texture docImage;
    private Texture lineImage;
    private Sound shootSound;

    /**
     * Progress counter: 1 is the intro text, 2 to 11 are the dialogue lines, 12 shows the choice
     * buttons, and 13, 14 and 15 are the outcomes of the gohom, vissah and visdegt buttons.
     */
    private int step;
    /**
     * Only one of the three picked flags is set, by whichever button's delayed task runs;
     * touchDown checks them before it looks at step.
     */
    private Boolean visdegtPicked;
    private Boolean vissahPicked;
    private Boolean gohomPicked;
    /**
     * Set 4 seconds after the visdegt task runs; until then taps after that pick are ignored, so
     * its two shots can finish.
     */
    private Boolean delayElapsed;
    private Music reh1Sound;
    private Music reh2Sound;
    private Music reh3Sound;
    private Music reh4Sound;
    private Music reh5Sound;
    private Music reh6Sound;
    private Music reh7Sound;
    private Music reh8Sound;
    private Music reh9Sound;
    private Music reh10Sound;
    private Music reh11Sound;
    /**
     * Branch voice clips, loaded in a button task and stopped in touchDown just before leaving the
     * screen.
     */
    private Music altvibSound;
    private Music degtaibSound;
    private Music saharvibSound;

    /**
     * Looping background radio, created only when the toggle is on; touchDown stops it under the
     * same check.
     */
    private Music radioSound;

    /**
     * Passed as the stage batch's shader in render while game.touchEnabled is true.
     */
    Effects timer = new Effects();

    private ToggleTextActor vissahButton, gohomButton, visdegtButton;
    /**
     * Holds the three choice buttons so they can be moved on screen together and removed together
     * after a pick.
     */
    private Group buttonGroup;

    /**
     * Builds the stage, loads the textures and the shot sound, starts the first voice line and
     * radio, and wires the three buttons; nothing here depends on show having run.
     */
    public DecisionScreen(MainGame game){
        this.game = game;
        this.camera = new OrthographicCamera();
        // Stretching to a fixed 854x480 world keeps all the hard-coded coordinates below valid at
        // any window size.
        this.viewport = new StretchViewport(854, 480, camera);
        this.stage = new Stage(viewport);

        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854, 480, camera);
        this.stage.dispose();
        this.stage = new Stage(viewport);


        // These textures are disposed in dispose; the background actor is added to the stage only
        // once step passes 1.
        this.backgroundTexture = new Texture("levels/lvl6/vs2.jpg");
        this.backgroundActor = new TouchLogImage(backgroundTexture);
        this.fontLoader = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        this.promptActor = new PromptActor();
        this.majorImage = new Texture("img/major1.png");
        this.docImage = new Texture("img/doc1.png");
        this.lineImage = new Texture("img/line.png");
        this.shootSound = Gdx.audio.newSound(Gdx.files.internal("sound/shoot.mp3"));

        // Starting at 1 makes PromptActor draw the intro text and the first Next prompt.
        this.step = 1;
        this.visdegtPicked = false;
        this.vissahPicked = false;
        this.gohomPicked = false;
        this.delayElapsed = false;

        // The music volume drops to 0.2 while the dialogue plays and goes back to 0.4 in touchDown
        // on exit; the voice file folder is chosen by whether the bundle locale's language is ru.
        if (game.controller.getToggleFS()) {
            game.backgroundMusic.setVolume(0.2f);
            if (game.controller.getVoice()) {
                if (game.bundle.getLocale().getLanguage().equals("ru")) {
                    this.reh1Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh1.mp3"));
                } else {
                    this.reh1Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh1.mp3"));
                }
                reh1Sound.play();
            }
            this.radioSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/radio.mp3"));
            radioSound.setLooping(true);
            radioSound.play();
        }

        // The buttons sit at x 251 with y 350, 215 and 80, top to bottom, inside buttonGroup.
        this.vissahButton = new ToggleTextActor(game.bundle.get("vissah"), game);
        vissahButton.setPosition(251f, 350f);
        vissahButton.up = true;
        // A press marks the button as down, then the outcome runs 0.2 seconds later in a timer
        // task, so the pressed look can show first.
        vissahButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                vissahButton.up = false;

                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       vissahButton.up = true;
                                       vissahPicked = true;
                                       buttonGroup.remove();
                                       backgroundActor.remove();
                                       // Step 14 makes PromptActor draw the degtaib text;
                                       // reh11Sound was created at step 11 under the same sound
                                       // and voice check, so stopping it here matches.
                                       step = 14;
                                       if (game.controller.getToggleFS() && game.controller.getVoice()) {
                                           reh11Sound.stop();
                                           if (game.bundle.getLocale().getLanguage().equals("ru")) {
                                               degtaibSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/degtaib.mp3"));
                                           } else {
                                               degtaibSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/degtaib.mp3"));
                                           }
                                           degtaibSound.play();
                                       }
                                       // Calling show sets this screen back as the input
                                       // processor, so the next tap reaches touchDown and its exit
                                       // branch instead of the stage.
                                       show();
                                       if (game.controller.getToggleFS()) {
                                           shootSound.play();
                                       }
                                   }
                               }
                        , 0.2f);
                // Returning false means the press is not handled as a drag or touch-up target; the
                // outcome is driven only by the scheduled task.
                return false;
            }
        });

        this.gohomButton = new ToggleTextActor(game.bundle.get("gohom"), game);
        gohomButton.setPosition(251f, 215f);
        gohomButton.up = true;
        // Same sequence as the first button, except it sets step 13 and plays no shot sound.
        gohomButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                gohomButton.up = false;

                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       gohomButton.up = true;
                                       gohomPicked = true;
                                       step = 13;
                                       if (game.controller.getToggleFS() && game.controller.getVoice()) {
                                           reh11Sound.stop();
                                           if (game.bundle.getLocale().getLanguage().equals("ru")) {
                                               altvibSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/altvib.mp3"));
                                           } else {
                                               altvibSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/altvib.mp3"));
                                           }
                                           altvibSound.play();
                                       }
                                       show();
                                       buttonGroup.remove();
                                       backgroundActor.remove();
                                   }
                               }
                        , 0.2f);



                return false;
            }
        });

        this.visdegtButton = new ToggleTextActor(game.bundle.get("visdegt"), game);
        visdegtButton.setPosition(251f, 80f);
        visdegtButton.up = true;
        visdegtButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                visdegtButton.up = false;

                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       visdegtButton.up = true;
                                       visdegtPicked = true;
                                       // Step 15 is the one outcome that waits on delayElapsed
                                       // before the exit tap is accepted.
                                       step = 15;
                                       if (game.controller.getToggleFS() && game.controller.getVoice()) {
                                           reh11Sound.stop();
                                           if (game.bundle.getLocale().getLanguage().equals("ru")) {
                                               saharvibSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/saharvib.mp3"));
                                           } else {
                                               saharvibSound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/saharvib.mp3"));
                                           }
                                           saharvibSound.play();
                                       }
                                       show();
                                       if (game.controller.getToggleFS()) {
                                           shootSound.play();
                                       }
                                       // second shot after 2s, then allow leaving the screen 2s later
                                       Timer.schedule(new Timer.Task(){
                                           @Override
                                           public void run() {
                                               if (game.controller.getToggleFS()) {
                                                   shootSound.play();
                                               }
                                               // Timeline after the pick task runs: first shot at 0
                                               // seconds, second at 2, and delayElapsed becomes
                                               // true at 4.
                                               Timer.schedule(new Timer.Task(){
                                                   @Override
                                                   public void run() {
                                                       delayElapsed = true;
                                                   }
                                               }, 2f);
                                           }
                                       }, 2f);
                                       // Removing the group and background leaves only PromptActor
                                       // text and fontLoader visible for the outcome.
                                       buttonGroup.remove();
                                       backgroundActor.remove();
                                   }
                               }
                        , 0.2f);



                return false;
            }
        });

        buttonGroup = new Group();
        // x 900 is past the 854-wide world, so the buttons exist on the stage but stay off screen
        // until touchDown moves the group to 0,0 after step 11.
        buttonGroup.setPosition(900f, 0);
        buttonGroup.addActor(vissahButton);
        buttonGroup.addActor(gohomButton);
        buttonGroup.addActor(visdegtButton);


        /*** add promptActor to stage **/
        stage.addActor(promptActor);
        stage.addActor(buttonGroup);
        // Stage actors draw in the order they were added, so fontLoader is drawn after the prompt
        // and the buttons.
        stage.addActor(fontLoader);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Reshenie");
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(this);
        // Any Throwable from hiding the banner is swallowed, so a platform with no banner support
        // does not stop the screen.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {
            // ignored
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Acting the stage advances actor animations, such as fontLoader's frames at 0.25 seconds
        // each.
        stage.act(Gdx.graphics.getDeltaTime());


        // The effect is set on the shared stage batch before draw, so it applies to everything the
        // stage draws this frame.
        if (game.touchEnabled){
            stage.getBatch().setShader(timer);
            timer.render(delta);
        }

        stage.draw();

        // Callbacks are pumped only while Steam is running, so builds without Steam skip the call.
        if (SteamAPI.isSteamRunning()){
            SteamAPI.runCallbacks();
        }

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        fontLoader.remove();
        if (backgroundActor != null) {
            backgroundActor.remove();
        }
        backgroundTexture.dispose();
        majorImage.dispose();
        docImage.dispose();
        lineImage.dispose();
        promptActor.remove();
        vissahButton.remove();
        gohomButton.remove();
        visdegtButton.remove();
        if (buttonGroup != null) {
            buttonGroup.remove();
        }
        shootSound.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // Once a button has been picked, taps no longer advance step; they can only trigger an
        // exit.
        if (visdegtPicked || vissahPicked || gohomPicked) {
            // A visdegt pick without delayElapsed falls to the final else, because the other two
            // flags are false, and the tap is ignored.
            if (visdegtPicked && delayElapsed) {
                // Each outcome records its own value, 9, 8 or 7, through setCountAO before the
                // matching screen is activated.
                game.controller.setCountAO(9);
                if (game.controller.getToggleFS()) {
                    game.backgroundMusic.setVolume(0.4f);
                    if (game.controller.getVoice()) {
                        saharvibSound.stop();
                    }
                    radioSound.stop();
                }
                // dispose runs before setActiveScreen, so this screen's stage and textures are
                // released before the new screen is built.
                dispose();
                game.setActiveScreen(new IntroLevel5Screen(game));
            } else if (vissahPicked) {
                game.controller.setCountAO(8);
                if (game.controller.getToggleFS()) {
                    game.backgroundMusic.setVolume(0.4f);
                    if (game.controller.getVoice()) {
                        degtaibSound.stop();
                    }
                    radioSound.stop();
                }
                dispose();
                game.setActiveScreen(new VstuplenieDegtScreen(game));
            } else if (gohomPicked) {
                game.controller.setCountAO(7);
                if (game.controller.getToggleFS()) {
                    game.backgroundMusic.setVolume(0.4f);
                    if (game.controller.getVoice()) {
                        altvibSound.stop();
                    }
                    radioSound.stop();
                }
                dispose();
                game.setActiveScreen(new CompartmentOneScreen(game));
            } else {
                // Only reached during the visdegt wait, so taps in those 4 seconds do nothing.
                return false;
            }
        } else {
            // Example: the first tap moves step from 1 to 2 and plays reh2, and the eleventh tap
            // moves it to 12, which shows the buttons.
            step++;

            // Each dialogue step stops the clip of the step before it, then loads and plays its
            // own clip; the previous clip exists because it was created on the prior tap under the
            // same check.
            if (step == 2) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh1Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh2Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh2.mp3"));
                    } else {
                        reh2Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh2.mp3"));
                    }
                    reh2Sound.play();
                }
            }

            if (step == 3) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh2Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh3Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh3.mp3"));
                    } else {
                        reh3Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh3.mp3"));
                    }
                    reh3Sound.play();
                }
            }

            if (step == 4) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh3Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh4Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh4.mp3"));
                    } else {
                        reh4Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh4.mp3"));
                    }
                    reh4Sound.play();
                }
            }

            if (step == 5) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh4Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh5Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh5.mp3"));
                    } else {
                        reh5Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh5.mp3"));
                    }
                    reh5Sound.play();
                }
            }

            if (step == 6) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh5Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh6Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh6.mp3"));
                    } else {
                        reh6Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh6.mp3"));
                    }
                    reh6Sound.play();
                }
            }

            if (step == 7) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh6Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh7Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh7.mp3"));
                    } else {
                        reh7Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh7.mp3"));
                    }
                    reh7Sound.play();
                }
            }

            if (step == 8) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh7Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh8Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh8.mp3"));
                    } else {
                        reh8Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh8.mp3"));
                    }
                    reh8Sound.play();
                }
            }

            if (step == 9) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh8Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh9Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh9.mp3"));
                    } else {
                        reh9Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh9.mp3"));
                    }
                    reh9Sound.play();
                }
            }

            if (step == 10) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh9Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh10Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh10.mp3"));
                    } else {
                        reh10Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh10.mp3"));
                    }
                    reh10Sound.play();
                }
            }

            if (step == 11) {
                if (game.controller.getToggleFS() && game.controller.getVoice()) {
                    reh10Sound.stop();
                    if (game.bundle.getLocale().getLanguage().equals("ru")) {
                        reh11Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/ru/reh11.mp3"));
                    } else {
                        reh11Sound = Gdx.audio.newMusic(Gdx.files.internal("sound/voice/en/reh11.mp3"));
                    }
                    reh11Sound.play();
                }
            }

            // From step 2 on, the background actor is added to the stage on every tap.
            if (step > 1) {
                stage.addActor(backgroundActor);
                backgroundActor.A();
            }
            // At step 12 and beyond, the buttons move into view and the stage takes over input, so
            // button listeners get the taps; this touchDown is not called again until a button
            // task calls show.
            if (step > 11) {
                buttonGroup.setPosition(0, 0);
                Gdx.input.setInputProcessor(stage);
            }
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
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
    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * Inner class, so it reads the screen's step, textures and game fonts directly; its position
     * stays at the default, so getX and getY only offset the hard-coded layout.
     */
    private class PromptActor extends Actor {
        public PromptActor(){}

        @Override
        public void draw(Batch batch, float parentAlpha) {

            super.draw(batch, parentAlpha);

            // Step 1 uses activeFont2 for the intro text with a right-aligned Next near the
            // bottom; the outcome steps 13 to 15 use the same layout.
            if (step == 1) {

                game.activeFont2.draw(batch, game.bundle.get("reh1"),7+getX(), 450-110+getY(), 840, Align.center, true);
                game.activeFont2.draw(batch, game.bundle.get("Next"), getX(), getY()+50, 840, Align.right, true);
            }

            // Steps 2 to 12 draw the two portraits and a divider with a centred Next at y 252;
            // step 12 draws only these while the buttons are shown.
            if (step >= 2 && step < 13) {
                batch.draw(majorImage, getX(), getY() + 240);
                batch.draw(docImage, getX() + 675, getY());
                batch.draw(lineImage, getX(), getY() + 235);
                game.activeFont5.draw(batch, game.bundle.get("Next"), getX(), getY()+252, 854, Align.center, true);
            }
            // Even steps draw their line in the upper half, starting at y 450, and odd steps in
            // the lower half, starting at y 200, so the lines alternate between the majorImage
            // half and the docImage half.
            if (step == 2) {
                game.activeFont5.draw(batch, game.bundle.get("reh2"),getX()+150,getY()+450, 650, Align.center, true);
            }
            if (step == 3) {
                game.activeFont5.draw(batch, game.bundle.get("reh3"),getX()+20,getY()+200, 650, Align.center, true);
            }
            if (step == 4) {
                game.activeFont5.draw(batch, game.bundle.get("reh4"),getX()+150,getY()+450, 650, Align.center, true);
            }
            if (step == 5) {
                game.activeFont5.draw(batch, game.bundle.get("reh5"),getX()+20,getY()+200, 650, Align.center, true);
            }
            if (step == 6) {
                game.activeFont5.draw(batch, game.bundle.get("reh6"),getX()+150,getY()+450, 650, Align.center, true);
            }
            if (step == 7) {
                game.activeFont5.draw(batch, game.bundle.get("reh7"),getX()+20,getY()+200, 650, Align.center, true);
            }
            if (step == 8) {
                game.activeFont5.draw(batch, game.bundle.get("reh8"),getX()+150,getY()+450, 650, Align.center, true);
            }
            if (step == 9) {
                game.activeFont5.draw(batch, game.bundle.get("reh9"),getX()+20,getY()+200, 650, Align.center, true);
            }
            if (step == 10) {
                game.activeFont5.draw(batch, game.bundle.get("reh10"),getX()+150,getY()+450, 650, Align.center, true);
            }
            if (step == 11) {
                game.activeFont5.draw(batch, game.bundle.get("reh11"),getX()+20,getY()+200, 650, Align.center, true);
            }

            // Each outcome step shows the text whose key matches its branch voice clip, plus a
            // Next prompt for the exit tap.
            if (step == 13) {
                game.activeFont2.draw(batch, game.bundle.get("altvib"),7+getX(), 400+getY(), 840, Align.center, true);
                game.activeFont2.draw(batch, game.bundle.get("Next"), getX(), getY()+50, 840, Align.right, true);

            }
            if (step == 14) {
                game.activeFont2.draw(batch, game.bundle.get("degtaib"),7+getX(), 400+getY(), 840, Align.center, true);
                game.activeFont2.draw(batch, game.bundle.get("Next"), getX(), getY()+50, 840, Align.right, true);
            }
            if (step == 15) {
                game.activeFont2.draw(batch, game.bundle.get("saharvib"),7+getX(), 400+getY(), 840, Align.center, true);
                game.activeFont2.draw(batch, game.bundle.get("Next"), getX(), getY()+50, 840, Align.right, true);
            }

        }
    }
}
