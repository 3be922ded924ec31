/*
 * Builds one room view on an 854 by 480 stretched stage: a backdrop, a location label, a side
 * panel, an animated actor, a menu button and a set of door icons whose touch listeners drive
 * everything. buildDoors sets up three groups. lowerDoorGroup is the main view, while eastGroup
 * and westGroup hold close-ups. Tapping a loop icon brings a close-up to x 0, and the exit icon
 * inside that close-up sends it back to x 900. Two doors leave the room, and each first calls e()
 * on this screen and then hands a new screen to game.setActiveScreen.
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

public class CompartmentOneScreen implements Screen{

    /**
     * Handed to the stage and advanced with the frame delta in a(float), but only while
     * game.touchEnabled is true.
     */
    Effects effects = new Effects();
    //Game
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Always refers to the label most recently given to the stage. Listeners call a() on the old
     * one before replacing it, so e() only has to reach this current one.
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
    private ScaledRegionActor doorExit;
    private ScaledRegionActor doorWest;
    private ScaledRegionActor doorSouthEast;
    /**
     * Main view: doorNorth, doorSouth, doorWest and, only when getFlagDv() was false at build
     * time, doorExit.
     */
    private Group lowerDoorGroup;
    /**
     * Close-up holding planDrawer and doorEast; its x is 900 while hidden and 0 while shown.
     */
    private Group eastGroup;
    /**
     * Close-up holding ishDrawer and doorSouthEast, switched the same way as eastGroup.
     */
    private Group westGroup;
    private PlanActor planDrawer;
    private IshLabel ishDrawer;
    /**
     * Used by both PlanActor and IshLabel, so e() handles it once here rather than once per actor.
     */
    private Texture planSheet;
    private Texture numeralsTexture;
    private DraggablePredatorInv sidePanel;
    private StartMenuButton inventory;


    /**
     * Two camera, viewport and stage sets are made. The first stage has c() called on it right
     * after locationLabel is created, and only the second stage receives actors. The stage.b calls
     * below fix their order: backdrop, label, the groups from buildDoors, side panel, hud, then
     * the menu button.
     */
    public CompartmentOneScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage = new Stage(viewport);
        locationLabel = new DialogText(game, game.bundle.a("ots1"));
        locationLabel.style = "location";
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage.c();
        stage = new Stage(viewport);

        background = new Texture("levels/lvl6/alt/kom1.jpg");
        backdrop = new TouchLogImage(background);
        hud = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));
        planDrawer = new PlanActor();
        ishDrawer = new IshLabel();
        planSheet = new Texture("plansh.png");
        numeralsTexture = new Texture("img/chisl.png");
        sidePanel = new DraggablePredatorInv(game, 10,380);
        stage.b(backdrop);
        stage.b(locationLabel);
        // Must come after planDrawer, ishDrawer and locationLabel are created, because buildDoors
        // puts the first two into groups and its listeners replace the third.
        buildDoors();
        stage.b(sidePanel);
        stage.b(hud);
        inventory = new StartMenuButton(game);
        stage.b(inventory);
        inventory.z();

    }

    /**
     * Runs when this screen becomes active. It logs the screen name, passes the stage to Gdx.input
     * and, unless the "full" preference is true, asks the app for a banner. Any Throwable from
     * showBanner is caught and dropped, so a failure there never stops the screen from showing.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Otsek1");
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
     * Each frame, clears to transparent black and runs the stage calls with Gdx.graphics.f(). With
     * touch enabled, it then feeds the effects object the frame delta v. Steam callbacks are
     * serviced only while Steam is running.
     */
    @Override
    public void a(float v) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());

        if(game.touchEnabled){
           stage.h().a(effects);
            effects.a(v);
        }
        stage.a();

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
     * Releases this screen's objects. The door listeners call it just before switching screens, so
     * nothing of this screen may be used afterwards. Every door and group except doorExit is
     * dereferenced without a check, so it expects buildDoors to have run, which the constructor
     * ensures.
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
        doorNorth.a();
        lowerDoorGroup.a();

        planSheet.c();
        numeralsTexture.c();

        doorSouth.a();
        doorEast.a();
        if(doorExit!=null){
            doorExit.a();
        }

        doorWest.a();
        doorSouthEast.a();
        eastGroup.a();
        westGroup.a();
        rustSound.c();

        planDrawer.a();
        ishDrawer.a();
        sidePanel.a();
    }

    /**
     * Creates the five door icons with their listeners first and the groups last. The listeners
     * read the group fields only when touched, by which time the groups exist. Positions are in
     * the 854 by 480 stage space; for example, doorNorth starts at 570,90 and its Actions.a call
     * targets 570,80 with 9.9f.
     */
    public void buildDoors(){

        doorNorth = new ScaledRegionActor(game.arrowIcon,570,90, game);
        doorNorth.d(doorNorth.m() / 2f, doorNorth.n() / 2f);
        doorNorth.f(180);
        doorNorth.a(Actions.a(570,80,9.9f, Interpolation.Q));

        doorNorth.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // getFlagDv() gates the way to CompartmentTwoScreen, and e() runs before the new
                // screen is built and set. When the flag is false, only the label changes, to the
                // "doorIsLocked" text.
                if(game.controller.getFlagDv()){
                    CompartmentOneScreen.this.e();
                    game.setActiveScreen(new CompartmentTwoScreen(game));
                } else{

                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationLabel.style = "location";
                    stage.b(locationLabel);
                }
                return false;
            }
        });

        doorSouth = new ScaledRegionActor(game.loopIcon,340,20, game);
        doorSouth.d(doorSouth.m() / 2f, doorSouth.n() / 2f);
        doorSouth.f(60);
        doorSouth.a(Actions.a(340,10,9.9f, Interpolation.Q));

        doorSouth.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // rustSound.a() is called only when getToggleFS() is true; the view switch below
                // happens either way.
                if(game.controller.getToggleFS()){
                    rustSound.a();
                }
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("dyer"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                // Moves the main view to 854, the viewport's width, and eastGroup to 0, so the
                // plan close-up takes the main view's place until doorEast is touched.
                lowerDoorGroup.a(854,0);
                eastGroup.a(0,0);
                return false;
            }
        });

        doorEast = new ScaledRegionActor(game.exitIcon,620,200, game);
        doorEast.d(doorEast.m() / 2f, doorEast.n() / 2f);
        doorEast.f(300);
        doorEast.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){
                    rustSound.a();
                }
                // Undoes doorSouth: the main view goes back to 0, eastGroup goes back to 900, and
                // the room name "ots1" returns to the label.
                lowerDoorGroup.a(0,0);
                eastGroup.a(900,0);

                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("ots1"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                return false;
            }
        });

        // Same switch as doorSouth, but brings in westGroup with the text close-up instead.
        doorWest = new ScaledRegionActor(game.loopIcon,460,20, game);
        doorWest.d(doorWest.m() / 2f, doorWest.n() / 2f);
        doorWest.f(300);
        doorWest.a(Actions.a(460,10,9.9f, Interpolation.Q));

        doorWest.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) {
                    rustSound.a();
                }
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("dyer"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                lowerDoorGroup.a(854,0);
                westGroup.a(0,0);
                return false;
            }
        });

        // Lives in westGroup and mirrors doorEast for that close-up; like doorEast it gets no
        // Actions.a call.
        doorSouthEast = new ScaledRegionActor(game.exitIcon,620,300, game);
        doorSouthEast.d(doorSouthEast.m() / 2f, doorSouthEast.n() / 2f);
        doorSouthEast.f(300);

        doorSouthEast.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) {
                    rustSound.a();
                }
                lowerDoorGroup.a(0,0);
                westGroup.a(900,0);

                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("ots1"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                return false;
            }
        });

        // Leads to TerminalAlt1Screen without any flag check, but it can only be touched if it was
        // added to lowerDoorGroup below.
        doorExit = new ScaledRegionActor(game.loopIcon,710,140, game);
        doorExit.d(doorExit.m() / 2f, doorExit.n() / 2f);
        doorExit.f(150);

        doorExit.a(Actions.a(710,130,9.9f, Interpolation.Q));

        doorExit.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                CompartmentOneScreen.this.e();
                game.setActiveScreen(new TerminalAlt1Screen(game));
                return false;
            }
        });

        // Close-up views start off screen and are slid in by moving their group
        eastGroup = new Group();
        eastGroup.a(900,0);
        eastGroup.c(planDrawer);
        eastGroup.c(doorEast);
        stage.b(eastGroup);

        westGroup = new Group();
        westGroup.a(900,0);
        westGroup.c(ishDrawer);
        westGroup.c(doorSouthEast);
        stage.b(westGroup);

        lowerDoorGroup = new Group();

        lowerDoorGroup.c(doorNorth);
        lowerDoorGroup.c(doorSouth);
        lowerDoorGroup.c(doorWest);

        // getFlagDv() is read once here, so doorExit's presence is fixed for this screen instance;
        // a later change of the flag shows only in a newly built screen.
        if(!game.controller.getFlagDv()) {
            lowerDoorGroup.c(doorExit);
        }

        stage.b(lowerDoorGroup);
    }

    /**
     * Passes planSheet and numeralsTexture to the batch at offsets from k() and l(), 300,0 and
     * 317,50. Because it is a member of eastGroup, it comes into view with that group.
     */
    private class PlanActor extends Actor{
        public PlanActor(){

        }
        @Override
        public void a(Batch sp, float a) {
            super.a(sp, a);

            sp.a(planSheet, k()+300, l());
            sp.a(numeralsTexture, k()+317, l()+50);
        }
    }

    /**
     * Uses the same planSheet offset as PlanActor. It then passes the "ish" title and "ishtex"
     * body strings from the bundle to activeFont4 and activeFont6 at 310,370 and 310,340, both 300
     * wide.
     */
    private class IshLabel extends Actor{

        public IshLabel(){

        }

        @Override
        public void a(Batch sp, float a) {
            super.a(sp, a);

            sp.a(planSheet, k()+300, l());
            game.activeFont4.a(sp, game.bundle.a("ish"), k()+310, l()+370, 300, 16, true);
            game.activeFont6.a(sp, game.bundle.a("ishtex"), k()+310, l()+340, 300, 1, true);
        }
    }
}
