package com.dorrinex.zona.item;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

/**
 * Shows one of three forms: a shared picture plus a line of controller values. Which form is
 * chosen once, in the constructor.
 */
public class FormPanel extends Actor {
	// ссылка на игру
	private MainGame game;
	// индекс формы, который будет отрисовываться
	private int formIndex;
	// готовые картинки
	private Texture form1Image;
	private Texture form2Image;
	private Texture form3Image;

	/**
	 * formIndex is expected to be 1, 2 or 3. Any other value draws only what the superclass draws.
	 */
	public FormPanel(MainGame g, int formIndex) {
		super();
		// заносим ссылку на игру
		this.game = g;
		// заносим индекс формы, который будет отрисовываться
		this.formIndex = formIndex;
		// загружаем картинки всех форм
		form1Image = new Texture("him/form1.png");
		form2Image = new Texture("him/form2.png");
		form3Image = new Texture("him/form3.png");
	}

	/**
	 * The superclass draws first, so the form picture and its text are layered on top of it.
	 */
	@Override
	public void a(Batch batch, float delta) {
		super.a(batch, delta);
		// если нужно отрисовать первую форму
		if (formIndex == 1) {
			// то рисуем первую картинку
			batch.a(form1Image, k() + 299, l() + 121);
			// и значения, которые к ней относятся
			game.activeFont7
					.a(batch, game.controller.getCountAV() + " "
							+ game.controller.getCountAW() + " "
							+ game.controller.getCountAX() + " - "
							+ "", k() + 300,l() + 260, 250, 1, true);
		}
		// если нужно отрисовать вторую форму
		if (formIndex == 2) {
			// то рисуем вторую картинку
			batch.a(form2Image, k() + 299, l() + 121);
			// и значения, которые к ней относятся
			game.activeFont7
					.a(batch,
							" - " + game.controller.getCountAY() + " "
									+ game.controller.getCountAZ() + " "
									+ game.controller.getCountBa() + " - ",
									k() + 300, l() + 260, 250, 1, true);
		}
		// если нужно отрисовать третью форму
		if (formIndex == 3) {
			// то рисуем третью картинку
			batch.a(form3Image, k() + 299, l() + 121);
			// и значения, которые к ней относятся
			game.activeFont7.a(batch, " - "
					+ game.controller.getCountBb() + " " + game.controller.getCountBc() + " "
					+ game.controller.getCountBd() + " " + game.controller.getCountBe(), 
					k() + 280, l() + 260, 250, 1, true);
		}
	}
}
