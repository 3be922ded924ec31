// Stand-in for libGDX's Texture under its shrunk name (com.badlogic.gdx.graphics.n); a(min, mag) =
// setFilter with the shrunk filter enum n.a.
package com.badlogic.gdx.graphics;

public class n extends Texture {
    public n(String internalPath) {
        super(internalPath);
    }

    public void a(a minFilter, a magFilter) {
        setFilter(TextureFilter.valueOf(minFilter.name()), TextureFilter.valueOf(magFilter.name()));
    }

    public enum a {
        Nearest, Linear
    }
}
