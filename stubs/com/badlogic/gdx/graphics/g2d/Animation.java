// Stand-in for libGDX's Animation: picks the key frame for a time (looping or clamped to the last
// frame).
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class Animation<T> {
    private final float frameDuration;
    private final List<T> keyFrames;

    public Animation(float frameDuration, List<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = new ArrayList<>(keyFrames);
    }

    /** null when there are no frames. */
    public T getKeyFrame(float stateTime, boolean looping) {
        // libGDX throws on an empty frame list; this returns null.
        if (keyFrames.isEmpty()) return null;
        int frame = frameDuration > 0 ? (int) (stateTime / frameDuration) : 0;
        frame = looping ? frame % keyFrames.size() : Math.min(frame, keyFrames.size() - 1);
        return keyFrames.get(Math.max(frame, 0));
    }
}
