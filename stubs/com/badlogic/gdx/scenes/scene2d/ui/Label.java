// Stand-in for libGDX scene2d.ui Label: holds its text, style, alignment and wrap flag; draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	private CharSequence text;
	private LabelStyle style;
	private int alignment = 8; // Align.left
	private boolean wrap;

	public Label(CharSequence text, LabelStyle style) {
		this.text = text;
		this.style = style;
	}

	/** setAlignment (Align bits); d(float) stays setWidth. */
	public void d(int alignment) { this.alignment = alignment; }

	/** setWrap */
	public void c(boolean wrap) { this.wrap = wrap; }

	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
