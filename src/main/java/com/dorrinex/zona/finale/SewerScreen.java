/*
 * Builds one interactive scene: a backdrop with tappable hotspots, a tablet panel with four pages,
 * sound effects, and a timed camera sequence that ends on a death screen. The constructor loads
 * textures and sounds, builds the actors and calls buildButtons(), which attaches an InputListener
 * to each hotspot and finally stores GameSettings.exitLabel through game.controller.setLabelFU.
 * Handlers read or flip toggles on game.controller and replace the caption held in location. Two
 * of them pass the pairs 854,0 and 0,0 to leftGroup and rightGroup in opposite order to switch
 * between two views. Each call of a(float) compares getLabelFT() with getLabelFU() and, while
 * getToggleFV() is false, sets that toggle and starts shakeCamera(), whose Timer tasks alter the
 * camera, add the zombie and switch to a PodvalScreen.
 */
package com.dorrinex.zona.finale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * All scene state lives in fields, some declared after the inner classes. The inner actor classes
 * and every listener read these same fields, notably level, location and the textures, so a value
 * reassigned in one handler is what later draws and taps see.
 */
public class SewerScreen implements Screen

{

    /**
     * Built on podzemkaTexture; e() calls a() on this actor and c() on the texture separately.
     */
    private TouchLogImage Backdrop;

    /**
     * In leftGroup; a tap sets the "stuk" caption and calls scheduleTextChange.
     */
    private ScaledRegionActor ladderUp;

    /**
     * In leftGroup; a tap calls e() and sets a VodostokScreen.
     */
    private ScaledRegionActor shelterDoor;

    /**
     * In leftGroup; a tap calls e() and sets a Laboratory screen.
     */
    private ScaledRegionActor sewerDoor;

    /**
     * Each tap flips toggle V, the same toggle RubilnikActor reads to pick its arrow.
     */
    private ScaledRegionActor valveSwitch;

    /**
     * A tap checks six controller toggles and leads to either the death screen or
     * FinalLevel3Screen.
     */
    private ScaledRegionActor pipeDoor;

    /**
     * In rightGroup; a tap reverses the view switch that dyerDoor makes.
     */
    private ScaledRegionActor exitKanal;

    /**
     * Raises level; its counterpart minusArrow lowers it, and each handler passes 900,0 to the
     * arrow whose end of the 1..4 range has been reached.
     */
    private ScaledRegionActor plusArrow;

    private ScaledRegionActor minusArrow;

    private ScaledRegionActor dyerDoor;


    /**
     * Holds the six scene hotspots. shakeCamera() and the successful pipeDoor branch both call a()
     * on it first.
     */
    private Group leftGroup;

    /**
     * Holds the tablet page and its controls; it starts with 854,0 and receives 0,0 only from the
     * dyerDoor handler.
     */
    private Group rightGroup;

    private RubilnikActor rubilnikActor;

    private ZombieActor zombieActor;

    /**
     * Current caption. Every handler that changes text calls a() on the old instance, builds a new
     * DialogText with style "location" and passes it to stage.b. The field therefore tracks only
     * the latest caption, which is the one e() and shakeCamera() act on.
     */
    private DialogText location;

    private Texture zombieTexture;

    private Texture mapTexture;

    private MainGame game;

    private OrthographicCamera camera;

    private Viewport viewport;

    private Stage stage;

    private Texture podzemkaTexture;

    private Sound doorSound;

    private Texture planshTexture;

    private ProgressActor progressActor;

    /**
     * Tablet page drawn by ProgressActor, kept within 1..4 by the arrow handlers. Pages 1 to 3
     * draw texts sax1 to sax3 under the saxar heading, and page 4 draws mapTexture under the maps
     * heading.
     */
    private int level;




    public SewerScreen(MainGame game)

