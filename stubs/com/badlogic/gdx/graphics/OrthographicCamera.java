// Stand-in for libGDX's OrthographicCamera, no matrices: it only holds the values the game writes.
// position and its shrunk name a are the same Vector3; zoom and its shrunk name m are separate
// fields (nothing reads them back).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    /** position */
    public final Vector3 a = position;
    public float zoom = 1, m = 1;
}
