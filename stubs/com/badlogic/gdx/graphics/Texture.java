// Stand-in for libGDX's Texture, no GL: width and height come from the PNG (IHDR) or JPEG (SOFn)
// header of the asset, so a missing or unreadable file fails as on a device; filters and dispose do
// nothing. Shrunk names: a() = getWidth, b() = getHeight, c() = dispose.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.DataInputStream;
import java.io.IOException;

public class Texture {
    private int width, height;

    public Texture(String internalPath) {
        this(Gdx.files.internal(internalPath));
    }

    public Texture(FileHandle file) {
        try (DataInputStream in = new DataInputStream(file.read())) {
            // Reads only the header, so a corrupt image body loads here; libGDX fails decoding it.
            readSize(in);
        } catch (IOException ex) {
            throw new GdxRuntimeException("Couldn't load file: " + file, ex);
        }
    }

    private void readSize(DataInputStream in) throws IOException {
        int magic = in.readUnsignedShort();
        if (magic == 0x8950) { // PNG: 8-byte signature, IHDR length and type, then width, height
            in.skipNBytes(14);
            width = in.readInt();
            height = in.readInt();
            return;
        }
        if (magic == 0xFFD8) { // JPEG: walk the segments to the first SOFn frame header
            while (true) {
                int marker = in.readUnsignedShort();
                int length = in.readUnsignedShort();
                if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
                    in.skipNBytes(1);
                    height = in.readUnsignedShort();
                    width = in.readUnsignedShort();
                    return;
                }
                in.skipNBytes(length - 2);
            }
        }
        // BMP, which libGDX also loads, fails here.
        throw new IOException("not a PNG or JPEG image");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
    }

    public void dispose() {
    }

    /** getWidth */
    public int a() {
        return getWidth();
    }

    /** getHeight */
    public int b() {
        return getHeight();
    }

    /** dispose */
    public void c() {
        dispose();
    }

    /** setFilter */
    public void a(TextureFilter minFilter, TextureFilter magFilter) {
        setFilter(minFilter, magFilter);
    }

    public enum TextureFilter {
        Nearest, Linear
    }
}
