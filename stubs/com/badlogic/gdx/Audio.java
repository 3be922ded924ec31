// Stand-in for libGDX's Audio (the type of Gdx.audio): no audio output (the backend's music keeps its
// playing state); the file is not read.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    Sound newSound(FileHandle file);

    Music newMusic(FileHandle file);

    /** newSound */
    default Sound a(FileHandle file) { return newSound(file); }

    /** newMusic */
    default Music b(FileHandle file) { return newMusic(file); }
}
