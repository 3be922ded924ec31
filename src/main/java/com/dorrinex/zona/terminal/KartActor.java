/*
 * Runs a cooling terminal screen whose content and button layout depend on controller flag Fk.
 * render watches for Fk becoming true while Fm is still false. It then hands group an action,
 * shows the DostPoluch dialog and sets Fm, so this happens only once. The confirm button checks
 * counts Fs, Ft and Fu against 80, 60 and 90. A match sets flag Ea, shows the siox dialog and
 * after four seconds switches to FinSahScreen. Any other values dispose the screen and open
 * PodvalScreen. The exit button disposes the screen and opens StationScreen. InfoLabel reads Fk
 * and Fn on every draw.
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
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.dragitems.DraggableKart;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Implements Screen rather than extending Actor. It builds its own Stage on an 854×480 stretch
 * viewport and sets that stage as the input processor in show.
 */
public class KartActor implements Screen {


    private AnimatedActor fonPack;
    private AnimatedActor cursor;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Sound errorSound, doorOpenSound;
    private TouchLogImage backgroundImage;
    private Texture backgroundTexture;
    private MainGame game;
    private Group group;
    private DialogText dialog;
    /**
     * Set to 1 here and read only by positionSelector within this class.
     */
    private int selectedPosition;
    private DraggableKart kart;
    private InfoLabel infoLabel;

    private ScaledRegionActor exitButton, confirmButton;
    /**
     * These effects are passed to the stage and advanced only while game.touchEnabled is true.
     */
    Effects effects = new Effects();

    public KartActor(MainGame game) {
        this.game = game;
        selectedPosition = 1;
        dialog = new DialogText(game, game.bundle.a("Monic"));
        dialog.style = "location";
       fonPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        cursor = new AnimatedActor(new TextureAtlas("object/chertA.pack"), .5f);
        cursor.a( 325.5f, 298);
        positionSelector();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        group = new Group();
        backgroundTexture = new Texture("levels/lvl1/monic.jpg");
        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        backgroundImage = new TouchLogImage(backgroundTexture);
        infoLabel = new InfoLabel();
        kart = new DraggableKart(game, 10f, 380f);
        stage.b(backgroundImage);
        stage.b(infoLabel);
        stage.b(kart);
        // buildButtons runs after the image, label and kart are handed to the stage, and before
        // the dialog and fonPack.
        buildButtons();

        stage.b(dialog);


        stage.b(fonPack);
    }

    /**
     * Maps position 1, 2, 3 or 4 to x 325.5, 350, 374.5 or 398 at y 298. Any other value makes no
     * call.
     */
    private void positionSelector() {
        // курсор ставится над выбранной позицией
        if (selectedPosition == 1) {
            cursor.a( 325.5f, 298);
        }

        if (selectedPosition == 2) {
            cursor.a( 350f, 298);
        }

        if (selectedPosition == 3) {
            cursor.a( 374.5f, 298);
        }
        if (selectedPosition == 4) {
            cursor.a( 398f, 298);
        }
    }


