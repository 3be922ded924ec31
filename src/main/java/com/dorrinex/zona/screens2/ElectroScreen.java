/*
 * Runs a switchboard puzzle. Five StateButton toggles each mirror one controller flag (Cv, Cx, Cy,
 * Cz and CA), and a door button checks those flags together. The right combination freezes the
 * toggles through ready, sets flag Cw, shows a new caption and returns to BunkerScreen2 after five
 * seconds. Any other combination sends the player to a death screen at once, and a back button
 * also returns to BunkerScreen2. Flags live in game.controller and each toggle starts from its
 * flag, so switch positions carry over when this screen is built again.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ElectroScreen implements Screen {

    Effects timeline = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private AnimatedActor fonBackground;
    private Texture electroTexture;
    private TouchLogImage background;
    private DialogText location;
    private ScaledRegionActor tunnelButton;
    private ScaledRegionActor doorButton;
    private Sound rubilnikSound;
    private Sound doropenSound;
    /**
     * Boxed gate for the five toggle handlers. It is true from the constructor and set false only
     * by a correct door press, so the switches stay frozen during the timed exit.
     */
    private Boolean ready;

    private StateButton powerToggle;
    private StateButton lampToggle;
    private StateButton valveToggle;
    private StateButton pumpToggle;
    private StateButton fanToggle;

    public ElectroScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        location = new DialogText(game, game.bundle.a("Electro"));
        location.style = "location";
        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        electroTexture = new Texture("levels/lvl1/sh.jpg");
        background = new TouchLogImage(electroTexture);
        fonBackground = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1f / 4f);
        // Both sounds are loaded once here and played only while the controller's FS toggle is
        // set.
        rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
        doropenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        ready = true;

        powerToggle = new StateButton(new Texture("img/g.png"), new Texture("img/r.png"), game);
        powerToggle.a(25, 262);
        // Each toggle's on starts from its controller flag, and its handler flips both together,
        // so the button state and the flag stay equal.
        powerToggle.on = game.controller.getFlagCv();
        powerToggle.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ready) {
                    if (game.controller.getToggleFS())
                        rubilnikSound.a();
                    // The controller flag is flipped first, then the local on. While ready is
                    // false the touch changes nothing but still returns false.
                    game.controller.setFlagCv(!game.controller.getFlagCv());
                    powerToggle.on = !powerToggle.on;
                }

                return false;
            }
        });

        lampToggle = new StateButton(new Texture("img/g.png"), new Texture("img/r.png"), game);
        lampToggle.a(355, 270);
        lampToggle.on = game.controller.getFlagCx();
        lampToggle.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ready) {
                    if (game.controller.getToggleFS())
                        rubilnikSound.a();
                    game.controller.setFlagCx(!game.controller.getFlagCx());
                    lampToggle.on = !lampToggle.on;
                }

                return false;
            }
        });

        valveToggle = new StateButton(new Texture("img/g.png"), new Texture("img/r.png"), game);
        valveToggle.a(675, 271);
        valveToggle.on = game.controller.getFlagCy();
        valveToggle.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ready) {
                    if (game.controller.getToggleFS())
                        rubilnikSound.a();
                    game.controller.setFlagCy(!game.controller.getFlagCy());
                    valveToggle.on = !valveToggle.on;
                }

                return false;
            }
        });

        pumpToggle = new StateButton(new Texture("img/g.png"), new Texture("img/r.png"), game);
        pumpToggle.a(30, 50);
        pumpToggle.on = game.controller.getFlagCz();
        pumpToggle.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ready) {
                    if (game.controller.getToggleFS())
                        rubilnikSound.a();
                    game.controller.setFlagCz(!game.controller.getFlagCz());
                    pumpToggle.on = !pumpToggle.on;
                }

                return false;
            }
        });

        fanToggle = new StateButton(new Texture("img/g.png"), new Texture("img/r.png"), game);
        fanToggle.a(355, 50);
        // Gives the same initial sync as the other toggles, written as an if/else on CA.
        if (game.controller.getFlagCA())
            fanToggle.on = true;
        else
            fanToggle.on = false;

        fanToggle.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (ready) {
                    if (game.controller.getToggleFS())
                        rubilnikSound.a();
                    game.controller.setFlagCA(!game.controller.getFlagCA());
                    fanToggle.on = !fanToggle.on;
                }


                return false;
            }
        });

        // Back arrow in the top right of the 854 by 480 world. It leaves without changing any
        // flag.
        tunnelButton = new ScaledRegionActor(game.backIcon, 800, 400, game);
        tunnelButton.d(tunnelButton.m() / 2, tunnelButton.n() / 2);
        tunnelButton.f(180);
        tunnelButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setActiveScreen(new BunkerScreen2(game));
                return false;
            }
        });

        doorButton = new ScaledRegionActor(game.doorIcon, 710, 30, game);
        doorButton.d(doorButton.m() / 2, doorButton.n() / 2);
        doorButton.f(180);
        doorButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only this switch combination opens the door; any other one is fatal
                if (game.controller.getFlagCv() && game.controller.getFlagCx() &&
                        (!game.controller.getFlagCy() && (!game.controller.getFlagCz() && game.controller.getFlagCA()))) {
                    // The door needs Cv and Cx set, Cy and Cz clear, and CA set. For example,
                    // starting with all five off, pressing the first, second and fifth toggles
                    // once each opens it; pressing the third as well makes the press fatal.
                    ready = false;
                    if (game.controller.getToggleFS())
                        doropenSound.a();
                    // Both buttons get a here, before the caption is swapped and the delayed exit
                    // is scheduled.
                    tunnelButton.a();
                    doorButton.a();
                    // Cw is set in the shared controller; nothing in this screen reads it.
                    game.controller.setFlagCw(true);
                    location.a();
                    location = new DialogText(game, game.bundle.a("DorOpen"));
                    location.style = "location";
                    stage.b(location);
                    // libGDX Timer runs this task after a 5 second delay; it disposes this screen
                    // and builds a new BunkerScreen2.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            dispose();
                            game.setActiveScreen(new BunkerScreen2(game));
                        }
                    }, 5);
                } else {
                    // A wrong combination leaves immediately with the tokded key. Unlike the
                    // bunker fall, no event is reported here.
                    dispose();
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "tokded"));
                }
                return false;
            }
        });

        // Actors go to stage.b in this order: background, caption, the five toggles, the two
        // buttons, and the animated fonBackground last.
        stage.b(background);
        stage.b(location);
        stage.b(powerToggle);
        stage.b(lampToggle);
        stage.b(valveToggle);
        stage.b(pumpToggle);
        stage.b(fanToggle);
        stage.b(tunnelButton);
        stage.b(doorButton);
        stage.b(fonBackground);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Shit");

        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);
        // Unlike the two bunker screens, the banner hide is tried unconditionally, with any
        // Throwable ignored.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable e) {
        }
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(timeline);
            timeline.a(delta);
        }
        stage.a();

        Gdx.input.b(Input.Keys.BACK);
        // Here Steam callbacks are pumped after drawing, and only while Steam is running.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Calls stage.c first, then a or c on each actor, texture and sound field; camera and
        // viewport are dropped, so render must not run afterwards.
        stage.c();
        camera = null;
        viewport = null;
        fonBackground.a();
        background.a();
        location.a();
        electroTexture.c();
        powerToggle.a();
        lampToggle.a();
        valveToggle.a();
        pumpToggle.a();
        fanToggle.a();
        rubilnikSound.c();
        tunnelButton.a();
        doorButton.a();
        doropenSound.c();
    }
}
