// Stand-in for libGDX's Vector3 (only a camera position here). The game writes x/y under the real
// names and under the shrunk ones (a = x, b = y); they are separate fields, and the Stage stand-in
// adds up both when it maps touches.
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y;
    /** x, y */
    public float a, b;
}
