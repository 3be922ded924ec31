/*
 * Runs a lab scene on a fixed 854 by 480 stretched stage, with a background image, a location
 * caption, a door and a group that holds a panel of five numbered preparations. Tapping rightExit
 * passes offset 0 to that group and tapping leftExit passes 854, and each tap swaps the caption.
 * Each slot compares its number with game.controller.getCountAB(). A match clears two controller
 * flags and calls stopNeUspelScene, while any other slot releases this screen and switches to a
 * death screen. The door leads to RazvilkaScreen only while getToggleN() is true, and all sounds
 * play only while getToggleFS() is true.
 */
package com.dorrinex.zona.screens3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Listeners built in buildDoors read fields such as rightExit, prepGroup and the sounds only when
 * tapped, so every field is set by then even if it is assigned later in the constructor.
 */
public class LabScreen implements Screen {
	private ScaledRegionActor				mainDoor;
	private ScaledRegionActor				prepSlot1;
	private ScaledRegionActor				prepSlot2;
	private ScaledRegionActor				prepSlot3;
	private ScaledRegionActor				prepSlot4;
	private ScaledRegionActor				prepSlot5;
	private ScaledRegionActor				leftExit;
	private ScaledRegionActor				rightExit;
	private Group					prepGroup;
	Effects						effects	= new Effects();
	private MainGame				game;
	private OrthographicCamera			camera;
	private Viewport			viewport;
	private Stage				stage;
	private DialogText 				locationLabel;
	private AnimatedActor			atlasLoader;

	private Texture					labPoster;
	private TouchLogImage			labImage;
	private Texture					planTexture;
	private Sound					errorSound;
	private PrepPanel prepPanel;
	private Sound					doorOpenSound;
	private Sound					doorLockSound;
	private KartActor				menuButton;	
	private BombActor				helpButton;
	private StartMenuButton			hud;


