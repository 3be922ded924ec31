/*
 * Scene2d actor that loops an animation built from the atlas passed in, each frame lasting
 * frameDuration seconds. draw advances its own clock by Gdx.graphics.f() and picks the frame from
 * that clock, not from the delta given to a(float), so the animation moves only while the actor is
 * drawn.
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimatedActor extends Actor {
    Animation<TextureRegion> animation;
    TextureAtlas region;
    private float stateTime = 0;

    public AnimatedActor(TextureAtlas region, float frameDuration) {
        this.region = region;
        this.animation = new Animation<>(frameDuration, region.a());
    }

    @Override
    public void a(float delta) {
        super.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        stateTime += Gdx.graphics.f();
        batch.draw((TextureRegion)animation.getKeyFrame(stateTime, true), k(), l());
    }

    @Override
    public boolean a() {
        region.c();
        animation = null;
        return super.a();
    }
}
