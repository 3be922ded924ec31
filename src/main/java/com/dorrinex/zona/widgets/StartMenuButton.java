/*
 * A group holding one image button that opens LevelSelectScreen. It uses the same on-flag debounce
 * and 0.2 s delayed action as the main menu buttons. The button's vertical spot depends on the app
 * state.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Timer;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;

public class StartMenuButton extends Group {
    private StateButton dialog;
    private MainGame app;

    public StartMenuButton(MainGame app) {
        this.app = app;
        // Two new textures are created for each instance of this group.
        this.dialog = new StateButton(new Texture("bs.png"), new Texture("bs2.png"), this.app);
        // In sceneIndex the button sits near the top, at y 420. In other states it sits at y 2. x
        // is 793 either way.
        if(this.app.getState() == GameSettings.sceneIndex) {
            dialog.a(793f, 420f);
        } else {
            dialog.a(793f, 2f);
        }

        dialog.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                // Taps are ignored until the scheduled task sets on back to true.
                if(dialog.on) {
                    dialog.on = false;

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            dialog.on = true;
                            // The old screen is disposed before the new one is set.
                            app.getScreen().dispose();

                            app.setActiveScreen(new LevelSelectScreen(app));

                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        c(dialog);

    }

    /**
     * Forwards to the inner button, not the group, so the group's own values stay unchanged.
     */
    public void moveTo(float x, float y) { dialog.a(x, y); }

}
