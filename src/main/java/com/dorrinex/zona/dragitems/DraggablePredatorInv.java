/*
 * Shows an inventory item that the player drags toward a Section4Screen, keeping its state in the
 * controller's flags DA and DB. The constructor loads the frame, the item image and a sound, then
 * attaches a listener. While dragging, the listener recentres the actor on the pointer. On release
 * it either hands the item over or sends it back. Drawing always shows the frame, and shows the
 * item only while DA is true.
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
import com.dorrinex.zona.rooms.Section4Screen;

public class DraggablePredatorInv extends Actor {

    private float startX, startY, homeX, homeY;
        private Texture itemTexture, frameTexture;
        private MainGame game;
        int yOffset = 0;
    private DraggablePredatorInv self;
    private Music dragSound;



        public DraggablePredatorInv(MainGame game, float startX, float startY) {
            this.game = game;
            // yOffset is 40 only in modeTwo and 0 otherwise. homeY absorbs it, so with startY 200
            // the frame sits at 160 in modeTwo.
            if (game.getState() == GameSettings.modeTwo) {
            yOffset = 40; // вертикальное смещение в режиме modeTwo
        }
        this.startX = startX;
        this.startY = startY;
        this.homeX = startX;
        this.homeY = startY-yOffset;
            frameTexture = new Texture("him/inv.png");
            itemTexture = new Texture("img/predInv.png");
            dragSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));


            self = this;
            a(startX, startY, itemTexture.a(), itemTexture.b());
        // Ловим событие перетаскивания объекта
        a(new DragListener(){
            @Override
            public void d(InputEvent event, float x, float y, int pointer)
            {

                // Координаты левого угла объекта равны новым координатам указателя минус смещение указателя относительно его середины
                DraggablePredatorInv.this.b(x - self.m() / 2, y - self.n() / 2);
                DraggablePredatorInv.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer)
            {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                     /* Если объект отпущен в нужной области экрана */

                if (game.f() instanceof Section4Screen && game.controller.getFlagDA() && self.k() > 500) {
                    game.controller.setFlagDA(false); // убираем предмет из рюкзака
                    game.controller.setFlagDB(true); // флаг на то, что предмет помещен на место
                    if (game.controller.getToggleFS()) {
                        dragSound.a();
                    }

                } else { // В противном случае, возвращаем в домашние координаты
                    // homeY + yOffset equals startY, which restores the constructor's original
                    // arguments.
                    self.a(homeX, homeY+yOffset);
                }
            }

        });

    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        batch.a(frameTexture, homeX, homeY); // рисуем рамку инвентаря
        if (game.controller.getFlagDA()) {
            // The extra 5 lifts the item inside the frame. Subtracting yOffset mirrors the homeY
            // shift, so in modeTwo the item stays aligned with the frame.
            batch.a(itemTexture, k(), l() + 5 - yOffset);
        }

    }
}
