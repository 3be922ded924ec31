/*
 * Runs a four-digit code-entry terminal on a libGDX Stage that stretches an 854 by 480 world to
 * the window. The constructor loads textures, atlases and sounds, builds the actors and calls
 * createButtons, whose listeners change selectedSlot and the codeDigit fields. InfoPanel reads
 * those same fields on every draw to show the entered code. The per-frame method checks the shared
 * game.controller flags to open the terminal at most once. A confirmed code is compared with three
 * codes held by game.controller, and the result is written back there.
 */
package com.dorrinex.zona.screens3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class TerminalScreen implements Screen {
    private MainGame game;
    private AnimatedActor fonSprite, objectSprite;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Group buttonGroup; //Группа кнопок
    private Texture background;
    private KartActor topButton;
    private BombActor bottomButton;

    private TouchLogImage backgroundImage;

    private DialogText statusLabel;

    /**
     * Guards the one-time opening step in the per-frame method; it is set to false in the
     * constructor, so each new TerminalScreen instance can open once.
     */
    private Boolean terminalOpened;

    /**
     * selectedSlot stays in 1..4 and picks which codeDigit field the up and down buttons change.
     * Each codeDigit stays in 0..9 and starts at 0 from Java's int default, so a fresh screen
     * shows 0 0 0 0.
     */
    private int selectedSlot, codeDigit1, codeDigit2, codeDigit3, codeDigit4;
    private ScaledRegionActor    exitButton, prevSlotButton, nextSlotButton, digitUpButton, digitDownButton,confirmButton;

    /**
     * Used only when game.touchEnabled is set; the per-frame method hands it to the stage and then
     * advances it by delta.
     */
    Effects effects = new Effects();

    private InfoPanel infoPanel;

    private Sound  errorSound, doorOpenSound, doorLockSound;

    /**
     * The fixed order matters: objectSprite is created before positionSelector runs, and the stage
     * exists before any actor is passed to it or createButtons is called. createButtons needs
     * stage and buttonGroup, so it comes after both.
     */
    public TerminalScreen(MainGame game) {
        this.game = game;

        terminalOpened = false;
        selectedSlot=1;

        statusLabel = new DialogText(game, game.bundle.a("Monic"));
        statusLabel.style = "location";

        // The second argument is 0.25f here and 0.5f for objectSprite, so the two animated actors
        // are built with different values.
        fonSprite = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        objectSprite = new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
        objectSprite.a(325.5f, 298);
        // positionSelector uses only objectSprite and selectedSlot, so it can run before the
        // camera and stage exist. With selectedSlot set to 1 it repeats the position already given
        // on the line above.
        positionSelector();


        //Настраиваем камеру
        camera = new OrthographicCamera();

        // Every x and y value in this class, such as the 854 used for buttonGroup, is in this 854
        // by 480 world rather than in screen pixels.
        viewport = new StretchViewport(854, 480, camera);
        stage =  new Stage(viewport);
        buttonGroup = new Group();

        //Устанавливаем задний фон-задний план
        background = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));

        //Верхняя кнопка
        topButton = new KartActor(game,20,380);
        //Нижняя кнопка
        bottomButton = new BombActor(game,20,285);

        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));

        backgroundImage = new TouchLogImage(background);

        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        infoPanel = new InfoPanel();

        // The actors go to the stage in this order. createButtons then adds objectSprite (only
        // when getToggleLowT is set), buttonGroup and exitButton, before statusLabel and
        // fonSprite.
        stage.b(backgroundImage);
        stage.b(infoPanel);
        stage.b(topButton);
        stage.b(bottomButton);


        createButtons();
        stage.b(statusLabel);
        stage.b(fonSprite);
    }

    /**
     * Maps the slot number to the selector's x position, with y fixed at 298: slot 1 gives 325.5,
     * 2 gives 350, 3 gives 374.5 and 4 gives 398. Any value outside 1..4 leaves objectSprite where
     * it was.
     */
    private void positionSelector() {
        if (selectedSlot==1)  objectSprite.a(325.5f, 298);
        if (selectedSlot==2)  objectSprite.a(350, 298);
        if (selectedSlot==3)  objectSprite.a(374.5f, 298);
        if (selectedSlot==4)  objectSprite.a(398, 298);

    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Terminal1");
        Gdx.input.a(stage);
        Gdx.input.a(true);
        // Any Throwable from getApp().hideBanner is caught and ignored, so a failure there does
        // not stop the screen from being shown.
        try {
            game.getApp().hideBanner();
        } catch (Throwable t) {
        }

    }

    @Override
    public void a(float delta) {
        // Runs once, on the first frame where getToggleE is true, because terminalOpened is then
        // set. It queues an action on buttonGroup with 0, 0 as its first two arguments, the same
        // coordinates createButtons gives the group when getToggleLowT is already set. It also
        // sets ToggleLowX and replaces the status label with the DostPoluch text.
        if ((game.controller.getToggleE()) && (!terminalOpened)) {
            if (game.controller.getToggleFS())   errorSound.a(1f);
            buttonGroup.a(Actions.a(0f, 0f, 1f, Interpolation.a));
            game.controller.setToggleLowX(true);
            // The old label gets a() before the field is replaced. The same sequence repeats in
            // each confirm branch, so the field always holds the latest label, which is the only
            // one e() reaches.
            statusLabel.a();
            statusLabel = new DialogText(game, game.bundle.a("DostPoluch"));
            statusLabel.style = "location";
            stage.b(statusLabel);
            terminalOpened=true;
            if (game.controller.getToggleLowT())  {
                stage.b(objectSprite);
            }
        }

        // Steam callbacks are pumped every frame, but only while the Steam client is running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        //Очищаем сцену
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384);

        //Отрисовываем сцену
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);

    }

    @Override
    public void b() {

    }

    @Override
    public void b(int width, int height) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Called directly by the exit listener before a SecurityScreen replaces this one. It calls a()
     * on each actor, c() on the background texture, stage and sounds, and the statusLabel it
     * reaches is whichever one the field holds at that moment.
     */
    @Override
    public void e() {
        background.c();
        statusLabel.a();
        prevSlotButton.a();
        nextSlotButton.a();
        exitButton.a();
        digitUpButton.a();
        digitDownButton.a();
        confirmButton.a();
        backgroundImage.a();
        fonSprite.a();
        objectSprite.a();
        topButton.a();
        bottomButton.a();
        infoPanel.a();

        stage.c();
        errorSound.c();
        doorOpenSound.c();
        doorLockSound.c();
    }

    public void createButtons() {
        // exitButton goes straight onto the stage, not into buttonGroup, so it stays where it was
        // placed while the group is positioned or moved.
        exitButton = new ScaledRegionActor(game.useIcon, 600, 100, game);

        exitButton.d(exitButton.m()/2, exitButton.n()/2);
        exitButton.f(270);

        exitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())  errorSound.a(1f);
                // e() runs while this listener is still executing, so nothing after it in this
                // method should touch the screen's fields; it only creates the next screen.
                TerminalScreen.this.e();
                game.setActiveScreen(new SecurityScreen(game));
                return false;
            }
        });

        prevSlotButton = new ScaledRegionActor(game.useIcon, 630, 300, game);

        prevSlotButton.d(prevSlotButton.m()/2, prevSlotButton.n()/2);
        prevSlotButton.f(270);

        prevSlotButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())  errorSound.a(1f);

                // Wraps downward: from slot 1 the value becomes 0, is reset to 4, and
                // positionSelector moves the selector to x 398.
                selectedSlot--;
                if (selectedSlot < 1) { selectedSlot = 4;  }
                positionSelector();
                return false;
            }
        });

        nextSlotButton = new ScaledRegionActor(game.useIcon, 710, 300, game);

        nextSlotButton.d(nextSlotButton.m()/2, nextSlotButton.n()/2);
        nextSlotButton.f(90);

        nextSlotButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())  errorSound.a(1f);

                // Wraps upward: from slot 4 the value becomes 5, is reset to 1, and the selector
                // returns to x 325.5.
                selectedSlot++;
                if (selectedSlot > 4) {selectedSlot = 1;}
                positionSelector();

                return false;
            }
        });



        digitUpButton = new ScaledRegionActor(game.useIcon, 670, 350,game);
        digitUpButton.d(digitUpButton.m()/2, digitUpButton.n()/2);
        digitUpButton.f(180);

        digitUpButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if (game.controller.getToggleFS())  errorSound.a(1f);

                // Only the digit of the current slot changes, wrapping 9 to 0. For example, with
                // slot 3 holding 9, one press leaves codeDigit3 at 0.
                if (selectedSlot == 1) {codeDigit1++; if (codeDigit1 > 9) {codeDigit1=0;}}
                if (selectedSlot == 2) {codeDigit2++; if (codeDigit2 > 9) {codeDigit2=0;}}
                if (selectedSlot == 3) {codeDigit3++; if (codeDigit3 > 9) {codeDigit3=0;}}
                if (selectedSlot == 4) {codeDigit4++; if (codeDigit4 > 9) {codeDigit4=0;}}

                return false;
            }
        });

        digitDownButton = new ScaledRegionActor(game.useIcon, 670, 250,game);
        digitDownButton.d(digitDownButton.m()/2, digitDownButton.n()/2);
        digitDownButton.f(0);

        digitDownButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())  errorSound.a(1f);

                // Mirrors the up button but wraps 0 to 9, so a fresh screen gets 9 in the selected
                // slot on the first press.
                if (selectedSlot == 1) {codeDigit1--; if (codeDigit1 < 0) {codeDigit1=9;}}
                if (selectedSlot == 2) {codeDigit2--; if (codeDigit2 < 0) {codeDigit2=9;}}
                if (selectedSlot == 3) {codeDigit3--; if (codeDigit3 < 0) {codeDigit3=9;}}
                if (selectedSlot == 4) {codeDigit4--; if (codeDigit4 < 0) {codeDigit4=9;}}

                return false;
            }
        });

        confirmButton = new ScaledRegionActor(game.useIcon, 600, 215,game);
        confirmButton.d(confirmButton.m()/2, confirmButton.n()/2);
        confirmButton.f(270);

        confirmButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())  errorSound.a(1f);

                // The three stored codes are tried in order: AG..AJ, then AK..AN, then AC..AF. If
                // two stored codes are equal, only the earlier branch can ever match. Each match
                // sets its own pattern of six controller toggles, shows its Shem label and stores
                // 1, 2 or 3 in CountAA, which InfoPanel prints as the active scheme.
                if ((codeDigit1 == game.controller.getCountAG()) && (codeDigit2 == game.controller.getCountAH()) && (codeDigit3 == game.controller.getCountAI()) && (codeDigit4 == game.controller.getCountAJ())) {
                    game.controller.setToggleL(true);
                    game.controller.setToggleQ(true);
                    game.controller.setToggleO(true);
                    game.controller.setToggleLowP(true);
                    game.controller.setToggleN(false);
                    game.controller.setToggleM(false);


                    // Both door sounds play together, each only when getToggleFS is set.
                    if (game.controller.getToggleFS())   doorOpenSound.a();
                    if (game.controller.getToggleFS())  doorLockSound.a();

                    statusLabel.a();
                    statusLabel = new DialogText(game, game.bundle.a("Shem1"));
                    statusLabel.style = "location";
                    stage.b(statusLabel);
                    game.controller.setCountAA(1);
                } else {
                    if ((codeDigit1 == game.controller.getCountAK()) && (codeDigit2 == game.controller.getCountAL()) && (codeDigit3 == game.controller.getCountAM()) && (codeDigit4 == game.controller.getCountAN())) {
                        game.controller.setToggleL(false);
                        game.controller.setToggleQ(false);
                        game.controller.setToggleO(true);
                        game.controller.setToggleLowP(true);
                        game.controller.setToggleN(true);
                        game.controller.setToggleM(false);

                        if (game.controller.getToggleFS())   doorOpenSound.a();
                        if (game.controller.getToggleFS())  doorLockSound.a();

                        statusLabel.a();
                        statusLabel = new DialogText(game, game.bundle.a("Shem2"));
                        statusLabel.style = "location";
                        stage.b(statusLabel);
                        game.controller.setCountAA(2);

                    } else {
                        if ((codeDigit1 == game.controller.getCountAC()) && (codeDigit2 == game.controller.getCountAD()) && (codeDigit3 == game.controller.getCountAE()) && (codeDigit4 == game.controller.getCountAF())) {
                            game.controller.setToggleL(false);
                            game.controller.setToggleQ(true);
                            game.controller.setToggleO(true);
                            game.controller.setToggleLowP(true);
                            game.controller.setToggleN(false);
                            game.controller.setToggleM(true);

                            if (game.controller.getToggleFS())   doorOpenSound.a();
                            if (game.controller.getToggleFS())  doorLockSound.a();

                            statusLabel.a();
                            statusLabel = new DialogText(game, game.bundle.a("Shem3"));
                            statusLabel.style = "location";
                            stage.b(statusLabel);
                            game.controller.setCountAA(3);

                        } else {
                            // A code that matches none of the three only swaps the status label to
                            // NevernKod. The controller toggles and CountAA keep their previous
                            // values.
                            statusLabel.a();
                            statusLabel = new DialogText(game, game.bundle.a("NevernKod"));
                            statusLabel.style = "location";
                            stage.b(statusLabel);
                        }
                    }
                }
                return false;
            }
        });



        buttonGroup.c(prevSlotButton);
        buttonGroup.c(nextSlotButton);
        buttonGroup.c(digitUpButton);
        buttonGroup.c(digitDownButton);
        buttonGroup.c(confirmButton);

        // At x 854, the viewport width, the group starts at the right edge of the world. It is
        // moved to 0,0 right away when getToggleLowT is already set, and otherwise only by the
        // action queued in the per-frame method.
        buttonGroup.a(854,0);

        if (game.controller.getToggleLowT())  {
            buttonGroup.a( 0, 0);
        }


        // objectSprite can also be added later by the per-frame method when the terminal opens.
        // That is why both places check getToggleLowT.
        if (game.controller.getToggleLowT())  {
            stage.b(objectSprite);
        }

        stage.b(buttonGroup);

        stage.b(exitButton);
    }

    /**
     * Draws the terminal text each frame at offsets from k() and l(). It reads the outer screen's
     * codeDigit fields directly, so digit changes appear on the next draw with no extra call.
     */
    public class InfoPanel extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // The two branches test the same flag, so exactly one set of lines is drawn: the
            // access notice while getToggleLowT is false, and the code-entry view once it is true.
            if (! game.controller.getToggleLowT()) {
                game.activeFont3.a(batch, game.bundle.a("DostTerm"), k() + 160, l() + 380, 400, 1, true);
                game.activeFont3.a(batch, game.bundle.a("TermDost"), k() + 160, l() + 320, 400, 1, true);
            }

            if (game.controller.getToggleLowT()) {
                game.activeFont3.a(batch, game.bundle.a("VvedKod"), k() + 170, l() + 380, 400, 1, true);
                // Joins the four digits with single spaces; digits 3, 0, 0 and 7 are drawn as 3 0
                // 0 7.
                game.activeFont3.a(batch, codeDigit1 + " " + codeDigit2 + " " + codeDigit3 + " " + codeDigit4, k() + 170, l() + 320, 400, 1, true);
                game.activeFont3.a(batch, game.bundle.a("Prinat"), k() + 160, l() + 260, 400, 16, true);
                game.activeFont3.a(batch, game.bundle.a("ActiveSxem"), k() + 170, l() + 200, 400, 8, true);
                // Prints CountAA, the scheme number stored by the confirm listener, at the same
                // height as the ActiveSxem label but with the other alignment argument.
                game.activeFont3.a(batch, game.controller.getCountAA() + "    ", k() + 160, l() + 200, 400, 16, true);
            }
            // The Exit text and the five dashed separators below are drawn in both states, 60
            // units apart from 350 down to 110.
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160, l() + 140, 400, 16, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
        }
    }


}
