/*
 * Shows a wall panel with four toggle switches on a Stage over an 854x480 stretched viewport,
 * labelled "2" by NumberTwoActor. Each switch, a ToggleImageActor built with ids 5 to 8 from left
 * to right, inverts one controller flag: FI, FJ, FK and FL. Each press also plays the switch sound
 * when getToggleFS is true. The flags are kept on game.controller, and this screen never sets them
 * except by inversion, so a new Rubilnik2Screen does not reset them. The exit hotspot disposes
 * this screen and passes a new LocationMapScreen to game.setActiveScreen; LocationMapScreen is
 * also the screen whose rubilnik hotspot opens this panel.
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

public class Rubilnik2Screen implements Screen {

	private MainGame 			game;
    private OrthographicCamera			camera;
    private Viewport	viewport;
    private Stage					stage;

    private DialogText          rubilLocation;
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
    private NumberTwoActor      numberTwo;
    Effects effects = new Effects();

	/**
	 * The listeners capture the game parameter, which is the same object stored in the field.
	 */
	public Rubilnik2Screen(MainGame game){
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
        rubilLocation = new DialogText(game, game.bundle.get("rub"));
        rubilLocation.style = "location";
        wallTexture = new Texture("levels/lvl6/degt/sten.jpg");
        rubilSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));
        wallImage = new TouchLogImage(wallTexture);
        fon = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        // The switches sit on one row at y=190, 110 units apart: x = 217, 327, 437 and 547.
        choiceOne = new ToggleImageActor(game, 5, 217, 190);
        choiceOne.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				// Reads the flag and writes back its negation, so two presses restore it: false
				// becomes true after one press and false again after the second.
				game.controller.setFlagFI(!game.controller.getFlagFI());
                return false;
            }
        });
        choiceTwo = new ToggleImageActor(game, 6, 327, 190);
        choiceTwo.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				game.controller.setFlagFJ(!game.controller.getFlagFJ());
                return false;
            }
        });
        choiceThree = new ToggleImageActor(game, 7, 437, 190);
        choiceThree.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				game.controller.setFlagFK(!game.controller.getFlagFK());
                return false;
            }
        });
        choiceFour = new ToggleImageActor(game, 8, 547, 190);
        choiceFour.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) rubilSound.a();
				game.controller.setFlagFL(!game.controller.getFlagFL());
                return false;
            }
        });
        // The exit sits near the top-right of the 854x480 space, at 740,350.
        exitButton = new ScaledRegionActor(game.exitIcon, 740, 350, game);
        exitButton.d(exitButton.m()/2, exitButton.n()/2);
        exitButton.f(180f);
        exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The sound is started, then the screen is disposed, then the map screen is built
                // fresh.
                if (game.controller.getToggleFS()) rubilSound.a();
                dispose();
                game.setActiveScreen(new LocationMapScreen(game));
                return false;
            }
        });

        // NumberTwoActor reads game.activeFont7 only when drawing, so it needs no setup beyond
        // construction.
        numberTwo = new NumberTwoActor();

        stage.b(wallImage);
        stage.b(rubilLocation);
        stage.b(choiceOne);
        stage.b(choiceTwo);
        stage.b(choiceThree);
        stage.b(choiceFour);
        stage.b(exitButton);
        stage.b(numberTwo);
        stage.b(fon);
	}

	@Override
	public void show() {
		Gdx.app.log("Set screen - ", "Rubil2");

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
        rubilLocation.a();
        choiceOne.a();
        choiceTwo.a();
        choiceThree.a();
        choiceFour.a();
        numberTwo.a();
        rubilSound.c();
    }

    /**
     * Draws the panel label "2" with game.activeFont7 at an offset of (+380, +410) from k() and
     * l(). The trailing 50, 1 and true are passed through to the font's draw call unchanged.
     */
    private class NumberTwoActor extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {

            super.draw(batch, parentAlpha);
            game.activeFont7.draw(batch, "2", k() + 380, l() + 410, 50, 1, true);
        }

    }
}
