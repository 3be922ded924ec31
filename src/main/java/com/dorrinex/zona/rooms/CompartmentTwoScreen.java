/*
 * Builds the second room view on an 854 by 480 stretched stage, with a backdrop, location label,
 * code counter, side panel, animated actor, menu button and door icons whose touch listeners drive
 * everything. Here eastGroup is the main view and westGroup is the plan close-up. doorSouth moves
 * them to 854 and 0, and doorNorth inside the close-up moves them back to 0 and 900. doorWest
 * returns to CompartmentOneScreen, doorEast leads on only when getFlagDw() is true, and doorExit
 * leads to TerminalAlt2Screen; each calls e() before handing a new screen to game.setActiveScreen.
 */
package com.dorrinex.zona.rooms;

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
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.dragitems.DraggablePredatorInv;

public class CompartmentTwoScreen implements Screen{

    /**
     * Advanced with the frame delta only while game.touchEnabled is true.
     */
    Effects effects = new Effects();
    //Game
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Points at the newest label. Every listener that changes the text calls a() on the old one
     * and stores the replacement here, so e() reaches it.
     */
    private DialogText locationLabel;

    //Drawables
    private Texture background;
    private TouchLogImage backdrop;
    private AnimatedActor hud;
    private Music rustSound;
    private ScaledRegionActor doorNorth;
    private ScaledRegionActor doorSouth;
    private ScaledRegionActor doorEast;
    private ScaledRegionActor doorWest;
    private ScaledRegionActor doorExit;
    /**
     * Main view: doorWest, doorEast, doorSouth and, only if getFlagDw() was false when built,
     * doorExit.
     */
    private Group eastGroup;
    /**
     * Plan close-up with planDrawer and doorNorth; its x is 900 while hidden and 0 while shown.
     */
    private Group westGroup;
    /**
     * Its value comes from game.controller on every draw, so nothing here needs updating when the
     * counters change.
     */
    private CounterLabel counterLabel;
    private PlanActor planDrawer;
    private Texture planSheet;
    private Texture numeralsTexture;
    private DraggablePredatorInv sidePanel;
    private StartMenuButton inventory;




    /**
     * The first stage has c() called right after locationLabel is made, and the second stage gets
     * every actor. counterLabel and sidePanel are given to the stage before buildDoors. planDrawer
     * is created first because buildDoors places it into westGroup.
     */
    public CompartmentTwoScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage = new Stage(viewport);
        locationLabel = new DialogText(game, game.bundle.a("ots2"));
        locationLabel.style = "location";
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage.c();
        stage = new Stage(viewport);

