/*
 * Runs a six-digit keypad lock screen on an 854 by 480 stretched viewport. The constructor loads
 * the lock picture, key art, sounds and status label, then buildStage creates an exit door actor
 * and ten key actors whose touch listeners all share pageIndex, digit1 to digit6 and busy. A key
 * press is accepted only while no earlier press is pending, and a Timer.Task queued with a 0.4f
 * delay then records that key's digit and advances pageIndex. On the sixth entry the label
 * switches to a wrong-code text, unless the entry came from key 2 and all six stored digits match;
 * that sets two controller flags and, after a further wait, disposes this screen and switches to
 * CechScreen. render clears the buffer, drives the stage and the effects, and pumps Steam
 * callbacks.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateImage;
import com.dorrinex.zona.widgets.TouchLogImage;

public class LockScreen2 implements Screen {


    private MainGame game;
    private OrthographicCamera camera;
    private Viewport viewport;
    /**
     * Effects instance that render only uses while game.touchEnabled is true; on those frames it
     * is attached through stage.h() and given the frame delta.
     */
    Effects effects = new Effects();
    private Stage stage;

    private AnimatedActor background;
    private TouchLogImage lockImage;
    private StateImage topButton1, topButton2, topButton3, topButton4, topButton5, bottomButton1, bottomButton2, bottomButton3, bottomButton4, bottomButton5;
    private Sound lockSound,clickSound,doorLockSound;
    private TextureAtlas objectAtlas;
    /**
     * Status label on the lock. dispose only reaches whichever DialogText this field holds at that
     * moment, because each label swap drops the reference to the old one.
     */
    private DialogText currentLocation;

    /**
     * Key art. Each up region comes from an atlas entry named "1" to "0", and each down region
     * from the doubled names "11" to "00". Each up/down pair goes to exactly one StateImage: pairs
     * 1 to 5 to the top row, and pairs 6, 7, 8, 9 and 0 to the bottom row.
     */
    private TextureRegion up1,up2,up3,up4,up5,up6,up7,up8,up9,up0
            ,
            down1,down2,down3,down4,down5,down6,down7,down8,down9,down0;

    private Texture lockTexture;
    /**
     * pageIndex is the 1-based code position that the next accepted press fills. It runs from 1 to
     * 7, and 7 means all six positions are entered; a press that finds it above 6 starts over at
     * 1. The digit fields hold the values recorded at those positions. A new round overwrites them
     * one by one and never clears them first.
     */
    int pageIndex,digit1,digit2,digit3,digit4,digit5,digit6;
    /**
     * True from the moment a press is accepted until its delayed task finishes. While it is set,
     * every key listener skips the click, the reset and the scheduling, so at most one press is
     * pending at a time. With the 0.4f delay, input is limited to about one key every 0.4 seconds.
     */
    boolean busy;
    /**
     * Exit actor. Its own listener and the correct-code path both end by disposing this screen and
     * making a new CechScreen active; the correct-code path also calls door.a() first.
     */
    private ScaledRegionActor door;


    /**
     * Everything the screen uses is allocated here, and buildStage runs last. dispose depends on
     * that, because it dereferences all ten key fields and only buildStage assigns them.
     */
    public LockScreen2(final MainGame game){
        this.game = game;
        camera = new OrthographicCamera();
        // StretchViewport fixes the world at 854 by 480 units and stretches it to the window
        // whatever its aspect ratio. Every position in buildStage is in these units: key columns
        // at x 225 to 483 and the door near x 750.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);

        // Label built from the "Zamok" bundle entry. It is replaced by a new DialogText whenever
        // a full code has been entered.
        currentLocation = new DialogText(game,game.bundle.a("Zamok"));
        currentLocation.style = "location";


        // Camera, viewport and Stage are built a second time. The first Stage gets c(), then the
        // field points at a new Stage on the new viewport. So every later stage call, including
        // handing over the label created above, goes to the second Stage.
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);

        background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);

        lockTexture=new Texture("levels/lvl2/zamok.png");

        lockImage = new TouchLogImage(lockTexture);

        // Starting at 1 makes the first accepted press fill position one. The field's default of 0
        // would match no branch in the key tasks.
        pageIndex = 1;


        // clickSound plays on every accepted press, doorLockSound on every completed entry, and
        // lockSound only on a correct code. Each playback is gated by
        // game.controller.getToggleFS().
        clickSound = Gdx.audio.a(Gdx.files.b("sound/click.mp3"));
        lockSound = Gdx.audio.a(Gdx.files.b("sound/lock.mp3"));

        objectAtlas = new TextureAtlas("object/zamok.pack");

        // Every region is wrapped in a new TextureRegion here and wrapped again when passed to its
        // StateImage, so each key holds its own region objects backed by objectAtlas.
        up1 = new TextureRegion(objectAtlas.a("1"));
        up2=new TextureRegion(objectAtlas.a("2"));
        up3=new TextureRegion(objectAtlas.a("3"));
        up4=new TextureRegion(objectAtlas.a("4"));
        up5=new TextureRegion(objectAtlas.a("5"));
        up6=new TextureRegion(objectAtlas.a("6"));
        up7=new TextureRegion(objectAtlas.a("7"));
        up8=new TextureRegion(objectAtlas.a("8"));
        up9=new TextureRegion(objectAtlas.a("9"));
        up0=new TextureRegion(objectAtlas.a("0"));

        down1 = new TextureRegion(objectAtlas.a("11"));
        down2=new TextureRegion(objectAtlas.a("22"));
        down3=new TextureRegion(objectAtlas.a("33"));
        down4=new TextureRegion(objectAtlas.a("44"));
        down5=new TextureRegion(objectAtlas.a("55"));
        down6=new TextureRegion(objectAtlas.a("66"));
        down7=new TextureRegion(objectAtlas.a("77"));
        down8=new TextureRegion(objectAtlas.a("88"));
        down9=new TextureRegion(objectAtlas.a("99"));
        down0=new TextureRegion(objectAtlas.a("00"));



        doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));

        // The lock picture, the current label and the animated background go to stage.b in this
        // order. buildStage then passes the ten keys and the door.
        stage.b(lockImage);

        stage.b(currentLocation);
        stage.b(background);

        // Must stay the last constructor step: the listeners it creates capture stage,
        // currentLocation and the loaded sounds, which need to be assigned already.
        buildStage();
    }

    /**
     * Logs the screen switch and passes stage to Gdx.input. That relies on the constructor having
     * already replaced stage with its second instance, so input goes to the Stage that holds the
     * keys.
     */
    @Override
    public void show() {
        Gdx.app.log("Set screen - ","kodZamokLVL4");
        Gdx.input.a(true);
        Gdx.input.a(stage);
        // The catch takes any Throwable, errors included, so a failure in getApp() or hideBanner
        // never stops show from finishing.
        try{
            game.getApp().hideBanner();
        }catch (Throwable ignored){

        }
    }

    @Override
    public void render(float delta) {
        // Clears only the color buffer, to transparent black, before anything is drawn for the
        // frame.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());

        // The effects step is skipped entirely while game.touchEnabled is false, so delta is not
        // passed to it on those frames.
        if(game.touchEnabled){
            stage.h().a(effects);
            effects.a(delta);
        }

        stage.a();

        // runCallbacks is called only while SteamAPI.isSteamRunning() reports true, so the screen
        // also runs without Steam.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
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
     * Called from inside listeners and tasks of this same screen: from the door touch and from the
     * correct-code task, each right before CechScreen is made active. It reaches the ten key
     * fields and the label current at that time, so it requires buildStage to have run.
     */
    @Override
    public void dispose() {

        lockImage.a();
        background.a();
        currentLocation.a();
        lockTexture.c();

        topButton1.a();
        topButton2.a();
        topButton3.a();
        topButton4.a();
        topButton5.a();

        bottomButton1.a();
        bottomButton2.a();
        bottomButton3.a();
        bottomButton4.a();
        bottomButton5.a();

        objectAtlas.c();

        clickSound.c();
        doorLockSound.c();
        stage.c();

    }


    /**
     * Creates the door and ten keys, attaches each key's listener to the shared entry state, and
     * hands them all to stage. It is called once, from the constructor; a second call would
     * replace every key field and the door.
     */
    public void buildStage() {
        // The door is built from game.exitIcon at 750, 320, and door.d then takes half of door.m()
        // and door.n().
        door = new ScaledRegionActor(game.exitIcon, 750, 320, game);
        door.d(door.m() / 2f, door.n() / 2f);
        door.f(180);
        door.a(Actions.a(750, 310, 9.9f, Interpolation.Q));
        // Touching the door leaves the lock at once, whether or not a code was entered and
        // whatever busy is.
        door.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // dispose runs before CechScreen is constructed and made active. Both happen
                // inside this stage's own touch handling.
                dispose();
                game.setActiveScreen(new CechScreen(game));
                // Returning false from touchDown tells scene2d that this listener does not claim
                // the touch, so it gets no touchDragged or touchUp for it. Every key listener
                // below returns false the same way.
                return false;
            }
        });

        // Each key stores its digit at the current code position after a short delay;
        // the sixth entry completes the code and, for key 2, checks the combination.
        topButton1 = new StateImage(new TextureRegion(up1),new TextureRegion(down1));
        // Top-row keys sit at y 247 and bottom-row keys at y 129. Both rows use the same column x
        // values 225, 288, 354, 419 and 483.
        topButton1.a(225,247);
        topButton1.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // on is cleared as soon as the key is touched, before the busy check. The delayed
                // task below sets it back to true.
                topButton1.on = false;
                // Only an accepted press plays the click, resets pageIndex and queues the task. A
                // press while busy is set goes straight to the final lines and returns.
                if(!busy){
                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }


                    // The reset happens at press time, before the task runs. Example: after six
                    // accepted presses pageIndex is 7; the seventh press resets it to 1, and its
                    // task writes position one, starting a new round over the old digits.
                    if(pageIndex > 6) pageIndex = 1;
                    // The body below runs in the Timer.Task queued with the 0.4f delay, not inside
                    // the touch event. It is the only place that records an entry and clears busy.
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                           topButton1.on = true;

                            // The checks go from 6 down to 1 because each branch increments
                            // pageIndex. In this order a value raised by one branch is never
                            // matched by a later one, so one press fills exactly one position.
                            // Ascending checks would cascade: 1 would become 2, then 3, and so on
                            // up to 7 in a single press.
                            if(pageIndex == 6){
                                digit4 = 1;
                                // pageIndex becomes 7 here, marking the code complete; the next
                                // accepted press turns it back to 1. On this key the sixth entry
                                // always ends with the wrong-code label, because no comparison is
                                // made.
                                pageIndex++;

                                // The old label gets a() before the field is replaced. The new
                                // DialogText for "NevernKod" is then styled and handed to stage.
                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit3 = 1;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit3 = 1;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 1;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 1;
                                pageIndex++;

                            }

                            // A fresh round enters here: position one is filled and pageIndex
                            // moves to 2 for the next press.
                            if(pageIndex == 1){
                                digit1 = 1;
                                pageIndex++;

                            }

                            // busy is cleared as the last step, so the next press can be accepted
                            // only after this entry has been recorded.
                            busy = false;
                        }
                    },0.4f);


                }
                // Set after the task is queued. For a press ignored because busy was already true,
                // this changes nothing.
                busy = true;
                return false;
            }
        });


        topButton2 = new StateImage(new TextureRegion(up2),new TextureRegion(down2));
        topButton2.a(288,247);
        topButton2.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                topButton2.on = false;
                if(!busy){
                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }

                    if(pageIndex > 6) pageIndex = 1;

                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            topButton2.on = true;
                            // Key 2 is the only key whose sixth entry compares the code. A match
                            // needs the last press to be key 2 and each earlier position to hold
                            // the value in its comparison, so any code finished on another key is
                            // rejected.
                            if(pageIndex == 6){
                                digit6 = 2;
                                pageIndex++;

                                if(digit1 == 4 && digit2 == 2 &&
                                        digit3 == 5 && digit4 == 0 &&
                                        digit5 == 6 && digit6 == 2){

                                    // On a match, door.a() is called, lockSound plays at 1f when
                                    // sound is on, and the label is swapped for the "anom" text.
                                    door.a();
                                    if(game.controller.getToggleFS()){
                                        lockSound.a(1f);
                                    }

                                    currentLocation.a();
                                    if(game.controller.getToggleFS()){
                                        doorLockSound.a();
                                    }
                                    currentLocation = new DialogText(game,game.bundle.a("anom"));
                                    currentLocation.style = "location";
                                    stage.b(currentLocation);

                                    // The two controller flags are set as soon as the code
                                    // matches, before the 7f wait. They are already set if the
                                    // door is touched during that wait.
                                    game.controller.setFlagCm(true);
                                    game.controller.setFlagCq(false);

                                    // After the 7f delay the screen disposes itself and switches
                                    // to CechScreen, the same ending as a door touch. busy is
                                    // cleared at the end of the enclosing task, so keys still
                                    // accept presses during the wait, with pageIndex at 7.
                                    Timer.b(new Timer.Task() {
                                        @Override
                                        public void run() {

                                            dispose();
                                            game.setActiveScreen(new CechScreen(game));
                                        }
                                    },7f);

                                }else{
                                    // A wrong combination on key 2 shows the same "NevernKod"
                                    // label and sound as the sixth entry of every other key.
                                    currentLocation.a();
                                    if(game.controller.getToggleFS()){
                                        doorLockSound.a();
                                    }
                                    currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                    currentLocation.style = "location";
                                    stage.b(currentLocation);

                                }

                            }

                            // Positions one to five record 2 just as the other keys record their
                            // own digit: the value is written and pageIndex advances, with no
                            // check.
                            if(pageIndex == 5){
                                digit5 = 2;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 2;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 2;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 2;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 2;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // Keys 3, 4 and 5 follow the key 2 pattern without the comparison. They record 3, 4 or 5
        // at the current position, and their sixth entry always shows the wrong-code label.
        topButton3 = new StateImage(new TextureRegion(up3),new TextureRegion(down3));
        topButton3.a(354,247);
        topButton3.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                topButton3.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }

                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            topButton3.on = true;
                            // A sixth entry from this key stores 3 in digit6 and ends the round
                            // with the wrong-code label.
                            if(pageIndex == 6){
                                digit6 = 3;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 3;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 3;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 3;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 3;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 3;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);
                }
                busy = true;
                return false;
            }
        });

        // Fourth top key, recording 4; it shares busy, pageIndex and the digit fields with every
        // other key.
        topButton4 = new StateImage(new TextureRegion(up4),new TextureRegion(down4));
        topButton4.a(419,247);
        topButton4.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                topButton4.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }


                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            topButton4.on = true;
                            if(pageIndex == 6){
                                digit6 = 4;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 4;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 4;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 4;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 4;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 4;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // Last top key, recording 5 at x 483.
        topButton5 = new StateImage(new TextureRegion(up5),new TextureRegion(down5));
        topButton5.a(483,247);
        topButton5.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                topButton5.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }

                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            topButton5.on = true;

                            if(pageIndex == 6){
                                digit6 = 5;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 5;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 5;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 5;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 5;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 5;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // Bottom row: bottomButton1 to bottomButton5 show the up6 to up0 art and record 6, 7, 8, 9
        // and 0. They can fill any position, but none of them can finish a correct code, since
        // only key 2 checks at position six.
        bottomButton1 = new StateImage(new TextureRegion(up6),new TextureRegion(down6));
        bottomButton1.a(225,129);
        bottomButton1.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                bottomButton1.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }


                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                           bottomButton1.on = true;
                            if(pageIndex == 6){
                                digit6 = 6;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 6;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 6;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 6;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 6;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 6;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // Records 7; the task layout is the same as on the other keys, descending from position 6.
        bottomButton2 = new StateImage(new TextureRegion(up7),new TextureRegion(down7));
        bottomButton2.a(288,129);
        bottomButton2.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                bottomButton2.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }


                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomButton2.on = true;
                            if(pageIndex == 6){
                                digit6 = 7;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 7;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 7;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 7;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 7;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 7;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // Records 8 at x 354 on the bottom row.
        bottomButton3 = new StateImage(new TextureRegion(up8),new TextureRegion(down8));
        bottomButton3.a(354,129);
        bottomButton3.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                bottomButton3.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }


                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                           bottomButton3.on = true;
                            if(pageIndex == 6){
                                digit6 = 8;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 8;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 8;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 8;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 8;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 8;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // Records 9 at x 419 on the bottom row.
        bottomButton4 = new StateImage(new TextureRegion(up9),new TextureRegion(down9));
        bottomButton4.a(419,129);
        bottomButton4.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                bottomButton4.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }


                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomButton4.on = true;
                            if(pageIndex == 6){
                                digit6 = 9;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 9;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 9;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 9;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 9;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 9;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });

        // The 0 key. It writes 0 into whichever digit field is current, so a round that reaches
        // position four through this key stores 0 in digit4.
        bottomButton5 = new StateImage(new TextureRegion(up0),new TextureRegion(down0));
        bottomButton5.a(483,129);
        bottomButton5.a(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                bottomButton5.on = false;
                if(!busy){

                    if(game.controller.getToggleFS()){
                        clickSound.a();
                    }

                    if(pageIndex > 6) pageIndex = 1;
                    Timer.b(new Timer.Task() {
                        @Override
                        public void run() {
                            bottomButton5.on = true;
                            // A sixth entry here stores 0 in digit6 and, as on every key except
                            // key 2, always ends with the wrong-code label.
                            if(pageIndex == 6){
                                digit6 = 0;
                                pageIndex++;

                                currentLocation.a();
                                if(game.controller.getToggleFS()){
                                    doorLockSound.a();
                                }
                                currentLocation = new DialogText(game,game.bundle.a("NevernKod"));
                                currentLocation.style = "location";
                                stage.b(currentLocation);

                            }

                            if(pageIndex == 5){
                                digit5 = 0;
                                pageIndex++;

                            }

                            if(pageIndex == 4){
                                digit4 = 0;
                                pageIndex++;

                            }

                            if(pageIndex == 3){
                                digit3 = 0;
                                pageIndex++;

                            }

                            if(pageIndex == 2){
                                digit2 = 0;
                                pageIndex++;

                            }

                            if(pageIndex == 1){
                                digit1 = 0;
                                pageIndex++;

                            }

                            busy = false;
                        }
                    },0.4f);

                }
                busy = true;
                return false;
            }
        });


        // The keys go to stage.b only after all ten listeners are attached, top row first, and the
        // door goes last.
        stage.b(topButton1);
        stage.b(topButton2);
        stage.b(topButton3);
        stage.b(topButton4);
        stage.b(topButton5);
        stage.b(bottomButton1);
        stage.b(bottomButton2);
        stage.b(bottomButton3);
        stage.b(bottomButton4);
        stage.b(bottomButton5);

        stage.b(door);
    }

}
