/*
 * Plays the level-three intro: a text actor and an animated layer on an 854x480 stretched stage,
 * with an optional radio loop and voice track set up in the constructor when the controller's
 * sound toggle is on. The screen is its own input processor, and only its touch handler does any
 * work. The first touch calls c() on the voice and radio music, shows a dark DialogText for key
 * "GL3", and schedules two Timer tasks; the later one calls e() and hands a new MapScreen to
 * game.setActiveScreen. Each frame render clears the screen to black and, while Steam is running,
 * pumps its callbacks.
 */
package com.dorrinex.zona.finale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;

public class IntroLevel3Screen implements InputProcessor, Screen {
	private MainGame game;
	
	private DialogText currentLocation;
	
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	
	private AnimatedActor fonLayer;
	/**
	 * Draws the intro text; its draw reads both strings from game.bundle on every frame.
	 */
	private IntroTextActor introActor;
	
	private int stepCounter;
	/**
	 * Guards the touch handler so the hand-off to the map is scheduled once; it is cleared on the
	 * first touch.
	 */
	private boolean firstTouch;
	
    Effects particles;
    
    /**
     * screamSound and monsterSound are always loaded; voiceSound and radioSound exist only when
     * the sound toggle (and, for voice, the voice option) was on at construction, which is why the
     * touch handler checks the same flags before using them.
     */
    private Music screamSound; 
    private Music monsterSound;
    private Music voiceSound; 
    private Music radioSound; 
	
	public IntroLevel3Screen(MainGame game) {
		this.particles = new Effects();
        this.game = game;
				
        // Create the stage
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);
		
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage.c();
		stage = new Stage(viewport);

		fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),0.25f);
		introActor = new IntroTextActor();
		
		stepCounter = 0;
		firstTouch = true;
		
		
	    screamSound = Gdx.audio.b(Gdx.files.b("sound/screammen.mp3"));
	    monsterSound = Gdx.audio.b(Gdx.files.b("sound/monstr.mp3"));
		
	    // The sound toggle gates all optional intro audio and the 0.2f call on backgroundMusic,
	    // which the touch handler pairs with a 0.4f call.
	    if (game.controller.getToggleFS()) {
	       game.backgroundMusic.a(0.2f);  
	       if (game.controller.getVoice()){
	          // A Russian locale picks the ru voice file; every other language falls back to en.
	          if (game.bundle.a().getLanguage().equals("ru")) {
	             voiceSound = Gdx.audio.b(Gdx.files.b("sound/voice/ru/vstupLvl3.mp3"));
	          } else {
	             voiceSound = Gdx.audio.b(Gdx.files.b("sound/voice/en/vstupLvl3.mp3"));
	          }
	          voiceSound.a();
	       }
	       radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
	       radioSound.setLooping(true);
	       radioSound.a();
	    }
	    
		// add actors
		stage.b(introActor);
		stage.b(fonLayer);
	}
	
	@Override
	public void a() {
		Gdx.app.log("Set screen - ","VstuplenieLvl3");	
		Gdx.input.a(true);
		// Input goes to this screen rather than to the stage, so actors on the stage get no touch
		// events here.
		Gdx.input.setInputProcessor(this);
		// Any Throwable from hiding the banner is swallowed, so it cannot stop the screen from
		// being shown.
		try {
		    game.getApp().hideBanner();
		} catch (Throwable e) {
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
	    
	    // Callbacks are pumped only while Steam reports it is running, so runs without a Steam
	    // client skip the call.
	    if (SteamAPI.isSteamRunning()) {
	         SteamAPI.runCallbacks();
	      }
		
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
		stage.c();
		camera = null;
		viewport = null;
		fonLayer.d();
		fonLayer.a();
		currentLocation.d();
		currentLocation.a();
		introActor.d();
		introActor.a();
		screamSound.c();
		monsterSound.c();
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		// the first touch ends the intro and moves on to the next screen
		if (firstTouch) {
			// Same flags as in the constructor; voiceSound and radioSound were only created when
			// these were on there.
			if (game.controller.getToggleFS()) {
		       game.backgroundMusic.a(0.4f);
			   if (game.controller.getVoice()){
			      voiceSound.c();
			   }
		       radioSound.c();
			}
 				
			firstTouch = false;
			introActor.a();
			currentLocation = new DialogText(game,game.bundle.a("GL3"));
			currentLocation.style = "dark";	
			stage.b(currentLocation);
			if (game.controller.getToggleFS()) {
				screamSound.a();
			}										
			// Delays are seconds after this touch: the monster sound task at 1.5 s and the switch
			// to MapScreen at 10 s, so the caption stays up for ten seconds.
			Timer.schedule(new Timer.Task() {
              @Override
              public void run () {					
            	  if (game.controller.getToggleFS()) {
            		  monsterSound.a();
            	  }	
              }
            }, 1.5f);										
			Timer.schedule(new Timer.Task() {
	              @Override
	              public void run () {					
	            	  // e() runs inside the same task, before the new screen is set.
	            	  IntroLevel3Screen.this.e();
	    			  game.setActiveScreen(new MapScreen(game));
	              }
	            }, 10f);
		}
		// Returning false reports the touch as not handled.
		return false;		
	}

	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean c(int amount) {
		return false;
	}

	@Override
	public void b() {
		
	}
	
	private class IntroTextActor extends Actor {
		 
		   @Override
		   public void draw(Batch batch, float parentAlpha) {
		      super.draw(batch, parentAlpha);

		      // Both strings are placed relative to k() and l(): the intro text 440 above and the
		      // Next prompt 50 above, each within an 840-wide area.
		      game.activeFont5.a(batch, game.bundle.a("vstupLvl3"), k()+7f, l()+440f, 840, 1, true);
		      game.activeFont5.a(batch, game.bundle.a("Next"), k(), l()+50f, 840, 16, true);
		   }
		}

}
