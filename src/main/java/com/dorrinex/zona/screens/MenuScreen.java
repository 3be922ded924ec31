package com.dorrinex.zona.screens;

import java.util.Locale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.SwitchButton;

/**
 * Language menu, rebuilt by the settings panel (language button, progress reset): each button
 * loads game.bundle for its language ("ru", or English, the default) and goes on to the chapter
 * menu, as the chapter buttons do: a click while sound is on, then the switch after 0.4 s, with
 * touches ignored while the button is off.
 */
public class MenuScreen implements Screen {
    private MainGame game;
    private Stage stage;
    private Sound clickSound;

    public MenuScreen(MainGame game) {
        this.game = game;
        stage = new Stage(new StretchViewport(854, 480, new OrthographicCamera()));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/clic.mp3"));
        // Russian sits above English (y 262 against 202), both at x 126.
        language("Русский", 262, new Locale("ru"));
        language("English", 202, Locale.ENGLISH);
    }

    private void language(String name, float y, final Locale locale) {
        final SwitchButton button = new SwitchButton(name, game);
        button.setPosition(126, y);
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int b) {
                // on works as a latch: it is false during the 0.4 s wait, so repeated taps on that
                // button are ignored.
                if (button.on) {
                    if (game.controller.getToggleFS()) clickSound.play();
                    button.on = false;
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            button.on = true;
                            // The bundle is replaced before LevelSelectScreen is built, so the new
                            // screen reads the chosen language.
                            game.bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/bundle"), locale);
                            // This disposes the stage and click sound before the switch; nothing
                            // on this screen may be used after.
                            MenuScreen.this.dispose();
                            game.setActiveScreen(new LevelSelectScreen(game));
                        }
                    }, 0.4f);
                }
                return false;
            }
        });
        stage.addActor(button);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Menu");
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void dispose() {
        stage.dispose();
        clickSound.dispose();
    }
}
