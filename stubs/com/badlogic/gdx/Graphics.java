// Stand-in for libGDX's Graphics (the type of Gdx.graphics): frame delta and view size; display mode
// changes do nothing (no GL, no window).
package com.badlogic.gdx;

public interface Graphics {
    /** Seconds since the previous frame of the render loop. */
    float getDeltaTime();

    /** View width in pixels. */
    int getWidth();

    /** View height in pixels. */
    int getHeight();

    /**
     * DisplayMode here has no size or refresh-rate fields, unlike libGDX's.
     */
    DisplayMode getDisplayMode();

    boolean setFullscreenMode(DisplayMode mode);

    boolean setWindowedMode(int width, int height);

    /** getDeltaTime */
    default float f() { return getDeltaTime(); }

    /** getDisplayMode */
    default DisplayMode g() { return getDisplayMode(); }

    /** setFullscreenMode */
    default boolean a(DisplayMode mode) { return setFullscreenMode(mode); }

    /** setWindowedMode */
    default boolean a(int width, int height) { return setWindowedMode(width, height); }

    /** Only handed back to setFullscreenMode. */
    class DisplayMode {
    }
}
