/*
 * Shows a read-only terminal page: fixed localized lines from game.bundle and one button that
 * returns to Sahar3MapScreen. The constructor builds the 854x480 stretched stage and loads the
 * backdrop and error sound. It then passes the background, MenuOverlay, the back button, the
 * speaker and the animated sprite to stage.b in that order. Each frame clears to black, calls the
 * stage methods, runs Effects while game.touchEnabled is true, and pumps Steam callbacks when
 * Steam is running.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class TerminalLevel4Screen implements Screen {

    private MainGame game;
    private Boolean busy;
    private int selectedSlot;
    private DialogText speaker;
    private AnimatedActor backgroundSprite;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture backgroundTexture;
    private Sound errorSound;
    private TouchLogImage backgroundActor;
    /**
     * The overlay keeps no state of its own; everything it writes comes from game.bundle.
     */
    private MenuOverlay overlay;
    private ScaledRegionActor backButton;

    Effects effects = new Effects();

    public TerminalLevel4Screen(MainGame game) {
        this.game = game;
        busy = false;
        selectedSlot = 1;
        speaker = new DialogText(game, game.bundle.a("Monic"));
        speaker.style = "location";

        backgroundSprite = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl1/monic.jpg");

        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));

        backgroundActor = new TouchLogImage(backgroundTexture);
        overlay = new MenuOverlay();
        stage.b(backgroundActor);
        stage.b(overlay);

        // Needs the stage and errorSound to be ready, because it passes the button to stage.b and
        // its listener uses errorSound.
        buildBackButton();

        stage.b(speaker);
        stage.b(backgroundSprite);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "TerminalEn4");
        Gdx.input.a(stage);
        Gdx.input.a(true);
        // Any Throwable from hideBanner is ignored, so the screen still opens where that call
        // fails.
        try {game.getApp().hideBanner();} catch (Throwable t) { }
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384); // color buffer bit

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            // Effects is handed to the stage and stepped only while game.touchEnabled is true.
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        if (SteamAPI.isSteamRunning()) { SteamAPI.runCallbacks(); }
        Gdx.input.b(Input.Keys.BACK); // 4 is the back key code
    }

    @Override
    public void b() {}

    @Override
    public void b(int width, int height) {}

    @Override
    public void c() {}

    @Override
    public void d() {}

    /**
     * In this file, e() is reached only from the back button's listener, which calls it before
     * building Sahar3MapScreen.
     */
    @Override
    public void e() {
        backgroundTexture.c();
        speaker.a();
        backButton.a();
        backgroundActor.a();
        backgroundSprite.a();
        overlay.a();
        stage.c();
        errorSound.c();
    }

    /**
     * Creates the only interactive control from game.useIcon at 600,100, with half of its m() and
     * n() passed to d(...). The listener gates errorSound on getToggleFS, calls the outer e()
     * through the qualified this, switches to Sahar3MapScreen and returns false.
     */
    public void buildBackButton() {
        backButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
        backButton.d(backButton.m()/2, backButton.n()/2);
        backButton.f(270f);
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){errorSound.a(1f);}

                TerminalLevel4Screen.this.e();
                game.setActiveScreen(new Sahar3MapScreen(game));
                return false;
            }
        });

        stage.b(backButton);
    }

    /**
     * Only the locale can change the text. "4en", "moh", "ohib" and "Exit" come from game.bundle,
     * and "moh" and "ohib" share the y offset 260 with 8 and 16 as the second-to-last argument.
     * Five dashed separators sit at y offsets 350 down to 110 in steps of 60, each offset by l().
     */
    public class MenuOverlay extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            game.activeFont3.a(batch, game.bundle.a("4en"), k() + 170f, l() + 380f, 400f, 1, true);
            game.activeFont3.a(batch, game.bundle.a("moh"), k() + 170f, l() + 260f, 400f, 8, true);
            game.activeFont3.a(batch, game.bundle.a("ohib"), k() + 170f, l() + 260f, 400f, 16, true);
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160f, l() + 140f, 400f, 16, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 350f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 290f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 230f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 170f, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170f, l() + 110f, 400f, 8, true);
        }
    }
}
