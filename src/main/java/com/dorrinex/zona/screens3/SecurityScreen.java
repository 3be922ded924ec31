/*
 * Builds the security-room hub: a background, a location caption, a wire animation, a KartActor
 * and a BombActor panel, a StartMenuButton and four touch markers that each lead elsewhere. The
 * marker at (450, 20) opens CorridorScreen only when the controller's LowP flag is set, which
 * LabScreen2 does when its switch puzzle is solved; otherwise it swaps the caption for a
 * locked-door message. The centre and left markers go to TerminalScreen and LocationScreen, and
 * the right one leads to the death screen and may unlock an achievement. Every exit calls e() on
 * this screen first, so its sounds, textures and stage are handled before the next screen is
 * created. Each a() call on a sound is guarded by the controller's FS flag.
 */
package com.dorrinex.zona.screens3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class SecurityScreen implements Screen {

    private MainGame game;
    /**
     * Wire animation placed at (750, 210), beside the right marker at (710, 200).
     */
    private AnimatedActor wireEffect;
    private Sound tokSound;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText locationSign;
    private AnimatedActor fonEffect;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;

    //Двери

    private Sound doorOpenSound;
    private Sound doorLockSound;

    private ScaledRegionActor rightDoor;

    private ScaledRegionActor lockDoor;

    private ScaledRegionActor centerDoor;

    private ScaledRegionActor leftDoor;

    //Интерактив

    private KartActor upperPanel;
    private BombActor lowerPanel;

    Effects particles;

    public SecurityScreen(MainGame game) {

        this.particles = new Effects();

        //Инициализация

        this.game = game;
        this.wireEffect = new AnimatedActor(new TextureAtlas("effects/provod.pack"), 0.1f);
        this.wireEffect.a(750f, 210f);

        //Звуки

        this.tokSound = Gdx.audio.a(Gdx.files.b("sound/tok.mp3"));
        tokSound.b();

        //Сцена

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        this.stage = new Stage(viewport);

        //Оповещение

        this.locationSign = new DialogText(game, game.bundle.a("Oxrana"));
        this.locationSign.style = "location";

        //Сцена

        camera = new OrthographicCamera();
        // A fresh camera, viewport and stage replace the first ones; c() is called on the first
        // stage before the field is overwritten, so every actor below goes to the second stage.
        viewport = new StretchViewport(854, 480, camera);
        this.stage.c();
        this.stage = new Stage(viewport);

        //Добавление эффектов

        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("levels/lvl2/ohrana.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);

        //Открытие двери

        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));

        //Добавление на сцену

        stage.b(backgroundImage);
        stage.b(locationSign);
        stage.b(fonEffect);

        //Добавление дверей

        createDoors();
        // Loaded after createDoors, which is enough because the lock-door listener reads this
        // field only when touched, after the constructor has finished.
        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        //Добавление интерактива

        upperPanel = new KartActor(game, 20, 380);
        lowerPanel = new BombActor(game, 20, 285);

        stage.b(new HintActor());
        stage.b(upperPanel);
        stage.b(lowerPanel);
        stage.b(wireEffect);

        // Created last and handed to the stage after every other actor, then z() is called on it;
        // e() calls a() on it at the very end.
        interactiveItem = new StartMenuButton(game);

        stage.b(interactiveItem);
        interactiveItem.z();
    }

    /**
     * Inner class so its drawing can read game.controller.
     */
    private class HintActor extends Actor {
        public void a(Batch batch, float parentAlpha) {

            super.a(batch, parentAlpha);

            if (game.controller.getToggleLowO()) {
            } else {
            }
        }

    }

    //Показ экрана

    @Override
    public void a() {

        Gdx.app.log("Set screen - ", "Secur");

        // Gated by the same FS flag that guards the door sounds.
        if (game.controller.getToggleFS()) {
            tokSound.a();
        }

        Gdx.input.a(true);
        Gdx.input.a(stage);

        // The banner is requested only when the "full" preference is false, and any Throwable from
        // the app layer is swallowed so the screen still shows.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable ex) {

            }
        }
    }

    //Перерисовка экрана

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(particles);
            particles.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);

        // Steam callbacks are pumped once per rendered frame, guarded by SteamAPI.isSteamRunning().
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    //Заглушки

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

    //Удаление ресурсов

    @Override
    public void e() {

        // Called by every door listener before the next screen is made active; camera and viewport
        // are nulled, and c() on the stage runs after the doors and panels.
        backgroundTexture.c();

        //Удаление координат

        camera = null;
        viewport = null;

        //Удаление эффектов

        fonEffect.a();
        backgroundImage.a();

        //Удаление текста

        locationSign.a();
        tokSound.d();
        tokSound.c();

        //Удаление дверей

        rightDoor.a();
        lockDoor.a();
        centerDoor.a();
        leftDoor.a();

        //Удаление интерактива

        upperPanel.a();
        lowerPanel.a();

        stage.c();
        doorOpenSound.c();
        doorLockSound.c();

        //Разное

        interactiveItem.a();
    }

    /**
     * Declared here but assigned near the end of the constructor.
     */
    private StartMenuButton interactiveItem;

    //Двери

    public void createDoors() {

        //Дверь в коридор, открывается только при выполненном условии

        lockDoor = new ScaledRegionActor(game.arrowIcon, 450f, 20f, this.game);
        // Locked exit built from the arrow icon; unlike the other markers, its outcome depends on
        // puzzle state.
        lockDoor.d(lockDoor.m() / 2, lockDoor.n() / 2);
        lockDoor.f(0);
        lockDoor.a(Actions.a(440f, 10f, 9.9f, Interpolation.Q));
        lockDoor.a(new InputListener() {
                       @Override
                       public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                           // Read on every touch, so the result follows the current LowP value
                           // rather than the one at construction time.
                           if (game.controller.getToggleLowP()) {
                               if (game.controller.getToggleFS()) {
                                   doorOpenSound.a();
                               }
                               // e() runs after the open sound is triggered and before
                               // CorridorScreen is created.
                               SecurityScreen.this.e();
                               game.setActiveScreen(new CorridorScreen(game));
                           } else {
                               if (game.controller.getToggleFS()) {
                                   doorLockSound.a();
                               }
                               // The current caption has a() called and is replaced by a new
                               // "DorLocked" caption handed to the stage; since the field now
                               // points to the new caption, e() later acts on that one, and each
                               // further tap repeats the swap.
                               locationSign.a();
                               locationSign = new DialogText(game, game.bundle.a("DorLocked"));
                               locationSign.style = "location";
                               stage.b(locationSign);
                           }
                           return false;
                       }
                   }
        );

        //Дверь в терминал

        centerDoor = new ScaledRegionActor(game.useIcon, 470f, 210f, this.game);
        centerDoor.d(centerDoor.m() / 2, centerDoor.n() / 2);
        centerDoor.f(180);
        centerDoor.a(Actions.a(470f, 200f, 9.9f, Interpolation.Q));
        // Marker at (470, 210) built from the use icon; leads to TerminalScreen.
        centerDoor.a(new InputListener() {
                         @Override
                         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                             SecurityScreen.this.e();
                             game.setActiveScreen(new TerminalScreen(game));
                             return false;
                         }
                     }
        );

        //Дверь на локацию

        leftDoor = new ScaledRegionActor(game.useIcon, 170f, 210f, this.game);
        leftDoor.d(leftDoor.m() / 2, leftDoor.n() / 2);
        leftDoor.f(180);
        leftDoor.a(Actions.a(170f, 200f, 9.9f, Interpolation.Q));
        // Marker at (170, 210) built from the use icon; leads to LocationScreen.
        leftDoor.a(new InputListener() {
                       @Override
                       public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                           SecurityScreen.this.e();
                           game.setActiveScreen(new LocationScreen(game));
                           return false;
                       }
                   }
        );

        //Дверь, ведущая на экран смерти

        rightDoor = new ScaledRegionActor(game.handIcon, 710f, 200f, this.game);
        rightDoor.d(rightDoor.m() / 2, rightDoor.n() / 2);
        rightDoor.f(90);
        rightDoor.a(Actions.a(720f, 200f, 9.9f, Interpolation.Q));
        rightDoor.a(new InputListener() {
                        @Override
                        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                            SecurityScreen.this.e();
                            // The achievement unlocks only when game.getState() equals
                            // GameSettings.sceneIndex; e() has already run here, and everything
                            // after it uses only game.
                            if (game.getState() == GameSettings.sceneIndex) {
                                game.gameData.unlockAchievement("EFC_ACHIEVEMENT_10");
                            }
                            if (game.ready) {
                                game.getApp().reportEvent("Смерть", "{\"Глава2\":\"Провод\"}");
                            }
                            // Same death screen as the lab's generator failure, but with the
                            // "DedTokProvod" key.
                            game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DedTokProvod"));
                            return false;
                        }
                    }
        );

        //Добавление дверей на сцену

        stage.b(lockDoor);
        stage.b(centerDoor);
        stage.b(leftDoor);
        stage.b(rightDoor);

    }
}
