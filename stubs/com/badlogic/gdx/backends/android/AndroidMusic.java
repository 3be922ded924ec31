// Stand-in for libGDX's Android music, no audio: keeps playing, looping, volume and disposed.
package com.badlogic.gdx.backends.android;

public class AndroidMusic implements com.badlogic.gdx.b.a {
    public final String path;
    public boolean playing, looping, disposed;
    public float volume = 1;

    AndroidMusic(String path) {
        this.path = path;
    }

    @Override
    public void play() {
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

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
        disposed = true;
    }
}
