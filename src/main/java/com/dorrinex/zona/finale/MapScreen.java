/*
 * Builds a touch-driven location screen on a scene2d Stage: a background image, HUD actors and two
 * groups of tappable icons, only one of which sits at 0,0 while the other is given x 854. The left
 * group holds exits to other screens, a knock, a two-state switch and examine spots. The right
 * group holds a text panel whose text follows ladderLevel, plus ladder up and down icons. State
 * shared with other screens lives in game.controller: the switch flag drives both the switch text
 * and the arrow drawing, and a label pair compared in render starts a timed death sequence once.
 * Every screen change calls e() on this screen before building and activating the next screen.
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class MapScreen implements Screen {

    /**
     * Fed the stage and the frame delta in render, but only while game.touchEnabled is set.
     */
    Effects effects = new Effects();

    private MainGame game;

    private OrthographicCamera camera; //Orthographic camera to draw our game stage
    private Viewport viewport; //Viewport for using in our Stage
    private Stage stage; //Stage to use actors on it

    private DialogText locationActor;
    private AnimatedActor fontPack;
    private Texture spuskTexture;
    private TouchLogImage spuskActor;
    private Texture planshTexture;
    private NarratorDraw narrator;
    /**
     * Rung the player is on; the ladder listeners clamp it to 1..7 and NarratorDraw picks its
     * description text from it.
     */
    private int ladderLevel;
    private Sound hlupSound;
    private Texture zombieTexture;
    private Sound stukZombSound;
    private Sound trubaSound;
    private ZombieDraw zombieDraw;
    private Sound rubilnikSound;
    private RubilnikDraw rubilnikDraw;
    KartActor topHud;
    BombActor bottomHud;

    private StartMenuButton pauseMenu;

    public MapScreen(final MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // The same 854 is the x value given to whichever of leftGroup and rightGroup is not at
        // 0,0.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        locationActor = new DialogText(this.game, this.game.bundle.a("kanal"));
        locationActor.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);

        fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        spuskTexture = new Texture("levels/lvl3/spusk.jpg");
        spuskActor = new TouchLogImage(spuskTexture);

        planshTexture = new Texture("plansh.png");
        narrator = new NarratorDraw();
        // Starts on the lowest rung the listeners allow, which is also the value at which dyerDoor
        // moves ladderDown to 900,0.
        ladderLevel = 1;

        hlupSound = Gdx.audio.a(Gdx.files.b("sound/hlup.mp3"));

        game.controller.setCountAO(3);

        zombieTexture = new Texture("img/zombie.png");
        stukZombSound = Gdx.audio.a(Gdx.files.b("sound/stukZomb.mp3"));
        trubaSound = Gdx.audio.a(Gdx.files.b("sound/truba.mp3"));
        zombieDraw = new ZombieDraw();

        rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
        rubilnikDraw = new RubilnikDraw();

        topHud = new KartActor(this.game, 20, 380);
        bottomHud = new BombActor(this.game, 20, 285);

        stage.b(spuskActor);
        stage.b(rubilnikDraw);
        stage.b(topHud);
        stage.b(bottomHud);

        // Runs once stage, topHud and bottomHud exist and before locationActor, fontPack and
        // pauseMenu are handed to the stage; it also stores the label that render later compares.
        createButtons();

        stage.b(locationActor);
        stage.b(fontPack);

        pauseMenu = new StartMenuButton(this.game);
        stage.b(pauseMenu);
        pauseMenu.z();
    }

    @Override
    public void a() {
        // Routes input to the stage so the touchDown listeners built in createButtons receive
        // taps.
        Gdx.app.log("Set screen - ", "VhodKanal");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);
        // Catches Throwable, errors included, so nothing thrown by hideBanner stops a() from
        // finishing.
        try {
            game.getApp().hideBanner();
        } catch (Throwable e) {
        };
    }

    @Override
    public void render(float v) {
        //Clear background
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(16384);

        //Update stage
        stage.act(Gdx.graphics.f());

        // Effects gets the stage and the render delta v only when touch effects are enabled;
        // otherwise it is skipped entirely for the frame.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(v);
        }

        stage.a();

        Gdx.input.b(Input.Keys.BACK);

        //Steam
        if (SteamAPI.isSteamRunning()) {
            // Steam callbacks are polled once per frame, and only while the Steam client reports
            // running.
            SteamAPI.runCallbacks();
        }
        // Death trigger: createButtons stores GameSettings.kanalizLabel as labelFU, and once the
        // controller's labelFT equals it, the sequence starts; toggleFV makes it one-shot.
        if ((game.controller.getLabelFT().equals(game.controller.getLabelFU())) && (!game.controller.getToggleFV())) {
            // The flag is set before playDeathSequence is called, so the next frame's check fails
            // even though the labels still match; without it new timer tasks would be scheduled
            // every frame.
            game.controller.setToggleFV(true);
            playDeathSequence();
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void resize(int i, int i1) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Calls c() on the three textures and four sounds and a() on every actor this screen created,
     * after nulling camera and viewport; every transition listener and the 8 s death task call it
     * before building the next screen.
     */
    @Override
    public void e() {
        spuskTexture.c();
        planshTexture.c();
        zombieTexture.c();

        camera = null;
        viewport = null;
        fontPack.a();

        spuskActor.a();
        locationActor.a();
        stage.c();

        leftDoor.a();
        rightDoor.a();
        stukDoor.a();
        rubilnikSwitch.a();
        vnutrDoor.a();
        kanalDoor.a();
        dyerDoor.a();
        ladderUp.a();
        ladderDown.a();
        if (exitButton != null) exitButton.a();
        narrator.a();
        zombieDraw.a();
        rubilnikDraw.a();
        topHud.a();
        bottomHud.a();

        hlupSound.c();
        trubaSound.c();
        rubilnikSound.c();
        stukZombSound.c();

        pauseMenu.a();
    }

    /**
     * Assigned only in createButtons, which the constructor runs once.
     */
    private ScaledRegionActor leftDoor;
    private ScaledRegionActor rightDoor;
    private ScaledRegionActor stukDoor;
    private ScaledRegionActor rubilnikSwitch;
    private ScaledRegionActor vnutrDoor;
    private ScaledRegionActor kanalDoor;
    private ScaledRegionActor dyerDoor;
    private ScaledRegionActor ladderUp;
    private ScaledRegionActor ladderDown;
    private ScaledRegionActor exitButton;
    private Group leftGroup;
    private Group rightGroup;
    /**
     * Each hotspot is built the same way: icon and coordinates, calls with half of m() and n(), a
     * value for f, and a touchDown listener. Every listener returns false, so under scene2d's
     * InputListener contract it does not go on to receive the matching touchUp or drag events.
     */
    public void createButtons() {
        leftDoor = new ScaledRegionActor(game.arrowIcon, 80, 200, game);
        leftDoor.d(leftDoor.m() / 2.0f, leftDoor.n() / 2.0f);
        leftDoor.f(270);
        leftDoor.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(70, 190, 9.9f, Interpolation.Q));
        leftDoor.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // getToggleLowU chooses between moving on and dying; both branches call e() before
                // the next screen is created.
                if (!game.controller.getToggleLowU())  {
                    Screen next;

                    // The sound plays only when getToggleFS is set and is started before e() calls
                    // c() on hlupSound.
                    if (game.controller.getToggleFS()) hlupSound.a();

                    MapScreen.this.e();
                    next = new OtstoinikScreen(game);
                    game.setActiveScreen(next);
                } else {
                    // Death branch: an analytics event is sent only when game.ready is set, then a
                    // PodvalScreen is shown with the "deadCost" key.
                    MapScreen.this.e();
                    //Analytics
                    if (game.ready) {
                        game.getApp().reportEvent("Смерть", "{\"Глава3\":\"Радиация\"}");
                    }
                    Screen next;
                    next = new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadCost");
                    game.setActiveScreen(next);
                }
                return false;
            }
        });

        rightDoor = new ScaledRegionActor(game.arrowIcon, 450, 140, game);
        rightDoor.d(rightDoor.m() / 2.0f, rightDoor.n() / 2.0f);
        rightDoor.f(180);
        rightDoor.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(440, 150, 9.9f, Interpolation.Q));
        rightDoor.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same two-way choice as leftDoor, but the surviving branch leads to KanalScreen.
                if (!game.controller.getToggleLowU())  {
                    Screen next;

                    if (game.controller.getToggleFS()) hlupSound.a();

                    MapScreen.this.e();
                    next = new KanalScreen(game);
                    game.setActiveScreen(next);
                } else {
                    MapScreen.this.e();
                    //Analytics
                    if (game.ready) {
                        game.getApp().reportEvent("Смерть", "{\"Глава3\":\"Радиация\"}");
                    }
                    Screen next;
                    next = new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadCost");
                    game.setActiveScreen(next);
                }
                return false;
            }
        });

        stukDoor = new ScaledRegionActor(game.useIcon, 180, 140, game);
        stukDoor.d(stukDoor.m() / 2.0f, stukDoor.n() / 2.0f);
        stukDoor.f(240);
        stukDoor.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(180, 130, 9.9f, Interpolation.Q));
        stukDoor.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                stukDoor.a();
                if (game.controller.getToggleFS())  trubaSound.a();

                // locationActor is replaced, not edited: the old one gets a(), then a new
                // DialogText is built from a bundle key, styled "location" and handed to the
                // stage; every text-changing hotspot repeats these three steps.
                locationActor.a();
                locationActor = new DialogText(game, game.bundle.a("stuk"));
                locationActor.style = "location";
                stage.b(locationActor);

                // The knock calls the zombie to this location after 6 s.
                game.controller.scheduleTextChange(GameSettings.kanalizLabel);

                return false;
            }
        });

        rubilnikSwitch = new ScaledRegionActor(game.useIcon, 230, 260, game);
        rubilnikSwitch.d(rubilnikSwitch.m() / 2.0f, rubilnikSwitch.n() / 2.0f);
        rubilnikSwitch.f(240);
        rubilnikSwitch.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(230, 250, 9.9f, Interpolation.Q));
        rubilnikSwitch.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilnikSound.a();
                //переключаем рубильник
                game.controller.setToggleS(!game.controller.getToggleS());
                if (game.controller.getToggleS()) {
                    locationActor.a();
                    locationActor = new DialogText(game, game.bundle.a("rubilVerh"));
                } else {
                    locationActor.a();
                    locationActor = new DialogText(game, game.bundle.a("rubilNiz"));
                }
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });

        vnutrDoor = new ScaledRegionActor(game.loopIcon, 600, 90, game);
        vnutrDoor.d(vnutrDoor.m() / 2.0f, vnutrDoor.n() / 2.0f);
        vnutrDoor.f(320);
        vnutrDoor.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(600, 80, 9.9f, Interpolation.Q));
        vnutrDoor.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                locationActor.a();
                locationActor = new DialogText(game, game.bundle.a("vnutr"));
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });

        dyerDoor = new ScaledRegionActor(game.loopIcon, 500, 30, game);
        dyerDoor.d(dyerDoor.m() / 2.0f, dyerDoor.n() / 2.0f);
        dyerDoor.f(130);
        dyerDoor.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(500, 20, 9.9f, Interpolation.Q));
        dyerDoor.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                locationActor.a();
                locationActor = new DialogText(game, game.bundle.a("dyer"));
                locationActor.style = "location";
                stage.b(locationActor);

                //переключение на правую группу
                leftGroup.a(854, 0);
                rightGroup.a(0, 0);
                // ladderDown is constructed at 240,200; at rung 1 this gives it 900,0, the same
                // state its own listener leaves at rung 1.
                if (ladderLevel==1) ladderDown.a(900, 0);
                return false;
            }
        });

        kanalDoor = new ScaledRegionActor(game.exitIcon, 620, 300, game);
        kanalDoor.d(kanalDoor.m() / 2.0f, kanalDoor.n() / 2.0f);
        kanalDoor.f(300);
        kanalDoor.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(620, 300, 9.9f, Interpolation.Q));
        kanalDoor.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //переключение на левую группу
                rightGroup.a(854, 0);
                // Mirror of dyerDoor: rightGroup gets 854,0 and leftGroup 0,0, and the opening
                // "kanal" text is shown again.
                leftGroup.a(0, 0);
                locationActor.a();
                locationActor = new DialogText(game, game.bundle.a("kanal"));
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });

        ladderUp = new ScaledRegionActor(game.useIcon, 640, 200, game);
        ladderUp.d(ladderUp.m() / 2.0f, ladderUp.n() / 2.0f);
        ladderUp.f(90);
        ladderUp.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //не дает подняться выше 7 уровня
                ladderLevel++;
                // Example: from rung 6 a tap gives 7, ladderDown is put back at 240,200 and
                // ladderUp gets 900,0; a further tap would reach 8 and be clamped back to 7.
                if (ladderLevel > 7) ladderLevel = 7;
                //ставит лестницу на место
                if (ladderLevel > 1) ladderDown.a(240, 200);
                //убирает лестницу вверх
                if (ladderLevel == 7) ladderUp.a(900, 0);
                return false;
            }
        });

        ladderDown = new ScaledRegionActor(game.useIcon, 240, 200, game);
        ladderDown.d(ladderDown.m() / 2.0f, ladderDown.n() / 2.0f);
        ladderDown.f(270);
        ladderDown.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //не дает опуститься ниже 1 уровня
                ladderLevel--;
                // Example: from rung 2 a tap gives 1, so ladderDown gets 900,0 and ladderUp is put
                // at 640,200; from 7 a tap gives 6 and ladderUp returns to 640,200.
                if (ladderLevel < 1) ladderLevel = 1;
                //убирает лестницу вниз
                if (ladderLevel == 1) ladderDown.a(900, 0);
                //ставит лестницу вверх
                if (ladderLevel < 7) ladderUp.a(640, 200);
                return false;
            }
        });

        // Leads to LockScreen without checking any controller flag; whether it can be tapped
        // depends on the getToggleK check below.
        exitButton = new ScaledRegionActor(game.useIcon, 640, 220, game);
        exitButton.d(exitButton.m() / 2.0f, exitButton.n() / 2.0f);
        exitButton.f(270);
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MapScreen.this.e();
                Screen next;
                next = new LockScreen(game);
                game.setActiveScreen(next);
                return false;
            }
        });

        leftGroup = new Group();
        leftGroup.c(leftDoor);
        leftGroup.c(rightDoor);
        leftGroup.c(stukDoor);
        leftGroup.c(rubilnikSwitch);
        leftGroup.c(vnutrDoor);
        leftGroup.c(dyerDoor);
        // When getToggleK is false, exitButton is still built and still gets a() in e(), but it
        // never joins a group.
        if (game.controller.getToggleK()) {
            leftGroup.c(exitButton);
        }
        stage.b(leftGroup);

        rightGroup = new Group();
        // rightGroup starts at 854,0 while leftGroup keeps its default position, so the left set
        // is the one at the origin first.
        rightGroup.a(854, 0);
        rightGroup.c(narrator);
        rightGroup.c(kanalDoor);
        rightGroup.c(ladderUp);
        rightGroup.c(ladderDown);
        stage.b(rightGroup);

        // The same label is what stukDoor passes to scheduleTextChange, and render compares it
        // with getLabelFT each frame.
        game.controller.setLabelFU(GameSettings.kanalizLabel);
    }

    /**
     * Calls a() on both groups, then schedules timed tasks. From 0.1 s to 0.7 s, each 0.1 s sets
     * camera.m one step lower, from 0.9 to 0.3. The same tasks add to camera.a: a grows by 230 in
     * total (30+30+40+40+40+40+10) and b falls by 160 (20+20+20+20+30+30+20). At 2 s these are
     * overwritten, and at 8 s the screen changes.
     */
    public void playDeathSequence() {
        leftGroup.a();
        rightGroup.a();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The first task also calls a() on whichever locationActor is current at that
                // moment.
                locationActor.a();
                camera.m = 0.9f;
                camera.a.a+=30;
                camera.a.b-=20;
            }
        }, 0.1f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.8f;
                camera.a.a+=30;
                camera.a.b-=20;
            }
        }, 0.2f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.7f;
                camera.a.a+=40;
                camera.a.b-=20;
            }
        }, 0.3f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.6f;
                camera.a.a+=40;
                camera.a.b-=20;
            }
        }, 0.4f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.5f;
                camera.a.a+=40;
                camera.a.b-=30;
            }
        }, 0.5f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.m=0.4f;
                camera.a.a+=40;
                camera.a.b-=30;
            }
        }, 0.6f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.m=0.3f;
                camera.a.a+=10;
                camera.a.b-=20;
                // ZombieDraw is handed to the stage only here, 0.7 s in, so it is not drawn
                // earlier.
                stage.b(zombieDraw);
            }
        }, 0.7f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS()) stukZombSound.a();
                Gdx.input.c(2000);
                // Absolute values replace the accumulated offsets: m goes back up to 0.5 and a is
                // set to 400,200 regardless of where the earlier steps left it.
                camera.m = 0.5f;
                camera.a.a = 400;
                camera.a.b = 200;
            }
        }, 2f);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                //Achivement
                if (game.getState() == GameSettings.sceneIndex) game.gameData.unlockAchievement("EFC_ACHIEVEMENT_9");

                // Runs after every earlier task has fired, then sends the monster analytics event
                // when game.ready is set and opens PodvalScreen with "deadMonstr".
                MapScreen.this.e();
                //Analytics
                if (game.ready) {
                    game.getApp().reportEvent("Смерть", "{\"Глава3\":\"Монстр\"}");
                }
                Screen next;
                next = new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMonstr");
                game.setActiveScreen(next);
            }
        }, 8f);
    }

    /**
     * Draws zombieTexture at 350,100 from its own k() and l() values.
     */
    private class ZombieDraw extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(zombieTexture, k() + 350, l() + 100);
        }
    }

    /**
     * Draws the up arrow at y offset 290 when the switch flag is set and the down arrow at 274
     * otherwise; exactly one of the two draws happens per frame.
     */
    private class RubilnikDraw extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            if (game.controller.getToggleS()) batch.draw(game.upArrowTexture, k() + 190, l() + 290);
            if (!game.controller.getToggleS()) batch.draw(game.downArrowTexture, k() + 190, l() + 274);
        }
    }

    /**
     * Draws planshTexture 300 to the right of k(), a "vasil" heading, then one description chosen
     * by ladderLevel. Because the listeners keep ladderLevel within 1..7, exactly one branch
     * matches; rung 1 uses "opis" with no digit, and rungs 2 to 7 use "opis2" to "opis7".
     */
    private class NarratorDraw extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(planshTexture, k() + 300, l());

            game.activeFont4.a(batch, game.bundle.a("vasil"), k() + 310, l() + 370, 300, 16, true);
            if (ladderLevel == 1) game.activeFont6.a(batch, game.bundle.a("opis"), k() + 310, l() + 300, 300, 1, true);
            if (ladderLevel == 2) game.activeFont6.a(batch, game.bundle.a("opis2"), k() + 310, l() + 300, 300, 1, true);
            if (ladderLevel == 3) game.activeFont6.a(batch, game.bundle.a("opis3"), k() + 310, l() + 300, 300, 1, true);
            if (ladderLevel == 4) game.activeFont6.a(batch, game.bundle.a("opis4"), k() + 310, l() + 300, 300, 1, true);
            if (ladderLevel == 5) game.activeFont6.a(batch, game.bundle.a("opis5"), k() + 310, l() + 300, 300, 1, true);
            if (ladderLevel == 6) game.activeFont6.a(batch, game.bundle.a("opis6"), k() + 310, l() + 300, 300, 1, true);
            if (ladderLevel == 7) game.activeFont6.a(batch, game.bundle.a("opis7"), k() + 310, l() + 300, 300, 1, true);
        }
    }
}
