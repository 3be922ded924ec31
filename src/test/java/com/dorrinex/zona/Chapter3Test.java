package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorrinex.zona.finale.*;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.widgets.StateButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chapter 3 (finale): from the hub through the sewer, its six levers, the key and the monster to the finale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter3Test {
    private GameHarness h;
    private GameSettings c;

    @Test
    public void playsChapterToFinaleAndUnlocksChapter4() {
        startAtMap();
        openSuitLocker();
        h.tap("rubilnikSwitch");                      // lever 1 (S) down
        h.tap("stukDoor");                            // knock: the monster leaves the canal for this room
        h.tap("leftDoor");
        at(OtstoinikScreen.class);
        h.tap("rubilnikDoor");                        // lever 2 (T) down
        h.tap("stairDoor");
        at(Laboratory.class);
        h.tap("rubilButton");                         // lever 3 (U) up
        h.tap("deathButton");
        at(TerminalScreen.class);
        terminalCode(2, 1, 8, 4);
        assertEquals(1, c.getCountAP());              // option menu
        h.tap("optionFiveButton");
        assertEquals(5, c.getCountAP());
        h.tap("enterButton");
        h.tap("enterButton");
        at(Laboratory.class);
        h.tap("shopButton");
        at(SewerScreen.class);
        h.tap("valveSwitch");                         // lever 4 (V) up
        h.tap("shelterDoor");
        h.tap("topButton");
        at(KanalScreen.class);                        // the monster is at the entrance now
        h.tap("returnButton");                        // take the key
        h.tap("prevLevelButton");
        at(VodostokScreen.class);
        h.tap("toolButton");                          // knock here and run before it comes
        h.tap("exitButton");
        at(SewerScreen.class);
        h.run(6f);
        at(SewerScreen.class);
        h.drag(h.field("pointer"), 100, 100);         // key into the lock at the bottom left
        assertTrue(c.getToggleY());
        h.tap("pipeDoor");
        h.tap("pipeDoor");                            // a second tap while the door opens
        h.run(1f);
        at(FinalLevel3Screen.class);
        Object finale = h.screen();
        h.run(1f);
        assertSame(finale, h.screen());               // one finale only
        for (int i = 0; i < 5; i++) h.tap(400, 240);
        at(LevelSelectScreen.class);
        assertEquals(4, c.getLevel());
        assertTrue(((StateButton) h.field("level4Button")).on);
    }

    @Test
    public void suitLockerGuardsTheDoors() {
        startAtMap();
        h.tap("exitButton");
        at(LockScreen.class);
        h.keypad(5, 2, 7, 4);
        h.run(5f);
        at(LockScreen.class);                         // wrong code: still shut, no suit
        assertTrue(c.getToggleLowU());
        h.tap("lever");
        at(MapScreen.class);
        h.tap("leftDoor");                            // without the suit the door kills
        assertEquals("deadCost", h.death());
        h.tap(400, 240);
        at(MapScreen.class);                          // checkpoint 3
        openSuitLocker();
        assertFalse(c.getToggleLowU());
        h.tap("exitButton");                          // the way back to the locker is gone
        at(MapScreen.class);
        h.tap("rightDoor");
        at(KanalScreen.class);
    }

    @Test
    public void monsterComesToTheKnockAndWaitsInTheCanal() {
        startAtMap();
        h.tap("stukDoor");                            // knock and stay
        h.run(5f);
        at(MapScreen.class);
        h.run(9.5f);
        assertEquals("deadMonstr", h.death());
        h.tap(400, 240);
        at(MapScreen.class);
        h.run(7f);
        at(MapScreen.class);                          // the retry starts calm
        openSuitLocker();
        h.tap("rightDoor");                           // no knock elsewhere: the monster is still in the canal
        at(KanalScreen.class);
        h.run(8.5f);
        assertEquals("deadMonstr", h.death());
    }

    @Test
    public void exitDoorNeedsTheKeyAndTheLevers() {
        startAtMap();
        openSuitLocker();
        h.tap("stukDoor");
        h.tap("leftDoor");
        h.tap("stairDoor");
        h.tap("deathButton");
        at(TerminalScreen.class);
        terminalCode(1, 2, 8, 4);
        assertEquals(0, c.getCountAP());              // wrong code: still on the code page
        h.tap("enterButton");
        h.tap("shopButton");
        at(SewerScreen.class);
        h.tap("pipeDoor");                            // no key: jammed
        h.run(2f);
        at(SewerScreen.class);
        h.tap("shelterDoor");
        h.tap("topButton");
        h.tap("returnButton");
        h.tap("prevLevelButton");
        h.tap("exitButton");
        at(SewerScreen.class);
        h.drag(h.field("pointer"), 100, 100);
        h.tap("pipeDoor");                            // key in, levers untouched
        h.run(1f);
        assertEquals("deadRub", h.death());
    }

    private void startAtMap() {
        h = GameHarness.startAtChapter(3);
        c = h.game.controller;
        h.tap("level3Button");
        at(IntroLevel3Screen.class);
        h.tap(400, 240);
        h.run(10f);
        at(MapScreen.class);
    }

    /** The locker behind MapScreen's exit: its code (README) gives the suit, then it returns to the map. */
    private void openSuitLocker() {
        h.tap("exitButton");
        at(LockScreen.class);
        h.keypad(5, 2, 7, 3);
        h.run(5f);
        at(MapScreen.class);
    }

    private void terminalCode(int... digits) {
        h.dial("digitUp", "selectNext", digits);
        h.tap("submitButton");
    }

    private void at(Class<?> screen) {
        assertEquals(screen, h.screen().getClass());
    }
}
