/*
 * Draws a picture, then a dark layer over it, then one of six intro texts from the bundle. Which
 * text appears is chosen each frame by the controller's getCountAv value. The actor owns both
 * textures. setBackground and a() call c() on them when they are replaced or when the actor is
 * finished.
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class IntroScreen extends Actor {
    MainGame app;

    Texture background;
    Texture darkTexture;

    public IntroScreen(MainGame app) {
        this.app = app;

        background = new Texture("1.jpg");
        darkTexture = new Texture("dark.png");

    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(background, this.k(), this.l());
        // The dark layer is drawn as a fixed 854x480 region at the screen origin, whatever the
        // actor's position.
        batch.draw(darkTexture, 0, 0, 0, 0, 854, 480);

        // A count of 1 shows "Vstuplenie1", 2 shows "Vstuplenie2", and so on up to 6. Any other
        // count shows only the two textures.
        if(app.controller.getCountAv() == 1) {
            app.activeFont2.draw(batch, app.bundle.get("Vstuplenie1"), this.k(), this.l()+400, 854, 1, true);
        } if(app.controller.getCountAv() == 2) {
            app.activeFont2.draw(batch, app.bundle.get("Vstuplenie2"), this.k(), this.l()+400, 854, 1, true);
        } if(app.controller.getCountAv() == 3) {
            app.activeFont2.draw(batch, app.bundle.get("Vstuplenie3"), this.k(), this.l()+400, 854, 1, true);
        } if(app.controller.getCountAv() == 4) {
            app.activeFont2.draw(batch, app.bundle.get("Vstuplenie4"), this.k(), this.l()+400, 854, 1, true);
        } if(app.controller.getCountAv() == 5) {
            app.activeFont2.draw(batch, app.bundle.get("Vstuplenie5"), this.k(), this.l()+400, 854, 1, true);
        } if(app.controller.getCountAv() == 6) {
            app.activeFont2.draw(batch, app.bundle.get("Vstuplenie6"), this.k(), this.l()+400, 854, 1, true);
        }
    }

    /**
     * Calls c() on the old background before swapping. The passed texture then belongs to this
     * actor and gets the same call later.
     */
    public void setBackground(Texture pic) {
        background.c();
        background = pic;
    }

    @Override
    public boolean a() {
        // Both textures get c() before the superclass call.
        background.c();
        darkTexture.c();
        return super.a();
    };
}
