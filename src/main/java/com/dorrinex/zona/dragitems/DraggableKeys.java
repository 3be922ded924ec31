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

/**
 * Inventory item that the player drags onto the hangar scene; the frame is always drawn at the
 * home spot, the keys only while the controller reports them in the inventory.
 */
public class DraggableKeys extends Actor {
    private float startX, startY, homeX, homeY;
    private Texture itemTexture, frameTexture;
    private MainGame game;
    int yOffset = 0;
    private DraggableKeys self;
    private Music dragSound;

    public DraggableKeys(MainGame game, float startX, float startY) {
        this.game = game;
        if (game.getState() == GameSettings.modeTwo) {
            yOffset = 40; // вертикальное смещение в режиме modeTwo
        }
        this.startX = startX;
        this.startY = startY;
        this.homeX = startX;
        // homeY is lowered by yOffset so the frame sits 40 px lower in modeTwo; the actor itself
        // stays at startY.
        this.homeY = startY-yOffset;

        frameTexture = new Texture("him/inv.png");
        itemTexture = new Texture("img/keys.png");
        dragSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));

       self = this;
        a(startX, startY, itemTexture.a(), itemTexture.b());
        // Ловим событие перетаскивания объекта
        a(new DragListener(){
            @Override
            public void d(InputEvent event, float x, float y, int pointer)
            {

                // Координаты левого угла объекта равны новым координатам указателя минус смещение указателя относительно его середины
                DraggableKeys.this.b(x - self.m() / 2, y - self.n() / 2);
                // Called after every move so the item is raised above the other actors and stays
                // visible while dragged.
                DraggableKeys.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer)
            {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                     /* Если объект отпущен в нужной области экрана */

                if (game.f() instanceof HangarScreen && game.controller.getFlagFv() && self.k() < 400) {
                    game.controller.setFlagFv(false); // убираем ключи из рюкзака
                    game.controller.setToggleFN(true); // флаг на то, что ключи помещены на место
                    if (game.controller.getToggleFS()) {
                        dragSound.a();
                    }

                } else { // В противном случае, возвращаем в домашние координаты
                    // Adding yOffset back undoes the shift in homeY, so the actor returns to
                    // exactly startY.
                    self.a(homeX, homeY+yOffset);
                }
            }

        });

    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);
        // рисуем рамку инвентаря
        batch.a(frameTexture, homeX, homeY);
        // если ключи ещё в рюкзаке, то рисуем их в инвентаре
        if (game.controller.getFlagFv()) {
            // The actor keeps its unshifted y; subtracting yOffset draws the keys in line with the
            // lowered frame.
            batch.a(itemTexture, k(), l()-yOffset);
        }

    }
}
