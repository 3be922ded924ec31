// Stand-in for Google Mobile Ads' AdSize: only the standard banner size.
package com.google.android.gms.ads;

public class AdSize {
    /** BANNER, 320x50 */
    public static final AdSize a = new AdSize(320, 50);

    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
