package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.screens2.*;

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
        toBunker();
        cardIntoMonitorAndOpenDoors();
        h.tap("exitButton");
        at(BunkerScreen.class);
        h.tap("arrowRight");
        at(BunkerScreen2.class);
        h.tap("corridorDoor");
        at(BunkerScreen3.class);                      // changing room: zombie gone with the alarm off
        h.tap("costumeButton");
        h.tap("keyButton");
        h.tap("doorButton");
        at(BunkerScreen2.class);
        h.tap("sideButton");
        at(ElectroScreen.class);
        h.tap("lampToggle");                          // switches: on, on, off, off, on
        h.tap("valveToggle");
        h.tap("fanToggle");
        h.tap("doorButton");
        h.run(5.2f);
        at(BunkerScreen2.class);
        h.tap("exitDoor");
        at(BunkerScreen.class);
        h.tap("arrowLeft");                           // radiation section, in the costume
        at(ClosedSectionScreen.class);
        h.tap("stairsButton");
        at(LockPuzzleScreen2.class);
        enter("knob", 3, 9, 7, 5);
        h.run(5.2f);
        at(ClosedSectionScreen.class);
        h.tap("exitButton");
        at(BunkerScreen.class);
        h.tap("arrowRight");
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
        enterLock1(8, 3, 5, 1);
        h.run(5.2f);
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
    }

    private void start() {
        h = new GameHarness();
        c = h.game.controller;
        at(LevelSelectScreen.class);
    }

    private void toBunker() {
        start();
        h.tap("level1Button");
        at(NewGameScreen.class);
        for (int i = 0; i < 6; i++) h.tap("skipButton");
        at(DarkScreen.class);
        h.run(15.2f);
        at(BunkerScreen.class);
        assertEquals(1, c.getCountAO());
    }

    private void cardIntoMonitorAndOpenDoors() {
        h.tap("handIcon");                            // take the card
        h.tap("deadTrigger");
        at(MonitorScreen.class);
        h.drag(h.field("statusPanel"), 400, 240);
        h.run(1.2f);
        h.tap("corridorLever");
        h.tap("lockDoorButton");
        h.tap("alarmToggle");
    }

    private void enter(String prefix, int... digits) {
        for (int d : digits) h.tap(prefix + (d == 0 ? 10 : d));
    }

    /** LockPuzzleScreen's keys: 1-5 top row, 6-0 bottom row. */
    private void enterLock1(int... digits) {
        for (int d : digits) {
            int i = d == 0 ? 10 : d;
            h.tap((i <= 5 ? "topButton" : "bottomButton") + (i <= 5 ? i : i - 5));
        }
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
