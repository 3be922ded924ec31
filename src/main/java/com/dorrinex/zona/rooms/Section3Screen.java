/*
 * Builds one interactive screen on an 854×480 StretchViewport, with a background, a DialogText
 * styled "location", an on-screen counter, four exits, a switch, a DraggablePredatorInv and a
 * StartMenuButton. The constructor creates the actors and calls buildButtons, which uses
 * game.controller flags to decide which exits go into buttonGroup. Each exit listener calls
 * dispose before handing a new screen to game.a. The switch listener and CounterActor share the
 * value held through getCountDq/setCountDq, so every tap shows on the next draw.
 */
package com.dorrinex.zona.rooms;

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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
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

public class Section3Screen implements Screen {

    private ScaledRegionActor door1;
    private ScaledRegionActor door2;
    private ScaledRegionActor counterButton;
    private ScaledRegionActor door3;
    private ScaledRegionActor door4;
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
    private CounterActor counterLabel;
    private Sound rubilnikSound;
    private DraggablePredatorInv companion;

    public Section3Screen(MainGame g){
        effects = new Effects();
        this.game = g;
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        // Built with bundle key "ots3" before the final stage below exists, and handed to that
        // stage right after the background.
        locationHint = new DialogText(game, game.bundle.a("ots3"));
        locationHint.style = "location";
        stage.c();
        // A second camera, viewport and stage replace the ones made just above, after the first
        // stage was passed to c(). Every actor and listener below uses only this second stage.
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854, 480, camera);
        this.stage = new Stage(viewport);

        // Textures
        this.backgroundTexture = new Texture("levels/lvl6/alt/kom3.jpg");
        this.background = new TouchLogImage(backgroundTexture);

        this.fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        this.counterLabel = new CounterActor();

        this.rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

        this.companion = new DraggablePredatorInv(g, 10,380);

        // Stage actors and groups
        this.stage.b(background);
        this.stage.b(locationHint);
        this.stage.b(counterLabel);

        // buildButtons needs locationHint and the stage to exist first, because its listeners use
        // both. It ends by passing buttonGroup to stage.b, so the group lands between counterLabel
        // and companion in this sequence.
        buildButtons();
        this.stage.b(companion);
        this.stage.b(fontAtlas);

        this.hud = new StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Otsek3");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // The banner is tried only when the "full" preference lookup yields false, and any
        // Throwable from the platform call is swallowed so show still completes.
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
        // Steam callbacks are pumped once per rendered frame and skipped entirely while the Steam
        // client is not running.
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
        counterLabel.a();
        rubilnikSound.c();
        counterButton.a();
        if (door3!=null) {door3.a();}
        if (door4!=null) {door4.a();}

        buttonGroup.a();
        counterLabel.a();
        companion.a();
    }

    /**
     * Each actor follows one pattern: it is created at (X, Y) from a game image, d gets half of
     * m() and n(), and f gets a per-actor value. Then a gets Actions.a aimed at Y lowered by 10
     * with 9.9f, and a touch listener is attached.
     */
    public void buildButtons() {
        float X1=220, Y1=180;
        door1 = new ScaledRegionActor(game.doorImage, X1, Y1, game);
        door1.d(door1.m() / 2, door1.n() / 2);
        door1.f(200);
        door1.a(Actions.a(X1,Y1-10,9.9f, Interpolation.Q));
        door1.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.a(new CompartmentTwoScreen(game));
                // Returning false leaves touch focus unclaimed, so this listener gets no touchUp
                // or touchDragged for the press. The same holds for every listener here.
                return false;
            }
        });
        float X2=660, Y2=140;
        door2 = new ScaledRegionActor(game.doorImage, X2, Y2, game);
        door2.d(door2.m() / 2, door2.n() / 2);
        door2.f(180);
        door2.a(Actions.a(X2,Y2-10,9.9f, Interpolation.Q));
        door2.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The way to Section4Screen opens only once getFlagDx is true. Until then a tap
                // just replaces the hint.
                if (game.controller.getFlagDx()){
                    dispose();
                    game.a(new Section4Screen(game));
                }else {
                    // The old hint goes through a() before a fresh "doorIsLocked" DialogText is
                    // built and passed to stage.b, so each locked tap leaves the field pointing at
                    // a new instance.
                    locationHint.a();
                    locationHint = new DialogText(game, game.bundle.a("doorIsLocked"));
                    locationHint.style = "location";
                    stage.b(locationHint);
                }
                return false;
            }
        });

        float X3=440, Y3=220;
        counterButton = new ScaledRegionActor(game.switchImage, X3, Y3, game);
        counterButton.d(counterButton.m() / 2, counterButton.n() / 2);
        counterButton.f(180);
        counterButton.a(Actions.a(X3,Y3-10,9.9f, Interpolation.Q));
        counterButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The switch sound plays only when getToggleFS is true, but the count changes
                // either way.
                if (game.controller.getToggleFS()) rubilnikSound.a();
                // the switch cycles through positions 1..4
                game.controller.setCountDq(game.controller.getCountDq()+1);
                // Example: at 4 the increment stores 5, this check sees 5 > 4 and stores 1. From 2
                // it stores 3 and the check leaves it alone.
                if (game.controller.getCountDq() > 4) game.controller.setCountDq(1);
                return false;
            }
        });

        float X4=540, Y4=310;
        // door3 and door4 share passageImage and open DoorCodeScreen and CastleLockScreen without
        // any flag check. Whether they are in buttonGroup at all is decided below.
        door3 = new ScaledRegionActor(game.passageImage, X4, Y4, game);
        door3.d(door3.m() / 2, door3.n() / 2);
        door3.f(330);
        door3.a(Actions.a(X4,Y4-10,9.9f, Interpolation.Q));
        door3.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.a(new DoorCodeScreen(game));
                return false;
            }
        });


        float X5=20, Y5=110;
        door4 = new ScaledRegionActor(game.passageImage, X5, Y5, game);
        door4.d(door4.m() / 2, door4.n() / 2);
        door4.f(170);
        door4.a(Actions.a(X5,Y5-10,9.9f, Interpolation.Q));
        door4.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.a(new CastleLockScreen(game));
                return false;
            }
        });

        buttonGroup = new Group();

        buttonGroup.c(door1);
        buttonGroup.c(door2);
        buttonGroup.c(counterButton);
        // door4 is left out once either getFlagDB or getFlagDC is true. door3 is left out once
        // getFlagDx is true, the same flag that unlocks door2.
        if (!(game.controller.getFlagDB()) && !(game.controller.getFlagDC())) buttonGroup.c(door4);
        if (!(game.controller.getFlagDx())) buttonGroup.c(door3);

        stage.b(buttonGroup);
    }

    private class CounterActor extends Actor {
        @Override
        public void draw(Batch batch, float alpha) {
            super.draw(batch, alpha);
            // The count is read from game.controller on every draw, so a switch tap appears on the
            // next frame. It is turned into text by string concatenation and given to
            // activeFont5.a with 400 and 306 added to k() and l(), plus 50f and Align.center.
            game.activeFont5.a(batch, game.controller.getCountDq() + "", k() + 400, l() + 306, 50f, Align.center, true);
        }
    }

}
