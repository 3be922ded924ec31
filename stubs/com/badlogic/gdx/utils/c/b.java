// Stand-in for libGDX's shrunk StretchViewport (com.badlogic.gdx.utils.c.b): the world fills the whole view.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class b extends c {
    public b(float worldWidth, float worldHeight, OrthographicCamera camera) {
        super(worldWidth, worldHeight, camera);
    }
}
