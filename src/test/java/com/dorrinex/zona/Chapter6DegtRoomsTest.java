package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.degt.screen.CubeScreen;
import com.dorrinex.zona.degt.screen.FinalScreen;
import com.dorrinex.zona.degt.screen.HangarScreen;
import com.dorrinex.zona.degt.screen.HiddenLocationScreen;
import com.dorrinex.zona.degt.screen.HubScreen;
import com.dorrinex.zona.degt.screen.LevelFinale;
import com.dorrinex.zona.degt.screen.LocationMapScreen;
import com.dorrinex.zona.degt.screen.Rubilnik2Screen;
import com.dorrinex.zona.degt.screen.RubilnikScreen;
import com.dorrinex.zona.degt.screen.RubilnikScreen2;
import com.dorrinex.zona.degt.screen.StroikaScreen;
import com.dorrinex.zona.degt.screen.ZamokScreen;
import com.dorrinex.zona.dragitems.RandomFrameActor;
import com.dorrinex.zona.levels.DecisionScreen;
import com.dorrinex.zona.levels.RoomScreen;
import com.dorrinex.zona.rooms.CastleLockScreen;
import com.dorrinex.zona.rooms.CompartmentOneScreen;
import com.dorrinex.zona.rooms.CompartmentTwoScreen;
import com.dorrinex.zona.rooms.DoorCodeScreen;
import com.dorrinex.zona.rooms.FinalAltScreen;
import com.dorrinex.zona.rooms.MicrosxemScreen;
import com.dorrinex.zona.rooms.Section3Screen;
import com.dorrinex.zona.rooms.Section4Screen;
import com.dorrinex.zona.rooms.TerminalAlt1Screen;
import com.dorrinex.zona.rooms.TerminalAlt2Screen;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.IntroScreen;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chapter 6: the Degt (hangar) and Alt (rooms) endings, from hub button 6 to the credits and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter6DegtRoomsTest {
    /** The dial frames CubeScreen opens on (dials 2, 4, ... 12). */
    private static final int[] DIALS = {4, 12, 6, 8, 2, 10};
    /** The four switch fields of RubilnikScreen and Rubilnik2Screen. */
    private static final String[] CHOICES = {"choiceOne", "choiceTwo", "choiceThree", "choiceFour"};

    /**
     * Set by choose() at the start of every test, together with c.
     */
    private GameHarness h;
    private GameSettings c;

    private SharedPreferences prefs() {
        // The same preference file, opened in the same mode, that GameHarness.startAtChapter
        // writes the "lvl" unlock to.
        return RuntimeEnvironment.getApplication().getSharedPreferences("zona", 0);
    }

    private void go(String field, Class<?> screen) {
        h.tap(field);
        // The message names the screen actually reached, so a wrong tap shows where it led.
        assertTrue("after " + field + ": " + h.screen(), screen.isInstance(h.screen()));
    }

    /**
     * death() is null off the death screen, so this fails at once when no death happened.
     */
    private void assertDeath(String key, Class<?> checkpoint) {
        assertEquals(key, h.death());
        // A tap anywhere on the death screen retries, and the retry must land on the checkpoint
        // screen.
        h.tap(400, 240);
        assertTrue("retry at " + checkpoint.getSimpleName(), checkpoint.isInstance(h.screen()));
    }

    /**
     * Hub button 6, the intro, the start room's lock with the code it checks, the dialogue, and
     * the choice button given; ends on the first screen of that path.
     */
    private void choose(String button) throws Exception {
        // Each call starts a fresh game, so h and c never carry over from an earlier path.
        h = GameHarness.startAtChapter(6);
        c = h.game.controller;
        h.tap("level6Button");
        h.tap(400, 240);
        // The screens here change on timers, so the test waits game time rather than tapping.
        h.run(5.5f);
        assertTrue(h.screen() instanceof RoomScreen);
        h.tap("rightDoor");
        // The lock is opened only by 4-8-1-6; roomLockStaysShutOnWrongCode in Chapter6TerminalTest
        // shows 4-8-1-7 keeping it shut.
        h.keypad(4, 8, 1, 6);
        h.run(5.5f);
        assertTrue(h.screen() instanceof RoomScreen);
        go("door", DecisionScreen.class);
        // Eleven taps run through the dialogue until the choice buttons appear.
        for (int i = 0; i < 11; i++) h.tap(400, 240);
        h.tap(button);
        h.tap(400, 240);
    }

    /** The Degt choice, its briefing, and the hangar (checkpoint 8). */
    private void toHangar() throws Exception {
        choose("vissahButton");
        h.tap(400, 240);
        assertTrue(h.screen() instanceof HangarScreen);
        // The hangar sets checkpoint 8; the rooms path sets 7 and the terminal path 9.
        assertEquals(8, c.getCountAO());
    }

    private boolean flag(String name) throws Exception {
        // The getter name is built as "getFlag" + name. A getter that is missing, or that returns
        // anything but a boolean, fails the test with an exception.
        return (Boolean) c.getClass().getMethod("getFlag" + name).invoke(c);
    }

    /** Flips the switches held in the fields (flags in the same order) until they stand as wanted. */
    private void switches(String[] fields, String[] flags, boolean... want) throws Exception {
        // Only switches that differ are tapped, so each tap is assumed to flip its flag exactly
        // once. fields, flags and want must have the same length.
        for (int i = 0; i < fields.length; i++) if (flag(flags[i]) != want[i]) h.tap(fields[i]);
        // Checks again after all taps, so a tap that moved a different switch still fails here.
        for (int i = 0; i < fields.length; i++) assertEquals(flags[i], want[i], flag(flags[i]));
    }

    /**
     * Hangar -> Stroika -> the prison switches 9-12 (FA-FD) -> Stroika -> hangar; then the hangar's
     * gate button.
     */
    private void gate(boolean... fatoFd) throws Exception {
        go("cabinetButton", StroikaScreen.class);
        go("prisonButton", RubilnikScreen2.class);
        // For example, gate(true, true, false, false) leaves FA and FB up and FC and FD down.
        switches(new String[] {"toggle1", "toggle2", "toggle3", "toggle4"}, new String[] {"FA", "FB", "FC", "FD"}, fatoFd);
        go("nextButton", StroikaScreen.class);
        go("backButton", HangarScreen.class);
        h.tap("rightDoorButton");
    }

    /** Turns the six dials of CubeScreen to the given frames, one click at a time. */
    private void dials(int... frames) {
        // Dial i is the field "dial" + (2i + 2): i = 0 reads dial2 and i = 5 reads dial12,
        // matching the order of DIALS.
        for (int i = 0; i < 6; i++) {
            RandomFrameActor dial = h.field("dial" + (2 * i + 2));
            // At most 14 clicks per dial. A frame that is never reached stops the loop silently,
            // and the later check of the lock fails instead.
            for (int k = 0; k < 14 && dial.getFrame() != frames[i]; k++) h.tap(dial);
        }
    }

    @Test
    public void degtPathOpensTheGateAndEndsInCredits() throws Exception {
        toHangar();
        // Workshop: the dial lock gives the keys.
        go("shelfButton", HubScreen.class);
        go("extraButton", CubeScreen.class);
        dials(DIALS);
        // The lock opens after a delay and returns to the hub by itself.
        h.run(4.5f);
        assertTrue(h.screen() instanceof HubScreen);
        go("exitButton", HangarScreen.class);
        // The drop onto the hangar is what stores the item, as the next assert checks.
        h.drag((Actor) h.field("panelOne"), 300, 300);
        assertTrue(c.getToggleFN());
        // Building site: the 6-1-9-4 lock gives the accumulator.
        go("cabinetButton", StroikaScreen.class);
        go("tunnelButton", ZamokScreen.class);
        for (int k : new int[] {6, 1, 9, 4}) h.tap("keyCell" + k);
        h.run(4.5f);
        assertTrue(h.screen() instanceof StroikaScreen);
        go("backButton", HangarScreen.class);
        h.drag((Actor) h.field("panelTwo"), 300, 300);
        assertTrue(c.getToggleFO());
        // Industrial zone: switches 5-8 and the hidden location's canister.
        go("backButton", LocationMapScreen.class);
        go("rubilnikButton", Rubilnik2Screen.class);
        switches(CHOICES, new String[] {"FI", "FJ", "FK", "FL"}, false, false, true, false);
        go("exitButton", LocationMapScreen.class);
        go("hiddenButton", HiddenLocationScreen.class);
        // The canister and the close control are told apart only by the order in which the screen
        // added them: index 1 is the canister, index 0 closes.
        h.tap(h.actors(ScaledRegionActor.class).get(1));
        assertTrue(c.getFlagFy());
        h.tap(h.actors(ScaledRegionActor.class).get(0));
        // A null parent means hiddenButton has been removed from the stage.
        assertNull("the location closes", GameHarness.field(h.field("hiddenButton"), "parent"));
        go("exitButton", HangarScreen.class);
        h.drag((Actor) h.field("panelThree"), 300, 300);
        assertTrue(c.getToggleFP());
        // Switches 1-4 in the workshop, 9-12 on the building site, then the gate and the machine.
        go("shelfButton", HubScreen.class);
        go("levelButton", RubilnikScreen.class);
        switches(CHOICES, new String[] {"FE", "FF", "FG", "FH"}, false, true, true, false);
        go("exitButton", HubScreen.class);
        go("exitButton", HangarScreen.class);
        gate(true, true, false, false);
        assertTrue(c.getFlagFM());
        go("leftDoorButton", FinalScreen.class);
        h.tap(400, 240);
        assertTrue(h.screen() instanceof LevelFinale);
        assertTrue("ending flag stored", prefs().getBoolean("degt", false));
        creditsLeadToTheHub();
    }

    /** From the ending's last tap: the credits, then the hub. */
    private void creditsLeadToTheHub() {
        h.tap(400, 240);
        assertTrue(h.screen() instanceof IntroScreen);
        // Waits out the credits before the tap that leads to the hub.
        h.run(63);
        h.tap(400, 240);
        assertTrue(h.screen() instanceof LevelSelectScreen);
    }

    @Test
    public void degtLocksStayShutOnWrongInputAndAWrongGateKills() throws Exception {
        toHangar();
        h.tap("leftDoorButton");
        // Without the three items, the machine's door leaves the hangar showing.
        assertTrue("the machine needs the three items", h.screen() instanceof HangarScreen);
        // Dial lock: one dial off by one keeps it shut and the way to it open.
        go("shelfButton", HubScreen.class);
        go("extraButton", CubeScreen.class);
        // The first dial is set to frame 5 instead of 4.
        dials(DIALS[0] + 1, DIALS[1], DIALS[2], DIALS[3], DIALS[4], DIALS[5]);
        h.run(4.5f);
        assertTrue(h.screen() instanceof CubeScreen);
        assertFalse(c.getFlagFv());
        go("exitButton", HubScreen.class);
        // Re-entering proves that the failed attempt left the way to the lock open.
        go("extraButton", CubeScreen.class);
        go("exitButton", HubScreen.class);
        go("exitButton", HangarScreen.class);
        // Code lock: 6-1-9-5 does not open.
        go("cabinetButton", StroikaScreen.class);
        go("tunnelButton", ZamokScreen.class);
        for (int k : new int[] {6, 1, 9, 5}) h.tap("keyCell" + k);
        h.run(4.5f);
        assertTrue(h.screen() instanceof ZamokScreen);
        assertFalse(c.getFlagFx());
        // The lever leaves the lock when the code was wrong.
        go("lever", StroikaScreen.class);
        go("backButton", HangarScreen.class);
        // Gate: switches 1-8 right, 9-12 one off (FD up) is fatal; the retry starts at the hangar.
        go("shelfButton", HubScreen.class);
        go("levelButton", RubilnikScreen.class);
        switches(CHOICES, new String[] {"FE", "FF", "FG", "FH"}, false, true, true, false);
        go("exitButton", HubScreen.class);
        go("exitButton", HangarScreen.class);
        go("backButton", LocationMapScreen.class);
        go("rubilnikButton", Rubilnik2Screen.class);
        switches(CHOICES, new String[] {"FI", "FJ", "FK", "FL"}, false, false, true, false);
        go("exitButton", LocationMapScreen.class);
        go("exitButton", HangarScreen.class);
        // Matches the winning gate except that FD is up.
        gate(true, true, false, true);
        assertFalse(c.getFlagFM());
        assertDeath("devor", HangarScreen.class);
    }

    /** Enters a code on a rooms terminal: the up button for each digit, then the next slot; then submit. */
    private void terminal(String up, String next, String submit, int... digits) {
        h.dial(up, next, digits);
        h.tap(submit);
    }

    /** From the first compartment through both terminals, the door code and the lock room to the circuit board. */
    private void toBoard() throws Exception {
        go("doorNorth", CompartmentOneScreen.class);
        go("doorExit", TerminalAlt1Screen.class);
        terminal("digitUpButton", "nextSlotButton", "confirmButton", 4, 2, 6, 9);
        go("exitButton", CompartmentOneScreen.class);
        go("doorNorth", CompartmentTwoScreen.class);
        go("doorEast", CompartmentTwoScreen.class);
        go("doorExit", TerminalAlt2Screen.class);
        terminal("digitUpButton", "nextSlotButton", "confirmButton", 5, 3, 7, 1);
        go("exitButton", CompartmentTwoScreen.class);
        go("doorEast", Section3Screen.class);
        go("door2", Section3Screen.class);
        // The code digits CompartmentTwoScreen shows, one per position of Section3's switch.
        go("door3", DoorCodeScreen.class);
        // The code is read from the controller rather than written out, so the test does not
        // depend on its digits. Here the "down" button does the counting and digitButtonsTwo moves
        // to the next slot.
        terminal("digitDownButton", "digitButtonsTwo", "submitButton",
                c.getCountDr(), c.getCountDs(), c.getCountDt(), c.getCountDu());
        // On DoorCodeScreen the field digitUpButton is what returns to Section3Screen.
        go("digitUpButton", Section3Screen.class);
        go("door4", CastleLockScreen.class);
        h.keypad(c.getCountDr(), c.getCountDs(), c.getCountDt(), c.getCountDu());
        h.run(5.5f);
        assertTrue(h.screen() instanceof Section3Screen);
        go("door2", Section4Screen.class);
        // Tapping door2 a second time keeps the game on Section4Screen.
        go("door2", Section4Screen.class);
        go("door3", Section4Screen.class);
        // Dropping the companion at (650, 300) sets flag DB.
        h.drag((Actor) h.field("companion"), 650, 300);
        assertTrue(c.getFlagDB());
        go("door3", MicrosxemScreen.class);
    }

    /** Drags the i-th circuit tile (from the top) so that its lower-left corner lands at (x, y). */
    private void tile(int i, float x, float y) {
        List<Actor> tiles = h.field("tiles");
        // The tiles list runs from the bottom, so the top tile is element 7 and i must be 0-7.
        // drag moves the tile's middle, so the +20 assumes 40x40 tiles.
        h.drag(tiles.get(7 - i), x + 20, y + 20);
    }

    @Test
    public void roomsPathSolvesTheBoardAndEndsInCredits() throws Exception {
        choose("gohomButton");
        assertTrue(h.screen() instanceof CompartmentOneScreen);
        assertEquals(7, c.getCountAO());
        toBoard();
        // Two slots on each of the four lines, two on each of the four rings.
        float[][] slots = {{564, 72}, {535, 102}, {372, 172}, {337, 136}, {630, 215}, {584, 215}, {417, 334}, {417, 154}};
        // Tile i goes to slot i.
        for (int i = 0; i < 8; i++) tile(i, slots[i][0], slots[i][1]);
        h.tap("nextButton");
        // The board is judged after a delay, then the game returns to Section4Screen.
        h.run(4.5f);
        assertTrue(h.screen() instanceof Section4Screen);
        go("door2", FinalAltScreen.class);
        assertTrue("ending flag stored", prefs().getBoolean("alter", false));
        creditsLeadToTheHub();
    }

    @Test
    public void roomsWrongCodeAndUnfinishedBoardKill() throws Exception {
        choose("gohomButton");
        go("doorExit", TerminalAlt1Screen.class);
        // 4-2-6-8 differs from the accepted 4-2-6-9 only in the last digit.
        terminal("digitUpButton", "nextSlotButton", "confirmButton", 4, 2, 6, 8);
        assertDeath("seidead", CompartmentOneScreen.class);
        assertFalse(c.getFlagDv());
        toBoard();
        // An occupied slot sends a second tile back; the board resets on the reset button.
        tile(0, 564, 72);
        // The second tile is dropped on the occupied slot and is sent back, so both counters stay
        // at 1.
        tile(1, 564, 72);
        assertEquals(1, c.getCountDi());
        assertEquals(1, c.getCountDp());
        h.tap("leftButton");
        // The reset button clears the placed count.
        assertEquals(0, c.getCountDi());
        tile(0, 564, 72);
        tile(1, 535, 102);
        // With only two of eight tiles placed, the board counts as unfinished and the next button
        // kills.
        h.tap("nextButton");
        assertFalse(c.getFlagDy());
        assertDeath("tokded", CompartmentOneScreen.class);
    }
}
