/*
 * Builds the settings menu as a scene2d Group. Every button follows one pattern. On touchDown it
 * acts only if on is true. It sets on false so the pressed texture shows, plays the click if
 * sounds are enabled, and schedules the real action 0.2 s later on a Timer. That task sets on back
 * to true, which also ends the debounce. Which buttons are added depends on app.getState() and on
 * whether the "full" purchase exists.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Timer;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens.MenuScreen;

public class MainMenuScreen extends Group {
    private MainGame app;
    Label header;
    Sound clickSound;
    /**
     * Holds the always-present buttons plus the state-dependent ones. The purchase button is added
     * to this group itself, not to root.
     */
    public Group root;

    com.dorrinex.zona.assets.DialogText dialog;

    private com.dorrinex.zona.assets.SwitchButton sergameButton;
    private com.dorrinex.zona.assets.SwitchButton poddderhButton;
    private com.dorrinex.zona.assets.SwitchButton langsButton;
    private com.dorrinex.zona.assets.SwitchButton soundButton;
    private com.dorrinex.zona.assets.SwitchButton resetButton;
    private com.dorrinex.zona.assets.SwitchButton fullscreenButton;
    private com.dorrinex.zona.assets.SwitchButton restoreButton;
    private com.dorrinex.zona.assets.SwitchButton exitButton;


    public MainMenuScreen(MainGame app) {
        this.app = app;

        Label.LabelStyle labelStyle = new Label.LabelStyle(app.activeFont8, Color.a);
        root = new Group();

        // A Sound for sound/clic.mp3 owned by this menu, separate from app.clickSound.
        clickSound = Gdx.audio.a(Gdx.files.b("sound/clic.mp3"));

        // Text comes from the bundle key "pit" and uses activeFont8 in the Color.a colour.
        header = new Label(app.bundle.get("pit"), labelStyle);
        header.d(520f);
        header.e(110f);
        header.d(1);
        header.c(true);

        header.a(230f, 260f);

        //---------------------- buttons --------------------------------
        sergameButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("sergame1"), app);
        sergameButton.a(126f, 322f);
        sergameButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                // While on is false, further taps do nothing until the scheduled task runs, so a
                // double tap triggers only one action.
                if(sergameButton.on) {
                    sergameButton.on = false;
                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            sergameButton.on = true;

                            dialog.a();
                            // Replaces the dialog with a new DialogText in "location" style, then
                            // adds it to this group with c(dialog).
                            dialog = new com.dorrinex.zona.assets.DialogText(app, app.bundle.get("sergame"));
                            dialog.style = "location";

                            c(dialog);

                            // Passes root and the purchase button the same x of 854 that the
                            // constructor uses for root.
                            root.a(854f, 0f);
                            // Guarded because this task may run at any point after construction.
                            if(poddderhButton != null) {
                                poddderhButton.a(854f, 392f);
                            }
                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        poddderhButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("poddderh"), app);
        poddderhButton.a(126f, 392f);
        poddderhButton.on = true;
        poddderhButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(poddderhButton.on) {
                    poddderhButton.on = false;
                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            poddderhButton.on = true;
                            // In modeOne, purchases are restored first, before the "full" check
                            // below.
                            if(app.getState() == GameSettings.modeOne) {
                                app.getActiveScreen().getBilling().purchaseRestore();
                            }

                            // A purchase starts only while "full" is not owned. modeOne goes
                            // through the active screen by product name. Every other state calls
                            // getApp().purchase(0).
                            if(!app.getPurchases().isPurchased("full")) {
                                try {
                                    if(app.getState() == GameSettings.modeOne) {
                                        app.getActiveScreen().purchase("full");
                                    } else {
                                        app.getApp().purchase(0);
                                    }
                                } catch (Throwable error){
                                    Gdx.app.log("Error", "" + error);
                                }
                            }

                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        langsButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("langs"), app);
        langsButton.a(126f, 322f);
        langsButton.on = true;
        langsButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(langsButton.on) {
                    langsButton.on = false;

                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            langsButton.on = true;
                            // The current screen is disposed before the new MenuScreen is set.
                            // Reversing the order would dispose the new screen.
                            app.getScreen().dispose();
                            app.setActiveScreen(new MenuScreen(app));

                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        soundButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("sound"), app);
        soundButton.a(126f, 262f);
        soundButton.on = true;
        soundButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(soundButton.on) {
                    soundButton.on = false;

                    // The click is checked before the flag flips, so switching sound off still
                    // clicks once.
                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            soundButton.on = true;
                            // The same flag gates every click sound and the background music, so
                            // flipping it mutes or unmutes both together.
                            app.controller.setToggleFS(!app.controller.getToggleFS());
                            if(!app.controller.getToggleFS()) {
                                app.backgroundMusic.pause();
                            } else {
                                app.backgroundMusic.play();
                            }

                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        resetButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("sbros"), app);
        resetButton.a(126f, 202f);
        resetButton.on = true;
        resetButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(resetButton.on) {
                    resetButton.on = false;

                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            resetButton.on = true;

                            // Stores level 1, then rebuilds the menu screen so the change shows.
                            app.controller.setLevel(1);
                            app.getScreen().dispose();
                            app.setActiveScreen(new MenuScreen(app));

                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        fullscreenButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("fulscr"), app);
        fullscreenButton.a(126f, 142f);
        fullscreenButton.on = true;
        fullscreenButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(fullscreenButton.on) {
                    fullscreenButton.on = false;

                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {

                            // app.soundEnabled is used here as the current display-mode flag. When
                            // it is false, the mode from Gdx.graphics.g() goes to Gdx.graphics.a
                            // and LevelSelectScreen opens without disposing the old screen.
                            // Otherwise 854x480 goes to Gdx.graphics.a, the old screen is
                            // disposed, and the flag becomes false.
                            if(!app.soundEnabled) {
                                Graphics.DisplayMode mode = Gdx.graphics.g();
                                Gdx.graphics.a(mode);

                                app.setActiveScreen(new LevelSelectScreen(app));
                                app.soundEnabled = true;
                            } else {
                                Gdx.graphics.a(854, 480);

                                app.getScreen().dispose();
                                app.setActiveScreen(new LevelSelectScreen(app));
                                app.soundEnabled = false;
                            }

                            // Unlike the other buttons, on is restored only after the screen
                            // switch.
                            fullscreenButton.on = true;

                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        restoreButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("vosstan"), app);
        restoreButton.a(126f, 142f);
        restoreButton.on = true;
        restoreButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(restoreButton.on) {
                    restoreButton.on = false;

                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            // The restore request goes out before the button pops back up.
                            app.getApp().restorePurchases();
                            restoreButton.on = true;

                        }

                    }, 0.2f);

                }
                return false;
            }
        });


        exitButton = new com.dorrinex.zona.assets.SwitchButton(app.bundle.get("exx"), app);
        exitButton.a(126f, 82f);
        exitButton.on = true;
        exitButton.a(new InputListener() {
            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                if(exitButton.on) {
                    exitButton.on = false;

                    if(app.controller.getToggleFS()) {
                        clickSound.a();
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override public void run() {
                            exitButton.on = true;
                            Gdx.app.exit();
                        }

                    }, 0.2f);

                }
                return false;
            }
        });

        // Uses the same 854, 0 values that the sergame task passes again.
        root.a(854, 0);

        // The language, sound and reset buttons are added in every state.
        root.c(langsButton);
        root.c(soundButton);
        root.c(resetButton);

        // Full-screen appears only in sceneIndex, and restore only in modeOne or modeTwo. Both use
        // y 142.
        if(app.getState() == GameSettings.sceneIndex) {
            root.c(fullscreenButton);
        }

        if(app.getState() == GameSettings.modeTwo) {
            root.c(restoreButton);
        }

        if(app.getState() == GameSettings.modeOne) {
            root.c(restoreButton);
        }

        // Exit is added in every state except modeTwo.
        if(app.getState() != GameSettings.modeTwo) {
            root.c(exitButton);
        }

        c(root);

        // The purchase button is added only while "full" is unbought and the state is modeOne or
        // modeTwo.
        if(!app.getPurchases().isPurchased("full") &&
            (app.getState() == GameSettings.modeTwo ||
             app.getState() == GameSettings.modeOne)) {
            c(poddderhButton);
        }

    }
}
