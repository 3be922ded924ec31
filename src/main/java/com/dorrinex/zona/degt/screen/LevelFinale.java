/*
 * Shows a finale scene: a stage holding a background image, a caption actor and an animated actor,
 * with voice and radio clips loaded only when the controller's toggle setting is on. Each frame
 * clears to black, passes the elapsed time to the stage, feeds shared touch effects when touch is
 * enabled and pumps Steam callbacks. Calling a() records the degt flag and may unlock
 * achievements. The four-int a handler undoes the audio changes, calls e() and switches to a new
 * IntroScreen.
 */
package com.dorrinex.zona.degt.screen;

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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.IntroScreen;
import com.dorrinex.zona.widgets.TouchLogImage;

public class LevelFinale implements InputProcessor, Screen {

	Effects effects = new Effects();
	
	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private Texture backgroundTexture;
	private TouchLogImage background;
	private AnimatedActor font;
	private Caption caption;
	private Music ffdVoice;
	private Music radioVoice;

	public LevelFinale(MainGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		// Uses a fixed 854 by 480 virtual area that StretchViewport scales to the window without
		// keeping the aspect ratio.
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);

		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage.c();
		stage = new Stage(viewport);

		backgroundTexture = new Texture("levels/lvl6/degfin.jpg");
		background = new TouchLogImage(backgroundTexture);
		
		font = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		caption = new Caption();

		// Both clips exist only inside this branch, and the four-int a handler checks the same
		// flags before using them.
		if(game.controller.getToggleFS()) {
			game.backgroundMusic.a(0.2f);

			if(game.controller.getVoice()) {
				// A language of "ru" selects the ru voice folder; every other language falls back
				// to en.
				if(game.bundle.a().getLanguage().equals("ru") ) {
					ffdVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/ffd.mp3"));
				} else {
					ffdVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/ffd.mp3"));
				}
				ffdVoice.a();
			}
			radioVoice = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
			radioVoice.a(true);
			radioVoice.a();
		} 

		stage.b(background);
		stage.b(caption);
		stage.b(font);
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "FinDegtLVL");
		Gdx.input.a(true);
		Gdx.input.a(this);
		try {
			MainGame.getApp().hideBanner();
		}catch (Throwable e) { }
		// Achievements unlock only when the game state equals GameSettings.sceneIndex.
		if(game.getState() == GameSettings.sceneIndex) {
			game.gameData.unlockAchievement("EFC_ACHIEVEMENT_6");
		}
		// The degt flag is set just before the check below, so achievement 13 depends only on the
		// sahar and alter flags also being true.
		game.controller.setDegt(true);

		if(game.controller.getDegt() &&  game.controller.getSahar() &&  game.controller.getAlter()) {
			if(game.getState() == GameSettings.sceneIndex) {
				game.gameData.unlockAchievement("EFC_ACHIEVEMENT_13");
			}
		}

	}

	@Override
	public void a(float delta) {
		// Zero alpha with zero RGB clears the frame to transparent black.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.a(Gdx.graphics.f());
		// The effects object is updated with this frame's delta only while touch is enabled.
		if(game.touchEnabled) {
			stage.h().a(effects);
			effects.update(delta);
		}

		stage.a();

		// Steam callbacks run only while Steam reports that it is running.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
		Gdx.input.b(Input.Keys.BACK);
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void b(int width, int height) {

	}

	@Override
	public void d() {

	}

	@Override
	public void e() {
		stage.c();
		font.a();
		background.a();
		backgroundTexture.c();
		caption.a();
	}

	@Override
	public boolean a(int code) {
		return false;
	}

	@Override
	public boolean b(int code) {
		return false;
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		if(game.controller.getToggleFS()) {
			game.backgroundMusic.a(0.4f);

			if(game.controller.getVoice()) {
				// ffdVoice is touched only when voice is on, matching the branch that created it.
				ffdVoice.c();
			}
			radioVoice.c();
		}
		// e() runs before the switch, so this screen's stage, actors and texture get their calls
		// before IntroScreen takes over.
		e();
		game.setActiveScreen(new IntroScreen(game));
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean c(int amount) {
		return false;
	}

	/**
	 * Draws two localized strings from the bundle keys "ffd" and "Next", placed relative to the
	 * actor's own position at vertical offsets 440 and 50 within an 840-wide area.
	 */
	private class Caption extends Actor {

		@Override
		public void a(Batch batch, float parentAlpha) {
			super.a(batch, parentAlpha);
			//caption
			game.activeFont5.a(batch, game.bundle.a("ffd"), k() + 7, l() + 440, 840, 1, true);
			game.activeFont5.a(batch, game.bundle.a("Next"), k(), l() + 50, 840, 16, true);
		}
	}
}
