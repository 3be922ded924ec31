/*
 * A two-state menu button with a text label. The public on flag picks between two textures each
 * frame. Listeners added by the menu flip on to show a pressed look. The label is always drawn
 * over the texture with activeFont5.
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class SwitchButton extends Actor {
    private String label;
    MainGame app;

    Texture onTexture;
    Texture offTexture;
    /**
     * Written from outside by the owning menu. It starts true, which selects the br2.png texture.
     */
    public Boolean on;

    public SwitchButton(String text, MainGame app) {
        this.app = app;
        this.label = text;

        onTexture = new Texture("br2.png");
        offTexture = new Texture("br1.png");

        onTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        offTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        on = true;

        // Passes the on-texture's a() and b() values, so both states share the on-texture's
        // measurements.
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

        // The label is centred in a 602-unit-wide box and raised 37 units above the texture's
        // corner.
        app.activeFont5.draw(batch, label, this.k(), this.l()+37f, 602, 1, true);

    }

    @Override
    public boolean a() {
        return super.a();
    };

}
