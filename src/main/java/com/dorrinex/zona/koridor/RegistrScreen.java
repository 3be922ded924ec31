/*
 * Builds a fixed 854 by 480 scene2d room with a background, three indicators, a blue fog
 * animation, a caption and four animated buttons, all placed on one stage by the constructor and
 * buildStage. Three of the buttons leave the room. Each first calls e(), which gives every created
 * resource its a() or c() call, and then hands game.setActiveScreen a KoridorScreen, a
 * FinalLevel4Screen, or a PodvalScreen death screen with the key "anomDead". The fourth button
 * only swaps the caption, choosing its text by getToggleAo. a(float) only updates the stage and
 * effects and checks no game counters.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.dorrinex.zona.item.GasItem;
import com.dorrinex.zona.item.InvItem;
import com.dorrinex.zona.item.KrushItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class RegistrScreen implements Screen {


    private StartMenuButton backButton;
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Current caption. The soldier button calls a() on it and replaces it with a new DialogText,
     * so this field tracks only the latest one.
     */
    private DialogText registrEffect;
    private AnimatedActor fonAnimation;
    private Texture registrTexture;
    private TouchLogImage backgroundActor;
    private AnimatedActor tumanAnimation;
    private InvItem indicatorTop;
    private GasItem indicatorMid;
    private KrushItem indicatorLow;

    Effects effects = new Effects();

    //Кнопки
    private ScaledRegionActor startButton;
    private ScaledRegionActor deathButton;
    private ScaledRegionActor moveButton;
    private ScaledRegionActor soldierButton;

    private Group buttonGroup;


    public RegistrScreen(MainGame game) {
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        registrEffect = new DialogText(game, game.bundle.a("registrMIC"));
        registrEffect.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage.c();
        stage = new Stage(viewport);

        fonAnimation = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        registrTexture = new Texture("levels/lvl4/registr.jpg");
        backgroundActor = new TouchLogImage(registrTexture);

        tumanAnimation = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 0.1f);
        tumanAnimation.a(370f,300f);

        //Создаём индикаторы.
        indicatorTop = new InvItem(game,10,380);
        indicatorMid = new GasItem(game,10,280);
        indicatorLow = new KrushItem(game,10f,180f);

        stage.b(backgroundActor);
        stage.b(indicatorTop);
        stage.b(indicatorMid);
        stage.b(indicatorLow);
        // buildStage runs after the background and indicators and before the fog, caption, fon
        // animation and back button are added.
        buildStage();


        stage.b(tumanAnimation);



        stage.b(registrEffect);

        stage.b(fonAnimation);

        backButton = new StartMenuButton(game);
        stage.b(backButton);
        backButton.z();


    }

    @Override
    public void a() {
        // Sends input to this stage and shows a banner unless the "full" preference is true. Any
        // Throwable from showBanner is dropped so the screen still opens.
        Gdx.app.log("Set screen - ", "RegistrMIC");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);
        // The stage is advanced with Gdx.graphics.f(); delta is used only for effects.a, and only
        // while game.touchEnabled is true.
        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();

        // Steam callbacks are pumped only while Steam reports that it is running.
        if (com.codedisaster.steamworks.SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }

        //Отработка кнопки назад
        Gdx.input.b(Input.Keys.BACK);

    }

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

    @Override
    public void e() {
        // Gives each resource from the constructor and buildStage its c() or a() call and drops
        // camera and viewport. None of the fields is null-checked, so this relies on the
        // constructor having finished.
        stage.c();
        registrTexture.c();
        camera = null;
        viewport = null;
        fonAnimation.a();
        backgroundActor.a();
        registrEffect.a();
        tumanAnimation.a();
        startButton.a();
      soldierButton.a();
        deathButton.a();
       moveButton.a();
        indicatorMid.a();
        indicatorTop.a();
        indicatorLow.a();
        backButton.a();

    }


    //Создаём окружающий мир
    public void buildStage () {


        //Точки из старта
        startButton = new ScaledRegionActor(game.arrowIcon, 480f, 200f, game);
        // Every button gets d(m() / 2, n() / 2), an f() value, and Actions.a to a point 10 units
        // below its start over 9.9 seconds with Interpolation.Q. For example, this one goes from
        // 480, 200 to 480, 190.
        startButton.d(startButton.m() / 2.0f, startButton.n() / 2.0f);
        startButton.f(120f);
        startButton.a(Actions.a(480f, 190f, 9.9f, Interpolation.Q));
        startButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Calls e() on this screen before starting a fresh KoridorScreen. Every listener
                // here returns false.
                RegistrScreen.this.e();
                game.setActiveScreen(new KoridorScreen(game));
                return false;
            }
        });


        //Точки из смерти
        deathButton = new ScaledRegionActor(game.arrowIcon, 480f, 400f, game);
        deathButton.d(deathButton.m() / 2.0f, deathButton.n() / 2.0f);
        deathButton.f(300f);
        deathButton.a(Actions.a(480f, 390f, 9.9f, Interpolation.Q));
        deathButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Fatal exit: the death event is reported only when game.ready is set, and the
                // death screen is shown either way with the key "anomDead".
                RegistrScreen.this.e();
                if (game.ready){
                    game.getApp().reportEvent("Смерть","{\"Глава4\":\"АномалияВысота\"}");                    }
                game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "anomDead"));                return false;
            }
        });

        //Точки из солдата
        soldierButton = new ScaledRegionActor(game.loopIcon, 280f, 90f, game);
        soldierButton.d(soldierButton.m() / 2.0f, soldierButton.n() / 2.0f);
        soldierButton.f(320f);
        soldierButton.a(Actions.a(280f, 80f, 9.9f, Interpolation.Q));
        soldierButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Shows "soldSlip" when toggle Ao is set and "soldDead" otherwise. The old caption
                // gets its a() call first, and the screen does not change.
                if (game.controller.getToggleAo()) {
                    registrEffect.a();
                    registrEffect = new DialogText(game, game.bundle.a("soldSlip"));
                    registrEffect.style = "location";
                    stage.b(registrEffect);
                }
                else {
                    registrEffect.a();
                    registrEffect = new DialogText(game, game.bundle.a("soldDead"));
                    registrEffect.style = "location";
                    stage.b(registrEffect);

                }
                return false;
            }
        });

        //Переход на следующую локацию
        moveButton = new ScaledRegionActor(game.doorIcon, 330f, 240f, game);
        moveButton.d(moveButton.m() / 2.0f, moveButton.n() / 2.0f);
        moveButton.f(140f);
        moveButton.a(Actions.a(330f, 230f, 9.9f, Interpolation.Q));
        moveButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves for FinalLevel4Screen after calling e().
                RegistrScreen.this.e();
                game.setActiveScreen(new FinalLevel4Screen(game));

                return false;
            }
        });


//Размещаем группу
        buttonGroup = new Group();
        // All four buttons share one group, which is never repositioned, unlike the sliding panels
        // in OperacScreen.
        buttonGroup.c(startButton);
        buttonGroup.c(soldierButton);
        buttonGroup.c(deathButton);
        buttonGroup.c(moveButton);

        stage.b(buttonGroup);

    }




}
