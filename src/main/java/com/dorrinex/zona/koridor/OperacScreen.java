/*
 * Builds and runs a fixed 854 by 480 scene2d room with three button panels, each held in its own
 * Group, and reacts each frame to progress counters kept on game.controller. The constructor loads
 * textures, sounds and animated actors, adds them to the stage, and calls buildStage to create the
 * buttons and the left, middle and right groups. a(float) updates the stage and checks getCountAQ
 * and getCountAS for transitions that run once. Each button listener either swaps the location
 * caption and the group positions, or, while getCountAQ is still 1 or less, calls e() and moves to
 * a death screen. The two inner actors read outer fields at draw time, so those fields must be set
 * before the stage first draws.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.item.FormPanel;
import com.dorrinex.zona.item.GasItem;
import com.dorrinex.zona.item.InvItem;
import com.dorrinex.zona.item.KrushItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class OperacScreen implements Screen {


    private StartMenuButton backButton;
    private MainGame game;
    private Stage stage;
    /**
     * Current location caption. Every handler that changes the text calls a() on the old instance,
     * then creates a new DialogText with style "location" and adds it to the stage, so this field
     * always names the latest caption.
     */
    public DialogText locationEffect;
    private OrthographicCamera camera;
    private Viewport viewport;
    private AnimatedActor fonAnimation;
    private Texture operatTexture;
    private Texture reactTexture;
    private TouchLogImage backgroundActor;

    private AnimatedActor lightingEffect;
    private Sound rustSound;
    private InvItem indicatorTop;
    private GasItem indicatorMid;
    private KrushItem indicatorLow;
    private Music tokSound;
    private Texture planshTexture;
    private SokolPanel sokolPanel;
    private FormPanel bottomIndicator;
    private KorobActor korobPanel;


    /**
     * Added to the stage's h() and advanced with delta on every frame while game.touchEnabled is
     * true.
     */
    Effects effects = new Effects();

    //Кнопки
    private ScaledRegionActor actionButton;
    private ScaledRegionActor dyerButton;
    private ScaledRegionActor leftDoorButton;
    private ScaledRegionActor rightDoorButton;
    private ScaledRegionActor formulButton;
    private ScaledRegionActor exitButton;
    //Сцены
    private Group leftGroup;
    /**
     * leftGroup holds the main room buttons; middleGroup and rightGroup are parked at x 854 and
     * 900 by buildStage and swap places with leftGroup through the same a(x, y) call when a panel
     * is opened or closed.
     */
    private Group middleGroup;
    private Group rightGroup;


    public OperacScreen(MainGame game) {
        this.game = game;


        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        locationEffect = new DialogText(game, game.bundle.a("operac"));
        locationEffect.style = "location";

        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854f, 480f, camera);
        stage = new Stage(viewport);

        fonAnimation = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        operatTexture = new Texture("levels/lvl4/operat.jpg");
        reactTexture = new Texture("him/korobReact.png");
        backgroundActor = new TouchLogImage(operatTexture);

        lightingEffect = new AnimatedActor(new TextureAtlas("effects/anomal/liting/liting.pack"), 0.1f);
        rustSound = Gdx.audio.a(Gdx.files.b("sound/rust.mp3"));
        // The start values 100, 100 match the first value a(float) compares k() against, so the
        // lightning cycle begins from the first step.
        lightingEffect.a(100f,100f);



        //Создаём индикаторы.
        indicatorTop = new InvItem(game,10,380);
        indicatorMid = new GasItem(game,10,280);
        indicatorLow = new KrushItem(game,10f,180f);

        //Звук тока
        tokSound = Gdx.audio.b(Gdx.files.b("sound/tok.mp3"));
        // The current sound is set up only when getCountAQ is exactly 1, and its a() call also
        // needs getToggleFS. The same count of 1 drives the lightning cycle in a(float) and is the
        // state in which the action, dyer and formula buttons lead to death.
        if (game.controller.getCountAQ() == 1){
            tokSound.a(true);
            if (game.controller.getToggleFS()) tokSound.a();
        }


        planshTexture =  new Texture("plansh.png");
        sokolPanel = new SokolPanel();
        bottomIndicator = new FormPanel(game, 3);
        // These must exist before buildStage runs, because buildStage puts sokolPanel and
        // bottomIndicator into the middle and right groups.
        korobPanel = new KorobActor();


        stage.b(backgroundActor);
        stage.b(indicatorTop);
        stage.b(indicatorMid);
        stage.b(indicatorLow);
        stage.b(korobPanel);


        // Creates every button and the three groups and adds the groups to the stage.
        buildStage();



        // lightingEffect is always created, but it joins the stage only under the same count of 1
        // that sets up the sound; a(float) and e() still call it when it is not on the stage.
        if (game.controller.getCountAQ() == 1){
            stage.b(lightingEffect);
            }

        stage.b(locationEffect);
        stage.b(fonAnimation);

        backButton = new StartMenuButton(game);
        stage.b(backButton);
        backButton.z();


    }

    @Override
    public void a() {
        // Sends input to this stage and shows a banner unless the "full" preference is true. Any
        // Throwable from showBanner is caught and dropped, so the screen still opens.
        Gdx.app.log("Set screen - ", "OperacMIC");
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
        // The stage is advanced with Gdx.graphics.f() rather than the delta parameter; delta only
        // feeds effects.a.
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

        //Работа эффекта электричества
        if (lightingEffect != null){

            // Each check compares k() with the exact x on which the previous move ends, so the
            // five steps form a cycle 100 → 500 → 300 → 600 → 200 → 100, each taking 6 seconds
            // with Interpolation.x.
            if (game.controller.getCountAQ() == 1) {
            if (lightingEffect.k() == 100f) lightingEffect.a(Actions.a(500f,50f, 6f,Interpolation.x));
            if (lightingEffect.k() == 500f) lightingEffect.a(Actions.a(300f,300f, 6f,Interpolation.x));
            if (lightingEffect.k() == 300f) lightingEffect.a(Actions.a(600f,320f, 6f,Interpolation.x));
            if (lightingEffect.k() == 600f) lightingEffect.a(Actions.a(200f,250f, 6f,Interpolation.x));
            if (lightingEffect.k() == 200f) lightingEffect.a(Actions.a(100f,100f, 6f,Interpolation.x));
            }

            // When the count reaches 2 it is moved straight to 3, so this block runs a single
            // time: the sound and the lightning each get their call, and the caption is replaced
            // with the bundle text "molnIz".
            if (game.controller.getCountAQ() == 2){
                game.controller.setCountAQ(3);
                tokSound.b();
                lightingEffect.a();
                locationEffect.a();



                locationEffect = new DialogText(game, game.bundle.a("molnIz"));
                locationEffect.style = "location";
                stage.b(locationEffect);
            }
        }
        // Same one-time pattern for the gas count: 30 is moved to 31 at once, so the "gas" caption
        // is shown only once.
        if (game.controller.getCountAS() == 30){
            game.controller.setCountAS(31);
            locationEffect.a();
            locationEffect = new DialogText(game, game.bundle.a("gas"));
            locationEffect.style = "location";
            stage.b(locationEffect);
        }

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
        // Hands every texture, sound, actor and button made in the constructor and buildStage its
        // c(), b() or a() call, and drops camera and viewport. The listeners call e() before
        // switching screens. Only lightingEffect and actionButton are null-checked; all other
        // fields assume the constructor ran to the end.
        stage.c();
        operatTexture.c();
        tokSound.b();
        camera = null;
        viewport = null;
        fonAnimation.a();
        backgroundActor.a();
        locationEffect.a();
        reactTexture.c();
        planshTexture.c();
        if (lightingEffect != null) lightingEffect.a();
        exitButton.a();
        if (actionButton != null) actionButton.a();
        dyerButton.a();
        leftDoorButton.a();
        rightDoorButton.a();
        formulButton.a();
        indicatorMid.a();
        indicatorTop.a();
        indicatorLow.a();
        korobPanel.a();
        sokolPanel.a();
        bottomIndicator.a();
        rustSound.c();
        tokSound.c();
        backButton.a();

    }


    //Создаём окружающий мир
    public void buildStage () {

        //Точки из выхода
        exitButton = new ScaledRegionActor(game.arrowIcon, 480f, 20f, game);
        // Each animated button gets d(m() / 2, n() / 2) and an f() value, then Actions.a to a
        // point 10 units below its start over 9.9 seconds with Interpolation.Q. For example, this
        // one goes from 480, 20 to 480, 10. The two door buttons get no such action.
        exitButton.d(exitButton.m() / 2.0f, exitButton.n() / 2.0f);
        exitButton.f(0f);
        exitButton.a(Actions.a(480f, 10f, 9.9f, Interpolation.Q));
        exitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Leaving the room calls e() on this screen first, then starts a fresh
                // KoridorScreen. Every listener here returns false.
                OperacScreen.this.e();
                game.setActiveScreen(new KoridorScreen(game));
                return false;
            }
        });

        //Точки из действия
        actionButton = new ScaledRegionActor(game.handIcon, 180f, 250f, game);
        actionButton.d(actionButton.m() / 2.0f, actionButton.n() / 2.0f);
        actionButton.f(350f);
        actionButton.a(Actions.a(180f, 240f, 9.9f, Interpolation.Q));
        actionButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Once getCountAQ is above 1, the reactor can be taken: the caption becomes
                // "takeReact", the button gets its a() call, and toggle Ah is cleared while Ac is
                // set. With Ah false, KorobActor stops drawing reactTexture, and a rebuilt screen
                // leaves actionButton out of leftGroup. At count 1 or below, the press is fatal.
                if (game.controller.getCountAQ() > 1){
                    locationEffect.a();
                    locationEffect = new DialogText(game, game.bundle.a("takeReact"));
                    locationEffect.style = "location";
                    stage.b(locationEffect);
                    actionButton.a();
                    if (game.controller.getToggleFS()) rustSound.a();
                    game.controller.setToggleAh(false);
                    game.controller.setToggleAc(true);

                }
                else {
                    OperacScreen.this.e();
                    // The death event is reported only when game.ready is set; the death screen is
                    // shown either way, with the key "deadMoln".
                    if (game.ready){
                        game.getApp().reportEvent("Смерть","{\"Глава4\":\"АномалияМолния\"}");                    }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMoln"));
                }
                return false;
            }
        });


        //Переход к панели Сокола
        dyerButton = new ScaledRegionActor(game.loopIcon, 670f, 180f, game);
        dyerButton.d(dyerButton.m() / 2.0f, dyerButton.n() / 2.0f);
        dyerButton.f(40f);
        dyerButton.a(Actions.a(670f, 170f, 9.9f, Interpolation.Q));
        dyerButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Opens the Sokol panel by placing leftGroup at 854 and middleGroup at 0, 0, the
                // reverse of their starting positions in buildStage. This is also fatal while
                // getCountAQ is 1 or less.
                if (game.controller.getCountAQ() > 1){
                    locationEffect.a();
                    locationEffect = new DialogText(game, game.bundle.a("dyer"));
                    locationEffect.style = "location";
                    stage.b(locationEffect);
                    leftGroup.a(854f, 0f);
                    middleGroup.a(0f,0f);
                }
                else {
                    OperacScreen.this.e();
                    if (game.ready){
                        game.getApp().reportEvent("Смерть","{\"Глава4\":\"АномалияМолния\"}");                    }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMoln"));
                }
                return false;
            }
        });

        //Точки из блока для формул
        formulButton = new ScaledRegionActor(game.loopIcon, 430f, 230f, game);
        formulButton.d(formulButton.m() / 2.0f, formulButton.n() / 2.0f);
        formulButton.f(340f);
        formulButton.a(Actions.a(430f, 220f, 9.9f, Interpolation.Q));
        formulButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Opens the formula panel in the same way, placing rightGroup at 0, 0 instead of
                // middleGroup. It shares the same fatal branch.
                if (game.controller.getCountAQ() > 1){
                    locationEffect.a();
                    locationEffect = new DialogText(game, game.bundle.a("formul"));
                    locationEffect.style = "location";
                    stage.b(locationEffect);
                    leftGroup.a(854f, 0f);
                    rightGroup.a(0f,0f);
                }
                else {
                    OperacScreen.this.e();
                    if (game.ready){
                        game.getApp().reportEvent("Смерть","{\"Глава4\":\"АномалияМолния\"}");                    }
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMoln"));
                }
                return false;
            }
        });

        //Возврат из панели Сокола
        leftDoorButton = new ScaledRegionActor(game.exitIcon, 620f, 300f, game);
        leftDoorButton.d(leftDoorButton.m() / 2.0f, leftDoorButton.n() / 2.0f);
        leftDoorButton.f(300f);
        leftDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Undoes the dyer button: middleGroup goes back to 854, leftGroup to 0, and the
                // caption returns to the "operac" text used at start.
                middleGroup.a(854f, 0f);
                leftGroup.a(0f, 0f);
                locationEffect.a();
                locationEffect = new DialogText(game, game.bundle.a("operac"));
                locationEffect.style = "location";
                stage.b(locationEffect);

                return false;
            }
        });

        //Возврат из панели формул
        rightDoorButton = new ScaledRegionActor(game.exitIcon, 550f, 320f, game);
        rightDoorButton.d(rightDoorButton.m() / 2.0f, leftDoorButton.n() / 2.0f);
        rightDoorButton.f(300f);
        rightDoorButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Undoes the formula button. rightGroup returns to 900, its value from buildStage,
                // not to 854.
                leftGroup.a(0f, 0f);
                rightGroup.a(900f, 0f);
                locationEffect.a();
                locationEffect = new DialogText(game, game.bundle.a("operac"));
                locationEffect.style = "location";
                stage.b(locationEffect);

                return false;
            }
        });

