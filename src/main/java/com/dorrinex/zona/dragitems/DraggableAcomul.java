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
 * Same drag-and-drop pattern as the keys, for the accumulator on the hangar screen; the
 * controller's accumulator flags decide drawing and placement.
 */
public class DraggableAcomul extends Actor {
    private float startX, startY, homeX, homeY;
    private Texture itemTexture, frameTexture;
    private MainGame game;
    int yOffset = 0;
    private DraggableAcomul self;
    private Music dragSound;


    public DraggableAcomul(MainGame game, float startX, float startY) {
       this.game = game;
        if (game.getState() == GameSettings.modeTwo) {
            yOffset = 40; // вертикальное смещение в режиме modeTwo
        }
        this.startX = startX;
        this.startY = startY;
        this.homeX = startX;
        // In modeTwo, with startY 100 the frame is drawn at y 60 while the actor stays at y 100.
        this.homeY = startY-yOffset;

        frameTexture = new Texture("him/inv.png");
        itemTexture = new Texture("img/acomul.png");
        dragSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));


        self = this;
        a(startX, startY, itemTexture.a(), itemTexture.b());
        // Ловим событие перетаскивания объекта
        a(new DragListener(){
            @Override
            public void d(InputEvent event, float x, float y, int pointer)
            {

                // Координаты левого угла объекта равны новым координатам указателя минус смещение указателя относительно его середины
                DraggableAcomul.this.b(x - self.m() / 2, y - self.n() / 2);
                // Raises the item above sibling actors on each drag step so it is not hidden under
                // them.
                DraggableAcomul.this.z();
            }

            @Override
            public void e(InputEvent event, float x, float y, int pointer)
            {
                Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");

                    /* Если объект отпущен в нужной области экрана */

                if (game.f() instanceof HangarScreen && game.controller.getFlagFx() && self.k() < 400) {
                    game.controller.setFlagFx(false); // убираем аккумулятор из рюкзака
                    game.controller.setToggleFO(true); // флаг на то, что аккумулятор помещен на место
                    if (game.controller.getToggleFS()) {
                        dragSound.a();
                    }

                } else { // В противном случае, возвращаем в домашние координаты
                    // homeY plus yOffset equals startY, the actor's original position, in both
                    // modes.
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
        // если аккумулятор ещё в рюкзаке, то рисуем его в инвентаре
        if (game.controller.getFlagFx()) {
            batch.a(itemTexture, k(), l()-yOffset);
        }

    }
}
