/*
 * Runs a four-digit code entry: digit1 to digit4 each cycle through 0–9, selectedDigit cycles
 * through 1–4 and picks which digit the two change buttons alter, and chertSprite marks the
 * selected position. CodeDisplay reads those fields on every draw. Submit compares the digits with
 * controller counts Dr, Ds, Dt and Du; a match sets flag Dx and shows a new dialog, a mismatch
 * runs e() and switches to PodvalScreen. Another button runs e() and switches to Section3Screen.
 * Every listener first plays errorSound when toggle FS is on.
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

public class DoorCodeScreen implements Screen {

    private ScaledRegionActor digitButtonsOne;
    private ScaledRegionActor digitButtonsTwo;
    private ScaledRegionActor digitUpButton;
    private ScaledRegionActor digitDownButton;
    private ScaledRegionActor digitCycleButton;
    private ScaledRegionActor submitButton;
    /**
     * Start at Java's default 0, so the display first reads "0 0 0 0"; each listener that changes
     * them keeps them within 0–9.
     */
    private int digit1, digit2, digit3, digit4;
    Effects effects = new Effects();
    private MainGame game;
    private Boolean paused;
    /**
     * Stays within 1–4; the two selection buttons wrap it at either end.
     */
    private int selectedDigit;
    /**
     * Replaced by the submit listener on a correct code, after a() is called on the old instance.
     */
    private DialogText locationSprite;
    private AnimatedActor fonSprite;
    private AnimatedActor chertSprite;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Group buttonGroup;
    private Texture background;
    private Sound errorSound;
    private Sound doorOpenSound;
    private TouchLogImage backgroundImage;
    private Sound doorLockSound;
    /**
     * Inner actor that draws the prompt, the current digits, the labels and the dash rules.
     */
    private CodeDisplay codeDisplay;

    public DoorCodeScreen(final MainGame game) {
        this.game = game;
        paused = false;
        selectedDigit = 1;
        locationSprite = new DialogText(game, game.bundle.a("Monic"));
        locationSprite.style = "location";
        fonSprite = new AnimatedActor(
            new TextureAtlas("fonPack/fon.pack"), 0.25f
        );
        chertSprite = new AnimatedActor(
            new TextureAtlas("object/chertA.pack"), 0.5f
        );
        chertSprite.a(325.5f, 298.0f);
        // Must follow the assignment selectedDigit = 1; with Java's default 0 none of
        // updateChertPosition's branches would match and the marker would stay where the line
        // above put it.
        updateChertPosition();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(
            854.0f, 480.0f, camera
        );
        stage = new Stage(viewport);
        buttonGroup = new Group();
        background = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        backgroundImage = new TouchLogImage(background);
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
        codeDisplay = new CodeDisplay();
        // Passed to stage.b in this order: background, code display, then what buildUi adds
        // (marker, button group, exit button), then the location text and fonSprite.
        stage.b(backgroundImage);
        stage.b(codeDisplay);
        buildUi();
        stage.b(locationSprite);
        stage.b(fonSprite);
    }

    // moves the marker under the currently selected digit
    private void updateChertPosition() {
        // Marker x for digits 1 to 4 is 325.5, 350, 374.5 and 398 at a fixed y of 298; any other
        // selectedDigit leaves the marker where it is.
        if (selectedDigit == 1) {
            chertSprite.a(325.5f, 298.0f);
        }
        if (selectedDigit == 2) {
            chertSprite.a(350.0f, 298.0f);
        }
        if (selectedDigit == 3) {
            chertSprite.a(374.5f, 298.0f);
        }
        if (selectedDigit == 4) {
            chertSprite.a(398.0f, 298.0f);
        }
    }

    /**
     * Makes the stage the input processor; the banner is hidden here without any preference check,
     * and any Throwable from hideBanner is swallowed.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "TermAlt3");
        Gdx.input.setInputProcessor(stage);
        Gdx.input.a(true);
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable e) {}
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        // Here stage.a() runs before the effects are handed on, the reverse of the order in
        // HangarScreen's render.
        stage.a();
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b() {
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        // Every listener that leaves the screen calls this before constructing the next screen;
        // afterwards no field of this screen may be used.
        background.c();
        locationSprite.a();
        digitButtonsOne.a();
        digitButtonsTwo.a();
        digitUpButton.a();
        digitDownButton.a();
        digitCycleButton.a();
        submitButton.a();
        backgroundImage.a();
        fonSprite.a();
        chertSprite.a();
        codeDisplay.a();
        stage.c();
        errorSound.c();
        doorOpenSound.c();
        doorLockSound.c();
    }

    public void buildUi() {
        // Not added to buttonGroup; it is passed to stage.b on its own, after the group.
        digitUpButton = new ScaledRegionActor(
            game.useIcon, 600f, 100f, game
        );
        digitUpButton.d(
            digitUpButton.m()/2,
            digitUpButton.n()/2
        );
        digitUpButton.f(270);
        digitUpButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Cleanup runs before Section3Screen is built; the digits live in this instance,
                // so a new DoorCodeScreen starts again from "0 0 0 0".
                DoorCodeScreen.this.e();
                game.setActiveScreen(new Section3Screen(game));
                return false;
            }
        });
        digitButtonsOne = new ScaledRegionActor(
            game.useIcon, 630f, 300f, game
        );
        digitButtonsOne.d(
            digitButtonsOne.m()/2,
            digitButtonsOne.n()/2
        );
        digitButtonsOne.f(270);
        digitButtonsOne.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Moves the selection left with wrap-around: from 1 it becomes 0, fails the check
                // and is set to 4.
                selectedDigit--;
                if (selectedDigit < 1) {
                    selectedDigit = 4;
                }
                updateChertPosition();

                return false;
            }
        });
        digitButtonsTwo = new ScaledRegionActor(
            game.useIcon, 710f, 300f, game
        );
        digitButtonsTwo.d(
            digitButtonsTwo.m()/2,
            digitButtonsTwo.n()/2
        );
        digitButtonsTwo.f(90);
        digitButtonsTwo.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Moves the selection right with wrap-around: 4 becomes 5 and is reset to 1.
                selectedDigit++;
                if (selectedDigit > 4) {
                    selectedDigit = 1;
                }
                updateChertPosition();

                return false;
            }
        });
        digitDownButton = new ScaledRegionActor(
            game.useIcon, 670f, 350f, game
        );
        digitDownButton.d(
            digitDownButton.m()/2,
            digitDownButton.n()/2
        );
        digitDownButton.f(180);
        digitDownButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Increments only the selected digit, wrapping 9 to 0; for example, selectedDigit
                // 3 with digit3 = 9 gives digit3 = 0 and leaves the other three alone.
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
        digitCycleButton = new ScaledRegionActor(
            game.useIcon, 670f, 250f, game
        );
        digitCycleButton.d(
            digitCycleButton.m()/2,
            digitCycleButton.n()/2
        );
        digitCycleButton.f(0);
        digitCycleButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Decrements only the selected digit, wrapping 0 to 9; with selectedDigit 1 and
                // digit1 = 0, the display changes from "0 0 0 0" to "9 0 0 0".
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
        submitButton = new ScaledRegionActor(
            game.useIcon, 600f, 215f, game
        );
        submitButton.d(
            submitButton.m()/2,
            submitButton.n()/2
        );
        submitButton.f(270);
        submitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Each digit is compared with its own controller getter; since the digits never
                // leave 0–9, a getter returning anything outside that range makes the code
                // impossible to match.
                if (digit1 == game.controller.getCountDr() && digit2 == game.controller.getCountDs() && digit3 == game.controller.getCountDt() && digit4 == game.controller.getCountDu()) {
                    if (game.controller.getToggleFS()) {
                        doorOpenSound.a();
                    }
                    // After a correct code the screen stays open: only Dx is set and the dialog
                    // text is swapped for the "DorOpen" one.
                    game.controller.setFlagDx(true);
                    locationSprite.a();
                    locationSprite = new DialogText(game, game.bundle.a("DorOpen"));
                    locationSprite.style = "location";
                    stage.b(locationSprite);
                }
                else {
                    // a wrong code is fatal
                    DoorCodeScreen.this.e();
                    // The event is reported only when game.ready is true, after cleanup and before
                    // PodvalScreen is built with a new Texture and the key "seidead".
                    if (game.ready) MainGame.getApp().reportEvent(
                            "Смерть", "{\"Глава6\":\"Терминал3Альт\"}"
                    );
                    game.setActiveScreen(
                        new PodvalScreen(
                            game, new Texture("Dead/dead.jpg"), "seidead"
                        )
                    );
                }
                return false;
            }
        });
        buttonGroup.c(digitButtonsOne);
        buttonGroup.c(digitButtonsTwo);
        buttonGroup.c(digitDownButton);
        buttonGroup.c(digitCycleButton);
        buttonGroup.c(submitButton);
        buttonGroup.a(0,0);
        // The marker is passed to stage.b before the button group, and the exit button after it.
        stage.b(chertSprite);
        stage.b(buttonGroup);
        stage.b(digitUpButton);
    }

    /**
     * As a non-static inner class it reads the enclosing screen's digit fields and game directly
     * on each draw call, so no separate update step is needed when a digit changes.
     */
    public class CodeDisplay extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            // super.a runs first, then nine text calls on game.activeFont3, each placed at an
            // offset from k() and l() with a width of 400.
            super.a(batch, parentAlpha);
            game.activeFont3.a(
                    batch,
                    game.bundle.a("VvedKod"),
                    k() + 170,
                    l() + 380,
                    400,
                    1,
                    true
            );
            // Digits are joined with single spaces, so values 3, 0, 7, 1 print as "3 0 7 1"; this
            // row sits at offset 320, between the rules at 350 and 290.
            game.activeFont3.a(
                    batch,
                    digit1 + " " + digit2 + " " + digit3 + " " + digit4,
                    k() + 170,
                    l() + 320,
                    400,
                    1,
                    true
            );
            // The two labels at offsets 260 and 140 use an x offset of 160, ten less than the
            // other rows.
            game.activeFont3.a(
                    batch,
                    game.bundle.a("Prinat"),
                    k() + 160,
                    l() + 260,
                    400,
                    16,
                    true
            );
            game.activeFont3.a(
                batch,
                game.bundle.a("Exit"),
                k() + 160,
                l() + 140,
                400,
                16,
                true
            );
            // Five dash rules are drawn at y offsets 350, 290, 230, 170 and 110, each 60 apart.
            game.activeFont3.a(
                batch,
                "---------------------------------",
                k() + 170,
                l() + 350,
                400,
                8,
                true
            );
            game.activeFont3.a(
                    batch,
                    "---------------------------------",
                    k() + 170,
                    l() + 290,
                    400,
                    8,
                    true
            );
            game.activeFont3.a(
                    batch,
                    "---------------------------------",
                    k() + 170,
                    l() + 230,
                    400,
                    8,
                    true
            );
            game.activeFont3.a(
                    batch,
                    "---------------------------------",
                    k() + 170,
                    l() + 170,
                    400,
                    8,
                    true
            );
            game.activeFont3.a(
                    batch,
                    "---------------------------------",
                    k() + 170,
                    l() + 110,
                    400,
                    8,
                    true
            );
        }
    }
}
