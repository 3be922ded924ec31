/*
 * Runs the laboratory location as a libGDX screen on an 854 by 480 stage, with a background, a
 * switch indicator, two HUD actors and six tappable hotspot buttons built in buildMenu. Button
 * listeners do one of three things: swap the location caption, flip the controller's toggleU flag
 * that StateIcon reads, or call e() and pass a new screen to game.setActiveScreen. Each render
 * frame steps and draws the stage, pumps Steam callbacks and compares two controller labels. The
 * first time labelFT equals labelFU while toggleFV is false, render starts playDeathSequence, a
 * timed camera zoom that ends on the death screen. Game progress flags live in game.controller
 * rather than in this class.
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

public class Laboratory implements Screen {

    /**
     * Used only in render, and only while game.touchEnabled is set; there it is stepped with the
     * frame delta.
     */
    Effects particles = new Effects();
    private MainGame game; // главный класс
    private OrthographicCamera camera; // камера
    private Viewport viewport;
    private Stage stage;
    private DialogText currentLocation; // название текущей локации
    private AnimatedActor fontPack; // анимированный фон
    private Texture labTexture;
    private TouchLogImage labImage;
    private Texture zombieTexture;
    /**
     * Built in the constructor, but passed to stage.b only by the 0.7 s step of playDeathSequence.
     */
    private ZombieActor zombieActor;
    private StateIcon stateIcon;
    KartActor hudTop;
    BombActor hudMiddle;
    /**
     * Each of these plays only when controller.getToggleFS() is true; e() calls c() on all four.
     */
    private Sound hlupSound, trumpetSound, rubilnikSound, stukZombSound;
    private StartMenuButton hud;
    private Group menuGroup;
    private ScaledRegionActor monsterButton;
    private ScaledRegionActor shopButton;
    private ScaledRegionActor stukButton;
    private ScaledRegionActor rubilButton;
    private ScaledRegionActor kapsulButton;
    /**
     * All six buttons are created in buildMenu, which the constructor always calls, so they exist
     * by the time e() calls a() on each of them.
     */
    private ScaledRegionActor deathButton;

    public Laboratory(final MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        // StretchViewport keeps an 854 by 480 world and stretches it to the window without
        // preserving aspect ratio; all button, HUD and camera coordinates below are in these world
        // units.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        // название текущей локации
        currentLocation = new DialogText(this.game, this.game.bundle.get("laborat"));
        // This caption is built while the first stage exists, but it is only passed to stage.b on
        // the second stage created below.
        currentLocation.style = "location";
        // The camera, viewport and stage are created a second time here, so the stage built above
        // is disposed; everything added below goes to this second stage.
        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        // создаем анимированный фон
        fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        labTexture = new Texture("levels/lvl3/lab.png");
        labImage = new TouchLogImage(labTexture);
        zombieTexture = new Texture("img/zombie.png");
        zombieActor = new ZombieActor();
        stateIcon = new StateIcon();

        trumpetSound = Gdx.audio.a(Gdx.files.b("sound/truba.mp3"));

        hudTop = new KartActor(this.game, 20, 380);
        hudMiddle = new BombActor(this.game, 20, 285);

        hlupSound = Gdx.audio.a(Gdx.files.b("sound/hlup.mp3"));

        rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

        stukZombSound = Gdx.audio.a(Gdx.files.b("sound/stukZomb.mp3"));

        // добавляем все виджеты и группы виджетов в сцену
        stage.b(labImage);
        stage.b(stateIcon);
        stage.b(hudTop);
        stage.b(hudMiddle);

        // buildMenu also stores GameSettings.laborLabel as the controller's labelFU, the value
        // render compares labelFT against to start the death sequence.
        buildMenu();
        stage.b(currentLocation);
        stage.b(fontPack);
        hud = new StartMenuButton(this.game);
        stage.b(hud);
        hud.z();

    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Laborator");
        Gdx.input.a(true);
        // Input goes to this screen's stage, so the hotspot listeners receive touches only after
        // a() has run.
        Gdx.input.setInputProcessor(stage);
        // The banner is requested only when the "full" preference is false; any Throwable from
        // showBanner is swallowed so the screen still starts.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable ignored) {
        	}
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384);
        // The stage is stepped with Gdx.graphics.f(), while the particles below use the delta
        // argument.
        stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(particles);
            particles.a(delta);
        }
        stage.a();

        Gdx.input.b(Input.Keys.BACK);
        // runCallbacks is skipped whenever isSteamRunning returns false.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        // сцена смерти запускается только один раз
        if (game.controller.getLabelFT().equals(game.controller.getLabelFU())
                && !game.controller.getToggleFV()) {
            // toggleFV is set before playDeathSequence runs, so later frames fail the check and
            // the timers are scheduled once; labelFU holds laborLabel, the same value stukButton
            // passes to scheduleTextChange.
            game.controller.setToggleFV(true);
            playDeathSequence();
        }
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
        // The navigation buttons and the last death step call e() just before setActiveScreen, so
        // this teardown runs before the next screen is set.
        labTexture.c();
        zombieTexture.c();
        camera = null;
        viewport = null;
        fontPack.a();
        labImage.a();
        currentLocation.a();
        stage.c();
        zombieActor.a();
        monsterButton.a();
        shopButton.a();
        stukButton.a();
        rubilButton.a();
        kapsulButton.a();
        deathButton.a();
        stateIcon.a();
        hudTop.a();
        hudMiddle.a();
        hlupSound.c();
        trumpetSound.c();
        rubilnikSound.c();
        stukZombSound.c();
        hud.a();
    }

    /**
     * Every button follows the same steps: created with an icon and start position, given d(m() /
     * 2, n() / 2), f(), an Actions.a with a target point and 9.9 s, then an InputListener. For
     * example monsterButton starts at (190, 190) with target (180, 180). Every listener returns
     * false from touchDown, so scene2d sends it no touchUp or drag for that touch.
     */
    public void buildMenu() {

        monsterButton = new ScaledRegionActor(game.arrowIcon, 190, 190, game);
        monsterButton.d(monsterButton.m() / 2, monsterButton.n() / 2);
        monsterButton.f(250F);
        monsterButton.a(Actions.a(180, 180, 9.9f, Interpolation.Q));
        monsterButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sound depends on toggleFS; e() runs before the screen switch so this screen's
                // teardown comes first.
                if (game.controller.getToggleFS()) {
                    hlupSound.a();

                }
                Laboratory.this.e();
                game.setActiveScreen(new OtstoinikScreen(game));
                return false;
            }
        });

        shopButton = new ScaledRegionActor(game.arrowIcon, 410, 150, game);
        shopButton.d(shopButton.m() / 2, shopButton.n() / 2);
        shopButton.f(180F);
        shopButton.a(Actions.a(400, 140, 9.9f, Interpolation.Q));
        shopButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    hlupSound.a();
                }
                Laboratory.this.e();
                game.setActiveScreen(new SewerScreen(game));
                return false;
            }
        });

        stukButton = new ScaledRegionActor(game.useIcon, 560, 240, game);
        stukButton.d(stukButton.m() / 2, stukButton.n() / 2);
        stukButton.f(250F);
        stukButton.a(Actions.a(560, 230, 9.9f, Interpolation.Q));
        stukButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // The old caption gets a() and a new DialogText with the "stuk" string is passed
                // to stage.b; scheduleTextChange receives laborLabel, the value render checks
                // labelFT against.
                stukButton.a();
                if (game.controller.getToggleFS())
                    trumpetSound.a();
                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.get("stuk"));
                currentLocation.style = "location";
                stage.b(currentLocation);
                game.controller.scheduleTextChange(GameSettings.laborLabel);
                return false;
            }
        });

        rubilButton = new ScaledRegionActor(game.useIcon, 80, 170, game);
        rubilButton.d(rubilButton.m() / 2, rubilButton.n() / 2);
        rubilButton.f(120F);
        rubilButton.a(Actions.a(70, 160, 9.9f, Interpolation.Q));
        rubilButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    rubilnikSound.a();
                }
                // The flag is flipped first and then read: if it was false it becomes true and
                // "rubilVerh" is shown, otherwise "rubilNiz"; StateIcon reads the same flag each
                // frame to choose its arrow.
                game.controller.setToggleU(!game.controller.getToggleU());
                if (game.controller.getToggleU()) {
                    currentLocation.a();
                    currentLocation = new DialogText(game, game.bundle.get("rubilVerh"));
                } else {
                    currentLocation.a();
                    currentLocation = new DialogText(game, game.bundle.get("rubilNiz"));
                }
                currentLocation.style = "location";
                stage.b(currentLocation);
                return false;
            }
        });

        kapsulButton = new ScaledRegionActor(game.loopIcon, 260, 240, game);
        kapsulButton.d(kapsulButton.m() / 2, kapsulButton.n() / 2);
        kapsulButton.f(60F);
        kapsulButton.a(Actions.a(260, 230, 9.9f, Interpolation.Q));
        kapsulButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Only swaps the caption for the "kapsul" text; no sound and no flag change.
                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.get("kapsul"));
                currentLocation.style = "location";
                stage.b(currentLocation);
                return false;
            }
        });

        deathButton = new ScaledRegionActor(game.useIcon, 650, 140, game);
        deathButton.d(deathButton.m() / 2, deathButton.n() / 2);
        deathButton.f(140F);
        // Its Actions.a target equals its start (650, 140), while every other button's target
        // differs from its start by up to 10 units.
        deathButton.a(Actions.a(650, 140, 9.9f, Interpolation.Q));
        deathButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Goes to TerminalScreen with no sound, unlike the other two navigation buttons.
                Laboratory.this.e();
                game.setActiveScreen(new TerminalScreen(game));
                return false;
            }
        });

        // Grouping the six buttons lets playDeathSequence call menuGroup.a() once for all of them.
        menuGroup = new Group();
        menuGroup.c(monsterButton);
        menuGroup.c(shopButton);
        menuGroup.c(stukButton);
        menuGroup.c(rubilButton);
        menuGroup.c(kapsulButton);
        menuGroup.c(deathButton);
        stage.b(menuGroup);
        game.controller.setLabelFU(GameSettings.laborLabel);
    }

    /**
     * libGDX Timer delays are in seconds from this call. Steps at 0.1 to 0.7 s lower the zoom from
     * 0.9 to 0.3 by 0.1 each; a smaller zoom shows less of the world, so the view closes in. The
     * camera shifts 30+30+40+50+50+50+30 = 280 units right, and 80 down then 80 up, netting zero
     * in y. At 2 s the view resets, and at 8 s the screen changes.
     */
    public void playDeathSequence() {
        menuGroup.a();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                currentLocation.a();
                camera.zoom = 0.9F;
                camera.position.x += 30;
                camera.position.y -= 20;
            }
        }, 0.1F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.zoom = 0.8F;
                camera.position.x += 30;
                camera.position.y -= 20;
            }
        }, 0.2F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.zoom = 0.7F;
                camera.position.x += 40;
                camera.position.y -= 20;
            }
        }, 0.3F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.zoom = 0.6F;
                camera.position.x += 50;
                camera.position.y -= 20;
            }
        }, 0.4F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.zoom = 0.5F;
                camera.position.x += 50;
                camera.position.y += 30;
            }
        }, 0.5F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.zoom = 0.4F;
                camera.position.x += 50;
                camera.position.y += 30;
            }
        }, 0.6F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                camera.zoom = 0.3F;
                camera.position.x += 30;
                camera.position.y += 20;
                // zombieActor reaches stage.b only here, at the tightest zoom of 0.3.
                stage.b(zombieActor);
            }
        }, 0.7F);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (game.controller.getToggleFS())
                    stukZombSound.a();
                Gdx.input.c(2000);
                camera.zoom = 0.5F;
                // Absolute coordinates here discard the offsets piled up by the earlier steps,
                // leaving a fixed view at zoom 0.5.
                camera.position.x = 400F;
                camera.position.y = 200F;
            }
        }, 2);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The achievement is unlocked only when game.getState() equals
                // GameSettings.sceneIndex; e() then runs before the event report (sent only when
                // game.ready) and the switch to PodvalScreen with the "deadMonstr" key.
                if (game.getState() == GameSettings.sceneIndex)
                    game.gameData.unlockAchievement("EFC_ACHIEVEMENT_9");
                Laboratory.this.e();
                if (game.ready) {
                    game.getApp().reportEvent("Смерть", "{\"Глава3\":\"Монстр\"}");
                }
                game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMonstr"));
            }
        }, 8);
    }

    /**
     * Reads toggleU in two separate ifs, so for a given value exactly one arrow is drawn: the up
     * arrow at 200 above l(), the down arrow at 184, both 125 right of k().
     */
    private class StateIcon extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            if (game.controller.getToggleU()) {
                batch.draw(game.upArrowTexture, k() + 125, l() + 200);
            }
            if (!game.controller.getToggleU()) {
                batch.draw(game.downArrowTexture, k() + 125, l() + 184);
            }
        }
    }

    /**
     * Draws zombieTexture 350 to the right of k() and 100 above l().
     */
    private class ZombieActor extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(zombieTexture, k() + 350, l() + 100);
        }
    }
}
