/*
 * Builds and runs one game location screen on an 854 by 480 StretchViewport stage: a background
 * image, three side item buttons, a drifting grass effect, and three groups of icon buttons whose
 * handlers trade which group is passed 0, 0 through its a call. Icon handlers read flags on
 * game.controller; when getToggleAb is false, the hand, photo and formula icons call e() and open
 * a PodvalScreen with the gasSmert key, otherwise they update flags and replace the hotspot
 * DialogText. Each frame, a(float) advances the grass effect's four-leg loop and swaps the hotspot
 * once when getCountAS reaches 40. The constructor must call buildButtons, because e() calls a()
 * on the buttons it creates.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.item.FormPanel;
import com.dorrinex.zona.item.GasItem;
import com.dorrinex.zona.item.InvItem;
import com.dorrinex.zona.item.KrushItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class WarehouseScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Reassigned by the handlers and by a(float), each calling a() on the old DialogText first, so
     * this field holds only the latest one and e() reaches only that one.
     */
    private DialogText hotspot;
    private AnimatedActor fonAtlas;
    private Texture skladTexture;
    private Texture podskTexture, krushTexture;
    private Sound rustSound;
    private AnimatedActor grassEffect;
    private TouchLogImage backgroundActor;
    private PodskActor podskActor;
    private KrushActor krushActor;
    private Music bubbleMusic;
    private Group leftGroup, rightGroup, bottomGroup;
    private ScaledRegionActor backButton, krushButton, photoButton, exitButton, formulaButton, lowerButton;

    /**
     * Passed to stage.h().a and updated with delta each frame, but only while game.touchEnabled is
     * true.
     */
    Effects effects = new Effects();
    private StartMenuButton overlay;
    private GasItem sideButtonMiddle;
    private InvItem sideButtonTop;
    private KrushItem sideButtonBottom;
    private FormPanel ghostActor;

    public WarehouseScreen(final MainGame game) {
        this.game = game;   // Сохранение переданной экземпляра игры
        camera = new OrthographicCamera();   // Инициализация камеры
        // Every coordinate in this class is in these 854 by 480 world units, including the 854 and
        // 900 passed to the button groups.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        hotspot = new DialogText(this.game, this.game.bundle.a("skladMIC"));
        hotspot.style = "location";

        // A second camera, viewport and stage replace the first; stage.c() is called on the first
        // stage before the swap, and the hotspot built above is kept and later passed to this new
        // stage.
        camera = new OrthographicCamera();    // Инициализация камеры
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        fonAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

// Загрузка текстуры для фона
        skladTexture = new Texture("levels/lvl4/sklad.jpg");
        backgroundActor = new TouchLogImage(skladTexture);
        podskTexture = new Texture("levels/lvl4/foto/podsk.png");
        krushTexture = new Texture("him/krush.png");

        rustSound = Gdx.audio.a(Gdx.files.b("sound/rust.mp3"));

        grassEffect = new AnimatedActor(new TextureAtlas("effects/anomal/gras/gras.pack"), 0.1f);
        // 600, 300 matches the first value a(float) checks, so the grass loop starts from its
        // first leg.
        grassEffect.a(600, 300);

        podskActor = new PodskActor();
        krushActor = new KrushActor();

        bubbleMusic = Gdx.audio.b(Gdx.files.b("sound/bub.mp3"));
        bubbleMusic.a(true);

        // The three side items share x 10 and sit 100 units apart in y: 380, 280 and 180.
        sideButtonTop = new InvItem(game, 10, 380);
        sideButtonMiddle = new GasItem(game, 10, 280);
        sideButtonBottom = new KrushItem(game, 10, 180);

        ghostActor = new FormPanel(game, 1);

        // The stage.b calls run in this order; hotspot, fonAtlas and overlay come after
        // buildButtons has passed its three groups.
        stage.b(backgroundActor);
        stage.b(sideButtonTop);
        stage.b(sideButtonMiddle);
        stage.b(sideButtonBottom);
        stage.b(krushActor);
        stage.b(grassEffect);

        buildButtons();
        stage.b(hotspot);
        stage.b(fonAtlas);

        overlay = new StartMenuButton(this.game);
        stage.b(overlay);
        overlay.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "SkladMIC");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // Any Throwable from hideBanner is swallowed, so a() still returns normally after the
        // input calls above.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {
        }
    }

    @Override
    public void a(float delta) {
        // Очистка экрана
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

        stage.a(Gdx.graphics.f());

        // While touchEnabled is false, effects is neither passed to stage.h().a nor updated.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.update(delta);
        }

        stage.a();
        // Steam callbacks run only while SteamAPI reports Steam running, so the frame also
        // completes without it.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        Gdx.input.b(Input.Keys.BACK);

        //EFFECT JOBS
        if (grassEffect.k() == 600) {
            // Each check compares k() with the first argument of the previous leg's Actions.a
            // target, chaining 600 to 650 to 550 to 500 and back to 600, each leg over 5 seconds;
            // the comparisons use exact float equality.
            grassEffect.a(Actions.a(650, 270, 5f, Interpolation.a));
        }
        if (grassEffect.k() == 650) {
            grassEffect.a(Actions.a(550, 230, 5f, Interpolation.a));
        }
        if (grassEffect.k() == 550) {
            grassEffect.a(Actions.a(500, 250, 5f, Interpolation.a));
        }
        if (grassEffect.k() == 500) {
            grassEffect.a(Actions.a(600, 300, 5f, Interpolation.a));
        }

        //=====================hotspots==========================
        if (game.controller.getCountAS() == 40) {

            // The count goes to 41 before anything else, so the block runs once: a count of 40
            // swaps in the gas text, and later frames see 41 and skip it.
            game.controller.setCountAS(41);

            hotspot.a();
            hotspot = new DialogText(game, game.bundle.a("gas"));
            hotspot.style = "location";
            stage.b(hotspot);

        }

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

    @Override
    public void e() {
// Освобождение ресурсов
        stage.c();
        // Runs from the exit handler and from the failure branch of the hand, photo and formula
        // handlers, each time before setActiveScreen creates the next screen.
        skladTexture.c();
        camera = null;
        viewport = null;
        fonAtlas.a();
        backgroundActor.a();
        hotspot.a();
        bubbleMusic.b();
        podskTexture.c();
        krushTexture.c();
        grassEffect.a();

        exitButton.a();
        photoButton.a();
        backButton.a();
        if (krushButton != null) {
            krushButton.a();
        }
        formulaButton.a();
        lowerButton.a();


        podskActor.a();


        sideButtonMiddle.a();
        sideButtonTop.a();
        sideButtonBottom.a();

        krushActor.a();
        ghostActor.a();

        bubbleMusic.c();
        rustSound.c();
        overlay.a();
    }

    public void buildButtons() {

        // =======================CORNER ARROW===================================

        exitButton = new ScaledRegionActor(game.arrowIcon, 480, 20, game);
        exitButton.d(exitButton.m() / 2f, exitButton.n() / 2f); // Устанавливаем точку вращения
        exitButton.f(0);
        // Gives an Actions.a target 10 units below the starting y of 20 over 9.9 seconds; the
        // hand, photo and formula icons get the same 10-unit drop, while back and lower get none.
        exitButton.a(Actions.a(480, 10, 9.9f, Interpolation.Q));

        exitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                WarehouseScreen.this.e();
                game.setActiveScreen(new KoridorScreen(game));
                return false;
            }
        });
