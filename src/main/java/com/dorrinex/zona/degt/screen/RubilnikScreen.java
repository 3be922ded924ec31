/*
 * Shows a wall panel with four toggle switches on a Stage over an 854x480 stretched viewport,
 * labelled "1" by NumberOneActor. Each switch, a ToggleImageActor built with ids 1 to 4 from left
 * to right, inverts one controller flag: FE, FF, FG and FH. Each press also plays the switch sound
 * when getToggleFS is true. The layout matches Rubilnik2Screen, which uses ids 5 to 8 and flags FI
 * to FL. Unlike that panel, the exit hotspot here disposes the screen and passes a new HubScreen
 * to game.setActiveScreen.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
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

public class RubilnikScreen implements Screen {

	private MainGame 			game;
	private OrthographicCamera			camera;
    private Viewport	viewport;
    private Stage					stage;
    private DialogText          locationActor;
    private Texture              		wallTexture;
    /**
     * One short clip shared by the four switches and the exit hotspot.
     */
    private Sound rubilSound;
    private TouchLogImage       wallImage;
    private AnimatedActor       fon;
    private ToggleImageActor    choiceOne;
    private ToggleImageActor    choiceTwo;
    private ToggleImageActor    choiceThree;
    private ToggleImageActor    choiceFour;
    private ScaledRegionActor   exitButton;
    private NumberOneActor      numberOne;
	Effects effects = new Effects();

	/**
	 * The listeners capture the game parameter, which is the same object as the game field.
	 */
	public RubilnikScreen(MainGame game){
		this.game = game;
		// Создаем камеру и вьюпорт
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        // Создаем сцену с заданным вьюпортом
        stage = new Stage(viewport);
        // Создаем камеру и вьюпорт
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage.c();
        // Создаем сцену с заданным вьюпортом
        stage = new Stage(viewport);
        locationActor = new DialogText(game, game.bundle.get("rub"));
        locationActor.style = "location";
        wallTexture = new Texture("levels/lvl6/degt/sten.jpg");
        rubilSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
        wallImage = new TouchLogImage(wallTexture);
        fon = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // The switches sit on one row at y=190, 110 units apart: x = 217, 327, 437 and 547, the
        // same spots as on the second panel.
        choiceOne = new ToggleImageActor(game, 1, 217, 190);
        choiceOne.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				// Reads the flag and writes back its negation, so an even number of presses leaves
				// it unchanged; for example, true goes to false and back to true.
				game.controller.setFlagFE(!game.controller.getFlagFE());
                return false;
            }
        });
        choiceTwo = new ToggleImageActor(game, 2, 327, 190);
        choiceTwo.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				game.controller.setFlagFF(!game.controller.getFlagFF());
                return false;
            }
        });
        choiceThree = new ToggleImageActor(game, 3, 437, 190);
        choiceThree.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				game.controller.setFlagFG(!game.controller.getFlagFG());
                return false;
            }
        });
        choiceFour = new ToggleImageActor(game, 4, 547, 190);
        choiceFour.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				game.controller.setFlagFH(!game.controller.getFlagFH());
                return false;
            }
        });
        // The exit sits at 740,350 and uses the same exit icon as the second panel.
        exitButton = new ScaledRegionActor(game.exitIcon, 740, 350, game);
        exitButton.d(exitButton.m()/2, exitButton.n()/2);
        exitButton.f(180f);
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The sound is started, then the screen is disposed, then a new HubScreen is
                // built.
                if (game.controller.getToggleFS()) rubilSound.a();
                dispose();
                game.setActiveScreen(new HubScreen(game));
                return false;
            }
        });

        // NumberOneActor reads game.activeFont7 only when drawing, so it needs no setup beyond
        // construction.
        numberOne = new NumberOneActor();

        stage.b(wallImage);
        stage.b(locationActor);
        stage.b(choiceOne);
        stage.b(choiceTwo);
        stage.b(choiceThree);
        stage.b(choiceFour);
        stage.b(exitButton);
        stage.b(numberOne);
        stage.b(fon);
	}

	@Override
	public void show() {
		Gdx.app.log("Set screen - ", "Rubil");

		Gdx.input.a(true);
		Gdx.input.setInputProcessor(stage);
        // The banner is hidden on this panel, and any Throwable from the call is ignored so show
        // still completes.
        try {
            MainGame.getApp().hideBanner();
        } catch(Throwable t) {

        }
	}

	@Override
	public void render(float delta) {
		// Очищение экрана
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage acts and draws every frame; effects are advanced only while game.touchEnabled
        // is true.
        stage.act(Gdx.graphics.f());
        if (game.touchEnabled){
			stage.h().a(effects);
			effects.update(delta);
		}
        stage.a();
		// Steam callbacks are pumped only while the Steam client runs.
		if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
		Gdx.input.b(Input.Keys.BACK);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
        // Invoked by the exit listener before the next screen is created; every field used here is
        // assigned in the constructor, so none is null.
        stage.c();
        fon.a();
        wallTexture.c();
        wallImage.a();
        exitButton.a();
        locationActor.a();
        choiceOne.a();
        choiceTwo.a();
        choiceThree.a();
        choiceFour.a();
        numberOne.a();
        rubilSound.c();
    }

    /**
     * Draws the panel label "1" with game.activeFont7 at an offset of (+380, +410) from k() and
     * l(), the same spot where the second panel draws "2".
     */
    private class NumberOneActor extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {

            super.draw(batch, parentAlpha);
            game.activeFont7.draw(batch, "1", k() + 380, l() + 410, 50, 1, true);
        }

    }
}
