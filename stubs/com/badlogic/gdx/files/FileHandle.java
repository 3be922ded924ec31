// Stand-in for libGDX's FileHandle, internal files only: reads the Android assets through the
// activity's AssetManager (no local or external storage).
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path.replace('\\', '/');
    }

    public String path() {
        return path;
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FileHandle child(String name) {
        return new FileHandle(assets, path.isEmpty() ? name : path + "/" + name);
    }

    public FileHandle parent() {
        return new FileHandle(assets, path.substring(0, Math.max(path.lastIndexOf('/'), 0)));
    }

    public FileHandle sibling(String name) {
        return parent().child(name);
    }

    /**
     * An asset folder gives false here, since only opening is tried; libGDX's Android handle also
     * lists the folder.
     */
    public boolean exists() {
        try {
            read().close();
            return true;
        } catch (GdxRuntimeException | IOException ex) {
            return false;
        }
    }

    /** Throws GdxRuntimeException when the asset is missing. */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException ex) {
            throw new GdxRuntimeException("File not found: " + path + " (Internal)", ex);
        }
    }

    public String readString(String charset) {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(charset == null ? "UTF-8" : charset);
        } catch (IOException ex) {
            throw new GdxRuntimeException("Error reading file: " + path, ex);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
