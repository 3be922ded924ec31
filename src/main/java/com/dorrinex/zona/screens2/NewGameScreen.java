/*
 * Plays the intro as a six-page slideshow. slides shows 1.jpg to 6.jpg, and each touch on
 * skipButton moves one page, with game.controller's countAv as the page counter. When toggleFS is
 * set, the constructor starts a looping radio track. If voice is also on, each page gets its own
 * clip from the ru folder for Russian or from the en folder for any other language, and each
 * page's branch calls c() on the previous page's clip before loading the next one. A touch on page
 * 6 handles the remaining audio, runs e() and switches to DarkScreen.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.IntroScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;

public class NewGameScreen implements Screen {


	Effects screenEffects = new Effects();
	MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	Stage stage;
	ScaledRegionActor skipButton;
	IntroScreen slides;
	/**
	 * introVoice and voiceClip2 to voiceClip6 hold the clips for pages 1 to 6. Each one is created
	 * only when toggleFS and voice are both on.
	 */
	private Music introVoice;
	private Music voiceClip2;
	private Music voiceClip3;
	private Music voiceClip4;
	private Music voiceClip5;
	private Music voiceClip6;
	/**
	 * Created only under toggleFS, and referenced again only in the page-6 branch under the same
	 * flag.
	 */
	private Music radioVoice;

	
	public NewGameScreen(final MainGame game) {

		this.game = game;
		
		// setup the camera
		camera = new OrthographicCamera();
		// 16:9 aspect ratio
		viewport = new StretchViewport(854,480, camera);

		stage = new Stage(viewport);


		slides = new IntroScreen(game);
		// The first page; the skip listener later replaces it with a new Texture for each page.
		slides.setBackground(new Texture("1.jpg"));

		AnimatedActor fonActor = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);

		stage.b(slides);
		// The skip button is built before fonActor is passed to the stage.
		buildSkipButton();
		stage.b(fonActor);

		// The skip listener reads toggleFS and voice again on each touch and uses clips that were
		// created under them, so these settings are expected to stay the same throughout the
		// intro.
		if (game.controller.getToggleFS()){
			game.backgroundMusic.a(0.2f);
			if(game.controller.getVoice()) {
				// Only "ru" selects the Russian files; every other language uses the en files.
				if(game.bundle.a().getLanguage().equals("ru")){
					introVoice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie1.mp3"));}
				else{
					introVoice = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie1.mp3"));}
				introVoice.a();
			}
			radioVoice = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
			// Looping keeps the radio track going across every page until the page-6 branch.
			radioVoice.setLooping(true);
			radioVoice.a();
		}
	}
	// called when this screen should release all resources
	@Override
	public void e() {
		// No Music field is touched here; the audio is handled in the page-6 branch of the skip
		// listener before it calls e().
		camera = null;
		viewport = null;
		slides.a();
		skipButton.a();
		stage.c();
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "NewGame");
		Gdx.input.a(true);
		Gdx.input.setInputProcessor(stage);
		// Catching Throwable also swallows Errors from the banner call.
		try {
			MainGame.getApp().hideBanner();
		} catch (Throwable t) {
			// errors from the platform service are ignored
		}

	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.f());

		if (game.touchEnabled) {

			stage.h().a(screenEffects);
			screenEffects.a(delta);

		}

		stage.a();
		Gdx.input.b(Input.Keys.BACK);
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
	public void buildSkipButton () {

		// Placed at (780,50), near the lower right of the 854x480 world.
		skipButton = new ScaledRegionActor(game.arrowIcon, 780, 50, game);
		skipButton.d(skipButton.m() / 2, skipButton.n()/ 2);
		skipButton.f(90);
		skipButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");

				// pages are checked from last to first so one touch advances only one page
				if (game.controller.getCountAv() == 6) {
					// Nothing in this branch advances countAv, so the counter stays at 6 after the
					// intro is left.
					if (game.controller.getToggleFS()) {
						game.backgroundMusic.a(0.4f);
						// This relies on the page-5 branch having created voiceClip6 under the
						// same voice setting.
						if(game.controller.getVoice()) {voiceClip6.c();}
						radioVoice.c();
					}
					NewGameScreen.this.e();
					game.setActiveScreen(new DarkScreen(game));
				}

				// For example, with countAv at 5 this branch calls c() on clip 5, loads
				// Vstuplenie6, shows 6.jpg and sets countAv to 6. The ==6 test was already passed
				// earlier in this touch, so the touch stops at page 6.
				if (game.controller.getCountAv() == 5) {
					if (game.controller.getToggleFS()) {
						game.backgroundMusic.a(0.2f);
						if(game.controller.getVoice()) {
							voiceClip5.c();
							if(game.bundle.a().getLanguage().equals("ru")){
								voiceClip6 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie6.mp3"));}
							else {
								voiceClip6 = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie6.mp3"));
							}
							voiceClip6.a();
						}
					}
					slides.setBackground(new Texture("6.jpg"));
					game.controller.setCountAv(game.controller.getCountAv()+1);
				}
				if (game.controller.getCountAv() == 4) {
					if (game.controller.getToggleFS()) {
						game.backgroundMusic.a(0.2f);
						if(game.controller.getVoice()) {
							voiceClip4.c();
							if(game.bundle.a().getLanguage().equals("ru")){
								voiceClip5 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie5.mp3"));}
							else {
								voiceClip5 = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie5.mp3"));
							}
							voiceClip5.a();
						}
					}
					slides.setBackground(new Texture("5.jpg"));
					game.controller.setCountAv(game.controller.getCountAv()+1);
				}

				if (game.controller.getCountAv() == 3) {
					if (game.controller.getToggleFS()) {
						game.backgroundMusic.a(0.2f);
						if(game.controller.getVoice()) {
							voiceClip3.c();
							if(game.bundle.a().getLanguage().equals("ru")){
								voiceClip4 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie4.mp3"));}
							else{ voiceClip4 = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie4.mp3"));
							}
							voiceClip4.a();
						}
					}
					slides.setBackground(new Texture("4.jpg"));
					game.controller.setCountAv(game.controller.getCountAv()+1);
				}

				if (game.controller.getCountAv() == 2) {
					if (game.controller.getToggleFS()) {
						game.backgroundMusic.a(0.2f);
						if(game.controller.getVoice()) {
							voiceClip2.c();
							if(game.bundle.a().getLanguage().equals("ru")){
								voiceClip3 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie3.mp3"));}
							else {
								voiceClip3 = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie3.mp3"));
							}
							voiceClip3.a();
						}
					}
					slides.setBackground(new Texture("3.jpg"));
					game.controller.setCountAv(game.controller.getCountAv()+1);
				}

				// The clip before page 2 is introVoice, which the constructor created.
				if (game.controller.getCountAv() == 1) {
					if (game.controller.getToggleFS()) {
						game.backgroundMusic.a(0.2f);
						if(game.controller.getVoice()) {
							introVoice.c();
							if(game.bundle.a().getLanguage().equals("ru")){
								voiceClip2 = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Vstuplenie2.mp3"));}
							else{
								voiceClip2 = Gdx.audio.b(Gdx.files.b("sound/voice/en/Vstuplenie2.mp3"));
							}
							voiceClip2.a();
						}
					}
					slides.setBackground(new Texture("2.jpg"));
					game.controller.setCountAv(game.controller.getCountAv()+1);
				}

				// A countAv outside 1 to 6 matches no branch, so the touch does nothing beyond the
				// log line.
				return false;
			}
		} );
		stage.b(skipButton);
	}
}
