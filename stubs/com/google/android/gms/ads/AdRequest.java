// Stand-in for Google Mobile Ads' AdRequest: nothing is sent anywhere, so the test device ids are
// not kept.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
