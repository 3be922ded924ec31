// Stand-in for Google Mobile Ads' AdSize: only the standard banner size; nothing is drawn.
package com.google.android.gms.ads;

public class AdSize {
    /** BANNER, 320x50 */
    public static final AdSize a = new AdSize();
}
