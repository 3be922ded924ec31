/*
 * Draws one of two textures at the actor's place, chosen by the public showFirst switch that other
 * code flips. Both textures get linear filtering, and the actor takes textureA's size.
 */
package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class FlipImageActor extends Actor {

    Texture textureA,textureB;
    MainGame game;
    /**
     * This is a boxed Boolean read by unboxing in draw, so setting it to null makes draw throw a
     * NullPointerException.
     */
    public Boolean showFirst;

    public FlipImageActor(Texture textureA, Texture textureB, MainGame game)
    {
        this.textureA = textureA;
        this.textureB = textureB;
        this.game = game;
        textureA.a(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        textureB.a(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        showFirst = true;
        a(0, 0, textureA.a(), textureA.b());

    }

    @Override
    public void a(float delta)
    {
        super.a(delta);
    }

    @Override
    public void a(Batch batch, float parentAlpha)
    {
        super.a(batch, parentAlpha);

        // The two checks are complementary, so each call draws exactly one of the two textures.
        if (showFirst) {
            // рисуем изображение в начальном состоянии
            batch.a(textureA, k(), l());
        }

        if (!showFirst) { // рисуем второе изображение
            batch.a(textureB, k(), l());
        }

    }

    @Override
    public boolean a()
    {
        return super.a();
    }
}
