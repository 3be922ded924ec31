/*
 * Runs a station hub whose stage holds a background, a DialogText line, a DraggableKart hud, two
 * button groups built by buildButtons, the fontLoader and a StartMenuButton. Each button listener
 * either calls e() and activates another screen, or swaps the DialogText for one with a new text
 * key. The dyer and ots buttons also exchange which of topRow and bottomRow is in view. bottomRow
 * holds StatsOverlay, which shows counters read from game.controller. The controller flags FlagFl
 * and FlagFn decide whether cityButton is shown, where obesButton leads, and where backButton
 * leads.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.dragitems.DraggableKart;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 *
 * StationScreen show intermediate ot station state and stats
 */
public class StationScreen implements Screen {

    /**
     * Each button is created in buildButtons and gets a() from e(), so e() depends on buildButtons
     * having run.
     */
    private ScaledRegionActor backButton;
    private ScaledRegionActor cityButton;
    private ScaledRegionActor otsButton;
    private ScaledRegionActor obesButton;
    private ScaledRegionActor dyerButton;
    private ScaledRegionActor leftButton;
    /**
     * Handed to the stage and fed the frame delta each frame, but only while game.touchEnabled is
     * true.
     */
    Effects effects = new Effects();

    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private TouchLogImage background;
    private Texture backgroundTexture;
    private Texture planshTexture;
    private Music music;

    /**
     * Replaced rather than changed: listeners call a() on the current instance, build a new
     * DialogText with another key, set style "location" and hand it to the stage.
     */
    private DialogText character;
    private DraggableKart hud;

    /**
     * topRow holds the navigation buttons; bottomRow holds StatsOverlay and otsButton. The dyer
     * and ots listeners give the two groups opposite offsets, so only one row sits inside the
     * 854-wide view at a time.
     */
    private Group topRow;
    private Group bottomRow;

    private StartMenuButton dialog;
    private AnimatedActor fontLoader;
    private StatsOverlay statsOverlay;


    public StationScreen(final MainGame game) {
        this.game = game;

        // Set my own camera, viewport, and stage
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854f, 480f, camera);
        this.stage = new Stage(viewport);

        // The opening text key is "custat", with the same "location" style the listeners give each
        // replacement.
        this.character = new DialogText(game, game.bundle.a("custat"));
        this.character.style = "location";