    /**
     * Called when this screen becomes the current screen for a {@link Game}.
     */
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "TerminalCU");
        Gdx.input.setInputProcessor(stage);
        Gdx.input.a(true);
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

        // This check runs before clearing on every frame. The first frame with Fk true and Fm
        // false runs the block and sets Fm, so it fires once even though render repeats. A screen
        // built after Fk was already set still shows the DostPoluch dialog once if Fm was unset.
        if (game.controller.getFlagFk() && !game.controller.getFlagFm()) {
            if (game.controller.getToggleFS()) {
                errorSound.a(1);
            }
            // group receives Actions.a(0, 0, 1, Interpolation.a). buildButtons passes 854, 0 to
            // group.a while Fk is false and 0, 0 once it is true.
            group.a(Actions.a(0, 0, 1, Interpolation.a));
            dialog.a();
            dialog = new DialogText(game, game.bundle.a("DostPoluch"));
            dialog.style = "location";
            stage.b(dialog);

            game.controller.setFlagFm(true);
        }

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);



        // Actors are advanced with the value from Gdx.graphics.f(), while the effects below use
        // the delta argument.
        stage.act(com.badlogic.gdx.Gdx.graphics.f());
        if (game.touchEnabled) {

            stage.h().a(effects);
            effects.a(delta);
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
        // Only the two button fields are null-checked. Every other field here is used without a
        // check.
        backgroundTexture.c();
        dialog.a();
        if (exitButton != null) {

            exitButton.a();
        }
        if (confirmButton != null) {

            confirmButton.a();
        }
        backgroundImage.a();
        fonPack.a();
        cursor.a();
        infoLabel.a();
        stage.c();
        errorSound.c();
        doorOpenSound.c();
    }

    /**
     * Creates the exit and confirm buttons. Only confirm goes into group, whose group.a arguments
     * depend on Fk, while exit goes straight to the stage in either case.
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
                dispose();
                game.setActiveScreen(new StationScreen(game));
                return false;
            }
        });

        confirmButton = new ScaledRegionActor(game.useIcon, 660, 280, game);
        confirmButton.d(confirmButton.m() / 2, confirmButton.n() / 2);
        confirmButton.f(270);
        confirmButton.a(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1);
                }
                // All three counts must match exactly. For example, 80, 60, 90 takes this branch,
                // while 80, 60, 91 takes the else branch, which leaves this screen.
                if ((game.controller.getCountFs() == 80
                        && game.controller.getCountFt() == 60
                            && game.controller.getCountFu() == 90)) {
                    exitButton.a();
                    confirmButton.a();
                    game.controller.setFlagEa(true);
                    dialog.a();
                    dialog = new DialogText(game, game.bundle.a("siox"));
                    dialog.style = "location";
                    stage.b(dialog);
                    // The task is scheduled with a 4 second delay. It disposes this screen and
                    // then switches to FinSahScreen.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            dispose();
                            game.setActiveScreen(new FinSahScreen(game));
                        }
                    }, 4f);

                }
                else {
                    // dispose runs first. The death event is reported only while game.ready is
                    // true, and the switch happens either way.
                    dispose();
                    if (game.ready) {
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава6\":\"СахТермНеправлПарОхл\"}");
                    }
                    // A new Texture is created inline here and handed to PodvalScreen together
                    // with the key dedoxl.
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "dedoxl"));
                }
                return false;
            }
        });


        // group.a first gets 854, 0 and is called again with 0, 0 when Fk is already true. A
        // screen opened with Fk set therefore starts the group at 0, 0, and render then only adds
        // the one-time dialog.
        group.a(854, 0);
        group.c(confirmButton);
        if (game.controller.getFlagFk()) {
            group.a(0, 0);
        }
        stage.b(group);
        stage.b(exitButton);
    }
    /**
     * Shows the access prompt without terminal access. With access, it shows the cooling label
     * plus an Of or On text that depends on flag Fn.
     */
    public class InfoLabel extends Actor {

        /**
         * Every text is placed at offsets from k() and l(). The cuoxl caption and the Of or On
         * text share +320, and the Exit caption and the five dash rules are drawn in both states.
         */
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            if (!game.controller.getFlagFk()) {
                game.activeFont3.a(batch, game.bundle.a("DostTerm"), k() + 160, l() + 380, 400, 1, true);
                game.activeFont3.a(batch, game.bundle.a("TermDost") , k() + 160, l() + 320, 400, 1, true);
            }
            else if (game.controller.getFlagFk()) {
                game.activeFont3.a(batch, game.bundle.a("cuoxl"), k() + 170, l() + 320, 400, 8, true);
                // Fn true draws Of and false draws On, so exactly one of them appears. The flag is
                // read on each draw, so a change from the code terminal shows here without any
                // refresh.
                if (game.controller.getFlagFn()) {
                    game.activeFont3.a(batch, game.bundle.a("Of") , k() + 160, l() + 320, 400, 16, true);
                }
                if (!game.controller.getFlagFn()) {
                    game.activeFont3.a(batch, game.bundle.a("On") , k() + 160, l() + 320, 400, 16, true);
                }

            }

            game.activeFont3.a(batch, game.bundle.a("Exit") , k() + 160, l() + 140, 400, 16, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
        }
    }

}
