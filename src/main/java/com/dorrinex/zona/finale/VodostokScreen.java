/*
 * Runs a level-three location screen: a background, a status panel, hotspot buttons in leftGroup
 * and a map panel in rightGroup, on an 854x480 stretched stage that receives input itself. The two
 * groups share the view by swapping x offsets of 0 and 854, so dyerButton opens the map and
 * vodostButton closes it, while mapState picks which of three pages MapPanel draws. Hotspots
 * either leave for KanalScreen or SewerScreen, or change the caption and controller state;
 * rubilButton flips toggle W, which StatusPanel reads each frame. f() stores vodostLabel as label
 * FU and render compares it with label FT every frame; the first match while toggle FV is false
 * starts g(), a timed zoom onto a zombie that ends eight seconds later on the PodvalScreen death
 * scene.
 */
package com.dorrinex.zona.finale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class VodostokScreen implements Screen {
	private MainGame game;
	
	
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	
	private DialogText currentLocation;
	private AnimatedActor fonLayer;
	
	private TouchLogImage bgActor;
	private Texture bgTexture;
	
	private Texture sideTexture;
	
	private Texture mapRightTexture;
	
	private StatusPanel statusPanel;
	
	private Texture zombieTexture;
	private ZombieActor zombieActor;
	
	private Sound hlupSound;
	private Sound rubilSound;
	private Sound stukSound;
	KartActor soundButton;
	BombActor menuButton;
	private Sound trubaSound;

	
	
	/**
	 * Location hotspots; dyerButton moves this group to x 854, the stage's width, while the map is
	 * open, and vodostButton brings it back to 0.
	 */
	private Group leftGroup;
	private ScaledRegionActor topButton;
	private ScaledRegionActor exitButton;
	private ScaledRegionActor toolButton;
	private ScaledRegionActor rubilButton;
	private ScaledRegionActor innerDoorButton;
	private ScaledRegionActor dyerButton;
	
	/**
	 * Map panel and its buttons; starts at x 854 and trades places with leftGroup.
	 */
	private Group rightGroup;
	private ScaledRegionActor vodostButton;
	private ScaledRegionActor nextMapButton;
	private ScaledRegionActor prevMapButton;
	
	
	private MapPanel mapPanel;
	/**
	 * Page MapPanel draws, kept within 1..3 by the next and previous listeners; starts at 1.
	 */
	private int mapState;
	
    Effects particles;

    
	private StartMenuButton hud;

	public VodostokScreen(MainGame game) {
		particles = new Effects();
        this.game = game;
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);
		
        
		// static location text
		currentLocation = new DialogText(this.game,this.game.bundle.a("vodost"));
		// Every hotspot that changes the caption later builds a new DialogText with this same
		// location style.
		currentLocation.style = "location";	
		
		stage.c();
        // Create the stage
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);
		fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);
		
		//bg
		bgTexture = new Texture("levels/lvl3/vodostok.jpg");
		bgActor = new TouchLogImage(bgTexture);
		
		sideTexture = new Texture("plansh.png");

		mapPanel = new MapPanel();
		mapState = 1;
		mapRightTexture = new Texture("mapRight.png");

		statusPanel = new StatusPanel();
		
		zombieTexture = new Texture("img/zombie.png");
		zombieActor = new ZombieActor();
	    
	    hlupSound = Gdx.audio.a(Gdx.files.b("sound/hlup.mp3"));
	    rubilSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
	    stukSound = Gdx.audio.a(Gdx.files.b("sound/stukZomb.mp3"));
	    
		soundButton = new KartActor(this.game ,20,380);
		menuButton = new BombActor(this.game ,20,285);

	    trubaSound = Gdx.audio.a(Gdx.files.b("sound/truba.mp3"));

		
		// add actors
		stage.b(bgActor);
		stage.b(statusPanel);
		stage.b(soundButton);
		stage.b(menuButton);
		// f() builds the hotspot and map groups that g() and e() use, and sets the label FU that
		// render checks.
		f();
		stage.b(currentLocation);
		stage.b(fonLayer);
		
		hud = new StartMenuButton(this.game);
		stage.b(hud);
		hud.z();
		
	}	
    
	@Override
	public void a() {
		Gdx.app.log("Set screen - ","Vodostok");	
		Gdx.input.a(true);
		// Input goes to the stage, so the listeners on the hotspot buttons receive touches.
		Gdx.input.setInputProcessor(stage);
		// The banner is requested only when game.getPreferences().a("full") is false, and any
		// Throwable it raises is ignored.
		if (!game.getPreferences().a("full")) {
		    try {
		        game.getApp().showBanner();
		    } catch (Throwable e) {
		    } 
		}
	}

	@Override
	public void render(float delta) {
		// Clear screen
		Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
		Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );
		
		stage.a(Gdx.graphics.f());
        
		if (game.touchEnabled) {
	        stage.h().a(particles);
			particles.a(delta);
		}

		stage.a();
		
	    Gdx.input.b(Input.Keys.BACK);
	    
	    if (SteamAPI.isSteamRunning()) {
	         SteamAPI.runCallbacks();
	      }
	    
	    // the zombie has reached this location: start the death scene once
	    if (game.controller.getLabelFT().equals(game.controller.getLabelFU())&&(game.controller.getToggleFV()==false)) {
			// Toggle FV is set before g() so later frames, which still see matching labels, do not
			// start the scene again.
			game.controller.setToggleFV(true);
			g();					
		}
	    
	}

	@Override
	public void b() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}

	@Override
	public void e() {
		// e() is called from the leaving hotspots and from the last task of g(), each time just
		// before game.setActiveScreen.
		bgTexture.c();
		sideTexture.c();
		mapRightTexture.c();
		zombieTexture.c();
		camera = null;
		viewport = null;
		fonLayer.a();
		bgActor.a();
		currentLocation.a();
		stage.c();
		topButton.a();
		exitButton.a();
		toolButton.a();
		rubilButton.a();
		innerDoorButton.a();
		dyerButton.a();
		vodostButton.a();
		nextMapButton.a();
		prevMapButton.a();
		mapPanel.a();
		zombieActor.a();
		statusPanel.a();
		
		soundButton.a();
		menuButton.a();
		  
		hlupSound.c();
		trubaSound.c();
		rubilSound.c();
		stukSound.c();
		
		hud.a();
	}

	public void f() {

		//arr to top
		topButton = new ScaledRegionActor(game.arrowIcon,610,130,game);
		topButton.d(topButton.m()/2,topButton.n()/2);
		topButton.f(250);
		topButton.a(Actions.a(600,120,9.9f,Interpolation.Q));
		topButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				// hlupSound is used only with the sound toggle on; then e() runs before
				// KanalScreen replaces this screen.
				if (game.controller.getToggleFS()) {
					hlupSound.a();
				}	
				VodostokScreen.this.e();
				game.setActiveScreen(new KanalScreen(game));
	            return false;
	         }
		});
		
		//exit to sewer
		exitButton = new ScaledRegionActor(game.arrowIcon,750,50,game);
		exitButton.d(exitButton.m()/2,exitButton.n()/2);
		exitButton.f(50);
		exitButton.a(Actions.a(740,40,9.9f,Interpolation.Q));
		exitButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				// Same pattern as topButton, but leading to SewerScreen.
				if (game.controller.getToggleFS()) {
					hlupSound.a();
				}	
				VodostokScreen.this.e();
				game.setActiveScreen(new SewerScreen(game));
	            return false;
	         }
		});
		//knock on the pipe
		toolButton = new ScaledRegionActor(game.handIcon,60,200,game);
		toolButton.d(toolButton.m()/2,toolButton.n()/2);
		toolButton.f(250);
		toolButton.a(Actions.a(60,190,9.9f,Interpolation.Q));
		toolButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				toolButton.a();
				if (game.controller.getToggleFS()) {
					trubaSound.a();
				}
				// The "stuk" caption replaces the current one, and scheduleTextChange is given
				// vodostLabel, the label f() stores as FU.
				currentLocation.a();
				currentLocation = new DialogText(game,game.bundle.a("stuk"));
				currentLocation.style = "location";
				stage.b(currentLocation);
				game.controller.scheduleTextChange(game.controller.vodostLabel);
	            return false;
	         }
		});
		
		//knopka dla ryubila
		rubilButton = new ScaledRegionActor(game.handIcon,420,150,game);
		rubilButton.d(rubilButton.m()/2,rubilButton.n()/2);
		rubilButton.f(120);
		rubilButton.a(Actions.a(420,140,9.9f,Interpolation.Q));
		rubilButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS()) {
					rubilSound.a();
				}				
				// Flipping toggle W picks the caption (rubilVerh when it is now true, rubilNiz
				// when false) and changes which arrow StatusPanel draws on its next frame; e.g.
				// false becomes true, giving rubilVerh and the up arrow.
				game.controller.setToggleW(!game.controller.getToggleW());
				if (game.controller.getToggleW()) {
					currentLocation.a();
					currentLocation = new DialogText(game,game.bundle.a("rubilVerh"));
				} else  {
					currentLocation.a();
					currentLocation = new DialogText(game,game.bundle.a("rubilNiz"));
				}
				currentLocation.style = "location";
				stage.b(currentLocation);
	            return false;
	         }
		});
		
		//knopka dla inner door
		innerDoorButton = new ScaledRegionActor(game.exitIcon,200,60,game);
		innerDoorButton.d(innerDoorButton.m()/2,innerDoorButton.n()/2);
		innerDoorButton.f(320);
		innerDoorButton.a(Actions.a(200,50,9.9f,Interpolation.Q));
		innerDoorButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				currentLocation.a();
				currentLocation = new DialogText(game,game.bundle.a("vnutr"));
				currentLocation.style = "location";
				stage.b(currentLocation);
	            return false;
	         }
		});
		
		//knopka dla map showPanel
		dyerButton = new ScaledRegionActor(game.exitIcon,100,50,game);
		dyerButton.d(dyerButton.m()/2,dyerButton.n()/2);
		dyerButton.f(60);
		dyerButton.a(Actions.a(100,40,9.9f,Interpolation.Q));
		dyerButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				currentLocation.a();
				currentLocation = new DialogText(game,game.bundle.a("dyer"));
				currentLocation.style = "location";
				stage.b(currentLocation);
				
				// Opening the map: leftGroup goes to x 854 and rightGroup to 0, so hotspots and
				// map panel are never in view together.
				leftGroup.a(854,0f);
				rightGroup.a(0f,0f);

				// prevMapButton is built at (240,200), so on page 1 it is sent to x 900, past the
				// 854-wide stage.
				if (mapState == 1) {
					prevMapButton.a(900,0f);
				}
	            return false;
	         }
		});	
			
		
		//knopka dla vodost, back from the map panel
		vodostButton = new ScaledRegionActor(game.backIcon,620,300,game);
		vodostButton.d(vodostButton.m()/2,vodostButton.n()/2);
		vodostButton.f(300);
		vodostButton.a(Actions.a(620,300,9.9f,Interpolation.Q));
		vodostButton.a(new InputListener() {			
			@Override
	         public boolean a(InputEvent event, float x, float y, int pointer, int button) {	
				// Closing the map reverses the dyer swap and restores the "vodost" caption used at
				// construction.
				rightGroup.a(854,0f);
				leftGroup.a(0f,0f);
				currentLocation.a();
				currentLocation = new DialogText(game,game.bundle.a("vodost"));
				currentLocation.style = "location";
				stage.b(currentLocation);
	            return false;
	         }
		});	
		
        nextMapButton = new ScaledRegionActor(game.handIcon, 640, 200, game);
        nextMapButton.d(nextMapButton.m() / 2, nextMapButton.n() / 2);
        nextMapButton.f(90f);
        nextMapButton.a(new InputListener() {
           @Override
           public boolean a(InputEvent event, float x, float y, int pointer, int button) {
              // Clamped at 3. From page 1 a tap gives 2 and returns prevMapButton to (240,200); a
              // second tap gives 3 and sends nextMapButton to x 900; further taps stay at 3.
              mapState++;
              if (mapState > 3) {
                 mapState = 3;
              }
              if (mapState > 1){
                 prevMapButton.a(240f, 200f);
              }
              if (mapState == 3) {
                 nextMapButton.a(900f, 0f);
              }
              return false;
           }
        });
        
        prevMapButton = new ScaledRegionActor(game.handIcon, 240, 200, game);
        prevMapButton.d(prevMapButton.m() / 2, prevMapButton.n() / 2);
        prevMapButton.f(270f);
        prevMapButton.a(new InputListener() {
           @Override
           public boolean a(InputEvent event, float x, float y, int pointer, int button) {
              // Mirror of the next button with a floor of 1: from 3 a tap gives 2 and returns
              // nextMapButton to (640,200); another gives 1 and sends prevMapButton to 900.
              mapState--;
              if (mapState < 1) {
                 mapState = 1;
              }
              if (mapState == 1) {
                 prevMapButton.a(900f, 0f);
              }
              if (mapState < 3) {
                 nextMapButton.a(640f, 200f);
              }
              return false;
           }
        });
        
        leftGroup = new Group();
        leftGroup.c(topButton);
        leftGroup.c(exitButton);
        leftGroup.c(toolButton);
        leftGroup.c(rubilButton);
        leftGroup.c(dyerButton);
        leftGroup.c(innerDoorButton);
        stage.b(leftGroup);
        
        rightGroup = new Group();
        // Starts at the stage's width so the map panel is out of view until dyerButton is used.
        rightGroup.a(854,0f);
        rightGroup.c(mapPanel);
        rightGroup.c(vodostButton);
        rightGroup.c(nextMapButton);
        rightGroup.c(prevMapButton);
        stage.b(rightGroup);
        
        // render compares this label with label FT to decide when the zombie scene starts.
        game.controller.setLabelFU(game.controller.vodostLabel);
	}

	/**
	 * Called from render after toggle FV is set; each step is a Timer task whose delay is in
	 * seconds from this call.
	 */
	public void g() {
		leftGroup.a();
		rightGroup.a();
		// step by step camera zoom towards the zombie
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		       currentLocation.a();
		       // From 0.1 s to 0.7 s camera.m drops by 0.1 per step, 0.9 down to 0.3, while
		       // camera.a.a and camera.a.b are lowered from their current values; over the seven
		       // steps that totals 230 off a.a and 160 off a.b.
		       camera.m = 0.9f;
		    	camera.a.a = camera.a.a-30;
		    	camera.a.b = camera.a.b-20;
		    }
		}, 0.1f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	camera.m = 0.8f;
		    	camera.a.a = camera.a.a-30;
		    	camera.a.b = camera.a.b-20;
		    }
		}, 0.2f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	camera.m = 0.7f;
		    	camera.a.a = camera.a.a-40;
		    	camera.a.b = camera.a.b-20;
		    }
		}, 0.3f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	camera.m = 0.6f;
		    	camera.a.a = camera.a.a-40;
		    	camera.a.b = camera.a.b-20;
		    }
		}, 0.4f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	camera.m = 0.5f;
		    	camera.a.a = camera.a.a-40;
		    	camera.a.b = camera.a.b-30;
		    }
		}, 0.5f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	camera.m = 0.4f;
		    	camera.a.a = camera.a.a-40;
		    	camera.a.b = camera.a.b-30;
		    }
		}, 0.6f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	camera.m = 0.3f;
		    	camera.a.a = camera.a.a-10;
		    	camera.a.b = camera.a.b-20;
		    	// The zombie actor joins the stage only at this last zoom step, 0.7 s in.
		    	stage.b(zombieActor);
		    }
		}, 0.7f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
					if (game.controller.getToggleFS()) {
						stukSound.a();
					}											
			// At 2 s the camera is set outright rather than offset: camera.m 0.5, a.a 370 and a.b
			// 170, whatever the earlier steps left.
			Gdx.input.c(2000);
			camera.m = 0.5f;
			camera.a.a = 370f;
			camera.a.b = 170f;
		    }
		}, 2f);
		Timer.schedule(new Timer.Task() {
		    @Override
		    public void run () { 
		    	// At 8 s the achievement unlocks only when game.getState() equals
		    	// GameSettings.sceneIndex, reportEvent runs only when game.ready, and e() runs
		    	// before PodvalScreen is built with the dead texture and key "deadMonstr".
		    	if (game.getState() == GameSettings.sceneIndex) {
		    		game.gameData.unlockAchievement("EFC_ACHIEVEMENT_9");
		    	}
		    	VodostokScreen.this.e();
			    if (game.ready) {
			    	game.getApp().reportEvent("Смерть","{\"Глава3\":\"Монстр\"}");
			    }
		    	game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadMonstr"));
		    }
		}, 8f); 	
	}
	
	/**
	 * Draws zombieTexture at offset (320,70) from k() and l().
	 */
	private class ZombieActor extends Actor {
		 
		   @Override
		   public void draw(Batch batch, float parentAlpha) {
		      super.draw(batch, parentAlpha);
		      batch.draw(zombieTexture, k()+320f , l()+70f );
		   }
		}
	
	/**
	 * Reads toggle W on every draw: true shows the up arrow at y offset 180, false the down arrow
	 * at 164, both at x offset 470, so nothing needs updating when rubilButton flips the toggle.
	 */
	private class StatusPanel extends Actor {
		 
		   @Override
		   public void draw(Batch batch, float parentAlpha) {
		      super.draw(batch, parentAlpha);
		      // arrows
		      if (game.controller.getToggleW()) {
		         batch.draw(game.upArrowTexture, k()+470f, l()+180f);
		      }
		      if (!game.controller.getToggleW()) {
		         batch.draw(game.downArrowTexture, k()+470f, l()+164f);
		      }
		   }
		}
	
	   /**
	    * Draws sideTexture at x offset 300, then the page for mapState: pages 1 and 2 share the
	    * "Buhar" heading with bodies "otchRaz" and "otchRaz1", and page 3 draws mapRightTexture
	    * with the "mapLeft" text; any other value leaves only the side texture.
	    */
	   private class MapPanel extends Actor {
	      
	      @Override
	      public void draw(Batch batch, float parentAlpha) {
	         super.draw(batch, parentAlpha);
	         batch.draw(sideTexture, k()+300f, l());
	         
	         if (mapState == 1) {
	        	 game.activeFont4.a(batch, game.bundle.a("Buhar"), k()+310f, l()+370f, 300, 16, true);	 
	        	 game.activeFont6.a(batch, game.bundle.a("otchRaz"), k()+310f, l()+300f, 300, 1, true);	 
	         }
	         if (mapState == 2) {    	
	        	 game.activeFont4.a(batch, game.bundle.a("Buhar"), k()+310f, l()+370f, 300, 16, true);	 	
	        	 game.activeFont6.a(batch, game.bundle.a("otchRaz1"), k()+310f, l()+300f, 300, 1, true);	  
	         } 
	         if (mapState == 3) {
	        	 batch.draw(mapRightTexture,k()+360f,l()+50f);	  
	        	 game.activeFont4.a(batch, game.bundle.a("mapLeft"), k()+310f, l()+370f, 300, 1, true);	 
	         }    
	      }
	   }
	
}
