/*
 * Runs one location of the game, a canal scene whose stage holds a background, a HUD, two
 * swappable button groups and a door panel. The constructor loads textures and sounds and calls
 * buildButtons, whose listeners swap the location text, flip controller toggles, step doorLevel
 * between 1 and 3, or dispose this screen and open another one. Controller flags are the shared
 * state: getToggleFS gates every sound played here, getToggleX and getToggleZ decide what HudActor
 * draws, and setLabelFU with kanalLabel arms the check in a(float). When that check fires,
 * startDeathSequence schedules timed camera steps that end by opening a PodvalScreen.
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

public class KanalScreen implements Screen {
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    private Sound trumpetSound;
    private Sound hitSound;
    private Sound zombieHitSound;
    private Sound hammerSound;
    private MainGame game;
    /**
     * Door panel step, kept between 1 and 3 by the increase and decrease listeners. PlanshActor
     * picks its second text from it, and dyerButton's listener checks it for 1.
     */
    private int doorLevel;
    /**
     * leftGroup and rightGroup take turns: buildButtons gives rightGroup the pair 854, 0, equal to
     * the 854-unit viewport width, and the dyer and kanalL listeners swap which group gets 854 and
     * which gets 0.
     */
    private Group leftGroup;
    private Group rightGroup;
    private AnimatedActor fontPack;

    private ScaledRegionActor dyerButton;
    private ScaledRegionActor vnutrButton;
    private ScaledRegionActor rubilButton;
    private ScaledRegionActor stukButton;
    private ScaledRegionActor nextLevelButton;
    private ScaledRegionActor prevLevelButton;
    private ScaledRegionActor kanalLButton;

    private ScaledRegionActor increaseButton;
    private ScaledRegionActor decreaseButton;
    private ScaledRegionActor returnButton;

    private StartMenuButton monsterActor;
    private HudActor hudActor;
    private ZombieActor zombieActor;
    private PlanshActor planshActor;
    private DialogText currentLocation;

    private Texture backgroundTexture;
    private Texture planshTexture;
    private Texture keyTexture;
    private Texture zombieTexture;
    private TouchLogImage backgroundImage;
    KartActor kartActor;
    BombActor bombActor;
    Effects	gameTimer = new Effects();

    public KanalScreen(final MainGame game) {

        this.game = game;
        camera = new OrthographicCamera();
        // Fixed virtual size of 854 by 480, which StretchViewport scales to the window without
        // keeping the aspect ratio; the 854 and 900 offsets used below are measured against this
        // width.
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        currentLocation = new DialogText(this.game, game.bundle.a("kanalL"));
        currentLocation.style = "location";
        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);
        fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        //Background
        backgroundTexture = new Texture("levels/lvl3/kanal.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);

        planshActor = new PlanshActor();
        planshTexture = new Texture("plansh.png");

        zombieTexture = new Texture("img/zombie.png");
        keyTexture = new Texture("img/kluch.png");
        // Starting at 1 is why dyerButton's listener sends decreaseButton to 900, 0 the first time
        // the panel side is opened.
        doorLevel = 1;

        //Buttons
        kartActor = new KartActor(game, 20, 380);
        bombActor = new BombActor(game, 20, 285);
        hudActor = new HudActor();
        zombieActor = new ZombieActor();

        // The four sounds are loaded once per screen and released again in e().
        trumpetSound = Gdx.audio.a(Gdx.files.b("sound/truba.mp3"));
        hitSound = Gdx.audio.a(Gdx.files.b("sound/hlup.mp3"));
        zombieHitSound = Gdx.audio.a(Gdx.files.b("sound/stukZomb.mp3"));
        hammerSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

        //Place the actors
        stage.b(backgroundImage);
        stage.b(hudActor);
        stage.b(kartActor);
        stage.b(bombActor);
        // buildButtons must run after planshActor exists, because rightGroup takes it; it also
        // passes kanalLabel to setLabelFU, so the death check compares against this location from
        // construction on.
        buildButtons();

        stage.b(currentLocation);
        stage.b(fontPack);

        monsterActor = new StartMenuButton(this.game);
        stage.b(monsterActor);
        monsterActor.z();

    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Kanal");
        Gdx.input.a(true);
        Gdx.input.a(stage);

        // The banner is requested only when the "full" preference is false; any Throwable from the
        // app call is swallowed so the screen still shows.
        if( !game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            }catch (Throwable e) {

            }
        }

    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        // color buffer bit
        Gdx.gl.glClear(16384);

        stage.a(Gdx.graphics.f());
        // The effects shader is handed to the batch and advanced only while touch is enabled, so
        // its timer pauses whenever touch is off.
        if(game.touchEnabled) {
            stage.h().a(gameTimer);
            gameTimer.a(delta);
        }
        stage.a();

        Gdx.input.b(Input.Keys.BACK);

        // Steam callbacks are pumped once per frame, and only while Steam reports that it is
        // running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        // Start the death sequence once, when the scheduled label matches this location
        if( game.controller.getLabelFT().equals(game.controller.getLabelFU()) && !game.controller.getToggleFV()) {
            // Setting toggle FV before starting keeps this condition false on later frames, so the
            // timers are scheduled only once even though the two labels stay equal.
            game.controller.setToggleFV(true);
            startDeathSequence();
        }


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

    @Override
    public void e() {
        // Called from the navigation listeners and the last death timer before another screen
        // becomes active, so once it returns the textures, sounds and actors here are released and
        // this screen must not be rendered again.
        stage.c();

        backgroundTexture.c();
        planshTexture.c();
        zombieTexture.c();
        keyTexture.c();
        camera = null;
        viewport = null;
        fontPack.a();
        backgroundImage.a();

        currentLocation.a();

        prevLevelButton.a();
        nextLevelButton.a();
        stukButton.a();
        rubilButton.a();
        vnutrButton.a();
        dyerButton.a();
        kanalLButton.a();

        increaseButton.a();
        decreaseButton.a();
        if(returnButton != null) {
            returnButton.a();
        }
        planshActor.a();
        hudActor.a();
        zombieActor.a();
        kartActor.a();
        bombActor.a();

        hitSound.c();
        trumpetSound.c();
        hammerSound.c();
        zombieHitSound.c();
        monsterActor.a();

    }

    /**
     * Builds each button with its listener and sorts them into the two groups; listeners read the
     * screen's fields when pressed, not when built. Every listener here returns false.
     */
    public void buildButtons() {
        nextLevelButton = new ScaledRegionActor(game.arrowIcon, 410f, 150f, game);
        nextLevelButton.d(nextLevelButton.m() / 2, nextLevelButton.n() / 2);
        nextLevelButton.f(150f);
        // For this button the target pair 400, 140 lies 10 units left of and below the built
        // position 410, 150; the other buttons use their own pairs with the same 9.9 and
        // Interpolation.Q.
        nextLevelButton.a(Actions.a(400f, 140f, 9.9f, Interpolation.Q));
        nextLevelButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) {
                    hitSound.a();
                }
                // The screen is disposed before MapScreen is constructed, so nothing of this
                // screen is used after the switch.
                KanalScreen.this.e();
                game.setActiveScreen(new MapScreen(game));
                return false;
            }
        });

        prevLevelButton = new ScaledRegionActor(game.arrowIcon, 410f, 20f, game);
        prevLevelButton.d(prevLevelButton.m() / 2, prevLevelButton.n() / 2);
        prevLevelButton.f(0f);
        prevLevelButton.a(Actions.a(400f, 10f, 9.9f, Interpolation.Q));
        prevLevelButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) {
                    hitSound.a();
                }
                KanalScreen.this.e();
                game.setActiveScreen(new VodostokScreen(game));
                return false;
            }
        });

        stukButton = new ScaledRegionActor(game.useIcon, 560f, 240f, game);
        stukButton.d(stukButton.m() / 2, stukButton.n() / 2);
        stukButton.f(250f);
        stukButton.a(Actions.a(560f, 230f, 9.9f, Interpolation.Q));
        stukButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                stukButton.a();
                if(game.controller.getToggleFS()) {
                    trumpetSound.a();
                }
                // Same replacement pattern as in the other listeners: a() on the old text, a new
                // DialogText from a bundle key, the "location" style, then stage.b.
                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("stuk"));
                currentLocation.style = "location";
                stage.b(currentLocation);

                // scheduleTextChange gets kanalLabel, the same label buildButtons hands to
                // setLabelFU, which the check in a(float) compares with getLabelFT.
                game.controller.scheduleTextChange(game.controller.kanalLabel);
                return false;
            }
        });

        rubilButton = new ScaledRegionActor(game.useIcon, 120f, 150f, game);
        rubilButton.d(rubilButton.m() / 2, rubilButton.n() / 2);
        rubilButton.f(260f);
        rubilButton.a(Actions.a(120f, 140f, 9.9f, Interpolation.Q));
        rubilButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) {
                    hammerSound.a();
                }
                // Toggle X flips on each press: true picks "rubilVerh" and HudActor's up arrow,
                // false picks "rubilNiz" and the down arrow.
                game.controller.setToggleX(!game.controller.getToggleX());
                if(game.controller.getToggleX()) {
                    currentLocation.a();
                    currentLocation = new DialogText(game, game.bundle.a("rubilVerh"));
                }
                else {
                    currentLocation.a();
                    currentLocation = new DialogText(game, game.bundle.a("rubilNiz"));
                }
                currentLocation.style = "location";
                stage.b(currentLocation);
                return false;
            }
        });

        vnutrButton = new ScaledRegionActor(game.loopIcon, 280f, 40f, game);
        vnutrButton.d(vnutrButton.m() / 2, vnutrButton.n() / 2);
        vnutrButton.f(320f);
        vnutrButton.a(Actions.a(280f, 30f, 9.9f, Interpolation.Q));
        vnutrButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("vnutr"));
                currentLocation.style = "location";
                stage.b(currentLocation);
                return false;
            }
        });

        dyerButton = new ScaledRegionActor(game.loopIcon, 150f, 50f, game);
        dyerButton.d(dyerButton.m() / 2, dyerButton.n() / 2);
        dyerButton.f(60f);
        dyerButton.a(Actions.a(150f, 40f, 9.9f, Interpolation.Q));
        dyerButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("dyer"));
                currentLocation.style = "location";
                stage.b(currentLocation);
                // Swaps the groups: leftGroup gets 854, 0 and rightGroup 0, 0, the reverse of the
                // starting pair from buildButtons.
                leftGroup.a(854f, 0f);
                rightGroup.a(0f, 0f);
                // At level 1 decreaseButton gets 900, 0, past the 854 width, since the level
                // cannot go lower.
                if(doorLevel == 1) {
                    decreaseButton.a(900f, 0f);
                }
                return false;
            }
        });

        kanalLButton = new ScaledRegionActor(game.exitIcon, 620f, 300f, game);
        kanalLButton.d(kanalLButton.m() / 2, kanalLButton.n() / 2);
        kanalLButton.f(300f);
        kanalLButton.a(Actions.a(620f, 300f, 9.9f, Interpolation.Q));
        kanalLButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Reverse of dyerButton's swap, restoring the layout buildButtons set up.
                rightGroup.a(854f, 0f);
                leftGroup.a(0f, 0f);
                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("kanalL"));
                currentLocation.style = "location";
                stage.b(currentLocation);
                return false;
            }
        });

        increaseButton = new ScaledRegionActor(game.useIcon, 640f, 200f, game);
        increaseButton.d(increaseButton.m() / 2, increaseButton.n() / 2);
        increaseButton.f(90f);
        increaseButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Example: from 2 a press gives 3, so decreaseButton gets 240, 200 and
                // increaseButton gets 900, 0; the clamp holds a repeated press at 3.
                doorLevel++;
                if(doorLevel > 3) {
                    doorLevel = 3;
                }
                if(doorLevel > 1) {
                    decreaseButton.a(240f, 200f);
                }
                if(doorLevel == 3) {
                    increaseButton.a(900f, 0f);
                }
                return false;
            }
        });

        decreaseButton = new ScaledRegionActor(game.useIcon, 240f, 200f, game);
        decreaseButton.d(decreaseButton.m() / 2, decreaseButton.n() / 2);
        decreaseButton.f(270f);
        decreaseButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Mirrors increaseButton: from 2 a press gives 1, sending decreaseButton to 900, 0
                // and increaseButton back to its built position 640, 200.
                doorLevel--;
                if(doorLevel < 1) {
                    doorLevel = 1;
                }
                if(doorLevel == 1) {
                    decreaseButton.a(900f, 0f);
                }
                if(doorLevel < 3) {
                    increaseButton.a(640f, 200f);
                }
                return false;
            }
        });

        returnButton = new ScaledRegionActor(game.handIcon, 590f, 40f, game);
        returnButton.d(returnButton.m() / 2, returnButton.n() / 2);
        returnButton.f(70f);
        returnButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Sets toggle Aa and clears toggle Z, so HudActor stops drawing the key and a
                // later buildButtons leaves returnButton out of leftGroup.
                returnButton.a();
                game.controller.setToggleAa(true);
                game.controller.setToggleZ(false);
                return false;
            }
        });

        leftGroup = new Group();
        leftGroup.c(nextLevelButton);
        leftGroup.c(prevLevelButton);
        leftGroup.c(stukButton);
        leftGroup.c(rubilButton);
        leftGroup.c(vnutrButton);
        leftGroup.c(dyerButton);
        // returnButton joins leftGroup only when toggle Z is set at build time; it is created
        // either way, so e() still reaches it.
        if(game.controller.getToggleZ()) {
            leftGroup.c(returnButton);
        }
        stage.b(leftGroup);

        rightGroup = new Group();
        // Starts one viewport width to the side while leftGroup starts at its default, so the
        // canal buttons are the ones shown first.
        rightGroup.a(854f, 0f);
        rightGroup.c(planshActor);
        rightGroup.c(kanalLButton);
        rightGroup.c(increaseButton);
        rightGroup.c(decreaseButton);
        stage.b(rightGroup);

        game.controller.setLabelFU(game.controller.kanalLabel);

    }

    /**
     * Draws controller state over the scene: the key texture while toggle Z is set, and exactly
     * one of the game's two arrow textures chosen by toggle X, at offsets added to k() and l().
     */
    private class HudActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            if(game.controller.getToggleZ()) {
                batch.a(keyTexture, k() + 640, l() + 30);
            }
            if(game.controller.getToggleX()) {
                batch.a(game.upArrowTexture, k() + 80, l() + 160);
            }
            if(!game.controller.getToggleX()) {
                batch.a(game.downArrowTexture, k() + 80, l() + 144);
            }

        }
    }

    /**
     * Draws the panel texture 300 units right of k(), then the "gargadz" heading and a second text
     * chosen by doorLevel: "gaOt" for 1 at +300, "gaOt1" for 2 and "gaOt2" for 3 at +320. Any
     * other doorLevel draws only the texture.
     */
    private class PlanshActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(planshTexture, k() + 300, l());

            if(doorLevel == 1) {
                game.activeFont4.a(batch, game.bundle.a("gargadz"), k() + 310, l() + 370, 300f, 16, true);
                game.activeFont6.a(batch, game.bundle.a("gaOt"), k() + 310, l() + 300, 300f, 1, true);
            }
            if(doorLevel == 2) {
                game.activeFont4.a(batch, game.bundle.a("gargadz"), k() + 310, l() + 370, 300f, 16, true);
                game.activeFont6.a(batch, game.bundle.a("gaOt1"), k() + 310, l() + 320, 300f, 1, true);
            }
            if(doorLevel == 3) {
                game.activeFont4.a(batch, game.bundle.a("gargadz"), k() + 310, l() + 370, 300f, 16, true);
                game.activeFont6.a(batch, game.bundle.a("gaOt2"), k() + 310, l() + 320, 300f, 1, true);
            }

        }
    }

    /**
     * Reaches the stage only through the 0.7-second step of startDeathSequence.
     */
    private class ZombieActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(zombieTexture, k() + 350, l() + 100);
        }
    }

    /**
     * Calls a() on both groups, then schedules timer tasks from 0.1 s to 0.7 s, each setting
     * camera.m one step lower, 0.9 down to 0.3, and moving camera.a; summed over the seven steps
     * camera.a.a drops by 230 and camera.a.b by 160. At 2 s the camera gets fixed values, and at 8
     * s the screen is disposed and replaced.
     */
    public void startDeathSequence() {
        leftGroup.a();
        rightGroup.a();
        // Zoom the camera in step by step, then show the zombie
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                // Only the first step also calls a() on the location text.
                currentLocation.a();
                camera.m = 0.9f;
                camera.a.a = camera.a.a - 30;
                camera.a.b = camera.a.b - 20;
            }
        }, 0.1f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.8f;
                camera.a.a = camera.a.a - 30;
                camera.a.b = camera.a.b - 20f;
            }
        }, 0.2f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.7f;
                camera.a.a = camera.a.a - 40;
                camera.a.b = camera.a.b - 20;
            }
        }, 0.3f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.6f;
                camera.a.a = camera.a.a - 40;
                camera.a.b = camera.a.b - 20;
            }
        }, 0.4f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.5f;
                camera.a.a = camera.a.a - 40;
                camera.a.b = camera.a.b - 30;
            }
        }, 0.5f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.4f;
                camera.a.a = camera.a.a - 40;
                camera.a.b = camera.a.b - 30;
            }
        }, 0.6f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.3f;
                camera.a.a = camera.a.a - 10;
                camera.a.b = camera.a.b - 20;
                stage.b(zombieActor);
            }
        }, 0.7f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                if(game.controller.getToggleFS()) {
                    zombieHitSound.a();
                }
                Gdx.input.c(2000);
                // Absolute values rather than subtractions, so the result no longer depends on
                // where the seven steps left the camera.
                camera.m = 0.5f;
                camera.a.a = 400;
                camera.a.b = 200;
            }
        }, 2f);
        Timer.b(new Timer.Task() {
            @Override
            public void run() {

                // The achievement is unlocked only when the game state equals
                // GameSettings.sceneIndex, and the analytics event is sent only when game.ready is
                // set.
                if (game.getState() == GameSettings.sceneIndex) {
                    game.gameData.unlockAchievement("EFC_ACHIEVEMENT_9");
                }

                // Disposed before PodvalScreen is built; the new screen gets a freshly loaded
                // dead.jpg texture and the key "deadMonstr".
                KanalScreen.this.e();
                if(game.ready) {
                    game.getApp().reportEvent("Смерть", "{\"Глава3\":\"Монстр\"}");
                }
                game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMonstr"));
            }
        }, 8f);
    }

}
