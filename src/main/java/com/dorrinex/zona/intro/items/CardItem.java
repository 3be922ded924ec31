/*
 * A draggable card in the inventory. A slot texture is always drawn at the home point, and the
 * card texture is drawn on top of it while controller flag Ci is set. When a drag ends on
 * MonicScreen with Ci set and self.k() strictly between 100 and 400, Ci is cleared and Cj is set.
 * Every other release calls self.a with homeX and homeY plus verticalOffset.
 */
package com.dorrinex.zona.intro.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens4.MonicScreen;

public class CardItem extends Actor {

    private MainGame game;

    private float startX, startY;
    private float homeX, homeY;
    private Texture inventoryTexture, cardTexture;
    private CardItem self;

    // shift of the resting position in GameSettings.modeTwo
    int verticalOffset = 0;

    public CardItem(final MainGame gam, float x, float y) {
        game = gam;
        if(game.getState() == GameSettings.modeTwo){
            // In modeTwo, homeY is stored 40 lower. The release branch adds the offset back and
            // draw subtracts it from l(), so all three places must use this same field.
            verticalOffset = 40;
        }
        startX = x;
        startY = y;
        homeX = x;
        homeY = y-verticalOffset;

        inventoryTexture = new Texture("him/inv.png");
        cardTexture = new Texture("img/kart2.png");

        self = this;

        a(x, y, cardTexture.a(), cardTexture.b());

        this.a(new DragListener() {
            @Override
            public void d(InputEvent event, float x, float y, int pointer) {
                // Subtracts half of self.m() and self.n() from the pointer point. For example, m()
                // of 80 at x 200 gives 160.
                CardItem.this.b(x - self.m() / 2, y - self.n() / 2);
                CardItem.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer) {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                // The bounds are strict, so a k() of exactly 100 or 400 falls to the reset branch.
                if ((game.f() instanceof MonicScreen) && game.controller.getFlagCi() && self.k() > 100 && self.k() < 400) {
                    game.controller.setFlagCi(false);
                    game.controller.setFlagCj(true);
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

        if (game.controller.getFlagCi()) {
            batch.a(cardTexture, k()+5, l()+5-verticalOffset);
        }
    }
}
