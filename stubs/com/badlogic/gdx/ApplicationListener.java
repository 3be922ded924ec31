// Stand-in for libGDX's ApplicationListener: the callbacks the Android backend drives.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
