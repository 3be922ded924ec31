package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.terminal.KartActor;

/**
 * Card item for the KartActor screen; it has no sound and its placement sets only the card flags.
 */
public class DraggableKart extends Actor {
    private float startX, startY, homeX, homeY;
    private Texture itemTexture, frameTexture;
    private MainGame game;
    int yOffset = 0;
    private DraggableKart self;

    public DraggableKart(MainGame game, float startX, float startY) {
        this.game = game;
        if (game.getState() == GameSettings.modeTwo) {
            yOffset = 40; // вертикальное смещение в режиме modeTwo
        }
        this.startX = startX;
        this.startY = startY;
        this.homeX = startX;
        this.homeY = startY-yOffset;

        frameTexture = new Texture("him/inv.png");
        itemTexture = new Texture("img/kart2.png");

        self = this;
        a(startX, startY, itemTexture.a(), itemTexture.b());
        // Ловим событие перетаскивания объекта
        a(new DragListener(){
            @Override
            public void d(InputEvent event, float x, float y, int pointer)
            {

                // Координаты левого угла объекта равны новым координатам указателя минус смещение указателя относительно его середины
                DraggableKart.this.b(x - self.m() / 2, y - self.n() / 2);
                DraggableKart.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer)
            {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                // Если объект попал в выделенную область в KartActor

                if (game.f() instanceof KartActor && game.controller.getFlagFi() && self.k() > 100 && self.k() < 400) {
                    game.controller.setFlagFi(false); // убираем карту из рюкзака
                    game.controller.setFlagFk(true); // флаг на то, что карта помещена на место

                } else { // В противном случае, возвращаем в домашние координаты
                    // Snap-back to startY whenever the drop misses the window or the card is
                    // already placed.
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
        // если карта ещё в рюкзаке, то рисуем её в инвентаре
        if (game.controller.getFlagFi()) {
            // The card is inset by 5 px on both axes inside the frame, then lowered by yOffset.
            batch.a(itemTexture, k() + 5, l() + 5 - yOffset);
        }

    }
}
