/*
 * Runs one game location as a libGDX Screen on an 854 by 480 stretched stage holding a background,
 * a dialog text actor, a draggable panel, a room group of five buttons and three panel groups. All
 * navigation comes from touch listeners. Exit and play call dispose() and pass a new screen to
 * game.a. The west, south and east buttons pass 854 to roomGroup.a and 0 to one panel group, and
 * that panel's next button passes 0 and 900 back. locationActor is shared state that each of these
 * handlers replaces.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.dragitems.DraggableKart;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Keeps every texture, sound, group and button it creates in fields so that dispose() can reach
 * them; the button fields are set only after the constructor has run buildLayout().
 */
public class LocationScreen implements Screen
{
    private Group infoGroup;
    private Group helpGroup;
    private ScaledRegionActor playButton;
    private ScaledRegionActor exitButton;
    private ScaledRegionActor westButton;
    private ScaledRegionActor southButton;
    private ScaledRegionActor eastButton;
    private ScaledRegionActor mainNextButton;
    private ScaledRegionActor statsNextButton;
    private ScaledRegionActor extrasNextButton;
	private Group roomGroup;
	private Group mainGroup;
    /**
     * Created with the screen and passed to stage.h().a on each rendered frame while
     * game.touchEnabled is true, when effects.a also receives that frame's delta.
     */
    Effects effects = new Effects();
	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	/**
	 * Replaced rather than updated: each room or panel button calls a() on the current instance,
	 * builds a new DialogText for the "dyer" or "infc" bundle key with style "location", and
	 * passes it to stage.b.
	 */
	private com.dorrinex.zona.assets.DialogText locationActor;
	private Texture backgroundTexture;
	private TouchLogImage backgroundActor;
	private AnimatedActor fontPack;
	private Music rustSound;
	private Texture panelTexture;
	private Texture flowerTexture;
	private Texture latinTexture;
	private DraggableKart menuPanel;
    private InfoPanel infoPanel;
    private Level2Panel helpPanel;
    private Level3Panel levelPanel;
    private StartMenuButton musicPlayer;
    /**
     * Stays null until InfoPanel draws with the language "cn", which is why dispose() checks it
     * for null.
     */
    private Texture chinesePanelTexture;

	public LocationScreen(MainGame game)
	{
		this.game = game;

        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        // Starts with the "infc" text, the same key the three panel next buttons restore when they
        // return to the room view.
        locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("infc"));
		locationActor.style = "location";
		// camera, viewport and stage are created a second time; the stage below is the one used
		camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        stage = new Stage(viewport);

        backgroundTexture = new Texture("levels/lvl6/sahar/s4-r.jpg");
		backgroundActor = new TouchLogImage(backgroundTexture);
		fontPack = new AnimatedActor(
			new TextureAtlas("fonPack/fon.pack"), 1.f / 4);
		rustSound = Gdx.audio.b(
			Gdx.files.b("sound/rust.mp3"));
		panelTexture = new Texture("plansh.png");
		flowerTexture = new Texture("img/cvet.png");
		latinTexture = new Texture("img/latin.png");

		// The three panels must exist before buildLayout() runs, because it adds each one to its
		// group.
		menuPanel = new DraggableKart(game, 10, 380);
        infoPanel = new InfoPanel();
        helpPanel = new Level2Panel();
        levelPanel = new Level3Panel();

		stage.b(backgroundActor);
		stage.b(locationActor);
		stage.b(menuPanel);

		// Runs after the background, text and menu panel have been passed to stage.b and before
		// fontPack and musicPlayer, so the room and panel groups are passed to the stage between
		// them.
		buildLayout();

		stage.b(fontPack);

