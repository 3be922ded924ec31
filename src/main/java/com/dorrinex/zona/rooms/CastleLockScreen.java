package com.dorrinex.zona.rooms;

import com.badlogic.gdx.Screen;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.screens3.LockScreen;

/**
 * Lock room behind Section3Screen's passage: the keypad lock of screens3 with the code that
 * CompartmentTwoScreen shows digit by digit. Opening it puts the predator item into the inventory
 * (flag DA, dropped in Section4Screen) and closes the passage (flag DC).
 */
public class CastleLockScreen extends LockScreen {

    public CastleLockScreen(MainGame game) {
        super(game);
    }

    @Override
    protected int[] code() {
        // The code is read from the saved counters at every check, in the order Dr, Ds, Dt, Du. It
        // follows whatever values are stored then.
        return new int[] {game.controller.getCountDr(), game.controller.getCountDs(),
                game.controller.getCountDt(), game.controller.getCountDu()};
    }

    @Override
    protected String opened() {
        game.controller.setFlagDA(true);
        game.controller.setFlagDC(true);
        return "DorOpen";
    }

    @Override
    protected Screen back() {
        return new Section3Screen(game);
    }
}
