/*
 * Robolectric tests drive the game through GameHarness on an 854x480 mdpi screen and check ads and
 * analytics by reading log lines tagged "Ads" and "Analytics". The first test plays free: the
 * banner is hidden at the hub, visible in the bunker, one interstitial shows per death and retry,
 * and the logged events come in order. The second completes the "full" purchase through the test
 * store hook first and expects no banner and no interstitial.
 */
package com.dorrinex.zona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.pay.StoreStandIn;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.screens2.BunkerScreen;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The banner, the interstitial and the analytics events follow the game and the "full" purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-mdpi")
public class AdsTest {

    /**
     * This returns the messages logged under the tag that start with the prefix, in log order; the
     * logs accumulate over the test, so counts are cumulative.
     */
    static List<String> logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg)
                .filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
    }

    /** Dies in the bunker's fire and retries; returns the interstitials shown so far. */
    static int dieInTheFireAndRetry(GameHarness h) {
        h.tap("fireTrigger");
        assertTrue(h.screen() instanceof PodvalScreen);
        // (427, 240) is the centre of the 854x480 screen; tapping it on the death screen retries.
        h.tap(427, 240);
        assertTrue(h.screen() instanceof BunkerScreen);
        // The count covers the whole test, so in a free run the n-th call returns n.
        return logs("Ads", "interstitial shown").size();
    }

    @Test
    public void bannerFollowsPuzzlesAndLocationsAndEventsAreReported() {
        GameHarness h = new GameHarness();
        assertEquals(View.GONE, h.activity.bannerAd.getVisibility());
        h.toChapterOneBunker();
        assertTrue(h.screen() instanceof BunkerScreen);
        assertEquals(View.VISIBLE, h.activity.bannerAd.getVisibility());

        // The death screen prepares an interstitial, so every retry shows one.
        for (int retry = 1; retry <= 3; retry++) assertEquals(retry, dieInTheFireAndRetry(h));
        String death = "event Смерть {\"Глава1\":\"Огонь\"}";
        // The expected events are exactly one game-start event followed by three identical deaths,
        // in that order.
        assertEquals(List.of("event Игра {\"Глава\":\"1\"}", death, death, death), logs("Analytics", "event "));
    }

    @Test
    public void fullVersionStopsBannerAndInterstitial() {
        GameHarness h = new GameHarness();
        h.tap("bonus1Button");
        // The purchase is completed between the two bonus taps, before the chapter is entered.
        StoreStandIn.completePurchaseForTest("full");
        HubTest.tapSetting(h, "poddderhButton");
        h.tap("bonus2Button");
        h.toChapterOneBunker();
        assertTrue(h.screen() instanceof BunkerScreen);
        assertEquals(View.GONE, h.activity.bannerAd.getVisibility());
        // Each call returns 0, because with "full" bought no interstitial is ever logged.
        for (int retry = 1; retry <= 3; retry++) assertEquals(0, dieInTheFireAndRetry(h));
    }
}
