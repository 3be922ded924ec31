// Stand-in for libGDX's Sound: no audio (see the backend's AndroidSound). Shrunk names:
// a() = play, a(float) = play(volume), b() = loop, c() = dispose, d() = stop.
package com.badlogic.gdx.audio;

public interface Sound {
    long play();

    long play(float volume);

    long loop();

    void stop();

    void dispose();

    default long a() { return play(); }

    default long a(float volume) { return play(volume); }

    default long b() { return loop(); }

    default void c() { dispose(); }

    default void d() { stop(); }
}
