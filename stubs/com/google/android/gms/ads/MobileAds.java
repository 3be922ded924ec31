// Stand-in for Google Mobile Ads' MobileAds: no ad network; only logs the initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("Ads", "MobileAds initialized: " + appId);
    }
}
