/*
 * Runs one location of a tap-driven scene: a background, a location label, health and ammo HUD
 * actors, an animated layer, a flicker effect, a radio image and a set of tappable icons created
 * in buildLevelObjects. Each icon listener reads flags from game.controller to choose what
 * happens: show a locked-door message, toggle the radio music, or release this screen through e()
 * and open another screen such as BunkerScreen2, ClosedSectionScreen, MonitorScreen or a
 * PodvalScreen death screen. locationLabel is shared: each message calls a() on the current label
 * and puts a new DialogText in its place on the stage. The stage is the input processor, and
 * render matches the intro screen's loop.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.assets.EffectActor;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class BunkerScreen implements Screen {

    /**
     * Created and added last in buildLevelObjects. e() calls a() on it without a null check, so
     * buildLevelObjects must have run before e() is called.
     */
    private StartMenuButton inventoryPanel;

    KartActor healthBar;
    BombActor ammoBar;

    /**
     * Applied to the stage batch in render only while game.touchEnabled is true.
     */
    Effects fader = new Effects();
    EffectActor lightFlicker;

    ScaledRegionActor arrowRight;
    ScaledRegionActor deadTrigger;
    ScaledRegionActor arrowLeft;
    ScaledRegionActor radioButton;
    ScaledRegionActor fireTrigger;
    ScaledRegionActor handIcon;

    //Сцена
    p backdrop;
    TouchLogImage bunkerBackground;

    // Для работы сцены
    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;

    MainGame game;
    /**
     * Holds the only reference to the current on-screen message. Every handler replaces it, so
     * only the latest label can be reached afterwards.
     */
    DialogText locationLabel;

    // Текстурки
    private Texture bunkerTexture;
    private Texture radioTexture;
    private Texture inventTexture;

    // Звуки
    private Sound doorLockSound;

    // Анимация из fonPack
    AnimatedActor fontLayer;

    /**
     * Creates the stage and the fixed actors, then the interactive icons. Because actors are drawn
     * in the order they are added, the background goes first.
     */
    public BunkerScreen(MainGame game) {
        this.game = game;

        fontLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        // The first label shows the location name from bundle key "locBunker". Later taps put
        // messages in its place.
        locationLabel = new DialogText(game, game.bundle.a("locBunker"));
        locationLabel.style = "location";


        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        bunkerTexture = new Texture("levels/lvl1/bunker.png");
        bunkerBackground = new TouchLogImage(bunkerTexture);


        backdrop = new p();

        radioTexture = new Texture("img/radio.png");
        inventTexture = new Texture("object/invent.png");

        // HUD actors sit at fixed stage coordinates, one above the other on the left edge (y 380
        // and 285).
        healthBar = new KartActor(game, 20, 380);
        ammoBar = new BombActor(game, 20, 285);

        RadioIcon radio = new RadioIcon();


        //Звуки
        doorLockSound = Gdx.audio.newSound(Gdx.files.b("sound/doorLock.mp3"));

        lightFlicker = new EffectActor(0.25f, 0.25f, 0.7f, 2);
        lightFlicker.a(510, 5);

        stage.addActor(bunkerBackground);
        stage.addActor(locationLabel);
        stage.addActor(fontLayer);
        stage.addActor(lightFlicker);
        stage.addActor(radio);
        stage.addActor(healthBar);
        stage.addActor(ammoBar);


        // Must run after the stage exists, because it adds actors to the stage and its listeners
        // use stage and locationLabel.
        buildLevelObjects();

    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Bunker");

        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);

        // Calls showBanner only when getPreferences().a("full") is false. Any Throwable it throws
        // is ignored.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable e) {
            }
        }


    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(fader);
            fader.update(delta);
        }
        stage.a();

        Gdx.input.b(Input.Keys.BACK);
        //SteamAPI run callbacks
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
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

    @Override
    public void e() {
        bunkerTexture.c();
        radioTexture.c();
        inventTexture.c();

        camera = null;
        viewport =  null;
        fontLayer.a();
        inventoryPanel.a();
        healthBar.a();
        ammoBar.a();
        bunkerBackground.a();
        arrowRight.a();
        arrowLeft.a();
        deadTrigger.a();
        fireTrigger.a();

        radioButton.a();
        if (handIcon != null) {
            handIcon.a();
        }
        locationLabel.a();
        lightFlicker.a();
        stage.c();

        doorLockSound.c();
    }

    public void buildLevelObjects() {

        // Each icon follows the same setup: construct it at its coordinates, call d() with half of
        // m() and n(), call f(), then add a single moveTo. For example, arrowRight drifts once
        // from y 150 to y 130 over 9.9 seconds.
        arrowRight = new ScaledRegionActor(game.arrowIcon, 690, 150, game);
        arrowRight.d(arrowRight.m()/2, arrowRight.n()/2);
        arrowRight.f(180);

        arrowRight.addAction(Actions.moveTo(690, 130, 9.9f, Interpolation.Q));
        arrowRight.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button ) {

                // The right door depends on getToggleLowZ. When it is false, the lock sound plays
                // (if getToggleFS is true) and "doorIsLocked" is shown. When it is true, the
                // screen is released and BunkerScreen2 opens. The locked branch does not change
                // the flag, so only one branch runs per tap.
                if (!game.controller.getToggleLowZ()) {

                    if (game.controller.getToggleFS()) {
                        doorLockSound.a(1f);
                    }

                    locationLabel.a();

                    // Надпись закрыты двери
                    locationLabel = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationLabel.style = "location";
                    stage.addActor(locationLabel);
                }

                if (game.controller.getToggleLowZ()) {

                    // The qualified call reaches the enclosing screen's e() from inside the
                    // anonymous listener.
                    BunkerScreen.this.e();
                    game.setActiveScreen(new BunkerScreen2(game));
                }
                return false;
            }
        });

        // Кнопка перехода
        arrowLeft = new ScaledRegionActor(game.arrowIcon, 100, 150, game);
        arrowLeft.d(arrowLeft.m()/2, arrowLeft.n()/2);
        arrowLeft.f(180);

        arrowLeft.addAction(Actions.moveTo(100, 130, 9.9f, Interpolation.Q));
        arrowLeft.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The left door is locked while getToggleLowY is false. Once it is true, the two
                // inner conditions are exact complements, so exactly one runs. If LowU and F are
                // both false, ClosedSectionScreen opens; if either is true, the player dies. For
                // example, LowY true, LowU false and F true leads to the "DeadRad" screen.
                if (!game.controller.getToggleLowY()) {

                    if (game.controller.getToggleFS()) {
                        doorLockSound.a(1f);
                    }

                    locationLabel.a();

                    // Надпись закрыты двери
                    locationLabel = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationLabel.style = "location";
                    stage.addActor(locationLabel);
                }

                if (game.controller.getToggleLowY()) {

                    if (!game.controller.getToggleLowU() && !game.controller.getToggleF()) {
                        BunkerScreen.this.e();
                        game.setActiveScreen(new ClosedSectionScreen(game));
                    }

                    if (game.controller.getToggleLowU() || game.controller.getToggleF()) {
                        BunkerScreen.this.e();
                        // The death event is reported only when game.ready is true. The screen
                        // switch happens either way.
                        if (game.ready) {
                            game.getApp().reportEvent("Смерть", "{\"Глава1\":\"Кислота\"}");
                        }
                        game.setActiveScreen(new PodvalScreen(
                                game,
                                new Texture("Dead/dead.jpg"),
                                "DeadRad"
                        ));
                    }
                }
                return false;
            }
        });

        // Кнопка перехода
        deadTrigger = new ScaledRegionActor(game.loopIcon, 300, 300, game);
        deadTrigger.d(deadTrigger.m()/2, deadTrigger.n()/2);
        deadTrigger.f(10);
        deadTrigger.addAction(Actions.moveTo(300, 290, 19.9f, Interpolation.Q));
        deadTrigger.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");

                // This icon checks no flags: every tap shows "manIsDead", releases the screen and
                // opens MonitorScreen.
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("manIsDead"));
                locationLabel.style = "location";
                stage.addActor(locationLabel);

                BunkerScreen.this.e();

                game.setActiveScreen(new MonitorScreen(game));

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");
                return false;
            }
        });

        // Кнопка перехода
        fireTrigger = new ScaledRegionActor(game.arrowIcon, 500, 30, game);
        // Every tap on this icon opens the fire death screen with the "DeadFire" key. The event is
        // reported only when game.ready is true.
        fireTrigger.d(fireTrigger.m()/2, fireTrigger.n()/2);
        fireTrigger.f(10);
        fireTrigger.addAction(Actions.moveTo(500, 10, 9.9f, Interpolation.Q));
        fireTrigger.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");

                BunkerScreen.this.e();

                if (game.ready) {
                    game.getApp().reportEvent("Смерть", "{\"Глава1\":\"Огонь\"}");
                }

                game.setActiveScreen(new PodvalScreen(
                        game,
                        new Texture("Dead/dead.jpg"),
                        "DeadFire"
                ));

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");
                return false;
            }
        });

        // Кнопка радио
        radioButton = new ScaledRegionActor(game.useIcon, 530, 300, game);
        radioButton.d(radioButton.m()/2, radioButton.n()/2);
        radioButton.f(10);
        // The moveTo targets the same coordinates that were passed to the constructor (530, 300).
        radioButton.addAction(Actions.moveTo(530, 300, 19.9f, Interpolation.Q));
        radioButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");

                // Toggles the radio using getToggleLowV. When it is off, the handler shows
                // "RadioOn", calls ambientMusic.a(1f) and sets the flag. Otherwise it shows
                // "RadioOf", calls ambientMusic.a(0f) and clears the flag. The flag is kept on
                // game.controller, so it outlives this screen.
                if (!game.controller.getToggleLowV()) {

                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("RadioOn"));
                    locationLabel.style = "location";
                    stage.addActor(locationLabel);
                    game.ambientMusic.a(1f);
                    game.controller.setToggleLowV(true);
                } else {

                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("RadioOf"));
                    locationLabel.style = "location";
                    stage.addActor(locationLabel);
                    game.ambientMusic.a(0f);
                    game.controller.setToggleLowV(false);
                }

                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");
                return false;
            }
        });

        // Иконка руки, убирается после нажатия
        handIcon = new ScaledRegionActor(game.handIcon, 150, 50, game);
        handIcon.d(handIcon.m()/2, handIcon.n()/2);
        handIcon.f(280);

        handIcon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                game.controller.setToggleD(true);
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("Vzcart"));
                locationLabel.style = "location";
                stage.addActor(locationLabel);

                handIcon.a();

                return false;
            }
        });


        stage.addActor(arrowRight);
        stage.addActor(fireTrigger);
        stage.addActor(deadTrigger);
        stage.addActor(arrowLeft);
        stage.addActor(radioButton);
        // Checks the same flag the hand icon's listener sets, so the icon can be collected only
        // once per game state.
        if (!game.controller.getToggleD()) {
            stage.addActor(handIcon);
        }


        inventoryPanel = new StartMenuButton(game);
        stage.addActor(inventoryPanel);
        inventoryPanel.z();

    }


    /**
     * Draws radioTexture at fixed stage coordinates (500, 270), whatever this actor's own position
     * is. It reads the screen's texture field, so it must not draw after e() has run.
     */
    public class RadioIcon extends Actor {


        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            batch.draw(radioTexture, 500, 270);
            game.controller.getToggleD().booleanValue();

        }
    }
}
