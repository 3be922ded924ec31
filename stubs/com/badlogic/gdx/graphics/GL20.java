// Stand-in for libGDX's GL20 (the type of Gdx.gl): no GL, the calls do nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;

    default void glClearColor(float red, float green, float blue, float alpha) {
    }

    default void glClear(int mask) {
    }
}
