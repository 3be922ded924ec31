/*
 * Draggable inventory slot whose picture and drop result depend on flags in game.controller: it
 * can show a key, bomb, antirad item or card, all at the same spot. On release the current screen
 * type decides the outcome. A card sets flags on TerminalScreen or LocationScreen, a key sets
 * flags on SewerScreen, and a bomb on BunkerScreen2 starts a timer that either clears a flag or
 * shows a death screen. Items that do not take effect are passed back to a(homeX, homeY).
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Timer;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.finale.SewerScreen;
import com.dorrinex.zona.screens2.BunkerScreen;
import com.dorrinex.zona.screens2.BunkerScreen2;
import com.dorrinex.zona.screens2.MonitorScreen;
import com.dorrinex.zona.screens3.LocationScreen;
import com.dorrinex.zona.screens3.TerminalScreen;

public class BombActor extends Actor {
    Texture bombTexture;
    Texture antiradTexture;
    Texture kartTexture;
    Texture keyTexture;
    private float spawnX;
    private float spawnY;
    private float homeX;
    private float homeY;
    private Sound explosionSound;
    private Sound doorSound;
    BombActor self;
    MainGame game;
    int offsetY = 0;

    public BombActor(final MainGame game, int spawnX, int spawnY) {
        this.game = game;
        // In modeTwo every item is drawn 40 units below its stored y; the offset is applied only
        // in draw, not in the drag handling.
        if (game.getState() == GameSettings.modeTwo) {
            offsetY = 40;
        }

        bombTexture = new Texture("img/bomb.png");
        antiradTexture = new Texture("img/antirad.png");
        kartTexture =  new Texture("img/kart2.png");
        keyTexture = new Texture("img/kluchitem.png");
        this.spawnX = spawnX;
        this.spawnY = spawnY;

        // homeX and homeY keep the spawn point for every call that sends an item back.
        homeX = this.spawnX;
        homeY = this.spawnY;
        explosionSound = Gdx.audio.a(Gdx.files.b("sound/explosion.mp3"));
        doorSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));

        self = this;
        // Bounds come from the bomb texture's a() and b(), whichever item is shown.
        a(homeX, homeY, bombTexture.a(), bombTexture.b());

        a(new DragListener() {
            @Override
            public void d(InputEvent event, float x, float y, int pointer) {
                // The empty branch blocks dragging when LowW is set and both LowO and Aa are
                // clear, the state in which draw shows no bomb, card or key; any other state lets
                // it move.
                if ((game.controller.getToggleLowW() && !game.controller.getToggleLowO() ) && !game.controller.getToggleAa()) {
                } else {
                    Gdx.app.log("Example", "drag started at (" + x + ", "+ y + ")");
                    // The drag point minus half of m() and n() is passed to b(...); for example
                    // with m() at 64, a drag at x 100 gives 100 - 32 = 68.
                    BombActor.this.b(x - self.m() / 2, y - self.n() / 2);
                    Gdx.app.log("Curret", "drag at (" + self.k() + ", "+ self.l() + ")");
                }

            }
            @Override
            public void e(InputEvent event, float x, float y, int pointer) {
                Gdx.app.log("Example", "drag stopped at (" + x + ", "+ y + ")");

                // Card branch, taken while LowO is set and LowN clear. TerminalScreen sets LowN,
                // LocationScreen sets LowN and R, and every screen other than LocationScreen,
                // TerminalScreen included, sends the card back.
                if (game.controller.getToggleLowO() && !game.controller.getToggleLowN()) {
                    if (game.getCurrentScreen() instanceof TerminalScreen) {
                        game.controller.setToggleLowN(true);
                    }
                    if (game.getCurrentScreen() instanceof LocationScreen) {
                        game.controller.setToggleLowN(true);
                        game.controller.setToggleR(true);
                    } else {
                        self.a(homeX, homeY);
                    }
                }
                // Key branch: Aa is cleared and Y set only on SewerScreen with k() and l() both
                // under 200; the door sound also needs FS, and the key is sent back in every case.
                if (game.controller.getToggleAa()) {
                    if (game.getCurrentScreen() instanceof SewerScreen && self.k() < 200 && self.l() < 200) {
                        Gdx.app.log("Location - ", "" + game.getCurrentScreen());
                        game.controller.setToggleAa(false);
                        game.controller.setToggleY(true);
                        if (game.controller.getToggleFS()) {
                            doorSound.a();
                            }
                        }
                    self.a(homeX, homeY);
                }

                if (!game.controller.getToggleLowW()) {
                    game.controller.setToggleI(true);
                    if (game.getCurrentScreen() instanceof BunkerScreen2) {
                        Gdx.app.log("Location - ", "" + game.getCurrentScreen());
                        game.controller.setToggleLowW(true);

                    // The screen is checked when the timer fires, not when it is scheduled: on
                    // BunkerScreen or MonitorScreen B is cleared, anywhere else PodvalScreen opens
                    // with the dead image and "TimeDead", with a death event reported first when
                    // game.ready is set.
                    Timer.schedule(new Timer.Task() {
                        public void run() {
                            if (game.controller.getToggleFS()) {
                                explosionSound.a();
                                }

                            if (game.controller.getToggleFS()) {
                                game.crashSound.a(1.0F);
                            }

                                if (game.getCurrentScreen() instanceof BunkerScreen || game.getCurrentScreen() instanceof MonitorScreen) {
                                    game.controller.setToggleB(false);
                                } else {
                                    if (game.ready) {
                                        MainGame.getApp().reportEvent("Смерть", "{"+"\"Глава1\":\""+"Динамит"+"\"}");
                                    }
                                    game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "TimeDead"));
                                }

                            game.controller.setToggleI(false);
                        }
                        // the explosion runs 5 seconds after the bomb is placed
                    }, 5);
                }
                    // Sent back after every bomb drop, whether or not the timer was scheduled.
                    self.a(homeX, homeY);
                }

            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Several flags can hold at once, so the pictures may overlap. The bomb shows while LowW
        // is clear, while the key and card show while their flags are set.
        if (game.controller.getToggleAa()) {
            batch.draw(keyTexture, k(), l() - offsetY);
        }
        if (!game.controller.getToggleLowW()) {
            batch.draw(bombTexture, k(), l() - offsetY);
        }   if (game.controller.getToggleH()) {
                batch.draw(antiradTexture, k(), l() - offsetY);
            }
        if (game.controller.getToggleLowO() && !game.controller.getToggleLowN()) {
            batch.draw(kartTexture, k(), l() - offsetY);
                }
            }

    @Override
    public boolean a() {
        kartTexture.c();
        bombTexture.c();
        antiradTexture.c();
        return super.a();
    }
}