	/**
	 * The constructor order matters: prepPanel must exist before buildDoors, because buildDoors
	 * adds it to prepGroup.
	 */
	public LabScreen(final MainGame game) {
		this.game = game;
		this.camera = new OrthographicCamera();
		this.viewport = new StretchViewport(854, 480, this.camera);
		this.stage = new Stage(this.viewport);

		locationLabel = new DialogText(game, game.bundle.a("Lab0302"));
		locationLabel.style = "location";
		// The camera, viewport and stage are built a second time. The first stage gets c() and is
		// dropped before any actor is added, so only the new stage receives actors and input.
		this.camera = new OrthographicCamera();
		this.viewport = new StretchViewport(854, 480, this.camera);
		this.stage.c();
		this.stage = new Stage(this.viewport);
				
		atlasLoader = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		labPoster = new Texture("levels/lvl2/secretlabs.jpg");
		labImage = new TouchLogImage(labPoster);
		planTexture = new Texture("plansh.png");
		errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
		// Created here because buildDoors places this panel as the first child of prepGroup.
		prepPanel = new PrepPanel();
		doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
		stage.b(labImage);
		stage.b(locationLabel);
		stage.b(atlasLoader);
		
		
		buildDoors();
		
		// Loaded after buildDoors, which is fine: the door listener reads doorLockSound only when
		// tapped.
		doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
		
		menuButton = new KartActor(game, 20, 380);
		helpButton = new BombActor(game, 20, 285);
		// Backdrop is added after the door actors and before the side buttons and hud. Its draw
		// adds nothing beyond Actor's own.
		stage.b(new Backdrop());
		stage.b(menuButton);
		stage.b(helpButton);
		
		hud = new StartMenuButton(game);
		stage.b(hud);

		hud.z();

	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "Lab0302");
		Gdx.input.a(this.stage);
		Gdx.input.a(true);
		if (game.getPreferences().a("full") == false) {
			try {
				MainGame.getApp().showBanner();
				} catch(Throwable e){
					}
			}
	}

	@Override
	public void a(final float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(16384);
		this.stage.a(Gdx.graphics.f());
		// While touchEnabled is set, effects is passed to the stage's h() and advanced by delta
		// every frame, so it is handed over again on each frame.
		if (game.touchEnabled) {
			// подключаем дополнительные эффекты
			this.stage.h().a(effects);
			effects.a(delta);
		}
		this.stage.a();
		Gdx.input.b(Input.Keys.BACK);
		// Steam callbacks are pumped once per frame, and only while Steam reports that it is
		// running.
		if (SteamAPI.isSteamRunning()) {
		    SteamAPI.runCallbacks();
		}
	}

	@Override
	public void b() {
	}

	@Override
	public void b(final int width, final int height) {
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
	}

	/**
	 * Calls a() on each actor and c() on each texture and sound this screen created, plus c() on
	 * the stage. The tap listeners call this themselves just before switching screens.
	 */
	@Override
	public void e() {
		labImage.a();
		atlasLoader.d();
		atlasLoader.a();
		locationLabel.a();
		planTexture.c();
		labPoster.c();
		if (this.mainDoor != null){
			this.mainDoor.a();
			}
		if (this.prepSlot1 != null){
			this.prepSlot1.a();
			}
		if (this.prepSlot2 != null){
			this.prepSlot2.a();
			}
		if (this.prepSlot3 != null){
			this.prepSlot3.a();
			}
		if (this.prepSlot4 != null){
			this.prepSlot4.a();
			}
		if (this.prepSlot5 != null){
			this.prepSlot5.a();
			}
		if (this.leftExit != null){
			this.leftExit.a();
			}
		if (this.rightExit != null){
			this.rightExit.a();
			}
		prepPanel.a();
		menuButton.a();
		helpButton.a();
		errorSound.c();
		doorOpenSound.c();
		stage.c();
		doorLockSound.c();;
		hud.a();
	}

	/**
	 * Builds the door, five slots and two exits, gathers the panel, slots and leftExit into
	 * prepGroup, then adds the door, an optional rightExit and the group to the stage.
	 */
	public void buildDoors(){
		this.mainDoor = new ScaledRegionActor(game.arrowIcon, 150, 120, game);
		this.mainDoor.d(this.mainDoor.m() / 2, this.mainDoor.n() / 2);
	    this.mainDoor.f (180);
		this.mainDoor.a (Actions.a(150, 110, 9.9f, Interpolation.Q));
		this.mainDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        		// getToggleN() alone decides whether the door opens. getToggleFS() only gates the
        		// sound.
        		if (game.controller.getToggleN()){
        				if ((game.controller.getToggleFS())){
        					doorOpenSound.a();
        					}
        			// This screen is released before the next screen is installed, so nothing from
        			// it is used after the switch.
        			LabScreen.this.e();
        			game.setActiveScreen(new RazvilkaScreen(game));
        				} else {
        					if ((game.controller.getToggleFS())){
        						doorLockSound.a();
        						}
        					// The old caption gets a() and a new DialogText replaces the field.
        					// Later taps therefore act on the newest caption.
        					locationLabel.a();
        					locationLabel = new DialogText(game, game.bundle.a("DorLocked"));
        					locationLabel.style = "location";
        					stage.b(locationLabel);
        					}             
            return false;}});
        

		// The five slots share x 620 and step down by 50 from y 300 to y 100. Slot n matches count
		// n.
		this.prepSlot1 = new ScaledRegionActor(game.useIcon, 620, 300, game);
		this.prepSlot1.d(this.prepSlot1.m() / 2,this.prepSlot1.n() / 2);
	    this.prepSlot1.f (270);
	    this.prepSlot1.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	// Each slot compares its own fixed number (1 to 5) with getRightPrep(). Only the
            	// matching slot stops the failure timer. Every other slot ends in the death screen.
            	// errorSound plays on every tap, including the correct one.
            	if (game.controller.getCountAB() == 1) {
            		// The flags are cleared and the failure timer stopped, so this choice ends
            		// the time limit.
            		game.controller.setToggleLowS(false);
            		// On a match the group and rightExit both get a(), and the caption becomes
            		// "Nice".
            		prepGroup.a();
            		rightExit.a();
            		game.controller.setToggleLowR(false);
            		locationLabel.a();
            		locationLabel = new DialogText(game, game.bundle.a("Nice"));
            		locationLabel.style = "location";
            		stage.b(locationLabel);
            		game.controller.stopNeUspelScene();
            		} else {
            			// On a miss this screen is released first. A new dead.jpg Texture is then
            			// created for the death screen.
            			LabScreen.this.e();
						// The death is reported only when game.ready is true.
						if (game.ready) {
							MainGame.getApp().reportEvent("Смерть", "{\"Глава2\":\"НеТотПрепарат\"}");
							}
            			// The death key ends in the slot's own number, here 1.
            			game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadNeTotPrep1"));
            			}             
            	return false;}});
	    
	    // Same flow as slot 1, with count 2 and death key DeadNeTotPrep2.
	    this.prepSlot2 = new ScaledRegionActor(game.useIcon, 620, 250, game);
		this.prepSlot2.d(this.prepSlot2.m() / 2,this.prepSlot2.n() / 2);
	    this.prepSlot2.f (270);
	    this.prepSlot2.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	if (game.controller.getCountAB() == 2) {
            		game.controller.setToggleLowS(false);
            		prepGroup.a();
            		rightExit.a();
            		game.controller.setToggleLowR(false);
            		locationLabel.a();
            		locationLabel = new DialogText(game, game.bundle.a("Nice"));
            		locationLabel.style = "location";
            		stage.b(locationLabel);
            		game.controller.stopNeUspelScene();
            		} else {
            			LabScreen.this.e();
						if (game.ready) {
							MainGame.getApp().reportEvent("Смерть", "{\"Глава2\":\"НеТотПрепарат\"}");
							}
            			game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadNeTotPrep2"));
            			}             
            	return false;}});
	    
	    // Same flow as slot 1, with count 3 and death key DeadNeTotPrep3.
	    this.prepSlot3 = new ScaledRegionActor(game.useIcon, 620, 200, game);
		this.prepSlot3.d(this.prepSlot3.m() / 2,this.prepSlot3.n() / 2);
	    this.prepSlot3.f (270);
	    this.prepSlot3.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	if (game.controller.getCountAB() == 3) {
                		game.controller.setToggleLowS(false);
                		prepGroup.a();
                		rightExit.a();
                		game.controller.setToggleLowR(false);
                		locationLabel.a();
                		locationLabel = new DialogText(game, game.bundle.a("Nice"));
                		locationLabel.style = "location";
                		stage.b(locationLabel);
                		game.controller.stopNeUspelScene();
                		} else {
                			LabScreen.this.e();
    						if (game.ready) {
    							MainGame.getApp().reportEvent("Смерть", "{\"Глава2\":\"НеТотПрепарат\"}");
    							}
                			game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadNeTotPrep3"));
                			}             
            	return false;}});
	    
	    // Same flow as slot 1, with count 4 and death key DeadNeTotPrep4.
	    this.prepSlot4 = new ScaledRegionActor(game.useIcon, 620, 150, game);
		this.prepSlot4.d(this.prepSlot4.m() / 2,this.prepSlot4.n() / 2);
	    this.prepSlot4.f (270);
	    this.prepSlot4.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	if (game.controller.getCountAB() == 4) {
            		game.controller.setToggleLowS(false);
            		prepGroup.a();
            		rightExit.a();
            		game.controller.setToggleLowR(false);
            		locationLabel.a();
            		locationLabel = new DialogText(game, game.bundle.a("Nice"));
            		locationLabel.style = "location";
            		stage.b(locationLabel);
            		game.controller.stopNeUspelScene();
            		} else {
            			LabScreen.this.e();
						if (game.ready) {
							MainGame.getApp().reportEvent("Смерть", "{\"Глава2\":\"НеТотПрепарат\"}");
							}
            			game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadNeTotPrep4"));
            			}             
            	return false;}});
	    
	    // Same flow as slot 1, with count 5 and death key DeadNeTotPrep5.
	    this.prepSlot5 = new ScaledRegionActor(game.useIcon, 620, 100, game);
		this.prepSlot5.d(this.prepSlot5.m() / 2,this.prepSlot5.n() / 2);
	    this.prepSlot5.f (270);
	    this.prepSlot5.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	if (game.controller.getCountAB() == 5) {
            			game.controller.setToggleLowS(false);
            			prepGroup.a();
            			rightExit.a();
            			game.controller.setToggleLowR(false);
            			locationLabel.a();
            			locationLabel = new DialogText(game, game.bundle.a("Nice"));
            			locationLabel.style = "location";
            			stage.b(locationLabel);
            			game.controller.stopNeUspelScene();
            		} else {
            			LabScreen.this.e();
						if (game.ready) {
							MainGame.getApp().reportEvent("Смерть", "{\"Глава2\":\"НеТотПрепарат\"}");
							}
            			game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadNeTotPrep5"));
            			}             
            		return false;}});
	    
	    // leftExit lives inside prepGroup, so it is reachable only while the group sits at offset
	    // 0.
	    this.leftExit = new ScaledRegionActor(game.exitIcon, 570, 400, game);
		this.leftExit.d(this.leftExit.m() / 2,this.leftExit.n() / 2);
	    this.leftExit.f (300);
		this.leftExit.a (Actions.a(570, 400, 9.9f, Interpolation.Q));
		this.leftExit.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	// 854 equals the viewport width, the same value the group starts with, and the
            	// caption goes back to "Lab0302".
            	prepGroup.a(854, 0);
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("Lab0302"));
                locationLabel.style = "location";
                stage.b(locationLabel);
            return false;}});
	    
	    // Despite its name, rightExit uses useIcon and stays on the stage outside the group.
	    this.rightExit = new ScaledRegionActor(game.useIcon, 370, 110, game);
		this.rightExit.d(this.rightExit.m() / 2,this.rightExit.n() / 2);
	    this.rightExit.f (180);
		this.rightExit.a (Actions.a(370, 100, 9.9f, Interpolation.Q));
		this.rightExit.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            	if ((game.controller.getToggleFS())){
            		errorSound.a(1.0f);
            		}
            	// Offset 0 is the opposite of leftExit's 854, and the caption becomes "VvedPrep".
            	prepGroup.a(0, 0);
                locationLabel.a();
                locationLabel = new DialogText(game, game.bundle.a("VvedPrep"));
                locationLabel.style = "location";
                stage.b(locationLabel);
            return false;}});
   
        // The group is created after the listeners that use it, which works because they read the
        // field only on a tap.
        this.prepGroup = new Group();
	    this.prepGroup.a(854, 0);
	    
	    // The panel is added first and the slots after it, so the slots follow the panel in child
	    // order.
	    this.prepGroup.c(prepPanel);
	    this.prepGroup.c(prepSlot1);
	    this.prepGroup.c(prepSlot2);
	    this.prepGroup.c(prepSlot3);
	    this.prepGroup.c(prepSlot4);
	    this.prepGroup.c(prepSlot5);
	    this.prepGroup.c(leftExit);
	    
	    stage.b(this.mainDoor);
	    // rightExit is added only if getToggleLowS() is true when the screen is built. A correct
	    // slot sets that flag false, so a LabScreen built after that has no rightExit on its
	    // stage.
	    if (game.controller.getToggleLowS()){
	    	stage.b(rightExit);
	    	}
	    stage.b(prepGroup);

	}
	
	/**
	 * Draws plansh.png and six text lines relative to the panel's own k() and l(), so the text
	 * follows wherever the group places the panel.
	 */
	private class PrepPanel extends Actor {
	    @Override
	    public void a(Batch batch, float parentAlpha) {
	        super.a(batch, parentAlpha);
	        batch.a(planTexture, this.k()+300, this.l()+40);
	        game.activeFont4.a(batch, game.bundle.a("ViborPrepor"), this.k()+310, this.l()+400, 300, 1, true);
	        // Rows RAD 01 to 05 step down by 50, from y 350 to y 150. Each row pairs a fixed label
	        // at x 330 with the "Prinat" string at x 300.
	        game.activeFont4.a(batch, "РАД - 01", this.k()+330, this.l()+350, 300, 8, true);
	        game.activeFont4.a(batch, game.bundle.a("Prinat"), this.k()+300, this.l()+350, 300, 16, true);
	        game.activeFont4.a(batch, "РАД - 02", this.k()+330, this.l()+300, 300, 8, true);
	        game.activeFont4.a(batch, game.bundle.a("Prinat"), this.k()+300, this.l()+300, 300, 16, true);
	        game.activeFont4.a(batch, "РАД - 03", this.k()+330, this.l()+250, 300, 8, true);
	        game.activeFont4.a(batch, game.bundle.a("Prinat"), this.k()+300, this.l()+250, 300, 16, true);
	        game.activeFont4.a(batch, "РАД - 04", this.k()+330, this.l()+200, 300, 8, true);
	        game.activeFont4.a(batch, game.bundle.a("Prinat"), this.k()+300, this.l()+200, 300, 16, true);
	        game.activeFont4.a(batch, "РАД - 05", this.k()+330, this.l()+150, 300, 8, true);
	        game.activeFont4.a(batch, game.bundle.a("Prinat"), this.k()+300, this.l()+150, 300, 16, true);

	    }
	}
	
	/**
	 * Adds nothing to Actor's draw.
	 */
	public class Backdrop extends Actor {
	    @Override
	    public void a(Batch batch, float parentAlpha) {
	        super.a(batch, parentAlpha);
	    }
	}
}
