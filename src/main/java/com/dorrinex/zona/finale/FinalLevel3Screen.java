/*
 * Plays the third level's closing scene: five pages of localized text drawn over a darkened
 * background and a document image, with one page advanced per tap. The step counter is shared:
 * touchDown raises it, and the overlay's draw method picks the text key from it. When getToggleFS
 * is on, the constructor starts looping radio audio. If voice is also on, it starts the first
 * voice clip, chosen by the bundle's language, and each later tap swaps in the next clip. The tap
 * after page five raises the stored level to at least 4, runs dispose and opens the level select
 * screen.
 */
package com.dorrinex.zona.finale;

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
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.widgets.TouchLogImage;


/**
 * The screen is its own input processor, set in show, so taps reach touchDown directly instead of
 * through stage actors.
 */
public class FinalLevel3Screen implements Screen, InputProcessor {
	Effects effects = new Effects();

	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private AnimatedActor fontPack;

	private Texture finalBackground;
	private TouchLogImage backgroundActor;

	private Texture docTexture;
	private Texture darkTexture;
	private FinalOverlay overlay;
	/**
	 * Current page: 1 to 5 while text is shown, starting at 1; any value above 5 makes touchDown
	 * leave the screen.
	 */
	private int step;

	private Music voice31, voice32, voice33, voice34, voice35;
	private Music radioMusic;
	/**
	 * Non-static inner class, so it reads step, game and the textures of the enclosing screen.
	 */
	public class FinalOverlay extends Actor {

		@Override
		public void a(Batch batch, float parentAlpha) {
			super.a(batch, parentAlpha);

			// The dark region is 854 by 480, the full virtual size set by the viewport, and the
			// document image sits at x = 563.
			batch.draw(darkTexture, 0, 0, 0, 0, 854, 480);
			batch.draw(docTexture, 563, 0);


			// At most one branch matches: step 3 draws key finl33 at offset (7, 400) from the
			// actor with width 550, while step 6 or above draws no page text.
			if (step == 1)
				game.activeFont5.a(batch, game.bundle.a("finl31"), k() + 7, l() + 400, 550, 1, true);
			if (step == 2)
				game.activeFont5.a(batch, game.bundle.a("finl32"), k() + 7, l() + 400, 550, 1, true);
			if (step == 3)
				game.activeFont5.a(batch, game.bundle.a("finl33"), k() + 7, l() + 400, 550, 1, true);
			if (step == 4)
				game.activeFont5.a(batch, game.bundle.a("finl34"), k() + 7, l() + 400, 550, 1, true);
			if (step == 5)
				game.activeFont5.a(batch, game.bundle.a("finl35"), k() + 7, l() + 400, 550, 1, true);

			// The Next prompt is drawn on every page at offset (7, 50), with alignment argument 16
			// where page text uses 1.
			game.activeFont5.a(batch, game.bundle.a("Next"), k() + 7, l() + 50, 550, 16, true);
		}
	}

	public FinalLevel3Screen(MainGame game) {

		this.game = game;

		camera = new OrthographicCamera();
		// The 854 by 480 world units match the hard-coded sizes used in the overlay's draw calls.
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);

		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage.c();
		stage = new Stage(viewport);
		fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		finalBackground = new Texture("levels/lvl3/final.jpg");
		backgroundActor = new TouchLogImage(finalBackground);

		docTexture = new Texture("img/doc.png");
		darkTexture = new Texture("dark.png");
		overlay = new FinalOverlay();
		step = 1;

		// Add order is draw order: background first, then overlay, then fontPack on top.
		stage.b(backgroundActor);
		stage.b(overlay);
		stage.b(fontPack);

