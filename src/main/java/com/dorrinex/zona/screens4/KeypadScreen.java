/*
 * Runs an eight-digit code-entry terminal on a Scene2D stage with an 854x480 stretched viewport.
 * The constructor loads the art and sounds, adds the actors to the stage and calls createButtons,
 * which attaches a touch listener to each arrow and action button. Those listeners change
 * selectedDigit and the eight digit fields, and KeypadOverlay redraws the digits from those fields
 * every frame. Submitting the right sequence, or pressing exit, calls e() and then hands control
 * to another screen through game.setActiveScreen.
 */
package com.dorrinex.zona.screens4;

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
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class KeypadScreen implements Screen {
	Effects timer;
	private Texture background;
	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private Group buttonGroup;
	private ScaledRegionActor exitButton;
	private ScaledRegionActor prevDigitButton;
	private ScaledRegionActor nextDigitButton;
	private ScaledRegionActor digitUpButton;
	private ScaledRegionActor digitDownButton;
	private ScaledRegionActor submitButton;
	private AnimatedActor fonSprite;
	private AnimatedActor chertSprite;
	private KartActor codePrompt;
	private BombActor codeDisplay;
	/**
	 * Which of the eight digits the up and down buttons edit, kept in 1..8 by wrapping, and which
	 * slot updateChertPosition places chertSprite over.
	 */
	private int selectedDigit;
	private Boolean unlocked;
	/**
	 * The eight entered digits are each kept in 0..9 by the up and down listeners and start at the
	 * int default of 0.
	 */
	private int digit1;
	private int digit2;
	private int digit3;
	private int digit4;
	private int digit5;
	private int digit6;
	private int digit7;
	private int digit8;
	private Sound errorSound;
	private DialogText codeLabel;
	private Sound doorSound;
	private TouchLogImage backgroundActor;
	private Sound doorLockSound;
	private KeypadOverlay keypadOverlay;

	public KeypadScreen(MainGame game) {
		this.timer = new Effects();
		this.game = game;
		unlocked = false;
		selectedDigit = 1;
		codeLabel = new DialogText(game, game.bundle.a("Monic"));
		codeLabel.style = "location";
		this.fonSprite =  new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		this.chertSprite =  new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
		// This position is replaced at once by updateChertPosition, which moves the sprite to the
		// slot for digit 1 at (277.5, 298).
		chertSprite.a(325.5f,298f);
		updateChertPosition();
		camera = new OrthographicCamera();
		// All coordinates on this screen, such as the exit button at 600,100, are in this 854x480
		// space, stretched to fit the window.
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);
		buttonGroup = new Group();
		background = new Texture("levels/lvl1/monic.jpg");
		errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
		codePrompt = new KartActor(game, 20, 380);
		codeDisplay = new BombActor(game, 20, 285);
		doorSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
		backgroundActor = new TouchLogImage(background);
		doorLockSound = Gdx.audio.a(Gdx.files.b("sound/doorLock.mp3"));
		keypadOverlay = new KeypadOverlay();

		stage.b(backgroundActor);
		stage.b(keypadOverlay);

		stage.b(codePrompt);
		stage.b(codeDisplay);

		// Must follow the creation of stage and buttonGroup, because createButtons adds actors to
		// both.
		createButtons();

		stage.b(codeLabel);

		stage.b(fonSprite);
	}

	/**
	 * Maps selectedDigit to an x position about 24 units apart at a fixed y of 298, so digit 4
	 * puts the sprite at x 350; any value outside 1..8 leaves it where it was.
	 */
	private void updateChertPosition() {
		if(selectedDigit == 1) {
			chertSprite.a(277.5f, 298f);
		}
		if(selectedDigit == 2) {
			chertSprite.a(301f, 298f);
		}
		if(selectedDigit == 3) {
			chertSprite.a(325.5f, 298f);
		}
		if(selectedDigit == 4) {
			chertSprite.a(350f, 298f);
		}
		if(selectedDigit == 5) {
			chertSprite.a(374f, 298f);
		}
		if(selectedDigit == 6) {
			chertSprite.a(398f, 298f);
		}
		if(selectedDigit == 7) {
			chertSprite.a(422.5f, 298f);
		}
		if(selectedDigit == 8) {
			chertSprite.a(446f, 298f);
		}
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "Terminal1");
		// Routes input to this screen's stage; any failure while hiding the banner is swallowed so
		// showing the screen still completes.
		Gdx.input.a(stage);
		Gdx.input.a(true);
		try {
			this.game.getApp().hideBanner();
		} catch (Throwable t) {

		}
	}

	@Override
	public void a(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
		// Each frame updates the stage, feeds the timer to stage.h() and advances it by delta
		// while touch is enabled, then calls stage.a() with no arguments.
		stage.a(Gdx.graphics.f());
		if(game.touchEnabled) {
			stage.h().a(timer);
			timer.a(delta);
		}
		stage.a();

		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
		Gdx.input.b(Input.Keys.BACK);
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
		// Calls c() or a() on the texture, every sound, every button and actor, and the stage. The
		// exit and submit listeners run this before switching screens, so nothing here should be
		// used after either of them fires.
		background.c();
		codeLabel.a();
		prevDigitButton.a();
		nextDigitButton.a();
		exitButton.a();
		digitUpButton.a();
		digitDownButton.a();
		submitButton.a();
		backgroundActor.a();
		fonSprite.a();
		chertSprite.a();
		codePrompt.a();
		codeDisplay.a();
		keypadOverlay.a();
		stage.c();
		errorSound.c();
		doorSound.c();
		doorLockSound.c();
	}

	/**
	 * Builds the six buttons from the same game.useIcon image, told apart only by their position
	 * and the value passed to f(). Each listener first triggers errorSound when the controller's
	 * FS toggle is on.
	 */
	public void createButtons() {
		exitButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
		exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
		exitButton.f(270);
		exitButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Runs e() before KabinetScreen is set, while this listener is still executing.
				KeypadScreen.this.e();
				game.setActiveScreen(new KabinetScreen(game));
				return false;
			}
		});

		prevDigitButton = new ScaledRegionActor(game.useIcon, 630, 300, game);
		prevDigitButton.d(prevDigitButton.m() / 2, prevDigitButton.n() / 2);
		prevDigitButton.f(270);
		prevDigitButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Wraps backwards: from digit 1, one press gives 0, which becomes 8.
				selectedDigit--;
				if(selectedDigit < 1) {
					selectedDigit = 8;
				}
				updateChertPosition();
				return false;
			}
		});

		nextDigitButton = new ScaledRegionActor(game.useIcon, 710, 300, game);
		nextDigitButton.d(nextDigitButton.m() / 2, nextDigitButton.n() / 2);
		nextDigitButton.f(90);
		nextDigitButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Wraps forwards: from digit 8, one press gives 9, which becomes 1.
				selectedDigit++;
				if(selectedDigit > 8) {
					selectedDigit = 1;
				}
				updateChertPosition();
				return false;
			}
		});

		digitUpButton = new ScaledRegionActor(game.useIcon, 670, 350, game);
		digitUpButton.d(digitUpButton.m() / 2, digitUpButton.n() / 2);
		digitUpButton.f(180);
		digitUpButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Only the branch for the current selectedDigit matches; for example, with
				// selectedDigit 3 and digit3 at 9, a press sets digit3 to 0.
				if(selectedDigit == 1) {
					digit1++;
					if(digit1 > 9){
						digit1 = 0;
					}
				}
				if(selectedDigit == 2) {
					digit2++;
					if(digit2 > 9){
						digit2 = 0;
					}
				}
				if(selectedDigit == 3) {
					digit3++;
					if(digit3 > 9){
						digit3 = 0;
					}
				}
				if(selectedDigit == 4) {
					digit4++;
					if(digit4 > 9){
						digit4 = 0;
					}
				}
				if(selectedDigit == 5) {
					digit5++;
					if(digit5 > 9){
						digit5 = 0;
					}
				}
				if(selectedDigit == 6) {
					digit6++;
					if(digit6 > 9){
						digit6 = 0;
					}
				}
				if(selectedDigit == 7) {
					digit7++;
					if(digit7 > 9){
						digit7 = 0;
					}
				}
				if(selectedDigit == 8) {
					digit8++;
					if(digit8 > 9){
						digit8 = 0;
					}
				}
				return false;
			}
		});

		digitDownButton = new ScaledRegionActor(game.useIcon, 670, 250, game);
		digitDownButton.d(digitDownButton.m() / 2, digitDownButton.n() / 2);
		digitDownButton.f(0);
		digitDownButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Mirrors the up button: a digit at 0 goes to -1 and is reset to 9.
				if(selectedDigit == 1) {
					digit1--;
					if(digit1 < 0){
						digit1 = 9;
					}
				}
				if(selectedDigit == 2) {
					digit2--;
					if(digit2 < 0){
						digit2 = 9;
					}
				}
				if(selectedDigit == 3) {
					digit3--;
					if(digit3 < 0){
						digit3 = 9;
					}
				}
				if(selectedDigit == 4) {
					digit4--;
					if(digit4 < 0){
						digit4 = 9;
					}
				}
				if(selectedDigit == 5) {
					digit5--;
					if(digit5 < 0){
						digit5 = 9;
					}
				}
				if(selectedDigit == 6) {
					digit6--;
					if(digit6 < 0){
						digit6 = 9;
					}
				}
				if(selectedDigit == 7) {
					digit7--;
					if(digit7 < 0){
						digit7 = 9;
					}
				}
				if(selectedDigit == 8) {
					digit8--;
					if(digit8 < 0){
						digit8 = 9;
					}
				}
				return false;
			}
		});

		submitButton = new ScaledRegionActor(game.useIcon, 600, 215, game);
		submitButton.d(submitButton.m() / 2, submitButton.n() / 2);
		submitButton.f(270);
		submitButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// All eight digits must equal one fixed sequence at the same moment; there is no
				// attempt limit and the digits stay as entered after a miss.
				if(digit1 == 1 && digit2 == 0 && digit3 == 2 && digit4 == 0 && digit5 == 2 && digit6 == 2 && digit7 == 2 && digit8 == 0) {
					KeypadScreen.this.e();
					game.setActiveScreen(new FinalScreen(game));
				} else {
					// A wrong code calls a() on the current label and adds a new DialogText in its
					// place, so each miss replaces the label rather than adding another.
					codeLabel.a();
					codeLabel = new DialogText(game, game.bundle.a("NevernKod"));
					codeLabel.style = "location";
					stage.b(codeLabel);
				}
				return false;
			}
		});

		// Only the four arrows and submit go in the group; chertSprite and exitButton are added
		// straight to the stage after it.
		buttonGroup.c(prevDigitButton);
		buttonGroup.c(nextDigitButton);
		buttonGroup.c(digitUpButton);
		buttonGroup.c(digitDownButton);
		buttonGroup.c(submitButton);
		buttonGroup.a(0, 0);

		stage.b(chertSprite);

		stage.b(buttonGroup);
		stage.b(exitButton);
	}

	/**
	 * Draws the terminal's text from the live digit fields on every frame, so a button press shows
	 * up without any other refresh.
	 */
	public class KeypadOverlay extends Actor {
		@Override
		public void a(Batch batch, float parentAlpha) {
			super.a(batch, parentAlpha);

			game.activeFont3.a(batch, game.bundle.a("VvedKod"), k()+170, l()+380, 400, 1, true);
			// With digits 3,0,0,0,0,0,0,7 this draws the string "3 0 0 0 0 0 0 7".
			game.activeFont3.a(batch, digit1 + " " + digit2 + " " + digit3 + " " + digit4 + " " + digit5 + " " + digit6 + " " + digit7 + " " + digit8, k()+170, l()+320, 400, 1, true);
			game.activeFont3.a(batch, game.bundle.a("Prinat"), k()+160, l()+260, 400, 16, true);
			game.activeFont3.a(batch, game.bundle.a("Exit"), k()+160, l()+140, 400, 16, true);
			// Five dashed rules, 60 units apart from y 350 down to 110, split the prompt, digit
			// and button-label rows.
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+350, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+290, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+230, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+170, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+110, 400, 8, true);
		}
	}
}
