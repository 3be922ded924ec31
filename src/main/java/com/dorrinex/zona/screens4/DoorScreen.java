/*
 * Builds a fixed 854 by 480 door location with a background, a fog animation, the location text,
 * three inventory item widgets, two floating arrow actors and an overlay button, and handles a
 * touch on either arrow. Each arrow checks its own controller flag. When the flag is false, the
 * screen runs its own e() and hands control to CupScreen or KabinetScreen. When it is true, it
 * runs e(), reports a death event if game.ready is set, and opens PodvalScreen with a death image.
 * buildDoors must run inside the constructor, because e() calls a() on both arrows with no null
 * check.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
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
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class DoorScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    private DialogText doorSprite;

    private Texture doorTexture;
    private TouchLogImage background;
    private AnimatedActor fonEffect;

    private AnimatedActor fogEffect;

    private Sound teleportSound;

    private GasItem slotTop;
    private RustItem slotMid;
    private CardItem slotLow;

    private Sound doorOpenSound;
    private StartMenuButton overlay;
    Effects effects = new Effects();

    private Group doorGroup;
    private ScaledRegionActor anomalyDoor;
    private ScaledRegionActor seiDoor;

    /**
     * Actors are added to the stage in a fixed sequence: background, fog, location text, the three
     * item slots, the arrow group from buildDoors, then fonEffect and the overlay. Moving the
     * buildDoors call moves the arrows within that sequence.
     */
    public DoorScreen(final MainGame game){
        this.game = game;

        camera = new OrthographicCamera();
        // StretchViewport keeps an 854 by 480 world whatever the window shape, and every position
        // below is in that space.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        doorSprite = new DialogText(game, game.bundle.a("doorbun"));
        doorSprite.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        doorTexture = new Texture("levels/lvl5/door.jpg");
        background = new TouchLogImage(doorTexture);
        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        fogEffect = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 0.1f);
        // The fog sits at (680, 300), the same point where buildDoors places anomalyDoor, so the
        // fog and that arrow share a spot.
        fogEffect.a(680,300);
        doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        // The three item widgets share x = 10 and step down by 100: y = 380, 280, 180.
        slotTop = new GasItem(game, 10, 380);
        slotMid = new RustItem(game, 10, 280);
        slotLow = new CardItem(game, 10, 180);

        teleportSound = Gdx.audio.a(Gdx.files.b("sound/telep.mp3"));

        stage.b(background);
        stage.b(fogEffect);
        stage.b(doorSprite);
        stage.b(slotTop);
        stage.b(slotMid);
        stage.b(slotLow);
        buildDoors();
        stage.b(fonEffect);
        overlay = new StartMenuButton(game);
        stage.b(overlay);
        overlay.z();
    }


    /**
     * Hands the stage to Gdx.input and asks the app for a banner unless the "full" preference is
     * true. Any Throwable from the banner call is caught and ignored, so a failing banner does not
     * stop the screen from showing.
     */
    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "GlDoor");
        Gdx.input.a(true);
        Gdx.input.a(stage);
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
        // Clears to transparent black at the start of every frame, before the stage calls.
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.a(Gdx.graphics.f());
        // The shared Effects object is passed to the stage and given the frame delta only while
        // game.touchEnabled is true; on other frames it gets neither call.
        if(game.touchEnabled){
            stage.h().a(effects);
            effects.a(delta);
        }
        stage.a();
        // Steam callbacks are run once per frame, and only when the Steam client is running.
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
     * Calls c() on the stage, Textures and Sounds and a() on each actor, and nulls camera and
     * viewport. Both arrow listeners call it right before switching screens, so every field used
     * here must already be set by the constructor.
     */
    @Override
    public void e() {
        stage.c();
        camera = null;
        viewport = null;
        fonEffect.a();
        doorSprite.a();
        background.a();
        doorTexture.c();
        fogEffect.a();
        anomalyDoor.a();
        seiDoor.a();
        slotTop.a();
        slotMid.a();
        slotLow.a();
        teleportSound.c();
        overlay.a();
        doorOpenSound.c();
    }

    public void buildDoors(){
        // anomalyDoor starts at (680, 300) and is paired with the point (680, 290) and 9.9f, ten
        // units lower, the same pattern as the other arrows noted as levitation.
        anomalyDoor = new ScaledRegionActor(game.arrowIcon, 680, 300, game);
        anomalyDoor.d(anomalyDoor.m()/2,anomalyDoor.n()/2);
        anomalyDoor.f(120);
        anomalyDoor.a(Actions.a(680,290,9.9f, Interpolation.Q));

        anomalyDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Flag Cn decides the outcome. False plays the teleport sound (with 0.5f, and only
                // if the FS toggle is on) and moves to CupScreen; true leads to the death screen.
                if(game.controller.getFlagCn() == false){
                    if(game.controller.getToggleFS()){
                        teleportSound.a(0.5f);
                    }
                    // e() runs before setActiveScreen, so this screen's own calls finish before
                    // the next screen's constructor runs.
                    DoorScreen.this.e();
                    game.setActiveScreen(new CupScreen(game));
                }else{
                    DoorScreen.this.e();
                    if (game.ready)
                        game.getApp().reportEvent("Смерть", "{\"Глава5\":\"АномалияТелепорт" + "GlDoor" + "\"}");
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "anomDead"));
                }
                return false;
            }
        });

        seiDoor = new ScaledRegionActor(game.arrowIcon, 420, 190, game);
        seiDoor.d(seiDoor.m()/2,seiDoor.n()/2);
        seiDoor.f(220);
        seiDoor.a(Actions.a(420,180,9.9f, Interpolation.Q));//эффект левитации

        seiDoor.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // seiDoor checks flag Cl instead. False plays the door sound and opens
                // KabinetScreen; true reports the "ЗащитаГаз" event when game.ready is set and
                // opens PodvalScreen with "seidead".
                if(game.controller.getFlagCl() == false){
                    if(game.controller.getToggleFS()){
                        doorOpenSound.a();
                    }
                    DoorScreen.this.e();
                    game.setActiveScreen(new KabinetScreen(game));
                }else{

                    DoorScreen.this.e();
                    if (game.ready)
                        game.getApp().reportEvent("Смерть", "{\"Глава5\":\"" + "ЗащитаГаз" + "\"}");
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "seidead"));
                }
                return false;
            }
        });

        // Both arrows go into one Group, so they reach the stage together at the point where
        // buildDoors is called.
        doorGroup = new Group();
        doorGroup.c(anomalyDoor);
        doorGroup.c(seiDoor);
        stage.b(doorGroup);
    }


}
