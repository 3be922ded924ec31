/*
 * Draws one of two images at fixed coordinates, chosen by a boolean that game.controller holds for
 * the slot number given at construction. The choice is made on every draw call, so the picture
 * follows the controller's flag as soon as other code sets it, with no notification needed between
 * them. Slots 1 through 16 each map to their own getter; any other slot number draws nothing
 * beyond what the Actor's own draw does.
 */
package com.dorrinex.zona.intro.items;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class SlotIndicator extends Actor {

    /**
     * x and y are ints captured in the constructor and are what draw passes to the batch; draw
     * never reads a coordinate back from the Actor.
     */
    private int slot, x, y;
    private MainGame game;
    private Texture emptyTexture;
    private Texture filledTexture;

    public SlotIndicator(MainGame g, int s, int nx, int ny) {
        this.game = g;
        this.slot = s;
        this.x = nx;
        this.y = ny;

        // Each indicator creates its own pair of textures: filledTexture is drawn when the slot's
        // flag is true, and emptyTexture when it is false.
        this.filledTexture = new Texture("img/goryz.png");
        this.emptyTexture = new Texture("img/vert.png");

        // The last two arguments are fixed at 100 and 100 and do not follow the size of either
        // texture.
        a(this.x, this.y, 100, 100);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        Texture dt;

        // Slots 1 to 9 map in order to getFlagBr through getFlagBz, and slots 10 to 16 map to
        // getFlagBA through getFlagBG. Example: slot 10 with getFlagBA() true draws filledTexture
        // at (x, y).
        switch(slot) {
            case 1:
                if (game.controller.getFlagBr()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 2:
                if (game.controller.getFlagBs()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 3:
                if (game.controller.getFlagBt()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 4:
                if (game.controller.getFlagBu()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 5:
                if (game.controller.getFlagBv()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 6:
                if (game.controller.getFlagBw()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 7:
                if (game.controller.getFlagBx()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 8:
                if (game.controller.getFlagBy()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 9:
                if (game.controller.getFlagBz()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 10:
                if (game.controller.getFlagBA()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 11:
                if (game.controller.getFlagBB()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 12:
                if (game.controller.getFlagBC()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 13:
                if (game.controller.getFlagBD()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 14:
                if (game.controller.getFlagBE()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 15:
                if (game.controller.getFlagBF()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            case 16:
                if (game.controller.getFlagBG()) {
                    dt = filledTexture;
                } else {
                    dt = emptyTexture;
                }
                break;
            // A slot outside 1 to 16 returns here, after super.draw but before any texture is
            // chosen, so no image is drawn.
            default:
                return;
        }
        // The chosen texture is drawn at its natural size at the coordinates stored by the
        // constructor.
        batch.draw(dt, this.x, this.y);
    }
}
