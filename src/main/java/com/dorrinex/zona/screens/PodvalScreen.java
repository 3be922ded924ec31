/*
 * Shows the death screen. The constructor takes the scene texture and a death-type key, calls
 * several controller timer methods, and builds an 854x480 stretched stage with five actors. When
 * getToggleFS() is true it also sets up the radio and voice Music clips. The death-type key is
 * used three ways: as hud text, as the bundle key that the inner DeathOverlay draws, and as the
 * file name of the voice clip. a() passes the screen to Gdx.input and counts the death. The first
 * accepted tap calls e() and moves to the screen chosen by getCountAO(), and the transitioning
 * flag is the only gate between taps and that switch.
 */
package com.dorrinex.zona.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BackgroundActor;
import com.dorrinex.zona.screens3.BunkerScreen;
import com.dorrinex.zona.screens4.DoorScreen;
import com.dorrinex.zona.finale.MapScreen;
import com.dorrinex.zona.koridor.KoridorScreen;
import com.dorrinex.zona.levels.RoomScreen;
import com.dorrinex.zona.degt.screen.HangarScreen;
import com.dorrinex.zona.rooms.CompartmentOneScreen;
import com.dorrinex.zona.terminal.StationScreen;
import com.dorrinex.zona.widgets.DarkOverlay;
import com.dorrinex.zona.widgets.TouchLogImage;

public class PodvalScreen implements InputProcessor, Screen {
    /**
     * Each of these 34 keys matches a voice file of the same name, case included, under both
     * sound/voice/ru and sound/voice/en. The constructor compares deathType against them with
     * equals, so a key must match exactly to pick a clip.
     */
    private static String DEAD_GENERATOR = "DeadGenerator";
    private static String NE_USPEL = "NeUspel";
    private static String DED_KOSTUMNOT = "DedKOstumnot";
    private static String DED_NE_PRINAL = "DedNePrinal";
    private static String DED_TOK_PROVOD = "DedTokProvod";
    private static String DEAD_COST= "deadCost";
    private static String DEAD_MONSTR= "deadMonstr";
    private static String DEAD_RUB= "deadRub";
    private static String NE_VZL= "NeVzl";
    private static String DEAD_NEPRAVL_REACT= "deadNepravlReact";
    private static String GAS_SMERT= "gasSmert";
    private static String DEAD_MOLN= "deadMoln";
    private static String ZADOX= "Zadox";
    private static String SOLNC= "Solnc";
    private static String DEAD_OHRANA= "deadOhrana";
    private static String ANOM_DEAD= "anomDead";
    private static String RAS_TR= "rasTr";
    private static String SEI_DEAD= "seidead";
    private static String TOK_DED = "tokded";
    private static String DED_OXL = "dedoxl";
    private static String SSS = "sss";
    private static String DEAD_GG = "deadgg";
    private static String DEVOR = "devor";
    private static String DEAD_ZOMBY = "DeadZomby";
    private static String DEAD_FIRE = "DeadFire";
    private static String DEAD_RAD = "DeadRad";
    private static String TIME_DEAD = "TimeDead";
    private static String DEAD_OBVAL = "DeadObval";
    private static String RAZBILSY = "Razbilsy";
    private static String DEAD_NE_TOT_PREP1 = "DeadNeTotPrep1";
    private static String DEAD_NE_TOT_PREP2 = "DeadNeTotPrep2";
    private static String DEAD_NE_TOT_PREP3 = "DeadNeTotPrep3";
    private static String DEAD_NE_TOT_PREP4 = "DeadNeTotPrep4";
    private static String DEAD_NE_TOT_PREP5 = "DeadNeTotPrep5";

