/*
 * Builds a terminal room screen on a Stage inside an 854 by 480 StretchViewport, where icon
 * buttons drive a menu panel and a report panel. actorGroup holds the lock, view-switch and alarm
 * buttons and keeps 854, 0 until the controller's R toggle is true. a(delta) checks R every frame,
 * and the first time it finds R set it plays the error sound, shows the DostPoluch text and sets
 * dostLoaded so this happens once per screen instance. viewShifted records which panel has 0, 0:
 * the view-switch button swaps the panels and sets it, and the exit button either swaps them back
 * or, when not shifted, calls e() and moves to SecurityScreen. The alarm button flips the A toggle
 * together with game.menuMusic, and MenuPanel reads R and A on every draw.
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
import com.dorrinex.zona.widgets.TouchLogImage;

public class LocationScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private ScaledRegionActor exitButton, lockDoorButton, alarmButton, spareButton, viewSwitchButton;
    private KartActor statusPanel;
    private TouchLogImage roomBackground;
    private BombActor subPanel;
    private DialogText locationLabel;
    private AnimatedActor fonPanel;
    private Boolean dostLoaded;
    Effects effects = new Effects();
    private Group actorGroup;
    private Texture backgroundTexture;
    private ReportPanel reportPanel;
    private MenuPanel menuPanel;
    private Boolean viewShifted;
    private Texture inventoryTexture;
    private Sound alarmSound;


    public LocationScreen(final MainGame game) {
        // Reads the constructor parameter game, not the field, so building the label works before
        // this.game is assigned below.
        locationLabel = new DialogText(game, game.bundle.a("Monic"));
        locationLabel.style = "location";
        fonPanel = new AnimatedActor(
                new TextureAtlas("fonPack/fon.pack"),
                (float) 0.25
        );
        // Starting false lets the one-time unlock announcement in a(delta) run on this instance
        // even if R was already set before the screen was built.
        dostLoaded = false;
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        actorGroup = new Group();
        backgroundTexture = new Texture("levels/lvl1/monic.jpg");
        viewShifted = false;
        inventoryTexture = new Texture("object/invent.png");
        alarmSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        roomBackground = new TouchLogImage(backgroundTexture);
        menuPanel = new MenuPanel();
        reportPanel = new ReportPanel();
        // The report panel starts at 854, 0 while menuPanel keeps its defaults. The view-switch
        // and exit buttons trade these coordinates between the two panels.
        reportPanel.a(854,0);
        stage.b(roomBackground);
        stage.b(menuPanel);
        // buildButtons reads this.game and adds actorGroup, exitButton and reportPanel to the
        // stage, so the game field, stage, group and both panels must already exist.
        buildButtons();
        stage.b(locationLabel);
        stage.b(fonPanel);
        statusPanel = new KartActor(game, 20,380);
        subPanel = new BombActor(game, 20, 285);
        stage.b(statusPanel);
        stage.b(subPanel);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Terminal2");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        try {
            game.getApp().hideBanner();
        } catch (Throwable ignore) {
        }

    }

    @Override
    public void a(float delta) {
        // Once the terminal gets unlocked, slide the menu in and announce it a single time
        if(game.controller.getToggleR() && !dostLoaded) {
            if(game.controller.getToggleFS()) alarmSound.a(1.0f);
            actorGroup.a(Actions.a(0,0,1,Interpolation.a));
            game.controller.setToggleR(true);
            locationLabel.a();
            locationLabel = new DialogText(game, game.bundle.a("DostPoluch"));
            locationLabel.style = "location";
            stage.b(locationLabel);
            dostLoaded = true;
            if(game.controller.getToggleR()) actorGroup.a(0,0);
        }
        // Steam callbacks are pumped every frame, but only when SteamAPI.isSteamRunning() is true.
        if(SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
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
     * The exit button calls this on its own screen right before a new SecurityScreen is made
     * active. It calls c() on the background texture, stage and alarm sound, and a() on the label,
     * exit button, room image and the four panels.
     */
    @Override
    public void e() {
        backgroundTexture.c();
        locationLabel.a();
        exitButton.a();
        roomBackground.a();
        fonPanel.a();
        statusPanel.a();
        subPanel.a();
        menuPanel.a();
        stage.c();
        alarmSound.c();
     }

    /**
     * Creates five buttons from game.useIcon. Four sit at x 660 with y values 340, 280, 220 and
     * 100 and f(270), and one sits at 60, 200 with f(90). Only the lock, view-switch and alarm
     * buttons go into actorGroup, while exitButton goes to the stage directly, so the exit button
     * is placed the same way whether or not R is set.
     */
    public void buildButtons() {
        lockDoorButton = new ScaledRegionActor(game.useIcon,660,340, game);
        lockDoorButton.d(lockDoorButton.m() / 2, lockDoorButton.n() / 2);
        lockDoorButton.f(270);
        lockDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Only plays the sound when FS is on and shows the DostupZakr text; no toggle or
                // panel is changed.
                if (game.controller.getToggleFS()) alarmSound.a(1.0f);
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("DostupZakr"));
                locationLabel.style = "location";
                stage.b(locationLabel);

                return false;
            }
        });

        viewSwitchButton = new ScaledRegionActor(game.useIcon,660,280, game);
        viewSwitchButton.d(viewSwitchButton.m() / 2, viewSwitchButton.n() / 2);
        viewSwitchButton.f(270);
        viewSwitchButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) alarmSound.a(1.0f);
                // Gives menuPanel 854, 0 and reportPanel 0, 0, then marks the view as shifted. The
                // exit button's shifted branch reverses exactly these three steps.
                menuPanel.a(854  ,0);
                reportPanel.a(0, 0);
                viewShifted = true;
                return false;
            }
        });

        alarmButton = new ScaledRegionActor(game.useIcon,660,220, game);
        alarmButton.d(alarmButton.m() / 2, alarmButton.n() / 2);
        alarmButton.f(270);

        alarmButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) alarmSound.a(1.0f);
                // Trace: with A true, A becomes false, menuMusic.b() runs and the label reads
                // AlarmOff. With A false, A becomes true, menuMusic.a() runs only when FS is on,
                // and the label reads AlarmOn. The style and stage.b steps after the branches
                // apply to whichever label was just built.
                if (game.controller.getToggleA()) {
                    game.controller.setToggleA(false);
                    game.menuMusic.b();
                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("AlarmOff"));
                }
                else {
                    game.controller.setToggleA(true);
                    if (game.controller.getToggleFS()) game.menuMusic.a();
                    locationLabel.a();
                    locationLabel = new DialogText(game, game.bundle.a("AlarmOn"));
                }
                locationLabel.style = "location";
                stage.b(locationLabel);

                return false;
            }
        });

        exitButton = new ScaledRegionActor(game.useIcon,660,100, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(270);
        exitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) alarmSound.a(1.0f);

                // When not shifted, the exit button calls e() and opens SecurityScreen. When
                // shifted, it only restores the menu panel and clears viewShifted, so leaving the
                // terminal from the report view takes two presses.
                if (!viewShifted) {
                    LocationScreen.this.e();
                    game.setActiveScreen(new SecurityScreen(game));
                } else {
                    reportPanel.a(854, 0);
                    menuPanel.a(0, 0);
                    viewShifted = false;
                }
                return false;
            }
        });

        spareButton = new ScaledRegionActor(game.useIcon,60,200, game);
        spareButton.d(spareButton.m() / 2, spareButton.n() / 2);
        spareButton.f(90);
        spareButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                return false;
            }
        });


        actorGroup.c(lockDoorButton);
        actorGroup.c(viewSwitchButton);
        actorGroup.c(alarmButton);
        // actorGroup starts at 854, 0. A screen built while R is already true moves it to 0, 0 at
        // once, and a(delta) still runs its announcement on the first frame because dostLoaded
        // starts false.
        actorGroup.a(854,0);

        if (game.controller.getToggleR()) actorGroup.a(0,0);


        stage.b(actorGroup);
        stage.b(exitButton);
        stage.b(reportPanel);
    }

    /**
     * With R false it draws DostTerm and TermDost at l() + 380 and l() + 320. With R true it draws
     * three rows at l() + 380, 320 and 260, each pairing a label drawn with 8 at k() + 170 and a
     * value drawn with 16 at k() + 160. The alarm row's value is Of while A is true and On while
     * it is false. Exit at l() + 140 and five dashed lines from l() + 350 down to l() + 110, in
     * steps of 60, are drawn in either case.
     */
    public class MenuPanel extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            if(!game.controller.getToggleR()) {
                game.activeFont3.a(batch, game.bundle.a("DostTerm"), k() + 160, l() + 380, 400, 1, true);
                game.activeFont3.a(batch, game.bundle.a("TermDost"), k() + 160, l() + 320, 400, 1, true);

            }
            if (game.controller.getToggleR()){
                game.activeFont3.a(batch, game.bundle.a("Prepar"), k() + 170, l() + 380, 400, 8, true);
                game.activeFont3.a(batch, game.bundle.a("Otchet"), k() + 160, l() + 380, 400, 16, true);
                game.activeFont3.a(batch, game.bundle.a("Korol"), k() + 170, l() + 320, 400, 8, true);
                game.activeFont3.a(batch, game.bundle.a("Otchet"), k() + 160, l() + 320, 400, 16, true);
                game.activeFont3.a(batch, game.bundle.a("Alarm"), k() + 170, l() + 260, 400, 8, true);
                if (game.controller.getToggleA())
                game.activeFont3.a(batch, game.bundle.a("Of"), k() + 160, l() + 260, 400, 16, true);
                if (!game.controller.getToggleA())
                    game.activeFont3.a(batch, game.bundle.a("On"), k() + 160, l() + 260, 400, 16, true);
            }
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160, l() + 140, 400, 16, true);

            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
        }
    }

    /**
     * The bundle text is followed by the four controller counts with no separators, because string
     * concatenation runs left to right. For example, counts 1, 0, 2 and 3 appear as the OtchKor
     * text followed by 1023.
     */
    private class ReportPanel extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            game.activeFont3.a(batch, game.bundle.a("OtchKor") + game.controller.getCountAw() + game.controller.getCountAx() +
                    game.controller.getCountAy() + game.controller.getCountAz(), k() + 170, l() +380, 400, 1, true);
            game.activeFont3.a(batch, game.bundle.a("Back"), k() + 160, l() +140, 400, 16, true);
        }
    }

}
