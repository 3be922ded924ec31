/*
 * Shows a timed dark intro. The constructor builds an 854 by 480 stretched stage that holds a
 * DialogText and an animated background, then schedules two timer tasks that drive the sequence.
 * At 10 seconds the first dialog is swapped for a second one. At 15 seconds the screen runs its
 * own e() and hands over to a new BunkerScreen. Input goes to the stage, and render clears, acts
 * and draws it each frame.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;

public class DarkScreen implements Screen {
    Effects effects = new Effects();
    MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;
    DialogText scene;
    AnimatedActor fon;

    public DarkScreen(final MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854,480, camera);
        stage = new Stage(viewport);

        // Runs only while the controller's getToggleFS() flag is set; the same flag is checked
        // again before the handover at 15 seconds.
        if (game.controller.getToggleFS()) game.ambientMusic.a();
        // начальный текст
        scene = new DialogText(game, game.bundle.a("ChernOp"));
        scene.style = "dark";
        // фон
        fon = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // второй текст
        Timer.schedule(new Timer.Task() {
                         @Override
                         public void run() {
                             scene.a();
                             scene = new DialogText(game, game.bundle.a("Gl1"));
                             scene.style = "dark";
                             stage.b(scene);
                         }
                     }
        ,10);


        Timer.schedule(new Timer.Task() {
                         @Override
                         public void run() {
                             if (game.controller.getToggleFS()) game.menuMusic.a();
                             game.controller.startTimeDeadScene();
                             // e() runs before setActiveScreen, so this screen's camera, viewport,
                             // scene, background and stage are handled before BunkerScreen is
                             // built.
                             DarkScreen.this.e();
                             game.setActiveScreen(new BunkerScreen(game));
                         }
                     }, 15);

        // These adds run when the constructor runs, long before either timer task, so the stage
        // starts with the first dialog and the background.
        stage.b(scene);
        stage.b(fon);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "DarkScreen");
        Gdx.input.a(true);
        // Input is routed to the stage here, whereas FinalScreen routes input to its own methods.
        Gdx.input.setInputProcessor(stage);
        try {
            game.getApp().hideBanner();
        } catch (Throwable e) { }
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void e() {
        camera = null;
        viewport = null;
        scene.a();
        fon.a();
        stage.c();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // Steam callbacks are pumped once per frame, and only while the Steam client reports it is
        // running.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
    }

    @Override
    public void d() {

    }
}
