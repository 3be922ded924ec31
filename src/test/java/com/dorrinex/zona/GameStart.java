package com.dorrinex.zona;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README): runs AndroidLauncher under Robolectric, lets the game loop run for
 * -Dzona.seconds of game time, and prints what the game logs. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class GameStart {
    @Test
    public void start() {
        GameHarness harness = new GameHarness();
        // Game time defaults to 5 seconds when -Dzona.seconds is unset; a value that is not a
        // number throws NumberFormatException before the game runs.
        harness.run(Float.parseFloat(System.getProperty("zona.seconds", "5")));
        System.out.println("Screen: " + harness.screen().getClass().getName());
    }
}
