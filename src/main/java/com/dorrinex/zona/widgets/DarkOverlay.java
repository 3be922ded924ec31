/*
 * A dimming overlay. It draws a dark texture, then optionally a picture with a pane, then
 * optionally wrapped text. All of it is drawn only while the controller's getToggleLowQ flag is
 * set. Callers switch the two Boolean flags and set the text and overlayPane from outside.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class DarkOverlay extends Actor {
    private Texture pictureTexture;
    private Texture darkTexture;
    public TextureRegion overlayPane;

    MainGame app;
    String text;
    public Boolean showText;
    public Boolean showButtons;

    public DarkOverlay(MainGame app) {
        darkTexture = new Texture("effects/dark.png");
        this.app = app;

        // Starts as a single space, so text drawing has a string before setText is called.
        this.text = " ";
        this.showText = true;
        this.showButtons = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // When the flag is off, nothing but the superclass draw runs.
        if(app.controller.getToggleLowQ()) {
            // Drawn as an 800x480 region from the screen origin.
            batch.draw(darkTexture, 0, 0, 0, 0, 800, 480);

            if (showButtons) {
                batch.draw(pictureTexture, 15, 145);
                batch.draw(overlayPane, 25, 280);
            }
            if (showText) {
                // Text is centred in a 650-unit-wide box starting at x 75.
                this.app.activeFont1.draw(batch, this.text, 75f, 280f, 650f, 1, true);
            }
        }

    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean a() {
        // Only darkTexture gets c(). overlayPane comes from outside.
        darkTexture.c();
        return super.a();
    };

}
