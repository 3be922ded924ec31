/*
 * Builds a bunker room screen on a Stage inside an 854 by 480 StretchViewport, with a background
 * image, an animated actor, status and sub panels, three icon buttons, a map button, and a group
 * holding an island message panel and its own exit button. Button listeners swap the shared
 * locationLabel for a new DialogText whose text comes from a game.bundle key. They play door
 * sounds when the controller's FS toggle is set, and they give actorGroup the coordinates 854, 0
 * or 0, 0. The locked-door button moves on to SanitarnayaScreen only when the controller's L
 * toggle is set, calling this screen's own e() first. The D toggle, set by the vzcart button,
 * decides whether buildButtons adds that button at all.
 */
package com.dorrinex.zona.screens3;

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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class BunkerScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    Effects effects = new Effects();
    private DialogText locationLabel;
    private AnimatedActor fonPanel;
    private ScaledRegionActor vzcartButton, reportButton, lockedDoorButton, exitDoorButton;
    private Texture bunkerBackground;
    private TouchLogImage roomBackground;
    private Sound doorOpenSound;
    private KartActor statusPanel;
    private BombActor subPanel;
    private Group actorGroup;
    private Texture planTexture;
    private Sound doorLockSound;
    private StartMenuButton bunkerMap;
    private IslandMessagePanel islandPanel;


    /**
     * Uses the passed-in game for the first label, and stores it in the field because every
     * listener and inner panel reads game.controller and game.bundle through it.
     */
    public BunkerScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        locationLabel = new DialogText(game, game.bundle.a("Podzemka"));
        locationLabel.style = "location";

        // A second camera, viewport and stage replace the first ones after c() is called on the
        // first stage. The label built above is only handed to stage.b later, so it goes onto this
        // second stage.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        // ---   Constructing texture background
        fonPanel = new AnimatedActor(
                new TextureAtlas("fonPack/fon.pack"),
                (float) 0.25
        );

        bunkerBackground = new Texture("levels/lvl2/podzemka2.jpg");
        roomBackground = new TouchLogImage(bunkerBackground);
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        statusPanel = new KartActor(game, 20, 380);
        subPanel = new BombActor(game, 20, 285);
        ClaimsPanel claimsPanel = new ClaimsPanel();
        planTexture = new Texture("plansh.png");
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
        islandPanel = new IslandMessagePanel();
        exitDoorButton = new ScaledRegionActor(game.exitIcon,620,300, game);
        exitDoorButton.d(exitDoorButton.m() / 2, exitDoorButton.n() / 2);
        exitDoorButton.f(300);
        exitDoorButton.a(Actions.a(620, 300, 9.9f, Interpolation.Q));
        exitDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Gives actorGroup back the 854, 0 it is built with and restores the Podzemka
                // text. It undoes what the report button does with 0, 0.
                actorGroup.a(854, 0);
                // The label swap used by every handler here calls a() on the current label, builds
                // a new DialogText for another key, sets its style to "location" and passes it to
                // stage.b. The field therefore always holds the newest label, which is the one e()
                // calls a() on.
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("Podzemka"));
                locationLabel.style = "location";
                stage.b(locationLabel);
                return false;
            }
        });

        // The exit listener above refers to actorGroup only when it fires, so creating the group
        // after the listener is attached still works.
        actorGroup = new Group();
        actorGroup.a(854,0);
        actorGroup.c(islandPanel);
        actorGroup.c(exitDoorButton);

        stage.b(roomBackground);
        stage.b(locationLabel);
        stage.b(fonPanel);
        // buildButtons reads the game and controller fields and the label, and it calls stage.b,
        // so it must run after the stage, the sounds and the label are set up.
        buildButtons();
        stage.b(claimsPanel);
        stage.b(statusPanel);
        stage.b(subPanel);
        stage.b(actorGroup);
        bunkerMap = new StartMenuButton(game);
        stage.b(bunkerMap);
        bunkerMap.z();

    }


    /**
     * Creates the locked-door, report and vzcart buttons. Each one gets a position, an f() value,
     * an Actions.a call with 9.9f and Interpolation.Q, and a listener. The vzcart button is passed
     * to stage.b only while the controller's D toggle is false, so once it has been pressed, later
     * builds of this screen leave it out.
     */
    public void buildButtons() {
        lockedDoorButton = new ScaledRegionActor(game.arrowIcon,350,150, game);
        lockedDoorButton.d(lockedDoorButton.m() / 2, lockedDoorButton.n() / 2);
        lockedDoorButton.f(180);
        lockedDoorButton.a(Actions.a(350, 130, 9.9f, Interpolation.Q));

        lockedDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // With L set, the open sound plays if FS is on, then e() runs on this instance
                // before a new SanitarnayaScreen is made active. Without L, the lock sound plays
                // if FS is on and the DorLocked text replaces the label, leaving the screen as it
                // is.
                if (game.controller.getToggleL()) {
                    if (game.controller.getToggleFS()) doorOpenSound.a();
                    BunkerScreen.this.e();
                    game.setActiveScreen(new SanitarnayaScreen(game));
                } else {
                    if (game.controller.getToggleFS()) doorLockSound.a();
                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("DorLocked"));
                    locationLabel.style = "location";
                    stage.b(locationLabel);

                }
                return false;
            }
        });

        reportButton = new ScaledRegionActor( game.loopIcon, 550,50, game);
        reportButton.d(reportButton.m() / 2,reportButton.n() / 2);
        reportButton.f(20);
        reportButton.a(Actions.a(550, 40, 9.9f, Interpolation.Q));
        reportButton.a(new InputListener()
                           {
                               @Override
                               public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                                   locationLabel.a();
                                   locationLabel = new DialogText(game, game.bundle.a("Otch"));
                                   locationLabel.style = "location";
                                   stage.b(locationLabel);
                                   // Gives actorGroup 0, 0, where the island panel and its exit
                                   // button are laid out, alongside the Otch text. The exit
                                   // button's handler later sets 854, 0 again.
                                   actorGroup.a(0, 0);
                                   return false;
                               }
                           });

        vzcartButton = new ScaledRegionActor(game.handIcon, 610,50, game);
        vzcartButton.d(vzcartButton.m() / 2, vzcartButton.n() / 2);
        vzcartButton.f(-20);
        vzcartButton.a(Actions.a(630,30,9.9f, Interpolation.Q));

        vzcartButton.a(new InputListener() {
                           @Override
                           public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                               locationLabel.a();
                               locationLabel = new DialogText(game, game.bundle.a("Vzcart"));
                               locationLabel.style = "location";
                               stage.b(locationLabel);
                               // Setting D to true keeps buildButtons from adding this button on
                               // any later build of the screen.
                               game.controller.setToggleD(true);
                               vzcartButton.a();


                               return false;
                           }
                       });


        stage.b(lockedDoorButton);
        stage.b(reportButton);
        if(!game.controller.getToggleD()) stage.b(vzcartButton);
    }

    /**
     * Hands Gdx.input the stage. The app is asked to show a banner only when the "full" preference
     * reads false, and any Throwable thrown by that call is swallowed so the rest of the method is
     * unaffected.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Vhod v bunker");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        if(!game.getPreferences().a("full"))
            try {
            game.getApp().showBanner();
        }catch (Throwable ignore)
        {
        }
        ;
    }

    /**
     * Clears to black with zero alpha, then calls stage.a with Gdx.graphics.f(). The effects step
     * with stage.h() and delta runs only while game.touchEnabled is true, and it comes before the
     * second stage.a call.
     */
    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // Here Steam callbacks are pumped after drawing, and only when SteamAPI.isSteamRunning() is
        // true.
        if(SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    @Override
    public void b(int width, int height) {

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

    /**
     * The locked-door handler calls this just before switching screens. It calls c() on the
     * background texture, stage and both sounds, calls a() on the animated actor, room image,
     * current label and map button, and nulls camera and viewport.
     */
    @Override
    public void e() {
        bunkerBackground.c();
        camera = null;
        viewport = null;
        fonPanel.a();
        roomBackground.a();
        locationLabel.a();
        stage.c();
        doorOpenSound.c();
        doorLockSound.c();
        bunkerMap.a();
    }

    private class ClaimsPanel extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            if (game.controller.getToggleD()) {

            }
        }
    }
    /**
     * Draws planTexture at k() + 300, l(). Two activeFont4 lines sit at k() + 310: the IslP text
     * at l() + 370, and the Soobsh text plus a space and the controller's AB count at l() + 290,
     * both with width 300 and wrap set.
     */
    private class IslandMessagePanel extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
                batch.a(planTexture, k() + 300, l());
                game.activeFont4.a(batch, game.bundle.a("IslP"), k() + 310, l() + 370, 300, 1, true);
                game.activeFont4.a(batch, game.bundle.a("Soobsh") + " " + game.controller.getCountAB(), k() + 310, l() + 290, 300, 1, true);

        }
    }

}
