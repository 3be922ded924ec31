/*
 * Second draggable inventory slot driven by game.controller flags, like BombActor. It draws the
 * inventory frame at a fixed place and, at the actor's spot, the costume, card or key while their
 * flags allow. A card dropped on MonitorScreen or TerminalScreen sets flags, a key released on
 * ClosedSectionScreen3 sets one, and a costume or a card dropped elsewhere is passed back to
 * a(homeX, homeY).
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens2.ClosedSectionScreen3;
import com.dorrinex.zona.screens2.MonitorScreen;
import com.dorrinex.zona.screens3.TerminalScreen;

public class KartActor extends Actor {
    Texture kartTexture;
    Texture costumeTexture;
    Texture keyTexture;
    Texture inventoryTexture;
    private float spawnX;
    private float spawnY;
    private float homeX;
    private float homeY;
    KartActor self;
    MainGame game;
    int offsetY = 0;

    public KartActor(final MainGame game, int spawnX, int spawnY) {
        this.game = game;
        // modeTwo lowers the items by 40 and also lowers the inventory frame.
        if (game.getState() == GameSettings.modeTwo) {
            offsetY = 40;
        }

        kartTexture = new Texture("img/kart.png");
        costumeTexture = new Texture("img/kostum.png");
        keyTexture = new Texture("img/kluchitem.png");
        inventoryTexture = new Texture("object/invent.png");

        this.spawnX = spawnX;
        this.spawnY = spawnY;

        homeX = this.spawnX;
        homeY = this.spawnY;
        self = this;

        // Bounds come from the costume texture's a() and b().
        a(homeX, homeY, costumeTexture.a(), costumeTexture.b());

        a(new DragListener() {
            @Override
            public void d(InputEvent event, float x, float y, int pointer) {
                // Moves only while LowU is clear or the card is held (D set, E clear); as in
                // BombActor, the drag point minus half of m() and n() goes to b(...).
                if (!game.controller.getToggleLowU() || (game.controller.getToggleD() && !game.controller.getToggleE())) {
                    Gdx.app.log("Example", "drag started at (" + x + ", "+ y + ")");
                    KartActor.this.b(x - self.m() / 2, y - self.n() / 2);
                }
            }
            @Override
            public void e(InputEvent event, float x, float y, int pointer) {
                Gdx.app.log("Example", "drag stopped at (" + x + ", "+ y + ")");
                // While LowU is clear, a(homeX, homeY) runs on every release, whatever the screen.
                if (!game.controller.getToggleLowU()) {
                    self.a(homeX, homeY);
                }
                // A card drop on MonitorScreen or TerminalScreen sets E and LowT; E also stops the
                // card from drawing. On any other screen the card goes back.
                if (game.controller.getToggleD() && !game.controller.getToggleE()){
                    if ((game.getCurrentScreen() instanceof MonitorScreen) || (game.getCurrentScreen() instanceof TerminalScreen)) {
                        game.controller.setToggleE(true);
                        game.controller.setToggleLowT(true);
                    } else {
                        self.a(homeX, homeY);}
                }
                // On ClosedSectionScreen3 the key sets G, which hides it in draw; this branch
                // never sends the key back.
                if (!game.controller.getToggleC() && !game.controller.getToggleG()) {
                    if (game.getCurrentScreen() instanceof ClosedSectionScreen3) {
                       game.controller.setToggleG(true);
                    }
                }
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Both branches draw at x 10; in modeTwo y is 280 - 40 = 240, otherwise 280.
        if (game.getState() == GameSettings.modeTwo) {
        batch.draw(inventoryTexture, 10, 280 - offsetY);

        } else {

            batch.draw(inventoryTexture, 10, 280);
        }
        // The costume is hidden once LowU or F is set; the card and key use the same flag tests as
        // the drop handling above.
        if (!game.controller.getToggleLowU() && !game.controller.getToggleF()) {
            batch.draw(costumeTexture, k(), l() - offsetY);
        }

        if (game.controller.getToggleD() && !game.controller.getToggleE()) {
            batch.draw(kartTexture, k(), l() - offsetY);
        }

        if (!game.controller.getToggleC() && !game.controller.getToggleG()) {
            batch.draw(keyTexture, k(), l() - offsetY);
        }

    }

    @Override
    public boolean a() {
        costumeTexture.c();
        kartTexture.c();
        keyTexture.c();
        inventoryTexture.c();
        return super.a();
    }
}
