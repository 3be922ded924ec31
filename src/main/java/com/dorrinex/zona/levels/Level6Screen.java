package com.dorrinex.zona.levels;

import com.badlogic.gdx.Screen;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens3.LockScreen;

/**
 * Lock of RoomScreen's door to DecisionScreen: the keypad lock of screens3 with a fixed code of its
 * own; opening it unlocks the door (flag DD, which RoomScreen reads).
 */
public class Level6Screen extends LockScreen {

    public Level6Screen(MainGame game) {
        super(game);
    }

    @Override
    protected int[] code() {
        return new int[] {4, 8, 1, 6};
    }

    @Override
    protected String opened() {
        // super.opened() is not called, so toggle lowU stays untouched here.
        game.controller.setFlagDD(true);
        return "DorOpen";
    }

    @Override
    protected Screen back() {
        return new RoomScreen(game);
    }
}
