// Stand-in for libGDX's Android sound, no audio: counts plays and keeps playing (until stop),
// looping, the last volume and disposed.
package com.badlogic.gdx.backends.android;

public class AndroidSound implements com.badlogic.gdx.b.b {
    public final String path;
    public boolean playing, looping, disposed;
    public float volume = 1;
    public int plays;

    AndroidSound(String path) {
        this.path = path;
    }

    @Override
    public long play() {
        return play(1);
    }

    @Override
    public long play(float volume) {
        this.volume = volume;
        playing = true;
        return ++plays;
    }

    @Override
    public long loop() {
        looping = true;
        return play();
    }

    @Override
    public void stop() {
        playing = looping = false;
    }

    @Override
    public void dispose() {
        stop();
        disposed = true;
    }
}
