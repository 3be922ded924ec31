/*
 * Builds a fixed 854x480 scene with a background, a location caption, an exit arrow back to
 * LocationMapScreen, the three draggable inventory items, an animated overlay and the menu button.
 * While neither flag Fy nor toggle FP is set, it also places the canister, and tapping it sets Fy,
 * clears FR and swaps the caption. Each frame, render advances the stage, applies the Effects
 * shader when game.touchEnabled is set, draws, and pumps Steam callbacks if Steam is running.
 * Leaving disposes this screen's stage before the next screen is made active.
 */
package com.dorrinex.zona.degt.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.dragitems.DraggableAcomul;
import com.dorrinex.zona.dragitems.DraggableCanister;
import com.dorrinex.zona.dragitems.DraggableKeys;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * The hidden location off LocationMapScreen (shown once it is open, flag FR). It holds the canister
 * that HangarScreen needs: picking it up puts it into the inventory (flag Fy) until it is placed
 * in the hangar (toggle FP), shows the pickup caption and closes the location (flag FR).
 */
public class HiddenLocationScreen implements Screen {
    private MainGame game;
    /**
     * Each screen instance has its own shader, which is put on the batch only in frames where
     * touch is enabled.
     */
    Effects effects = new Effects();
    private Stage stage;
    private TouchLogImage background;
    private DialogText caption;

    public HiddenLocationScreen(final MainGame game) {
        this.game = game;
        // StretchViewport scales the 854x480 virtual area to any window, so every position below
        // is in those units whatever the device size.
        stage = new Stage(new StretchViewport(854, 480, new OrthographicCamera()));
        background = new TouchLogImage(new Texture("levels/lvl6/degt/d5-r.jpg"));
        stage.addActor(background);
        caption = new DialogText(game, game.bundle.get("secr"));
        caption.style = "location";
        stage.addActor(caption);

        ScaledRegionActor exitButton = new ScaledRegionActor(game.arrowIcon, 470, 15, game);
        exitButton.d(exitButton.getWidth() / 2, exitButton.getHeight() / 2);
        // The arrow drifts down from y 15 to y 5 over 9.9 seconds.
        exitButton.addAction(Actions.moveTo(470, 5, 9.9f, Interpolation.Q));
        exitButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The stage is disposed before LocationMapScreen is built, so this screen's
                // resources are released before the map loads its own.
                HiddenLocationScreen.this.dispose();
                game.setActiveScreen(new LocationMapScreen(game));
                // Returning false leaves the touch unclaimed, so scene2d sends this listener no
                // later touchUp or drag for that pointer.
                return false;
            }
        });
        stage.addActor(exitButton);

        // The canister is offered only when it is neither carried (Fy) nor already placed in the
        // hangar (FP). For example, once it is placed, FP is true and re-entering shows no
        // canister.
        if (!game.controller.getFlagFy() && !game.controller.getToggleFP()) {
            final ScaledRegionActor canister = new ScaledRegionActor(game.pickupImage, 400, 150, game);
            canister.d(canister.getWidth() / 2, canister.getHeight() / 2);
            canister.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    game.controller.setFlagFy(true);
                    game.controller.setFlagFR(false);
                    canister.remove();
                    // The old caption is removed and a new DialogText is built, because the
                    // caption's text is given only at construction here.
                    caption.remove();
                    caption = new DialogText(game, game.bundle.get("vzcanistr"));
                    caption.style = "location";
                    stage.addActor(caption);
                    return false;
                }
            });
            stage.addActor(canister);
        }
        // These actors are added after the scene's objects, so they draw and take touches on top
        // of them.
        stage.addActor(new DraggableKeys(game, 10, 380));
        stage.addActor(new DraggableAcomul(game, 10, 280));
        stage.addActor(new DraggableCanister(game, 10, 180));
        // The overlay and then the menu button are added last, so they draw over everything else
        // on the stage.
        stage.addActor(new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f));
        StartMenuButton menu = new StartMenuButton(game);
        stage.addActor(menu);
        menu.z();
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "HiddenLocation");
        Gdx.input.setCatchBackKey(true);
        // Input reaches the stage only once the screen is shown; catching the back key keeps the
        // Android back button from closing the app.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage acts with the graphics delta, while the shader below is advanced by the delta
        // argument.
        stage.act(Gdx.graphics.getDeltaTime());
        if (game.touchEnabled) {
            stage.getBatch().setShader(effects);
            effects.update(delta);
        }
        stage.draw();
        // Steam callbacks are pumped once per frame, and only while Steam is running.
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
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
        // Disposing the stage releases its batch; the background image is then detached from it.
        stage.dispose();
        background.remove();
    }
}
