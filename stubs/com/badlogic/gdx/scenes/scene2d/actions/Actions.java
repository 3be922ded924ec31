// Stand-in for libGDX scene2d Actions: the moveTo factory (real name and shrunk a), an action that
// moves its actor over time with an Interpolation and ends exactly on the target.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions {
    public static Action moveTo(float x, float y, float duration, Interpolation interpolation) {
        return new MoveTo(x, y, duration, interpolation);
    }

    public static Action a(float x, float y, float duration, Interpolation interpolation) {
        return moveTo(x, y, duration, interpolation);
    }

    public static Action a(float x, float y) { return moveTo(x, y, 0, null); }

    private static final class MoveTo extends Action {
        private final float endX, endY, duration;
        private final Interpolation interpolation;
        private float startX, startY, time;
        private boolean began;

        MoveTo(float endX, float endY, float duration, Interpolation interpolation) {
            this.endX = endX;
            this.endY = endY;
            this.duration = duration;
            this.interpolation = interpolation;
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                began = true;
                startX = actor.getX();
                startY = actor.getY();
            }
            time += delta;
            // Finishing snaps straight to the target without calling the interpolation, where
            // libGDX applies the interpolation at progress 1; the two agree for curves that end at
            // 1.
            if (time >= duration) {
                actor.setPosition(endX, endY);
                return true;
            }
            float p = time / duration;
            if (interpolation != null) p = interpolation.apply(p);
            actor.setPosition(startX + (endX - startX) * p, startY + (endY - startY) * p);
            return false;
        }
    }
}
