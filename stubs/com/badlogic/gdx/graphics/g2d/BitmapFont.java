// Stand-in for libGDX's BitmapFont: no glyphs and no drawing; it keeps the last text it was asked
// to draw. Shrunk name: a(batch, text, x, y, width, align, wrap) = draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
    public CharSequence lastText;
    public Color color = Color.WHITE;

    public void draw(Batch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
        lastText = text;
    }

    /** draw */
    public void a(Batch batch, CharSequence text, float x, float y, float targetWidth, int halign, boolean wrap) {
        draw(batch, text, x, y, targetWidth, halign, wrap);
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
