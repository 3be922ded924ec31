/*
 * A draggable inventory item. A slot texture is drawn at the home point, and the item texture is
 * drawn above it while flag Cr is set. Releasing it on ElectroScreen with Cr set and k() above 300
 * clears Cr, sets Ct, and plays the sound when getToggleFS() is true. Any other release calls
 * self.a with homeX and homeY plus verticalOffset.
 */
package com.dorrinex.zona.intro.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens4.ElectroScreen;

public class RustItem extends Actor {

    private MainGame game;

    private float startX, startY;
    private float homeX, homeY;
    private Texture inventoryTexture, rustTexture;
    private Music rustSound;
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

        inventoryTexture = new Texture("him/inv.png");
        rustTexture = new Texture("img/predInv.png");
        // Held as Music, unlike the gas item's Sound, and played once per successful release.
        rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

        self = this;

        a(x, y, rustTexture.a(), rustTexture.b());

        this.a(new DragListener() {
            @Override
            public void d(InputEvent event, float x, float y, int pointer) {
                RustItem.this.b(x-self.m()/2 , y-self.n()/2);
                RustItem.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer) {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                // k() must be strictly above 300, so exactly 300 resets. The flags switch whether
                // or not sound is on.
                if (game.f() instanceof ElectroScreen && game.controller.getFlagCr() && self.k() > 300) {
                    game.controller.setFlagCr(false);
                    game.controller.setFlagCt(true);
                    if (game.controller.getToggleFS()) {
                        rustSound.a();
                    }
                }
                else {
                    self.a(homeX, homeY+verticalOffset);
                }
            }
        });
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        batch.a(inventoryTexture, homeX, homeY);

        if (game.controller.getFlagCr()) {
            // Drawn at l()+5 minus the offset, so in modeTwo an l() of 100 puts the texture at 65.
            batch.a(rustTexture, k(), l()+5-verticalOffset);
        }
    }
}
