// Stand-in for libGDX's ParticleEffect: the effect files are not read and no particles exist; it
// keeps its position and running time. Shrunk names: a(x, y) = setPosition, a(delta) = update,
// a(x, y, angle) = an unidentified three-float setter that is ignored.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    public FileHandle effectFile;
    public float x, y, time;
    public boolean started, disposed;

    public void load(FileHandle effectFile, FileHandle imagesDir) {
        this.effectFile = effectFile;
    }

    public void start() {
        started = true;
        time = 0;
    }

    public void reset() {
        start();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void update(float delta) {
        time += delta;
    }

    /** Advances the effect by delta, as libGDX's draw(batch, delta) does; draws nothing. */
    public void draw(Batch batch, float delta) {
        update(delta);
    }

    /** Never complete: with no emitters read there is no end. */
    public boolean isComplete() {
        return false;
    }

    public void dispose() {
        disposed = true;
    }

    /** setPosition */
    public void a(float x, float y) {
        setPosition(x, y);
    }

    /** update */
    public void a(float delta) {
        update(delta);
    }

    public void a(float x, float y, float angle) {
    }
}
