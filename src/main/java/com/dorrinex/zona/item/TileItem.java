package com.dorrinex.zona.item;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.koridor.HimStolScreen;
import com.dorrinex.zona.screens.PodvalScreen;

/**
 * A tile that is placed once onto the chemistry table. Each kind maps to a distinct index from 0
 * to 9.
 */
public class TileItem extends Actor {

	private MainGame game;
	private int index;
	// Рассматриваемый игровой предмет
	private TileItem dragActor;
	private String kind;
	private float startX, startY;
	// Переменные для отслеживания того, как изменяется положение актера
	private float homeX, homeY;
	private Sound explosionSound;
	private Sound bubbleSound;
	//пока плитка не поставлена, она активна и отрисовывается
	private Boolean active;
	private Texture tileImage;

	public TileItem(MainGame a, String k, float x, float y) {
		super();
		// вносим ссылку на игру
		this.game = a;
		// Тип плитки
		this.kind = k;
		this.startX = x;
		this.startY = y;
		homeX = x;
		homeY = y;
		explosionSound = Gdx.audio.a(Gdx.files.b("sound/explosion.mp3"));
		bubbleSound = Gdx.audio.a(Gdx.files.b("sound/bubble.mp3"));
		active = true;
		// k must be one of the ten listed kinds. Otherwise tileImage stays null, and the size call
		// below throws a NullPointerException.
		if (k ==  "b") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/b.png");
			setIndex(3);
		} else if (kind == "bl") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/bl.png");
			setIndex(2);
		} else if (kind == "br") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/br.png");
			setIndex(6);
		} else if (kind == "f") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/f.png");
			setIndex(9);
		} else if (kind == "g") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/g.png");
			setIndex(5);
		} else if (kind == "o") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/o.png");
			setIndex(8);
		} else if (kind == "p") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/p.png");
			setIndex(1);
		} else if (kind == "r") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/r.png");
			setIndex(7);
		} else if (kind == "w") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/w.png");
			setIndex(0);
		} else if (kind == "y") {
			// Выбираем картинку плитки
			tileImage = new Texture("him/y.png");
			setIndex(4);
		}
		dragActor = this;
		// Задаем размеры и положение
		a(startX, startY, tileImage.a(), tileImage.b());
		// Добавляем "слушателя", который привяжет спрайт к курсору мыши/ пальцу игрока
		a(new DragListener() {
			@Override
			public void d(InputEvent event, float x, float y, int pointer) {
				TileItem.this.b(x - dragActor.m() / 2.0f, y - dragActor.n() / 2.0f);
				TileItem.this.z();
			}
			@Override
			public void e (InputEvent event,float x,float y,int pointer){
				// Если это экран химического стола, плитка активна
				// и отпущена в нужной области, то ставим ее
				if (game.f() instanceof HimStolScreen && active
						&& (dragActor.k() > 330 && dragActor.k() < 560)
						&& dragActor.l() < 175) {
							// Clearing active stops drawing this tile and blocks a second
							// placement of it.
							active = false;
							//звук воспроизводится, пока счетчик меньше 9
							if(game.controller.getCountBp() < 9)
								if(game.controller.getToggleFS())
									bubbleSound.a();
							// В зависимости от значения счетчика
							// запоминаем индекс плитки в соответствующей ячейке
							switch (game.controller.getCountBp()) {
							case 0:
								game.controller.setCountBf(getIndex());
								break;
							case 1:
								game.controller.setCountBg(getIndex());
								break;
							case 2:
								game.controller.setCountBh(getIndex());
								break;
							case 3:
								game.controller.setCountBi(getIndex());
								break;
							case 4:
								game.controller.setCountBj(getIndex());
								break;
							case 5:
								game.controller.setCountBk(getIndex());
								break;
							case 6:
								game.controller.setCountBl(getIndex());
								break;
							case 7:
								game.controller.setCountBm(getIndex());
								break;
							case 8:
								game.controller.setCountBn(getIndex());
								break;
							case 9:
								// The tenth placement fills Bo and checks the whole sequence.
								// CountBp stays at 9 afterwards, so any later placement overwrites
								// Bo and checks again.
								game.controller.setCountBo(getIndex());
								//проверка на правильные комбинации
								// первая комбинация
								if (game.controller.getCountBf() == game.controller.getCountAV()
										&& game.controller.getCountBg() == game.controller.getCountAW()
										&& game.controller.getCountBh() == game.controller.getCountAX()
										&& game.controller.getCountBi() == game.controller.getCountAY()
										&& game.controller.getCountBj() == game.controller.getCountAZ()
										&& game.controller.getCountBk() == game.controller.getCountBa()
										&& game.controller.getCountBl() == game.controller.getCountBb()
										&& game.controller.getCountBm() == game.controller.getCountBc()
										&& game.controller.getCountBn() == game.controller.getCountBd()
										&& game.controller.getCountBo() == game.controller.getCountBe())
								{
									if(game.controller.getToggleFS())
										bubbleSound.a();
									// включаем флаг Ao
									game.controller.setToggleAo(true);
									// вторая комбинация
								} else if (game.controller.getCountBf() == 3
										&& game.controller.getCountBg() == 2
										&& game.controller.getCountBh() == 6
										&& game.controller.getCountBi() == 9
										&& game.controller.getCountBj() == 5
										&& game.controller.getCountBk() == 8
										&& game.controller.getCountBl() == 1
										&& game.controller.getCountBm() == 7
										&& game.controller.getCountBn() == 0
										&& game.controller.getCountBo() == 4) {
									if(game.controller.getToggleFS())
										bubbleSound.a();
									//включаем флаг Aq
									game.controller.setToggleAq(true);
								} else {
									if(game.controller.getToggleFS())
										explosionSound.a();
									// Any other sequence switches to the death screen.
									game.a(new PodvalScreen(game, new Texture("Dead/dead.jpg"),"deadNepravlReact"));
								}
							}
							// The counter stops at 9, and the placement sound above also stops
							// there.
							if (game.controller.getCountBp() < 9) {
								game.controller.setCountBp(game.controller.getCountBp() + 1);
							}
				} else {
					// A release outside the table area, or of an inactive tile, returns the tile
					// home. No yOffset is used here.
					dragActor.a(homeX, homeY);
				}
			}
		});
	}

	public int getIndex() {
		return index;
	}

	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		if (active)
			batch.a(tileImage, k(), l());
	}

	public void setIndex(int i) {
		index = i;
	}

	@Override
	public boolean a() {
		// The tile's own picture and sounds go with it.
		tileImage.c();
		explosionSound.c();
		bubbleSound.c();
		return super.a();
	}
}
