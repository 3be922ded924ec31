/*
 * Runs a combination-lock puzzle: fourteen dial actors in two rows over a background and a frame
 * image. Six dials step through frames 1 to 14 when touched, and eight keep fixed frames. Each
 * frame, a(float) compares the six stepping dials against one combination. On a match, while
 * game.controller.getFlagFw() is true, it clears Fw, sets Fv, swaps the label and hands Timer.b a
 * task that returns to HubScreen. The same getFlagFw() flag gates the touch listeners and the
 * check, so after a match the dials stop responding and the check cannot fire again.
 */
package com.dorrinex.zona.degt.screen;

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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.dragitems.RandomFrameActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class CubeScreen implements Screen
{
    /**
     * Passed to the stage and advanced in a(float) only when game.touchEnabled is true.
     */
    Effects particles = new Effects();

    private MainGame game;

    private OrthographicCamera camera;
    private Viewport viewport;

    private Stage stage;

    private DialogText locationLabel;

    private Texture fonBackground;
    private Texture ramTexture;
    private Sound rubilnikSound;
    private Sound doorLockSound;
    private TouchLogImage backgroundActor;
    private AnimatedActor fontAtlas;

    private RamActor ramActor;
    /**
     * The dials sit in two rows of seven, spaced 100 units apart in x from 87 to 687. dial1 to
     * dial7 form the upper row at y 249, and dial8 to dial14 the lower row at y 149.
     */
    private RandomFrameActor dial1, dial2, dial3, dial4, dial5, dial6, dial7, dial8, dial9, dial10, dial11, dial12, dial13,dial14 ;

    private ScaledRegionActor exitButton;
    public CubeScreen(MainGame parent)
    {
        this.game = parent;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        // The stage built just above gets c() and is then replaced, so only the stage created next
        // receives actors and is handed to input.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage.c();
        stage = new Stage(viewport);

        // Create location label
        locationLabel = new DialogText(game, game.bundle.a("Zamok"));
        locationLabel.style = "location";

        // Textures and sounds
        fonBackground = new Texture("levels/lvl6/degt/fon.jpg");
        ramTexture = new Texture("levels/lvl6/degt/ram.png");
        rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
        backgroundActor = new TouchLogImage(fonBackground);

        // Animation from the fon atlas
        fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        // Frame overlay
        ramActor = new RamActor();

        // Create dials
        dial1 = new RandomFrameActor(game, 87, 249);
        // Dials without a listener only get a fixed frame. Those frames, 15 to 22, lie above the 1
        // to 14 range that the touchable dials cycle through.
        dial1.setFrame(15);

        dial2 = new RandomFrameActor(game, 187, 249);
        // While getFlagFw() is true, each touch steps the frame by one and wraps past 14 back to
        // 1: 14 becomes 15 and is then set to 1. The sound plays only if getToggleFS() is true,
        // and when the flag is false a touch changes nothing. dial4, dial6, dial8, dial10 and
        // dial12 repeat this listener.
        dial2.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagFw()){
                    if (game.controller.getToggleFS())
                    {
                        rubilnikSound.a();
                    }

                    dial2.setFrame(dial2.getFrame()+1);

                    if (dial2.getFrame() > 14)
                    {
                        dial2.setFrame(1);
                    }
                }

                return Boolean.FALSE;
            }
        });

        dial3 = new RandomFrameActor(game, 287, 249);
        dial3.setFrame(16);

        dial4 = new RandomFrameActor(game, 387, 249);
        dial4.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagFw()){
                    if (game.controller.getToggleFS())
                    {
                        rubilnikSound.a();
                    }

                    dial4.setFrame(dial4.getFrame()+1);

                    if (dial4.getFrame() > 14)
                    {
                        dial4.setFrame(1);
                    }
                }

                return Boolean.FALSE;
            }
        });

        dial5 = new RandomFrameActor(game, 487, 249);
        dial5.setFrame(17);

        dial6 = new RandomFrameActor(game, 587, 249);
        dial6.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagFw()){
                    if (game.controller.getToggleFS())
                    {
                        rubilnikSound.a();
                    }

                    dial6.setFrame(dial6.getFrame()+1);

                    if (dial6.getFrame() > 14)
                    {
                        dial6.setFrame(1);
                    }
                }

                return Boolean.FALSE;
            }
        });

        dial7 = new RandomFrameActor(game, 687, 249);
        dial7.setFrame(21);

        dial8 = new RandomFrameActor(game, 87, 149);
        // Touchable and fixed dials alternate in both rows: positions 2, 4 and 6 are touchable in
        // the upper row, positions 1, 3 and 5 in the lower row.
        dial8.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagFw()){
                    if (game.controller.getToggleFS())
                    {
                        rubilnikSound.a();
                    }
                    dial8.setFrame(dial8.getFrame()+1);

                    if (dial8.getFrame() > 14)
                    {
                        dial8.setFrame(1);
                    }
                }

                return Boolean.FALSE;
            }
        });

        dial9 = new RandomFrameActor(game, 187, 149);
        dial9.setFrame(18);

        dial10 = new RandomFrameActor(game, 287, 149);
        dial10.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagFw()){
                    if (game.controller.getToggleFS())
                    {
                        rubilnikSound.a();
                    }

                    dial10.setFrame(dial10.getFrame()+1);

                    if (dial10.getFrame() > 14)
                    {
                        dial10.setFrame(1);
                    }
                }

                return Boolean.FALSE;
            }
        });

        dial11 = new RandomFrameActor(game, 387, 149);
        dial11.setFrame(19);

        dial12 = new RandomFrameActor(game, 487, 149);
        dial12.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getFlagFw()){
                    if (game.controller.getToggleFS())
                    {
                        rubilnikSound.a();
                    }

                    dial12.setFrame(dial12.getFrame()+1);

                    if (dial12.getFrame() > 14)
                    {
                        dial12.setFrame(1);
                    }
                }

                return Boolean.FALSE;
            }
        });

        dial13 = new RandomFrameActor(game, 587, 149);
        dial13.setFrame(20);

        dial14 = new RandomFrameActor(game, 687, 149);
        dial14.setFrame(22);

        // Exit button
        exitButton = new ScaledRegionActor(game.exitIcon, 740, 350, game);
        exitButton.d(exitButton.m()/2, exitButton.n()/2);
        exitButton.f(180);

        // Only getToggleFS() gates this listener, not getFlagFw(), so leaving works before or
        // after the puzzle is solved. e() runs before game.a builds the HubScreen.
        exitButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS())
                {
                    rubilnikSound.a();
                }

                CubeScreen.this.e();
                game.a(new HubScreen(game));
                return Boolean.FALSE;
            }
        });

        // Puting actors on stage
        stage.b(backgroundActor);
        stage.b(dial1);
        stage.b(dial2);
        stage.b(dial3);
        stage.b(dial4);
        stage.b(dial5);
        stage.b(dial6);
        stage.b(dial7);
        stage.b(dial8);
        stage.b(dial9);
        stage.b(dial10);
        stage.b(dial11);
        stage.b(dial12);
        stage.b(dial13);
        stage.b(dial14);
        stage.b(ramActor);
        stage.b(exitButton);
        stage.b(locationLabel);
        stage.b(fontAtlas);
    }

    /**
     * Passes stage to Gdx.input.a so the dial and exit listeners get touches. Any Throwable from
     * getApp() or hideBanner() is caught and ignored, so a() still finishes.
     */
    @Override
    public void a() {
        // Enabling input
        Gdx.app.log("Set screen - ", "Cube");
        Gdx.input.a(true);
        Gdx.input.a(stage);

        try
        {
            game.getApp().hideBanner();
        }
        catch(Throwable t) {}
    }

    /**
     * The delta parameter only reaches particles.a; the stage gets Gdx.graphics.f() instead.
     */
    @Override
    public void a(float delta) {
        // Set background
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Update and draw
        stage.a(Gdx.graphics.f());

        if (game.touchEnabled){
            stage.h().a(particles);
            particles.a(delta);
        }

        stage.a();

        // Steam callbacks are pumped once per frame, and only while the Steam client is running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        // Check dials position
        if (!Gdx.input.b(Input.Keys.BACK))
        {
            // The solution is dial2=4, dial4=12, dial6=6, dial8=8, dial10=2 and dial12=10, all in
            // the same frame; the fixed dials are not checked. Clearing Fw just below means this
            // branch runs once, unless the flag is set true again.
            if (game.controller.getFlagFw() && dial2.getFrame() == 4 && dial4.getFrame() == 12 && dial6.getFrame() == 6 && dial8.getFrame() == 8 && dial10.getFrame() == 2 && dial12.getFrame() == 10)
            {
                exitButton.a();
                // With Fw false, the dial listeners stop stepping, and a HubScreen built
                // afterwards leaves out its button to this screen.
                game.controller.setFlagFw(false);
                game.controller.setFlagFv(true);
                if (game.controller.getToggleFS())
                {
                    doorLockSound.a();
                }

                // The old label gets a() before the field is replaced, so e() later reaches the
                // new label built from key vzcl.
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("vzcl"));
                locationLabel.style = "location";
                stage.b(locationLabel);

                // The task runs the same sequence as the exit listener: e() first, then game.a
                // with a new HubScreen.
                Timer.b(new Timer.Task() {
                                          @Override
                                          public void run() {
                                              CubeScreen.this.e();
                                              game.a(new HubScreen(game));
                                          }
                                      }, 4.0f
                              );
            }
        }
    }

    /**
     * These callbacks do nothing; per-frame work is in a(float) and cleanup in e().
     */
    @Override
    public void b() {

    }

    @Override
    public void b (int width, int height) {
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Called by the exit listener and the solve task before the screen changes. It calls c() on
     * the stage, both textures and both sounds, and a() on every actor field, without null checks.
     */
    @Override
    public void e() {
        stage.c();

        fontAtlas.a();
        fonBackground.c();
        ramTexture.c();

        backgroundActor.a();

        ramActor.a();

        locationLabel.a();

        dial1.a();
        dial2.a();
        dial3.a();
        dial4.a();
        dial5.a();
        dial6.a();
        dial7.a();
        dial8.a();
        dial9.a();
        dial10.a();
        dial11.a();
        dial12.a();
        dial13.a();
        dial14.a();

        rubilnikSound.c();
        doorLockSound.c();
        exitButton.a();
    }

    /**
     * Calls the Actor's own a() first, then passes the outer screen's ramTexture to batch.a at
     * 75.5f, 139.5f. It keeps no state of its own.
     */
    private class RamActor extends Actor
    {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            batch.a(ramTexture, 75.5f, 139.5f);
        }
    }
}
