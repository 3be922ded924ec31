// Stand-in for Firebase Analytics: its servers can't be reached; it only logs that it was created.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        Log.i("Analytics", "FirebaseAnalytics instance");
        // New object per call; Firebase returns one shared instance.
        return new FirebaseAnalytics();
    }
}