    {
        this.game = game;

        camera = new OrthographicCamera();

        viewport = new StretchViewport(854f, 480f, camera);

        stage = new Stage(viewport);



        // Uses the same bundle key, "vihodKanal", that the exitKanal handler restores.
        location = new DialogText(this.game, this.game.bundle.a("vihodKanal"));

        location.style = "location";


        camera = new OrthographicCamera();

        viewport = new StretchViewport(854f, 480f, camera);

        // The first stage is passed to c() and replaced by one built on the second camera and
        // viewport. shakeCamera() and every stage.b call below work on these second instances.
        stage.c();
        stage = new Stage(viewport);


        atlas = new AnimatedActor
                ( new TextureAtlas("fonPack/fon.pack"), 0.25f);




        podzemkaTexture = new Texture("levels/lvl3/podzemka.jpg");

        Backdrop = new TouchLogImage(podzemkaTexture);


        zombieTexture = new Texture("img/zombie.png");



        zombieActor = new ZombieActor();


        rubilnikActor = new RubilnikActor();

        signActor = new SignActor();


        doorSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));


        planshTexture = new Texture("plansh.png");

        // Must exist before buildButtons(), which puts it into rightGroup.
        progressActor = new ProgressActor();

        // страница планшета, открытая при входе
        level = 1;

        mapTexture = new Texture("map.png");

        hlupSound = Gdx.audio.a(Gdx.files.b("sound/hlup.mp3"));


        // Both take positions at x 20, with y values 380 and 285.
        hint = new KartActor(this.game, 20,380);

        pointer = new BombActor(this.game, 20, 285);

        trubaSound = Gdx.audio.a(Gdx.files.b("sound/truba.mp3"));

        rubilnikSound =  Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

        stukSound =  Gdx.audio.a(Gdx.files.b("sound/stukZomb.mp3"));


        stage.b(Backdrop);

        stage.b ( rubilnikActor);

        stage.b( signActor);

        stage.b( hint);

        stage.b( pointer);



        // Must run here, before e() can be reached. e() calls a() on every hotspot and on both
        // groups, and those fields are only assigned inside buildButtons().
        buildButtons();



        stage.b( location);

        stage.b( atlas);


        hud = new StartMenuButton(this.game);

        stage.b( hud);

        hud.z();



    }



    /**
     * Logs the screen name and passes the stage to Gdx.input. A banner is requested only when the
     * "full" preference is false, and any Throwable from showBanner is caught and dropped, so the
     * method finishes either way.
     */
    @Override

    public void a()

    {

        Gdx.app.log("Set screen - ", "ExitKanal");

        Gdx.input.a(true);

        Gdx.input.a( stage);



        if ( ! game.getPreferences().a("full"))
        {
            try
            {
                game.getApp().showBanner();
            }
            catch (Throwable t){}
        }
    }


    /**
     * Clears to black, passes the stage the value of Gdx.graphics.f(), and hands delta to effects
     * only while game.touchEnabled is set.
     */
    @Override

    public void a(float delta)

    {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

        Gdx.gl.glClear ( 16384);

        stage.a(Gdx.graphics.f());

        if ( this.game.touchEnabled)
        {
            stage.h().a(effects);

            effects.a(delta);
        }


        stage.a();

	    Gdx.input.b(Input.Keys.BACK);

	    // Steam callbacks are pumped only while SteamAPI.isSteamRunning() reports true.
	    if ( SteamAPI.isSteamRunning() ) SteamAPI.runCallbacks();



        // тряска запускается только один раз
        if (game.controller.getLabelFT().equals(game.controller.getLabelFU()) && !game.controller.getToggleFV()) {
            // The toggle is set before shakeCamera() so the next call fails the check and
            // schedules no second set of tasks. If the toggle is already true on entry, the
            // sequence never starts.
            game.controller.setToggleFV( true);
            shakeCamera();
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
     * Called directly by the handlers and timer tasks just before game.setActiveScreen. It passes
     * each constructor-loaded texture and sound to c() and calls a() on actors, groups and hud.
     * Every hotspot field must be non-null, which holds once buildButtons() has run. The location
     * it acts on is whichever DialogText the last handler created.
     */
    @Override

    public void e() {

        zombieTexture.c();

        planshTexture.c();

        mapTexture.c();

        podzemkaTexture.c();


        camera = null;

        viewport = null;

        atlas.a();

        Backdrop.a();

        location.a();

        stage.c();

        leftGroup.a();

        rightGroup.a();


        zombieActor.a();


        shelterDoor.a();

         sewerDoor.a();

        ladderUp.a();

        valveSwitch.a();

        pipeDoor.a();

        minusArrow.a();

        plusArrow.a();

        exitKanal.a();

        dyerDoor.a();


        rubilnikActor.a();

        progressActor.a();

        signActor.a();

        hint.a();

        pointer.a();


        doorSound.c();

        hlupSound.c();

        trubaSound.c();

        rubilnikSound.c();

        stukSound.c();

        hud.a();

    }


     /**
      * Each leftGroup hotspot gets the same setup: d() with half of m() and n(), a value through
      * f(), and an Actions.a action with a second pair, 9.9 and Interpolation.Q. In all six the
      * pair's second number is 10 below the build value, and shelterDoor and sewerDoor also drop
      * the first by 10. exitKanal repeats 620,300 unchanged, and the two arrows get no action.
      */
     public void buildButtons ()

    {

        shelterDoor = new ScaledRegionActor(game.arrowIcon, 540f, 150f, game);

        shelterDoor.d(shelterDoor.m()/2f, shelterDoor.n()/2f);

        shelterDoor.f(180f);



        shelterDoor.a( Actions.a
                (530f, 140f, 9.900f, Interpolation.Q));

        shelterDoor.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                // Every sound in this scene plays only when getToggleFS() is true; e() then runs
                // before the next screen is set.
                if (game.controller.getToggleFS()) hlupSound.a();

                SewerScreen.this.e();

                game.setActiveScreen( new VodostokScreen (game));

                return false;

            }

        });



        sewerDoor = new ScaledRegionActor(game.arrowIcon, 370f, 140f, game);

        sewerDoor.d(sewerDoor.m()/2f, sewerDoor.n()/2f);

        sewerDoor.f(180f);



        sewerDoor.a( Actions.a
                (360f, 130f, 9.900f, Interpolation.Q));

        sewerDoor.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                if (game.controller.getToggleFS()) hlupSound.a();

                SewerScreen.this.e();

                game.setActiveScreen( new Laboratory (game));

                return false;

            }

        });



        ladderUp = new ScaledRegionActor(game.loopIcon, 200f, 240f, game);

        ladderUp.d(ladderUp.m()/2f, ladderUp.n()/2f);

        ladderUp.f(130f);



        ladderUp.a( Actions.a
                (200f, 230f, 9.900f, Interpolation.Q));

        ladderUp.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                // The handler calls a() on ladderUp itself before anything else.
                ladderUp.a();

                if (game.controller.getToggleFS()) trubaSound.a();

                location.a();

                location = new DialogText(game, game.bundle.a("stuk"));

                location.style = "location";

                stage.b(location);

                // This arms the check in a(float). Six seconds later the knock scene matches the
                // current scene, which was set at the end of buildButtons(), and the monster
                // sequence starts.
                game.controller.scheduleTextChange(GameSettings.exitLabel);

                return false;

            }

        });




        valveSwitch = new ScaledRegionActor(game.loopIcon, 690f, 180f, game);

        valveSwitch.d(valveSwitch.m()/2f, valveSwitch.n()/2f);

        valveSwitch.f(220f);



        valveSwitch.a( Actions.a
                (690f, 170f, 9.900f, Interpolation.Q));

        valveSwitch.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                if (game.controller.getToggleFS()) rubilnikSound.a();

                // Example: with V false, a tap sets it true, the caption becomes "rubilVerh", and
                // RubilnikActor switches to upArrowTexture. A second tap gives "rubilNiz" and the
                // down arrow.
                game.controller.setToggleV( ! game.controller.getToggleV());

                if (game.controller.getToggleV())
                {
                location.a();

                location = new DialogText(game, game.bundle.a("rubilVerh"));
                }

                else
                {
                    location.a();

                    location = new DialogText(game, game.bundle.a("rubilNiz"));
                }

                location.style = "location";

                stage.b(location);

                return false;

            }

        });



        pipeDoor = new ScaledRegionActor(game.loopIcon, 70f, 100f, game);

        pipeDoor.d(pipeDoor.m()/2f, pipeDoor.n()/2f);

        pipeDoor.f(220f);



        pipeDoor.a( Actions.a
                (70f, 90f, 9.900f, Interpolation.Q));

        pipeDoor.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                if (game.controller.getToggleFS()) rubilnikSound.a();

                // When Y is false, the switches are not evaluated at all; only the "rubZab"
                // caption appears.
                if (game.controller.getToggleY())

                {

                    // неверное положение любого рубильника — смерть
                    if ( game.controller.getToggleS()
                            || game.controller.getToggleT()
                            || ! game.controller.getToggleU()
                            || ! game.controller.getToggleV()
                            || game.controller.getToggleW()
                            || ! game.controller.getToggleX())

                    {

                        SewerScreen.this.e();
                        if (game.ready) game.getApp().reportEvent("Смерть", "{\"Глава3\":\"УмерОтРубильника\"}");
                        game.setActiveScreen( new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadRub"));

                    }

                    else {

                        if (game.controller.getToggleFS()) doorSound.a();

                        // The door sound gets 2 s to play before the final screen loads. The
                        // hotspots go first, so a second tap cannot schedule a second transition.
                        leftGroup.a();
                        Timer.b( new Timer.Task()

                        {

                            @Override

                            public void run() {

                                SewerScreen.this.e();

                                game.setActiveScreen(new FinalLevel3Screen(game));

                            }

                        }, 2f);

                    }

                }

                else
                {
                    location.a();

                    location = new DialogText(game, game.bundle.a("rubZab"));

                    location.style = "location";

                    stage.b(location);
                }

                return false;

            }

        });



        dyerDoor = new ScaledRegionActor(game.holeIcon, 700f, 50f, game);

        dyerDoor.d(dyerDoor.m()/2f, dyerDoor.n()/2f);

        dyerDoor.f(120f);



        dyerDoor.a( Actions.a
                (700f, 40f, 9.900f, Interpolation.Q));

        dyerDoor.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {
                location.a();

                location = new DialogText(game, game.bundle.a("dyer"));

                location.style = "location";

                stage.b(location);

                // The reverse of the exitKanal handler, since rightGroup starts with 854,0. At
                // page 1 minusArrow is passed 900,0 again on each opening, while plusArrow keeps
                // whatever the arrow handlers last gave it.
                leftGroup.a(854f, 0f);

                rightGroup.a(0f, 0f);

                if ( level == 1) minusArrow.a(900f, 0f);

                return false;

            }

        });


        exitKanal = new ScaledRegionActor(game.exitIcon, 620f, 300f, game);

        exitKanal.d(exitKanal.m()/2f, exitKanal.n()/2f);

        exitKanal.f(300f);



        exitKanal.a( Actions.a
                (620f, 300f, 9.900f, Interpolation.Q));

        exitKanal.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                // Restores the pairs from before dyerDoor and the "vihodKanal" caption used at
                // construction.
                rightGroup.a(854f, 0f);

                leftGroup.a(0f, 0f);

                location.a();

                location = new DialogText(game, game.bundle.a("vihodKanal"));

                location.style = "location";

                stage.b(location);

                return false;

            }

        });


        plusArrow = new ScaledRegionActor(game.loopIcon, 640f, 200f, game);

        plusArrow.d(plusArrow.m()/2f, plusArrow.n()/2f);

        plusArrow.f(90f);

        plusArrow.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                // Example: level 3 becomes 4 and the clamp leaves it. minusArrow gets 240,200, its
                // build position, and plusArrow gets 900,0, beyond the 854 viewport width. A tap
                // at 4 stays at 4.
                level++;

                if (level>4) level = 4;

                if (level>1) minusArrow.a(240f, 200f);

                if (level==4) plusArrow.a(900f, 0f);

                return false;

            }

        });



        minusArrow = new ScaledRegionActor(game.loopIcon, 240f, 200f, game);

        minusArrow.d(minusArrow.m()/2f, minusArrow.n()/2f);

        minusArrow.f(270f);

        minusArrow.a( new InputListener()
        {

            @Override

            public boolean a(InputEvent event, float x, float y, int pointer, int button)

            {

                // Example: level 2 becomes 1, so minusArrow gets 900,0 and plusArrow returns to
                // 640,200, its build position. A tap at 1 stays at 1 after the clamp.
                level--;

                if (level<1) level = 1;

                if (level==1) minusArrow.a(900f, 0f);

                if (level<4) plusArrow.a(640f, 200f);

                return false;

            }

        });


        leftGroup = new Group();

        leftGroup.c(shelterDoor);

        leftGroup.c(sewerDoor);

        leftGroup.c(ladderUp);

        leftGroup.c(valveSwitch);

        leftGroup.c(pipeDoor);

        leftGroup.c( dyerDoor);

        stage.b( leftGroup);



        rightGroup = new Group();

        rightGroup.a(854f, 0f);

        rightGroup.c(progressActor);

        rightGroup.c(exitKanal);

        rightGroup.c(plusArrow);

        rightGroup.c(minusArrow);

        stage.b( rightGroup);


        // Stored only after every listener exists; a(float) compares getLabelFT() against this
        // value to decide when shakeCamera() starts.
        game.controller.setLabelFU(GameSettings.exitLabel);



    }


    /**
     * Seven tasks passed with 0.1f to 0.7f step camera.m down by 0.1, from 0.9 to 0.3. They add 30
     * or 40 to camera.a.a, 240 in total, and subtract 10 from camera.a.b each time, 70 in total.
     * Each step is relative to whatever camera.a holds when the task runs.
     */
    public void shakeCamera()

    {

        leftGroup.a();



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                // Acts on the caption current when the task fires, which may be one a handler set
                // after shakeCamera() was called.
                location.a();

                camera.m = 0.9f;

                camera.a.a = camera.a.a + 30f;

                camera.a.b = camera.a.b - 10f;

            }

        }, 0.1f);






        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                camera.m = 0.8f;

                camera.a.a = camera.a.a +30f;

                camera.a.b = camera.a.b -10f;

            }

        }, 0.2f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                camera.m = 0.7f;

                camera.a.a = camera.a.a +40f;

                camera.a.b = camera.a.b -10f;

            }

        }, 0.3f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                camera.m = 0.6f;

                camera.a.a = camera.a.a +30f;

                camera.a.b = camera.a.b -10f;

            }

        }, 0.4f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                camera.m = 0.5f;

                camera.a.a = camera.a.a +30f;

                camera.a.b = camera.a.b -10f;

            }

        }, 0.5f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                camera.m = 0.4f;

                camera.a.a = camera.a.a +40f;

                camera.a.b = camera.a.b -10f;

            }

        }, 0.6f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                camera.m = 0.3f;

                camera.a.a = camera.a.a +40f;

                camera.a.b = camera.a.b -10f;


                // The zombie joins the stage only at this last step, so ZombieActor draws nothing
                // earlier.
                stage.b (zombieActor);

            }

        }, 0.7f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                if (game.controller.getToggleFS()) stukSound.a();

                // Besides the knock sound, this step sets absolute values 0.5, 400 and 200, so the
                // earlier relative steps do not carry past it.
                Gdx.input.c (2000);

                camera.m = 0.5f;

                camera.a.a = 400f;

                camera.a.b = 200f;

            }

        }, 2f);



        Timer.b( new Timer.Task() {

            @Override

            public void run() {

                // The achievement is unlocked only when game.getState() equals
                // GameSettings.sceneIndex. The death screen follows regardless, after e() and an
                // analytics event sent only when game.ready is true.
                if (game.getState()== GameSettings.sceneIndex) game.gameData.unlockAchievement("EFC_ACHIEVEMENT_9");

                SewerScreen.this.e();

                if (game.ready)   game.getApp().reportEvent("Смерть", "{\"Глава3\":\"Монстр\"}");

                game.setActiveScreen( new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMonstr"));

            }

        }, 8f);

    }



    /**
     * Draws exactly one arrow, since its two conditions on toggle V are complements: up at offset
     * 660,230 or down at 660,214 from k() and l().
     */
    private class RubilnikActor extends Actor


    {
        @Override
        public void a ( Batch batch, float parentAlpha)

        {
            super.a(batch, parentAlpha);

            if ( game.controller.getToggleV())  batch.a(game.upArrowTexture, k()+660f, l()+230f);

            if ( ! game.controller.getToggleV()) batch.a(game.downArrowTexture, k()+660f, l()+214f);

        }
    }


    /**
     * Draws zombieTexture at offset 350,100 from k() and l().
     */
    private class ZombieActor extends Actor


    {
        @Override
        public void a ( Batch batch, float parentAlpha)

        {
            super.a(batch, parentAlpha);

            batch.a(zombieTexture, k()+350f, l()+100f);

        }
    }




    /**
     * Always draws planshTexture at offset 300, then the text for the current level. The heading
     * uses argument 16 on pages 1 to 3 and 1 on page 4. A level outside 1..4 would leave only the
     * panel, but the arrow handlers clamp it to that range.
     */
    private class ProgressActor extends Actor

    {

        @Override
        public void a ( Batch batch, float parentAlpha)

        {

            super.a(batch, parentAlpha);

            batch.a(planshTexture, k() + 300f, l());


            if (level==1)
            {
               game.activeFont4.a(batch, game.bundle.a("saxar"), k()+ 310f, l()+ 370f, 300f, 16, true);

                game.activeFont6.a(batch, game.bundle.a("sax1"), k()+ 310f, l()+ 320f, 300f, 1, true);
            }
            if (level==2)
            {
                game.activeFont4.a(batch, game.bundle.a("saxar"), k()+ 310f, l()+ 370f, 300f, 16, true);

                game.activeFont6.a(batch, game.bundle.a("sax2"), k()+ 310f, l()+ 320f, 300f, 1, true);


            }
            if (level==3)
            {
                game.activeFont4.a(batch, game.bundle.a("saxar"), k()+ 310f, l()+ 370f, 300f, 16, true);

                game.activeFont6.a(batch, game.bundle.a("sax3"), k()+ 310f, l()+ 320f, 300f, 1, true);


            }
            if (level==4)
            {

                batch.a(mapTexture, k()+ 302f, l()+80f);


                game.activeFont4.a(batch, game.bundle.a("maps"), k()+ 310f, l()+ 370f, 300f, 1, true);


            }

        }

    }


    /**
     * Draws upArrowTexture at a fixed offset of 50,150, independent of any toggle.
     */
    private class SignActor extends Actor

    {
        @Override
        public void a ( Batch batch, float parentAlpha)

        {

            super.a(batch, parentAlpha);

            batch.a(game.upArrowTexture, k()+ 50f, l()+150f);


        }

    }


    private StartMenuButton hud;

    /**
     * Initialised at declaration, so it exists before the constructor body runs. a(float) hands it
     * delta only under game.touchEnabled.
     */
    Effects effects = new Effects();




    /**
     * AnimatedActor over the fon.pack atlas with 0.25f; it is passed to stage.b after location.
     */
    private AnimatedActor atlas;


    private SignActor signActor;

    KartActor hint;

    BombActor pointer;

    private Sound hlupSound;

    private Sound trubaSound;

    private Sound rubilnikSound;

    private Sound stukSound;


}
