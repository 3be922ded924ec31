/*
 * Runs the hub screen with a set number of chapters unlocked and presses its buttons, including
 * the ones on the settings panel. It checks sound, language, progress reset, exit, chapter locking
 * and the "full" purchase preference.
 */
package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.pay.StoreStandIn;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.screens.LevelSelectScreen;
import com.dorrinex.zona.screens.MenuScreen;
import com.dorrinex.zona.widgets.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The chapter hub and its settings panel, played from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class HubTest {

    /**
     * The settings buttons are fields of the hud object rather than of the screen, so the harness
     * looks them up on hud.
     */
    static void tapSetting(GameHarness h, String button) {
        MainMenuScreen hud = h.field("hud");
        h.tap((Actor) GameHarness.field(hud, button));
    }

    @Test
    public void settingsPanelSwitchesSoundLanguageAndResetsProgress() {
        GameHarness h = GameHarness.startAtChapter(4);
        assertTrue(h.screen() instanceof LevelSelectScreen);
        Music music = h.game.backgroundMusic;
        assertTrue(music.isPlaying());

        // bonus1Button opens the settings panel, so each group of settings taps starts with it.
        h.tap("bonus1Button");
        tapSetting(h, "soundButton");
        // ToggleFS false means sound off, and the background music pauses with it.
        assertFalse(h.game.controller.getToggleFS());
        assertFalse(music.isPlaying());
        tapSetting(h, "soundButton");
        assertTrue(h.game.controller.getToggleFS());
        assertTrue(music.isPlaying());

        tapSetting(h, "langsButton");
        assertTrue(h.screen() instanceof MenuScreen);
        h.tap(200, 290); // "Русский"
        assertEquals("ru", h.game.bundle.getLocale().getLanguage());
        assertTrue(h.screen() instanceof LevelSelectScreen);

        h.tap("bonus1Button");
        tapSetting(h, "resetButton");
        // A reset sets the level back to 1 and shows the language menu; choosing English then
        // returns to the hub.
        assertEquals(1, h.game.controller.getLevel());
        assertTrue(h.screen() instanceof MenuScreen);
        h.tap(200, 230); // "English"
        assertNotEquals("ru", h.game.bundle.getLocale().getLanguage());
        // Chapter 4 is locked after the reset, so its button leaves the hub in front.
        h.tap("level4Button");
        assertTrue(h.screen() instanceof LevelSelectScreen);

        h.tap("bonus1Button");
        tapSetting(h, "exitButton");
        assertTrue(h.activity.isFinishing());
    }

    @Test
    public void onlyUnlockedChaptersOpen() {
        GameHarness h = GameHarness.startAtChapter(2);
        // With chapters up to 2 unlocked, chapter 3 stays shut while chapter 2 opens its intro.
        h.tap("level3Button");
        assertTrue(h.screen() instanceof LevelSelectScreen);
        h.tap("level2Button");
        assertTrue(h.screen() instanceof com.dorrinex.zona.screens3.IntroScreen);
    }

    @Test
    public void unpaidPurchaseLeavesFullUnsetAndAPaidOneSetsIt() {
        GameHarness h = GameHarness.startAtChapter(1);
        h.tap("bonus1Button");
        // Without a completed purchase, neither buying nor restoring sets "full".
        tapSetting(h, "poddderhButton");
        assertFalse(h.game.getPreferences().getBoolean("full"));
        tapSetting(h, "restoreButton");
        assertFalse(h.game.getPreferences().getBoolean("full"));

        // Once a "full" purchase is marked complete, the same buy button sets the preference.
        StoreStandIn.completePurchaseForTest("full");
        tapSetting(h, "poddderhButton");
        assertTrue(h.game.getPreferences().getBoolean("full"));
    }
}
