// Stand-in for libGDX's TextureRegion under its shrunk name (com.badlogic.gdx.graphics.g2d.m).
package com.badlogic.gdx.graphics.g2d;

public class m extends TextureRegion {
    public m(TextureRegion region) {
        super(region);
    }
}
