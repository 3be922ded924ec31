/*
 * Shows a terminal screen whose text and buttons depend on flags kept on game.controller. The
 * constructor builds the stage, the three item actors and the overlay, and createButtons adds an
 * exit button and a toggle button inside buttonGroup. While FlagCj is false buttonGroup sits at x
 * 854, and the first render after FlagCj turns true slides it into view and records FlagCk so this
 * happens only once. The toggle button flips FlagCl, and TerminalOverlay reads FlagCj and FlagCl
 * on every frame to choose the lines it draws.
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
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class MonicScreen implements Screen {
	Effects timer;
	private Texture background;
	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private Group buttonGroup;
	private ScaledRegionActor exitButton;
	private ScaledRegionActor toggleButton;
	private AnimatedActor fonSprite;
	private AnimatedActor chertSprite;
	/**
	 * Slot index for chertSprite, used by updateChertPosition in the range 1..4.
	 */
	private int chertIndex;
	private Sound errorSound;
	private Sound doorSound;
	private DialogText locationLabel;
	private TouchLogImage backgroundActor;
	private TerminalOverlay terminalOverlay;
	private GasItem gasItem;
	private RustItem rustItem;
	private CardItem cardItem;

	public MonicScreen(MainGame game) {
		this.timer = new Effects();
		this.game = game;
		chertIndex = 1;
		locationLabel = new DialogText(game, game.bundle.a("Monic"));
		locationLabel.style = "location";
		this.fonSprite =  new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		this.chertSprite =  new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
		chertSprite.a(325.5f,298f);
		updateChertPosition();
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);
		buttonGroup = new Group();
		background = new Texture("levels/lvl1/monic.jpg");

		// The three items sit in one column at x 10, 100 units apart from y 380 down to 180.
		gasItem = new GasItem(game, 10, 380);
		rustItem = new RustItem(game, 10, 280);

		cardItem = new CardItem(game, 10, 180);

		errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
		doorSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
		backgroundActor = new TouchLogImage(background);
		terminalOverlay = new TerminalOverlay();

		stage.b(backgroundActor);
		stage.b(terminalOverlay);

		stage.b(gasItem);
		stage.b(rustItem);

		stage.b(cardItem);

		createButtons();

		stage.b(locationLabel);

		stage.b(fonSprite);
	}

	/**
	 * Maps chertIndex 1..4 to x positions about 24 units apart at y 298, so index 3 gives 374.5;
	 * any other value leaves the sprite in place.
	 */
	private void updateChertPosition() {
		if(chertIndex == 1) {
			chertSprite.a(325.5f, 298f);
		}
		if(chertIndex == 2) {
			chertSprite.a(350f, 298f);
		}
		if(chertIndex == 3) {
			chertSprite.a(374.5f, 298f);
		}
		if(chertIndex == 4) {
			chertSprite.a(398f, 298f);
		}
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "TerminalLVL5");
		Gdx.input.a(stage);
		Gdx.input.a(true);
		try {

			this.game.getApp().hideBanner();

		} catch (Throwable t) {

		}
	}

	@Override
	public void a(float delta) {
		// One-time reveal: FlagCj must be set and FlagCk not yet set.
		if(game.controller.getFlagCj()) {
			if(!game.controller.getFlagCk()) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Builds an action toward 0,0 over 1 second from the group's start at x 854; if
				// FlagCj was already set when the screen was built, the group is already at 0 and
				// only the label changes.
				buttonGroup.a(Actions.a(0f, 0f, 1f, Interpolation.a));
				locationLabel.a();
				locationLabel = new DialogText(game, game.bundle.a("DostPoluch"));
				locationLabel.style = "location";
				stage.b(locationLabel);
				// Since the flag lives on game.controller, the reveal does not repeat on later
				// frames or on later visits to this screen.
				game.controller.setFlagCk(true);
			}
		}

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT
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
		// Calls c() or a() on the background, label, exit button, sprites, overlay, stage and both
		// sounds; the exit listener runs it just before switching to CupScreen.
		background.c();
		locationLabel.a();
		exitButton.a();
		backgroundActor.a();
		fonSprite.a();
		chertSprite.a();
		terminalOverlay.a();
		stage.c();
		errorSound.c();
		doorSound.c();
	}

	public void createButtons() {
		exitButton = new ScaledRegionActor(game.useIcon, 600, 100, game);
		exitButton.d(exitButton.m()/2, exitButton.n()/2);
		exitButton.f(270);
		exitButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				MonicScreen.this.e();
				game.setActiveScreen(new CupScreen(game));
				return false;
			}
		});

		toggleButton = new ScaledRegionActor(game.useIcon, 660, 280, game);
		toggleButton.d(toggleButton.m()/2, toggleButton.n()/2);
		toggleButton.f(270);
		toggleButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if(game.controller.getToggleFS()) {
					errorSound.a(1.0f);
				}
				// Flips FlagCl and shows one of two location labels; the old label gets a() before
				// it is replaced.
				if(game.controller.getFlagCl()) {
					game.controller.setFlagCl(false);
					locationLabel.a();
					locationLabel = new DialogText(game, game.bundle.a("sisot"));
				} else {
					game.controller.setFlagCl(true);
					locationLabel.a();
					locationLabel = new DialogText(game, game.bundle.a("sisvk"));
				}
				locationLabel.style = "location";
				stage.b(locationLabel);
				return false;
			}
		});
		// x 854 is the right edge of the 854-wide viewport, so the toggle button starts out of
		// view unless FlagCj is already set.
		buttonGroup.a(854, 0);
		buttonGroup.c(toggleButton);
		if(game.controller.getFlagCj()) {
			buttonGroup.a(0,0);
		}
		stage.b(buttonGroup);
		stage.b(exitButton);
	}

	/**
	 * Draws the terminal text each frame from the controller flags rather than from stored state,
	 * so a flag change shows on the next frame.
	 */
	public class TerminalOverlay extends Actor {
		@Override
		public void a(Batch batch, float parentAlpha) {
			super.a(batch, parentAlpha);
			// Before FlagCj the terminal draws two lines; once it is set it draws the bunker line
			// plus the On or Of line chosen by FlagCl.
			if(!game.controller.getFlagCj()){
				game.activeFont3.a(batch, game.bundle.a("DostTerm"), k()+160, l()+380, 400, 1, true);
				game.activeFont3.a(batch, game.bundle.a("TermDost"), k()+160, l()+320, 400, 1, true);

			} else if(game.controller.getFlagCj()){
				game.activeFont3.a(batch, game.bundle.a("bunker"), k()+170, l()+320, 400, 8, true);

				if(game.controller.getFlagCl()){
					// Drawn at the same point as the bunker line and differing only in the
					// third-to-last argument, so the two share a row.
					game.activeFont3.a(batch, game.bundle.a("On"), k()+160, l()+320, 400, 16, true);
				}
				if(!game.controller.getFlagCl()){
					game.activeFont3.a(batch, game.bundle.a("Of"), k()+160, l()+320, 400, 16, true);
				}

			}

			// The exit label and the five dashed rules are drawn whatever the flags are.
			game.activeFont3.a(batch, game.bundle.a("Exit"), k()+160, l()+140, 400, 16, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+350, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+290, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+230, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+170, 400, 8, true);
			game.activeFont3.a(batch, "---------------------------------", k()+170, l()+110, 400, 8, true);
		}
	}
}