		// Background music gets a(0.2f) here; the exit path in touchDown passes 0.4f.
		if (game.controller.getToggleFS()) {

			game.backgroundMusic.a(0.2f);
			if (game.controller.getVoice()) {
				// Only the language code "ru" selects the ru folder; every other locale loads the
				// en clip.
				if (game.bundle.a().getLanguage().equals("ru")) {
					voice31 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finl31.mp3"));
				} else {
					voice31 = Gdx.audio.b(Gdx.files.b("sound/voice/en/finl31.mp3"));
				}
				voice31.a();
			}

			radioMusic = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
			radioMusic.setLooping(true);
			radioMusic.a();
		}

	}

	@Override
	public void show() {

		Gdx.app.log("Set screen - ", "FinalLVL3");
		Gdx.input.a(true);
		Gdx.input.setInputProcessor(this);

		// Any Throwable from hiding the banner is swallowed so the screen still shows.
		try {
			MainGame.getApp().hideBanner();
		} catch (Throwable e) {

		}

		// The achievement is unlocked only when the game state equals GameSettings.sceneIndex.
		if (game.getState() == GameSettings.sceneIndex) {
			game.gameData.unlockAchievement("EFC_ACHIEVEMENT_3");
		}
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.f());
		// Effects are attached to the stage and advanced by delta only while touch is enabled.
		if (game.touchEnabled) {
			stage.h().a(effects);
			effects.a(delta);
		}
		stage.a();
		Gdx.input.b(Input.Keys.BACK);

		// Steam callbacks are pumped only while Steam is running.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
	}


	@Override
	public void dispose() {
		// Called from touchDown before switching screens; camera and viewport become null, so the
		// screen must not render afterwards.
		finalBackground.c();
		docTexture.c();
		darkTexture.c();
		overlay.a();
		camera = null;
		viewport = null;
		fontPack.a();
		backgroundActor.a();
		stage.c();
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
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

	// Each tap advances to the next page, swapping the voice line; after the last page the level is unlocked and the screen closes.
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		step++;

		// Each branch calls c() on the previous clip before loading the next, relying on both
		// flags having held when that clip was created.
		if (step == 2 && game.controller.getToggleFS() && game.controller.getVoice()) {
			voice31.c();
			if (game.bundle.a().getLanguage().equals("ru")) {
				voice32 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finl32.mp3"));
			} else {
				voice32 = Gdx.audio.b(Gdx.files.b("sound/voice/en/finl32.mp3"));
			}
			voice32.a();
		}

		if (step == 3 && game.controller.getToggleFS() && game.controller.getVoice()) {
			voice32.c();
			if (game.bundle.a().getLanguage().equals("ru")) {
				voice33 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finl33.mp3"));
			} else {
				voice33 = Gdx.audio.b(Gdx.files.b("sound/voice/en/finl33.mp3"));
			}
			voice33.a();
		}

		if (step == 4 && game.controller.getToggleFS() && game.controller.getVoice()) {
			voice33.c();
			if (game.bundle.a().getLanguage().equals("ru")) {
				voice34 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finl34.mp3"));
			} else {
				voice34 = Gdx.audio.b(Gdx.files.b("sound/voice/en/finl34.mp3"));
			}
			voice34.a();
		}

		if (step == 5 && game.controller.getToggleFS() && game.controller.getVoice()) {
			voice34.c();
			if (game.bundle.a().getLanguage().equals("ru")) {
				voice35 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/finl35.mp3"));
			} else {
				voice35 = Gdx.audio.b(Gdx.files.b("sound/voice/en/finl35.mp3"));
			}
			voice35.a();
		}

		// The sixth tap makes step 6, which ends the scene.
		if (step > 5) {
			// Only a stored level below 4 is raised, so progress beyond 4 is kept.
			if (game.controller.getLevel() != 4) {
				if (game.controller.getLevel() < 4)
					game.controller.setLevel(4);
			}

			// These guards mirror the constructor's audio block, so the radio and last voice clip
			// are touched only if they were started.
			if (game.controller.getToggleFS()) {
				game.backgroundMusic.a(0.4f);

				if (game.controller.getVoice()) {
					voice35.c();
				}

				radioMusic.c();
			}
			this.dispose();
			game.setActiveScreen(new LevelSelectScreen(game));
		}

		return false;
	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

}
