// Stand-in for libGDX's Color: plain RGBA values; Color.a is the shrunk name of WHITE.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    /** WHITE */
    public static final Color a = WHITE;

    public final float r, g, b, alpha;

    public Color(float r, float g, float b, float alpha) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.alpha = alpha;
    }
}
