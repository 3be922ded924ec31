package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.item.TileItem;
import com.dorrinex.zona.koridor.FinalLevel4Screen;
import com.dorrinex.zona.koridor.HimStolScreen;
import com.dorrinex.zona.koridor.KoridorScreen;
import com.dorrinex.zona.koridor.LaboratoryScreen;
import com.dorrinex.zona.koridor.RegistrScreen;
import com.dorrinex.zona.koridor.TerminalScreen;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.widgets.StateButton;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Chapter 4 (koridor): from the hub through the hospital corridor to the finale and back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class Chapter4Test {

    private static final String[] TILES = {"letterB", "letterBl", "letterBr", "letterF", "letterG",
            "letterO", "letterP", "letterR", "letterW", "letterY"};

    private GameHarness h;
    private GameSettings c;

    /** Hub button 4, the intro (one tap, then six seconds), and the corridor. */
    private void start() {
        h = GameHarness.startAtChapter(4);
        c = h.game.controller;
        h.tap("level4Button");
        h.tap(400, 240);
        h.run(6.5f);
        assertTrue(h.screen() instanceof KoridorScreen);
    }

    /** Drags the item held in a field so that its lower-left corner lands at (x, y). */
    private void drop(String field, float x, float y) {
        Actor a = h.field(field);
        h.drag(a, x + a.getWidth() / 2, y + a.getHeight() / 2);
    }

    /** Enters a code on the corridor terminal, digit by digit with the up and next buttons. */
    private void code(int... digits) {
        h.dial("digitUpButton", "nextSlotButton", digits);
        h.tap("submitButton");
    }

    /** The terminal code of the game's language (TerminalScreen's submit handler). */
    private void rightCode() {
        if (h.game.bundle.a().getLanguage().equals("ru")) code(7, 3, 8, 5);
        else code(8, 4, 8, 4);
    }

    /** Places the ten tiles on the chemistry table in the given order of tile indexes. */
    private void placeTiles(int[] order) {
        for (int d : order) {
            for (String t : TILES) {
                if (((TileItem) h.field(t)).getIndex() == d) {
                    drop(t, 420, 60);
                    break;
                }
            }
        }
    }

    private int[] formula() {
        return new int[] {c.getCountAV(), c.getCountAW(), c.getCountAX(), c.getCountAY(), c.getCountAZ(),
                c.getCountBa(), c.getCountBb(), c.getCountBc(), c.getCountBd(), c.getCountBe()};
    }

    /** Corridor -> terminal: code, then the given toggles, then back to the corridor. */
    private void terminal(boolean enterCode, String... toggles) {
        h.tap("exitDoor");
        if (enterCode) rightCode();
        for (String t : toggles) h.tap(t);
        h.tap("exitButton");
    }

    private void assertDeath(String key) {
        assertEquals(key, h.death());
        h.tap(400, 240);
        assertTrue("retry restarts at the corridor", h.screen() instanceof KoridorScreen);
    }

    @Test
    public void playsChapter4ToFinaleAndUnlocksChapter5() {
        start();
        // Morgue: the gas mask and the second part of the formula.
        h.tap("guardDoor");
        h.tap("takeMaskButton");
        h.tap("morgButton");
        h.tap("formulButton");
        h.tap("exitButton");
        // Warehouse (needs the mask): the crusher and the first part of the formula.
        h.tap("northDoor");
        h.tap("krushButton");
        h.tap("formulaButton");
        h.tap("lowerButton");
        h.tap("exitButton");
        // Operating room: the crusher ends the lightning, then the box and the last part.
        h.tap("westDoor");
        drop("indicatorLow", 300, 250);
        h.tap("actionButton");
        h.tap("formulButton");
        h.tap("rightDoorButton");
        h.tap("exitButton");
        assertTrue(c.getToggleAc());
        // Terminal: open the registry door and cut the oxygen, which ends the sun anomaly.
        terminal(true, "doorToggleButton", "lockToggleButton");
        assertTrue(c.getToggleAl());
        assertFalse(c.getToggleAn());
        // Laboratory: the box goes on the shelf, then the chemistry table.
        h.tap("eastDoor");
        drop("tubeActor", 190, 330);
        assertTrue(c.getToggleAk());
        List<String> sounds = GameHarness.liveSounds();
        h.tap("leftDoor");
        assertTrue(h.screen() instanceof HimStolScreen);
        placeTiles(formula());
        assertTrue(c.getToggleAo());
        h.tap("slidingButton");
        h.run(6.5f);
        assertTrue(h.screen() instanceof LaboratoryScreen);
        // the tiles took their sounds with them, and dialog texts load none of their own
        assertFalse(sounds.contains("sound/bubble.mp3") || sounds.contains("sound/explosion.mp3"));
        assertFalse(sounds.contains("sound/click.mp3"));
        h.tap("mapDoor");
        // The gas canister in the corridor, then oxygen back on for the morgue.
        drop("secondButton", 500, 350);
        terminal(false, "lockToggleButton");
        h.tap("guardDoor");
        drop("gasItem", 180, 270);
        h.tap("exitButton");
        h.tap("westDoor");
        h.run(1);                                     // the lightning is over: no moves pile up
        assertTrue(((List<?>) GameHarness.field(h.field("lightingEffect"), "actions")).isEmpty());
        drop("indicatorMid", 460, 310);
        h.tap("exitButton");
        h.tap("northDoor");
        drop("sideButtonMiddle", 420, 350);
        h.tap("exitButton");
        // All four guards are asleep: through the registry to the finale.
        h.tap("lockedDoor");
        assertTrue(h.screen() instanceof RegistrScreen);
        h.tap("moveButton");
        assertTrue(h.screen() instanceof FinalLevel4Screen);
        for (int i = 0; i < 6; i++) h.tap(400, 240);
        assertTrue(h.screen() instanceof LevelSelectScreen);
        assertEquals(5, c.getLevel());
        assertTrue(((StateButton) h.field("level5Button")).on);
    }

    @Test
    public void registryDoorNeedsCodeOpenDoorAndAllFourGuards() {
        start();
        h.tap("lockedDoor");
        assertTrue("locked door stays shut", h.screen() instanceof KoridorScreen);
        h.tap("exitDoor");
        code(1, 2, 3, 4);
        assertEquals("a wrong code does not open the panel", 0, c.getCountAR());
        h.tap("exitButton");
        terminal(true, "doorToggleButton");
        assertEquals(1, c.getCountAR());
        drop("secondButton", 500, 350);
        assertFalse("no gas before the chemistry table", c.getToggleAr());
        h.tap("lockedDoor");
        assertDeath("deadOhrana");
        assertFalse(c.getToggleAl());
    }

    @Test
    public void hazardsKillUntilDealtWith() {
        start();
        h.tap("northDoor");
        h.tap("krushButton");
        assertDeath("gasSmert");
        h.tap("westDoor");
        h.tap("actionButton");
        assertDeath("deadMoln");
        h.tap("eastDoor");
        h.tap("leftDoor");
        assertDeath("Solnc");
        terminal(true, "lockToggleButton");
        h.tap("guardDoor");
        assertDeath("Zadox");
    }

    @Test
    public void wrongReactionOnChemistryTableKills() {
        start();
        terminal(true, "lockToggleButton");
        h.tap("eastDoor");
        h.tap("leftDoor");
        int[] order = formula();
        int t = order[0];
        order[0] = order[1];
        order[1] = t;
        placeTiles(order);
        assertFalse(c.getToggleAo() || c.getToggleAq());
        assertDeath("deadNepravlReact");
    }
}
