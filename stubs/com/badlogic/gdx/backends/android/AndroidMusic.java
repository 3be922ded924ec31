// Stand-in for libGDX's Android music, no audio: keeps its state (playing, looping, volume).
package com.badlogic.gdx.backends.android;

public class AndroidMusic implements com.badlogic.gdx.audio.Music {
    private boolean playing, looping;
    private float volume = 1;

    @Override
    public void play() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    /**
     * Same as pause here; in libGDX, stop also rewinds to the start.
     */
    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void dispose() {
        playing = false;
    }
}
