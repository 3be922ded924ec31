/*
 * Draws a texture region through the batch overload that takes the actor's origin, size, scale and
 * rotation getters. Drawing therefore follows those values instead of only the region's native
 * size.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class ScaledRegionActor extends Actor {

    private TextureRegion texture;
    /**
     * Public copies of the constructor position. Changing them later does not move the actor.
     */
    public float x;
    public float y;
    private boolean enabled;

    public ScaledRegionActor(TextureRegion texture, float x, float y, MainGame app) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        // Passes the region's m() before l(), the reverse of the order used in StateImage and
        // ClickableImageToggle.
        this.a(this.x, this.y, texture.m(), texture.l());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Draw the region unrotated apart from the actor's own rotation.
        batch.draw(texture, k(), l(), t(), u(), m(), n(), v(), w(), x());
    }

    @Override
    public boolean a() {
        return super.a();
    }
}
