// Stand-in for libGDX's Batch: nothing is drawn and nothing is recorded. The game draws through the
// real names and the shrunk a(...); a(ShaderProgram) = setShader.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public interface Batch {
    default void begin() {
    }

    default void end() {
    }

    default void setShader(ShaderProgram shader) {
    }

    /**
     * No begin() check; libGDX's SpriteBatch throws on draws outside begin/end.
     */
    default void draw(Texture texture, float x, float y) {
    }

    default void draw(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
    }

    default void draw(TextureRegion region, float x, float y) {
    }

    default void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation) {
    }

    /** setShader */
    default void a(ShaderProgram shader) {
        setShader(shader);
    }

    /** draw */
    default void a(Texture texture, float x, float y) {
        draw(texture, x, y);
    }

    /** draw */
    default void a(Texture texture, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
        draw(texture, x, y, srcX, srcY, srcWidth, srcHeight);
    }

    /** draw */
    default void a(TextureRegion region, float x, float y) {
        draw(region, x, y);
    }
}
