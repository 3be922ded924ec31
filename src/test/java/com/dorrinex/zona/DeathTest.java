package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.dorrinex.zona.screens.PodvalScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Death, its cause, and the retry at the checkpoint of the chapter being played. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class DeathTest {

    /** From the hub into chapter 1, up to the bunker where the 200 s time-out runs. */
    static GameHarness enterChapterOneBunker() {
        GameHarness h = new GameHarness();
        h.tap("level1Button");
        for (int i = 0; i < 10 && !(h.screen() instanceof com.dorrinex.zona.screens2.DarkScreen); i++) {
            h.tap("skipButton");
        }
        h.run(16);
        assertTrue(h.screen() instanceof com.dorrinex.zona.screens2.BunkerScreen);
        return h;
    }

    @Test
    public void timeOutKillsAfter200sAndTheRetryRestartsAtTheBunker() {
        GameHarness h = enterChapterOneBunker();
        int deaths = h.game.controller.getDead();
        h.run(180);
        assertEquals(com.dorrinex.zona.screens2.BunkerScreen.class, h.screen().getClass());
        h.run(25);
        assertTrue(h.screen() instanceof PodvalScreen);
        assertEquals("TimeDead", GameHarness.field(h.screen(), "deathType"));
        assertEquals(deaths + 1, h.game.controller.getDead());

        h.tap(427, 240);
        assertTrue(h.screen() instanceof com.dorrinex.zona.screens2.BunkerScreen);
        // The retry starts the time-out again.
        h.run(205);
        assertTrue(h.screen() instanceof PodvalScreen);
        assertEquals(deaths + 2, h.game.controller.getDead());
    }

    @Test
    public void retryOpensTheCheckpointOfEachChapterAndPath() {
        Class<?>[] checkpoints = {
                com.dorrinex.zona.screens2.BunkerScreen.class,
                com.dorrinex.zona.screens3.BunkerScreen.class,
                com.dorrinex.zona.finale.MapScreen.class,
                com.dorrinex.zona.koridor.KoridorScreen.class,
                com.dorrinex.zona.screens4.DoorScreen.class,
                com.dorrinex.zona.levels.RoomScreen.class,
                com.dorrinex.zona.rooms.CompartmentOneScreen.class,
                com.dorrinex.zona.degt.screen.HangarScreen.class,
                com.dorrinex.zona.terminal.StationScreen.class,
        };
        GameHarness h = new GameHarness();
        for (int chapter = 1; chapter <= 9; chapter++) {
            h.game.controller.setCountAO(chapter);
            h.game.setActiveScreen(new PodvalScreen(h.game, new Texture("Dead/dead.jpg"), "DeadFire"));
            h.run(0.2f);
            h.tap(427, 240);
            assertEquals("chapter value " + chapter, checkpoints[chapter - 1], h.screen().getClass());
        }
        assertEquals(9, h.game.controller.getDead());
    }
}
