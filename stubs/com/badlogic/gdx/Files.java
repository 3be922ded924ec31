// Stand-in for libGDX's Files (the type of Gdx.files): internal files are the Android assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    FileHandle internal(String path);

    /** internal */
    default FileHandle b(String path) { return internal(path); }
}
