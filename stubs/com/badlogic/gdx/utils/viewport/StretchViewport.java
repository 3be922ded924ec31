// Stand-in for libGDX StretchViewport: the world fills the whole view.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class StretchViewport extends Viewport {
    public StretchViewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
        super(worldWidth, worldHeight, camera);
    }
}
