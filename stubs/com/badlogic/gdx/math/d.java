// Stand-in for libGDX's shrunk Interpolation (com.badlogic.gdx.math.d): a and Q come from
// Interpolation; x = sine and A = exp10 (libGDX's field order).
package com.badlogic.gdx.math;

public abstract class d extends Interpolation {
    /** sine */
    public static final Interpolation x = new Interpolation() {
        @Override
        public float apply(float t) { return (1 - (float) Math.cos(t * Math.PI)) / 2; }
    };

    /** exp10 (value 2, power 10) */
    public static final Interpolation A = new Interpolation() {
        private final float min = (float) Math.pow(2, -10), scale = 1 / (1 - min);

        @Override
        public float apply(float t) {
            if (t <= 0.5f) return ((float) Math.pow(2, 10 * (t * 2 - 1)) - min) * scale / 2;
            return (2 - ((float) Math.pow(2, -10 * (t * 2 - 1)) - min) * scale) / 2;
        }
    };
}
