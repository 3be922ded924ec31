/*
 * Builds a location map on a Stage over an 854x480 stretched viewport: a background, a location
 * caption, three draggable side items, a hud button and two groups of hotspot buttons. The exit,
 * rubilnik and hidden-location hotspots leave the map. Each calls dispose on this screen and then
 * passes a new HangarScreen, Rubilnik2Screen or HiddenLocationScreen to game.setActiveScreen. The
 * dyer and prom door hotspots stay on this screen: they replace the caption and pass opposite
 * coordinate pairs to leftGroup and rightGroup, so the view alternates between two arrangements.
 * dispose walks through the fields holding textures, the music and the actors, and the leaving
 * hotspots call it themselves before switching.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.dragitems.DraggableAcomul;
import com.dorrinex.zona.dragitems.DraggableCanister;
import com.dorrinex.zona.dragitems.DraggableKeys;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class LocationMapScreen implements Screen {

    /**
     * Shared game object that supplies the text bundle, icons, controller flags, preferences and
     * the touchEnabled switch that the listeners and render read.
     */
    private MainGame				game;

    private OrthographicCamera			camera;
    /**
     * Every coordinate passed to actors in this screen is in this 854x480 virtual space, which
     * StretchViewport scales to the window without keeping the aspect ratio.
     */
    private Viewport	viewport;
    private Stage					stage;
    /**
     * Each door press replaces the caption, and this field always points at the current one, so
     * the next door press and dispose reach the latest caption rather than the first.
     */
    private DialogText          locationActor;
    private Texture              		backgroundTexture;
    private TouchLogImage       backgroundImage;
    private AnimatedActor       fon;
    /**
     * leftGroup holds the exit, rubilnik and dyer door hotspots, plus the hidden one when the FR
     * flag is set; rightGroup holds the overlay and the prom door hotspot.
     */
    private Group                   leftGroup;
    private Group                   rightGroup;
    /**
     * Played by both door hotspots, but only while getToggleFS returns true.
     */
    private Music               rustSound;

    private DraggableKeys       sideMenuOne;
    private DraggableAcomul     sideMenuTwo;
    private DraggableCanister   sideMenuThree;

    /**
     * Both textures belong to the screen, not to OverlayActor, which only draws them; they are
     * handed on in the screen's dispose.
     */
    private Texture          		    planTexture;
    private Texture          		    postTexture;

    private ScaledRegionActor       exitButton;
    private ScaledRegionActor       rubilnikButton;
    private ScaledRegionActor       hiddenButton;
    private ScaledRegionActor       dyerDoorButton;
    private ScaledRegionActor       promDoorButton;
    private OverlayActor            overlay;
    private StartMenuButton         hud;
    /**
     * Passed to stage.h().a and advanced in render only on frames where game.touchEnabled is true.
     */
    Effects                     effects = new Effects();

    public LocationMapScreen(MainGame mainGame) {
        this.game = mainGame;
        // Создаем камеру и вьюпорт
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        // Создаем сцену с заданным вьюпортом
        stage = new Stage(viewport);
        stage.c();
        // Создаем камеру и вьюпорт
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        // Создаем сцену с заданным вьюпортом
        stage = new Stage(viewport);
        // The map opens with the "prom" caption. This matches the arrangement the prom door
        // restores, since rightGroup also starts with the 900,0 pair that the prom door passes.
        locationActor = new DialogText(game, game.bundle.get("prom"));
        locationActor.style = "location";
        backgroundTexture = new Texture("levels/lvl6/degt/d3-r.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        fon = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));
        // The three side items share x=10 and are stacked 100 units apart at y 380, 280 and 180.
        sideMenuOne = new DraggableKeys(game,10,380);
        sideMenuTwo = new DraggableAcomul(game,10,280);
        sideMenuThree = new DraggableCanister(game,10,180);
        planTexture = new Texture("plansh.png");
        postTexture = new Texture("img/posled.png");
        // overlay must exist before buildButtons runs, because buildButtons puts it into
        // rightGroup; creating it later would hand null to the group.
        overlay = new OverlayActor();
        stage.b(backgroundImage);
        stage.b(locationActor);
        buildButtons();
        stage.b(sideMenuOne);
        stage.b(sideMenuTwo);
        stage.b(sideMenuThree);
        stage.b(fon);
        hud = new StartMenuButton(game);
        stage.b(hud);
        hud.z();
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "PromZona");

        Gdx.input.a(true);
        // Routing input to the stage is what lets the InputListeners on the hotspots receive
        // touches.
        Gdx.input.setInputProcessor(stage);
        // The banner is requested only when the "full" preference is false; any Throwable from the
        // call is swallowed so show still completes.
        if (!game.getPreferences().getBoolean("full")){
            try {
                MainGame.getApp().showBanner();
            } catch(Throwable t) {

            }
        }
    }

    @Override
    public void render(float delta) {
        // Очищение экрана
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // Only the colour buffer is cleared, to transparent black, before the stage is drawn each
        // frame.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.f());
        // When touchEnabled is false the effects are neither handed to the stage nor updated, so
        // they stay frozen.
        if (game.touchEnabled){
            stage.h().a(effects);
            effects.update(delta);
        }
        stage.a();
        // Steam callbacks are pumped once per frame only while the Steam client runs, so the
        // screen also works without Steam.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
        Gdx.input.b(Input.Keys.BACK);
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
    public void hide() {

    }

    /**
     * Called by the leaving hotspots before the next screen is created, not only by the framework.
     * leftGroup and rightGroup are set in buildButtons during construction, so they are non-null
     * here.
     */
    @Override
    public void dispose() {

        stage.c();
        fon.a();
        backgroundTexture.c();
        planTexture.c();
        postTexture.c();
        backgroundImage.a();
        locationActor.a();
        leftGroup.a();
        rightGroup.a();
        exitButton.a();
        rubilnikButton.a();
        if(hiddenButton != null) hiddenButton.a();
        dyerDoorButton.a();
        promDoorButton.a();
        sideMenuOne.a();
        sideMenuTwo.a();
        sideMenuThree.a();
        overlay.a();
        rustSound.c();
        hud.a();
    }

    /**
     * The listeners refer to leftGroup, rightGroup and locationActor, which are assigned later or
     * replaced later. This works because the listeners run only on touches, after the constructor
     * has finished.
     */
    public void buildButtons(){
        //******************* кнопка выхода из комнаты***************

        exitButton = new ScaledRegionActor(game.arrowIcon, 470, 15, game);
        exitButton.d(exitButton.m()/2, exitButton.n()/2);
        exitButton.f(0f);
        exitButton.a(Actions.a(470, 5, 9.9f, Interpolation.Q));
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The next screen is built only after this one's resources are handed on.
                // Returning false from touchDown tells scene2d this listener does not take the
                // touch, so it gets no touchUp or drag for it.
                dispose();
                game.setActiveScreen(new HangarScreen(game));
                return false;
            }
        });
        // Rubilnik2Screen's exit builds a fresh LocationMapScreen, so coming back always restarts
        // with the "prom" caption and the initial group coordinates.
        rubilnikButton = new ScaledRegionActor(game.loopIcon, 175, 265, game);
        rubilnikButton.d(rubilnikButton.m()/2, rubilnikButton.n()/2);
        rubilnikButton.f(250f);
        rubilnikButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setActiveScreen(new Rubilnik2Screen(game));
                return false;
            }
        });
        // The hidden hotspot is built whatever the FR flag says, so the field is set even when the
        // hotspot is never put into leftGroup.
        hiddenButton = new ScaledRegionActor(game.loopIcon, 450, 225, game);
        hiddenButton.d(hiddenButton.m()/2, hiddenButton.n()/2);
        hiddenButton.f(0f);
        hiddenButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setActiveScreen(new HiddenLocationScreen(game));
                return false;
            }
        });
        dyerDoorButton = new ScaledRegionActor(game.loopIcon, 690, 100, game);
        dyerDoorButton.d(dyerDoorButton.m()/2, dyerDoorButton.n()/2);
        dyerDoorButton.f(60f);
        dyerDoorButton.a(Actions.a(690, 90, 9.9f, Interpolation.Q));
        dyerDoorButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) rustSound.a();
                // The old caption is passed to a() before the "dyer" caption replaces it. Pressing
                // this hotspot repeatedly just rebuilds the same caption and passes the same
                // coordinates.
                locationActor.a();
                locationActor = new DialogText(game, game.bundle.get("dyer"));
                locationActor.style = "location";
                stage.b(locationActor);
                // The dyer door passes 854,0 to leftGroup and 0,0 to rightGroup; the prom door
                // passes 0,0 and 900,0, so the two hotspots toggle between exactly two
                // arrangements.
                leftGroup.a(854, 0);
                rightGroup.a(0, 0);
                return false;
            }
        });
        promDoorButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        promDoorButton.d(promDoorButton.m()/2, promDoorButton.n()/2);
        promDoorButton.f(300f);
        promDoorButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()) rustSound.a();

                // Here the groups are changed before the caption; the two steps do not depend on
                // each other, so the order differs freely from the dyer listener.
                leftGroup.a(0,0);
                rightGroup.a(900, 0 );

                locationActor.a();
                locationActor = new DialogText(game, game.bundle.get("prom"));
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });

        leftGroup = new Group();
        leftGroup.c(exitButton);

        leftGroup.c(rubilnikButton);
        leftGroup.c(dyerDoorButton);
        // the hidden location is reachable only once it has been unlocked
        if (game.controller.getFlagFR()){leftGroup.c(hiddenButton);}
        stage.b(leftGroup);

        rightGroup = new Group();
        // Same pair the prom door passes, so the starting layout equals the layout after a prom
        // door press.
        rightGroup.a(900f,0f);
        rightGroup.c(overlay);
        rightGroup.c(promDoorButton);

        stage.b(rightGroup);

    }
    /**
     * Draws the two screen-owned textures relative to k() and l(): the plan at an offset of (+300,
     * +0) and the post image at (+360, +70). For example, if k() and l() are both 0, the plan
     * lands at 300,0 and the post image at 360,70.
     */
    private class OverlayActor extends Actor {



        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(planTexture, k()+300, l());
            batch.draw(postTexture, k()+360, l()+70);
        }
    }
}
