// Stand-in for libGDX's Input (the type of Gdx.input): keeps the input processor, the catch-back-key
// flag and the keys held down; no sensors, no vibration.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);

    boolean isKeyPressed(int key);

    void vibrate(int milliseconds);

    /** setInputProcessor */
    default void a(InputProcessor processor) { setInputProcessor(processor); }

    /** setCatchBackKey */
    default void a(boolean catchBack) { setCatchBackKey(catchBack); }

    /** isKeyPressed */
    default boolean b(int key) { return isKeyPressed(key); }

    /** vibrate */
    default void c(int milliseconds) { vibrate(milliseconds); }

    class Keys {
        public static final int BACK = 4;
    }
}
