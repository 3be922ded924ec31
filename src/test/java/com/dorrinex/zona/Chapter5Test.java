package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens4.CechScreen;
import com.dorrinex.zona.screens4.DoorScreen;
import com.dorrinex.zona.screens4.ElectroScreen;
import com.dorrinex.zona.screens4.FinalScreen;
import com.dorrinex.zona.screens4.IsledScreen;
import com.dorrinex.zona.screens4.KabinetScreen;
import com.dorrinex.zona.screens4.LockScreen;
import com.dorrinex.zona.screens4.LockScreen2;
import com.dorrinex.zona.screens4.MonicScreen;
import com.dorrinex.zona.screens4.PreloadScreen;
import com.dorrinex.zona.screens4.SeifRoomScreen;
import com.dorrinex.zona.screens4.SeifScreen;
import com.dorrinex.zona.widgets.StateButton;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chapter 5 (screens4): from the hub's button 5 through the teleport ring to the finale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter5Test {
    private GameHarness h;
    private GameSettings c;

    /** Hub button 5, then the intro (overlay after 6 s, one tap, 6 s more) to the door, checkpoint 5. */
    private void start() {
        h = GameHarness.startAtChapter(5);
        c = h.game.controller;
        h.tap("level5Button");
        h.run(6.5f);
        h.tap(400, 240);
        h.run(6.5f);
        assertTrue(h.screen() instanceof DoorScreen);
        assertEquals(5, c.getCountAO());
    }

    private void tap(String... fields) {
        for (String f : fields) h.tap(f);
    }

    /** The safe room's actors live in locals: the safe (useIcon at 400,220) and the anomaly (680,200). */
    private void tapSafe() {
        h.tap(432, 252);
    }

    private void tapSafeRoomAnomaly() {
        h.tap(712, 226);
    }

    private void drag(String field, float x, float y) {
        h.drag((Actor) h.field(field), x, y);
    }

    /** Enters a code on a lock screen of 10 keys (top1-5, then bottom1-5 for 6-9 and 0). */
    private void enter(String top, String bottom, String code) {
        for (char d : code.toCharArray()) {
            int k = d == '0' ? 10 : d - '0';
            tap(k <= 5 ? top + k : bottom + (k - 5));
        }
    }

    /** Each switch flips its row and column; pressing the cross of every dark cell flips that cell alone. */
    private void solveSafe() {
        boolean[] on = {c.getFlagBr(), c.getFlagBs(), c.getFlagBt(), c.getFlagBu(), c.getFlagBv(), c.getFlagBw(),
            c.getFlagBx(), c.getFlagBy(), c.getFlagBz(), c.getFlagBA(), c.getFlagBB(), c.getFlagBC(), c.getFlagBD(),
            c.getFlagBE(), c.getFlagBF(), c.getFlagBG()};
        for (int k = 0; k < 16; k++) {
            boolean press = false;
            for (int j = 0; j < 16; j++) {
                if (!on[j] && (j / 4 == k / 4 || j % 4 == k % 4)) press = !press;
            }
            if (press) tap("level" + (k + 1) + "Button");
        }
    }

    @Test
    public void playsChapterFiveThroughTheTeleportRingToTheHubAndUnlocksChapterSix() {
        start();
        tap("anomalyDoor", "toCechButton", "deathButton");
        assertTrue(h.screen() instanceof IsledScreen);
        // the card lock next to the research room: code 1-3-1-0
        tap("toCorridorButton");
        enter("topDigit", "bottomDigit", "1310");
        h.run(5f);
        assertTrue(c.getFlagCi());
        assertTrue(h.screen() instanceof IsledScreen);
        tap("toDoorButton", "bunkerDoor");
        assertTrue(h.screen() instanceof SeifRoomScreen);
        // the safe: all 16 lights on gives the fuse
        tapSafe();
        assertTrue(h.screen() instanceof SeifScreen);
        solveSafe();
        tap("finishButton");
        h.run(5f);
        assertTrue(c.getFlagCr());
        assertEquals(View.VISIBLE, h.activity.bannerAd.getVisibility());   // rooms show it again
        // the safe room's anomaly closes the ring back to the door; round again to the electric room
        tapSafeRoomAnomaly();
        assertTrue(h.screen() instanceof DoorScreen);
        tap("anomalyDoor", "toCechButton", "deathButton", "toDoorButton");
        assertTrue(h.screen() instanceof ElectroScreen);
        drag("midMenuItem", 500, 320);
        assertTrue(c.getFlagCt());
        List<String> sounds = GameHarness.liveSounds();
        tap("teleportDoor");
        assertTrue(h.screen() instanceof PreloadScreen);
        // fuse box: the ten fuses into upper sockets 1-10 (bands 50 wide from x 0, y 140-264)
        for (int i = 1; i <= 10; i++) drag("slot" + i, 50 * i - 25, 210);
        tap("advanceButton");
        h.run(6f);
        assertTrue(h.screen() instanceof ElectroScreen);
        assertTrue(c.getFlagCh());
        assertFalse("the fuses released their sounds", sounds.contains("sound/Rubilnik.mp3"));
        // round the ring to the control room; the powered terminal takes the card
        tap("bunkerDoor");
        tapSafeRoomAnomaly();
        tap("anomalyDoor", "toDyerButton");
        assertTrue(h.screen() instanceof MonicScreen);
        drag("cardItem", 250, 220);
        h.run(1.2f);
        tap("toggleButton");
        assertFalse(c.getFlagCl());
        tap("exitButton", "toCechButton", "deathButton", "toDoorButton", "bunkerDoor");
        tapSafeRoomAnomaly();
        // with the bunker defence off the office door opens
        tap("seiDoor");
        assertTrue(h.screen() instanceof KabinetScreen);
        tap("exitButton");
        h.dial("digitUpButton", "nextDigitButton", 1, 0, 2, 0, 2, 2, 2, 0);
        tap("submitButton");
        assertTrue(h.screen() instanceof FinalScreen);
        for (int i = 0; i < 6; i++) h.tap(400, 240);
        assertTrue(h.screen() instanceof LevelSelectScreen);
        assertEquals(6, c.getLevel());
        assertTrue(((StateButton) h.field("level6Button")).on);
    }

    @Test
    public void officeDoorKillsWhileTheBunkerDefenceIsOnAndRetryRestartsAtTheDoor() {
        start();
        tap("seiDoor");
        assertEquals("seidead", h.death());
        h.tap(400, 240);
        h.run(1f);
        assertTrue(h.screen() instanceof DoorScreen);
    }

    @Test
    public void extractorLockOpensOnlyOnItsCodeAndTheExtractorMakesTeleportsDeadly() {
        start();
        tap("anomalyDoor", "toCechButton", "exitButton");
        assertTrue(h.screen() instanceof LockScreen2);
        enter("topButton", "bottomButton", "425061");
        h.run(1f);
        assertFalse(c.getFlagCm());
        assertTrue(h.screen() instanceof LockScreen2);
        enter("topButton", "bottomButton", "425062");
        h.run(7f);
        assertTrue(c.getFlagCm());
        assertTrue(h.screen() instanceof CechScreen);
        drag("menuItemOne", 500, 300);
        assertTrue(c.getFlagCn());
        tap("deathButton");
        assertEquals("anomDead", h.death());
    }

    @Test
    public void wrongCardCodeKeepsTheLockShutAndAnUnsolvedSafeKills() {
        start();
        tap("anomalyDoor", "toCechButton", "deathButton", "toCorridorButton");
        enter("topDigit", "bottomDigit", "1311");
        h.run(5f);
        assertTrue(h.screen() instanceof LockScreen);
        assertFalse(c.getFlagCi());
        tap("lever", "toDoorButton", "bunkerDoor");
        tapSafe();
        tap("finishButton");
        assertEquals("seidead", h.death());
        assertFalse(c.getFlagCr());
    }
}
