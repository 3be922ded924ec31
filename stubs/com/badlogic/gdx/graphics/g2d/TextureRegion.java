// Stand-in for libGDX's TextureRegion: a rectangle of a Texture, no GL. Shrunk names: l() =
// getRegionWidth, m() = getRegionHeight.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    protected Texture texture;
    protected int regionX, regionY, regionWidth, regionHeight;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /**
     * Keeps width and height as given, even negative ones, where libGDX stores their absolute
     * values and flips the region.
     */
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public TextureRegion(TextureRegion region) {
        this(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }

    /** getRegionWidth */
    public int l() {
        return getRegionWidth();
    }

    /** getRegionHeight */
    public int m() {
        return getRegionHeight();
    }
}
