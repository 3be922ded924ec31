// Stand-in for libGDX's Audio (the type of Gdx.audio): no audio output (the backend's music keeps its
// playing state); the file is not read.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    com.badlogic.gdx.b.b newSound(FileHandle file);

    com.badlogic.gdx.b.a newMusic(FileHandle file);

    /** newSound */
    default com.badlogic.gdx.b.b a(FileHandle file) { return newSound(file); }

    /** newMusic */
    default com.badlogic.gdx.b.a b(FileHandle file) { return newMusic(file); }
}
