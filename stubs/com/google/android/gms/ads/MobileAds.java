// Stand-in for Google Mobile Ads' MobileAds: no ad network; only logs the initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /** initialize(context, appId) */
    public static void a(Context context, String appId) {
        Log.i("Ads", "MobileAds initialized: " + appId);
    }
}
