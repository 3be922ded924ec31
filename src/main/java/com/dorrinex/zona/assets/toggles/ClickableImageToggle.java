/*
 * An image that flips between two regions on each touch. The selected flag decides which region
 * draw uses, and the touch listener inverts it. The constructor sizes the actor from the
 * on-region.
 */
package com.dorrinex.zona.assets.toggles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickableImageToggle extends Actor {

    private boolean selected;

    TextureRegion onTexture;
    TextureRegion offTexture;

    public ClickableImageToggle(TextureRegion onTexture, TextureRegion offTexture, boolean selected) {
        this.onTexture = onTexture;
        this.offTexture = offTexture;
        this.setSelected(selected);
        // Passes k() and l() back in unchanged, along with the on-region's l() and m().
        this.a(this.k(), this.l(), onTexture.l(), onTexture.m());
        this.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("Logs ", "Click" );
                // Each touchDown inverts the state, so two quick taps return it to where it was.
                setSelected(!isSelected());
                // Returning false means scene2d does not treat this listener as handling the
                // touch.
                return false;
            }
        });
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