	Effects effects = new Effects();//Эффекты при касании
	boolean transitioning = false;				// True while touch input is ignored
	/**
	 * Holds the Texture passed to the constructor, not a viewport object. The same texture goes to
	 * the TouchLogImage, and e() calls c() on it.
	 */
	private com.badlogic.gdx.graphics.Texture viewport;
	private String deathType;
	MainGame game;
	private OrthographicCamera camera;
	/**
	 * Fixed 854x480 virtual size; DeathOverlay lays its text out in 854-wide lines to fit it.
	 */
	private Viewport screenViewport;
	Stage stage;
	private Music scream, voice, radioVoice;
	/**
	 * Built from the fon.pack atlas with 0.25f. It is a different object from game.textRenderer,
	 * which DeathOverlay draws with.
	 */
	AnimatedActor textRenderer;
	BackgroundActor darkBackdrop;
	private DeathOverlay deathOverlay;
	DarkOverlay hud;
	/**
	 * deathType is stored before the audio choice below reads it, and it is also handed to hud as
	 * its text.
	 */
	public PodvalScreen(final MainGame game, final com.badlogic.gdx.graphics.Texture viewport, String deathType){
		// The three controller timers each get b() then d() in that order, and the label is set to
		// "end", before any field of this screen is assigned.
		game.controller.timeDeadTimer.b();
		game.controller.timeDeadTimer.d();
		game.controller.neUspelTimer.b();
		game.controller.neUspelTimer.d();
		game.controller.actionTimer.b();
		game.controller.actionTimer.d();
		game.controller.setLabelFU("end");

		this.viewport = viewport;
		this.deathType = deathType;
		this.game = game;
		camera = new OrthographicCamera();
		screenViewport = new StretchViewport(854, 480, camera);
		stage = new Stage(screenViewport);
		// scream is created on every construction but only started under getToggleFS(). e() calls
		// c() on it either way, so it is never left null.
		scream = Gdx.audio.b(Gdx.files.b("sound/scream.mp3"));
		if(game.controller.getToggleFS()){scream.a();}
		// ambientMusic and menuMusic get b() here. The tap handler calls a() on them again only
		// for counts 1 and 2, and on ambientMusic only for count 1.
		game.ambientMusic.b();
		game.menuMusic.b();

		textRenderer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		darkBackdrop = new BackgroundActor(
				new Texture("dark.png"), game);
		deathOverlay = new DeathOverlay();
		hud = new DarkOverlay(game);
		hud.setText(deathType);
		// hud is set to show text only, with its buttons hidden.
		hud.showButtons = false;
		hud.showText = true;

		// The touch image shares the constructor's texture with the viewport field.
		TouchLogImage touch = new TouchLogImage(viewport);

		stage.b(touch);
		stage.b(hud);
		stage.b(darkBackdrop);
		stage.b(deathOverlay);
		stage.b(textRenderer);
		// All audio in this block depends on getToggleFS(). radioVoice is created only here, and
		// the tap handler touches it only under the same toggle.
		if (game.controller.getToggleFS()) {
			game.backgroundMusic.b();
			radioVoice = Gdx.audio.b(Gdx.files.b("sound/voice/radio.mp3"));
			radioVoice.a(true);
			radioVoice.a();
			// A voice clip is chosen only when getVoice() is also true. A language code of "ru"
			// picks the ru folder, and any other language uses the en folder.
			if (game.controller.getVoice()) {
				if(game.bundle.a().getLanguage().equals("ru"))
				{
					if (this.deathType.equals(DEAD_FIRE)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadFire.mp3"));
					} else if (this.deathType.equals(DEAD_ZOMBY)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadZomby.mp3"));
					}
					else if (this.deathType.equals(DEAD_RAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadRad.mp3"));
					}
					else if (this.deathType.equals(TIME_DEAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/TimeDead.mp3"));
					}
					else if (this.deathType.equals(DEAD_OBVAL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadObval.mp3"));
					}
					else if (this.deathType.equals(RAZBILSY)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Razbilsy.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP1)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadNeTotPrep1.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP2)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadNeTotPrep2.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP3)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadNeTotPrep3.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP4)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadNeTotPrep4.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP5)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadNeTotPrep5.mp3"));
					}
					else if (this.deathType.equals(DEAD_GENERATOR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DeadGenerator.mp3"));
					}
					else if (this.deathType.equals(NE_USPEL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/NeUspel.mp3"));
					}
					else if (this.deathType.equals(DED_KOSTUMNOT)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DedKOstumnot.mp3"));
					}
					else if (this.deathType.equals(DED_NE_PRINAL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DedNePrinal.mp3"));
					}
					else if (this.deathType.equals(DED_TOK_PROVOD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/DedTokProvod.mp3"));
					}
					else if (this.deathType.equals(DEAD_COST)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadCost.mp3"));
					}
					else if (this.deathType.equals(DEAD_MONSTR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadMonstr.mp3"));
					}
					else if (this.deathType.equals(DEAD_RUB)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadRub.mp3"));
					}
					else if (this.deathType.equals(NE_VZL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/NeVzl.mp3"));
					}
					else if (this.deathType.equals(DEAD_NEPRAVL_REACT)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadNepravlReact.mp3"));
					}
					else if (this.deathType.equals(GAS_SMERT)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/gasSmert.mp3"));
					}
					else if (this.deathType.equals(DEAD_MOLN)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadMoln.mp3"));
					}
					else if (this.deathType.equals(ZADOX)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Zadox.mp3"));
					}
					else if (this.deathType.equals(SOLNC)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/Solnc.mp3"));
					}
					else if (this.deathType.equals(DEAD_OHRANA)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadOhrana.mp3"));
					}
					else if (this.deathType.equals(ANOM_DEAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/anomDead.mp3"));
					}
					else if (this.deathType.equals(RAS_TR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/rasTr.mp3"));
					}
					else if (this.deathType.equals(SEI_DEAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/seidead.mp3"));
					}
					else if (this.deathType.equals(TOK_DED)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/tokded.mp3"));
					}
					else if (this.deathType.equals(DED_OXL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/dedoxl.mp3"));
					}
					else if (this.deathType.equals(SSS)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/sss.mp3"));
					}
					else if (this.deathType.equals(DEAD_GG)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/deadgg.mp3"));
					}
					else if (this.deathType.equals(DEVOR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/ru/devor.mp3"));
					}
					// In the ru branch the clip starts at once and transitioning stays false, so
					// the very first tap can already leave the screen.
					voice.a();
				}
				else
				{
					if (this.deathType.equals(DEAD_FIRE)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadFire.mp3"));
					} else if (this.deathType.equals(DEAD_ZOMBY)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadZomby.mp3"));
					}
					else if (this.deathType.equals(DEAD_RAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadRad.mp3"));
					}
					else if (this.deathType.equals(TIME_DEAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/TimeDead.mp3"));
					}
					else if (this.deathType.equals(DEAD_OBVAL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadObval.mp3"));
					}
					else if (this.deathType.equals(RAZBILSY)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/Razbilsy.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP1)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadNeTotPrep1.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP2)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadNeTotPrep2.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP3)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadNeTotPrep3.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP4)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadNeTotPrep4.mp3"));
					}
					else if (this.deathType.equals(DEAD_NE_TOT_PREP5)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadNeTotPrep5.mp3"));
					}
					else if (this.deathType.equals(DEAD_GENERATOR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DeadGenerator.mp3"));
					}
					else if (this.deathType.equals(NE_USPEL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/NeUspel.mp3"));
					}
					else if (this.deathType.equals(DED_KOSTUMNOT)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DedKOstumnot.mp3"));
					}
					else if (this.deathType.equals(DED_NE_PRINAL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DedNePrinal.mp3"));
					}
					else if (this.deathType.equals(DED_TOK_PROVOD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/DedTokProvod.mp3"));
					}
					else if (this.deathType.equals(DEAD_COST)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadCost.mp3"));
					}
					else if (this.deathType.equals(DEAD_MONSTR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadMonstr.mp3"));
					}
					else if (this.deathType.equals(DEAD_RUB)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadRub.mp3"));
					}
					else if (this.deathType.equals(NE_VZL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/NeVzl.mp3"));
					}
					else if (this.deathType.equals(DEAD_NEPRAVL_REACT)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadNepravlReact.mp3"));
					}
					else if (this.deathType.equals(GAS_SMERT)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/gasSmert.mp3"));
					}
					else if (this.deathType.equals(DEAD_MOLN)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadMoln.mp3"));
					}
					else if (this.deathType.equals(ZADOX)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/Zadox.mp3"));
					}
					else if (this.deathType.equals(SOLNC)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/Solnc.mp3"));
					}
					else if (this.deathType.equals(DEAD_OHRANA)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadOhrana.mp3"));
					}
					else if (this.deathType.equals(ANOM_DEAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/anomDead.mp3"));
					}
					else if (this.deathType.equals(RAS_TR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/rasTr.mp3"));
					}
					else if (this.deathType.equals(SEI_DEAD)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/seidead.mp3"));
					}
					else if (this.deathType.equals(TOK_DED)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/tokded.mp3"));
					}
					else if (this.deathType.equals(DED_OXL)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/dedoxl.mp3"));
					}
					else if (this.deathType.equals(SSS)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/sss.mp3"));
					}
					else if (this.deathType.equals(DEAD_GG)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/deadgg.mp3"));
					}
					else if (this.deathType.equals(DEVOR)) {
						voice = Gdx.audio.b(Gdx.files.b("sound/voice/en/devor.mp3"));
					}
					// The en branch blocks taps until the scheduled task runs. The task starts
					// voice and then clears transitioning, so taps made before that are ignored,
					// not queued.
					transitioning = true;
					Timer.b(new Timer.Task() {
						public void run() {
							voice.a();
							transitioning = false;
						}

					}, 1f);
				}
			}
		}
	}
	/**
	 * Passes this screen to Gdx.input, asks the app to prepare an interstitial, and adds one to
	 * the death count. Any Throwable from prepareInterstitial is swallowed, so the counting below
	 * still happens.
	 */
	public void a(){
		Gdx.input.a(true);
		Gdx.input.a(this);
		try {
			MainGame.getApp().prepareInterstitial();
		} catch (Throwable ignored) {}
		game.controller.setDead(game.controller.getDead() + 1);
		// The check uses >=. With 49 deaths stored, this call makes 50 and requests the
		// achievement, and every later call (51, 52, and so on) requests it again. Only the STEAM
		// platform asks.
		if (game.controller.getDead() >= 50 && game.getPlatform() == Platform.STEAM) {
			game.gameData.unlockAchievement("EFC_ACHIEVEMENT_12");
		}
	}
	/**
	 * Per frame: clears to transparent black, calls stage.a with Gdx.graphics.f(), runs the touch
	 * effects only when game.touchEnabled is set, then calls stage.a().
	 */
	public void a(float delta){
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// color buffer bit
		Gdx.gl.glClear(16384);
		stage.a(Gdx.graphics.f());

		if(game.touchEnabled){
			stage.h().a(effects);
			effects.a(delta);
		}

		stage.a();

		// Logs "Load" on every frame, not once.
		Gdx.app.log("Podval screen","Load");

		// Steamworks
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
        }

		Gdx.input.b(Input.Keys.BACK);
	}
	/**
	 * These three are empty; nothing in this screen reacts to them.
	 */
	public void b(){}
	public void c(){}
	public void d(){}
	/**
	 * Releases what this screen loaded. voice and radioVoice are disposed by the tap handler before
	 * it calls this.
	 */
	public void e(){
		// Called by the tap handler just before the next screen is set, so nothing here may be
		// used after that switch. textRenderer is null-checked, but the other actors and scream
		// are not.
		viewport.c();
		camera = null;
		screenViewport = null;
		deathOverlay.a();
		darkBackdrop.a();
		if(textRenderer!=null){
			textRenderer.a();
		}
		stage.c();
		scream.c();
	}
	/**
	 * Width and height are ignored, so screenViewport is never updated from here.
	 */
	public void b(int width, int height){}
	/**
	 * The keyboard callbacks and the other pointer callbacks do nothing and return false. Only the
	 * handler that checks transitioning acts on input.
	 */
	public boolean a(char character){
		return false;
	}

	public boolean a(int keycode){
		return false;
	}

	public boolean b(int keycode){
		return false;
	}

	public boolean c(int keycode){
		return false;
	}

	public boolean a(int screenX, int screenY){
		return false;
	}

	public boolean b(int screenX, int screenY, int pointer, int button){
		return false;
	}

	/**
	 * Handles the tap that leaves the screen. Setting transitioning first turns every later tap
	 * into a no-op. For a count outside 1 to 9 no branch runs, so the screen stays shown with
	 * input ignored from then on. Audio is stopped only under getToggleFS(), the same toggle it
	 * was created under.
	 */
	public boolean a(int screenX, int screenY, int pointer, int button) {
		if(!transitioning){
			transitioning=true;
			if(game.controller.getToggleFS()) {
				game.backgroundMusic.a();
				radioVoice.c();
				if (game.controller.getVoice()) {
					// voice is only assigned when sound and voice were both enabled at
					// construction, so this dispose relies on those toggles not changing while the
					// screen is shown.
					voice.c();
				}
			}
			// Each branch resets controller defaults, then calls e() before building the next
			// screen. It shows an interstitial only when the "full" preference reads false. Only
			// counts 1 and 2 also touch the music and start a controller scene.
			if (game.controller.getCountAO() == 1) {
				if(game.controller.getToggleFS())game.ambientMusic.a();
				if(game.controller.getToggleFS())game.menuMusic.a();
				game.controller.initializeDefaults();
				game.controller.startTimeDeadScene();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				// Uses the BunkerScreen from the screens2 package, not the imported bunker one used
				// by the next branch.
				game.setActiveScreen(new com.dorrinex.zona.screens2.BunkerScreen(game));
			}
			// The ifs are not chained with else, and each one re-reads getCountAO(). If a branch
			// body changed the count to a higher value in range, that later branch would run as
			// well.
			if (game.controller.getCountAO() == 2) {
				if(game.controller.getToggleFS())game.menuMusic.a();
                game.controller.initializeDefaults();
                game.controller.startNeUspelScene();
                e();
                if(!game.getPreferences().a("full")) {
                	MainGame.getApp().showInterstitial();
                }
                game.setActiveScreen(new BunkerScreen(game));
            }
			// Counts 3 to 9 share one pattern and differ only in the target: 3 map, 4 koridor, 5
			// door, 6 room, 7 compartment one, 8 hangar, 9 station.
			if (game.controller.getCountAO() == 3) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new MapScreen(game));
			}
			if (game.controller.getCountAO() == 4) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new KoridorScreen(game));
			}
			if (game.controller.getCountAO() == 5) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new DoorScreen(game));
			}
			if (game.controller.getCountAO() == 6) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new RoomScreen(game));
			}

			if (game.controller.getCountAO() == 7) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new CompartmentOneScreen(game));
			}
			if (game.controller.getCountAO() == 8) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new HangarScreen(game));
			}
			if (game.controller.getCountAO() == 9) {
				game.controller.initializeDefaults();
				e();
				if(!game.getPreferences().a("full")) {
					MainGame.getApp().showInterstitial();
				}
				game.setActiveScreen(new StationScreen(game));
			}
		}
		// Returns false even after switching screens, so the event is reported as unhandled.
		return false;
	}

	public boolean a(int screenX, int screenY, int pointer){
		return false;
	}
	/**
	 * Draws four localized lines in 854-wide blocks relative to k() and l(). "YouDead" sits at
	 * +450, "PrichDead" at +360 shifted 10 left, the death-type text at +290, and "Next" at +100
	 * shifted 10 left. The death-type line uses deathType itself as the bundle key, so each key
	 * above doubles as a bundle key.
	 */
	private class DeathOverlay extends Actor {
		@Override
		public void a(Batch batch, float parentAlpha){
			super.a(batch, parentAlpha);
			// This is the game's text renderer, not the AnimatedActor field of the same name on
			// this screen.
			game.textRenderer.a(batch,
					game.bundle.a("YouDead"),
					k(),
					l() + 450,
					854, 1, true);
			game.textRenderer.a(batch,
					game.bundle.a(PodvalScreen.this.deathType),
					k(),
					l() + 290,
					854, 1, true);
			game.textRenderer.a(batch,
					game.bundle.a("PrichDead"),
					k() -10,
					l() + 360,
					854, 16, true);
			game.textRenderer.a(batch,
					game.bundle.a("Next"),
					k()-10,
					l()+100,
					854, 16, true);
		}
	}
}
