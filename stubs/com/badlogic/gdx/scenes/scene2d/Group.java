// Stand-in for libGDX scene2d Group (real and shrunk member names): an actor holding child actors
// in z-order (last drawn and hit first); no GL.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

public class Group extends Actor {
    final ArrayList<Actor> children = new ArrayList<>();

    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
    }

    public void c(Actor actor) { addActor(actor); }

    boolean removeActor(Actor actor) {
        if (!children.remove(actor)) return false;
        actor.parent = null;
        return true;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (Actor child : new ArrayList<>(children)) child.act(delta);
    }

    /** End of the draw chain: draws the visible children. */
    @Override
    public void a(Batch batch, float parentAlpha) {
        for (Actor child : new ArrayList<>(children)) {
            if (child.visible) child.draw(batch, parentAlpha);
        }
    }

    /** clear: drops actions, listeners and children. */
    @Override
    public void d() {
        super.d();
        for (Actor child : children) child.parent = null;
        children.clear();
    }

    @Override
    Actor hit(float px, float py) {
        if (!visible) return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            float[] p = {px, py};
            child.toLocal(p);
            Actor hit = child.hit(p[0], p[1]);
            if (hit != null) return hit;
        }
        return super.hit(px, py);
    }
}
