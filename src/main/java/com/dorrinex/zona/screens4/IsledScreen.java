/*
 * Builds an 854 by 480 location with three swappable views held in Groups. mainGroup holds the
 * travel and inspect arrows, sideGroup holds a poster, and hiddenGroup holds a drawn shelf. Views
 * switch by moving groups between x = 0 and an x at or past the 854-wide world, and each switch
 * replaces the location DialogText with one for another bundle key. One arrow checks flag Cn and
 * goes to ElectroScreen or a death screen; another, added only when flag Cp is set, opens
 * LockScreen. buildRooms builds all six buttons regardless of flags, which e() relies on.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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

public class IsledScreen implements Screen {
    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;

    /**
     * The view-switch listeners reassign isledSprite, so e() acts on whichever text is current
     * when it runs.
     */
    private DialogText isledSprite;

    private Texture isledTexture;
    private TouchLogImage background;
    private AnimatedActor fonEffect;

    private AnimatedActor fogEffect;

    private Sound teleportSound;

    private GasItem slotTop;
    private RustItem slotMid;
    private CardItem slotLow;

    /**
     * These textures are drawn by the inner actor classes below and are passed to c() in e() along
     * with the background texture.
     */
    private Texture posterTexture;
    private Texture shelfTexture;
    private PosterActor posterActor;

    private Texture planshTexture;
    /**
     * rustSound is a Music, not a Sound; labButton and dyerButton play it when the FS toggle is
     * on.
     */
    private Music rustSound;
    private ShelfActor shelfActor;

    private StartMenuButton overlay;


    Effects effects = new Effects();

    private Group mainGroup;
    private Group sideGroup;
    private Group hiddenGroup;
    private ScaledRegionActor toDoorButton;
    private ScaledRegionActor isledButton;
    private ScaledRegionActor tablButton;
    private ScaledRegionActor labButton;
    private ScaledRegionActor dyerButton;
    private ScaledRegionActor toCorridorButton;

    public IsledScreen(final MainGame game){
        this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        isledSprite = new DialogText(game, game.bundle.a("isled"));
        isledSprite.style = "location";

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);
        isledTexture = new Texture("levels/lvl5/isled.jpg");
        background = new TouchLogImage(isledTexture);
        fonEffect = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        fogEffect = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 0.1f);
        fogEffect.a(680,300);
        slotTop = new GasItem(game, 10, 380);
        slotMid = new RustItem(game, 10, 280);
        slotLow = new CardItem(game, 10, 180);

        teleportSound = Gdx.audio.a(Gdx.files.b("sound/telep.mp3"));

        posterTexture = new Texture("img/plakat.png");
        shelfTexture = new Texture("img/sef.png");
        posterActor = new PosterActor();

        planshTexture = new Texture("plansh.png");

        // Gdx.audio.b returns the Music for rust.mp3, while the teleport Sound comes from
        // Gdx.audio.a.
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));
        shelfActor = new ShelfActor();

        stage.b(background);
        stage.b(fogEffect);
        stage.b(isledSprite);
        stage.b(slotTop);
        stage.b(slotMid);
        stage.b(slotLow);
        // buildRooms adds hiddenGroup, mainGroup and sideGroup, in that order, between the item
        // slots and fonEffect.
        buildRooms();
        stage.b(fonEffect);
        overlay = new StartMenuButton(game);
        stage.b(overlay);
        overlay.z();
    }


    @Override
    public void a() {
        // Unlike the door and office screens, this one calls hideBanner with no preference check,
        // again ignoring any Throwable.
        Gdx.app.log("Set screen - ", "IsledC");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        try {
            game.getApp().hideBanner();
        } catch (Throwable t) {
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Runs the same frame sequence as the other screens here: clear, stage calls, effects only
        // when touchEnabled, then Steam callbacks when Steam runs.
        stage.a(Gdx.graphics.f());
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
     * Covers every texture, sound, music and actor the constructor and buildRooms create,
     * including toCorridorButton even when it was never added to mainGroup. Listeners call it
     * before setActiveScreen.
     */
    @Override
    public void e() {
        stage.c();
        camera = null;
        viewport = null;
        fonEffect.a();
        isledSprite.a();
        background.a();
        isledTexture.c();
        posterTexture.c();
        planshTexture.c();
        shelfTexture.c();
        fogEffect.a();
        toDoorButton.a();
        isledButton.a();
        tablButton.a();
        labButton.a();
        dyerButton.a();
        toCorridorButton.a();
        slotTop.a();
        slotMid.a();
        slotLow.a();
        teleportSound.c();
        shelfActor.a();
        posterActor.a();
        rustSound.c();
        overlay.a();
    }

    /**
     * The listeners created here read mainGroup, sideGroup and hiddenGroup only when touched.
     * Those fields are assigned at the end of this method, before the constructor returns.
     */
    public void buildRooms(){
        // mainGroup is the starting view; sideGroup and hiddenGroup wait off-screen at x=900 until shown
        toDoorButton = new ScaledRegionActor(game.arrowIcon, 680, 300, game);
        toDoorButton.d(toDoorButton.m()/2,toDoorButton.n()/2);
        toDoorButton.f(120);
        toDoorButton.a(Actions.a(680,290,9.9f, Interpolation.Q));

        toDoorButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Follows the same rule as the door screen's anomaly arrow. Flag Cn false
                // teleports to ElectroScreen; true reports {"Глава5":"АномалияТелепортIsled"} when
                // game.ready is set and opens the death screen with "anomDead".
                if(game.controller.getFlagCn() == false){
                    if(game.controller.getToggleFS()){
                        teleportSound.a(0.5f);
                    }
                    IsledScreen.this.e();
                    game.setActiveScreen(new ElectroScreen(game));
                }else{
                    IsledScreen.this.e();
                    if (game.ready)
                        game.getApp().reportEvent("Смерть", "{\"Глава5\":\"АномалияТелепорт" + "Isled" + "\"}");
                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "anomDead"));
                }
                return false;
            }
        });

        // toCorridorButton is always built so that e() can call a() on it, but it joins mainGroup
        // only when flag Cp is true.
        toCorridorButton = new ScaledRegionActor(game.loopIcon, 400, 330, game);
        toCorridorButton.d(toCorridorButton.m()/2,toCorridorButton.n()/2);
        toCorridorButton.f(180);
        toCorridorButton.a(Actions.a(400,320,9.9f, Interpolation.Q));//эффект левитации

        toCorridorButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // There is no flag check here, because the button is in mainGroup only when flag
                // Cp was true at construction; a touch always leads to LockScreen.
                IsledScreen.this.e();
                game.setActiveScreen(new LockScreen(game));
                return false;
            }
        });

        tablButton = new ScaledRegionActor(game.loopIcon, 240, 350, game);
        tablButton.d(tablButton.m()/2,tablButton.n()/2);
        tablButton.f(220);
        tablButton.a(Actions.a(240,340,9.9f, Interpolation.Q));//эффект левитации

        tablButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Table view: mainGroup moves to x = 900, past the 854-wide world, and sideGroup
                // comes to x = 0, showing the poster and the return arrow.
                mainGroup.a(900,0);
                sideGroup.a(0,0);
                // The current text has a() called and is replaced by a new DialogText for "tabl".
                // The same steps repeat in every view switch, and each new text is added after the
                // groups already on the stage.
                isledSprite.a();
                isledSprite = new DialogText(game, game.bundle.a("tabl"));
                isledSprite.style = "location";
                stage.b(isledSprite);
                return false;
            }
        });

        labButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        labButton.d(labButton.m()/2,labButton.n()/2);
        labButton.f(300);
        labButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Returns from the shelf view: mainGroup goes back to 0 and hiddenGroup back to
                // 900, with the "labMIC" text. rustSound plays first when the FS toggle is on.
                if(game.controller.getToggleFS()){
                    rustSound.a();
                }
                mainGroup.a(0,0);
                hiddenGroup.a(900,0);
                isledSprite.a();
                isledSprite = new DialogText(game, game.bundle.a("labMIC"));
                isledSprite.style = "location";
                stage.b(isledSprite);
                return false;
            }
        });

        isledButton = new ScaledRegionActor(game.exitIcon, 600, 410, game);
        isledButton.d(isledButton.m()/2,isledButton.n()/2);
        isledButton.f(300);
        isledButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Reverses tablButton: sideGroup goes out to 900, mainGroup comes back to 0, and
                // the text returns to the starting "isled" key.
                sideGroup.a(900,0);
                mainGroup.a(0,0);
                isledSprite.a();
                isledSprite = new DialogText(game, game.bundle.a("isled"));
                isledSprite.style = "location";
                stage.b(isledSprite);
                return false;
            }
        });

        dyerButton = new ScaledRegionActor(game.loopIcon, 580, 170, game);
        dyerButton.d(dyerButton.m()/2,dyerButton.n()/2);
        dyerButton.f(200);
        dyerButton.a(Actions.a(580,160,9.9f, Interpolation.Q));
        dyerButton.a(new InputListener(){
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if(game.controller.getToggleFS()){
                    rustSound.a();
                }
                isledSprite.a();
                isledSprite = new DialogText(game, game.bundle.a("dyer"));
                isledSprite.style = "location";
                stage.b(isledSprite);
                // mainGroup moves to 854, exactly the world width, not the 900 used elsewhere. Its
                // origin then sits on the right edge, so hiddenGroup at 0 becomes the visible
                // view.
                mainGroup.a(854,0);
                hiddenGroup.a(0,0);
                return false;
            }
        });

        // hiddenGroup starts out of view with the shelf drawing and labButton, which is the only
        // way back from that view.
        hiddenGroup = new Group();
        hiddenGroup.a(900,0);
        hiddenGroup.c(shelfActor);
        hiddenGroup.c(labButton);
        stage.b(hiddenGroup);

        mainGroup = new Group();
        mainGroup.c(toDoorButton);
        mainGroup.c(tablButton);
        // Flag Cp is read once here, so changing the flag after construction does not add or
        // remove the corridor arrow until a new IsledScreen is built.
        if(game.controller.getFlagCp()){
            mainGroup.c(toCorridorButton);
        }
        mainGroup.c(dyerButton);
        stage.b(mainGroup);

        sideGroup = new Group();
        sideGroup.a(900,0);
        sideGroup.c(posterActor);
        sideGroup.c(isledButton);
        stage.b(sideGroup);

    }

    /**
     * A non-static inner class, so it can read the screen's planshTexture and shelfTexture. It
     * draws the plansh 300 units right of k() at l(), and the shelf 330 right and 50 above.
     */
    private class ShelfActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(planshTexture, k() + 300, l());
            batch.a(shelfTexture, k() + 330, l()+50);
        }
    }

    /**
     * Draws the screen's posterTexture at 254 right of k() and 10 above l().
     */
    private class PosterActor extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(posterTexture, k() + 254, l()+10);
        }
    }

}
