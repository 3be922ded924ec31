// Stand-in for libGDX scene2d.ui Label: an actor that draws nothing, so its text, style, alignment
// and wrap flag are not kept.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    /**
     * Unlike libGDX, a null style does not throw here.
     */
    public Label(CharSequence text, LabelStyle style) {
    }

    /** setAlignment (Align bits); d(float) stays setWidth. */
    public void d(int alignment) { }

    /** setWrap */
    public void c(boolean wrap) { }

    public static class LabelStyle {
        public LabelStyle(BitmapFont font, Color fontColor) {
        }
    }
}
