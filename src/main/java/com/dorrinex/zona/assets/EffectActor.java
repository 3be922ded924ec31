/*
 * Actor that owns one particle effect, either the default fire effect or one picked by a type
 * number from 1 to 6. Each a(delta) step moves the effect to a point computed from the actor and
 * advances it by delta; draw renders it with Gdx.graphics.f(), and a() frees it along with the
 * actor.
 */
package com.dorrinex.zona.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class EffectActor extends Actor {
    ParticleEffect effect;
    Vector2 position = new Vector2();

    /**
     * x, y and angle are unused here; the fire effect takes its images from effects/pe/blue.
     */
    public EffectActor(float x, float y, float angle) {
        effect = new ParticleEffect();
        effect.load(Gdx.files.b("effects/fireeffect.pe"), Gdx.files.b("effects/pe/blue"));
    }

    /**
     * The type picks the .pe file and image folder: 2 and 3 use effects/pe/red, while 1, 4 and 5
     * pass an empty image path. Types 1 to 5 pass x, y and angle to the effect's a(...), type 6
     * does not, and any other number leaves effect null.
     */
    public EffectActor(float x, float y, float angle, int effectType) {
        if (effectType == 1) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.b("effects/fireeffect.pe"), Gdx.files.b(""));
            effect.a(x, y, angle);
        }
        if (effectType == 2) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.b("effects/firekamin.pe"), Gdx.files.b("effects/pe/red"));
            effect.a(x, y, angle);
        }
        if (effectType == 3) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.b("effects/burnvampire.pe"), Gdx.files.b("effects/pe/red"));
            effect.a(x, y, angle);
        }
        if (effectType == 4) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.b("effects/fly.pe"), Gdx.files.b(""));
            effect.a(x, y, angle);
        }
        if (effectType == 5) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.b("effects/bang.pe"), Gdx.files.b(""));
            effect.a(x, y, angle);
        }
        if (effectType == 6) {
            effect = new ParticleEffect();
            effect.load(Gdx.files.b("effects/vampiredead.pe"), Gdx.files.b(""));
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // The point starts as half of m() and n() and then goes through c(position); the effect is
        // moved there before a(delta), so the step starts from the new place.
        position.a(m() / 2, n() / 2);
        c(position);
        effect.a(position.d, position.e);
        effect.a(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        effect.draw(batch, Gdx.graphics.f());
    }

    @Override
    public boolean a() {
        // The effect and the textures it loaded belong to this actor.
        effect.dispose();
        return super.a();
    }
}