        musicPlayer = new com.dorrinex.zona.widgets.StartMenuButton(game);
        stage.b(musicPlayer);
        musicPlayer.z();
	}

	@Override
	public void show()
	{
		Gdx.app.log("Set screen - ", "Information");
        Gdx.input.a(true);
        Gdx.input.setInputProcessor(stage);

        // The banner is requested only when the "full" preference reads false, and any Throwable
        // from showBanner is caught so the rest of show() is unaffected.
        if (!game.getPreferences().a("full")) {
            try {
                game.getApp().showBanner();
            }
            catch (Throwable ignored) {
            }
        }
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(16384);

		stage.a(Gdx.graphics.f());
		// Effects are applied and advanced only while game.touchEnabled is set; stage.a() below
		// runs on every frame either way.
		if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

		stage.a();

        // Steam callbacks are pumped once per frame, and only while SteamAPI reports that Steam is
        // running.
        if (SteamAPI.isSteamRunning())
            SteamAPI.runCallbacks();

        Gdx.input.b(Input.Keys.BACK);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void dispose()
	{
		// Calls a() or c() on every actor, texture and sound created by the constructor and
		// buildLayout(); the button fields are non-null here only because buildLayout() ran in the
		// constructor.
		stage.c();
		fontPack.a();
		backgroundActor.a();
		locationActor.a();
		backgroundTexture.c();
        panelTexture.c();
        flowerTexture.c();
        latinTexture.c();
        infoPanel.a();
        helpPanel.a();
        levelPanel.a();
        musicPlayer.a();
        playButton.a();
        exitButton.a();
        westButton.a();
        southButton.a();
        eastButton.a();
        mainNextButton.a();
        statsNextButton.a();
        extrasNextButton.a();
        menuPanel.a();
        rustSound.c();
        if (chinesePanelTexture != null)
            chinesePanelTexture.c();
	}

    /**
     * Builds all eight buttons with their listeners and then the four groups; exitButton,
     * playButton and the three hand buttons go in roomGroup, and each panel group holds one panel
     * and one next button.
     */
    public void buildLayout()
    {
        exitButton = new ScaledRegionActor(game.arrowIcon, 740, 20, game);
        exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
        exitButton.f(20);
        // Each of the five room buttons passes its own starting x, a y 10 below its starting y,
        // the duration 9.9f and Interpolation.Q to Actions.a; for exitButton that is 740, 20 to
        // 740, 10.
        exitButton.a(Actions.a(740, 10, (9.9f), Interpolation.Q));
        // Returning false from touchDown tells scene2d this listener does not want the rest of the
        // touch, so it gets no touchUp; all eight listeners do the same.
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // dispose() runs before the next screen is constructed, so this screen's cleanup
                // steps come before the new screen's setup.
                dispose();
                game.a(new Sahar2MapScreen(game));
                return false;
            }
        });
        playButton = new ScaledRegionActor(game.arrowIcon, 120, 40, game);
        playButton.d(playButton.m() / 2, playButton.n() / 2);
        playButton.f(340);
        playButton.a(Actions.a(120, 30, (9.9f), Interpolation.Q));
        playButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // getFlagFn() picks the exit: false leads to Sahar3MapScreen, true leads to
                // PodvalScreen built with a new Texture from "Dead/dead.jpg" and the key "deadgg".
                if (!game.controller.getFlagFn()) {
                    dispose();
                    game.a(new Sahar3MapScreen(game));
                } else {
                    dispose();
                    // The event is reported only when game.ready is true; the screen change below
                    // happens in both cases.
                    if (game.ready)
                        game.getApp().reportEvent(
                            "Смерть",
                            "{\"Глава6\":\"СахарГазСистОхл\"}");
                    game.a(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "deadgg"));
                }
                return false;
            }
        });
        westButton = new ScaledRegionActor(game.handIcon, 230, 150, game);
        westButton.d(westButton.m() / 2, westButton.n() / 2);
        westButton.f(340);
        westButton.a(Actions.a(230, 140, (9.9f), Interpolation.Q));
        westButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // getToggleFS() gates only the call on rustSound; the text swap and the group
                // calls below run regardless, and the same pattern repeats in the other five
                // handlers.
                if (game.controller.getToggleFS()) rustSound.a();
                locationActor.a();
                locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("dyer"));
                locationActor.style = "location";
                stage.b(locationActor);
                // move the room view aside and slide the panel in
                roomGroup.a(854, 0);
                // mainGroup holds infoPanel, the panel labeled "1"; mainNextButton later passes 0,
                // 0 to roomGroup and 900, 0 to mainGroup, which is the value mainGroup got in
                // buildLayout().
                mainGroup.a(0, 0);
                return false;
            }
        });
        // The three next buttons share exitIcon and the position 620, 200 and get no Actions.a
        // call; each sits in a different panel group, so the equal coordinates do not clash.
        mainNextButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        mainNextButton.d(mainNextButton.m() / 2, mainNextButton.n() / 2);
        mainNextButton.f(300);
        mainNextButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rustSound.a();
                roomGroup.a(0, 0);
                mainGroup.a(900, 0);

                locationActor.a();
                locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("infc"));
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });
        southButton = new ScaledRegionActor(game.handIcon, 410, 210, game);
        southButton.d(southButton.m() / 2, southButton.n() / 2);
        southButton.f(340);
        southButton.a(Actions.a(410, 200, (9.9f), Interpolation.Q));
        southButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rustSound.a();
                locationActor.a();
                locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("dyer"));
                locationActor.style = "location";
                stage.b(locationActor);
                roomGroup.a(854, 0);
                // infoGroup holds helpPanel, a Level2Panel, so this button leads to the panel
                // labeled "2".
                infoGroup.a(0, 0);
                return false;
            }
        });
        statsNextButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        statsNextButton.d(statsNextButton.m() / 2, statsNextButton.n() / 2);
        statsNextButton.f(300);
        statsNextButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rustSound.a();
                roomGroup.a(0, 0);
                infoGroup.a(900, 0);

                locationActor.a();
                locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("infc"));
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });
        eastButton = new ScaledRegionActor(game.handIcon, 730, 180, game);
        eastButton.d(eastButton.m() / 2, eastButton.n() / 2);
        eastButton.f(20);
        eastButton.a(Actions.a(730, 170, (9.9f), Interpolation.Q));
        eastButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rustSound.a();
                locationActor.a();
                locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("dyer"));
                locationActor.style = "location";
                stage.b(locationActor);
                roomGroup.a(854, 0);
                // helpGroup holds levelPanel, a Level3Panel, so this button leads to the panel
                // labeled "3".
                helpGroup.a(0, 0);
                return false;
            }
        });
        extrasNextButton = new ScaledRegionActor(game.exitIcon, 620, 200, game);
        extrasNextButton.d(extrasNextButton.m() / 2, extrasNextButton.n() / 2);
        extrasNextButton.f(300);
        extrasNextButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rustSound.a();
                roomGroup.a(0, 0);
                helpGroup.a(900, 0);

                locationActor.a();
                locationActor = new com.dorrinex.zona.assets.DialogText(game, game.bundle.a("infc"));
                locationActor.style = "location";
                stage.b(locationActor);
                return false;
            }
        });

        // The groups are created after the listeners, but the listeners read roomGroup, mainGroup,
        // infoGroup and helpGroup only when touched, and by then the fields have been assigned.
        roomGroup = new Group();
        roomGroup.c(exitButton);
        roomGroup.c(playButton);
        roomGroup.c(westButton);
        roomGroup.c(southButton);
        roomGroup.c(eastButton);
        stage.b(roomGroup);

        // panel groups start off-screen to the right
        mainGroup = new Group();
        // 900 matches the value each next button passes back, so a panel group closed by its next
        // button returns to the value it got here.
        mainGroup.a(900, 0);
        mainGroup.c(infoPanel);
        mainGroup.c(mainNextButton);
        stage.b(mainGroup);

        infoGroup = new Group();
        infoGroup.a(900, 0);
        infoGroup.c(helpPanel);
        infoGroup.c(statsNextButton);
        stage.b(infoGroup);

        helpGroup = new Group();
        helpGroup.a(900, 0);
        helpGroup.c(levelPanel);
        helpGroup.c(extrasNextButton);
        stage.b(helpGroup);
    }

    /**
     * Draws panelTexture, the label "1" and the "vzropis" bundle text at offsets from k() and l();
     * for example the label is drawn at k()+300, l()+410 with width 50.
     */
    private class InfoPanel extends Actor {
        @Override
        public void draw (Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(panelTexture, k()+300, l());
            game.activeFont4.a(batch, "1", k()+300, l() + 410, 50, 1, true);
            game.activeFont6.a(batch, game.bundle.a("vzropis"), k()+315, l() + 360, 300, 1, true);
            // For language "cn", chinesePanelTexture is loaded on the first draw and drawn over
            // the panel at the same origin; every other language draws the literal string with
            // activeFont2 instead.
            if (game.bundle.a().getLanguage().equals("cn")) {
                if (chinesePanelTexture == null)
                    chinesePanelTexture = new Texture("planshG.png");
                batch.draw(chinesePanelTexture, k()+300, l());
            }
            else
                game.activeFont2.a(batch, "ц з э я", k()+315, l() + 410, 300, 1, true);
        }
    }

    /**
     * Draws the same panel base as InfoPanel, plus flowerTexture at k()+430, l()+30 and the label
     * "2"; it draws no bundle text.
     */
    private class Level2Panel extends Actor {
        @Override
        public void draw (Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(panelTexture, k()+300, l());
            batch.draw(flowerTexture, k()+430, l()+30);
            game.activeFont4.a(batch, "2", k()+300, l() + 410, 50, 1, true);
        }
    }

    /**
     * Draws the same panel base, plus latinTexture at k()+330, l()+200 and the label "3".
     */
    private class Level3Panel extends Actor {
        @Override
        public void draw (Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(panelTexture, k()+300, l());
            batch.draw(latinTexture, k()+330, l()+200);
            game.activeFont4.a(batch, "3", k()+300, l() + 410, 50, 1, true);
        }
    }
}
