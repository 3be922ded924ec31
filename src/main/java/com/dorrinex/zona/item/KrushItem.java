/*
 * Makes a draggable inventory item that is used up by a drop on an OperacScreen while flag Ad is
 * on and k() is above 150. The DragListener's e handler checks that drop, plays a sound, clears Ad
 * and sets CountAQ to 2; any other drop sends the item back home. a(Batch, float) always draws the
 * slot picture and draws the item picture only while Ad stays on.
 */
package com.dorrinex.zona.item;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.koridor.OperacScreen;
import com.dorrinex.zona.screens.GameSettings;

public class KrushItem extends Actor {
	private MainGame game;
	// Рассматриваемый игровой предмет
	private KrushItem dragActor;
	int yOffset = 0;
	// Переменные для отслеживания того, как изменяется положение
	// актера
	private float startX, startY;
	private float homeX, homeY;
	private Texture krushImage;
	private Texture invImage;
	private Sound toksSound;

	public KrushItem(MainGame game, float startX, float startY) {
		// Вызываем метод суперкласса
		super();
		// вносим ссылку на игру
		this.game = game;
		if (this.game.getState() == GameSettings.modeTwo)
			yOffset = 40;
		// Фиксируем его предыдущую позицию
		this.startX = startX;
		this.startY = startY;
		homeX = startX;
		// homeY drops by yOffset (40 in modeTwo) and the reset adds it back, so a returned item
		// sits at startX, startY.
		homeY = startY - yOffset;
		invImage = new Texture("him/inv.png");
		krushImage = new Texture("him/krushInv.png");
		toksSound = Gdx.audio.a(Gdx.files.b("sound/toks.mp3"));
		dragActor = this;
		// Задаем размеры и положение
		a(startX, startY, krushImage.a(), krushImage.b());

		// Добавляем "слушателя", который привяжет спрайт к курсору мыши/ пальцу
		// игрока
		a(new DragListener() {
			@Override
			public void d(InputEvent event, float x, float y, int pointer) {
				KrushItem.this.b(x - dragActor.m() / 2.0f, y - dragActor.n() / 2.0f);
				Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");
				KrushItem.this.z();
			}

			@Override
			public void e(InputEvent event, float x, float y, int pointer) {
				Gdx.app.log("Example", "drag stopped at (" + x + ", " + y + ")");
				// Only a lower bound on k() is checked. After a success the actor is not reset,
				// but a() stops drawing it because Ad is now off, and the Ad test here stops a
				// second use.
				if (game.f() instanceof OperacScreen
						&& game.controller.getToggleAd() && dragActor.k() > 150) {
					if(game.controller.getToggleFS())
						toksSound.a(2.0f);
					game.controller.setToggleAd(false);
					game.controller.setCountAQ(2);

				} else {
					dragActor.a(homeX, homeY + yOffset);
				}
			}
		});
	}

	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		batch.a(invImage, homeX, homeY);
		// Если флаг Ad включен, то рисуем соответствующую картинку
		if (game.controller.getToggleAd())
			batch.a(krushImage, k(), l() - yOffset);
	}
}
