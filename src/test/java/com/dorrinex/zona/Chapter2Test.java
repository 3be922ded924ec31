/*
 * Plays chapter 2 on a GameHarness by tapping named actor fields, dragging, running the clock and
 * checking the current screen class and the controller's counters and toggles. Every test calls
 * start() first, which builds a fresh harness at chapter 2 and sets h and c; toTerminal,
 * toSanitarnaya, at and enterCode then work on those shared fields. Codes and the preparation slot
 * are read from the controller at run time, so the tests follow whatever values the game holds.
 * One test plays the whole chapter; the other three check wrong inputs, deaths, the checkpoint and
 * the bunker time-out.
 */
package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens3.BunkerScreen;
import com.dorrinex.zona.screens3.CorridorScreen;
import com.dorrinex.zona.screens3.FinalLevelScreen;
import com.dorrinex.zona.screens3.IntroScreen;
import com.dorrinex.zona.screens3.LabScreen;
import com.dorrinex.zona.screens3.LabScreen2;
import com.dorrinex.zona.screens3.LocationScreen;
import com.dorrinex.zona.screens3.LockScreen;
import com.dorrinex.zona.screens3.RazvilkaScreen;
import com.dorrinex.zona.screens3.SanitarnayaScreen;
import com.dorrinex.zona.screens3.SecurityScreen;
import com.dorrinex.zona.screens3.TerminalScreen;
import com.dorrinex.zona.widgets.StateButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chapter 2 (screens3): hub -> bunker -> lab, generator, terminals, suit locker -> finale -> hub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter2Test {
    /**
     * Null until start() runs, so every helper needs start() to have been called first.
     */
    private GameHarness h;
    /**
     * The controller that the screens update; the tests read codes from it and assert its toggles.
     */
    private GameSettings c;

    @Test
    public void playsChapterToFinaleAndUnlocksChapter3() {
        start();
        h.tap("reportButton");                          // the report names the right preparation
        // Read after the report tap and used later as the number in the "prepSlot" field name.
        int prep = c.getCountAB();
        toTerminal();
        // enterCode adds each digit to a 0, so the terminal ends on exactly these four counter
        // values.
        enterCode(c.getCountAK(), c.getCountAL(), c.getCountAM(), c.getCountAN());   // circuit 2: lab door
        h.tap("exitButton");
        at(SecurityScreen.class);
        h.tap("leftDoor");
        at(LocationScreen.class);
        // 427,240 is the centre of the 854x480 dp screen set in the Config qualifiers.
        h.drag(h.field("subPanel"), 427, 240);          // second card into the report terminal
        h.tap("viewSwitchButton");
        // The report panel standing at x 0 shows that the view switch brought it in.
        assertEquals(0f, ((Actor) h.field("reportPanel")).getX(), 0f);
        // These four counters are the code typed on the LockScreen keypad further on.
        int[] lockCode = {c.getCountAw(), c.getCountAx(), c.getCountAy(), c.getCountAz()};
        h.tap("exitButton");
        h.tap("exitButton");
        h.tap("lockDoor");
        h.tap("doorLeft");
        h.tap("doorTopRight");
        at(LabScreen.class);
        h.tap("rightExit");
        h.tap("prepSlot" + prep);
        // The other test shows the chapter timing out between 290 and 310 s, so still being here
        // after 310 s proves the right preparation stopped it.
        h.run(310);                                     // the right preparation stops the time-out
        at(LabScreen.class);
        h.tap("mainDoor");
        h.tap("doorBottomRight");
        h.tap("doorRight");
        h.tap("centerDoor");
        at(TerminalScreen.class);
        enterCode(c.getCountAC(), c.getCountAD(), c.getCountAE(), c.getCountAF());   // circuit 3: exit
        toSanitarnaya();
        h.tap("doorRight");
        at(LockScreen.class);
        assertEquals(View.GONE, h.activity.bannerAd.getVisibility());   // locks hide the banner
        h.keypad(lockCode);
        // Gives the lock time to open and move on to SanitarnayaScreen.
        h.run(5);
        at(SanitarnayaScreen.class);
        h.tap("doorSell");
        at(FinalLevelScreen.class);
        h.tap(427, 240);
        at(LevelSelectScreen.class);
        assertEquals(3, c.getLevel());
        assertTrue(((StateButton) h.field("level3Button")).on);
    }

    @Test
    public void wrongSwitchboardKillsAndRetriedChapterTimesOut() {
        start();
        h.tap("lockedDoorButton");
        h.tap("doorBottomLeft");
        h.tap("doorBottomRight");
        h.tap("doorCenter");
        at(LabScreen2.class);
        // toTerminal turns switches 1, 3 and 4 off; here switch 3 is left on, which the generator
        // punishes.
        h.tap("switch1");                               // switches 2 and 3 on: wrong pattern
        h.tap("switch4");
        h.tap("finalSwitch");
        assertEquals("DeadGenerator", h.death());
        h.tap(427, 240);
        // The retry comes back to the bunker.
        at(BunkerScreen.class);                         // checkpoint 2
        h.run(290);
        at(BunkerScreen.class);
        // 290 s pass without a change and 310 s end in NeUspel, which bounds the time-out.
        h.run(20);
        assertEquals("NeUspel", h.death());
    }

    @Test
    public void wrongCodesOpenNothingAndWrongPreparationKills() {
        start();
        h.tap("lockedDoorButton");
        h.tap("doorRight");
        at(LockScreen.class);
        int[] code = {c.getCountAw(), c.getCountAx(), c.getCountAy(), c.getCountAz()};
        // Changes only the last digit and keeps it in 0..9, e.g. 9 becomes 0.
        code[3] = (code[3] + 1) % 10;
        h.keypad(code);
        h.run(5);
        at(LockScreen.class);
        assertTrue(c.getToggleLowU());                  // suit still locked away
        h.tap("lever");
        at(SanitarnayaScreen.class);
        h.tap("doorBottomRight");
        toTerminal();
        // A wrong last digit must open neither circuit, so both toggles stay false.
        enterCode(c.getCountAK(), c.getCountAL(), c.getCountAM(), (c.getCountAN() + 1) % 10);
        assertFalse(c.getToggleN());
        assertFalse(c.getToggleM());
        // The entered digits stay on the terminal, so moving to the fourth slot and stepping down
        // once turns (AN + 1) % 10 back into AN.
        for (int i = 0; i < 3; i++) h.tap("nextSlotButton");
        h.tap("digitDownButton");                       // last digit back to circuit 2's
        h.tap("confirmButton");
        assertTrue(c.getToggleN());
        h.tap("exitButton");
        h.tap("lockDoor");
        h.tap("doorLeft");
        h.tap("doorTopRight");
        at(LabScreen.class);
        h.tap("rightExit");
        // Always a slot in 1..5 other than AB when AB is in that range, e.g. AB 3 gives 4 and AB 5
        // gives 1.
        int wrong = c.getCountAB() % 5 + 1;
        h.tap("prepSlot" + wrong);
        assertEquals("DeadNeTotPrep" + wrong, h.death());
    }

    @Test
    public void finalDoorIsShutThenKillsWithoutPreparation() {
        start();
        h.tap("lockedDoorButton");
        h.tap("doorSell");
        // Before circuit 3 the final door does nothing and the screen stays put.
        at(SanitarnayaScreen.class);                    // final door shut before circuit 3
        h.tap("doorBottomRight");
        toTerminal();
        enterCode(c.getCountAC(), c.getCountAD(), c.getCountAE(), c.getCountAF());
        toSanitarnaya();
        h.tap("doorSell");
        // With circuit 3 done but no preparation chosen, the door kills.
        assertEquals("NeUspel", h.death());
    }

    /** From the hub (chapter 2 unlocked) through the intro to the bunker. */
    private void start() {
        h = GameHarness.startAtChapter(2);
        c = h.game.controller;
        h.tap("level2Button");
        at(IntroScreen.class);
        // The tap starts the intro and the 6 s let it finish.
        h.tap(427, 240);
        h.run(6);
        at(BunkerScreen.class);
    }

    /** Bunker: card -> vault -> fork -> corridor -> switchboard -> security -> terminal, card dropped. */
    private void toTerminal() {
        h.tap("vzcartButton");
        h.tap("lockedDoorButton");
        at(SanitarnayaScreen.class);
        h.tap("doorBottomLeft");
        at(RazvilkaScreen.class);
        h.tap("doorSell");
        h.tap("doorBottomRight");
        at(CorridorScreen.class);
        h.tap("doorCenter");
        at(LabScreen2.class);
        // Only switch 2 stays on, the pattern that lets the generator run.
        h.tap("switch1");                               // only switch 2 stays on
        h.tap("switch3");
        h.tap("switch4");
        h.tap("finalSwitch");
        at(LabScreen2.class);
        h.tap("exitDoor");
        h.tap("doorRight");
        at(SecurityScreen.class);
        h.tap("centerDoor");
        at(TerminalScreen.class);
        // Dragging the card to the screen centre drops it into the terminal.
        h.drag(h.field("topButton"), 427, 240);
        h.run(1.2f);                                    // keypad slides in
    }

    /** Terminal -> security -> corridor -> fork -> vault. */
    private void toSanitarnaya() {
        h.tap("exitButton");
        h.tap("lockDoor");
        h.tap("doorLeft");
        h.tap("doorBottomLeft");
        at(SanitarnayaScreen.class);
    }

    private void at(Class<?> screen) {
        // Advances the clock first so that a screen change queued by the last tap takes effect
        // before the class is compared.
        h.run(0.1f);
        assertEquals(screen, h.screen().getClass());
    }

    /** Adds each digit to the terminal's current one (starting at 0 0 0 0), slot by slot, then confirms. */
    private void enterCode(int... code) {
        // Raises each slot by its digit with the up button, then moves on with the next-slot
        // button.
        h.dial("digitUpButton", "nextSlotButton", code);
        h.tap("confirmButton");
    }
}
