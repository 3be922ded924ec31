// Stand-in for libGDX's Color: only the constant the game names (Color.a, the shrunk name of WHITE);
// nothing reads colour values, so it holds none.
package com.badlogic.gdx.graphics;

public class Color {
    /**
     * Holds no components; in libGDX WHITE is 1, 1, 1, 1.
     */
    public static final Color WHITE = new Color();
    /** WHITE */
    public static final Color a = WHITE;
}
