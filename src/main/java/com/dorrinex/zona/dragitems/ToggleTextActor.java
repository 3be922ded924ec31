package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class ToggleTextActor extends Actor {
	MainGame game;
	private String text; // The string you want to display
	public Boolean up;
	Texture upTexture;
	Texture downTexture; // Declare up and down Textures so we can see unpressed/ pressed

	public ToggleTextActor(String text, MainGame ga) {
		this.game = ga;
		this.text = text;
		// Create textures for button up and down
		upTexture = new Texture("bb1.png");
		downTexture = new Texture("bb2.png");
		upTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		downTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		up = true;
		// Bounds take the size of the up texture; the down texture is assumed to share it.
		setBounds(0, 0, upTexture.getWidth(), upTexture.getHeight()); // set location and size of the actor
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Exactly one of the two textures is drawn each frame, chosen by up.
		if (up) {
			batch.draw(upTexture, getX(), getY());
		}
		if (!up) {
			batch.draw(downTexture, getX(), getY());
		}
		// Text is centred and wrapped within a width of 352, starting 37 above the actor's bottom
		// edge.
		game.activeFont5.draw(batch, text, getX(), getY() + 37, 352, 1, true);
	}

	@Override
	public boolean remove()
	{
		return super.remove();
	}
}
