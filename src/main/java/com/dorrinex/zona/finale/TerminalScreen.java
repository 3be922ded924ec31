/*
 * Runs a terminal that first asks for a four-digit code and then offers a menu of text entries,
 * with the current page held in game.controller through getCountAP and setCountAP. Touch listeners
 * built in createButtons change the digits, the selected position and the page, while the inner
 * TextOverlay actor reads the page on each draw and prints the matching bundle strings. Submitting
 * the right code swaps the dialog text, sets page 1 and gives optionGroup the pair 0, 0. The enter
 * button leaves for Laboratory from pages 0 and 1, or goes back from an entry page to page 1, and
 * render watches a controller toggle that swaps the text once, guarded by the purchased flag.
 */
package com.dorrinex.zona.finale;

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

/**
 * Terminal screen with two states kept in game.controller: page 0 is four-digit code entry, page 1
 * is the option menu, and pages 2 to 5 each show one entry's text. The current page is read again
 * on every draw, so switching pages needs no rebuild of actors.
 */
public class TerminalScreen implements Screen {

    Effects effects = new Effects();
    private MainGame game;
    /**
     * Set true the first time render sees getToggleE(), which keeps that branch from replacing the
     * text and calling controlGroup.a again on later frames.
     */
    private Boolean purchased;
    /**
     * The dialog currently passed to the stage; each replacement first calls a() on the old one,
     * then builds a new DialogText with style "location" and passes it to stage.b.
     */
    private DialogText currentText;
    private AnimatedActor background;
    private AnimatedActor selectorSprite;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Group controlGroup;
    private Group optionGroup;
    private Texture backgroundTexture;
    private Sound errorSound;
    private BombActor digitRowBottom;
    private TouchLogImage backdrop;
    private TextOverlay textOverlay;
    private ScaledRegionActor selectPrevious, selectNext, enterButton, digitUp, digitDown, submitButton;
    private ScaledRegionActor optionTwoButton, optionThreeButton, optionFourButton, optionFiveButton;
    /**
     * Which of the four code digits the up and down buttons change, kept in 1 to 4 by wrapping in
     * the previous and next listeners; positionSelector passes the matching x value to
     * selectorSprite.a.
     */
    private int selectedDigit;
    /**
     * Digits of the entered code, each kept in 0 to 9 by wrapping and starting at 0, shown by
     * TextOverlay on page 0 separated by spaces, e.g. "0 0 0 0".
     */
    private int firstDigit, secondDigit, thirdDigit, fourthDigit;
    private KartActor digitDisplayTop;

