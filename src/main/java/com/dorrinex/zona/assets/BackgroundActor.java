/*
 * Actor that draws one texture at the origin, using a source region of 854 by 480 from the
 * texture's corner; the game reference is stored but not used in drawing.
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class BackgroundActor extends Actor {
    Texture backgroundTexture;
    MainGame game;

    public BackgroundActor(Texture texture, MainGame game) {
        backgroundTexture = texture;
        this.game = game;
    }
    @Override
    public void a(float delta) { super.a(delta); }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(backgroundTexture, 0, 0, 0, 0, 854, 480);
    }

}
