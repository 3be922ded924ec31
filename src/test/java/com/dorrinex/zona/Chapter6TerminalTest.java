/*
 * Plays chapter 6's terminal route through GameHarness by tapping actors by their field names, and
 * asserts the exact screen class and the GameSettings counters and flags along the way. Each test
 * calls start, directly or through toStation, so it gets a new game with chapters up to 6
 * unlocked. toStation is the shared path from the hub, through the room lock and the dialogue, to
 * the station. setRotors then turns the 24 panel rotors from wherever they are. One test runs to
 * the credits and checks the stored "sahar" preference; the others branch off into a wrong lock
 * code, a wrong rotor, the ventilation codes and the cooling terminal's card and dials.
 */
package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.levels.DecisionScreen;
import com.dorrinex.zona.levels.Level6Screen;
import com.dorrinex.zona.levels.RoomScreen;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.terminal.BezTerminalScreen;
import com.dorrinex.zona.terminal.FinSahScreen;
import com.dorrinex.zona.terminal.FinalAltScreen;
import com.dorrinex.zona.terminal.KartActor;
import com.dorrinex.zona.terminal.LocationScreen;
import com.dorrinex.zona.terminal.Sahar2MapScreen;
import com.dorrinex.zona.terminal.Sahar3MapScreen;
import com.dorrinex.zona.terminal.StationScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chapter 6, "Sahar" (terminal) path: from hub button 6 to the terminal ending and the credits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter6TerminalTest {
    /** Rotor positions the electric panel accepts (ElectroRotateScreen's solve check). */
    private static final int[] ROTORS_OK = {1, 3, 4, 2, 4, 1, 1, 3, 2, 3, 2, 1, 1, 1, 3, 2, 3, 1, 3, 1, 2, 2, 4, 2};
    /**
     * Set only by start, so every helper that uses it needs start or toStation to have run first
     * in the same test.
     */
    private GameHarness h;
    /**
     * The game's controller, kept so counters and flags can be read between taps without going
     * through h each time.
     */
    private GameSettings c;

    private void start() {
        h = GameHarness.startAtChapter(6);
        c = h.game.controller;
    }

    /**
     * Compares exact classes, so a subclass of the expected screen fails where instanceof would
     * pass.
     */
    private void on(Class<?> screen) {
        assertEquals(screen, h.screen().getClass());
    }

    /** Hub button 6, briefing, room lock opened with its code, the dialogue, the "visdegt" choice. */
    private void toStation() {
        start();
        h.tap("level6Button");
        // A tap at the middle of the world dismisses the briefing, and the timed runs give the
        // game loop time to reach the next state before the next actor is tapped.
        h.tap(400, 240);
        h.run(5.5f);
        h.tap("rightDoor");
        on(Level6Screen.class);
        // 4816 opens the lock; roomLockStaysShutOnWrongCode shows that 4817 leaves it shut.
        h.keypad(4, 8, 1, 6);
        h.run(5.5f);
        h.tap("door");
        on(DecisionScreen.class);
        // Eleven middle taps step through the dialogue until the choice button can be tapped.
        for (int i = 0; i < 11; i++) h.tap(400, 240);
        h.tap("visdegtButton");
        h.run(4.5f);
        h.tap(400, 240);
        h.tap(400, 240);
        on(StationScreen.class);
        assertEquals(9, c.getCountAO());
    }

    private int[] rotors() {
        // Index r holds rotor r+1, read from counters EC through EZ in order, which is the order
        // setRotors and ROTORS_OK use.
        return new int[] {c.getCountEC(), c.getCountED(), c.getCountEE(), c.getCountEF(), c.getCountEG(),
            c.getCountEH(), c.getCountEI(), c.getCountEJ(), c.getCountEK(), c.getCountEL(), c.getCountEM(),
            c.getCountEN(), c.getCountEO(), c.getCountEP(), c.getCountEQ(), c.getCountER(), c.getCountES(),
            c.getCountET(), c.getCountEU(), c.getCountEV(), c.getCountEW(), c.getCountEX(), c.getCountEY(),
            c.getCountEZ()};
    }

    /** On the electric panel, turns each rotor by taps to the given positions and presses solve. */
    private void setRotors(int[] want) {
        // Opens the electric panel before any rotor is tapped.
        h.tap("cityButton");
        int[] cur = rotors();
        for (int r = 0; r < 24; r++) {
            // Six rotors (indexes 6, 8, 11, 12, 20 and 21) have 2 positions and the rest have 4.
            // The number of taps is the forward distance mod n, and n is added first because
            // Java's % keeps the sign of a negative left side. Example: current 3, wanted 1, n 4
            // gives (1 - 3 + 4) % 4 = 2 taps.
            int n = (r == 6 || r == 8 || r == 11 || r == 12 || r == 20 || r == 21) ? 2 : 4;
            for (int k = (want[r] - cur[r] + n) % n; k > 0; k--) h.tap("rotor" + (r + 1));
        }
        // Comparing the Arrays.toString forms puts both whole arrays in the failure message.
        assertEquals(java.util.Arrays.toString(want), java.util.Arrays.toString(rotors()));
        h.tap("solveButton");
        h.run(4.5f);
    }

    private void tapTimes(String field, int n) {
        for (int i = 0; i < n; i++) h.tap(field);
    }

    @Test
    public void terminalEndingFromHubStoresSaharAndCreditsReturnToHub() {
        toStation();
        setRotors(ROTORS_OK);
        on(StationScreen.class);
        // Fl turns true once the panel is solved; after the failed solve in the retry test it
        // stays false.
        assertTrue(c.getFlagFl());
        h.tap("leftButton");
        h.tap("exitButton");                          // take the card
        h.tap("leftButton");
        on(BezTerminalScreen.class);
        // the cooling code the station's notes pane shows ("cuoxl")
        h.dial("digitUpButton", "rightArrow", c.getCountFe(), c.getCountFf(), c.getCountFg(), c.getCountFh());
        h.tap("confirmButton");
        h.tap("exitButton");
        h.tap("homeButton");
        h.tap("backButton");
        on(Sahar3MapScreen.class);
        h.tap("cellButton");                          // terminal 1: code, then cooling power 30 -> 80
        h.dial("digitUpButton", "nextDigitButton", 2, 9, 1, 3);
        h.tap("submitButton");
        // Each healthUpButton tap adds 10, so five taps take terminal 1 from 30 to 80 and seven
        // take terminal 3 from 20 to 90.
        tapTimes("healthUpButton", 5);
        h.tap("exitButton");
        h.tap("rightButton");                         // terminal 2: 10 -> 60
        // The next-slot button has a different field name on each terminal: nextDigitButton,
        // backButton2 and nextButton.
        h.dial("digitUpButton", "backButton2", 5, 3, 2, 9);
        h.tap("submitButton");
        tapTimes("healthUpButton", 5);
        h.tap("backButton");
        h.tap("deadButton");                          // terminal 3: 20 -> 90
        h.dial("digitUpButton", "nextButton", 8, 4, 5, 9);
        h.tap("submitButton");
        tapTimes("healthUpButton", 7);
        h.tap("advanceButton");
        h.tap("exitButton");                          // terminal 4 is read-only
        h.tap("backButton");
        on(Sahar3MapScreen.class);
        h.tap("leftButton");
        h.tap("obesButton");
        on(KartActor.class);
        // (250, 240) is inside the card window; coolingTerminalNeedsTheCardAndKillsOnWrongDials
        // shows that a drop at 600 sets nothing.
        h.drag((Actor) h.field("kart"), 250, 240);
        h.tap("confirmButton");
        h.run(4.5f);
        on(FinSahScreen.class);
        h.tap(400, 240);
        on(FinalAltScreen.class);
        // The game stores this in the private "zona" preferences, mode 0, which startAtChapter
        // also writes.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("zona", 0).getBoolean("sahar", false));
        h.tap(400, 240);
        // 63 seconds lets the credits play out, so the final tap returns to the hub.
        h.run(63);
        h.tap(400, 240);
        on(LevelSelectScreen.class);
    }

    @Test
    public void roomLockStaysShutOnWrongCode() {
        start();
        h.tap("level6Button");
        h.tap(400, 240);
        h.run(5.5f);
        h.tap("rightDoor");
        h.keypad(4, 8, 1, 7);
        h.run(5.5f);
        on(Level6Screen.class);
        // DD stays false after the wrong code, and the lever then lets the door lead to
        // RoomScreen.
        assertFalse(c.getFlagDD());
        h.tap("lever");
        h.tap("door");
        on(RoomScreen.class);
    }

    @Test
    public void onePanelRotorOffKillsAndRetryStartsAtStationWithoutPower() {
        toStation();
        int[] want = ROTORS_OK.clone();
        // Index 9 is rotor 10. Its accepted position is 3, so 4 is one step off.
        want[9] = 4;
        setRotors(want);
        assertEquals("tokded", h.death());
        h.tap(400, 240);
        on(StationScreen.class);
        assertFalse(c.getFlagFl());
        // Without power, obesButton does not open the card screen and the station stays in front.
        h.tap("obesButton");
        on(StationScreen.class);
    }

    @Test
    public void ventilationCodesDecideWhichWingIsGassed() {
        toStation();
        setRotors(ROTORS_OK);
        h.tap("leftButton");
        h.tap("leftButton");
        on(BezTerminalScreen.class);
        // One above the correct first digit, wrapping 9 to 0. With both flags Fo and Fn set
        // afterwards, this wrong code gasses both wings.
        int d = (c.getCountFa() + 1) % 10;
        h.dial("digitUpButton", "rightArrow", d, c.getCountFb(), c.getCountFc(), c.getCountFd());
        h.tap("confirmButton");
        assertTrue(c.getFlagFo());
        assertTrue(c.getFlagFn());
        // the information-centre code ("infc"), from the wrong one: first digit down by one
        h.dial("digitDownButton", "rightArrow", 1, 0, 0, 0);
        h.tap("confirmButton");
        assertFalse(c.getFlagFo());                  // the information wing opens, the cooling wing is gassed
        assertTrue(c.getFlagFn());
        h.tap("exitButton");
        h.tap("deadButton");
        on(LocationScreen.class);
        h.tap("playButton");
        assertEquals("deadgg", h.death());
    }

    @Test
    public void coolingTerminalNeedsTheCardAndKillsOnWrongDials() {
        toStation();
        setRotors(ROTORS_OK);
        h.tap("obesButton");
        on(KartActor.class);
        h.drag((Actor) h.field("kart"), 250, 240);   // no card in the backpack yet
        assertFalse(c.getFlagFk());
        // The group stays at x = 854, the world width the harness maps taps to, so the failed drop
        // moves nothing.
        assertEquals(854f, ((Actor) h.field("group")).getX(), 0);
        h.tap("exitButton");
        h.tap("leftButton");
        on(Sahar2MapScreen.class);
        h.tap("exitButton");
        h.tap("homeButton");
        h.tap("obesButton");
        h.drag((Actor) h.field("kart"), 600, 240);   // outside the card window
        assertFalse(c.getFlagFk());
        h.drag((Actor) h.field("kart"), 250, 240);
        assertTrue(c.getFlagFk());
        h.tap("confirmButton");                      // dials still at 30/10/20
        assertEquals("dedoxl", h.death());
    }
}
