package com.dorrinex.zona.finale;

import com.badlogic.gdx.Screen;
import com.dorrinex.zona.MainGame;

/**
 * Suit locker at the sewer entrance (MapScreen's exit button, shown while toggle K is set): the
 * chapter-2 keypad lock with a fixed code of its own. Opening it gives the suit, without which
 * MapScreen's doors kill, and hides the button.
 */
public class LockScreen extends com.dorrinex.zona.screens3.LockScreen {

    public LockScreen(MainGame game) {
        super(game);
    }

    @Override
    protected int[] code() {
        // This is a fixed code, entered in the order 5, 2, 7, 3.
        return new int[] {5, 2, 7, 3};
    }

    @Override
    protected String opened() {
        // K is cleared first. super.opened() then also clears toggle lowU and supplies the
        // "Kostum" message.
        game.controller.setToggleK(false);
        return super.opened();
    }

    @Override
    protected Screen back() {
        return new MapScreen(game);
    }
}