    public TerminalScreen(MainGame terminal) {
        this.game = terminal;

        // purchased starts false so the render branch can run once, and the first digit starts
        // selected.
        purchased = false;
        selectedDigit = 1;

        //Тексты
        currentText = new DialogText(game, game.bundle.get("Monic"));
        currentText.style = "location";

        //Задники
        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        selectorSprite = new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
        selectorSprite.a(325.5f, 298);

        // Needs selectorSprite to exist already; with selectedDigit 1 it passes the same values
        // given just above.
        positionSelector();

        camera = new OrthographicCamera();
        // The stage works in an 854 by 480 world stretched to the window; the 854 later passed to
        // optionGroup equals this width.
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        controlGroup = new Group();

        backgroundTexture = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));

        digitDisplayTop = new KartActor(game, 20, 380);
        digitRowBottom = new BombActor(game, 20, 285);

        backdrop = new TouchLogImage(backgroundTexture);
        textOverlay = new TextOverlay();
        stage.b(backdrop);
        stage.b(textOverlay);
        stage.b(digitDisplayTop);
        stage.b(digitRowBottom);

        // createButtons needs stage and controlGroup already built, since it fills controlGroup
        // and passes groups and buttons to stage; it also creates optionGroup, which the listeners
        // reference.
        createButtons();

        stage.b(currentText);
        stage.b(background);
    }

    /**
     * Draws all page text in one actor: the page is read from game.controller on each draw, so a
     * setCountAP call from a listener shows on the next frame with no actor changes. Every
     * position is an offset from k() and l().
     */
    public class TextOverlay extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            if (game.controller.getCountAP() == 0) {

                game.activeFont3.draw(batch, game.bundle.get("VvedKod"), k() + 170, l() + 380, 400, 1, true);
                game.activeFont3.draw(batch, firstDigit + " " + secondDigit + " " + thirdDigit + " " + fourthDigit, k() + 170, l() + 320, 400, 1, true);
                game.activeFont3.draw(batch, game.bundle.get("Prinat"), k() + 160, l() + 260, 400, 16, true);
            }

            if (game.controller.getCountAP() == 1) {

                game.activeFont3.draw(batch, game.bundle.get("sost"), k() + 170, l() + 380, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("pric"), k() + 170, l() + 320, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("pric1"), k() + 170, l() + 260, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("electr"), k() + 170, l() + 200, 400, 8, true);
            }
            // Outside every page check, so this label is drawn on all pages, beside the enter
            // button, which belongs to neither group.
            game.activeFont3.draw(batch, game.bundle.get("Exit"), k() + 160, l() + 140, 400, 16, true);
            //Option two
            if(game.controller.getCountAP()==2){
                // Page 2 lists five strings 40 units apart, from 380 down to 220.
                game.activeFont3.draw(batch, game.bundle.get("saxor"), k()+170, l()+380, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("vas"), k()+170, l()+340, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("ant"), k()+170, l()+300, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("bux"), k()+170, l()+260, 400, 8, true);
                game.activeFont3.draw(batch, game.bundle.get("garg"), k()+170, l()+220, 400, 8, true);


            }

            //Option three
            if(game.controller.getCountAP()==3){
                // Pages 3, 4 and 5 each print a single bundle string at the top position.
                game.activeFont3.draw(batch, game.bundle.get("prik1011"), k()+170, l()+380, 400, 1, true);
            }

            //Option four
            if(game.controller.getCountAP()==4){
                game.activeFont3.draw(batch, game.bundle.get("prik1012"), k()+170, l()+380, 400, 1, true);
            }

            //Option five
            if(game.controller.getCountAP()==5){
                game.activeFont3.draw(batch, game.bundle.get("key"), k()+170, l()+380, 400, 1, true);
            }

            // Divider lines are drawn only on pages 0 and 1, 60 units apart from 350 to 110, so
            // each falls between the rows of those pages, which are spaced 60 apart from 380.
            if(game.controller.getCountAP()<2) {
                game.activeFont3.draw(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
                game.activeFont3.draw(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
                game.activeFont3.draw(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
                game.activeFont3.draw(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
                game.activeFont3.draw(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
            }
        }
    }

    /**
     * Passes the selector x for the current digit with y 298 each time; the x values step roughly
     * 24 apart, e.g. digit 3 gives 374.5. Values outside 1 to 4 pass nothing, but the listeners
     * never produce them.
     */
    private void positionSelector() {
        if (selectedDigit == 1) {
            selectorSprite.a(325.5f, 298);
        }
        if (selectedDigit == 2) {
            selectorSprite.a(350f, 298f);
        }
        if (selectedDigit == 3) {
            selectorSprite.a(374.5f, 298);
        }
        if (selectedDigit == 4) {
            selectorSprite.a(398f, 298f);
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Terminal1");
        // The stage becomes the input processor so the button listeners receive touches; any
        // Throwable from hideBanner is caught and ignored, so the rest still runs.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.a(true);
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable e) {
        }
    }

    @Override
    public void render(float delta) {

        // Runs once: when getToggleE() is true and purchased is still false, controlGroup gets an
        // action, the low X toggle is set, the text becomes "DostPoluch" and purchased is set so
        // later frames skip this.
        if (game.controller.getToggleE()) {
            if (!purchased) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }

                controlGroup.a(Actions.a(0f, 0f, 1f, Interpolation.a));
                game.controller.setToggleLowX(true);
                currentText.a();
                currentText = new DialogText(game, game.bundle.get("DostPoluch"));
                currentText.style = "location";
                stage.b(currentText);
                purchased = true;
                // selectorSprite is passed to stage.b again only when getToggleLowT() is true.
                if (game.controller.getToggleLowT()) {
                    stage.b(selectorSprite);
                }
            }
        }
        // Steam callbacks are pumped once per frame, only while the Steam client reports running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384);

        // stage.act advances actors and their actions each frame, here with Gdx.graphics.f()
        // rather than the delta parameter.
        stage.act(Gdx.graphics.f());

        // effects only get the stage's h() result and an update when game.touchEnabled is true.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.update(delta);
        }

        stage.a();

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

    /**
     * Invoked by the enter button just before switching to Laboratory; calls a() on the actors it
     * created and c() on the texture, stage and sound.
     */
    @Override
    public void e() {

        backgroundTexture.c();
        currentText.a();
        selectPrevious.a();
        selectNext.a();
        enterButton.a();
        digitUp.a();
        digitDown.a();
        submitButton.a();
        backdrop.a();
        background.a();
        selectorSprite.a();
        digitDisplayTop.a();
        digitRowBottom.a();
        textOverlay.a();
        stage.c();
        errorSound.c();
    }

    /**
     * Builds every touch button from game.useIcon, then sorts them: the five code-entry buttons go
     * into controlGroup, the four menu buttons into optionGroup, and enterButton straight to the
     * stage so it is present on every page. Each listener plays errorSound when getToggleFS() is
     * true and returns false, so it receives no touchUp or touchDragged for that press.
     */
    public void createButtons(){
        //Second option

        optionTwoButton = new ScaledRegionActor(game.useIcon, 660f, 340f, game);
        optionTwoButton.d(optionTwoButton.m() / 2, optionTwoButton.n() / 2);
        optionTwoButton.f(270f);
        optionTwoButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Opening page 2 gives optionGroup the same 854, 0 pair it gets on page 0 in
                // createButtons; the next TextOverlay draw shows page 2.
                optionGroup.a(854f, 0f);
                game.controller.setCountAP(2);
                return false;
            }
        });


        // Same pattern as optionTwoButton, 60 units lower, selecting page 3.
        optionThreeButton = new ScaledRegionActor(game.useIcon, 660f, 280f, game);
        optionThreeButton.d(optionThreeButton.m() / 2, optionThreeButton.n() / 2);
        optionThreeButton.f(270f);
        optionThreeButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                optionGroup.a(854f, 0f);
                game.controller.setCountAP(3);
                return false;
            }
        });


        // Same pattern again, 60 units lower, selecting page 4.
        optionFourButton = new ScaledRegionActor(game.useIcon, 660f, 220f, game);
        optionFourButton.d(optionFourButton.m() / 2, optionFourButton.n() / 2);
        optionFourButton.f(270f);
        optionFourButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                optionGroup.a(854f, 0f);
                game.controller.setCountAP(4);
                return false;
            }
        });

        // Lowest menu button, selecting page 5.
        optionFiveButton = new ScaledRegionActor(game.useIcon, 660f, 160f, game);
        optionFiveButton.d(optionFiveButton.m() / 2, optionFiveButton.n() / 2);
        optionFiveButton.f(270f);
        optionFiveButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                optionGroup.a(854f, 0f);
                game.controller.setCountAP(5);

                return false;
            }
        });



        enterButton = new ScaledRegionActor(game.useIcon, 600f, 100f, game);
        enterButton.d(enterButton.m() / 2, enterButton.n() / 2);
        enterButton.f(270f);
        enterButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Pages 0 and 1 leave the terminal: e() runs first, then a new Laboratory screen
                // is set. From an entry page (any value above 1) the menu comes back by setting
                // page 1 and giving optionGroup 0, 0.
                if ((game.controller.getCountAP() == 0)||(game.controller.getCountAP() == 1)) {

                    TerminalScreen.this.e();
                    game.setScreen(new Laboratory(game));

                } else if(game.controller.getCountAP() > 1){


                    game.controller.setCountAP(1);

                    optionGroup.a(0f, 0f);

                } ;
                return false;
            }
        });

        selectPrevious = new ScaledRegionActor(game.useIcon, 630f, 300f, game);
        selectPrevious.d(selectPrevious.m() / 2, selectPrevious.n() / 2);
        selectPrevious.f(270f);
        selectPrevious.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Moves the selection left with wrap: from digit 1 the value 0 is below 1, so it
                // becomes 4, then positionSelector updates the sprite.
                selectedDigit--;
                if (selectedDigit < 1) {
                    selectedDigit = 4;
                }
                positionSelector();
                return false;
            }
        });

        selectNext = new ScaledRegionActor(game.useIcon, 710f, 300f, game);
        selectNext.d(selectNext.m() / 2, selectNext.n() / 2);
        selectNext.f(90f);
        selectNext.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Moves the selection right with wrap: from digit 4 the value 5 is above 4, so it
                // becomes 1.
                selectedDigit++;
                if (selectedDigit > 4) {
                    selectedDigit = 1;
                }
                positionSelector();
                return false;
            }
        });

        digitUp = new ScaledRegionActor(game.useIcon, 670f, 350f, game);
        digitUp.d(digitUp.m() / 2, digitUp.n() / 2);
        digitUp.f(180f);
        digitUp.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Raises only the selected digit, wrapping 9 to 0; e.g. with selectedDigit 2 and
                // secondDigit 9, a press gives secondDigit 0 and leaves the others unchanged.
                if (selectedDigit == 1) {
                    firstDigit++;
                    if (firstDigit > 9) {
                        firstDigit = 0;
                    }
                }
                if (selectedDigit == 2) {
                    secondDigit++;
                    if (secondDigit > 9) {
                        secondDigit = 0;
                    }
                }
                if (selectedDigit == 3) {
                    thirdDigit++;
                    if (thirdDigit > 9) {
                        thirdDigit = 0;
                    }
                }
                if (selectedDigit == 4) {
                    fourthDigit++;
                    if (fourthDigit > 9) {
                        fourthDigit = 0;
                    }
                }
                return false;
            }
        });


        digitDown = new ScaledRegionActor(game.useIcon, 670f, 250f, game);
        digitDown.d(digitDown.m() / 2, digitDown.n() / 2);
        digitDown.f(0f);
        digitDown.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Mirror of digitUp: lowers only the selected digit, wrapping 0 to 9.
                if (selectedDigit == 1) {
                    firstDigit--;
                    if (firstDigit < 0) {
                        firstDigit = 9;
                    }
                }
                if (selectedDigit == 2) {
                    secondDigit--;
                    if (secondDigit < 0) {
                        secondDigit = 9;
                    }
                }
                if (selectedDigit == 3) {
                    thirdDigit--;
                    if (thirdDigit < 0) {
                        thirdDigit = 9;
                    }
                }
                if (selectedDigit == 4) {
                    fourthDigit--;
                    if (fourthDigit < 0) {
                        fourthDigit = 9;
                    }
                }
                return false;
            }
        });

        submitButton = new ScaledRegionActor(game.useIcon, 600f, 215f, game);
        submitButton.d(submitButton.m() / 2, submitButton.n() / 2);
        submitButton.f(270f);
        submitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                             int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1f);
                }
                // Only the exact sequence 2, 1, 8, 4 is accepted; on success controlGroup and
                // selectorSprite get a() calls, the page becomes 1 and optionGroup gets 0, 0. A
                // wrong code only swaps the text to "NevernKod" and keeps the digits so they can
                // be adjusted.
                if (firstDigit == 2 && secondDigit == 1 && thirdDigit == 8 && fourthDigit == 4) {
                    currentText.a();
                    currentText = new DialogText(game, game.bundle.get("dost"));
                    currentText.style = "location";
                    stage.b(currentText);
                    controlGroup.a();
                    selectorSprite.a();


                    game.controller.setCountAP(1);

                    optionGroup.a(0f, 0f);

                } else {
                    currentText.a();
                    currentText = new DialogText(game, game.bundle.get("NevernKod"));
                    currentText.style = "location";
                    stage.b(currentText);
                }
                return false;
            }
        });




        controlGroup.c(selectPrevious);
        controlGroup.c(selectNext);
        controlGroup.c(digitUp);
        controlGroup.c(digitDown);
        controlGroup.c(submitButton);
        // Set before the page check, so controlGroup gets the same pair whichever page the screen
        // opens on.
        controlGroup.a(0f, 0f);

        optionGroup = new Group();
        optionGroup.c(optionTwoButton);
        optionGroup.c(optionThreeButton);
        optionGroup.c(optionFourButton);
        optionGroup.c(optionFiveButton);
        // The starting layout follows the page found at construction: page 1 gives optionGroup 0,
        // 0, and page 0 passes the selector and controlGroup to the stage and gives optionGroup
        // 854, 0. Any other page takes neither branch, so controlGroup and selectorSprite are not
        // passed to stage here.
        if (game.controller.getCountAP() == 1){
            optionGroup.a(0f, 0f);
        }
        if (game.controller.getCountAP() == 0) {
            stage.b(selectorSprite);
            stage.b(controlGroup);
            optionGroup.a(854f, 0f);
        }

        // enterButton and optionGroup are passed to stage on every path, after controlGroup when
        // the page is 0.
        stage.b(enterButton);
        stage.b(optionGroup);
    }
}
