package com.dorrinex.zona;

import static org.junit.Assert.assertTrue;

import com.dorrinex.zona.screens4.DoorScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter5Test {
    private GameHarness h;

    private void go(String field) {
        h.tap(field);
        h.run(0.2f);
        System.out.println("SCREEN " + h.screen().getClass().getSimpleName() + " after " + field);
    }

    @Test
    public void explore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("zona", 0).edit().putInt("lvl", 5).commit();
        h = new GameHarness();
        h.tap("level5Button");
        h.run(6.5f);
        System.out.println("SCREEN " + h.screen());
        h.tap(400, 240);
        h.run(6.5f);
        System.out.println("SCREEN " + h.screen());
        assertTrue(h.screen() instanceof DoorScreen);
        com.dorrinex.zona.screens.GameSettings c = h.game.controller;
        go("anomalyDoor");
        go("toCechButton");
        go("deathButton");
        go("toCorridorButton");
        go("topDigit1"); go("topDigit3"); go("topDigit1"); go("bottomDigit5");
        h.run(5.5f);
        System.out.println("SCREEN " + h.screen() + " Ci=" + c.getFlagCi() + " Cp=" + c.getFlagCp());
        go("toDoorButton");
        go("bunkerDoor");
        h.tap(432, 252); System.out.println("SCREEN " + h.screen());
        boolean[] on = {c.getFlagBr(), c.getFlagBs(), c.getFlagBt(), c.getFlagBu(), c.getFlagBv(), c.getFlagBw(), c.getFlagBx(), c.getFlagBy(),
            c.getFlagBz(), c.getFlagBA(), c.getFlagBB(), c.getFlagBC(), c.getFlagBD(), c.getFlagBE(), c.getFlagBF(), c.getFlagBG()};
        for (int k = 0; k < 16; k++) {
            boolean press = false;
            for (int j = 0; j < 16; j++) if (!on[j] && (j / 4 == k / 4 || j % 4 == k % 4)) press = !press;
            if (press) go("level" + (k + 1) + "Button");
        }
        go("finishButton");
        h.run(5.5f);
        System.out.println("SCREEN " + h.screen() + " Cr=" + c.getFlagCr() + " Cu=" + c.getFlagCu());
        h.tap(712, 226); System.out.println("SCREEN " + h.screen());
        h.drag((com.badlogic.gdx.scenes.scene2d.Actor) h.field("midMenuItem"), 500, 320);
        System.out.println("Ct=" + c.getFlagCt());
        go("teleportDoor");
        for (int i = 1; i <= 10; i++) {
            h.drag((com.badlogic.gdx.scenes.scene2d.Actor) h.field("slot" + i), 50 * (i - 1) + 25, 210);
        }
        System.out.println("BH..BQ " + c.getFlagBH() + c.getFlagBI() + c.getFlagBQ() + " BR " + c.getFlagBR());
        go("advanceButton");
        h.run(6.5f);
        System.out.println("SCREEN " + h.screen() + " Ch=" + c.getFlagCh() + " Cs=" + c.getFlagCs());
    }
}
