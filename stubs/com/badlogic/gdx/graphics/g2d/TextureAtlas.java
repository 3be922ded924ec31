// Stand-in for libGDX's TextureAtlas: parses the .pack text format (old "xy:/size:" and new
// "bounds:" region lines) and loads every page as a Texture (so a missing page fails); no GL, so
// dispose does nothing. Shrunk names: a() = getRegions, a(name) = findRegion, c() = dispose.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {
    private final List<AtlasRegion> regions = new ArrayList<>();

    public TextureAtlas(String internalPackFile) {
        FileHandle packFile = Gdx.files.internal(internalPackFile);
        FileHandle dir = packFile.parent();
        Texture page = null;
        AtlasRegion region = null;
        boolean pageNext = true;
        for (String line : packFile.readString("UTF-8").split("\r?\n")) {
            String t = line.trim();
            int colon = t.indexOf(':');
            if (t.isEmpty()) {
                pageNext = true;
                region = null;
            } else if (pageNext) {
                page = new Texture(dir.child(t));
                pageNext = false;
            } else if (colon < 0) {
                region = new AtlasRegion(page, 0, 0, 0, 0);
                region.name = t;
                regions.add(region);
            } else if (region != null) {
                String key = t.substring(0, colon).trim();
                String[] v = t.substring(colon + 1).split(",");
                if (key.equals("xy") || key.equals("bounds")) {
                    region.regionX = Integer.parseInt(v[0].trim());
                    region.regionY = Integer.parseInt(v[1].trim());
                }
                // Keys other than xy, bounds, size and index are ignored, so a region marked
                // rotate keeps its listed width and height, where libGDX swaps them.
                if (key.equals("size")) {
                    region.regionWidth = Integer.parseInt(v[0].trim());
                    region.regionHeight = Integer.parseInt(v[1].trim());
                } else if (key.equals("bounds")) {
                    region.regionWidth = Integer.parseInt(v[2].trim());
                    region.regionHeight = Integer.parseInt(v[3].trim());
                } else if (key.equals("index")) {
                    region.index = Integer.parseInt(v[0].trim());
                }
            }
        }
    }

    /** The regions in file order. */
    public List<AtlasRegion> getRegions() {
        return regions;
    }

    /** The first region with this name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion r : regions) {
            if (r.name.equals(name)) return r;
        }
        return null;
    }

    public void dispose() {
    }

    /** getRegions */
    public List<AtlasRegion> a() {
        return getRegions();
    }

    /** findRegion */
    public AtlasRegion a(String name) {
        return findRegion(name);
    }

    /** dispose */
    public void c() {
        dispose();
    }

    public static class AtlasRegion extends TextureRegion {
        public String name;
        public int index = -1;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }

        public AtlasRegion(AtlasRegion region) {
            super(region);
            name = region.name;
            index = region.index;
        }
    }
}
