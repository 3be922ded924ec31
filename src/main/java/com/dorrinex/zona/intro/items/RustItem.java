package com.dorrinex.zona.intro.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.g;
import com.badlogic.gdx.f.a.f;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens4.ElectroScreen;

/**
 * Draggable rust item, used only on ElectroScreen.
 */
public class RustItem extends b_2 {

    private MainGame game;

    private float startX, startY;
    private float homeX, homeY;
    private com.badlogic.gdx.graphics.n inventoryTexture, rustTexture;
    private com.badlogic.gdx.b.a rustSound;
    private RustItem self;

    // shift of the resting position in GameSettings.modeTwo
    int verticalOffset = 0;

    public RustItem(final MainGame gam, float x, float y) {
        game = gam;
        if(game.getState() == GameSettings.modeTwo){
            verticalOffset = 40;
        }
        startX = x;
        startY = y;
        homeX = x;
        homeY = y-verticalOffset;

        inventoryTexture = new com.badlogic.gdx.graphics.n("him/inv.png");
        rustTexture = new com.badlogic.gdx.graphics.n("img/predInv.png");
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

        self = this;

        a(x, y, rustTexture.a(), rustTexture.b());

        this.a(new g() {
            @Override
            public void d(f event, float x, float y, int pointer) {
                RustItem.this.b(x-self.m()/2 , y-self.n()/2);
                RustItem.this.z();
            }

            @Override
            public void e(f event, float x, float y, int pointer) {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                // It must be dropped with x past 300 while FlagCr is set; success swaps FlagCr for
                // FlagCt and hides the item.
                if (game.f() instanceof ElectroScreen && game.controller.getFlagCr() && self.k() > 300) {
                    game.controller.setFlagCr(false);
                    game.controller.setFlagCt(true);
                    if (game.controller.getToggleFS()) {
                        rustSound.a();
                    }
                }
                else {
                    // Any failed drop returns the item to its constructor position.
                    self.a(homeX, homeY+verticalOffset);
                }
            }
        });
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        batch.a(inventoryTexture, homeX, homeY);

        if (game.controller.getFlagCr()) {
            // Drawn 5 higher than the actor position, minus the modeTwo offset, so it lines up
            // over the slot.
            batch.a(rustTexture, k(), l()+5-verticalOffset);
        }
    }
}
