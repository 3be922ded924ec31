/*
 * Draggable piece that follows the pointer and, when released, either snaps into one of 32 fixed
 * rectangular slots or returns to where it was created. On release the listener tests the actor's
 * lower-left corner against the slot boxes in a fixed order and takes the first box that contains
 * it. A slot whose controller flag is already true sends the piece home instead. Claiming a slot
 * sets that flag, raises two counters on game.controller, moves the piece to a set point inside
 * the box and calls d(). Across the 32 slots, each of CountDi, CountDj, CountDk and CountDl is
 * tied to eight slots, and so is each of CountDm, CountDn, CountDo2 and CountDp.
 */
package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;

public class HammerActor extends Actor {

	private Sound clickSound;
	/**
	 * Fallback position for any drop that misses every box or hits a taken slot. It is set once
	 * from the constructor arguments and never changed, so the piece always goes back to its
	 * creation point.
	 */
	private float homeX, homeY;
	private Texture texture;
	/**
	 * Self-reference set in the constructor so the anonymous DragListener can read and move this
	 * actor's bounds.
	 */
	private HammerActor hammer;
	private float startX, startY;
	/**
	 * Its controller holds the per-slot flags and the counters that every successful drop updates.
	 */
	private MainGame game;

	public HammerActor(final MainGame game, float startX, float startY) {
		this.game = game;
		this.startX = startX;
		this.startY = startY;
		this.homeX = startX;
		this.homeY = startY;

		// The actor's size comes from this texture through setBounds below, and that size also
		// sets the half-size used to centre the piece under the pointer while dragging.
		texture = new Texture("img/perem.png");
		clickSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

		// Must be set before any drag event arrives, because drag and dragStop read position and
		// size through this field.
		hammer = this;

		// Bounds start at the home point and take the texture's pixel size.
		setBounds(startX, this.startY, texture.getWidth(), texture.getHeight());

		addListener(new DragListener() {

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) { // Перетаскивание: центр актёра под пальцем

				// x and y are the pointer position relative to the actor's lower-left corner, so
				// moving by them minus half the size puts the centre under the pointer. Example:
				// with a 60x60 texture and the pointer at local (50, 20), the actor moves by (20,
				// -10).
				moveBy(x - hammer.getWidth() / 2, y - hammer.getHeight() / 2);
				z();
			}

			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) { // Отпущен: установка в свободную ячейку или возврат на место

					// The test uses the lower-left corner, not the centre, and the bounds are
					// strict, so a corner exactly on an edge such as x = 554 misses this box.
					// Order matters wherever boxes overlap: a corner at (560, 100) also lies in
					// the next box (525-585, 92-152), but this branch takes it.
					if (hammer.getX() > 554 && hammer.getX() < 614 && hammer.getY() > 62
							&& hammer.getY() < 122) {
                        // A slot can be claimed only once, because its flag stays true after the
                        // first drop. Later drops into it go to the else branch and send the piece
                        // home.
                        if (!game.controller.getFlagCC()) {
                            // Each slot in this first group of eight raises CountDi plus one of
                            // CountDm, CountDn, CountDo2 or CountDp. Along the group the second
                            // counter runs Dp, Do2, Dn, Dm, Dm, Dn, Do2, Dp.
                            game.controller.setFlagCC(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            // Snaps 10 px in from the box's lower-left corner (554 + 10, 62 + 10),
                            // the offset most slots use.
                            hammer.setPosition(564, 72);
                            // d() runs only after a successful claim, never when the piece goes
                            // back home.
                            d();
                        } else {
                            // The slot is already taken, so the piece returns to homeX, homeY and
                            // no counter changes.
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 525 && hammer.getX() < 585 && hammer.getY() > 92
							&& hammer.getY() < 152) {
                        // This box overlaps the previous one where 554 < x < 585 and 92 < y < 122.
                        // Corners there were already taken above, so this slot is reached only
                        // through the rest of its area.
                        if (!game.controller.getFlagCD()) {
                            game.controller.setFlagCD(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(535, 102);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 485 && hammer.getX() < 545 && hammer.getY() > 132
							&& hammer.getY() < 192) {
                        // Neighbouring boxes on this diagonal overlap in the same way. For
                        // example, (530, 140) lies in both this box and the previous one, and the
                        // previous branch takes it.
                        if (!game.controller.getFlagCE()) {
                            game.controller.setFlagCE(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(495, 142);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 452 && hammer.getX() < 512 && hammer.getY() > 161
							&& hammer.getY() < 221) {
                        // This box overlaps the previous one where 485 < x < 512 and 161 < y <
                        // 192, and those corners go to the earlier slot.
                        if (!game.controller.getFlagCF()) {
                            game.controller.setFlagCF(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(462, 171);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 363 && hammer.getX() < 423 && hammer.getY() > 253
							&& hammer.getY() < 313) {
                        // This box also reaches into x 407-423, y 271-313 and y 253-265 at x
                        // 363-406, so drops there claim this slot before the Dd and CW branches
                        // further down are tested.
                        if (!game.controller.getFlagCG()) {
                            game.controller.setFlagCG(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(373, 263);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 323 && hammer.getX() < 383 && hammer.getY() > 290

							&& hammer.getY() < 350) {
                        // This box overlaps the previous one where 363 < x < 383 and 290 < y <
                        // 313.
                        if (!game.controller.getFlagCH()) {
                            game.controller.setFlagCH(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(333, 300);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 276 && hammer.getX() < 346 && hammer.getY() > 329
							&& hammer.getY() < 389) {

                        // This box is 70 px wide, and its snap point (296, 339) sits 20 px in from
                        // the left edge rather than 10.
                        if (!game.controller.getFlagCI()) {
                            game.controller.setFlagCI(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(296, 339);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 246 && hammer.getX() < 311 && hammer.getY() > 363
							&& hammer.getY() < 423) {
                        // This box is 65 px wide, and its snap point (261, 373) sits 15 px in from
                        // the left edge.
                        if (!game.controller.getFlagCJ()) {
                            game.controller.setFlagCJ(true);
                            game.controller.setCountDi(game.controller.getCountDi() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            hammer.setPosition(261, 373);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }


					} else if (hammer.getX() > 563 && hammer.getX() < 623 && hammer.getY() > 361
							&& hammer.getY() < 421) {
                        // The second group of eight, CK to CR, raises CountDj instead of CountDi
                        // and follows the same second-counter sequence as the first group.
                        if (!game.controller.getFlagCK()) {
                            game.controller.setFlagCK(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            hammer.setPosition(573, 371);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 525 && hammer.getX() < 585 && hammer.getY() > 326
							&& hammer.getY() < 386) {
                        // This box overlaps the previous one where 563 < x < 585 and 361 < y <
                        // 386, and the earlier CK branch takes those corners.
                        if (!game.controller.getFlagCL()) {
                            game.controller.setFlagCL(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(535, 336);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 492 && hammer.getX() < 552 && hammer.getY() > 288
							&& hammer.getY() < 348) {

                        if (!game.controller.getFlagCM()) {
                            game.controller.setFlagCM(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(502, 298);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 452 && hammer.getX() < 512 && hammer.getY() > 253
							&& hammer.getY() < 313) {
                        // Corners with 452 < x < 467 and 271 < y < 313 match here before the Dd
                        // box below is tested.
                        if (!game.controller.getFlagCN()) {
                            game.controller.setFlagCN(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(462, 263);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 362 && hammer.getX() < 422 && hammer.getY() > 162
							&& hammer.getY() < 222) {
                        // This box overlaps the De box further down (x 407-422, y 162-204), so
                        // those corners claim this slot.
                        if (!game.controller.getFlagCO()) {
                            game.controller.setFlagCO(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(372, 172);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 327 && hammer.getX() < 387 && hammer.getY() > 126
							&& hammer.getY() < 186) {

                        if (!game.controller.getFlagCP()) {
                            game.controller.setFlagCP(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(337, 136);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 289 && hammer.getX() < 349 && hammer.getY() > 88
							&& hammer.getY() < 148) {

                        if (!game.controller.getFlagCQ()) {
                            game.controller.setFlagCQ(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(299, 98);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 256 && hammer.getX() < 316 && hammer.getY() > 56
							&& hammer.getY() < 116) {
                        // This is the lowest box in the first two groups. Its lower bound y = 56
                        // sits above the whole of the Dh box, so nothing earlier can take a Dh
                        // corner.
                        if (!game.controller.getFlagCR()) {
                            game.controller.setFlagCR(true);
                            game.controller.setCountDj(game.controller.getCountDj() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            hammer.setPosition(266, 66);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 620 && hammer.getX() < 680 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        // The third group, CS to CZ, shares y 205-265, steps left along x and
                        // raises CountDk. Adjacent boxes overlap: x = 625 lies in both this box
                        // (620-680) and the next (574-634), and this earlier branch takes it.
                        if (!game.controller.getFlagCS()) {
                            game.controller.setFlagCS(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            hammer.setPosition(630, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 574 && hammer.getX() < 634 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        if (!game.controller.getFlagCT()) {
                            game.controller.setFlagCT(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(584, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 521 && hammer.getX() < 581 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        // Corners with 574 < x < 581 already matched CT above, so this slot covers
                        // only the rest of its x range.
                        if (!game.controller.getFlagCU()) {
                            game.controller.setFlagCU(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(531, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 472 && hammer.getX() < 532 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        if (!game.controller.getFlagCV()) {
                            game.controller.setFlagCV(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(482, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 346 && hammer.getX() < 406 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        // Corners with 363 < x < 406 and 253 < y < 265 were taken by CG earlier in
                        // the chain.
                        if (!game.controller.getFlagCW()) {
                            game.controller.setFlagCW(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(356, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 290 && hammer.getX() < 350 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        if (!game.controller.getFlagCX()) {
                            game.controller.setFlagCX(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(300, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 235 && hammer.getX() < 295 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        // Corners with 290 < x < 295 went to CX above, and the next box (189-249)
                        // overlaps this one for 235 < x < 249.
                        if (!game.controller.getFlagCY()) {
                            game.controller.setFlagCY(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(245, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 189 && hammer.getX() < 249 && hammer.getY() > 205
							&& hammer.getY() < 265) {

                        if (!game.controller.getFlagCZ()) {
                            game.controller.setFlagCZ(true);
                            game.controller.setCountDk(game.controller.getCountDk() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            hammer.setPosition(199, 215);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 428
							&& hammer.getY() < 488) {

                        // The last group, Da to Dh, shares x 407-467, steps down in y and raises
                        // CountDl.
                        if (!game.controller.getFlagDa()) {
                            game.controller.setFlagDa(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            hammer.setPosition(417, 438);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 378
							&& hammer.getY() < 438) {

                        // This box overlaps Da above for 428 < y < 438, so y = 430 claims Da, not
                        // this slot.
                        if (!game.controller.getFlagDb()) {
                            game.controller.setFlagDb(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(417, 388);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 324
							&& hammer.getY() < 384) {

                        // This box overlaps Db for 378 < y < 384, and those corners go to Db.
                        if (!game.controller.getFlagDc()) {
                            game.controller.setFlagDc(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(417, 334);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 271
							&& hammer.getY() < 331) {

                        // Much of this box is covered earlier: CG takes x 407-423, y 271-313, and
                        // CN takes x 452-467, y 271-313.
                        if (!game.controller.getFlagDd()) {
                            game.controller.setFlagDd(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            hammer.setPosition(417, 281);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 144
							&& hammer.getY() < 204) {

                        // Here the counters are raised before the flag is set. The resulting
                        // controller state after the branch matches the other slots.
                        if (!game.controller.getFlagDe()) {
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDm(game.controller.getCountDm() + 1);
                            game.controller.setFlagDe(true);
                            hammer.setPosition(417, 154);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 91
							&& hammer.getY() < 151) {

                        if (!game.controller.getFlagDf()) {
                            game.controller.setFlagDf(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDn(game.controller.getCountDn() + 1);
                            hammer.setPosition(417, 101);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 41
							&& hammer.getY() < 101) {

                        // This box overlaps Df above for 91 < y < 101, and those corners claim Df.
                        if (!game.controller.getFlagDg()) {
                            game.controller.setFlagDg(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDo2(game.controller.getCountDo2() + 1);
                            hammer.setPosition(417, 51);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else if (hammer.getX() > 407 && hammer.getX() < 467 && hammer.getY() > 0
							&& hammer.getY() < 55) {

                        // The Dg box above covers 41 < y < 101, so this slot is reached only for 0
                        // < y <= 41. For example, y = 41 fails Dg's strict test and lands here,
                        // while y = 0 or below matches no box.
                        if (!game.controller.getFlagDh()) {
                            game.controller.setFlagDh(true);
                            game.controller.setCountDl(game.controller.getCountDl() + 1);
                            game.controller.setCountDp(game.controller.getCountDp() + 1);
                            // The snap y is 5 above the box's lower bound rather than the usual
                            // 10.
                            hammer.setPosition(417, 5);
                            d();
                        } else {
                            hammer.setPosition(homeX, homeY);
                        }

					} else {
						// The corner lies outside every box, so the piece returns home without
						// touching any flag or counter.
						hammer.setPosition(homeX, homeY);
					}
			}
		});
	}

	/**
	 * super.draw runs first, then the texture is drawn at the actor's position at its own pixel
	 * size, so any scale or rotation set on the actor is not applied.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(texture, getX(), getY());
	}
}
