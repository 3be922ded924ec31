/*
 * Builds a second screen on the same 854×480 StretchViewport layout, with a background, a
 * "location" DialogText, three exits, a DraggablePredatorInv and a StartMenuButton. door1 leads
 * back to Section3Screen unconditionally, and door2 opens FinalAltScreen once getFlagDy is true.
 * door3 joins buttonGroup only with getFlagDz and opens MicrosxemScreen only with getFlagDB. A
 * locked exit swaps in a new hint instead of changing screens, and each exit that does change
 * screens calls dispose before passing the new screen to game.a.
 */
package com.dorrinex.zona.rooms;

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
import com.dorrinex.zona.dragitems.DraggablePredatorInv;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class Section4Screen implements Screen {

    private ScaledRegionActor door1;
    private ScaledRegionActor door2;
    private ScaledRegionActor door3;
    private Group buttonGroup;
    Effects effects;
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText locationHint;

    private Texture backgroundTexture;
    private TouchLogImage background;
    private StartMenuButton hud;

    private AnimatedActor fontAtlas;
    private DraggablePredatorInv companion;

    public Section4Screen(MainGame g){
        effects = new Effects();
        this.game = g;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        locationHint = new DialogText(game, game.bundle.a("ots4"));
        locationHint.style = "location";
        // The replacement camera and viewport are made before the first stage goes to c(), and
        // only the stage built next is used from here on.
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854, 480, camera);
        stage.c();
        this.stage = new Stage(viewport);

        // Textures
        this.backgroundTexture = new Texture("levels/lvl6/alt/kom4.jpg");
        this.background = new TouchLogImage(backgroundTexture);

        this.fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        this.companion = new DraggablePredatorInv(g, 10,380);

        // Stage actors and groups
        this.stage.b(background);
        this.stage.b(locationHint);

        // buildButtons runs after the hint exists and before companion, fontAtlas and hud are
        // handed to the stage, since its locked-exit branches use both locationHint and stage.
        buildButtons();
        this.stage.b(companion);
        this.stage.b(fontAtlas);

        this.hud = new StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }
    public void show() {
        Gdx.app.log("Set screen - ", "Otsek4");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        if (!game.getPreferences().a("full")) {
            try {
                MainGame.getApp().showBanner();
            } catch (Throwable ignored) {}
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        stage.a();

        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.update(delta);
        }

        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }


    @Override
    public void hide() {
    }


    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Runs from each exit that changes screens, before the next screen is built. door3 needs
        // no null check because buildButtons always assigns it, even when it stays out of
        // buttonGroup.
        stage.c();
        camera = null;
        viewport=null;

        fontAtlas.a();
        background.a();
        locationHint.a();
        backgroundTexture.c();
        hud.a();


        door1.a();
        door2.a();

        buttonGroup.a();
        door3.a();
        companion.a();
    }


    public void buildButtons() {
        float X1=470, Y1=10;
        door1 = new ScaledRegionActor(game.doorImage, X1, Y1, game);
        door1.d(door1.m() / 2, door1.n() / 2);
        // Unlike the other exits, door1 gets 0 for f, while its Actions.a target is still 10 below
        // its start.
        door1.f(0);

        door1.a(Actions.a(X1,Y1-10,9.9f, Interpolation.Q));
        door1.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                // Section3Screen is rebuilt from scratch here, so it reads the controller flags
                // again to decide which of its exits join its group.
                game.a(new Section3Screen(game));
                return false;
            }
        });
        float X2=550, Y2=130;
        door2 = new ScaledRegionActor(game.doorImage, X2, Y2, game);
        door2.d(door2.m() / 2, door2.n() / 2);
        door2.f(180);
        door2.a(Actions.a(X2,Y2-10,9.9f, Interpolation.Q));
        door2.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // getFlagDy alone decides whether this exit leaves the section. Otherwise a
                // "doorIsLocked" hint replaces the current one.
                if (game.controller.getFlagDy()){
                    dispose();

                    // report the chapter result
                    if (game.ready) {
                        MainGame.getApp().reportEvent("Прохождение", "{\"Глава6\":\"Альтернативная\"}");
                    }

                    game.a(new FinalAltScreen(game));
                }else {
                    locationHint.a();
                    locationHint = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationHint.style = "location";
                    stage.b(locationHint);
                }
                return false;
            }
        });

        float X4=740, Y4=160;
        door3 = new ScaledRegionActor(game.passageImage, X4, Y4, game);
        door3.d(door3.m() / 2, door3.n() / 2);
        door3.f(200);
        door3.a(Actions.a(X4,Y4-10,9.9f, Interpolation.Q));
        door3.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Two separate flags govern this passage: getFlagDz puts door3 into buttonGroup,
                // and only getFlagDB lets a tap reach MicrosxemScreen. With Dz set but DB unset, a
                // tap yields the "noperem" hint instead.
                if (game.controller.getFlagDB()){
                    dispose();
                    game.a(new MicrosxemScreen(game));
                }else {
                    // Same swap as door2: the current hint goes to a(), and a new DialogText takes
                    // its place in the field and is passed to stage.b.
                    locationHint.a();
                    locationHint = new DialogText(game, game.bundle.a("noperem"));
                    locationHint.style = "location";
                    stage.b(locationHint);
                }
                return false;
            }
        });

        buttonGroup = new Group();

        buttonGroup.c(door1);
        buttonGroup.c(door2);
        // door1 and door2 are always in the group, while door3 is added only when getFlagDz is
        // true.
        if (game.controller.getFlagDz())    buttonGroup.c(door3);

        stage.b(buttonGroup);
    }
}
