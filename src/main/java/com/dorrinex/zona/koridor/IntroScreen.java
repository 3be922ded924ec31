/*
 * Plays a short intro over a still image and then hands over to KoridorScreen. The constructor
 * sets up the stage and loads the textures. When getToggleFS() is true it also sets up a looping
 * radio track and, if voice is on, a voice track chosen by language. The screen is its own input
 * processor, and only the four-int touch handler near the end does anything. That handler runs
 * once: it stops the audio, raises step so the overlay drops its intro text, shows a dark-styled
 * dialog and schedules a task that calls e() and then sets KoridorScreen.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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
import com.dorrinex.zona.widgets.TouchLogImage;
import com.dorrinex.zona.assets.DialogText;

/**
 * Intro screen that takes input itself instead of through the stage. The first touch shows a
 * message and then moves on to KoridorScreen after six seconds.
 */
public class IntroScreen implements InputProcessor, Screen {

    private com.dorrinex.zona.assets.DialogText messageView;

    //Класс для графических эффектов.
	Effects effects = new Effects();

    private MainGame game;
    /**
     * True until the first touch. The handler clears it before anything else, so later touches
     * fall through and the timer task is scheduled only once.
     */
    private Boolean firstTouch;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    private com.dorrinex.zona.assets.AnimatedActor background;
    private Texture finalImage;
    private Texture docImage;
    private Texture darkImage;
    private TouchLogImage backgroundActor;
    private IntroOverlay overlay;
    private Music introVoice;
    private Music radioSound;
    /**
     * Starts at 1 and is raised to 2 by the first touch. IntroOverlay reads it on every draw and
     * shows the intro text only while it is 1.
     */
    private int step;

    public IntroScreen(MainGame game) {
        this.game = game;
        this.firstTouch = true;

        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854, 480, this.camera);
        this.stage = new Stage(this.viewport);
        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854, 480, this.camera);
        this.stage.c();
        this.stage = new Stage(this.viewport);
        
        this.background = new com.dorrinex.zona.assets.AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        this.finalImage = new Texture("levels/lvl3/final.jpg");
        this.backgroundActor = new TouchLogImage(this.finalImage);
        this.docImage = new Texture("img/doc.png");
        this.darkImage = new Texture("dark.png");
        this.overlay = new IntroOverlay();
        
        this.step = 1;
		
        this.stage.b(this.backgroundActor);
        this.stage.b(this.overlay);
        this.stage.b(this.background);
        
        // All audio in this screen is gated on getToggleFS(). When it is false, neither introVoice
        // nor radioSound is created and both stay null.
        if (this.game.controller.getToggleFS()) {
           game.backgroundMusic.a(0.2f);
           if (game.controller.getVoice()) {
              // Any language code other than ru gets the en voice file.
              if (game.bundle.a().getLanguage().equals("ru")) {
                 introVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/gl4Vstup.mp3"));
              }
              else {
                 introVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/gl4Vstup.mp3"));
              }
              introVoice.a();
           }
           radioSound = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
           radioSound.a(true);
           radioSound.a();
        }
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "VstuplenieLVL4");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(this);

        // Any Throwable from hideBanner is swallowed, so this call can never stop the screen from
        // being shown.
        try {
            game.getApp().hideBanner();
        }
        catch(Throwable exc){

        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage is advanced with Gdx.graphics.f() rather than the delta argument, while
        // effects below receive delta itself.
        this.stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

        this.stage.a();
        // runCallbacks is called only while isSteamRunning() reports the Steam client is up.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        // Runs from the scheduled task, before game.setScreen constructs KoridorScreen.
        this.finalImage.c();
        this.docImage.c();
        this.darkImage.c();
        if (this.overlay != null) {
        this.overlay.a();
        }
        background.a();
        if (this.backgroundActor != null) {
           this.backgroundActor.a();
        }
        camera = null;
        viewport = null;
        this.stage.c();
    }
    
	@Override
	public boolean a(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean b(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {

		if(this.firstTouch) {
			this.firstTouch = false;

			this.step++;

			// step was 1 before the increment, so this check passes on the first touch.
			if (this.step > 1) {
				// The controller flags are read again here. introVoice is touched only when voice
				// is on, the same condition under which the constructor created it.
				if (game.controller.getToggleFS()) {
				   game.backgroundMusic.a(0.4f);
				   if (game.controller.getVoice()) {
				      this.introVoice.c();
				   }
				   this.radioSound.c();
				}
				this.overlay.a();
				this.backgroundActor.a();
				this.messageView = new DialogText(game, game.bundle.a("gl4"));

				this.messageView.style = "dark";
				this.stage.b(this.messageView);

				// Go on to the level after the message has been shown for a while.
				Timer.schedule(new Timer.Task() {
				    @Override
				    public void run() {

				        IntroScreen.this.e();
				        game.setScreen(new KoridorScreen(game));
				    }
				}, 6);
			}
		}
		// Returns false whether or not the touch changed anything.
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean c(int amount) {
		return false;
	}

	/**
	 * Inner class, so draw can read darkImage, docImage, step and game from the enclosing screen
	 * on every frame.
	 */
	public class IntroOverlay extends Actor {
		@Override
		public void draw(Batch batch, float parentAlpha) {

		   super.draw(batch, parentAlpha);

           // Draws the 854 by 480 source region of darkImage from the origin, the same size as the
           // StretchViewport, then docImage at x 563.
           batch.draw(darkImage, 0, 0, 0, 0, 854, 480);
           batch.draw(docImage, 563, 0);
           
           if (step == 1) {
              // Text positions are offsets from k() and l(). The intro text sits at +430 and only
              // appears at step 1, while Next at +50 is drawn at every step.
              game.activeFont5.a(batch, game.bundle.a("gl4Vstup"), k() + 7, l() + 430, 550, 1, true);
           }

           game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);


		}
	}
}
