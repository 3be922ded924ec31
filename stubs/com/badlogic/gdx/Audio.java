// Stand-in for libGDX's Audio (the type of Gdx.audio): sounds and music keep their state only; the
// file is not read.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
    /** newSound */
    com.badlogic.gdx.b.b a(FileHandle file);

    /** newMusic */
    com.badlogic.gdx.b.a b(FileHandle file);

    default Sound newSound(FileHandle file) { return a(file); }

    default Music newMusic(FileHandle file) { return b(file); }
}
