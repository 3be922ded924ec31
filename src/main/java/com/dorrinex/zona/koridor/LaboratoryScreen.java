/*
 * Builds and runs a laboratory location on a scene2d Stage: the constructor loads textures,
 * animations, three item actors and music, then hands the actors to the stage in a fixed order.
 * buildDoors puts the clickable icons into three groups, leftDoorGroup, rightDoorGroup and
 * bottomDoorGroup, and their listeners pass (0,0) to one group and 900 or 854 to another to switch
 * views. The listeners also replace the current DialogText, or call e() and then setActiveScreen
 * to leave. Each frame, a(float) steps the stage and timer, services Steam, cycles the sun through
 * seven points and shows a one-time gas message.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.item.GasItem;
import com.dorrinex.zona.item.InvItem;
import com.dorrinex.zona.item.KrushItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class LaboratoryScreen implements Screen {

    /**
     * 854 by 480 is the virtual world the StretchViewport maps onto any window; door groups given
     * an x of 900 or 854 sit at or past this width.
     */
    private static final float WORLD_WIDTH = 854;
    private static final float WORLD_HEIGHT = 480;

    /**
     * timer receives delta each frame only while game.touchEnabled is true, and is passed to the
     * stage's h() result at the same time.
     */
    Effects timer = new Effects();

    private MainGame game;
    private ScaledRegionActor mapDoor;
    private ScaledRegionActor rightDoor;
    private ScaledRegionActor leftDoor;
    private ScaledRegionActor bottomDoor;
    private ScaledRegionActor boardDoor;
    private ScaledRegionActor boardExitDoor;
    private Group leftDoorGroup;
    private Group rightDoorGroup;
    private Group bottomDoorGroup;

    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText effectActor;
    private AnimatedActor fonAnimation;
    private TouchLogImage background;
    private Texture labBackground;
    private AnimatedActor sunAnimation;
    private Texture posterImage;
    private Texture stolImage;
    private Texture buImage;
    private Texture reagImage;
    private Texture boardImage;
    private ShelfActor shelfActor;
    private PosterActor posterActor;
    private BoardActor boardActor;
    private InvItem flaskActor;
    private GasItem tubeActor;
    private KrushItem jarActor;
    private Music music;
    private StartMenuButton playerActor;

    public LaboratoryScreen(MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(WORLD_WIDTH, WORLD_HEIGHT, camera);
        stage = new Stage(viewport);

        // "labMIC" is also the key that bottomDoor and boardExitDoor restore when returning to the
        // first view, so this text marks the default view.
        effectActor = new DialogText(game,game.bundle.a("labMIC"));
        effectActor.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(WORLD_WIDTH, WORLD_HEIGHT, camera);
        stage.c();
        stage = new Stage(viewport);

        fonAnimation = new AnimatedActor(new TextureAtlas("fonPack/fon.pack") , 0.25f);

        labBackground = new Texture("levels/lvl4/laborat.jpg");
        background = new TouchLogImage(labBackground);

        sunAnimation = new AnimatedActor(new TextureAtlas("effects/anomal/sun/sun.pack"), 0.1f);
        // 700 is the value the first sun branch in a(float) tests for, so the cycle there starts
        // from this point.
        sunAnimation.a(700,50);

        posterImage = new Texture("him/plakat.png");
        stolImage = new Texture("him/minStol.png");
        buImage = new Texture("him/bu.png");
        reagImage = new Texture("him/reag.png");

        shelfActor = new ShelfActor();
        posterActor = new PosterActor();
        // All three item actors take 10 as first argument and 380, 280, 180 as second, a fixed
        // 100-unit vertical spacing.
        flaskActor = new InvItem(game,10, 380);
        tubeActor = new GasItem(game,10, 280);
        jarActor = new KrushItem(game,10, 180);

        boardImage = new Texture("plansh.png");
        boardActor = new BoardActor();

        // Music setup runs only when getToggleAn is true, the same flag that decides whether
        // sunAnimation is passed to the stage and whether the room icons lead to the death screen.
        music = Gdx.audio.b(Gdx.files.b("sound/fio.mp3"));
        if (game.controller.getToggleAn()){
            music.a(true);
            music.a(0.5f);
            if (game.controller.getToggleFS()) music.a();
        }

        stage.b(background);
        stage.b(flaskActor);
        stage.b(tubeActor);
        stage.b(jarActor);
        stage.b(shelfActor);
        // buildDoors must run after posterActor and boardActor exist, since its groups take them;
        // called earlier, those fields would still be null.
        buildDoors();
        if (game.controller.getToggleAn()){
            stage.b(sunAnimation);
        }
        stage.b(effectActor);
        stage.b(fonAnimation);
        playerActor = new StartMenuButton(game);
        stage.b(playerActor);
        playerActor.z();
    }


    @Override
    public void a() {

        Gdx.app.log("Set screen - ", "LaboratMIC");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // Any Throwable from hideBanner is swallowed, so a platform without banner support still
        // finishes showing the screen.
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable e) {
        }
    }

    @Override
    public void a(float delta) {
        // Clears to fully transparent black before the stage is processed.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // очистка буфера цвета
        Gdx.gl.glClear(16384);

        stage.a(Gdx.graphics.f());
        // The timer is fed only while touch is enabled; otherwise it keeps its last state until
        // touch is turned back on.
        if(game.touchEnabled) {
            stage.h().a(timer);
            timer.a(delta);
        }
        stage.a();
        // Steam callbacks are serviced only when the Steam client reports it is running, so builds
        // without it skip the call.
        if(SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
        // Солнце по очереди перелетает между фиксированными точками
        if(sunAnimation != null){
            // Each branch hands Actions.a the next point of a closed loop: 700 to (100,380), 100
            // to (500,300), 500 to (50,50), 50 to (250,20), 250 to (750,370), 750 to (80,150), 80
            // back to (700,50), each over 3 seconds; every target's x is the value a later branch
            // tests.
            if(sunAnimation.k() == 700){
                sunAnimation.a(Actions.a(100,380,3,Interpolation.A));
            }
            if(sunAnimation.k() == 100){
                sunAnimation.a(Actions.a(500,300,3,Interpolation.A));
            }
            if(sunAnimation.k() == 500){
                sunAnimation.a(Actions.a(50,50,3,Interpolation.A));
            }
            if(sunAnimation.k() == 50){
                sunAnimation.a(Actions.a(250,20,3,Interpolation.A));
            }
            if(sunAnimation.k() == 250){
                sunAnimation.a(Actions.a(750,370,3,Interpolation.A));
            }
            if(sunAnimation.k() == 750){
                sunAnimation.a(Actions.a(80,150,3,Interpolation.A));
            }
            if(sunAnimation.k() == 80){
                sunAnimation.a(Actions.a(700,50,3,Interpolation.A));
            }
        }

        // Setting the counter to 51 makes this block fire once: at 50 it shows the "gas" text, and
        // from then on the count no longer equals 50.
        if (game.controller.getCountAS() == 50){
            game.controller.setCountAS(51);
            // The old DialogText gets a() before the field is replaced, so e() later only reaches
            // the newest one; the same pattern repeats in every listener.
            effectActor.a();
            effectActor = new DialogText(game,game.bundle.a("gas"));
            effectActor.style = "location";
            stage.b(effectActor);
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
    /**
     * Called by listeners right before setActiveScreen, so this screen's stage, textures, actors
     * and music all go through these calls before the next screen takes over; camera and viewport
     * are nulled after that.
     */
    @Override
    public void e() {
        stage.c();
        labBackground.c();
        camera = null;
        viewport = null;
        fonAnimation.a();
        background.a();
        effectActor.a();
        music.b();
        posterImage.c();
        stolImage.c();
        buImage.c();
        reagImage.c();
        boardImage.c();
        if(sunAnimation != null) sunAnimation.a();
        mapDoor.a();
        bottomDoor.a();
        rightDoor.a();
        if(leftDoor != null) leftDoor.a();
        boardDoor.a();
        boardExitDoor.a();
        posterActor.a();
        tubeActor.a();
        flaskActor.a();
        jarActor.a();
        shelfActor.a();
        boardActor.a();
        music.c();
        playerActor.a();
    }

    public void buildDoors(){
        // mapDoor leads to KoridorScreen regardless of any controller flag.
        mapDoor = new ScaledRegionActor(game.arrowIcon,480,20,game);
        mapDoor.d(mapDoor.m()/2, mapDoor.n()/2 );
        mapDoor.f(0);
        // Four icons (map, left, right, board) get Actions.a with a y 10 below their start over
        // 9.9 seconds, e.g. mapDoor from (480,20) to (480,10); bottomDoor and boardExitDoor get
        // none.
        mapDoor.a( Actions.a(480,10,9.9f,Interpolation.Q) );
        mapDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                //----------------------------Коридор -------------------------------
                LaboratoryScreen.this.e();
                game.setActiveScreen(new KoridorScreen(game));
                return false;
            }
        });

        leftDoor = new ScaledRegionActor(game.useIcon,220,340,game);
        leftDoor.d(leftDoor.m()/2, leftDoor.n()/2 );
        leftDoor.f(220);
        leftDoor.a( Actions.a(220,330,9.9f,Interpolation.Q));
        leftDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // With getToggleAn false, the left icon opens HimStolScreen only once getToggleAj
                // is true, the same flag that lets ShelfActor show reagImage; otherwise it shows
                // "noReact".
                if(!game.controller.getToggleAn()){
                    if(game.controller.getToggleAj()){
                        LaboratoryScreen.this.e();
                        game.setActiveScreen(new HimStolScreen(game));
                    }else{
                        effectActor.a();
                        effectActor = new DialogText(game,game.bundle.a("noReact"));
                        effectActor.style = "location";
                        stage.b(effectActor);
                    }
                }else{
                    // During the sun-anomaly stage (getToggleAn true) this icon, the right icon
                    // and the board icon all end the same way: e(), an analytics event if
                    // game.ready, then PodvalScreen with the dead texture and "Solnc".
                    LaboratoryScreen.this.e();
                    if (game.ready)MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"АномалияСолнце\"}");
                    game.setActiveScreen(new PodvalScreen(game,new Texture("Dead/dead.jpg"),"Solnc"));
                }
                return false;
            }
        });

        rightDoor = new ScaledRegionActor(game.loopIcon,470,330,game);
        rightDoor.d(rightDoor.m()/2, rightDoor.n()/2 );
        rightDoor.f(150);
        rightDoor.a( Actions.a(470,320,9.9f,Interpolation.Q));
        rightDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(!game.controller.getToggleAn()){
                    // rightDoor and bottomDoor form a pair: this one gives leftDoorGroup 900 and
                    // rightDoorGroup 0 with "rashif", bottomDoor reverses both and restores
                    // "labMIC".
                    leftDoorGroup.a(900 ,0);
                    rightDoorGroup.a(0 ,0);
                    effectActor.a();
                    effectActor = new DialogText(game,game.bundle.a("rashif"));
                    effectActor.style = "location";
                    stage.b(effectActor);
                }else{
                    //-------------------------- Если на Стадии анамалий Солнца---------
                    LaboratoryScreen.this.e();
                    if (game.ready)MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"АномалияСолнце\"}");
                    game.setActiveScreen(new PodvalScreen(game,new Texture("Dead/dead.jpg"),"Solnc"));
                }
                return false;
            }
        });

        bottomDoor = new ScaledRegionActor(game.exitIcon,600,410,game);
        bottomDoor.d(bottomDoor.m()/2, bottomDoor.n()/2 );
        bottomDoor.f(300);
        bottomDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                rightDoorGroup.a(900 ,0);
                leftDoorGroup.a(0 ,0);
                effectActor.a();
                effectActor = new DialogText(game,game.bundle.a("labMIC"));
                effectActor.style = "location";
                stage.b(effectActor);
                return false;
            }
        });

        boardDoor = new ScaledRegionActor(game.loopIcon,670,230,game);
        boardDoor.d(boardDoor.m()/2, boardDoor.n()/2 );
        boardDoor.f(200);
        boardDoor.a( Actions.a(670,220,9.9f,Interpolation.Q));
        boardDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(!game.controller.getToggleAn()){
                    effectActor.a();
                    effectActor = new DialogText(game,game.bundle.a("dyer"));
                    effectActor.style = "location";
                    stage.b(effectActor);
                    // boardDoor gives leftDoorGroup 854, exactly WORLD_WIDTH, instead of 900, and
                    // bottomDoorGroup 0; boardExitDoor reverses this with 0 and 900.
                    leftDoorGroup.a(854 ,0);
                    bottomDoorGroup.a(0 ,0);
                }else{
                    LaboratoryScreen.this.e();
                    if (game.ready)MainGame.getApp().reportEvent("Смерть", "{\"Глава4\":\"АномалияСолнце\"}");
                    game.setActiveScreen(new PodvalScreen(game,new Texture("Dead/dead.jpg"),"Solnc"));
                }
                return false;
            }
        });

        boardExitDoor = new ScaledRegionActor(game.exitIcon,620,200,game);
        boardExitDoor.d(boardExitDoor.m()/2, bottomDoor.n()/2 );
        boardExitDoor.f(300);
        boardExitDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                leftDoorGroup.a(0 ,0);
                // rightDoorGroup is not touched here, so it keeps whatever value it was last
                // given.
                bottomDoorGroup.a(900 ,0);
                effectActor.a();
                effectActor = new DialogText(game,game.bundle.a("labMIC"));
                effectActor.style = "location";
                stage.b(effectActor);
                return false;
            }
        });

        leftDoorGroup = new Group();
        leftDoorGroup.c(mapDoor);
        leftDoorGroup.c(rightDoor);
        leftDoorGroup.c(boardDoor);
        // leftDoor joins leftDoorGroup only when getToggleAe returns false; it is still built
        // above, so e() can reach it either way.
        if (!game.controller.getToggleAe()  && !game.controller.getToggleAe())leftDoorGroup.c(leftDoor);
        stage.b(leftDoorGroup);
        rightDoorGroup = new Group();
        // rightDoorGroup and bottomDoorGroup start at x 900, while leftDoorGroup gets no such call
        // and keeps its default, making the room view the first one shown.
        rightDoorGroup.a(900 ,0);
        rightDoorGroup.c(posterActor);
        rightDoorGroup.c(bottomDoor);
        stage.b(rightDoorGroup);
        bottomDoorGroup = new Group();
        bottomDoorGroup.a(900 ,0);
        bottomDoorGroup.c(boardActor);
        bottomDoorGroup.c(boardExitDoor);
        stage.b(bottomDoorGroup);

    }

    /**
     * Sits directly on the stage rather than in a door group, so the listeners' group calls never
     * shift it.
     */
    private class ShelfActor extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // stolImage is always passed to batch.a; reagImage follows only when getToggleAj is
            // true and buImage only when getToggleAk is true, each at a fixed offset from k() and
            // l().
            batch.a(stolImage, k()+135, l()+390);
            if (game.controller.getToggleAj())batch.a(reagImage, k()+145, l()+417);
            if (game.controller.getToggleAk())batch.a(buImage, k()+200, l()+395);
        }
    }

    /**
     * Belongs to rightDoorGroup, so it is offset along with bottomDoor by the right and bottom
     * icon listeners.
     */
    private class PosterActor extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(posterImage, k()+254, l()+10);
        }
    }
    /**
     * Belongs to bottomDoorGroup with boardExitDoor; its image and both localized texts use
     * offsets from k() and l(), so all three follow the group.
     */
    private class BoardActor extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(boardImage, k()+300, l());
            // "udin" and "udZap" come from game.bundle at x offset 310, y 370 and 340, width 300,
            // with fonts activeFont4 and activeFont6.
            game.activeFont4.a(batch, game.bundle.a("udin"), k() + 310, l()+370, 300, 16, true);
            game.activeFont6.a(batch, game.bundle.a("udZap"), k() + 310, l()+340, 300, 1, true);
        }
    }
}
