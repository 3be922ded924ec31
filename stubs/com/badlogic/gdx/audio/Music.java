// Stand-in for libGDX's Music: no audio, AndroidMusic keeps the playing state. Shrunk names:
// a() = play, a(boolean) = setLooping, a(float) = setVolume, b() = pause, c() = dispose.
package com.badlogic.gdx.audio;

public interface Music {
    void play();

    void pause();

    void stop();

    boolean isPlaying();

    void setLooping(boolean looping);

    void setVolume(float volume);

    void dispose();

    default void a() { play(); }

    default void a(boolean looping) { setLooping(looping); }

    default void a(float volume) { setVolume(volume); }

    default void b() { pause(); }

    default void c() { dispose(); }
}
