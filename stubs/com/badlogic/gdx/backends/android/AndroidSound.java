// Stand-in for libGDX's Android sound, no audio: play and loop hand out increasing sound ids; the
// rest does nothing.
package com.badlogic.gdx.backends.android;

public class AndroidSound implements com.badlogic.gdx.audio.Sound {
    private long lastId;

    @Override
    public long play() {
        return play(1);
    }

    @Override
    public long play(float volume) {
        // Ignores volume and never returns -1; libGDX returns -1 when playback fails.
        return ++lastId;
    }

    @Override
    public long loop() {
        return play();
    }

    @Override
    public void stop() {
    }

    @Override
    public void dispose() {
    }
}
