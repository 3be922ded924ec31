/*
 * Runs a four-digit code terminal. The arrow buttons move selectedDigit over slots 1 to 4, the up
 * and down buttons change the digit in that slot with wraparound between 0 and 9, and confirm
 * compares the four digits against two code sets read from game.controller. A match with counts
 * Fa–Fd sets flag Fo false and Fn true. A match with Fe–Fh sets them the other way round. Any
 * other entry brings up the NevernKod dialog. The digit fields and selectedDigit are shared by the
 * listeners, updateCursorPosition and the inner CodeLabel, which reads them on every draw.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class BezTerminalScreen implements Screen {


	private AnimatedActor background;
    private AnimatedActor cursor;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Sound errorSound, doorOpenSound, doorLockSound;
    private TouchLogImage monicSprite;
    private Texture monicTexture;
    private MainGame game;
    private Group group;
    private DialogText dialog;
    private ScaledRegionActor leftArrow, rightArrow, exitButton, digitUpButton, digitDownButton, confirmButton;
    /**
     * selectedDigit stays within 1..4 and each digit within 0..9, because every listener that
     * changes them wraps at both ends. The four digits start at 0 as Java int field defaults.
     */
    private int selectedDigit, digit1, digit2, digit3, digit4;
    private CodeLabel codeLabel;
    /**
     * This overlay is passed to the stage and advanced in render only while game.touchEnabled is
     * true.
     */
    Effects overlay = new Effects();

    public BezTerminalScreen (MainGame game) {
        this.game = game;
        // Starts on slot 1, which matches the coordinate pair given to cursor.a two lines below.
        selectedDigit = 1;
        dialog = new DialogText(game, game.bundle.a("Monic"));
        dialog.style = "location";
        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        cursor = new AnimatedActor(new TextureAtlas("object/chertA.pack"), .5f);
        cursor.a(325.5f, 298);
        // While selectedDigit is 1, this passes the same pair, 325.5 and 298, as the call just
        // above it.
        updateCursorPosition();
        camera = new OrthographicCamera();
        // A fixed 854×480 world is stretched to the window, so every coordinate in this file, such
        // as the button positions, uses that space.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        group = new Group();
        monicTexture = new Texture("levels/lvl1/monic.jpg");
        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        monicSprite = new TouchLogImage(monicTexture);
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
        codeLabel = new CodeLabel();
        // Actors reach stage.b in this order: the picture, the code label, then the cursor, button
        // group and exit button from buildButtons, then the dialog and finally the animated
        // background.
        stage.b(monicSprite);
        stage.b(codeLabel);
        buildButtons();
        stage.b(dialog);
        stage.b(background);
    }

    /**
     * Maps slot 1, 2, 3 or 4 to x 325.5, 350, 374.5 or 398 at y 298, roughly 24.5 apart. Any other
     * value makes no call at all.
     */
    private void updateCursorPosition() {
        // курсор ставится над выбранной цифрой
        if (selectedDigit == 1) {
            cursor.a( 325.5f, 298);
        }

        if (selectedDigit == 2) {
            cursor.a( 350f, 298);
        }

        if (selectedDigit == 3) {
            cursor.a( 374.5f, 298);
        }
        if (selectedDigit == 4) {
            cursor.a( 398f, 298);
        }
    }


    /**
     * Called when this screen becomes the current screen for a {@link Game}.
     */
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "TerminalBez");
        // The stage becomes the input processor only here, so the listeners receive touches once
        // the screen is shown rather than when it is built.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.a(true);
        // Any Throwable from hideBanner is swallowed, so showing the screen continues even when
        // that call fails.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable ignored) {};
    }



    /**
     * Called when the screen should render itself.
     *
     * @param delta The time in seconds since the last render.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Actors are advanced with the value from Gdx.graphics.f() rather than the delta argument,
        // while the overlay below uses delta.
        stage.act(com.badlogic.gdx.Gdx.graphics.f());

        // When touch is disabled, the overlay is neither passed to the stage nor advanced for this
        // frame.
        if (game.touchEnabled) {

            stage.h().a(overlay);
            overlay.a(delta);
        }


        stage.a();
        // Steam callbacks are run once per frame, and only while the Steam client is running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }

    /**
     * @see ApplicationListener#resize(int, int)
     */
    @Override
    public void resize(int width, int height) {

    }

    /**
     * @see ApplicationListener#pause()
     */
    @Override
    public void pause() {

    }

    /**
     * @see ApplicationListener#resume()
     */
    @Override
    public void resume() {

    }

    /**
     * Called when this screen is no longer the current screen for a {@link Game}.
     */
    @Override
    public void hide() {

    }

    /**
     * @see ApplicationListener#dispose()
     */
    @Override
    public void dispose() {
        // Every asset and actor created in the constructor and buildButtons gets a call here. The
        // button fields are assigned in buildButtons, which the constructor always runs, so none
        // of them is null at this point.
        monicTexture.c();
        dialog.a();
        leftArrow.a();
        rightArrow.a();
        exitButton.a();
        digitUpButton.a();
        digitDownButton.a();
        confirmButton.a();
        monicSprite.a();
        background.a();
        cursor.a();
        codeLabel.a();
        stage.c();
        errorSound.c();
        doorOpenSound.c();
        doorLockSound.c();
    }

    /**
     * Creates six icon actors from game.useIcon, each with a touch listener over the shared digit
     * state. Five go into group, and the exit button goes straight to the stage. Each listener
     * first plays errorSound when getToggleFS is true, and each returns false.
     */
    public void buildButtons() {
        exitButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(270);

        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // dispose runs before the switch, and after it the listener uses only game.
                dispose();
                game.setActiveScreen(new Sahar2MapScreen(game));
                return false;
            }
        });

        leftArrow = new ScaledRegionActor(game.useIcon, 630, 300, game);
        leftArrow.d(leftArrow.m() / 2, leftArrow.n() / 2);
        leftArrow.f(270);
        leftArrow.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Moves one slot left with wraparound: from slot 1 the value goes 1 → 0 and is
                // reset to 4.
                selectedDigit--;
                if (selectedDigit < 1) {
                    selectedDigit = 4;
                }
                updateCursorPosition();
                return false;
            }
        });

        rightArrow = new ScaledRegionActor(game.useIcon, 710, 300, game);
        rightArrow.d(rightArrow.m() / 2, rightArrow.n() / 2);
        rightArrow.f(90);
        rightArrow.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Moves one slot right with wraparound: from slot 4 the value goes 4 → 5 and is
                // reset to 1.
                selectedDigit++;
                if (selectedDigit > 4) {
                    selectedDigit = 1;
                }
                updateCursorPosition();
                return false;
            }
        });

        digitUpButton = new ScaledRegionActor(game.useIcon, 670, 350, game);
        digitUpButton.d(digitUpButton.m() / 2, digitUpButton.n() / 2);
        digitUpButton.f(180);
        digitUpButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Only the digit in the selected slot changes. Pressing up on 9 gives 10, which is
                // reset to 0.
                if (selectedDigit == 1) {
                    digit1++;
                    if (digit1 > 9) {
                        digit1 = 0;
                    }
                }

                if (selectedDigit == 2) {
                    digit2++;
                    if (digit2 > 9) {
                        digit2 = 0;
                    }
                }

                if (selectedDigit == 3) {
                    digit3++;
                    if (digit3 > 9) {
                        digit3 = 0;
                    }
                }

                if (selectedDigit == 4) {
                    digit4++;
                    if (digit4 > 9) {
                        digit4 = 0;
                    }
                }
                return false;
            }
        });

        digitDownButton = new ScaledRegionActor(game.useIcon, 670, 250, game);
        digitDownButton.d(digitDownButton.m() / 2, digitDownButton.n() / 2);
        digitDownButton.f(0);
        digitDownButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Pressing down on 0 gives -1, which is reset to 9, so the digit can go round the
                // 0..9 ring in either direction.
                if (selectedDigit == 1) {
                    digit1--;
                    if (digit1 < 0) {
                        digit1 = 9;
                    }
                }

                if (selectedDigit == 2) {
                    digit2--;
                    if (digit2 < 0) {
                        digit2 = 9;
                    }
                }

                if (selectedDigit == 3) {
                    digit3--;
                    if (digit3 < 0) {
                        digit3 = 9;
                    }
                }

                if (selectedDigit == 4) {
                    digit4--;
                    if (digit4 < 0) {
                        digit4 = 9;
                    }
                }
                return false;
            }
        });

        confirmButton = new ScaledRegionActor(game.useIcon, 600, 215, game);
        confirmButton.d(confirmButton.m() / 2, confirmButton.n() / 2);
        confirmButton.f(270);

        confirmButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // The first code set is checked first. If Fa–Fd and Fe–Fh hold the same four
                // numbers, a matching entry always takes this branch and sets Fn true.
                if ((digit1 == game.controller.getCountFa()
                        && digit2 == game.controller.getCountFb()
                        && digit3 == game.controller.getCountFc()
                        && digit4 == game.controller.getCountFd())) {
                    // The two codes set Fo and Fn to opposite values, so after either match
                    // exactly one of the two flags is true.
                    game.controller.setFlagFo(false);
                    game.controller.setFlagFn(true);
                    // The current dialog gets its a() call before the field is reassigned, and the
                    // same order is kept in all three branches.
                    dialog.a();
                    dialog = new DialogText(game, game.bundle.a("ventact"));
                } else if ((digit1 == game.controller.getCountFe()
                        && digit2 == game.controller.getCountFf()
                        && digit3 == game.controller.getCountFg()
                        && digit4 == game.controller.getCountFh())) {
                    game.controller.setFlagFo(true);
                    game.controller.setFlagFn(false);
                    dialog.a();
                    dialog = new DialogText(game, game.bundle.a("ventact"));
                }
                else  {
                    dialog.a();
                    dialog = new DialogText(game, game.bundle.a("NevernKod"));
                }
                // All three branches share this style assignment and the stage.b call, so a new
                // branch only needs to assign dialog.
                dialog.style = "location";
                stage.b(dialog);


                return false;
            }
        });

        group.c(leftArrow);
        group.c(rightArrow);
        group.c(digitUpButton);
        group.c(digitDownButton);
        group.c(confirmButton);
        group.a(0,0);
        // The cursor reaches the stage after the code label from the constructor and before the
        // button group and exit button.
        stage.b(cursor);
        stage.b(group);
        stage.b(exitButton);
    }
    /**
     * Draws the terminal text at offsets from k() and l(). The title sits at +380, the four digits
     * at +320, the Prinat and Exit captions at +260 and +140, and five dash rules 60 apart run
     * from +350 down to +110.
     */
    public class CodeLabel extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            game.activeFont3.a(batch, game.bundle.a("uprvint"), k() + 170, l() + 380, 400, 1, true);

            // The digit fields are read on every draw, so a button press shows on the next frame
            // with no separate update. For example, digits 3, 0, 7 and 1 render as "3 0 7 1".
            game.activeFont3.a(batch, digit1 +" "+ digit2 +"" + " "+ digit3 +"" + " "+ digit4 +"", k() + 170, l() + 320, 400, 1, true);

            game.activeFont3.a(batch, game.bundle.a("Prinat") , k() + 160, l() + 260, 400, 16, true);
            game.activeFont3.a(batch, game.bundle.a("Exit") , k() + 160, l() + 140, 400, 16, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
        }
    }

}
