/*
 * Runs a four-digit code terminal on a libGDX stage: the player moves a selected slot through 1 to
 * 4, steps each digit through 0 to 9, and submits. If the code matches, the screen sets the
 * controller's FlagFq, calls a() on the code controls and gives the health group the pair (0, 0);
 * its two buttons change the controller's CountFt in steps of ten. Any other code leads to
 * PodvalScreen, and the back button leads to Sahar3MapScreen. TerminalOverlay reads the digit
 * fields and the flag on every frame, so its text follows the last change made by a listener. The
 * flag lives in game.controller, so a TerminalScreen built later opens straight in the percent
 * mode.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class TerminalScreen implements Screen {
    @SuppressWarnings("FieldCanBeLocal")
    private Sound errorSound;
    private MainGame game;
    private AnimatedActor backgroundLayer;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private Texture backgroundTexture;
    private TouchLogImage backgroundImage;
    private TerminalOverlay overlay;
    private DialogText avatar;
    /**
     * Slot whose digit the up and down buttons change. The two slot listeners wrap it so it stays
     * in 1..4, and moveCursor maps it to one of four cursor spots.
     */
    private int selectedSlot;
    /**
     * The four digits start at 0 and wrap so they stay in 0..9. TerminalOverlay shows them, and
     * the submit listener compares them with the fixed code.
     */
    private int firstDigit;
    private int secondDigit;
    private int thirdDigit;
    private int fourthDigit;
    private Boolean dirty;
    private ScaledRegionActor backButton;
    private AnimatedActor slotCursor;
    private ScaledRegionActor slotRightButton;
    private ScaledRegionActor backButton2;
    private ScaledRegionActor digitUpButton;
    private ScaledRegionActor digitDownButton;
    private ScaledRegionActor submitButton;
    private ScaledRegionActor healthUpButton;
    private ScaledRegionActor healthDownButton;
    private Group codeGroup;
    private Group healthGroup;
    Effects effects = new Effects();
    /**
     * Creates everything that the listeners and e() reach. buildButtons uses stage, codeGroup and
     * errorSound, so it is called only after they exist. The avatar and backgroundLayer are passed
     * to stage.b after it.
     */
    public TerminalScreen(MainGame game) {
        this.game = game;
        dirty = false;
        selectedSlot = 1;
        avatar = new DialogText(game, game.bundle.a("Monic"));
        avatar.style = "location";
        backgroundLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

        slotCursor = new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
        slotCursor.a(325.5f, 298f);

        moveCursor();
        camera = new OrthographicCamera();
        // Fixed world of 854 by 480 units. The button and text coordinates below are given in
        // these units.
        viewport = new StretchViewport(854f, 480f, camera);

        stage = new Stage(viewport);
        codeGroup = new Group();

        backgroundTexture = new Texture("levels/lvl1/monic.jpg");
        errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        backgroundImage = new TouchLogImage(backgroundTexture);
        overlay = new TerminalOverlay();
        stage.b(backgroundImage);
        stage.b(overlay);
        buildButtons();
        stage.b(avatar);
        stage.b(backgroundLayer);
    }

    /**
     * Draws the terminal text on each frame from the outer screen's fields and keeps no state of
     * its own. With FlagFq unset it shows the prompt, the digits joined by spaces (5, 3, 2, 9
     * gives "5 3 2 9") and the Prinat label. With the flag set it shows the 2en and moh labels and
     * CountFt followed by " %  ", for example "40 %  ". The Exit label and five dashed rows appear
     * in both modes; the rows are 60 units apart, from 350 down to 110.
     */
    public class TerminalOverlay extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            if(!game.controller.getFlagFq()){
                game.activeFont3.a(batch, game.bundle.a("VvedKod"), this.k() + 170, this.l() + 380, 400f, 1, true);

                game.activeFont3.a(batch, firstDigit+" "+ secondDigit +" "+thirdDigit+" "+ fourthDigit,this.k() + 170, this.l() + 320, 400f, 1, true);

                game.activeFont3.a(batch, game.bundle.a("Prinat"), this.k() +160, this.l() + 260, 400f, 16, true);
            } else{
                game.activeFont3.a(batch, game.bundle.a("2en"), this.k() + 170, this.l() + 380, 400f, 1, true);
                game.activeFont3.a(batch,  game.bundle.a("moh"),this.k() + 170, this.l() + 260, 400f, 8, true);
                game.activeFont3.a(batch,game.controller.getCountFt()+" %  ", this.k() +170, this.l() + 260, 400f, 16, true);
            }
            game.activeFont3.a(batch, game.bundle.a("Exit"), this.k() + 160, this.l() + 140, 400f, 16, true);
            game.activeFont3.a(batch, "---------------------------------", this.k() +170, this.l() + 350, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", this.k() +170, this.l() + 290, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", this.k() +170, this.l() + 230, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", this.k() +170, this.l() + 170, 400f, 8, true);
            game.activeFont3.a(batch, "---------------------------------", this.k() +170, this.l() + 110, 400f, 8, true);



        }


    }

    /**
     * Picks one of four coordinate pairs for the selected slot, each about 24 units apart on the
     * same height of 298. Any value outside 1..4 calls nothing.
     */
    private void moveCursor(){
        if(selectedSlot ==1) slotCursor.a(325.5f, 298f);
        if(selectedSlot ==2) slotCursor.a(350f, 298f);
        if(selectedSlot ==3) slotCursor.a(374.5f, 298f);
        if(selectedSlot ==4) slotCursor.a(398f, 298f);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "TerminalEn2");
        Gdx.input.a(stage);
        Gdx.input.a(true);

        try {
            MainGame.getApp().hideBanner();
        }catch (Throwable t){}
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(16384);

        stage.a(Gdx.graphics.f());

        if(game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

        stage.a();
        if(SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
        Gdx.input.b(Input.Keys.BACK);


    }

    @Override
    public void b() {

    }


    @Override
    public void b(int i, int i1) {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        backgroundTexture.c();
        avatar.a();
        slotRightButton.a();
        backButton2.a();
        backButton.a();
        digitUpButton.a();
        digitDownButton.a();
        submitButton.a();
        backgroundImage.a();
        backgroundLayer.a();
        slotCursor.a();
        overlay.a();
        stage.c();
        errorSound.c();
        healthUpButton.a();
        healthDownButton.a();
    }

    /**
     * Creates the seven buttons. All of them use game.useIcon and differ only in the two numbers
     * passed to the constructor and the value passed to f (0, 90, 180 or 270). Each listener first
     * calls errorSound.a(1.0f) when getToggleFS() is true, and each one returns false.
     */
    public void buildButtons(){

        backButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
        backButton.d(backButton.m()/2.0f, backButton.n()/2.0f);
        backButton.f(270f);
        backButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // e() runs before game.a gets the map screen, so this screen's teardown calls
                // finish before the next screen is built.
                TerminalScreen.this.e();
                game.a(new Sahar3MapScreen(game));
                return false;
            }
        });


        slotRightButton = new ScaledRegionActor(game.useIcon, 630, 300, game);
        slotRightButton.d(slotRightButton.m()/2.0f, slotRightButton.n()/2.0f);
        slotRightButton.f(270f);
        slotRightButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Counts down with wrap-around, so slot 1 goes to 4.
                selectedSlot--;
                if(selectedSlot<1) selectedSlot = 4;
                moveCursor();
                return false;
            }
        });

        backButton2 = new ScaledRegionActor(game.useIcon, 710, 300, game);
        backButton2.d(backButton2.m()/2.0f, backButton2.n()/2.0f);
        backButton2.f(90f);
        backButton2.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Counts up with wrap-around, so slot 4 goes to 1.
                selectedSlot++;
                if(selectedSlot>4) selectedSlot = 1;
                moveCursor();
                return false;
            }
        });

        digitUpButton = new ScaledRegionActor(game.useIcon, 670, 350, game);
        digitUpButton.d(digitUpButton.m()/2.0f, digitUpButton.n()/2.0f);
        digitUpButton.f(180f);
        digitUpButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Only the digit of the selected slot changes. A 9 steps up to 0.
                if(selectedSlot==1) {
                    firstDigit++;
                    if(firstDigit > 9) firstDigit = 0;
                }
                if(selectedSlot==2) {
                    secondDigit++;
                    if(secondDigit > 9) secondDigit = 0;
                }
                if(selectedSlot==3) {
                    thirdDigit++;
                    if(thirdDigit > 9) thirdDigit = 0;
                }
                if(selectedSlot==4) {
                    fourthDigit++;
                    if(fourthDigit > 9) fourthDigit = 0;
                }
                return false;
            }
        });

        digitDownButton = new ScaledRegionActor(game.useIcon, 670, 250, game);
        digitDownButton.d(digitDownButton.m()/2.0f, digitDownButton.n()/2.0f);
        digitDownButton.f(0f);
        digitDownButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // Mirror of the up handler: a 0 steps down to 9.
                if(selectedSlot==1) {
                    firstDigit--;
                    if(firstDigit < 0) firstDigit = 9;
                }
                if(selectedSlot==2) {
                    secondDigit--;
                    if(secondDigit < 0) secondDigit = 9;
                }
                if(selectedSlot==3) {
                    thirdDigit--;
                    if(thirdDigit < 0) thirdDigit = 9;
                }
                if(selectedSlot==4) {
                    fourthDigit--;
                    if(fourthDigit < 0) fourthDigit = 9;
                }
                return false;
            }
        });

        submitButton = new ScaledRegionActor(game.useIcon, 600, 215, game);
        submitButton.d(submitButton.m()/2.0f, submitButton.n()/2.0f);
        submitButton.f(270f);
        submitButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // the code 5-3-2-9 unlocks the power controls, any other code is fatal
                if(firstDigit == 5 && secondDigit == 3 && thirdDigit == 2 && fourthDigit == 9){
                    // The old avatar gets a() before the replacement, which carries the dost text,
                    // is created and passed to stage.b.
                    avatar.a();
                    avatar = new DialogText(game,game.bundle.a("dost"));
                    avatar.style = "location";
                    stage.b(avatar);
                    codeGroup.a();
                    slotCursor.a();
                    // Setting the flag switches TerminalOverlay to the percent text on the next
                    // frame. It also makes buildButtons choose the health layout for any later
                    // TerminalScreen.
                    game.controller.setFlagFq(true);
                    healthGroup.a(0, 0);
                } else {

                    // e() runs before the death screen is built. The event is reported only when
                    // game.ready is true, and a new Texture for Dead/dead.jpg is handed to
                    // PodvalScreen.
                    TerminalScreen.this.e();
                    if (game.ready) MainGame.getApp().reportEvent("Смерть", "{\"Глава6\":\"СахСистЗащТ2\"}");

                    game.a(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "sss"));
                }
                return false;
            }
        });

        healthUpButton = new ScaledRegionActor(game.useIcon, 670, 300, game);
        healthUpButton.d(healthUpButton.m()/2.0f, healthUpButton.n()/2.0f);
        healthUpButton.f(180f);
        healthUpButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // The check comes before the addition. Starting from a multiple of ten, the value
                // climbs 0, 10, ... 100, and a press at 100 does nothing.
                if(game.controller.getCountFt()<100){
                    game.controller.setCountFt(game.controller.getCountFt()+10);
                }

                return false;
            }
        });

        healthDownButton = new ScaledRegionActor(game.useIcon, 670, 200, game);
        healthDownButton.d(healthDownButton.m()/2.0f, healthDownButton.n()/2.0f);
        healthDownButton.f(0f);
        healthDownButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    errorSound.a(1.0f);
                }
                // A press at 0 does nothing, and a press at 10 brings the value to 0.
                if(game.controller.getCountFt()>0){
                    game.controller.setCountFt(game.controller.getCountFt()-10);
                }

                return false;
            }
        });

        // Only the code-entry buttons go into codeGroup, so the submit handler's codeGroup.a()
        // acts on all five at once. backButton stays outside both groups and is present in either
        // mode.
        codeGroup.c(slotRightButton);
        codeGroup.c(backButton2);
        codeGroup.c(digitUpButton);
        codeGroup.c(digitDownButton);
        codeGroup.c(submitButton);
        codeGroup.a(0, 0);

        healthGroup = new Group();
        healthGroup.c(healthUpButton);
        healthGroup.c(healthDownButton);




        stage.b(healthGroup);
        // The layout depends on the persisted flag. While it is unset, healthGroup gets the pair
        // (900, 0), past the 854-unit world width, and the cursor and code group are added. Once
        // it is set, healthGroup gets (0, 0) and those two are never added.
        if(!game.controller.getFlagFq()){
            stage.b(slotCursor);
            stage.b(codeGroup);
            healthGroup.a(900, 0);
        } else {
            healthGroup.a(0, 0);
        }
        stage.b(backButton);


    }
}