// =======================HAND ICON===================================

        krushButton = new ScaledRegionActor(game.handIcon, 210, 100, game);

        krushButton.d(krushButton.m() / 2f, krushButton.n() / 2f); // Устанавливаем точку вращения
        krushButton.f(90);
        krushButton.a(Actions.a(210, 90, 9.9f, Interpolation.Q));

        krushButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // With getToggleAb true, rustSound plays only if getToggleFS is also true, then
                // krushButton.a() is called, Ag goes false and Ad true, and krushAl text replaces
                // the hotspot. With it false, the tap ends in PodvalScreen instead.
                if (game.controller.getToggleAb()) {
                    if (game.controller.getToggleFS()) {
                        rustSound.a();
                    }
                    krushButton.a();
                    // KrushActor checks getToggleAg on every draw, so clearing it here stops
                    // krushTexture from being drawn from the next frame on.
                    game.controller.setToggleAg(false);
                    game.controller.setToggleAd(true);
                    hotspot.a();

                    hotspot = new DialogText(game, game.bundle.a("krushAl"));
                    hotspot.style = "location";
                    stage.b(hotspot);
                } else {
                    WarehouseScreen.this.e();
                    if (game.ready) {
                        // The death event is reported only when game.ready is true; the screen
                        // switch below happens either way.
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"СмертьОтГаза\"}");
                    }
// Создание PodvalScreen с текстовым сообщением
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "gasSmert"));
                }
                return false;
            }
        });
