/*
 * Sets up a fixed 854x480 puzzle screen with a background, an animated layer, a location caption,
 * ten draggable tiles in one row and three buttons, all placed on one scene2d stage. The start
 * button clears 26 controller flags (BH through Cg) and moves to a fresh ElectroScreen. The reset
 * button clears the same flags and swaps in a new set of tiles. The advance button reads ten of
 * those flags, BH through BQ. If all ten are true it shows a new caption and switches to
 * ElectroScreen after a delay; otherwise it goes to a PodvalScreen death screen.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.intro.items.DraggableTile;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;
import com.dorrinex.zona.MainGame;

public class PreloadScreen implements Screen {


	/**
	 * Only render uses this, and only while game.touchEnabled is true: it is passed to stage.h().a
	 * and then updated with the frame delta.
	 */
	com.dorrinex.zona.Effects world = new com.dorrinex.zona.Effects();
	private MainGame game;

	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	/**
	 * The advance handler can replace this caption, so e() acts on whichever instance is current
	 * at teardown.
	 */
	private DialogText location;
	private Texture backgroundTexture;
	private TouchLogImage background;
	private AnimatedActor fonLayer;

	private Sound rubilnikSound;

	/**
	 * The reset handler reassigns all ten of these fields, so e() always reaches the latest set of
	 * tiles rather than the first one.
	 */
	private DraggableTile slot1;
	private DraggableTile slot2;
	private DraggableTile slot3;
	private DraggableTile slot4;
	private DraggableTile slot5;
	private DraggableTile slot6;
	private DraggableTile slot7;
	private DraggableTile slot8;
	private DraggableTile slot9;
	private DraggableTile slot10;
	private ScaledRegionActor startButton;
	private ScaledRegionActor resetButton;
	private ScaledRegionActor advanceButton;



	public PreloadScreen(final MainGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		// StretchViewport maps 854x480 world units onto the whole window without keeping the
		// aspect ratio, so every coordinate below is in that space.
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);

		location = new DialogText(game, game.bundle.a("elshit"));
		location.style = "location";

		
		camera = new OrthographicCamera();

		viewport = new StretchViewport(854, 480, camera);
		// c() is called on the first stage before it is replaced; the stage built on the next line
		// is the one that gets every actor and becomes the input processor.
		stage.c();
		stage = new Stage(viewport);
		backgroundTexture = new Texture("levels/lvl5/predFon.jpg");
		background = new TouchLogImage(backgroundTexture);

		fonLayer = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"),
				0.25f);

		rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));


		// The tiles sit at y=380 with x from 200 in steps of 50; slot5, for example, is at 200 +
		// 4*50 = 400. The reset handler repeats these coordinates, so change both places together.
		slot1 = new DraggableTile(game, 200, 380);
		slot2 = new DraggableTile(game, 250, 380);
		slot3 = new DraggableTile(game, 300, 380);
		slot4 = new DraggableTile(game, 350, 380);
		slot5 = new DraggableTile(game, 400, 380);
		slot6 = new DraggableTile(game, 450, 380);
		slot7 = new DraggableTile(game, 500, 380);
		slot8 = new DraggableTile(game, 550, 380);
		slot9 = new DraggableTile(game, 600, 380);
		slot10 = new DraggableTile(game, 650, 380);

		startButton = new ScaledRegionActor(game.exitIcon,740, 370, game);
		startButton.d(startButton.m() / 2,
				startButton.n() / 2);
		startButton.f(130);
		// In scene2d, returning false from touchDown means this listener asks for no further
		// touchUp or drag events from this touch.
		startButton.a(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event,
					float x, float y, int pointer, int button) {
				// The switch sound plays only while the controller's FS toggle is on; each handler
				// below checks it the same way.
				if (game.controller.getToggleFS()) {
					rubilnikSound.a();
				}

				game.controller.setFlagBH(false);
				game.controller.setFlagBI(false);
				game.controller.setFlagBJ(false);
				game.controller.setFlagBK(false);
				game.controller.setFlagBL(false);
				game.controller.setFlagBM(false);
				game.controller.setFlagBN(false);
				game.controller.setFlagBO(false);
				game.controller.setFlagBP(false);
				game.controller.setFlagBQ(false);
				game.controller.setFlagBR(false);
				game.controller.setFlagBS(false);
				game.controller.setFlagBT(false);
				game.controller.setFlagBU(false);
				game.controller.setFlagBV(false);
				game.controller.setFlagBW(false);
				game.controller.setFlagBX(false);
				game.controller.setFlagBY(false);
				game.controller.setFlagBZ(false);
				game.controller.setFlagCa(false);
				game.controller.setFlagCb(false);
				game.controller.setFlagCc(false);
				game.controller.setFlagCd(false);
				game.controller.setFlagCe(false);
				game.controller.setFlagCf(false);
				game.controller.setFlagCg(false);

				// e() runs on this screen first, then the new ElectroScreen goes to game.a, and
				// the handler returns without touching any field again.
				PreloadScreen.this.e();
				game.a(new ElectroScreen(game));
				return false;
			}
		});


		resetButton = new ScaledRegionActor(game.useIcon,20, 360, game);
		resetButton.d(resetButton.m() / 2,
				resetButton.n() / 2);
		resetButton.f(130);
		resetButton.a(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event,
					float x, float y, int pointer, int button) {
				if (game.controller.getToggleFS()) {
					rubilnikSound.a();
				}

				// This is the same list of 26 flags the start button clears; keep the two lists in
				// step.
				game.controller.setFlagBH(false);
				game.controller.setFlagBI(false);
				game.controller.setFlagBJ(false);
				game.controller.setFlagBK(false);
				game.controller.setFlagBL(false);
				game.controller.setFlagBM(false);
				game.controller.setFlagBN(false);
				game.controller.setFlagBO(false);
				game.controller.setFlagBP(false);
				game.controller.setFlagBQ(false);
				game.controller.setFlagBR(false);
				game.controller.setFlagBS(false);
				game.controller.setFlagBT(false);
				game.controller.setFlagBU(false);
				game.controller.setFlagBV(false);
				game.controller.setFlagBW(false);
				game.controller.setFlagBX(false);
				game.controller.setFlagBY(false);
				game.controller.setFlagBZ(false);
				game.controller.setFlagCa(false);
				game.controller.setFlagCb(false);
				game.controller.setFlagCc(false);
				game.controller.setFlagCd(false);
				game.controller.setFlagCe(false);
				game.controller.setFlagCf(false);
				game.controller.setFlagCg(false);

				// The old tiles get a() before the fields are pointed at new ones. Once
				// reassigned, the old instances are no longer reachable from this screen.
				slot1.a();
				slot2.a();
				slot3.a();
				slot4.a();
				slot5.a();
				slot6.a();
				slot7.a();
				slot8.a();
				slot9.a();
				slot10.a();

				slot1 = new DraggableTile(game, 200, 380);
				slot2 = new DraggableTile(game, 250, 380);
				slot3 = new DraggableTile(game, 300, 380);
				slot4 = new DraggableTile(game, 350, 380);
				slot5 = new DraggableTile(game, 400, 380);
				slot6 = new DraggableTile(game, 450, 380);
				slot7 = new DraggableTile(game, 500, 380);
				slot8 = new DraggableTile(game, 550, 380);
				slot9 = new DraggableTile(game, 600, 380);
				slot10 = new DraggableTile(game, 650, 380);

				// The new tiles are added with the same stage.b calls the constructor uses for the
				// first set.
				stage.b(slot1);
				stage.b(slot2);
				stage.b(slot3);
				stage.b(slot4);
				stage.b(slot5);
				stage.b(slot6);
				stage.b(slot7);
				stage.b(slot8);
				stage.b(slot9);
				stage.b(slot10);

				return false;
			}
		});

		advanceButton = new ScaledRegionActor(game.useIcon,730, 100, game);
		advanceButton.d(advanceButton.m() / 2,
				advanceButton.n() / 2);
		advanceButton.f(180);
		advanceButton.a(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event,
					float x, float y, int pointer, int button) {


				// every slot must be in its correct state, otherwise the player dies
				if (game.controller.getFlagBH() && game.controller.getFlagBI() && game.controller.getFlagBJ() && game.controller.getFlagBK() && game.controller.getFlagBL() && game.controller.getFlagBM()
						&& game.controller.getFlagBN() && game.controller.getFlagBO() && game.controller.getFlagBP() && game.controller.getFlagBQ()) {
					// Success path: all ten flags BH through BQ are true. Flags BR through Cg are
					// cleared by both resets but are not read here.
					if (game.controller.getToggleFS()) {
						rubilnikSound.a();
					}
					startButton.a();
					resetButton.a();
					advanceButton.a();

					location.a();
					location = new DialogText(game, game.bundle.a("electropit"));
					location.style = "location";
					stage.b(location);
					// Before the switch, flag Ch is set and flag Cs is cleared.
					game.controller.setFlagCh(true);
					game.controller.setFlagCs(false);

					// The libGDX Timer delay is in seconds, so the screen change happens 6 seconds
					// after the press. The new caption stays on the stage until then.
					Timer.schedule(new Timer.Task() {
						@Override
						public void run() {
							PreloadScreen.this.e();
							game.a(new ElectroScreen(game));
						}
					}, 6);

				}
				else {
					// Failure path, taken if any one of the ten flags is false. The screen is torn
					// down at once, with no sound and no delay.
					PreloadScreen.this.e();

					// The event report is sent only when game.ready is set.
					if (game.ready)
						game.getApp().reportEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04305\":\"\u0422\u043e\u043a\"}");
					// The death texture is made here and passed to PodvalScreen; this screen keeps
					// no reference to it, so e() never handles it.
					game.a(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "tokded"));
				}
				return false;
			}
		});

		stage.b(background);
		stage.b(location);

		stage.b(slot1);
		stage.b(slot2);
		stage.b(slot3);
		stage.b(slot4);
		stage.b(slot5);
		stage.b(slot6);
		stage.b(slot7);
		stage.b(slot8);
		stage.b(slot9);
		stage.b(slot10);
		stage.b(startButton);
		stage.b(resetButton);
		stage.b(advanceButton);

		stage.b(fonLayer);
	}

	
	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "Predohr");
		Gdx.input.a(true);
		Gdx.input.setInputProcessor(stage);
		try {
			this.game.getApp().hideBanner();
		}
		catch (Throwable ignored) {}

	}

	
	@Override
	public void render(float delta) {
		// The screen is cleared to black with zero alpha every frame before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(Gdx.graphics.f());

		if (game.touchEnabled) {
			stage.h().a(world);
			world.update(delta);
		}


		stage.a();

		// Steam callbacks are pumped once per frame, but only while the Steam client reports that
		// it is running.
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

	/**
	 * Teardown: c() is called on the stage, the camera and viewport references are dropped, then
	 * a() is called on every actor field, and c() on the background texture and the sound. Both
	 * the start handler and the failure handler call this directly, and the delayed task calls it
	 * too.
	 */
	@Override
	public void e(){

		stage.c();
		camera = null;
		viewport = null;
		fonLayer.a();
		location.a();
		background.a();
		backgroundTexture.c();
		rubilnikSound.c();

		slot1.a();
		slot2.a();
		slot3.a();
		slot4.a();
		slot5.a();
		slot6.a();
		slot7.a();
		slot8.a();
		slot9.a();
		slot10.a();
		startButton.a();
		resetButton.a();
		advanceButton.a();
	}


}
