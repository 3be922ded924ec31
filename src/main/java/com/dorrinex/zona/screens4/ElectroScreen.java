/*
 * Builds one location screen on a fixed 854x480 stage with a background, a fog animation, three
 * side-menu items, a full-screen animation layer, an overlay menu and two panes of tappable
 * markers. Taps on markers pick the next screen from flags on game.controller, or they swap which
 * pane sits at x 0 and replace the caption held in anomalyMarker. The listeners call this screen's
 * e() just before game.setActiveScreen. That means e() has to reach everything that the
 * constructor and setupButtons create, including the four marker fields declared after it.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ElectroScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Used in render() only while game.touchEnabled is set: it goes through stage.h() and is then
     * advanced by the frame delta.
     */
    Effects effects = new Effects();
    /**
     * Caption for the current pane. Each listener calls a() on the old instance and then stores a
     * fresh DialogText, so only the newest one is still held when e() runs.
     */
    private DialogText anomalyMarker;
    // Background
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    // first screen group
    private Group leftGroup;
    // rust screen group
    private Group rightGroup;
    private AnimatedActor fonEffect;
    private AnimatedActor tumanEffect;
    private GasItem topMenuItem;
    private RustItem midMenuItem;
    private CardItem lowMenuItem;
    private Sound telepSound;
    private Texture panelTexture;
    private InfoPanel infoPanel;
    private Music rustSound;
    private StartMenuButton overlayMenu;

    public ElectroScreen(MainGame game) {
        this.game = game;
        camera= new OrthographicCamera();
        // All coordinates in this class are in this 854x480 space, whatever the window size.
        viewport = new StretchViewport(854,480,camera);
        stage = new Stage(viewport);
        anomalyMarker = new DialogText(game, game.bundle.a("elec"));
        anomalyMarker.style = "location";

        camera= new OrthographicCamera();
        viewport = new StretchViewport(854,480,camera);
        stage.c();
        // Every later stage.b call, the input routing in a() and the calls in render() and e() use
        // this Stage instance.
        stage = new Stage(viewport);

        // Background load
        backgroundTexture = new Texture("levels/lvl5/electr.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);

        // load Effect FON
        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1 / 4f);

        //Tuman Effect
        tumanEffect = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 1/10f);
        // Passed the same 680,200 pair that bunkerDoor is built at.
        tumanEffect.a(680,200);

        // Left-down menu
        topMenuItem = new GasItem(game, 10,380);
        midMenuItem = new RustItem(game, 10,280);
        lowMenuItem = new CardItem(game, 10, 180);

        // Load sound
        telepSound = Gdx.audio.a(Gdx.files.b("sound/telep.mp3"));

        // Load TXT
        panelTexture = new Texture("plansh.png");
        infoPanel = new InfoPanel();

        // load sound
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));


        // Setup Actors
        stage.b(backgroundImage);
        stage.b(tumanEffect);
        stage.b(anomalyMarker);
        stage.b(topMenuItem);
        stage.b(midMenuItem);
        stage.b(lowMenuItem);

        // Must run after the menu items are handed to the stage and before fonEffect and
        // overlayMenu. It also fills the four marker fields that e() uses, so e() depends on the
        // constructor having finished.
        setupButtons();

        // FON EFFECT
        stage.b(fonEffect);
        overlayMenu = new StartMenuButton(game);
        stage.b(overlayMenu);
        overlayMenu.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ","ElectroUs");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);

        if (game.getPreferences().a("full")) return;
        try { game.getApp().showBanner(); } catch (Throwable ignored) {}
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor( 0, 0, 0, 0 );
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
        stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

        stage.a();
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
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

    @Override
    public void e() {
        stage.c();
        camera = null;
        viewport = null;

        fonEffect.a();

        anomalyMarker.a();

        backgroundImage.a();
        backgroundTexture.c();

        panelTexture.c();

        tumanEffect.a();

        bunkerDoor.a();
        teleportDoor.a();
        dyerDoor.a();
        rustDoor.a();

        topMenuItem.a();
        midMenuItem.a();
        lowMenuItem.a();

        telepSound.c();
        infoPanel.a();

        rustSound.c();

        overlayMenu.a();
    }

    private ScaledRegionActor bunkerDoor;
    private ScaledRegionActor teleportDoor;
    private ScaledRegionActor dyerDoor;
    private ScaledRegionActor rustDoor;

    /**
     * Builds four ScaledRegionActor markers, each with a tap listener that returns false.
     * bunkerDoor and dyerDoor always go to leftGroup. teleportDoor goes there only when
     * getFlagCs() is true at build time. rightGroup gets infoPanel and rustDoor.
     */
    public void setupButtons() {
        bunkerDoor = new ScaledRegionActor(game.arrowIcon, 680, 200, game);
        bunkerDoor.d(bunkerDoor.m()/2, bunkerDoor.n()/2);
        bunkerDoor.f(120);

        bunkerDoor.a(Actions.a(680, 190, 9.9f, Interpolation.Q));
        bunkerDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // If getFlagCn() is true, the player dies: a death event is reported when
                // game.ready is set, and PodvalScreen opens with a newly built dead texture and
                // the "anomDead" key. Otherwise telepSound plays when getToggleFS() is true, and
                // SeifRoomScreen opens. In both branches e() runs before the next screen is
                // constructed.
                if (!game.controller.getFlagCn()) {
                    if (game.controller.getToggleFS()) {
                        telepSound.a(0.5f);
                    }
                    ElectroScreen.this.e();
                    game.setActiveScreen(new SeifRoomScreen(game));
                } else {
                    ElectroScreen.this.e();
                    if (game.ready) { game.getApp().reportEvent("Смерть", "{\"Глава5\":\"АномалияТелепортEkectro\"}"); }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg" ), "anomDead"));
                }
                return false;
            }
        });

        teleportDoor = new ScaledRegionActor(game.loopIcon, 440, 170, game);
        teleportDoor.d(teleportDoor.m() / 2, teleportDoor.n() / 2);
        teleportDoor.f(200);
        teleportDoor.a(Actions.a(440, 160, 9.9f, Interpolation.Q));
        teleportDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // If getFlagCt() is true, this screen leaves for PreloadScreen. Otherwise the
                // player stays and the caption changes to the "nopred" text.
                if (game.controller.getFlagCt()) {
                    ElectroScreen.this.e();
                    game.setActiveScreen(new PreloadScreen(game));
                } else {
                    anomalyMarker.a();
                    anomalyMarker = new DialogText(game, game.bundle.a("nopred"));
                    anomalyMarker.style = "location";
                    stage.b(anomalyMarker);
                }
                return false;
            }
        });

        // Dyer Trigger
        dyerDoor = new ScaledRegionActor(game.loopIcon, 240, 50, game);
        dyerDoor.d(dyerDoor.m()/2, dyerDoor.n()/2);
        dyerDoor.f(130);
        dyerDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Shows the right pane: leftGroup gets 854, the width, and rightGroup gets 0. The
                // caption switches to "dyer".
                if (game.controller.getToggleFS()) {
                    rustSound.a();
                }
                anomalyMarker.a();
                anomalyMarker = new DialogText(game, game.bundle.a("dyer"));
                anomalyMarker.style = "location";
                stage.b(anomalyMarker);
                leftGroup.a(854,0);
                rightGroup.a(0,0);
                return false;
            }
        });

        // Rust Arrow
        rustDoor = new ScaledRegionActor(game.exitIcon, 620, 300, game);
        rustDoor.d(rustDoor.m()/2, rustDoor.n()/2);
        rustDoor.f(300);
        rustDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Reverses the dyer listener: rightGroup goes back to 854 and leftGroup to 0. The
                // caption returns to the "elec" text that the constructor starts with.
                if (game.controller.getToggleFS()) {
                    rustSound.a();
                }
                rightGroup.a(854,0);
                leftGroup.a(0,0);
                anomalyMarker.a();
                anomalyMarker = new DialogText(game, game.bundle.a("elec"));
                anomalyMarker.style = "location";
                stage.b(anomalyMarker);
                return false;
            }
        });

        // LEFT GROUP
        leftGroup = new Group();
        leftGroup.c(bunkerDoor);
        leftGroup.c(dyerDoor);
        if (game.controller.getFlagCs()) {
            leftGroup.c(teleportDoor);
        }

        stage.b(leftGroup);

        // RIGHT GROUP
        rightGroup = new Group();
        rightGroup.a(854, 0);
        rightGroup.c(infoPanel);
        rightGroup.c(rustDoor);

        stage.b(rightGroup);

    }

    /**
     * Draws panelTexture offset 300 units from k(),l() and two text blocks 300 units wide inside
     * it, at +370 and +320 vertically. Because it is added to rightGroup, it shifts with that
     * group.
     */
    private class InfoPanel extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(panelTexture, k() + 300, l());
            game.activeFont4.a(batch, game.bundle.a("saxar"), k() + 310, l() + 370, 300, 16, true);
            game.activeFont6.a(batch, game.bundle.a("bezop"), k() + 310, l() + 320, 300, 1, true);
        }
    }

}
