/*
 * Defines a scene2d actor that draws one texture and reacts to two listener callbacks. During a
 * drag, the first callback calls b() with the pointer's x and y minus half of m() and n(). When
 * the drag ends, the second callback tests k() and l() against 26 zones, and each zone is paired
 * with its own boolean on game.controller. If that boolean is false, the tile calls a() with the
 * zone's fixed coordinates, sets the boolean, calls d() and stops; otherwise, or when no zone
 * matches, it calls a() with the home coordinates saved at construction. Because the occupied
 * state lives on the controller rather than on the tile, any code reading that controller sees a
 * zone as taken once a tile has claimed it.
 */
package com.dorrinex.zona.intro.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.zona.MainGame;

public class DraggableTile extends Actor {

    /**
     * x and y start equal to homeX and homeY. homeX and homeY never change after the constructor
     * and are the fallback for the end-of-drag callback. Inside the listener, the callbacks' own x
     * and y parameters shadow these fields.
     */
    private float x, y, homeX, homeY;
    private Texture texture;
    private MainGame game;
    /**
     * Holds the same reference as DraggableTile.this, and the anonymous listener below uses the
     * two forms interchangeably to reach the tile.
     */
    private DraggableTile self;
    private Sound dragSound;

    /**
     * The current and home coordinates both start at (tx, ty), and the listener is attached before
     * the constructor returns.
     */
    public DraggableTile(final MainGame game, float tx, float ty) {

        this.game = game;
        this.x = tx;
        this.y = ty;
        this.homeX = tx;
        this.homeY = ty;
        // Each tile loads its own texture and sound and releases them when it is removed.
        this.texture = new Texture("img/pred.png");
        this.dragSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));

        this.self = this;

        // The last two arguments come from the loaded texture's a() and b() rather than from fixed
        // numbers.
        this.a(this.x, this.y, this.texture.a(), this.texture.b());

        this.a(new DragListener() {
            @Override
            public void d(InputEvent event, float x,
                                        float y, int pointer) {
                // Here x and y are the callback's parameters, not the fields, and half of m() and
                // n() is subtracted from each. Example: with m() = 40, n() = 60 and a callback at
                // (100, 200), b receives (80, 170); z() is then called on the tile.
                self.b(x - self.m() / 2, y - self.n() / 2);
                DraggableTile.this.z();
            }

            @Override
            public void e(InputEvent event, float x,
                                float y, int pointer) {
                // The logged values are the same k() and l() that the zone tests below read.
                Gdx.app.log("Example", "drag stopped at (" + self.k() + ", " + self.l() + ")");

                // Snap into the socket under the tile if it is still free, otherwise return home
                if (self.k() > 0 && self.k() < 50 && self.l() > 140 && self.l() < 140 + 124){
                    // Because this is an else-if chain, only the first matching band is examined.
                    // If its flag is already true, no other band is tried and control falls
                    // through to the home call at the end.
                    if (!game.controller.getFlagBH()) {
                        // The sound's a() is called only when getToggleFS() is true; the rest of
                        // the branch runs either way.
                        if(DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        // Each zone's target coordinates are fixed and do not depend on where
                        // inside the band k() and l() fell.
                        self.a(9, 160);
                        // The flag is set before d() and the return, so a later check of this flag
                        // finds the zone taken. Nothing in this class ever sets a flag back to
                        // false.
                        game.controller.setFlagBH(true);
                        DraggableTile.this.d();
                        // Returning here skips the call with homeX and homeY at the end of the
                        // callback.
                        return;
                    }
                } else if (self.k() > 50 && self.k() < 100 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBI()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(63, 160);
                        game.controller.setFlagBI(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 100 && self.k() < 150 && self.l() > 140 && self.l() < 140 + 124) {
                    // Example: k() = 130 and l() = 200 reach this third branch. With getFlagBJ()
                    // false, the tile gets (117, 160) and BJ becomes true; with it true, the tile
                    // returns to (homeX, homeY).
                    if (!game.controller.getFlagBJ()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(117, 160);
                        game.controller.setFlagBJ(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 150 && self.k() < 200 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBK()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(171, 160);
                        game.controller.setFlagBK(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 200 && self.k() < 250 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBL()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(226, 160);
                        game.controller.setFlagBL(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 250 && self.k() < 300 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBM()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(278, 160);
                        game.controller.setFlagBM(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 300 && self.k() < 350 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBN()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(332, 160);
                        game.controller.setFlagBN(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 350 && self.k() < 400 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBO()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(387, 160);
                        game.controller.setFlagBO(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 400 && self.k() < 450 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBP()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(440, 160);
                        game.controller.setFlagBP(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 450 && self.k() < 500 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBQ()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(496, 160);
                        game.controller.setFlagBQ(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 500 && self.k() < 550 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBR()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(549, 160);
                        game.controller.setFlagBR(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 550 && self.k() < 600 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBS()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(603, 160);
                        game.controller.setFlagBS(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 620 && self.k() < 620 + 50 && self.l() > 140 && self.l() < 140 + 124) {
                    if (!game.controller.getFlagBT()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(655, 160);
                        game.controller.setFlagBT(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 0 && self.k() < 50 && self.l() < 140) {
                    // Lower-row flags run BU through BZ and then Ca through Cg, one per band in
                    // the same left-to-right order as the upper row's BH through BT.
                    if (!game.controller.getFlagBU()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        // Lower-row targets reuse the upper row's first coordinates and change
                        // only the second one to 56.
                        self.a(9, 56);
                        game.controller.setFlagBU(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 50 && self.k() < 100 && self.l() < 140) {
                    if (!game.controller.getFlagBV()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(63, 56);
                        game.controller.setFlagBV(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 100 && self.k() < 150 && self.l() < 140) {
                    if (!game.controller.getFlagBW()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(117, 56);
                        game.controller.setFlagBW(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 150 && self.k() < 200 && self.l() < 140) {
                    if (!game.controller.getFlagBX()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(171, 56);
                        game.controller.setFlagBX(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 200 && self.k() < 250 && self.l() < 140) {
                    if (!game.controller.getFlagBY()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(226, 56);
                        game.controller.setFlagBY(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 250 && self.k() < 300 && self.l() < 140) {
                    if (!game.controller.getFlagBZ()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(278, 56);
                        game.controller.setFlagBZ(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 300 && self.k() < 350 && self.l() < 140) {
                    if (!game.controller.getFlagCa()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(332, 56);
                        game.controller.setFlagCa(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 350 && self.k() < 400 && self.l() < 140) {
                    if (!game.controller.getFlagCb()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(387, 56);
                        game.controller.setFlagCb(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 400 && self.k() < 450 && self.l() < 140) {
                    if (!game.controller.getFlagCc()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(440, 56);
                        game.controller.setFlagCc(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 450 && self.k() < 500 && self.l() < 140) {
                    if (!game.controller.getFlagCd()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(496, 56);
                        game.controller.setFlagCd(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 500 && self.k() < 550 && self.l() < 140) {
                    if (!game.controller.getFlagCe()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(549, 56);
                        game.controller.setFlagCe(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 550 && self.k() < 600 && self.l() < 140) {
                    if (!game.controller.getFlagCf()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(603, 56);
                        game.controller.setFlagCf(true);
                        DraggableTile.this.d();
                        return;
                    }
                } else if (self.k() > 620 && self.k() < 620 + 50 && self.l() < 140) {
                    if (!game.controller.getFlagCg()) {
                        if (DraggableTile.this.game.controller.getToggleFS()) {
                            dragSound.a();
                        }
                        self.a(655, 56);
                        game.controller.setFlagCg(true);
                        DraggableTile.this.d();
                        return;
                    }
                }
                // Reached when no band matched, or when the matched band's flag was already true;
                // the tile is given back the coordinates stored in the constructor.
                self.a(homeX, homeY);
            }
        });
    }

    /**
     * After the Actor's own draw, the texture is drawn at its natural size at (k(), l()), the same
     * values the end-of-drag callback tests.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(this.texture, this.k(), this.l());
    }

    /**
     * Calls c() on the texture and the sound that this instance created in its constructor, then
     * passes the Actor's a() result back unchanged.
     */
    @Override
    public boolean a() {
        texture.c();
        dragSound.c();
        return super.a();
    }
}
