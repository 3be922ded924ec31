// Stand-in for Google Mobile Ads' AdSize: only the standard banner size; nothing is drawn.
package com.google.android.gms.ads;

public class AdSize {
    /** 320x50 */
    public static final AdSize BANNER = new AdSize();
}
