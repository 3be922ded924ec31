// Stand-in for libGDX's Android graphics, no GL: the frame delta of the render loop and the size of
// the game's view (the display size, or 854x480, until the view is laid out). Display mode changes
// do nothing.
package com.badlogic.gdx.backends.android;

import android.util.DisplayMetrics;
import android.view.View;
import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics {
    private final View view;
    float deltaTime;

    AndroidGraphics(View view) {
        this.view = view;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public int getWidth() {
        int w = view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
        return w > 0 ? w : 854;
    }

    @Override
    public int getHeight() {
        int h = view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
        return h > 0 ? h : 480;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }

    @Override
    public DisplayMode getDisplayMode() {
        return new DisplayMode();
    }

    @Override
    public boolean setFullscreenMode(DisplayMode mode) {
        // This reports success though nothing changes, whereas libGDX's Android backend returns
        // false for both mode changes.
        return true;
    }

    @Override
    public boolean setWindowedMode(int width, int height) {
        return true;
    }
}
