/*
 * Builds one game location as a scene2d stage on an 854x480 stretched viewport, with a backdrop,
 * an animated overlay, a caption, two side buttons and a set of touch hotspots that depend on
 * toggles in game.controller. The constructor creates every actor and then calls buildHotspots.
 * The ItemOverlay inner actor reads the same toggles on each frame to decide which pickups to
 * draw. Hotspot listeners either flip those toggles or leave the screen, and each exit runs e()
 * before game.setActiveScreen.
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.DarkOverlay;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class BunkerScreen3 implements Screen {


	/**
	 * Only gets work in render while game.touchEnabled is true.
	 */
	Effects screenEffects = new Effects();
	MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	Stage stage;
	private Texture backgroundTexture;
	private Texture zombieTexture;
	private Texture keyTexture;
	private Texture costumeTexture;
	TouchLogImage backdrop;
	DialogText locationLabel;
	ScaledRegionActor doorButton;
	ScaledRegionActor emptyButton;
	ScaledRegionActor zombieButton;
	ScaledRegionActor keyButton;
	ScaledRegionActor costumeButton;
	public com.badlogic.gdx.graphics.g2d.a atlas;
	private StartMenuButton hud;
	AnimatedActor fontPack;
	AnimatedActor manSprite;
	public DarkOverlay bunkerScene;
	KartActor menuButton;
	BombActor mapButton;

	public BunkerScreen3(final MainGame game) {

		this.game = game;




		fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		// manSprite is built even when toggle A is off, so e() can call a() on it either way.
		manSprite = new AnimatedActor(new TextureAtlas("object/man.pack"), 0.05f);
		manSprite.a(550,240);
		// This first caption uses bundle key lokRazdevalka; the emptyButton and costumeButton
		// listeners replace the field with new captions.
		locationLabel = new DialogText(this.game, this.game.bundle.a("lokRazdevalka"));
		locationLabel.style="location";
		bunkerScene = new DarkOverlay(this.game);
		menuButton = new KartActor(this.game, 20,380);
		mapButton = new BombActor(this.game, 20,285);

		// setup the camera
		camera = new OrthographicCamera();
		// Every coordinate on this screen is in these 854x480 world units, whatever the window
		// size.
		viewport = new StretchViewport(854,480, camera);
		stage = new Stage(viewport);




		backgroundTexture =  new Texture("levels/lvl1/razdevalka.jpg");
		zombieTexture =  new Texture("img/zombie.png");
		keyTexture =  new Texture("img/kluch.png");
		costumeTexture =  new Texture("img/kostum.png");
		backdrop = new TouchLogImage(backgroundTexture);
		ItemOverlay itemOverlay = new ItemOverlay();

		stage.b(backdrop);
		stage.b(bunkerScene);
		stage.b(locationLabel);
		// Toggle A also decides whether emptyButton and zombieButton appear, and which branch
		// keyButton takes.
		if(game.controller.getToggleA()){stage.b(manSprite);}
		stage.b(itemOverlay);
		stage.b(fontPack);
		stage.b(menuButton);
		stage.b(mapButton);
		// Must run after the stage and locationLabel exist, because the listeners it builds use
		// both.
		buildHotspots();


		hud = new StartMenuButton(game);
		stage.b(hud);
		hud.z();

	}

	/**
	 * Reads game.controller on every draw, so a listener that clears toggleC or toggleLowU hides
	 * the key at (460,250) or the costume at (660,150) from the next frame on, without rebuilding
	 * the screen.
	 */
	public class ItemOverlay extends Actor {
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);

			if(game.controller.getToggleC()){
				batch.draw(keyTexture, 460, 250);}
			if(game.controller.getToggleLowU()){
				batch.draw(costumeTexture, 660, 150);}
		}

	}

	// called when this screen should release all resources
	@Override
	public void e() {
		// All five hotspot fields are dereferenced here. That works only because buildHotspots
		// creates each of them whatever the toggles are, not only the ones it puts on the stage.
		backgroundTexture.c();
		zombieTexture.c();
		keyTexture.c();
		costumeTexture.c();
		hud.a();
		camera = null;
		viewport = null;
		locationLabel.a();
		fontPack.a();
		manSprite.a();
		emptyButton.a();
		zombieButton.a();
		doorButton.a();
		keyButton.a();
		costumeButton.a();
		atlas = null;
		doorButton.a();
		backdrop.a();
		menuButton.a();
		mapButton.a();
		stage.c();
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "Bunker");
		Gdx.input.a(true);
		// The stage gets the touches, so the hotspot listeners fire only while this screen is
		// shown.
		Gdx.input.setInputProcessor(stage);

		// Catching Throwable also swallows Errors, not just exceptions.
		try {
			MainGame.getApp().hideBanner();
		} catch (Throwable t) {
			// errors from the platform service are ignored
		}

	}

	@Override
	public void render(float delta) {

		// Clears to transparent black on each frame before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// stage.act is given Gdx.graphics.f(), while screenEffects gets the delta argument.
		stage.act(Gdx.graphics.f());

		if (game.touchEnabled) {

			stage.h().a(screenEffects);
			screenEffects.a(delta);

		}

		stage.a();
		Gdx.input.b(Input.Keys.BACK);
		// Callbacks are pumped once per frame, and only while the Steam client reports that it is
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
	public void buildHotspots () {


		// The door hotspot is always on the stage and leads back to BunkerScreen2.
		doorButton = new ScaledRegionActor(game.arrowIcon, 80, 100, game);
		doorButton.d(doorButton.m() / 2, doorButton.n()/ 2);
		doorButton.f(250);
		doorButton.a(Actions.a(50, 100, 9.9f, Interpolation.Q));
		doorButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");
				// Running e() before building the next screen means this screen's actors are
				// handled first. The touch is logged both before and after the switch.
				BunkerScreen3.this.e();
				game.setActiveScreen(new BunkerScreen2(game));
				Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");
				// In scene2d, a false return means this listener gets no touchUp or drag events
				// for this touch; the other hotspots return false the same way.
				return false;
			}
		} );

		emptyButton  = new ScaledRegionActor(game.loopIcon, 520, 210, game);
		emptyButton.d(emptyButton.m() / 2, emptyButton.n()/ 2);
		emptyButton.f(120);
		emptyButton.a(Actions.a(520, 190, 9.9f, Interpolation.Q));

		emptyButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {

				// The old caption gets a() before the field is replaced, so a later e() reaches
				// only the newest caption.
				locationLabel.a();
				locationLabel = new DialogText(game, game.bundle.a("neVsebe"));
				locationLabel.style="location";
				stage.b(locationLabel);

				return false;
			}
		} );

		zombieButton = new ScaledRegionActor(game.useIcon, 520, 350, game);
		zombieButton.d(zombieButton.m() / 2, zombieButton.n()/ 2);
		zombieButton.f(120);
		zombieButton.a(Actions.a(520, 350, 9.9f, Interpolation.Q));

		zombieButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				BunkerScreen3.this.e();
				// The event is reported only when game.ready is set, but the switch to the death
				// screen happens either way.
				if (game.ready) {
					MainGame.getApp().reportEvent("\u0421\u043c\u0435\u0440\u0442\u044c",
							"{\"\u0413\u043b\u0430\u0432\u04301\":\"\u0423\u0447\u0435\u043d\u044b\u0439\"}");
				}
				game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadZomby"));
				return false;
			}
		} );

		keyButton = new ScaledRegionActor(game.handIcon, 430, 220, game);
		keyButton.d(keyButton.m() / 2, keyButton.n()/ 2);
		keyButton.f(120);
		keyButton.a(Actions.a(430, 220, 9.9f, Interpolation.Q));

		keyButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				// With toggle A set, the key hotspot leads to the same death screen as
				// zombieButton; otherwise it acts as a pickup.
				if(game.controller.getToggleA()) {
					BunkerScreen3.this.e();
					if (game.ready) {
						MainGame.getApp().reportEvent("\u0421\u043c\u0435\u0440\u0442\u044c",
								"{\"\u0413\u043b\u0430\u0432\u04301\":\"\u0423\u0447\u0435\u043d\u044b\u0439\"}");
					}
					game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "DeadZomby"));
				}
				else {
					keyButton.a();
					// Clearing toggleC stops ItemOverlay from drawing the key and stops
					// buildHotspots from adding keyButton the next time this screen is built.
					game.controller.setToggleC(false);
				}
				return false;
			}
		} );

		costumeButton = new ScaledRegionActor(game.handIcon, 630, 120, game);
		costumeButton.d(costumeButton.m() / 2, costumeButton.n()/ 2);
		costumeButton.f(120);
		costumeButton.a(Actions.a(630, 120, 9.9f, Interpolation.Q));

		costumeButton.a(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int point, int button) {
				// Works the same way as the key pickup, using toggleLowU for the costume, and then
				// shows the Kostum caption.
				game.controller.setToggleLowU(false);
				locationLabel.a();
				locationLabel = new DialogText(game, game.bundle.a("Kostum"));
				locationLabel.style="location";
				stage.b(locationLabel);
				costumeButton.a();
				return false;
			}
		} );

		// For example, with toggle A off, toggleC on and toggleLowU off, only the door and key
		// hotspots are added, and touching the key takes the pickup branch.
		stage.b(doorButton);
		if(game.controller.getToggleA()) {
			stage.b(emptyButton);
			stage.b(zombieButton);
		}
		if(game.controller.getToggleC()) {
			stage.b(keyButton);
		}
		if(game.controller.getToggleLowU()) {
			stage.b(costumeButton);
		}





	}
}
