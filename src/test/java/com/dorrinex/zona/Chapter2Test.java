package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.screens3.*;
import com.dorrinex.zona.widgets.StateImage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chapter 2 (screens3): from the hub through the bunker, lab, generator and terminals to the finale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter2Test {
    private GameHarness h;
    private GameSettings c;

    @Test
    public void playsChapterToFinaleAndUnlocksChapter3() {
        start();
        at(BunkerScreen.class);
        h.tap("reportButton");                       // report panel shows the right preparation
        int prep = c.getCountAB();
        h.tap("vzcartButton");                        // take the card
        h.tap("lockedDoorButton");
        at(SanitarnayaScreen.class);
        h.tap("doorBottomLeft");
        at(RazvilkaScreen.class);
        h.tap("doorSell");                            // second card
        h.tap("doorBottomRight");
        at(CorridorScreen.class);
        h.tap("doorCenter");
        at(LabScreen2.class);
        h.tap("switch1");
        h.tap("switch3");
        h.tap("switch4");
        h.tap("finalSwitch");
        at(LabScreen2.class);
        assertTrue(c.getToggleLowP());
        h.tap("exitDoor");
        at(CorridorScreen.class);
        h.tap("doorRight");
        at(SecurityScreen.class);
        h.tap("leftDoor");
        at(LocationScreen.class);
        h.drag(h.field("subPanel"), 427, 240);        // card into the terminal
        h.tap("viewSwitchButton");                    // report with the locker code
        int[] lockCode = {c.getCountAw(), c.getCountAx(), c.getCountAy(), c.getCountAz()};
        h.tap("exitButton");
        h.tap("exitButton");
        at(SecurityScreen.class);
        h.tap("centerDoor");
        at(TerminalScreen.class);
        h.drag(h.field("topButton"), 427, 240);
        h.run(1.2f);
        enterCode(c.getCountAK(), c.getCountAL(), c.getCountAM(), c.getCountAN());   // scheme 2: lab
        h.tap("exitButton");
        h.tap("lockDoor");
        at(CorridorScreen.class);
        h.tap("doorLeft");
        h.tap("doorTopRight");
        at(LabScreen.class);
        h.tap("rightExit");
        h.tap("prepSlot" + prep);
        at(LabScreen.class);
        h.tap("mainDoor");
        h.tap("doorBottomRight");
        h.tap("doorRight");
        h.tap("centerDoor");
        at(TerminalScreen.class);
        enterCode(c.getCountAC(), c.getCountAD(), c.getCountAE(), c.getCountAF());   // scheme 3: exit
        h.tap("exitButton");
        h.tap("lockDoor");
        h.tap("doorLeft");
        h.tap("doorBottomLeft");
        at(SanitarnayaScreen.class);
        h.tap("doorRight");
        at(LockScreen.class);
        lock(lockCode);
        h.run(5.5f);
        at(SanitarnayaScreen.class);
        h.tap("doorSell");
        at(FinalLevelScreen.class);
        h.tap(427, 240);
        at(LevelSelectScreen.class);
        assertEquals(3, c.getLevel());
    }

    @Test
    public void timing() {
        start();
        long t = System.currentTimeMillis();
        h.run(300f);
        System.out.println("T300 " + (System.currentTimeMillis() - t) + " " + h.screen());
    }

    private void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("zona", 0).edit().putInt("lvl", 2).commit();
        h = new GameHarness();
        c = h.game.controller;
        h.tap("level2Button");
        at(IntroScreen.class);
        h.tap(427, 240);
        h.run(6f);
    }

    private void at(Class<?> screen) {
        h.run(0.1f);
        assertEquals(screen, h.screen().getClass());
    }

    private void enterCode(int... code) {
        for (int d : code) {
            for (int i = 0; i < d; i++) h.tap("digitUpButton");
            h.tap("nextSlotButton");
        }
        h.tap("confirmButton");
    }

    private void lock(int[] code) {
        List<Actor> keys = new ArrayList<>();
        for (Actor a : GameHarness.<List<Actor>>field(((Stage) h.field("stage")).getRoot(), "children")) if (a instanceof StateImage) keys.add(a);
        for (int d : code) h.tap(keys.get((d + 9) % 10));
    }
}
