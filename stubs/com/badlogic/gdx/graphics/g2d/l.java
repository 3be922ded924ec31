// Stand-in for libGDX's TextureAtlas under its shrunk name (com.badlogic.gdx.graphics.g2d.l), whose
// findRegion a(name) returns the shrunk AtlasRegion l.a.
package com.badlogic.gdx.graphics.g2d;

public class l extends TextureAtlas {
    public l(String internalPackFile) {
        super(internalPackFile);
    }

    /** findRegion: a copy of the region as l.a, or null. */
    @Override
    public a a(String name) {
        AtlasRegion region = findRegion(name);
        return region == null ? null : new a(region);
    }

    public static class a extends AtlasRegion {
        public a(AtlasRegion region) {
            super(region);
        }
    }
}
