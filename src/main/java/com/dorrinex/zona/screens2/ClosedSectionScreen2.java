/*
 * Builds a location screen on an 854x480 stretched viewport with a backdrop, a caption, an
 * animated overlay, two side buttons and two exit hotspots. The constructor creates the actors and
 * then calls buildExits. One exit returns to BunkerScreen2. The other opens LockPuzzleScreen and
 * is shown only while toggleH in game.controller is false. Both exits run e() before
 * game.setActiveScreen.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class ClosedSectionScreen2  implements Screen {


	Effects screenEffects = new Effects();
	MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	Stage stage;
	private Texture backgroundTexture;
	TouchLogImage backdrop;
	DialogText locationLabel;
	AnimatedActor fontPack;
	ScaledRegionActor leaveButton;
	ScaledRegionActor escapeButton;
	Texture antiradIcon;
	PlainActor hintActor;
	private StartMenuButton hud;
	KartActor menuButton;
	BombActor mapButton;

	public ClosedSectionScreen2(final MainGame game) {

		this.game = game;

		// setup the camera
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854,480, camera);
		stage = new Stage(viewport);



		backgroundTexture =  new Texture("levels/lvl1/zaval.png");
		backdrop = new TouchLogImage(backgroundTexture);
		menuButton = new KartActor(this.game, 20,380);
		mapButton = new BombActor(this.game, 20,285);
		fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		// The caption text comes from bundle key CloseSec.
		locationLabel = new DialogText(this.game, this.game.bundle.a("CloseSec"));
		locationLabel.style="location";
		antiradIcon = new Texture("img/antirad.png");


		hintActor = new PlainActor();
		stage.b(backdrop);
		stage.b(locationLabel);
		stage.b(fontPack);
		stage.b(hintActor);
		stage.b(menuButton);
		stage.b(mapButton);
		// Runs after the stage exists, because the exits are put on it.
		buildExits();

		hud = new StartMenuButton(game);
		stage.b(hud);
		hud.z();

	}

	/**
	 * Adds nothing to Actor's draw; it only holds a place on the stage and is handled in e().
	 */
	public class PlainActor extends Actor {
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
		}

	}

	// called when this screen should release all resources
	@Override
	public void e() {
		camera = null;
		viewport = null;
		backgroundTexture.c();
		backdrop.a();
		fontPack.a();
		locationLabel.a();
		// Both exit buttons are dereferenced even when escapeButton never joined the stage, which
		// works because buildExits always builds both.
		leaveButton.a();
		escapeButton.a();
		antiradIcon.c();
		hintActor.a();
		menuButton.a();
		mapButton.a();
		stage.c();
		hud.a();
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "ClosedSection");
		Gdx.input.a(true);
		Gdx.input.setInputProcessor(stage);


		// With no braces, the if governs the whole try/catch, so no banner call is made when
		// game.getPreferences().a("full") is true. Any Throwable from the call is swallowed.
		if (!game.getPreferences().a("full"))
			try {
				MainGame.getApp().showBanner();
			} catch (Throwable t) {
				// errors from the platform service are ignored
			}

	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Passes Gdx.graphics.f() to the stage and delta to screenEffects, as the other screens
		// do.
		stage.act(Gdx.graphics.f());

		if (game.touchEnabled) {

			stage.h().a(screenEffects);
			screenEffects.a(delta);

		}

		stage.a();
		Gdx.input.b(Input.Keys.BACK);
		// Steam callbacks are pumped once per frame, and only while the client reports that it is
		// running.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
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
	public void buildExits () {


		// The way back, at (380,10), is always added.
		leaveButton = new ScaledRegionActor(game.arrowIcon, 380, 10, game);
		leaveButton.d(leaveButton.m() / 2, leaveButton.n()/ 2);
		leaveButton.f(0);

		leaveButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {

				// The screen runs e() before the next screen is built. A false return means no
				// further events arrive for this touch.
				ClosedSectionScreen2.this.e();
				game.setActiveScreen(new BunkerScreen2(game));
				return false;
			}
		} );

		// For example, once toggleH has been set, re-entering this screen still builds
		// escapeButton but leaves it off the stage, so the puzzle cannot be reached.
		escapeButton = new ScaledRegionActor(game.loopIcon, 570, 40, game);
		escapeButton.d(escapeButton.m() / 2, escapeButton.n()/ 2);
		escapeButton.f(120);
		escapeButton.a(Actions.a(560, 40, 9.9f, Interpolation.Q));
		escapeButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {

				ClosedSectionScreen2.this.e();
				game.setActiveScreen(new LockPuzzleScreen(game));
				return false;
			}
		} );

		stage.b(leaveButton);
		if (!game.controller.getToggleH()){
		stage.b(escapeButton);
		}





	}
}
