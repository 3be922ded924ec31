/*
 * Times out chapter 1's bunker, checks that the death screen names "TimeDead" and that the death
 * counter rises by one, then taps to retry. It repeats the time-out to show that the retry
 * restarts the timer and counts a second death.
 */
package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;

import com.dorrinex.zona.screens2.BunkerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Death, its cause, and the retry at the checkpoint of the chapter being played. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class DeathTest {

    @Test
    public void timeOutKillsAfter200sAndTheRetryRestartsAtTheBunker() {
        GameHarness h = new GameHarness();
        h.toChapterOneBunker();
        assertEquals(BunkerScreen.class, h.screen().getClass());
        int deaths = h.game.controller.getDead();
        // The death comes between 180 and 205 seconds: none at 180, one by 205.
        h.run(180);
        assertEquals(BunkerScreen.class, h.screen().getClass());
        h.run(25);
        assertEquals("TimeDead", h.death());
        assertEquals(deaths + 1, h.game.controller.getDead());

        // (427, 240) is the middle of the 854x480 world.
        h.tap(427, 240);
        assertEquals(BunkerScreen.class, h.screen().getClass());
        // The retry starts the time-out again.
        h.run(205);
        assertEquals("TimeDead", h.death());
        assertEquals(deaths + 2, h.game.controller.getDead());
    }
}