//Левая группа
        leftGroup = new Group();
        leftGroup.c(exitButton);
        leftGroup.c(dyerButton);
        leftGroup.c(formulButton);
        // actionButton is always created, but it joins the group only while getToggleAh is true,
        // so the reactor cannot be taken twice.
        if (game.controller.getToggleAh()) leftGroup.c(actionButton);

//Вводим левую группу на сцену
        stage.b(leftGroup);

        //Вводим группу Соколов
        middleGroup = new Group();
        // 854 is the viewport width set in the constructor.
        middleGroup.a(854f, 0f);
        middleGroup.c(sokolPanel);
        middleGroup.c(leftDoorButton);
        stage.b(middleGroup);





        //Вводим правую группу
        rightGroup = new Group();
        rightGroup.a(900f,0f);
        rightGroup.c(bottomIndicator);
        rightGroup.c(rightDoorButton);
        stage.b(rightGroup);
    }


    /**
     * Draws relative to its own k() and l() values: planshTexture 300 units to the right, then the
     * "sokol" and "sokZap" bundle texts at offsets 310, 370 and 310, 340, each laid out in a width
     * of 300. It uses the outer game and planshTexture.
     */
    private class SokolPanel extends Actor{

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            batch.a(planshTexture,k()+300,l());
            game.activeFont4.a(batch,game.bundle.a("sokol"), k()+310, l()+370,300,16,true);
            game.activeFont6.a(batch,game.bundle.a("sokZap"), k()+310, l()+340,300, 1, true);

        }
    }

    /**
     * Draws reactTexture at offset 145, 190 only while getToggleAh is true, so it disappears after
     * the action button handler clears that toggle.
     */
    private class KorobActor extends Actor{

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            if (game.controller.getToggleAh()) batch.a(reactTexture, k() + 145f, l() + 190f);

        }
    }

}
