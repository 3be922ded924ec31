package com.dorrinex.zona.item;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens.GameSettings;

/**
 * Inventory item that can be dragged. It has no drop targets, so releasing it always sends it back
 * to its slot.
 */
public class InvItem extends Actor {
	private MainGame game;
	// Рассматриваемый игровой предмет
	private InvItem dragActor;
	int yOffset = 0;
	private float startX, startY;
	// Переменные для отслеживания того, как изменяется положение актера
	private float homeX, homeY;
	private Texture invImage;
	private Texture protivImage;

	public InvItem(MainGame game, float startX, float startY) {
		// Вызываем метод суперкласса
		super();
		// вносим ссылку на игру
		this.game = game;
			if(this.game.getState()==GameSettings.modeTwo) yOffset = 40;
			// Фиксируем его предыдущую позицию
			this.startX = startX;
			this.startY = startY;
			homeX = startX;
			// homeY is kept yOffset lower than startY. In modeTwo with startY 100, the slot is
			// drawn at 60, the item is reset to y 100 and drawn at 100 - 40 = 60, so both line up.
			homeY = startY - yOffset;
			invImage = new Texture("him/inv.png");
			protivImage = new Texture("him/invProtiv.png");
		dragActor = this;
		// Задаем размеры и положение
		a(startX, startY, protivImage.a(), protivImage.b());
		// Добавляем "слушателя", который привяжет спрайт к курсору мыши/ пальцу
		// игрока
		a(new DragListener() {
			@Override
			public void d(InputEvent event, float x, float y, int pointer) {
				// Moves the item so the touch point sits at its centre while dragging.
				InvItem.this.b(x - dragActor.m() / 2.0f, y - dragActor.n() / 2.0f);
				InvItem.this.z();
			}

			@Override
			public void e(InputEvent event, float x, float y, int pointer) {
				Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");
				// Adds yOffset back, because drawing subtracts it again.
				dragActor.a(homeX, homeY + yOffset);
			}
		});
	}

	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		batch.a(invImage, homeX, homeY);
		// Если флаг Ab включен, то рисуем сам предмет
		if (game.controller.getToggleAb())
			batch.a(protivImage, k(), l() - yOffset);
		}
}
