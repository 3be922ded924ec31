package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens2.*;
import com.dorrinex.zona.widgets.StateButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chapter 1 (screens2): from the hub through the bunker, its locks and the bomb to the finale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter1Test {
    private GameHarness h;
    private GameSettings c;

    @Test
    public void playsChapterToFinaleAndUnlocksChapter2() {
        toCodeLock();
        enter(3, 9, 7, 5);
        h.run(5.2f);
        at(ClosedSectionScreen.class);
        h.tap("exitButton");
        at(BunkerScreen.class);
        h.tap("arrowRight");
        h.tap("sideButton");
        at(ElectroScreen.class);
        h.tap("lampToggle");                          // switches: on, on, off, off, on
        h.tap("valveToggle");
        h.tap("fanToggle");
        h.tap("doorButton");
        h.run(5.2f);
        at(BunkerScreen2.class);
        h.drag(h.field("inventoryPanel"), 427, 240);  // the bomb, then run to the bunker
        h.tap("exitDoor");
        at(BunkerScreen.class);
        h.run(5);
        assertFalse(c.getToggleB());                  // the blast cleared the rubble
        h.tap("arrowRight");
        h.tap("alarmButton");
        at(ClosedSectionScreen2.class);
        h.tap("escapeButton");
        at(LockPuzzleScreen.class);
        for (String key : new String[] {"bottomButton3", "topButton3", "topButton5", "topButton1"}) h.tap(key);
        h.run(5.2f);                                  // 8-3-5-1: the antirad
        at(ClosedSectionScreen2.class);
        h.tap("leaveButton");
        h.tap("monitorDoor");
        at(BunkerScreen4.class);
        h.tap("moveButton");                          // walk right: the camera pans
        h.run(1);
        tapPanned("closedSectionButton");
        at(ClosedSectionScreen3.class);
        h.drag(h.field("healthBar"), 600, 300);       // the key into the jammed door
        at(FinalScreen.class);
        for (int i = 0; i < 14; i++) h.tap(427, 240);
        at(LevelSelectScreen.class);
        assertEquals(2, c.getLevel());
        assertTrue(((StateButton) h.field("level2Button")).on);
    }

    @Test
    public void codeLockOpensOnlyOnItsCodeAndTheBombKillsWhoStays() {
        toCodeLock();
        enter(3, 9, 1, 5);
        h.run(5.2f);
        at(LockPuzzleScreen2.class);
        assertTrue(c.getToggleLowW());                // no bomb handed out
        enter(3, 9, 7, 5);
        assertFalse(c.getToggleLowW());
        h.run(5.2f);
        h.tap("exitButton");
        h.tap("arrowRight");
        at(BunkerScreen2.class);
        h.drag(h.field("inventoryPanel"), 427, 240);
        h.run(5);
        assertEquals("TimeDead", h.death());
    }

    @Test
    public void wrongMovesKillAndDeathRestartsAtTheBunker() {
        toBunker();
        monitor();
        h.tap("exitButton");
        h.tap("arrowLeft");                           // the radiation section without the costume
        assertEquals("DeadRad", h.death());
        h.tap(427, 240);
        at(BunkerScreen.class);
        assertFalse(c.getToggleLowY());               // the run starts over
        assertFalse(c.getToggleD());
        monitor();
        h.tap("exitButton");
        h.tap("arrowRight");
        h.tap("sideButton");
        at(ElectroScreen.class);
        h.tap("lampToggle");                          // one switch short of the set
        h.tap("valveToggle");
        h.tap("doorButton");
        assertEquals("tokded", h.death());
    }

    /** From the hub to the radiation section's code lock, with the doors open, the costume and the key. */
    private void toCodeLock() {
        toBunker();
        monitor();
        h.tap("exitButton");
        h.tap("arrowRight");
        at(BunkerScreen2.class);
        h.tap("corridorDoor");
        at(BunkerScreen3.class);                      // changing room: zombie gone with the alarm off
        h.tap("costumeButton");
        h.tap("keyButton");
        h.tap("doorButton");
        h.tap("exitDoor");
        at(BunkerScreen.class);
        h.tap("arrowLeft");                           // radiation section, in the costume
        at(ClosedSectionScreen.class);
        h.tap("stairsButton");
        at(LockPuzzleScreen2.class);
    }

    private void start() {
        h = new GameHarness();
        c = h.game.controller;
        at(LevelSelectScreen.class);
    }

    private void toBunker() {
        start();
        h.toChapterOneBunker();
        at(BunkerScreen.class);
        assertEquals(1, c.getCountAO());
    }

    /** Takes the card, puts it into the monitor and opens both doors and the alarm there. */
    private void monitor() {
        h.tap("handIcon");
        h.tap("deadTrigger");
        at(MonitorScreen.class);
        h.drag(h.field("statusPanel"), 400, 240);
        h.run(1.2f);                                  // the switches slide in
        h.tap("corridorLever");
        h.tap("lockDoorButton");
        h.tap("alarmToggle");
    }

    /** LockPuzzleScreen2's keys: knob1..knob10, knob10 being 0. */
    private void enter(int... digits) {
        for (int d : digits) h.tap("knob" + (d == 0 ? 10 : d));
    }

    /** Taps an actor of the current screen where it shows once the screen's camera has panned. */
    private void tapPanned(String name) {
        OrthographicCamera cam = h.field("camera");
        Vector2 p = GameHarness.center((Actor) h.field(name));
        h.tap(p.x - (cam.position.x + cam.position.a - 854), p.y - (cam.position.y + cam.position.b - 480));
    }

    private void at(Class<?> screen) {
        assertEquals(screen, h.screen().getClass());
    }
}
