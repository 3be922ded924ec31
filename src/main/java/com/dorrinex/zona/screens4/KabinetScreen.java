/*
 * Builds an 854 by 480 location with a background, the location text, the three inventory item
 * widgets and a single arrow that leads to KeypadScreen. Unlike the door and corridor screens, it
 * has no fog, sounds or flag checks, so a touch on the arrow always runs e() and then switches to
 * KeypadScreen. buildExit must run in the constructor, because e() calls a() on exitButton with no
 * null check.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class KabinetScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    private DialogText kabinSprite;

    private Texture kabinTexture;
    private TouchLogImage background;
    private AnimatedActor fonEffect;

    private GasItem invSlotTop;
    private RustItem invSlotMid;
    private CardItem invSlotLow;
    private StartMenuButton overlay;
    Effects effects = new Effects();

    private Group group;
    private ScaledRegionActor exitButton;

    public KabinetScreen(final MainGame game){
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        // The location text uses the bundle key "caxrom".
        kabinSprite = new DialogText(game, game.bundle.a("caxrom"));
        kabinSprite.style = "location";

        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        kabinTexture = new Texture("levels/lvl5/kabin.jpg");
        background = new TouchLogImage(kabinTexture);
        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // The inventory widgets sit in the same column as on the other screens: x = 10 at y = 380,
        // 280 and 180.
        invSlotTop = new GasItem(game, 10, 380);
        invSlotMid = new RustItem(game, 10, 280);
        invSlotLow = new CardItem(game, 10, 180);

        stage.b(background);
        stage.b(kabinSprite);
        stage.b(invSlotTop);
        stage.b(invSlotMid);
        stage.b(invSlotLow);
        // buildExit adds its group after the item widgets and before fonEffect and the overlay.
        buildExit();
        stage.b(fonEffect);
        overlay = new StartMenuButton(game);
        stage.b(overlay);
        overlay.z();
    }


    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Kabinet");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // A banner is requested only when the "full" preference is false; any Throwable from the
        // app call is ignored, so showing the screen continues.
        if(!game.getPreferences().a("full")){
            try {
                game.getApp().showBanner();
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.a(Gdx.graphics.f());
        // Effects get the stage call and the frame delta only while game.touchEnabled is true.
        if(game.touchEnabled){
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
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

    /**
     * Handles fewer resources than the other screens: only the stage, the background texture, the
     * actors and the overlay, since this screen has no sounds or fog. The arrow listener runs it
     * right before the next screen is set.
     */
    @Override
    public void e() {
        stage.c();
        camera = null;
        viewport = null;
        fonEffect.a();
        kabinSprite.a();
        background.a();
        kabinTexture.c();
        exitButton.a();
        invSlotTop.a();
        invSlotMid.a();
        invSlotLow.a();
        overlay.a();
    }

    public void buildExit(){
        exitButton = new ScaledRegionActor(game.loopIcon, 230, 170, game);
        exitButton.d(exitButton.m()/2,exitButton.n()/2);
        exitButton.f(220);
        // e() runs first, so this screen's calls finish before KeypadScreen is constructed; the
        // listener uses no screen state besides game.
        exitButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                KabinetScreen.this.e();
                game.setActiveScreen(new KeypadScreen(game));
                return false;
            }
        });

        group = new Group();
        group.c(exitButton);

        stage.b(group);
    }


}
