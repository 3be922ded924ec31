/*
 * Reveals a string one character at a time. a(delta) adds up frame time and appends the next
 * character each time the total passes charInterval. draw renders only that growing prefix, with a
 * font and offsets picked by style. A click plays per character while the controller's getToggleFS
 * flag is on.
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class DialogText extends Actor{
    MainGame app;
    public String style;
    final float charInterval = 0.12f;
    float elapsed = 0;
    String text;
    String shownText = "";
    int charIndex = 0;
    private Sound clickSound;

    public DialogText(MainGame app, String text) {
        this.app = app;
        this.text = text;
        this.style = "dialog";

        clickSound = app.clickSound;

    }

    @Override
    public void a(float delta) {
        super.a(delta);

        // typewriter effect: reveal one more character each interval
        elapsed += delta;

        // Adds at most one character per call. A 0.30 s frame adds one character and leaves 0.18
        // in elapsed, which is spent over the next frames.
        if(elapsed >= charInterval && charIndex != text.length()){
            shownText = shownText+text.charAt(charIndex);
            charIndex = charIndex + 1;
            // Subtracting keeps the leftover time instead of losing it.
            elapsed -= charInterval;

            if(app.controller.getToggleFS()){ clickSound.a(0.1f); }
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // "dialog" and "dial" draw the same way, as do "location" and "dark". Any other style
        // draws nothing.
        if(this.style.equals("dialog")) {
            app.activeFont1.draw(batch, shownText, this.k(), this.l() + 290f, 854, 1, true);
        }
        if(this.style.equals("dial")) {
            app.activeFont1.draw(batch, shownText, this.k(), this.l() + 290f, 854, 1, true);
        }
        if(this.style.equals("location")) {
            app.activeFont2.draw(batch, shownText, this.k()+5, this.l() + 35f, 854, 8, true);
        }
        if(this.style.equals("dark")) {
            app.activeFont2.draw(batch, shownText, this.k()+5, this.l() + 35f, 854, 8, true);
        }
    }
}
