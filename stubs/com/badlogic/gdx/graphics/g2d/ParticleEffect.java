// Stand-in for libGDX's ParticleEffect: the effect files are not read, no particles exist and nothing
// is drawn. Shrunk names: a(x, y) = setPosition, a(delta) = update, a(x, y, angle) = an unidentified
// three-float setter.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
    public void load(FileHandle effectFile, FileHandle imagesDir) {
    }

    public void start() {
    }

    public void setPosition(float x, float y) {
    }

    public void update(float delta) {
    }

    public void draw(Batch batch, float delta) {
    }

    public void dispose() {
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
