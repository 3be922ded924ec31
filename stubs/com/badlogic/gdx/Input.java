// Stand-in for libGDX's Input (the type of Gdx.input): keeps the input processor, the catch-back-key
// flag, the keys held down and the last vibration; no sensors.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();

    void setCatchBackKey(boolean catchBack);

    boolean isCatchBackKey();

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
