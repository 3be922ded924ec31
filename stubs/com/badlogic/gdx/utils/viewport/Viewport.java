// Stand-in for libGDX Viewport: holds the world size; the Stage stand-in stretches that world over
// the whole view (Gdx.graphics width and height). No GL; the camera's zoom is not applied.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public abstract class Viewport {
    private final float worldWidth, worldHeight;
    private final OrthographicCamera camera;

    protected Viewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
    }

    public float getWorldWidth() { return worldWidth; }

    public float getWorldHeight() { return worldHeight; }

    public OrthographicCamera getCamera() { return camera; }
}
