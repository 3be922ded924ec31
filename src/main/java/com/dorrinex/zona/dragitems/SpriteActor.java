/*
 * Draws a texture region as a scene2d actor whose bounds start at the given location and the
 * region's pixel size. Drawing honours the actor's origin, scale and rotation.
 */
package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class SpriteActor extends Actor {
	private TextureRegion region;
	/**
	 * These hold the starting location. setBounds reads them once, and later moves of the actor do
	 * not update them.
	 */
	public float posX, posY;
	private boolean flipped;

	public SpriteActor(TextureRegion textureRegion, float locX, float locY, MainGame game) {
		region = textureRegion;
		posX = locX;
		posY = locY;
		setBounds(posX, posY, region.getRegionWidth(), region.getRegionHeight()); // set location and size of the actor
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Draw the region unrotated apart from the actor's own rotation.
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation());

	}

	/**
	 * This only delegates to Actor.remove and returns its result.
	 */
	@Override
	public boolean remove()
	{
		return super.remove();
	}
}