        background = new Texture("levels/lvl6/alt/kom2.jpg");
        backdrop = new TouchLogImage(background);
        hud = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);
        counterLabel = new CounterLabel();

        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));
        planDrawer = new PlanActor();
        planSheet = new Texture("plansh.png");
        numeralsTexture = new Texture("img/cifr.png");
        sidePanel = new DraggablePredatorInv(game, 10,380);

        stage.b(backdrop);
        stage.b(locationLabel);

        stage.b(counterLabel);
        stage.b(sidePanel);
        buildDoors();

        stage.b(hud);
        inventory = new StartMenuButton(game);
        stage.b(inventory);
        inventory.z();

    }

    /**
     * Logs the screen name, passes the stage to Gdx.input and requests a banner unless the "full"
     * preference is set; any Throwable from that request is swallowed.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Otsek2");
        Gdx.input.a(true);
        Gdx.input.a(stage);

        if(!game.getPreferences().a("full"))
        {
            try {
                game.getApp().showBanner();
            }catch (Throwable e){}
        }
    }

    /**
     * Clears to transparent black and runs the stage calls. Then, with touch enabled, it passes
     * effects to the stage's h() object and advances it with v; in this screen that step comes
     * after stage.a(). Steam callbacks run only while Steam is running.
     */
    @Override
    public void a(float v) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());

        stage.a();

        if(game.touchEnabled){
            stage.h().a(effects);
            effects.a(v);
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
    public void b(int i, int i2) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Called by doorWest, doorEast and doorExit just before a new screen is set. It uses every
     * door and group field without a check except doorExit, so buildDoors must have run, as the
     * constructor ensures.
     */
    @Override
    public void e() {
        stage.c();
        camera=  null;
        viewport = null;
        hud.a();
        backdrop.a();
        locationLabel.a();
        background.c();
        inventory.a();
        doorWest.a();
        doorEast.a();
        eastGroup.a();
        counterLabel.a();

        planSheet.c();
        numeralsTexture.c();

        doorSouth.a();
        doorNorth.a();
        if(doorExit !=null){
            doorExit.a();
        }
        westGroup.a();

        counterLabel.a();
        rustSound.c();

        planDrawer.a();

        sidePanel.a();
    }
    /**
     * Doors are built first and groups last; the listeners read eastGroup and westGroup only when
     * touched, after both exist. doorWest starts at 170,140 and its Actions.a call targets
     * 170,130, the pattern for the moving icons, while doorNorth gets no Actions.a call.
     */
    public void buildDoors(){

        doorWest = new ScaledRegionActor(game.arrowIcon,170,140, game);
        doorWest.d(doorWest.m() / 2f, doorWest.n() / 2f);
        doorWest.f(200);
        doorWest.a(Actions.a(170,130,9.9f, Interpolation.Q));

        doorWest.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Going back builds a fresh CompartmentOneScreen, so that room's groups start
                // again from the positions its buildDoors sets.
                CompartmentTwoScreen.this.e();
                game.setActiveScreen(new CompartmentOneScreen(game));
                return false;
            }
        });

        doorEast = new ScaledRegionActor(game.arrowIcon,660,140, game);
        doorEast.d(doorEast.m() / 2f, doorEast.n() / 2f);
        doorEast.f(180);

        doorEast.a(Actions.a(660,130,9.9f, Interpolation.Q));

        doorEast.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // When getFlagDw() is false, the only effect is the "doorIsLocked" text.
                if(game.controller.getFlagDw()){
                    CompartmentTwoScreen.this.e();
                    game.setActiveScreen(new Section3Screen(game));
                }else{

                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationLabel.style = "location";
                    stage.b(locationLabel);
                }
                return false;
            }
        });

        doorSouth = new ScaledRegionActor(game.loopIcon,360,20, game);
        doorSouth.d(doorSouth.m() / 2f, doorSouth.n() / 2f);
        doorSouth.f(270);
        doorSouth.a(Actions.a(360,10,9.9f, Interpolation.Q));

        doorSouth.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // rustSound.a() runs only under getToggleFS(); the switch to the plan view happens
                // regardless.
                if(game.controller.getToggleFS()) {
                    rustSound.a();
                }
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("dyer"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                // 854 matches the viewport width, so the main view and the plan view trade places.
                eastGroup.a(854,0);
                westGroup.a(0,0);
                return false;
            }
        });

        doorNorth = new ScaledRegionActor(game.exitIcon,620,200, game);
        doorNorth.d(doorNorth.m() / 2f, doorNorth.n() / 2f);
        doorNorth.f(300);
        doorNorth.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) {
                    rustSound.a();
                }
                // Reverses doorSouth and restores the room name "ots2".
                eastGroup.a(0,0);
                westGroup.a(900,0);

                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("ots2"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                return false;
            }
        });
        // Its Actions.a target equals its start position 380,260, unlike the other moving icons,
        // whose targets are 10 lower.
        doorExit = new ScaledRegionActor(game.loopIcon,380,260, game);
        doorExit.d(doorExit.m() / 2f, doorExit.n() / 2f);
        doorExit.f(100);

        doorExit.a(Actions.a(380,260,9.9f, Interpolation.Q));

        doorExit.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                CompartmentTwoScreen.this.e();
                game.setActiveScreen(new TerminalAlt2Screen(game));
                return false;
            }
        });

        // The plan view starts off screen and is slid in by moving its group
        westGroup = new Group();
        westGroup.a(900,0);
        westGroup.c(planDrawer);
        westGroup.c(doorNorth);
        stage.b(westGroup);

        eastGroup = new Group();
        eastGroup.c(doorWest);
        eastGroup.c(doorEast);
        eastGroup.c(doorSouth);

        // Read once at build time, so doorExit's presence is fixed for this screen instance.
        if(!game.controller.getFlagDw()) {
            eastGroup.c(doorExit);
        }

        stage.b(eastGroup);
    }

    /**
     * Passes planSheet at offset 300,0 and the numerals image at 327,200 from k() and l(); it
     * moves with westGroup.
     */
    private class PlanActor extends Actor{
        public PlanActor(){

        }
        @Override
        public void a(Batch sp, float a) {
            super.a(sp, a);

            sp.a(planSheet, k()+300, l());
            sp.a(numeralsTexture, k()+327, l()+200);
        }
    }
    // Shows the code value that belongs to the current code variant
    private class CounterLabel extends Actor{

        /**
         * getCountDq() picks which counter to show: 1 to 4 select getCountDr, Ds, Dt and Du, and
         * any other value leaves the spot empty. For example, with getCountDq() at 3 and
         * getCountDt() at 7, the text "7" goes to activeFont5 at k()+438, l()+252 with width 50.
         * The four checks are separate ifs, each calling getCountDq() again.
         */
        @Override
        public void a(Batch sp, float a) {
            super.a(sp, a);
            if(game.controller.getCountDq()==1){
                game.activeFont5.a(sp, ""+game.controller.getCountDr(), k()+438, l()+252, 50, 1, true);
            }
            if(game.controller.getCountDq()==2){
                game.activeFont5.a(sp, ""+game.controller.getCountDs(), k()+438, l()+252, 50, 1, true);
            }
            if(game.controller.getCountDq()==3){
                game.activeFont5.a(sp, ""+game.controller.getCountDt(), k()+438, l()+252, 50, 1, true);
            }
            if(game.controller.getCountDq()==4){
                game.activeFont5.a(sp, ""+game.controller.getCountDu(), k()+438, l()+252, 50, 1, true);
            }
        }
    }
}
