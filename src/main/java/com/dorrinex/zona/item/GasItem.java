/*
 * Makes a draggable inventory item whose drop position is checked against fixed rectangles on the
 * current screen, and matching drops advance shared flags and counters in game.controller. The
 * constructor loads the slot and item pictures and two sounds, then attaches a DragListener. Its e
 * handler decides what a drop does and then always sends the item back home. a(Batch, float) picks
 * the picture to draw from the Ac and Ae flags, so all progress lives in the controller where
 * other code can read it.
 */
package com.dorrinex.zona.item;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.koridor.KoridorScreen;
import com.dorrinex.zona.koridor.LaboratoryScreen;
import com.dorrinex.zona.koridor.MorgueScreen;
import com.dorrinex.zona.koridor.OperacScreen;
import com.dorrinex.zona.koridor.WarehouseScreen;
import com.dorrinex.zona.screens.GameSettings;

public class GasItem extends Actor {
	private MainGame game;
	// Рассматриваемый игровой предмет
	private GasItem dragActor;
	/**
	 * Vertical shift, 40 in modeTwo and 0 otherwise. It is subtracted for homeY and for drawing,
	 * and added back when the item is reset.
	 */
	int yOffset = 0;
	private float startX, startY;
	// Переменные для отслеживания того, как изменяется положение
	// актера
	private float homeX, homeY;
	private Texture invImage;
	private Texture buttImage;
	private Texture yashImage;
	private Music rustSound;
	private Sound gasSound;

	public GasItem(MainGame game, float startX, float startY) {
		// Вызываем метод суперкласса
		super();
		// вносим ссылку на игру
		this.game = game;
		if(this.game.getState()==GameSettings.modeTwo) yOffset = 40;
		// Фиксируем его предыдущую позицию
		homeX = startX;
		this.startX = startX;
		this.startY = startY;
		// The home spot is lowered by yOffset and each reset adds it back, so the actor returns to
		// startY: with startY 100 in modeTwo, homeY is 60 and the reset target is 60 + 40 = 100.
		homeY = startY - yOffset;
		invImage = new Texture("him/inv.png");
		yashImage = new Texture("him/yashInv.png");
		buttImage = new Texture("him/butInv.png");
		rustSound = Gdx.audio.b(Gdx.files.b("sound/rust.mp3"));
		gasSound = Gdx.audio.a(Gdx.files.b("sound/gas.mp3"));
		dragActor = this;
		// Задаем размеры и положение
		a(startX, startY, yashImage.a(), yashImage.b());
		// Добавляем "слушателя", который привяжет спрайт к курсору мыши/
		// пальцу игрока
		a(new DragListener() {
			@Override
			public void d(InputEvent event, float x, float y, int pointer) {
				// Offsets the pointer coordinates by half of m() and n() before passing them to
				// b().
				GasItem.this.b(x - dragActor.m() / 2.0f, y - dragActor.n() / 2.0f);
				GasItem.this.z();
			}

			@Override
			public void e(InputEvent event, float x, float y, int pointer) {
				//если это лаборатория и флаг Ac включен, тогда обрабатываем
				if (game.f() instanceof LaboratoryScreen)
					if (game.controller.getToggleAc() && dragActor.k() > 130
							&& dragActor.k() < 250 && dragActor.l() > 300) {
						// The laboratory drop needs Ac on, k() strictly between 130 and 250, and
						// l() above 300. Clearing Ac stops it from repeating and changes what a()
						// draws.
						if(game.controller.getToggleFS())
							rustSound.a();
						game.controller.setToggleAc(false);
						game.controller.setToggleAk(true);
					}
				// если включен флаг Ao или Aq
				if (game.controller.getToggleAo()
						|| game.controller.getToggleAq()) {
					// если это экран коридора и флаг Ar еще не включен
					if (!game.controller.getToggleAr()
							&& game.f() instanceof KoridorScreen)
						if (dragActor.k() > 445 && dragActor.k() < 570
								&& dragActor.l() > 300 && dragActor.l() < 400) {
							// Each of the four screen branches works only once, guarded by its own
							// flag. They store 10, 20, 30 or 40 in CountAS, so CountAS holds the
							// code of the latest screen where a drop landed.
							if(game.controller.getToggleFS())
								gasSound.a();
							game.controller.setToggleAr(true);
							//задаем значение счетчика
							game.controller.setCountAS(10);
							// The flag was just set, so this test passes only when the other three
							// screens were already done. For example, a corridor drop made after
							// the morgue, operating room and warehouse drops clears Ae.
							if (game.controller.getToggleAr()
									&& game.controller.getToggleAs()
									&& game.controller.getToggleAt()
									&& game.controller.getToggleAu())
								game.controller.setToggleAe(false);
							dragActor.a(homeX,homeY + yOffset);
						}
					//если это экран морга и флаг As еще не включен
					if (!game.controller.getToggleAs()
							&& game.f() instanceof MorgueScreen)
						if (dragActor.k() > 120 && dragActor.k() < 240
								&& dragActor.l() > 230 && dragActor.l() < 325) {
							if(game.controller.getToggleFS())
								gasSound.a();
							game.controller.setToggleAs(true);
							//задаем значение счетчика
							game.controller.setCountAS(20);
							if (game.controller.getToggleAr()
									&& game.controller.getToggleAs()
									&& game.controller.getToggleAt()
									&& game.controller.getToggleAu())
								game.controller.setToggleAe(false);
							dragActor.a(homeX,homeY + yOffset);
						}
					// если это экран операционной и флаг At еще не включен
					if (!game.controller.getToggleAt()
							&& game.f() instanceof OperacScreen)
						if (dragActor.k() > 410 && dragActor.k() < 520
								&& dragActor.l() > 270 && dragActor.l() < 360) {
							if(game.controller.getToggleFS())
								gasSound.a();
							game.controller.setToggleAt(true);
							//задаем значение счетчика
							game.controller.setCountAS(30);
							if (game.controller.getToggleAr()
									&& game.controller.getToggleAs()
									&& game.controller.getToggleAt()
									&& game.controller.getToggleAu())
								game.controller.setToggleAe(false);
							dragActor.a(homeX,homeY + yOffset);
						}
					// если это экран склада и флаг Au еще не включен
					if (!game.controller.getToggleAu()
							&& game.f() instanceof WarehouseScreen)
						if (dragActor.k() > 360 && dragActor.k() < 495
								&& dragActor.l() > 310 && dragActor.l() < 400) {
							if(game.controller.getToggleFS())
								gasSound.a();
							game.controller.setToggleAu(true);
							//задаем значение счетчика
							game.controller.setCountAS(40);
							if (game.controller.getToggleAr()
									&& game.controller.getToggleAs()
									&& game.controller.getToggleAt()
									&& game.controller.getToggleAu())
								game.controller.setToggleAe(false);
						}
				}
				// Every drop, matched or not, ends here and puts the actor back at startX, startY.
				dragActor.a(homeX,homeY + yOffset);
			}
		});
	}

	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		batch.a(invImage, homeX, homeY);
		// yashImage shows only with Ac on and Ae off, and buttImage only with Ac off and Ae on.
		// When both flags are equal, only the slot picture is drawn.
		if (game.controller.getToggleAc()) {
			if (!game.controller.getToggleAe()) {
				batch.a(yashImage, k(), l() - yOffset);
			}
		}
		if (!game.controller.getToggleAc()) {
			if (game.controller.getToggleAe()) {
				batch.a(buttImage, k(), l() - yOffset);
			}
		}
	}
}
