/*
 * One scene of the game as a libGDX screen on an 854 by 480 stretched view, holding a background,
 * a dialog text, a draggable hero, six arrow actors in one group, an animated overlay and a menu
 * button. The home arrow checks getFlagFo() and leads either to LocationScreen or to PodvalScreen
 * with the death image; the left arrow always leads to StationScreen. The four entry arrows in a
 * row each lead to their own terminal or lock screen when getFlagFl() is true, and otherwise
 * replace the dialog text with the "obes" message. Every listener calls e() before
 * game.setActiveScreen, and render() draws the stage and, while game.touchEnabled is set, the
 * shared fader.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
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
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.dragitems.DraggableKart;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class Sahar3MapScreen implements Screen {

    private MainGame game;

    private OrthographicCamera camera;

    private Viewport viewport;

    private Stage stage;

    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private AnimatedActor fonPack;

    private com.dorrinex.zona.widgets.ScaledRegionActor deadButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor exitButton;
    private ScaledRegionActor rightButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor cellButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor leftButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor homeButton;

    private Group buttonGroup;

    private DraggableKart hero;

    private com.dorrinex.zona.widgets.StartMenuButton hud;

    /**
     * Only the latest dialog text is kept; each replacement calls a() on the previous one first,
     * so e() needs just this field.
     */
    private DialogText cupboardButton;

    /**
     * Reused every frame by render() for as long as the screen lives.
     */
    Effects fader = new Effects();




    public Sahar3MapScreen(MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);

        stage = new Stage(viewport);

        // Created before the first stage is replaced, but handed only to the second stage below.
        cupboardButton = new DialogText(game, game.bundle.get("cuoxl"));
        cupboardButton.style = "location";

        // The first camera, viewport and stage are replaced here, so every actor from now on goes
        // to the second stage.
        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);

        stage = new Stage(viewport);

        backgroundTexture = new Texture("levels/lvl6/sahar/s3-r.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        fonPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), .25F);
        hero = new DraggableKart(game, 10f, 380f);

        // The order of stage.b() calls sets the order of the actors: background, dialog, hero, the
        // arrow group from f(), overlay, then the menu button. f() has to follow the stage swap
        // because it uses the stage field.
        stage.b(backgroundImage);
        stage.b(cupboardButton);
        stage.b(hero);
        f();
        stage.b(fonPack);
        hud = new com.dorrinex.zona.widgets.StartMenuButton(game);
        stage.b(hud);
        hud.z();

    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "CuSistOxl");

        Gdx.input.a(true);
        Gdx.input.a(stage);

        // The banner is requested only when the "full" check returns false; any Throwable from
        // showBanner is swallowed so it never leaves a().
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable e) {
            }
        }

    }


    @Override

    public void render(float delta) {
        // Clears to black with zero alpha before the stage draws.
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // translate image to next round step
        stage.a(Gdx.graphics.f());
        // draw screen
        if (game.touchEnabled){
            // The fader advances by the frame delta, while the stage call above takes
            // Gdx.graphics.f() instead.
            stage.h().a(fader);
            fader.a( delta);
        }
        stage.a();

        // Steam callbacks are run once per frame only while SteamAPI reports the client running.
        if (SteamAPI.isSteamRunning())
            SteamAPI.runCallbacks();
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

    @Override
    public void e() {
        // Called by every listener right before game.setActiveScreen. None of the buttons is
        // checked for null, which holds because the constructor always runs f() before any
        // listener can fire, so all six fields are set.
        stage.c();
        camera = null;
        viewport = null;
        fonPack.a();
        backgroundImage.a();
        cupboardButton.a();
        backgroundTexture.c();
        hud.a();
        homeButton.a();
        leftButton.a();
        cellButton.a();
        rightButton.a();
        deadButton.a();
        exitButton.a();
        buttonGroup.a();
        hero.a();
    }


    /**
     * Builds six arrow actors, each with a start point, a target for Actions.a() ten units lower
     * in y, and a touchDown listener that returns false, so libGDX sends it no touchUp or drag
     * events for that touch.
     */
    public void f() {

        homeButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.arrowImage, 740f, 20f, game);
        homeButton.d(homeButton.m() / 2, homeButton.n() / 2);
        homeButton.f(20f);
        homeButton.a(Actions.a(740f, 10f, 9.9f, Interpolation.Q));
        homeButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // getFlagFo() false leads to LocationScreen; true leads to PodvalScreen with the
                // dead image and the "deadgg" key, reporting the event only when game.ready is
                // set.
                if (game.controller.getFlagFo()==false) {
                    Sahar3MapScreen.this.e();
                    game.setActiveScreen(new LocationScreen(game));
                } else {
                    Sahar3MapScreen.this.e();
                    if (game.ready){
                        game.getApp().reportEvent("Смерть", "{\"Глава6\":\"СахаровГазИнформ\"}");
                    }
                    game.setActiveScreen(
                            new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadgg"));

                }




                return false;
            }
        });
        leftButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.arrowImage, 120f, 40f, game);
        leftButton.d(leftButton.m() / 2, leftButton.n() / 2);
        leftButton.f(340f);
        leftButton.a(Actions.a(120f, 30f, 9.9f, Interpolation.Q));
        leftButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // StationScreen is reached with no flag check.
                Sahar3MapScreen.this.e();
                game.setActiveScreen(new StationScreen(game));

                return false;
            }
        });
       // First of four entry arrows in a row at x 220, 320, 420 and 530, all starting at y 130,
       // aiming at y 120 and passing 180f to f().
       cellButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.entryArrowImage, 220f, 130f, game);
        cellButton.d(cellButton.m() / 2, cellButton.n() / 2);
        cellButton.f(180f);
        cellButton.a(Actions.a(220f, 120f, 9.9f, Interpolation.Q));
        cellButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                // With getFlagFl() false the screen stays and only the dialog text changes; with
                // it true the player goes to LockScreen.
                if (game.controller.getFlagFl()==true){
                Sahar3MapScreen.this.e();
                game.setActiveScreen(new LockScreen(game));}
                else {

                    // The old dialog gets a() before the field is overwritten, since afterwards
                    // nothing here refers to it and e() would reach only the new one.
                    cupboardButton.a();
                    cupboardButton = new DialogText(game, game.bundle.get("obes"));
                    cupboardButton.style = "location";
                    stage.b(cupboardButton);
                }

                return false;
            }
        });
        rightButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.entryArrowImage, 320f, 130f, game);
        rightButton.d(rightButton.m() / 2, rightButton.n() / 2);
        rightButton.f(180f);
        rightButton.a(Actions.a(320f, 120f, 9.9f, Interpolation.Q));
        rightButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                // Same flag and same fallback message as the arrow before; this one leads to
                // TerminalScreen.
                if (game.controller.getFlagFl()==true){
                Sahar3MapScreen.this.e();
                game.setActiveScreen(new TerminalScreen(game));
                }
                else {

                    cupboardButton.a();
                    cupboardButton = new DialogText(game, game.bundle.get("obes"));
                    cupboardButton.style = "location";
                    stage.b(cupboardButton);


                }

                return false;
            }
        });

        deadButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.entryArrowImage, 420f, 130f, game);
        deadButton.d(deadButton.m() / 2, deadButton.n() / 2);
        deadButton.f(180f);
        deadButton.a(Actions.a(420f, 120f, 9.9f, Interpolation.Q));
        deadButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                // Same flag check again, here leading to TerminalLevel3Screen.
                if (game.controller.getFlagFl()==true){
                Sahar3MapScreen.this.e();
                game.setActiveScreen(new TerminalLevel3Screen(game));
                }
                else {

                    cupboardButton.a();
                    cupboardButton = new DialogText(game, game.bundle.get("obes"));
                    cupboardButton.style = "location";
                    stage.b(cupboardButton);


                }

                return false;
            }
        });
        exitButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.entryArrowImage, 530f, 130f, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(180f);
        exitButton.a(Actions.a(530f, 120f, 9.9f, Interpolation.Q));
        exitButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                              int button) {
                // Last entry arrow, leading to TerminalLevel4Screen when getFlagFl() is true.
                if (game.controller.getFlagFl()==true){
                Sahar3MapScreen.this.e();
                game.setActiveScreen(new TerminalLevel4Screen(game));}
                else {

                    cupboardButton.a();
                    cupboardButton = new DialogText(game, game.bundle.get("obes"));
                    cupboardButton.style = "location";
                    stage.b(cupboardButton);


                }
                return false;
            }
        });

        // All six arrows always join the group, in the order of these c() calls, and the group is
        // then passed to the stage.
        buttonGroup = new Group();
        buttonGroup.c(homeButton);
        buttonGroup.c(leftButton);
        buttonGroup.c(cellButton);
        buttonGroup.c(rightButton);
        buttonGroup.c(deadButton);
        buttonGroup.c(exitButton);


        stage.b(buttonGroup);

    }
}
