/*
 * A draggable extractor in the inventory, built like the card item. A slot texture is drawn at the
 * home point, and the extractor texture is drawn on top while flag Cm is set. On release with Cm
 * set, the active screen decides the next flag. CechScreen, CupScreen, ElectroScreen, DoorScreen,
 * or IsledScreen with k() above 700, set Cn. SeifRoomScreen with k() above 700 sets Co. Each
 * success clears Cm and plays the gas sound only when getToggleFS() is true. Every other case
 * calls self.a with the home point plus verticalOffset.
 */
package com.dorrinex.zona.intro.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens4.CechScreen;
import com.dorrinex.zona.screens4.CupScreen;
import com.dorrinex.zona.screens4.DoorScreen;
import com.dorrinex.zona.screens4.ElectroScreen;
import com.dorrinex.zona.screens4.IsledScreen;
import com.dorrinex.zona.screens4.SeifRoomScreen;

public class GasItem extends Actor {

    private MainGame game;

    private float startX, startY;
    private float homeX, homeY;
    private Texture inventoryTexture, extractorTexture;
    private Sound gasSound;
    private GasItem self;

    // shift of the resting position in GameSettings.modeTwo
    int verticalOffset = 0;

    public GasItem(final MainGame gam, float x, float y) {
        game = gam;
        if(game.getState() == GameSettings.modeTwo){
            verticalOffset = 40;
        }
        startX = x;
        startY = y;
        homeX = x;
        // homeY keeps y minus the modeTwo offset of 40. Releases add it back, and draw subtracts
        // it from l().
        homeY = y-verticalOffset;

        inventoryTexture = new Texture("him/inv.png");
        extractorTexture = new Texture("img/extr.png");
        // Loaded once here and played from the release callback on each success.
        gasSound = Gdx.audio.a(Gdx.files.b("sound/gas.mp3"));

        self = this;

        a(x, y, extractorTexture.a(), extractorTexture.b());

        this.a(new DragListener() {
            @Override
            public void d(InputEvent event, float x, float y, int pointer) {
                GasItem.this.b(x-self.m()/2 , y-self.n()/2);
                GasItem.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer) {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                if (game.controller.getFlagCm()) {

                    // The 700 threshold applies only to IsledScreen; on the other four screens any
                    // release point succeeds. IsledScreen at or below 700 fails this test, then
                    // the SeifRoomScreen test, and resets.
                    if ((game.f() instanceof CechScreen) || (game.f() instanceof CupScreen) || (game.f() instanceof ElectroScreen) || (game.f() instanceof DoorScreen) || (game.f() instanceof IsledScreen && self.k() > 700)) {
                        if (game.controller.getToggleFS()) {
                            gasSound.a();
                        }
                        game.controller.setFlagCm(false);
                        game.controller.setFlagCn(true);
                    }
                    else if(game.f() instanceof SeifRoomScreen && self.k() > 700){
                        if (game.controller.getToggleFS()) {
                            gasSound.a();
                        }
                        game.controller.setFlagCm(false);
                        game.controller.setFlagCo(true);
                    }

                    else {
                        self.a(homeX, homeY+verticalOffset);
                    }
                }
                else {
                    // Without Cm set, the item resets whichever screen is active.
                    self.a(homeX, homeY+verticalOffset);
                }
            }
        });
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

        batch.a(inventoryTexture, homeX, homeY);

        if (game.controller.getFlagCm()) {
            batch.a(extractorTexture, k(), l()-verticalOffset);
        }
    }
}
