package com.dorrinex.zona;

/**
 * These are the services the shared game code needs from the platform: ads, analytics events,
 * ad callbacks and purchases.
 */
public interface PlatformServices {
    void showInterstitial();
    /** Loads an interstitial when none is loaded, so that the next showInterstitial() shows it. */
    void prepareInterstitial();
    void reportEvent(final String eventName, final String eventParams);
    void onAdError(int errorCode);
    void onAdClosed();

    void hideBanner();
    void showBanner();

    /** Buys product number productIndex (0 = "full"). */
    void purchase(int productIndex);
    void restorePurchases();

}
