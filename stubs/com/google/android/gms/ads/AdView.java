// Stand-in for Google Mobile Ads' AdView: a real (empty) Android view; no network. loadAd logs
// the load and calls the listener's onAdLoaded on the main looper, as the real service does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Real AdView throws IllegalStateException if size or unit id is unset.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner loaded: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Log.i("Ads", visibility == View.VISIBLE ? "banner shown" : "banner hidden");
    }
}
