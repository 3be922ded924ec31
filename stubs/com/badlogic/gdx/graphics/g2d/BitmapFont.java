// Stand-in for libGDX's BitmapFont: no glyphs, draws nothing. Shrunk name: a(batch, text, x, y,
// width, align, wrap) = draw.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
    /**
     * Returns nothing; libGDX's draw returns the GlyphLayout it used.
     */
    public void draw(Batch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
    }

    /** draw */
    public void a(Batch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
        draw(batch, text, x, y, targetWidth, halign, wrap);
    }
}
