/*
 * Picks one of two regions each frame from the public on flag, much like StateButton but with
 * regions. Unlike the other actors here, draw does not call the superclass draw.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class StateImage extends Actor {
    MainGame app;
    String label;

    TextureRegion onTexture;
    TextureRegion offTexture;
    public Boolean on;

    public StateImage(TextureRegion onTexture, TextureRegion offTexture) {
        this.app = app;
        this.label = label;

        this.onTexture = onTexture;
        this.offTexture = offTexture;
        on = true;

        // Passes the on-region's l() and m() values, so both states share the on-region's
        // measurements.
        this.a(0, 0, onTexture.l(), onTexture.m());
    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if(on) {
            batch.draw(onTexture, this.k(), this.l());
        }

        if(!on) {
            batch.draw(offTexture, this.k(), this.l());
        }
    }

}
