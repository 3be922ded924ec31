/*
 * Draws one texture and logs touch coordinates to the app log. The coordinates are those scene2d
 * passes to the listener.
 */
package com.dorrinex.zona.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class TouchLogImage extends Actor {

    private Texture texture;

    public TouchLogImage(Texture texture) {
        this.texture = texture;

        this.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
                // The same start message is logged twice for each touch.
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("Example", "touch done at (" + x + ", " + y + ")");
            }
        });

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Always drawn at the screen origin, whatever the actor's position.
        batch.draw(texture, 0, 0);
    }

    @Override
    public boolean a() {
        // Calls c() on the texture given to the constructor, so callers hand it over to this
        // actor.
        texture.c();
        return super.a();
    }
}
