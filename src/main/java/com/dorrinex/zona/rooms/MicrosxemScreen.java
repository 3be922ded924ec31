/*
 * Runs a tile puzzle: eight HammerActor tiles stand in a column, with three buttons and a location
 * dialog over a background. The puzzle state lives in game.controller as flags CC through Dh and
 * counters Di through Dp, and this screen only resets and reads them. The right button resets that
 * state and leaves for Section4Screen. The left button resets it and rebuilds the tiles. The next
 * button checks all eight counters: if every counter is 2, the DorOpen dialog appears and
 * Section4Screen follows four seconds later; otherwise a death screen is shown. Each way out runs
 * e() before the next screen is made active.
 */
package com.dorrinex.zona.rooms;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.dragitems.HammerActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

import java.util.ArrayList;

public class MicrosxemScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText platform;
    private Texture backgroundTexture;
    private TouchLogImage background;
    private AnimatedActor font;
    private Sound rubilnikSound, doorSound;
    private ArrayList<HammerActor> tiles;
    private ScaledRegionActor rightButton, leftButton, nextButton;
    private int index;

    public MicrosxemScreen(MainGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        // The dialog is built here and added to the stage only at the end of the constructor. The
        // next button replaces it on success.
        platform = new DialogText(this.game, this.game.bundle.get("plat"));
        platform.style = "location";
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        backgroundTexture = new Texture("levels/lvl6/alt/micr.jpg");
        background = new TouchLogImage(backgroundTexture);
        font = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // Both sounds are loaded once, shared by the button listeners, and have c() called on them
        // in e().
        rubilnikSound = Gdx.audio.newSound(Gdx.files.b("sound/Rubilnik.mp3"));
        doorSound = Gdx.audio.newSound(Gdx.files.b("sound/doropen.mp3"));
        tiles = new ArrayList<HammerActor>();
        rightButton = new ScaledRegionActor(this.game.exitIcon, 740, 350,
                this.game);
        rightButton.d(rightButton.m()/2, rightButton.n()/2);
        rightButton.f(180);
        rightButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Like every sound on this screen, the switch sound plays only when getToggleFS()
                // is true.
                if (game.controller.getToggleFS()) {
                    rubilnikSound.a();
                }
                // The left button resets exactly the same set of flags and counters. A flag or
                // counter added to the puzzle must be added to both lists, or one path will leave
                // stale state behind.
                game.controller.setFlagCC(false);
                game.controller.setFlagCD(false);
                game.controller.setFlagCE(false);
                game.controller.setFlagCF(false);
                game.controller.setFlagCG(false);
                game.controller.setFlagCH(false);
                game.controller.setFlagCI(false);
                game.controller.setFlagCJ(false);
                game.controller.setFlagCK(false);
                game.controller.setFlagCL(false);
                game.controller.setFlagCM(false);
                game.controller.setFlagCN(false);
                game.controller.setFlagCO(false);
                game.controller.setFlagCP(false);
                game.controller.setFlagCQ(false);
                game.controller.setFlagCR(false);
                game.controller.setFlagCS(false);
                game.controller.setFlagCT(false);
                game.controller.setFlagCU(false);
                game.controller.setFlagCV(false);
                game.controller.setFlagCW(false);
                game.controller.setFlagCX(false);
                game.controller.setFlagCY(false);
                game.controller.setFlagCZ(false);
                game.controller.setFlagDa(false);
                game.controller.setFlagDb(false);
                game.controller.setFlagDc(false);
                game.controller.setFlagDd(false);
                game.controller.setFlagDe(false);
                game.controller.setFlagDf(false);
                game.controller.setFlagDg(false);
                game.controller.setFlagDh(false);
                game.controller.setCountDi(0);
                game.controller.setCountDj(0);
                game.controller.setCountDk(0);
                game.controller.setCountDl(0);
                game.controller.setCountDm(0);
                game.controller.setCountDn(0);
                game.controller.setCountDo2(0);
                game.controller.setCountDp(0);
                // e() runs before Section4Screen is created, so nothing on this screen may be used
                // after this point in the listener.
                MicrosxemScreen.this.e();
                game.setActiveScreen(new Section4Screen(game));
                return false;
            }
        });
        leftButton = new ScaledRegionActor(this.game.useIcon, 20, 360,
                this.game);
        leftButton.d(leftButton.m()/2, leftButton.n()/2);
        leftButton.f(150);
        leftButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    rubilnikSound.a();
                }
                game.controller.setFlagCC(false);
                game.controller.setFlagCD(false);
                game.controller.setFlagCE(false);
                game.controller.setFlagCF(false);
                game.controller.setFlagCG(false);
                game.controller.setFlagCH(false);
                game.controller.setFlagCI(false);
                game.controller.setFlagCJ(false);
                game.controller.setFlagCK(false);
                game.controller.setFlagCL(false);
                game.controller.setFlagCM(false);
                game.controller.setFlagCN(false);
                game.controller.setFlagCO(false);
                game.controller.setFlagCP(false);
                game.controller.setFlagCQ(false);
                game.controller.setFlagCR(false);
                game.controller.setFlagCS(false);
                game.controller.setFlagCT(false);
                game.controller.setFlagCU(false);
                game.controller.setFlagCV(false);
                game.controller.setFlagCW(false);
                game.controller.setFlagCX(false);
                game.controller.setFlagCY(false);
                game.controller.setFlagCZ(false);
                game.controller.setFlagDa(false);
                game.controller.setFlagDb(false);
                game.controller.setFlagDc(false);
                game.controller.setFlagDd(false);
                game.controller.setFlagDe(false);
                game.controller.setFlagDf(false);
                game.controller.setFlagDg(false);
                game.controller.setFlagDh(false);
                game.controller.setCountDi(0);
                game.controller.setCountDj(0);
                game.controller.setCountDk(0);
                game.controller.setCountDl(0);
                game.controller.setCountDm(0);
                game.controller.setCountDn(0);
                game.controller.setCountDo2(0);
                game.controller.setCountDp(0);
                // Rebuild the eight tiles in their starting column
                for (float i = 0; i < 8; i++) {
                    // This loop assumes the list holds exactly eight tiles. The constructor and
                    // the rebuild below both keep that count.
                    tiles.get((int) i).a();
                }
                tiles.clear();
                // Each new tile's second constructor value is the previous tile's l() plus 45. If
                // l() returns that value, the column is 60, 105, 150 and so on up to 375 for the
                // eighth tile.
                for (float i = 0; i < 8; i++) {
                    if (i == 0) {
                        tiles.add(new HammerActor(game, 100, 60));
                    } else {
                    tiles.add(new HammerActor(game, 100, (int) tiles.get((int) (i - 1)).l() + 45));
                    }
                    stage.b(tiles.get((int) i));
                }
                return false;
            }
        });
        nextButton = new ScaledRegionActor(this.game.useIcon, 730, 50,
                this.game);
        nextButton.d(nextButton.m()/2, nextButton.n()/2);
        nextButton.f(0);
        nextButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The door opens only when all eight counters equal 2
                if (game.controller.getCountDi() == 2 && game.controller.getCountDj() == 2 && game.controller.getCountDk() == 2 &&
                    game.controller.getCountDl() == 2 && game.controller.getCountDm() == 2 && game.controller.getCountDn() == 2 &&
                    game.controller.getCountDo2() == 2 && game.controller.getCountDp() == 2) {
                    // Both sounds are checked against the toggle separately; with the toggle off,
                    // the door still opens silently.
                    if (game.controller.getToggleFS()) {
                        rubilnikSound.a();
                    }
                    if (game.controller.getToggleFS()) {
                        doorSound.a();
                    }
                    // After a success, all three buttons and the old dialog get a() before the
                    // DorOpen dialog is added to the stage.
                    rightButton.a();
                    leftButton.a();
                    nextButton.a();

                    platform.a();
                    platform = new DialogText(game, game.bundle.get("DorOpen"));
                    platform.style = "location";
                    stage.b(platform);
                    // The Dz and Dy flags are written at once, before the four-second delay, so
                    // they are already set when Section4Screen is built.
                    game.controller.setFlagDz(false);
                    game.controller.setFlagDy(true);
                    // The task fires four seconds later on the libGDX Timer, then runs e() and
                    // switches screens, just as the right button does.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            MicrosxemScreen.this.e();
                            game.setActiveScreen(new Section4Screen(game));
                        }
                    }, 4);
                } else {
                    // Any counter that differs from 2 leads here. For example, seven counters at 2
                    // and Dp at 1 ends in death. The fixed event is reported only when game.ready
                    // is true. The death screen gets a fresh texture and the "tokded" key.
                    MicrosxemScreen.this.e();
                    if (game.ready) {
                        MainGame.getApp().reportEvent("Смерть", "{\"Глава6\":\"МикросхемыАльт\"}");
                    }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "tokded"));
                }
                return false;
            }
        });
        stage.b(background);
        stage.b(platform);
        // The index field serves as the loop counter here and again in e().
        for (index = 0; index < 8; index++) {
            if (index == 0) {
                tiles.add(new HammerActor(game, 100, 60));
            } else {
                tiles.add(new HammerActor(game, 100, (int) tiles.get(index - 1).l() + 45));
            }
            stage.b(tiles.get(index));
        }
        stage.b(leftButton);
        stage.b(rightButton);
        stage.b(nextButton);
        stage.b(font);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Microsxem");
        Gdx.input.a(true);
        // Input goes to the stage, which as a libGDX InputProcessor passes touches on to the
        // button listeners.
        Gdx.input.setInputProcessor(stage);
        try {
            MainGame.getApp().hideBanner();
        } catch (Throwable t) {
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        stage.a();
        if (this.game.touchEnabled) {
            stage.h().a(this.transition);
            transition.update(delta);
        }
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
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

    /**
     * Called by the right button, by the success timer and by the failure branch. The tile loop
     * expects exactly eight entries in tiles. The camera and viewport references are set to null
     * here.
     */
    @Override
    public void e() {
        stage.c();
        camera = null;
        viewport = null;
        this.font.a();
        this.platform.a();
        background.a();
        backgroundTexture.c();
        for (index = 0; index < 8; index++) {
            tiles.get(index).a();
        }
        tiles.clear();
        rightButton.a();
        leftButton.a();
        nextButton.a();
        rubilnikSound.c();
        doorSound.c();
    }

    /**
     * The effect is created with the screen and is updated in render only while touch is enabled.
     */
    Effects transition = new Effects();
}
