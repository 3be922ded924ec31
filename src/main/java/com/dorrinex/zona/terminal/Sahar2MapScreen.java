/*
 * One scene of the game as a libGDX screen: a background image, a dialog text, a draggable hero,
 * four arrow actors gathered in a group, an animated overlay and a menu button, passed to
 * stage.b() in that order on an 854 by 480 stretched view. Each arrow's touch listener either
 * switches to another screen or swaps the dialog text, depending on flags read from
 * game.controller. Before every switch the listener calls e(), which nulls the camera and viewport
 * and calls a() or c() on the stage, the texture and each actor. render() draws the stage each
 * frame and drives the shared fader only while game.touchEnabled is set.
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
import com.dorrinex.zona.widgets.TouchLogImage;

public class Sahar2MapScreen implements Screen {

    private MainGame game;

    private OrthographicCamera camera;

    private Viewport viewport;

    private Stage stage;

    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private AnimatedActor fonPack;

    private com.dorrinex.zona.widgets.ScaledRegionActor exitButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor deadButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor leftButton;
    private com.dorrinex.zona.widgets.ScaledRegionActor homeButton;

    private Group buttonGroup;

    private DraggableKart hero;
    private com.dorrinex.zona.widgets.StartMenuButton hud;

    /**
     * Holds only the latest dialog text: listeners call a() on the current one and store a new one
     * here, so e() reaches just the last one created.
     */
    private DialogText cupboardButton;

    /**
     * One Effects instance lives as long as the screen; render() reuses it each frame instead of
     * making a new one.
     */
    Effects fader = new Effects();




    public Sahar2MapScreen(MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        // Button and hero coordinates below are in this 854 by 480 world space, stretched to
        // whatever size the window has.
        viewport = new StretchViewport(854f, 480f, camera);

        stage = new Stage(viewport);

        // Built before the stage is rebuilt, yet it is passed only to the second stage further
        // down.
        cupboardButton = new DialogText(game, game.bundle.get("cupbez"));
        cupboardButton.style = "location";

        // The camera, viewport and stage are built a second time here, so the stage made above is
        // disposed and every actor goes onto this one.
        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);

        stage = new Stage(viewport);


        // Kept in a field so that e() can call c() on it.
        backgroundTexture = new Texture("levels/lvl6/sahar/s2-r.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        fonPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), .25F);
        hero = new DraggableKart(game, 10f, 380f);
        stage.b(backgroundImage);
        stage.b(cupboardButton);
        stage.b(hero);
        // f() must run after the second stage exists, because it passes buttonGroup and, from its
        // listeners, new dialog texts to whatever the stage field holds.
        f();
        stage.b(fonPack);
        hud = new com.dorrinex.zona.widgets.StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "CentrBezop");

        Gdx.input.a(true);
        Gdx.input.a(stage);

        // The banner is requested only when the preference check on "full" returns false; any
        // Throwable from showBanner is swallowed so it never leaves a().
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
        if (game.touchEnabled) {
            // The fader gets the frame delta, while the stage call above uses Gdx.graphics.f()
            // instead.
            stage.h().a(fader);
            fader.a( delta);
        }

        stage.a();

        // Steam callbacks are run once per frame only while SteamAPI reports the client running,
        // so the screen also renders without it.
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
        // Called by the listeners right before game.setActiveScreen. Only exitButton is checked
        // for null; the other fields are always set because the constructor always runs f().
        stage.c();
        camera = null;
        viewport = null;
        fonPack.a();
        backgroundImage.a();
        cupboardButton.a();
        backgroundTexture.c();
        hud.a();
        buttonGroup.a();
        homeButton.a();
        deadButton.a();
        if (exitButton!=null) {
            exitButton.a();
        }
        leftButton.a();
        hero.a();
    }


    /**
     * Builds four arrow actors, each with a start point, a target passed to Actions.a() ten units
     * lower (equal for exitButton) and a touchDown listener. Each listener returns false, so
     * libGDX sends it no touchUp or drag events for that touch.
     */
    public void f() {

       homeButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.arrowImage, 640f, 20f, game);
        homeButton.d(homeButton.m() / 2, homeButton.n() / 2);
        homeButton.f(0f);
        homeButton.a(Actions.a(640f, 10f, 9.9f, Interpolation.Q));
        homeButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // StationScreen is reached with no flag check.
                Sahar2MapScreen.this.e();
                game.setActiveScreen(new StationScreen(game));

                return false;
            }
        });

        deadButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.arrowImage, 220f, 270f, game);
        deadButton.d(deadButton.m() / 2, deadButton.n() / 2);
        deadButton.f(120f);
        deadButton.a(Actions.a(220f, 260f, 9.9f, Interpolation.Q));
        deadButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // getFlagFo() picks the outcome: false leads to LocationScreen, true to
                // PodvalScreen with the dead image and the "deadgg" key; the event is reported
                // only when game.ready is set.
                if (!game.controller.getFlagFo()) {
                    Sahar2MapScreen.this.e();
                    game.setActiveScreen(new LocationScreen(game));
                } else {
                            Sahar2MapScreen.this.e();
                            if (game.ready){
                                game.getApp().reportEvent("Смерть", "{\"Глава6\":\"Сахар-ГазИнформационная\"}");
                            }
                            game.setActiveScreen(
                                    new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadgg"));

                }



                return false;
            }
        });

        leftButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.entryArrowImage, 680f, 250f, game);
        leftButton.d(leftButton.m() / 2, leftButton.n() / 2);
        leftButton.f(0f);
        leftButton.a(Actions.a(680f, 240f, 9.9f, Interpolation.Q));
        leftButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {




                // With getFlagFl() true the player moves on to BezTerminalScreen; otherwise the
                // screen stays and the dialog text is swapped for the "obes" message.
                if (game.controller.getFlagFl()==true){
                Sahar2MapScreen.this.e();
                game.setActiveScreen(new BezTerminalScreen(game));}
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


        // Offered only when getFlagFj() is true while f() runs; its target y equals its start y of
        // 120.
        exitButton = new com.dorrinex.zona.widgets.ScaledRegionActor(game.pickupImage, 300f, 120f, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(20f);
        exitButton.a(Actions.a(300f, 120f, 9.9f, Interpolation.Q));
        exitButton.a(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                              int button) {
                // Touching sets FlagFi and clears FlagFj, so a later build of this screen leaves
                // exitButton out of the group; a() is also called on the actor at once.
                game.controller.setFlagFi(true);
                game.controller.setFlagFj(false);
                exitButton.a();
                cupboardButton.a();
                cupboardButton = new DialogText(game, game.bundle.get("Vzcart"));
                cupboardButton.style = "location";
                stage.b(cupboardButton);
                return false;
            }
        });
        buttonGroup = new Group();
        buttonGroup.c(homeButton);
        buttonGroup.c(deadButton);

        buttonGroup.c(leftButton);
        // Example: with FlagFj false the group holds three arrows, and exitButton exists but never
        // joins it, yet e() still calls a() on it.
        if (game.controller.getFlagFj()){
            buttonGroup.c(exitButton);
        }

        stage.b(buttonGroup);

    }
}
