/*
 * Builds the generator-switch puzzle screen: four toggles in a row, a final switch below them and
 * a lamp toggle, over a background image and a fonPack AnimatedActor on an 854×480 StretchViewport
 * stage. Pressing the final switch checks the four toggles. The one accepted combination selects
 * the lamp and sets the controller's LowP flag, which SecurityScreen's locked door reads. Any
 * other combination calls e() and opens the death screen. The exit marker leads to CorridorScreen,
 * and both exits call e() before the next screen is created, which relies on createDoors() having
 * set exitDoor in the constructor.
 */
package com.dorrinex.zona.screens3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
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
import com.dorrinex.zona.assets.toggles.ClickableImageToggle;
import com.dorrinex.zona.assets.toggles.ImageToggle;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class LabScreen2 implements Screen {

    /**
     * Shared game object; its controller holds the LowP flag set on success, and it also supplies
     * the bundle, the exit icon, analytics and screen switching.
     */
    private MainGame game;

    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private DialogText electroLabel;
    private AnimatedActor fonEffect;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;

    //Двери

    private ScaledRegionActor exitDoor;
    private TextureAtlas rubilnikAtlas;
    private ImageToggle lampSwitch;

    //Переключатели

    private ClickableImageToggle switch1;

    private ClickableImageToggle switch2;

    private ClickableImageToggle switch3;

    private ClickableImageToggle switch4;

    private ClickableImageToggle finalSwitch;

    /**
     * Passed to stage.h().a() and advanced with the frame delta in render, but only while
     * game.touchEnabled is true.
     */
    Effects particles;


    public LabScreen2(MainGame game) {

        particles = new Effects();

        //Инициализация

        this.game = game;

        //Сцена

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        this.stage = new Stage(viewport);

        //Оповещение

        this.electroLabel = new DialogText(game, game.bundle.a("Electro"));
        this.electroLabel.style = "location";

        //Сцена

        camera = new OrthographicCamera();
        // A fresh camera, viewport and stage replace the first ones; c() is called on the first
        // stage before the field is overwritten, so every actor below goes to the second stage.
        viewport = new StretchViewport(854, 480, camera);
        this.stage.c();
        this.stage = new Stage(viewport);

        //Добавление эффектов

        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        backgroundTexture = new Texture("levels/lvl2/shitok.jpg");
        backgroundImage = new TouchLogImage(backgroundTexture);
        rubilnikAtlas = new TextureAtlas("object/rubilnik.pack");

        lampSwitch = new ImageToggle(new TextureAtlas.AtlasRegion(rubilnikAtlas.a("lampon")), new TextureAtlas.AtlasRegion(rubilnikAtlas.a("lampoff")), false);
        lampSwitch.a(530, 360);

        // Switches 1 to 4 share y 180 and sit 75 units apart, from x 275 to 500; the final switch
        // at (350, 100) sits below them and the lamp at (530, 360) above.
        switch1 = new ClickableImageToggle(new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchon")), new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchoff")), true);
        switch1.a(275, 180);

        switch2 = new ClickableImageToggle(new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchon")), new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchoff")), true);
        switch2.a(350, 180);
        switch3 = new ClickableImageToggle(new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchon")), new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchoff")), true);
        switch3.a(425, 180);
        switch4 = new ClickableImageToggle(new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchon")), new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switchoff")), true);
        switch4.a(500, 180);

        finalSwitch = new ClickableImageToggle(new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switch2on")), new TextureAtlas.AtlasRegion(rubilnikAtlas.a("switch2off")), false);
        finalSwitch.a(350, 100);

        // The check runs on every press of the final switch, and the listener returns false in
        // both branches.
        finalSwitch.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Exactly one pattern passes: switch2 selected and the other three not. Any
                // other combination of the 16 leads to the death screen.
                if (!switch1.isSelected() && switch2.isSelected() && !switch3.isSelected() && !switch4.isSelected()) {
                    Gdx.app.log("Action - ", "Good");
                    // The lamp shows the success and the LowP flag is raised; SecurityScreen lets
                    // the player through to CorridorScreen only while that flag is true.
                    lampSwitch.setSelected(true);
                    game.controller.setToggleLowP(true);
                } else {
                    Gdx.app.log("Action - ", "Pizdex");
                    // e() runs before PodvalScreen is created with the dead texture and the
                    // "DeadGenerator" key, and the analytics event is sent only when game.ready is
                    // true.
                    LabScreen2.this.e();
                    if (game.ready) {
                        game.getApp().reportEvent("Смерть", "{\"Глава2\":\"УмерОтГенератора\"}");
                    }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadGenerator"));
                }

                return false;
            }
        });

        //Добавление на сцену

        stage.b(backgroundImage);
        stage.b(electroLabel);
        stage.b(fonEffect);

        //Добавление дверей

        createDoors();

    }

    //Показ экрана

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Lab0302");

        // Input is routed to this stage; the banner call is wrapped so any Throwable from the app
        // layer is ignored and the screen still shows.
        Gdx.input.a(true);
        Gdx.input.a(stage);

        try {
            game.getApp().hideBanner();
        } catch (Throwable ex) {

        }
    }

    //Перерисовка экрана

    @Override
    public void a(float delta) {
        // Clears to transparent black each frame before the stage calls and the optional particle
        // pass.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(particles);
            particles.a(delta);
        }
        stage.a();
        Gdx.input.b(Input.Keys.BACK);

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

        // Reached from both listeners just before the next screen is made active; c() on the stage
        // comes last, after every actor and the switch atlas.
        backgroundTexture.c();
        backgroundImage.d();
        backgroundImage.a();
        fonEffect.d();
        fonEffect.a();
        electroLabel.d();
        electroLabel.a();
        exitDoor.a();
        switch1.a();
        switch2.a();
        switch3.a();
        switch4.a();
        finalSwitch.a();
        lampSwitch.a();
        rubilnikAtlas.c();

        stage.c();
    }

    //Двери

    public void createDoors() {

        //Дверь на выход

        exitDoor = new ScaledRegionActor(game.exitIcon, 750f, 320f, this.game);
        exitDoor.d(exitDoor.m() / 2, exitDoor.n() / 2);
        exitDoor.f(180);
        exitDoor.a(Actions.a(750f, 310f, 9.9f, Interpolation.Q));
        // Touching the exit marker at (750, 320) runs e() before CorridorScreen is created.
        exitDoor.a(new InputListener() {
                       @Override
                       public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                           LabScreen2.this.e();
                           game.setActiveScreen(new CorridorScreen(game));
                           return false;
                       }
                   }
        );

        //Добавление дверей и переключателей на сцену

        stage.b(exitDoor);
        // The switches and lamp are handed to the stage after the exit marker, so they must
        // already exist when createDoors runs.
        stage.b(switch1);
        stage.b(switch2);
        stage.b(switch3);
        stage.b(switch4);
        stage.b(finalSwitch);
        stage.b(lampSwitch);
    }
}
