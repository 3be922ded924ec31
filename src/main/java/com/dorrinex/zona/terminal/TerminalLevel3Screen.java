/*
 * Runs a four-digit code lock and, once it is solved, a health-adjust panel on the same terminal.
 * The digits live in four int fields, and selectedSlot (1..4) picks which one the up and down
 * buttons change. positionSelector moves the objectSprite marker to match the selected slot. The
 * correct combination replaces the speaker text and calls setFlagFr(true); a wrong one ends in
 * PodvalScreen with the death image. The flag lives on game.controller and is read again in
 * buildControls and CodeDisplay, so a screen built after success never passes the lock controls to
 * the stage and shows the health text instead.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class TerminalLevel3Screen implements Screen {

    private MainGame game;
    private Boolean busy;
    /**
     * selectedSlot is the 1-based index of the digit being edited. The back and next listeners
     * wrap it so it stays within 1..4.
     */
    private int selectedSlot;
    private DialogText speaker;
    private AnimatedActor backgroundSprite;
    private AnimatedActor objectSprite;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Holds only the five lock buttons. It must exist before buildControls runs, because that
     * method fills it.
     */
    private Group controlGroup;
    private Texture backgroundTexture;
    private Sound errorSound;
    private TouchLogImage backgroundActor;
    private CodeDisplay overlay;
    private ScaledRegionActor backButton;
    private ScaledRegionActor nextButton;
    private ScaledRegionActor advanceButton;
    private ScaledRegionActor digitUpButton;
    private ScaledRegionActor digitDownButton;
    private ScaledRegionActor submitButton;
    private ScaledRegionActor healthUpButton;
    private ScaledRegionActor healthDownButton;
    /**
     * Each digit starts at 0 by field default and is kept within 0..9 by the wrap in the up and
     * down listeners.
     */
    private int firstDigit;		 			//первая цифра шифра
    private int secondDigit;		 			//вторая цифра шифра
    private int thirdDigit;		 			//третья цифра шифра
    private int fourthDigit;		 			//четвертая цифра шифра

    Effects effects = new Effects();
    /**
     * Holds the two health buttons. The values passed to its a(...) depend on getFlagFr.
     */
    private Group healthButtons;

    public TerminalLevel3Screen(MainGame game) {
        this.game = game;
        busy = false;
        selectedSlot = 1;
        speaker = new DialogText(game, game.bundle.a("Monic"));
        speaker.style = "location";

        backgroundSprite = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);
        objectSprite = new AnimatedActor(new TextureAtlas("object/chertA.pack"),0.5f);
        objectSprite.a(325.5f, 298f);
        // selectedSlot was set to 1 above, so this call puts the marker at the slot-1 position,
        // the same coordinates the previous line already passed.
        positionSelector();

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        controlGroup = new Group();
        backgroundTexture = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));

        backgroundActor = new TouchLogImage(backgroundTexture);
        overlay = new CodeDisplay();
        stage.b(backgroundActor);
        stage.b(overlay);

        // Must run after the stage, controlGroup and errorSound exist, since its listeners and
        // group calls use them. speaker and backgroundSprite reach stage.b only after the controls
        // do.
        buildControls();

        stage.b(speaker);
        stage.b(backgroundSprite);
    }

    /**
     * Maps the slot to the marker's x: 1→325.5, 2→350, 3→374.5, 4→398, all at y 298, about 24.5
     * apart. Any other slot value leaves the sprite where it is.
     */
    private void positionSelector() {
        if (selectedSlot == 1) {
            objectSprite.a(325.5f, 298f);
        }
        if (selectedSlot == 2) {
            objectSprite.a(350f, 298f);
        }
        if (selectedSlot == 3) {
            objectSprite.a(374.5f, 298f);
        }
        if (selectedSlot == 4) {
            objectSprite.a(398f, 298f);
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "TerminalEn3");
        Gdx.input.a(stage);
        Gdx.input.a(true);
        // Any Throwable from hideBanner is ignored, so the terminal still opens where that call
        // fails.
        try {game.getApp().hideBanner();} catch (Throwable t) { }
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384); // color buffer bit

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        // Steam callbacks run once per frame, and only while Steam is running.
        if (SteamAPI.isSteamRunning()) { SteamAPI.runCallbacks(); }
        Gdx.input.b(Input.Keys.BACK); // 4 is the back key code
    }

    @Override
    public void b() {}

    @Override
    public void b(int width, int height) {}

    @Override
    public void c() {}

    @Override
    public void d() {}

    /**
     * advanceButton and the wrong-code branch of submitButton both call this before switching
     * screens. No listener may use these buttons, sprites, textures or the sound after that.
     */
    @Override
    public void e() {
        backgroundTexture.c();
        speaker.a();
        backButton.a();
        nextButton.a();
        advanceButton.a();
        digitUpButton.a();
        digitDownButton.a();
        submitButton.a();
        backgroundActor.a();
        backgroundSprite.a();
        objectSprite.a();
        overlay.a();
        stage.c();
        errorSound.c();
        healthUpButton.a();
        healthDownButton.a();
    }



    /**
     * Creates all eight buttons from game.useIcon at fixed positions, each with half of its own
     * m() and n() passed to d(...). Every listener begins with the same getToggleFS-gated
     * errorSound call and returns false.
     */
    public void buildControls () {
        backButton = new ScaledRegionActor(game.useIcon, 630, 300, game);
        backButton.d(backButton.m()/2, backButton.n()/2);
        backButton.f(270f);
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                // Decrement with wrap: slot 1 goes to 0 and becomes 4, so pressing back on the
                // first digit selects the last.
                selectedSlot--;
                if(selectedSlot < 1){selectedSlot = 4;}
                positionSelector();
                return false;
            }
        });

        advanceButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
        advanceButton.d(advanceButton.m()/2, advanceButton.n()/2);
        advanceButton.f(270f);
        advanceButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                // The qualified this reaches the outer screen's e() from inside the anonymous
                // listener. After that the screen is replaced by Sahar3MapScreen.
                TerminalLevel3Screen.this.e();
                game.setActiveScreen(new Sahar3MapScreen(game));
                return false;
            }
        });

        nextButton = new ScaledRegionActor(game.useIcon, 710, 300, game);
        nextButton.d(nextButton.m()/2, nextButton.n()/2);
        nextButton.f(90f);
        nextButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                // Increment with wrap: slot 4 goes to 5 and becomes 1.
                selectedSlot++;
                if(selectedSlot > 4){selectedSlot = 1;}
                positionSelector();
                return false;
            }
        });

        digitUpButton = new ScaledRegionActor(game.useIcon, 670, 350, game);
        digitUpButton.d(digitUpButton.m()/2, digitUpButton.n()/2);
        digitUpButton.f(180f);
        digitUpButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                //первая цифра
                if (selectedSlot == 1) {
                    // Only the block matching selectedSlot runs. For example, with slot 3 selected
                    // and thirdDigit at 9, it becomes 10 and wraps to 0.
                    firstDigit++;
                    if(firstDigit > 9) {firstDigit = 0;}
                }

                //вторая цифра
                if (selectedSlot == 2) {
                    secondDigit++;
                    if(secondDigit > 9) {secondDigit = 0;}
                }

                //третья цифра
                if (selectedSlot == 3) {
                    thirdDigit++;
                    if(thirdDigit > 9) {thirdDigit = 0;}
                }

                //четвертая цифра
                if (selectedSlot == 4) {
                    fourthDigit++;
                    if(fourthDigit > 9) {fourthDigit = 0;}
                }

                return false;
            }
        });

        digitDownButton = new ScaledRegionActor(game.useIcon, 670, 250, game);
        digitDownButton.d(digitDownButton.m()/2, digitDownButton.n()/2);
        digitDownButton.f(0f);
        digitDownButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                //первая цифра
                if (selectedSlot == 1) {
                    // Mirror of the up button. With slot 1 selected and firstDigit at 0, it
                    // becomes -1 and wraps to 9.
                    firstDigit--;
                    if(firstDigit < 0) {firstDigit = 9;}
                }

                //вторая цифра
                if (selectedSlot == 2) {
                    secondDigit--;
                    if(secondDigit < 0) {secondDigit = 9;}
                }

                //третья цифра
                if (selectedSlot == 3) {
                    thirdDigit--;
                    if(thirdDigit < 0) {thirdDigit = 9;}
                }

                //четвертая цифра
                if (selectedSlot == 4) {
                    fourthDigit--;
                    if(fourthDigit < 0) {fourthDigit = 9;}
                }

                return false;
            }
        });


        submitButton = new ScaledRegionActor(game.useIcon, 600, 215, game);
        submitButton.d(submitButton.m()/2, submitButton.n()/2);
        submitButton.f(270f);
        submitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                //Проверка правильности пароля
                if (firstDigit == 8 && secondDigit == 4 && thirdDigit == 5 && fourthDigit == 9) {
                    // Correct code: the old speaker gets a() before the "dost" text replaces it
                    // and goes to stage.b. controlGroup.a() and objectSprite.a() run, and setting
                    // the flag switches CodeDisplay to the health text. healthButtons then
                    // receives 0,0, the same pair buildControls uses when the flag is already set.
                    speaker.a();
                    speaker = new DialogText(game, game.bundle.a("dost"));
                    speaker.style = "location";
                    stage.b(speaker);
                    controlGroup.a();
                    objectSprite.a();
                    game.controller.setFlagFr(true);
                    healthButtons.a(0,0);
                } else {
                    // Wrong code: e() runs first, reportEvent fires only if game.ready is true,
                    // and the game switches to PodvalScreen with a freshly loaded Dead/dead.jpg
                    // texture and the "sss" argument.
                    TerminalLevel3Screen.this.e();
                    if (game.ready) {
                        game.getApp().reportEvent("Смерть","{\"Глава6\":\"СахСистЗащТ3\"}");
                    }
                    game.setActiveScreen(new PodvalScreen(game,new Texture("Dead/dead.jpg"),
                            "sss"));
                }
                return false;
            }
        });

        healthUpButton = new ScaledRegionActor(game.useIcon, 670, 300, game);
        healthUpButton.d(healthUpButton.m()/2, healthUpButton.n()/2);
        healthUpButton.f(180f);
        healthUpButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                //Жизнь повышается на 10 шагов
                if(game.controller.getCountFu() < 100){
                    // The check comes before the addition. Starting from 0 in steps of ten, the
                    // count reaches 100 and further presses do nothing, but a value of 95 would
                    // pass the check and become 105.
                    game.controller.setCountFu(game.controller.getCountFu() + 10);
                }
                return false;
            }
        });

        healthDownButton = new ScaledRegionActor(game.useIcon, 670, 200, game);
        healthDownButton.d(healthDownButton.m()/2, healthDownButton.n()/2);
        healthDownButton.f(0f);
        healthDownButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                //Жизнь понижается на 10 шагов
                if(game.controller.getCountFu() > 0){
                    // Mirror of the up button. From 10 the count drops to 0 and then stays there,
                    // while a value of 5 would pass the check and become -5.
                    game.controller.setCountFu(game.controller.getCountFu() - 10);
                }
                return false;
            }
        });

        // Only the five lock buttons go into controlGroup. The health buttons go into
        // healthButtons, and advanceButton stays outside both groups.
        controlGroup.c(backButton);
        controlGroup.c(nextButton);
        controlGroup.c(digitUpButton);
        controlGroup.c(digitDownButton);
        controlGroup.c(submitButton);

        controlGroup.a(0,0);

        healthButtons = new Group();
        healthButtons.c(healthUpButton);
        healthButtons.c(healthDownButton);
        stage.b(healthButtons);

        // Flag unset: the marker and lock controls go to stage.b, and healthButtons gets 900
        // (beyond the 854-wide view) and 000, an octal literal equal to zero. Flag set: the lock
        // controls are never passed to the stage, and healthButtons gets 0,0.
        if (!game.controller.getFlagFr()) {
            stage.b(objectSprite);
            stage.b(controlGroup);
            healthButtons.a(900, 000);
        } else {
            healthButtons.a(0,0);
        }
        // Passed to the stage in both branches, so leaving the terminal works whether or not the
        // code has been solved.
        stage.b(advanceButton);
    }

    /**
     * Reads the four digits, getFlagFr and getCountFu on every draw, so listener changes show on
     * the next frame. In lock mode, digits 0, 3, 0, 7 print as "0 3 0 7"; in health mode, a count
     * of 70 prints as "70 %  ".
     */
    public class CodeDisplay extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            if (!game.controller.getFlagFr()) {
                game.activeFont3.a(batch, game.bundle.a("VvedKod"), k() + 170f, l() + 380f, 400f, 1, true);
                game.activeFont3.a(batch, firstDigit + " " + secondDigit + " " + thirdDigit + " " + fourthDigit, k() + 170f, l() + 320f, 400f, 1, true);
                game.activeFont3.a(batch, game.bundle.a("Prinat"), k() + 160f, l() + 260f, 400f, 16, true);
            } else {
                game.activeFont3.a(batch, game.bundle.a("3en"), k() + 170f, l() + 380f, 400f, 1, true);
                game.activeFont3.a(batch, game.bundle.a("moh"), k() + 170f, l() + 260f, 400f, 8, true);
                game.activeFont3.a(batch, game.controller.getCountFu() + " %  ", k() + 170f, l() + 260f, 400f, 16, true);
            }
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160f, l() + 140f, 400f, 16, true);
            // Five dashed separators at y offsets 350, 290, 230, 170 and 110, 60 apart, drawn in
            // both modes.
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 350f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 290f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 230f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 170f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 110f, 400f, 8, true);

        }
    }
}