        //camera and stage uses for position actors

        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854f, 480f, camera);
        this.stage.c();
        this.stage = new Stage(viewport);

        // FinSahScreen loads the same image path for its background.
        backgroundTexture = new Texture("levels/lvl6/sahar/s1-r.jpg");
        background = new TouchLogImage(backgroundTexture);

        fontLoader = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        // Loaded once here. The dyer and ots listeners call music.a() only when getToggleFS() is
        // true, while e() calls music.c() in every case.
        music = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));
        planshTexture = new Texture("plansh.png");

        // Must exist before buildButtons runs, because buildButtons puts statsOverlay into
        // bottomRow; moving this line below that call would hand the group a null.
        statsOverlay = new StatsOverlay();

        // The hud starts at x 10, y 380, in the upper left of the 480-high world.
        hud = new DraggableKart(game,10,380);
        stage.b(background);
        stage.b(character);
        stage.b(hud);

        // buildButtons also hands topRow and bottomRow to the stage, between the hud and the
        // fontLoader.
        buildButtons();

        stage.b(fontLoader);
        //this adds menu button
        dialog = new StartMenuButton(game);
        stage.b(dialog);
        dialog.z();
    }

    @Override
    public void a() {

        Gdx.app.log("Set screen - ", "CuStation");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // The banner is attempted only when the "full" preference check returns false, and any
        // Throwable from the call is swallowed.
        if(!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable t) {
        }
        }
    }

    @Override
    public void a(float delta) {

        //screen
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        //only when touchEnabled update Effects
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

       stage.a();

        // Steam callbacks are pumped once per frame, only while a Steam client runs.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void b() {

    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void c() {}

    @Override
    public void d() {}

    @Override
    public void e() {
        stage.c();
        // camera and viewport are read only in the constructor, so clearing them here affects
        // nothing later in this class.
        camera = null;
        viewport = null;
        fontLoader.a();
        background.a();
        character.a();
        backgroundTexture.c();
        planshTexture.c();
        dialog.a();
        topRow.a();
        bottomRow.a();
        // Runs whether or not the music was ever started by the dyer or ots listeners.
        music.c();
        statsOverlay.a();
        leftButton.a();
        backButton.a();
        cityButton.a();
        dyerButton.a();
        otsButton.a();
        obesButton.a();
        hud.a();
    }


    public void buildButtons() {

        // Each of the first five buttons gets a start position and an Actions target 10 units
        // lower, with duration 9.9f and Interpolation.Q. cityButton's target is also 10 units
        // further left; otsButton gets no action.
        leftButton = new ScaledRegionActor(game.arrowIcon, 740, 210, game);
        leftButton.d(leftButton.m()/2, leftButton.n()/2);
        leftButton.f(180);
        leftButton.a(Actions.a(740, 200, 9.9f  ,Interpolation.Q));
        leftButton.a(new InputListener() {
            // Calls e() and then activates Sahar2MapScreen; like every listener here it returns
            // false.
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                StationScreen.this.e();
                game.setActiveScreen(new Sahar2MapScreen(game));
                return false;
            }
        });

        backButton = new ScaledRegionActor(game.arrowIcon, 760, 40, game);
        backButton.d(backButton.m()/2, backButton.n()/2);
        backButton.f(0);
        backButton.a(Actions.a(760, 30, 9.9f  ,Interpolation.Q));
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // FlagFn chooses the route. When false, the screen goes to Sahar3MapScreen. When
                // true, it reports a death event (if game.ready is true) and opens PodvalScreen
                // with a newly loaded dead.jpg and the key "deadgg". e() runs first in both
                // branches.
                if(!game.controller.getFlagFn()) {
                    StationScreen.this.e();
                    game.setActiveScreen(new Sahar3MapScreen(game));
                }
                else {
                    StationScreen.this.e();
                    if(game.ready) {
                        game.getApp().reportEvent("Смерть", "{\"Глава6\":\"СахарГазСисОхл\"}");
                    }
                    game.setActiveScreen(new PodvalScreen(game,  new Texture("Dead/dead.jpg"), "deadgg"));
                }
                return false;
            }
        });

        // Built and given an action every time, but joined to topRow only when getFlagFl() is
        // false at build time.
        cityButton = new ScaledRegionActor(game.loopIcon, 530, 320, game);
        cityButton.d(cityButton.m()/2, cityButton.n()/2);
        cityButton.f(50);
        cityButton.a(Actions.a(520, 310, 9.9f  ,Interpolation.Q));
        cityButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                    StationScreen.this.e();
                    game.setActiveScreen(new ElectroRotateScreen(game));
                return false;
            }
        });

        obesButton = new ScaledRegionActor(game.loopIcon, 520, 220, game);
        obesButton.d(obesButton.m()/2, obesButton.n()/2);
        obesButton.f(60);
        obesButton.a(Actions.a(520, 210, 9.9f  ,Interpolation.Q));
        obesButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // With FlagFl set, the button leaves for KartActor. Otherwise it only swaps in the
                // "obes" text, and the screen stays.
                if(game.controller.getFlagFl()) {
                    StationScreen.this.e();
                    game.setActiveScreen(new KartActor(game));
                }
                else {
                    character.a();
                    character = new DialogText(game, game.bundle.a("obes"));
                    character.style = "location";
                    stage.b(character);
                }
                return false;
            }
        });

        dyerButton = new ScaledRegionActor(game.loopIcon, 300, 80, game);
        dyerButton.d(dyerButton.m()/2, dyerButton.n()/2);
        dyerButton.f(20);
        dyerButton.a(Actions.a(300, 70, 9.9f  ,Interpolation.Q));
        dyerButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Plays the music when getToggleFS() is true, swaps in the "dyer" text and
                // exchanges the rows.
                if(game.controller.getToggleFS()) {
                    music.a();
                }
                character.a();
                character = new DialogText(game, game.bundle.a("dyer"));
                character.style = "location";
                stage.b(character);
                // move the main buttons off screen and show the stats panel
                topRow.a(854, 0);
                bottomRow.a(0, 0);
                return false;
            }
        });

        // Lives in bottomRow, so it becomes reachable only after the dyer listener brings that row
        // into view; it returns both groups to their starting offsets.
        otsButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        otsButton.d(otsButton.m()/2, otsButton.n()/2);
        otsButton.f(300);
        otsButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if(game.controller.getToggleFS()) {
                   music.a();
                }
                // bring the main buttons back and hide the stats panel
                topRow.a(0, 0);
                bottomRow.a(900, 0);
                character.a();
                character = new DialogText(game, game.bundle.a("ots1"));
                character.style = "location";
                stage.b(character);
                return false;
            }
        });

        bottomRow = new Group();
        // 900 is the same offset the ots listener sets, so the screen opens with the stats row out
        // of view.
        bottomRow.a(900, 0);
        bottomRow.c(statsOverlay);
        bottomRow.c(otsButton);
        stage.b(bottomRow);

        topRow = new Group();
        topRow.c(leftButton);
        topRow.c(backButton);
        topRow.c(obesButton);
        topRow.c(dyerButton);
        // FlagFl is read once here; a later change to it does not alter topRow until a new
        // StationScreen is built.
        if(!game.controller.getFlagFl()) {
            topRow.c(cityButton);
        }
        stage.b(topRow);

    }

    /**
     * Passes planshTexture with an x offset of 300 from k(), then two text lines at offset 310
     * with width 300, at offsets 300 and 250 from l(). All positions follow the offset bottomRow
     * is given.
     */
    private class StatsOverlay extends Actor {

        public StatsOverlay() {
            super();
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);


            batch.a(planshTexture,k() +300,l());

            // After the String label, each counter is appended as text in order: counts 1, 2, 0
            // and 3 produce " = 1203". The second line does the same with counters Fe to Fh.
            game.activeFont4.a(batch,
                    game.bundle.a("infc")+" = "+game.controller.getCountFa() +
                            game.controller.getCountFb() + game.controller.getCountFc() + game.controller.getCountFd(),
                    k() + 310, l()+300, 300, 1, true);

            game.activeFont4.a(batch, game.bundle.a("cuoxl") +" = "+ game.controller.getCountFe() +
            game.controller.getCountFf() + game.controller.getCountFg() + game.controller.getCountFh(),
                    k() +310, l()+250, 300,1, true);

        }
    }

}
