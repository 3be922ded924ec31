/*
 * Shows a canister as an inventory item that the player can drag. Releasing it in the accepted
 * place on a HangarScreen hands it over through the game's controller flags; otherwise it springs
 * back. The shared flag FlagFy ties dropping and drawing together: while it is true the item is
 * drawn and can be accepted, and once a drop clears it the item is neither drawn nor accepted
 * again.
 */
package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.degt.screen.HangarScreen;

public class DraggableCanister extends Actor {

    private float startX, startY, homeX, homeY;
            private Texture itemTexture, frameTexture;
            private MainGame game;
    int yOffset = 0;
    private DraggableCanister self;
    private Music dragSound;



    public DraggableCanister(MainGame game, float startX, float startY) {
        this.game = game;
        // In modeTwo homeY sits 40 below startY, so startY 100 gives homeY 60, which is where the
        // frame is drawn.
        if (game.getState() == GameSettings.modeTwo) {
            yOffset = 40; // вертикальное смещение в режиме modeTwo
        }
        this.startX = startX;
        this.startY = startY;
        this.homeX = startX;
        this.homeY = startY-yOffset;
        frameTexture = new Texture("him/inv.png");
        itemTexture = new Texture("img/canist.png");
        dragSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

        self = this;
        a(startX, startY, itemTexture.a(), itemTexture.b());
        // Ловим событие перетаскивания объекта
        a(new DragListener(){
            @Override
            public void d(InputEvent event, float x, float y, int pointer)
            {

                // Координаты левого угла объекта равны новым координатам указателя минус смещение указателя относительно его середины
                DraggableCanister.this.b(x - self.m() / 2, y - self.n() / 2);
                DraggableCanister.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer)
            {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                     /* Если объект отпущен в нужной области экрана */

                if (game.f() instanceof HangarScreen && game.controller.getFlagFy() && self.k() < 400) {
                    game.controller.setFlagFy(false); // убираем баллон из рюкзака
                    game.controller.setToggleFP(true); // флаг на то, что баллон помещен на место
                    if (game.controller.getToggleFS()) {
                        dragSound.a();
                    }

                } else { // В противном случае, возвращаем в домашние координаты
                    // Adding yOffset back passes startY unchanged, and drawing subtracts yOffset
                    // from l() again, so in modeTwo with startY 100 the item is drawn at 60, on
                    // the frame.
                    self.a(homeX, homeY+yOffset);
                }
            }

        });

    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        batch.a(frameTexture, homeX, homeY); // рисуем рамку инвентаря
        if (game.controller.getFlagFy()) {
            batch.a(itemTexture, k(), l() - yOffset);
        }
    }
}
