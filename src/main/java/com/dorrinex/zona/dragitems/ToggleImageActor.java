/*
 * Draws one of two textures at a fixed point, choosing by the controller flag that the variant
 * number selects, so the image follows that flag on every frame. Variants 1 to 8 read flags FE to
 * FL, variants 9 to 12 read FA to FD, and any other value draws nothing.
 */
package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class ToggleImageActor extends Actor {
	private Texture onTexture;
	private Texture offTexture;
	private MainGame game;
	/**
	 * Set once from the type argument, it picks which controller flag draw consults.
	 */
	private int variant;
	/**
	 * These are the draw position from the constructor. draw uses them rather than getX/getY, so
	 * the image stays in place if the actor is moved.
	 */
	private int posX, posY;

	public ToggleImageActor(MainGame game, int type, int x, int y) {
		this.game = game;
		this.variant = type;
		this.posX = x;
		this.posY = y;

		onTexture = new Texture("img/goryz.png");
		offTexture = new Texture("img/vert.png");
		// The bounds are a fixed 100 by 100, independent of either texture's size.
		setBounds(x, y, 100, 100); // set location and size of the actor
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		Texture tex;

		switch (variant) {
		case 1:
			// A true flag selects onTexture and a false flag selects offTexture, and every case
			// follows this rule.
			if (game.controller.getFlagFE()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 2:
			if (game.controller.getFlagFF()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 3:
			if (game.controller.getFlagFG()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 4:
			if (game.controller.getFlagFH()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 5:
			if (game.controller.getFlagFI()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 6:
			if (game.controller.getFlagFJ()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 7:
			if (game.controller.getFlagFK()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 8:
			if (game.controller.getFlagFL()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 9:
			// The numbering wraps here: variant 9 reads FlagFA, so FA to FD come after FE to FL.
			if (game.controller.getFlagFA()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 10:
			if (game.controller.getFlagFB()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 11:
			if (game.controller.getFlagFC()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		case 12:
			if (game.controller.getFlagFD()) {
				tex = onTexture;
			} else {
				tex = offTexture;
			}
			break;
		default:
			// An unknown variant such as 0 or 13 returns before drawing, leaving only what
			// super.draw drew.
			return;

		}
		batch.draw(tex, posX, posY);
	}
}
