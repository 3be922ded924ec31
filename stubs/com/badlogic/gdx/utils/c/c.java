// Stand-in for libGDX's shrunk Viewport (com.badlogic.gdx.utils.c.c).
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public abstract class c extends Viewport {
    protected c(float worldWidth, float worldHeight, OrthographicCamera camera) {
        super(worldWidth, worldHeight, camera);
    }
}
