/*
 * Shows a table scene. It draws a wall background, a Decor actor with a table and a bottle, and
 * ten TileItem letters in a row. It also adds an exit button and a hand button, the hand button
 * created with -100, 100. Input goes to the stage, so the buttons' listeners drive the screen. The
 * exit listener resets eleven controller counters and returns to LaboratoryScreen. The hand
 * listener sets toggleAe, which Decor reads to stop drawing the bottle, swaps in a reaction text
 * and returns to LaboratoryScreen six seconds later.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.item.TileItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Экран стола
 */
public class HimStolScreen implements Screen {
    Effects effects = new Effects();
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture stenaImage, stolImage, butilImage;
    private TouchLogImage stenaBackground;
    private AnimatedActor fonPack;
    /**
     * Replaced inside the hand listener, so e() calls a() on whichever DialogText is current at
     * teardown.
     */
    private DialogText reactionActor;
    private Sound rustSound;
    private ScaledRegionActor exitButton;
    private ScaledRegionActor slidingButton;
    private Decor decor;

    private TileItem letterB;
    private TileItem letterBl;
    private TileItem letterBr;
    private TileItem letterF;
    private TileItem letterG;
    private TileItem letterO;
    private TileItem letterP;
    private TileItem letterR;
    private TileItem letterW;
    private TileItem letterY;

    public HimStolScreen(final MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        reactionActor = new DialogText(game, game.bundle.a("stolReact"));
        reactionActor.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        stenaImage = new Texture("levels/lvl4/stena.jpg");
        stenaBackground = new TouchLogImage(stenaImage);
        fonPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        stolImage = new Texture("him/stol.png");
        butilImage = new Texture("him/butil.png");
        decor = new Decor();
        rustSound = Gdx.audio.a(Gdx.files.b("sound/rust.mp3"));
        // Ten letters at x positions 90 to 720, spaced 70 apart on row 240.
        letterB = new TileItem(game, "b", 90, 240);
        letterBl = new TileItem(game, "bl", 160, 240);
        letterBr = new TileItem(game, "br", 230, 240);
        letterF = new TileItem(game, "f", 300, 240);
        letterG = new TileItem(game, "g", 370, 240);
        letterO = new TileItem(game, "o", 440, 240);
        letterP = new TileItem(game, "p", 510, 240);
        letterR = new TileItem(game, "r", 580, 240);
        letterW = new TileItem(game, "w", 650, 240);
        letterY = new TileItem(game, "y", 720, 240);

        exitButton = new ScaledRegionActor(game.exitIcon, 790, 400, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(300);
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // All eleven counters from Bf to Bp are zeroed before leaving. Returning false
                // means the listener receives no further events for this touch.
                game.controller.setCountBf(0);
                game.controller.setCountBg(0);
                game.controller.setCountBh(0);
                game.controller.setCountBi(0);
                game.controller.setCountBj(0);
                game.controller.setCountBk(0);
                game.controller.setCountBl(0);
                game.controller.setCountBm(0);
                game.controller.setCountBn(0);
                game.controller.setCountBo(0);
                game.controller.setCountBp(0);
                HimStolScreen.this.e();
                game.setActiveScreen(new LaboratoryScreen(game));
                return false;
            }
        });
        slidingButton = new ScaledRegionActor(game.handIcon, -100, 100, game);
        slidingButton.d(exitButton.m() / 2, exitButton.n() / 2);
        slidingButton.f(100);
        slidingButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // toggleAe is the flag Decor checks, so the bottle is not drawn from the next
                // frame on.
                game.controller.setToggleAe(true);
                if (game.controller.getToggleFS())
                    rustSound.a();
                slidingButton.a();
                exitButton.a();
                reactionActor.a();
                game.controller.setToggleAj(false);
                game.controller.setToggleAk(false);
                // The reaction text depends on the branch toggle, with Ao taking priority over Aq.
                // If neither is set, reactionActor stays the old instance, on which a() was just
                // called.
                if (game.controller.getToggleAo())
                    reactionActor = new DialogText(game, game.bundle.a("son4"));
                else if (game.controller.getToggleAq())
                    reactionActor = new DialogText(game, game.bundle.a("ares2"));
                reactionActor.style = "location";
                stage.b(reactionActor);
                // The screen change is deferred 6 seconds through the libGDX Timer so the reaction
                // text has time on screen. The task then calls e() and creates LaboratoryScreen.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        HimStolScreen.this.e();
                        game.setActiveScreen(new LaboratoryScreen(game));
                    }
                }, 6);
                return false;
            }
        });

        stage.b(stenaBackground);
        stage.b(decor);
        stage.b(letterB);
        stage.b(letterBl);
        stage.b(letterBr);
        stage.b(letterF);
        stage.b(letterG);
        stage.b(letterO);
        stage.b(letterP);
        stage.b(letterR);
        stage.b(letterW);
        stage.b(letterY);
        stage.b(exitButton);
        stage.b(slidingButton);
        stage.b(reactionActor);
        stage.b(fonPack);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "HimStol");
        Gdx.input.a(true);
        // Unlike FinalLevel4Screen, input goes to the stage, so only actor listeners react to
        // touches.
        Gdx.input.setInputProcessor(stage);
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {
        }
    }

    @Override
    public void render(float delta) {
        // Очистка спрайт буфера
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Обновление и отрисовка этцен
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);
        // With getToggleAo true, this block runs on every frame. With only getToggleAq true, it
        // runs only while slidingButton.k() still equals its creation value of -100. Each run
        // calls a() on exitButton and attaches the Actions.a(390, 100) action to slidingButton.
        if (game.controller.getToggleAo() || (game.controller.getToggleAq() && slidingButton.k() == -100)) {
            exitButton.a();
            slidingButton.a(Actions.a(390, 100));
        }
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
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
        // Both listeners call this teardown before the screen switch. stage.c() runs first, then
        // each actor and texture the screen holds, down to all ten letters.
        stage.c();
        camera = null;
        viewport = null;
        fonPack.a();
        reactionActor.a();
        stenaBackground.a();
        exitButton.a();
        slidingButton.a();
        stolImage.c();
        stenaImage.c();
        butilImage.c();
        decor.a();
        letterB.a();
        letterBl.a();
        letterBr.a();
        letterF.a();
        letterG.a();
        letterO.a();
        letterP.a();
        letterR.a();
        letterW.a();
        letterY.a();
    }

    /**
     * Draws the table at offset 49, 46 and, while getToggleAe is false, the bottle at 430, 75.
     */
    private class Decor extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(stolImage, k() + 49, l() + 46);
            if (!game.controller.getToggleAe())
                batch.draw(butilImage, k() + 430, l() + 75);
        }
    }
}
