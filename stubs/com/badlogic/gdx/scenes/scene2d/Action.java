// Stand-in for libGDX scene2d Action: a step run by its actor's act(delta) until it reports done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;

    /** Advances the action; true when it is finished. */
    public abstract boolean act(float delta);
}
