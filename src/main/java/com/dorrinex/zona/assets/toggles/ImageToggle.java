/*
 * Shows one of two regions depending on a selected flag. Unlike ClickableImageToggle, it has no
 * listener and no a(...) call in the constructor. The state changes only through setSelected.
 */
package com.dorrinex.zona.assets.toggles;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ImageToggle extends Actor {

    private boolean selected;

    TextureRegion onTexture;
    TextureRegion offTexture;

    public ImageToggle(TextureRegion onTexture, TextureRegion offTexture, boolean selected) {
        this.onTexture = onTexture;
        this.offTexture = offTexture;
        this.setSelected(selected);
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Chosen again on every draw, so a setSelected call shows on the next frame.
        final TextureRegion drawable = isSelected() ? onTexture : offTexture;
        batch.draw(drawable, this.k(), this.l());
    }

    @Override
    public boolean a() {
        return super.a();
    };

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
