// Stand-in for libGDX's Vector2. The game reads x/y under the shrunk names too (d = x, e = y); they
// are separate fields, set() and a() write both.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;
    /** x, y */
    public float d, e;

    public Vector2 set(float x, float y) {
        this.x = d = x;
        this.y = e = y;
        return this;
    }

    /** set */
    public Vector2 a(float x, float y) {
        return set(x, y);
    }
}
