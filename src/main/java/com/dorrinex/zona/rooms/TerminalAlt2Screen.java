/*
 * Runs a four-digit code terminal screen. Five buttons change which digit slot is selected, step
 * the selected digit up or down, or submit the code, and a sixth button leaves to
 * CompartmentTwoScreen. The listeners built in buildButtons change the shared fields firstDigit to
 * fourthDigit and selectedDigit. updateCursor passes a matching x coordinate to doorSprite, and
 * the inner CodeOverlay reads the digits each time it draws. Submitting 5 3 7 1 sets the
 * controller's Dw flag and swaps in a new dialog; any other code disposes the screen and switches
 * to PodvalScreen.
 */
package com.dorrinex.zona.rooms;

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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class TerminalAlt2Screen implements Screen {
    private MainGame game;
    private DialogText monicSprite;
    /**
     * Only used in render, and only while game.touchEnabled is true.
     */
    Effects effects = new Effects();
    private TouchLogImage backdrop;
    private Group buttonGroup;
    private ScaledRegionActor prevSlotButton;
    private ScaledRegionActor nextSlotButton;
    private ScaledRegionActor exitButton;
    private ScaledRegionActor digitUpButton;
    private ScaledRegionActor digitDownButton;
    private ScaledRegionActor confirmButton;
    private Stage stage;
    private Viewport viewport;
    private OrthographicCamera camera;
    private Texture backdropTexture;
    private AnimatedActor fonBackground;
    private Boolean paused;
    private Sound errorSound;
    private Sound doorOpenSound;
    private Sound doorLockSound;
    private AnimatedActor doorSprite;
    private CodeOverlay overlay;

    public TerminalAlt2Screen(MainGame game) {
        this.game = game;
        this.paused = false;

        // Slots are numbered 1 to 4, and starting at 1 puts the cursor on the leftmost digit. The
        // digit fields start at 0 as Java int defaults, so the display opens as 0 0 0 0.
        this.selectedDigit = 1;

        monicSprite = new DialogText(game, game.bundle.a("Monic"));
        monicSprite.style = "location";

        fonBackground = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        doorSprite = new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
        // The arguments 325.5 and 298 are the same ones updateCursor passes for slot 1, so the
        // call that follows repeats them.
        doorSprite.a(325.5f, 298);

        // updateCursor uses only doorSprite, so it can run before the stage and buttons exist.
        updateCursor();

        //Object initialisation
        camera = new OrthographicCamera();
        // Sets a fixed 854 by 480 virtual space that is stretched to the window, so every
        // hard-coded position in this screen, such as the buttons at x 600 to 710, is in those
        // units.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        buttonGroup = new Group();

        backdropTexture = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        backdrop = new TouchLogImage(backdropTexture);
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        overlay = new CodeOverlay();

        stage.b(backdrop);
        stage.b(overlay);
        // buildButtons hands actors to stage directly, so it must run after stage is created. Its
        // listeners read the sounds only when they are touched.
        buildButtons();
        stage.b(monicSprite);

        stage.b(fonBackground);
    }

    /**
     * Each digit stays in 0 to 9 because the up and down listeners wrap past either end.
     */
    private int firstDigit;
    private int secondDigit;
    private int thirdDigit;
    private int fourthDigit;
    /**
     * Picks which of the four digit fields the up and down buttons change; it stays in 1 to 4
     * through the wrap in the previous and next listeners.
     */
    private int selectedDigit;

    // Moves the marker above the currently selected digit.
    private void updateCursor() {
        // The x value grows by about 24.5 per slot (325.5, 350, 374.5, 398) while y stays at 298.
        // A value outside 1 to 4 matches no branch and leaves doorSprite as it was.
        if (selectedDigit == 1) {
            doorSprite.a(325.5f, 298);
        }
        if (selectedDigit == 2) {
            doorSprite.a(350f, 298);
        }
        if (selectedDigit == 3) {
            doorSprite.a(374.5f, 298);
        }
        if (selectedDigit == 4) {
            doorSprite.a(398f, 298);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "TermAlt2");
        // Routing input to this stage is what lets the button listeners receive touchDown while
        // the screen is shown.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.a(true);
        // Any Throwable from hiding the banner is swallowed, so it cannot stop show from
        // completing.
        try {
            game.getApp().hideBanner();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void render(float v) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.f());

        // effects is handed on through stage.h() and advanced by the frame time v only while touch
        // is enabled; otherwise it is skipped for that frame.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.update(v);
        }

        stage.a();


        // Steam
        if (SteamAPI.isSteamRunning()) {
            // Steam callbacks are pumped once per rendered frame, and the call is skipped whenever
            // SteamAPI reports Steam is not running.
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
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

    /**
     * Called by the exit listener and the wrong-code branch just before the next screen is set.
     * After this call the screen is not used again. monicSprite here is whichever dialog is
     * current, including one swapped in after a correct code.
     */
    @Override
    public void dispose() {
        backdropTexture.c();
        monicSprite.a();
        prevSlotButton.a();
        nextSlotButton.a();
        exitButton.a();
        digitUpButton.a();
        digitDownButton.a();
        confirmButton.a();
        backdrop.a();
        fonBackground.a();
        doorSprite.a();
        overlay.a();
        stage.c();
        errorSound.c();
        doorOpenSound.c();
        doorLockSound.c();
    }

    public void buildButtons() {

        // Every button reuses game.useIcon at a fixed position. Apart from the listener, only the
        // value passed to f differs between buttons: 270, 90, 180 or 0.
        exitButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
        exitButton.d(exitButton.m() / 2f, exitButton.n() / 2f);
        exitButton.f(270);
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                // The sound plays only when the controller's getToggleFS flag is on, and the same
                // gate comes first in every listener below.
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // dispose runs first, and the CompartmentTwoScreen is built afterwards. Returning
                // false leaves the touch unclaimed, so this listener gets no further events for
                // that touch.
                TerminalAlt2Screen.this.dispose();
                TerminalAlt2Screen.this.game.setActiveScreen(new CompartmentTwoScreen(TerminalAlt2Screen.this.game));
                return false;
            }
        });

        prevSlotButton = new ScaledRegionActor(game.useIcon, 630, 300, game);
        prevSlotButton.d(prevSlotButton.m() / 2f, prevSlotButton.n() / 2f);
        prevSlotButton.f(270);
        prevSlotButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Steps left with wraparound: from slot 1 the value becomes 0, which the check
                // turns into 4, and then the cursor follows.
                selectedDigit--;
                if (selectedDigit < 1) {
                    selectedDigit = 4;
                }
                updateCursor();
                return false;
            }
        });

        nextSlotButton = new ScaledRegionActor(game.useIcon, 710, 300, game);
        nextSlotButton.d(nextSlotButton.m() / 2f, nextSlotButton.n() / 2f);
        nextSlotButton.f(90);
        nextSlotButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Steps right with wraparound: from slot 4 the value becomes 5 and is reset to 1.
                selectedDigit++;
                if (selectedDigit > 4) {
                    selectedDigit = 1;
                }
                updateCursor();
                return false;
            }

        });

        digitUpButton = new ScaledRegionActor(game.useIcon, 670, 350, game);
        digitUpButton.d(digitUpButton.m() / 2f, digitUpButton.n() / 2f);
        digitUpButton.f(180);
        digitUpButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Only the field that matches selectedDigit changes. For example, if slot 3 holds
                // 9, a press makes it 10 and the check resets it to 0.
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

        digitDownButton = new ScaledRegionActor(game.useIcon, 670, 250, game);
        digitDownButton.d(digitDownButton.m() / 2f, digitDownButton.n() / 2f);
        digitDownButton.f(0);
        digitDownButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // Works like the up button in reverse: if slot 1 holds 0, a press gives -1, which
                // becomes 9.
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
        confirmButton = new ScaledRegionActor(game.useIcon, 600, 215, game);
        confirmButton.d(confirmButton.m() / 2f, confirmButton.n() / 2f);
        confirmButton.f(270);
        confirmButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent evt, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }

                // Only the exact sequence 5, 3, 7, 1 in slots one to four passes, so 5 3 7 2 or 1
                // 7 3 5 falls to the else branch.
                if (firstDigit == 5 && secondDigit == 3 && thirdDigit == 7 && fourthDigit == 1) {
                    // On success the screen stays open and the digits are kept, so another press
                    // repeats the sound, the flag and the dialog swap.
                    if (game.controller.getToggleFS()) {
                        doorOpenSound.a();
                    }
                    game.controller.setFlagDw(true);
                    // The current dialog gets the same a() call that dispose makes on it. A
                    // DorOpen dialog in the location style then replaces it and is given to the
                    // stage.
                    monicSprite.a();
                    monicSprite = new DialogText(game, game.bundle.a("DorOpen"));
                    monicSprite.style = "location";
                    stage.b(monicSprite);
                } else {
                    // A wrong code kills the player
                    TerminalAlt2Screen.this.dispose();
                    // The event is sent with a fixed category and JSON payload, and only when
                    // game.ready is true, after this screen is already disposed.
                    if (game.ready) {
                        game.getApp().reportEvent("Смерть", "{\"Глава6\":\"Терминал2Альт\"}");
                    }
                    // The next screen gets a freshly loaded Dead/dead.jpg texture and the key
                    // seidead.
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "seidead"));
                }

                return false;
            }
        });

        // The exit button stays out of buttonGroup and is given to the stage on its own, after
        // doorSprite and the group.
        buttonGroup.c(prevSlotButton);
        buttonGroup.c(nextSlotButton);
        buttonGroup.c(digitUpButton);
        buttonGroup.c(digitDownButton);
        buttonGroup.c(confirmButton);

        buttonGroup.a(0, 0);

        stage.b(doorSprite);
        stage.b(buttonGroup);

        stage.b(exitButton);
    }

    /**
     * Reads the enclosing screen's digit fields at draw time, so a listener's change shows on the
     * next rendered frame without any extra update call.
     */
    public class CodeOverlay extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            game.activeFont3.a(batch, game.bundle.a("VvedKod"), k() + 170, l() + 380, 400, 1, true);
            // The four digits are joined with single spaces, for example 5 3 7 1, and placed
            // relative to k() and l() like every other line.
            game.activeFont3.a(batch, firstDigit + " " + secondDigit + " " + thirdDigit + " " + fourthDigit, k() + 170, l() + 320, 400, 1, true);
            game.activeFont3.a(batch, game.bundle.a("Prinat"), k() + 160, l() + 260, 400, 16, true);
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160, l() + 140, 400, 16, true);

            // Five dashed separators sit 60 units apart, at offsets 350, 290, 230, 170 and 110,
            // between text rows at 380, 320, 260 and 140.
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
        }

    }
}
