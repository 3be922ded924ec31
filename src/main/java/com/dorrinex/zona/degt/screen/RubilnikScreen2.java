/*
 * Builds a stretched 854x480 scene with four wall switches, an exit button and a drawn panel
 * number. Each switch press flips its own flag on game.controller, and clicks play a sound only
 * while getToggleFS() is true. The exit button calls e() on this screen and then hands the game a
 * new StroikaScreen. a() routes input to the stage, and a(float) advances the stage, the Effects
 * world and Steam callbacks every frame.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.dorrinex.zona.dragitems.ToggleImageActor;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

public class RubilnikScreen2 implements Screen {

	Effects world;
	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private DialogText rubilnik;
	private Texture background;
	private Sound sound;
	private TouchLogImage backgroundActor;
	private AnimatedActor fonLayer;
	
	private ToggleImageActor toggle1;
	private ToggleImageActor toggle2;
	private ToggleImageActor toggle3;
	private ToggleImageActor toggle4;
	private ScaledRegionActor nextButton;
	private CounterActor counter;
	
	public RubilnikScreen2(final MainGame game){
		world = new Effects();
		this.game = game;
		camera = new OrthographicCamera();
		// StretchViewport maps the fixed 854x480 virtual area onto any window size without keeping
		// the aspect ratio.
		viewport = new StretchViewport(854f, 480f, camera);
		stage = new Stage(viewport);
		stage.c();
		// These second camera, viewport and stage replace the first set, so every actor below goes
		// to this stage.
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854f, 480f, camera);
		stage = new Stage(viewport);
		
		rubilnik = new DialogText(game, game.bundle.a("rub"));
		rubilnik.style = "location";
		background = new Texture("levels/lvl6/degt/sten.jpg");
		sound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
		backgroundActor = new TouchLogImage(background);
		fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		
		// each switch flips its own stored state
		toggle1 = new ToggleImageActor(game, 9, 217, 190);
		toggle1.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS())
					sound.a();
				// Reading the current value and writing its negation means each press flips the
				// flag, so two presses restore it.
				game.controller.setFlagFA(!game.controller.getFlagFA());
				return false;
			}
		});
		toggle2 = new ToggleImageActor(game, 10, 327, 190);
		toggle2.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS())
					sound.a();
				game.controller.setFlagFB(!game.controller.getFlagFB());
				return false;
			}
		});
		toggle3 = new ToggleImageActor(game, 11, 437, 190);
		toggle3.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS())
					sound.a();
				game.controller.setFlagFC(!game.controller.getFlagFC());
				return false;
			}
		});
		toggle4 = new ToggleImageActor(game, 12,  547, 190);
		toggle4.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS())
					sound.a();
				game.controller.setFlagFD(!game.controller.getFlagFD());
				return false;
			}
		});

		nextButton = new ScaledRegionActor(game.exitIcon, 740f, 350f, game);
		nextButton.d(nextButton.m() / 2f, nextButton.n() / 2f);
		nextButton.f(180f);
		nextButton.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS())
					sound.a();
				// e() runs before the next screen is built, so this screen's objects are handled
				// first; after that the old screen is no longer shown.
				RubilnikScreen2.this.e();
				game.setActiveScreen(new StroikaScreen(game));
				return false;
			}
		});
		
		counter = new CounterActor();

		// Actors are handed to the stage from back to front, which leaves fonLayer last, above all
		// the others.
		stage.b(backgroundActor);
		stage.b(rubilnik);
		stage.b(toggle1);
		stage.b(toggle2);
		stage.b(toggle3);
		stage.b(toggle4);
		stage.b(nextButton);
		stage.b(counter);

		stage.b(fonLayer);
	}
	@Override
	public void a() {
		Gdx.app.log("Set screen - ","Rubil3");
		Gdx.input.a(true);
		Gdx.input.a(stage);
		// Any Throwable from hiding the banner is caught and ignored, so showing this screen never
		// fails because of it.
		try {
			MainGame.getApp().hideBanner();
		} catch (Throwable t){
		}
	}

	@Override
	public void a(float delta) {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0f);
		Gdx.gl.glClear(16384);
		
		stage.a(Gdx.graphics.f());
		// The Effects world is only passed to the stage and advanced while game.touchEnabled is
		// set; otherwise it stays frozen.
		if (game.touchEnabled) {
			stage.h().a(world);
			world.a(delta);
		}
		stage.a();

		// Steam callbacks are pumped once per frame, and only while the Steam client reports it is
		// running.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
		Gdx.input.b(Input.Keys.BACK);
	}

	@Override
	public void b(int width, int height) {
		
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

		// The stage is handled first, then each actor, the texture and the sound this screen
		// created.
		stage.c();

		fonLayer.a();
		background.c();
		backgroundActor.a();
		nextButton.a();
		rubilnik.a();
		toggle1.a();
		toggle2.a();
		toggle3.a();
		toggle4.a();
		counter.a();
		sound.c();
	}
	
	// draws the panel number on top of the screen
	private class CounterActor extends Actor {

		@Override
		public void a(Batch batch, float parentAlpha) {
			super.a(batch, parentAlpha);

			// The text "3" is placed at 380 and 410 units past k() and l(), inside a 50-unit width
			// with alignment 1 and wrapping on.
			game.activeFont7.a(batch, "3", k() + 380f, l() + 410f, 50f, 1, true);
		}
	}
}
