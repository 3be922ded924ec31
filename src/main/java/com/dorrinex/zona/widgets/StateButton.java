/*
 * A two-texture button. The public on field picks which texture draw uses. The caller supplies
 * both textures and owns them. Listeners that set on to false, as in StartMenuButton, give a
 * pressed look until on is set back.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class StateButton extends Actor {
    Texture onTexture;
    Texture offTexture;
    MainGame app;
    public Boolean on;

    public StateButton(Texture onTexture, Texture offTexture, MainGame app) {
        this.onTexture = onTexture;
        this.offTexture = offTexture;
        this.app = app;

        // Linear filtering on both textures keeps them smooth when scaled.
        onTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        offTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        on = true;
        // Both states use the on-texture's a() and b() values.
        this.a(0, 0, onTexture.a(), onTexture.b());
    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if(on) {
            batch.draw(onTexture, this.k(), this.l());
        }

        if(!on) {
            batch.draw(offTexture, this.k(), this.l());
        }
    }

    @Override
    public boolean a() {
        return super.a();
    };

}