// =======================PHOTO ICON===================================
        photoButton = new ScaledRegionActor(game.loopIcon, 280, 230, game);

        photoButton.d(photoButton.m() / 2f, photoButton.n() / 2f); // Устанавливаем точку вращения
        photoButton.f(30);
        photoButton.a(Actions.a(280, 220, 9.9f, Interpolation.Q));

        photoButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleAb()) {
                    // Passes 854, the viewport width, to leftGroup.a and 0, 0 to rightGroup.a;
                    // backButton makes the reverse calls, so the two groups trade places.
                    leftGroup.a(854, 0);
                    rightGroup.a(0, 0);
                    hotspot.a();
                    hotspot = new DialogText(game, game.bundle.a("fotChas"));
                    hotspot.style = "location";
                    stage.b(hotspot);
                } else {
                    WarehouseScreen.this.e();
                    if (game.ready) {
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"СмертьОтГаза\"}");
                    }
// Создание PodvalScreen с текстовым сообщением
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "gasSmert"));
                }

                return false;
            }
        });


// =======================OUT ARROW===================================
        backButton = new ScaledRegionActor(game.exitIcon, 730, 400, game);
        backButton.d(backButton.m() / 2f, backButton.n() / 2f); // Устанавливаем точку вращения
        backButton.f(300);
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Reverses the photo handler's calls and restores the skladMIC text shown when the
                // screen opens.
                rightGroup.a(854, 0);
                leftGroup.a(0, 0);
                hotspot.a();

                hotspot = new DialogText(game, game.bundle.a("skladMIC"));
                hotspot.style = "location";
                stage.b(hotspot);

                return false;
            }
        });

// =======================FORMULA ICON===================================

        formulaButton = new ScaledRegionActor(game.loopIcon, 430, 230, game);
        formulaButton.d(formulaButton.m() / 2f, formulaButton.n() / 2f); // Устанавливаем точку вращения
        formulaButton.f(340);
        formulaButton.a(Actions.a(430, 220, 9.9f, Interpolation.Q));

        formulaButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleAb()) {
                    hotspot.a();
                    hotspot = new DialogText(game, game.bundle.a("formul"));
                    hotspot.style = "location";
                    stage.b(hotspot);

                    // Trades leftGroup for bottomGroup; lowerButton reverses this using 900 for
                    // bottomGroup, the same value it starts with, rather than 854.
                    leftGroup.a(854, 0);
                    bottomGroup.a(0, 0);
                } else {
                    WarehouseScreen.this.e();
                    if (game.ready) {
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"СмертьОтГаза\"}");
                    }
// Создание PodvalScreen с текстовым сообщением
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "gasSmert"));
                }

                return false;
            }
        });
// =======================LOWER ICON===================================

        lowerButton = new ScaledRegionActor(game.exitIcon, 550, 320, game);
        lowerButton.d(lowerButton.m() / 2f, backButton.n() / 2f); // Устанавливаем точку вращения
        lowerButton.f(300);
        lowerButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the hand, photo and formula icons, this handler and backButton's never
                // check getToggleAb, so they cannot lead to PodvalScreen.
                leftGroup.a(0, 0);
                bottomGroup.a(900, 0);
                hotspot.a();
                hotspot = new DialogText(game, game.bundle.a("skladMIC"));
                hotspot.style = "location";
                stage.b(hotspot);

                return false;
            }
        });
//--------------------------------------------------------
        leftGroup = new Group();
        leftGroup.c(exitButton);
        leftGroup.c(photoButton);
        leftGroup.c(formulaButton);
        // krushButton joins leftGroup only when getToggleAg is true at build time; otherwise it
        // still gets its listener and e() still calls a() on it.
        if (game.controller.getToggleAg()) {
            leftGroup.c(krushButton);
        }
        stage.b(leftGroup);
        //--------------------------------------------------------
        rightGroup = new Group();
        // rightGroup starts with 854, 0 and bottomGroup with 900, 0, while leftGroup is left at
        // its defaults, the 0, 0 that backButton and lowerButton pass back to it.
        rightGroup.a(854, 0);
        rightGroup.c(podskActor);
        rightGroup.c(backButton);
        stage.b(rightGroup);
        //--------------------------------------------------------
        bottomGroup = new Group();
        bottomGroup.a(900, 0);
        bottomGroup.c(ghostActor);
        bottomGroup.c(lowerButton);
        stage.b(bottomGroup);
    }

    /**
     * Draws podskTexture offset by 102 and 25 from k() and l(); an instance is placed in
     * rightGroup beside backButton.
     */
    private class PodskActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(podskTexture, k() + 102, l() + 25);
        }
    }

    /**
     * Draws krushTexture offset by 255 and 100 from k() and l(), and only while getToggleAg is
     * true, so the hand handler's flag change hides it.
     */
    private class KrushActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            if (game.controller.getToggleAg()) {
                batch.a(krushTexture, k() + 255, l() + 100);

            }
        }
    }
}
