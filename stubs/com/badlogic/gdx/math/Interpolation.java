// Stand-in for libGDX Interpolation: the curves the code names under their shrunk field names, read
// from libGDX's field order (a = linear, Q = bounceIn, x = sine, A = exp10). Only the shape between 0
// and 1 depends on that reading: moves still start and end where asked.
package com.badlogic.gdx.math;

public abstract class Interpolation {
    /** Maps progress 0..1 to the eased progress. */
    public abstract float apply(float a);

    /** linear */
    public static final Interpolation a = new Interpolation() {
        @Override
        public float apply(float t) { return t; }
    };

    /** bounceIn (four bounces) */
    public static final Interpolation Q = new Interpolation() {
        private final float[] widths = {0.68f, 0.34f, 0.2f, 0.15f}, heights = {1, 0.26f, 0.11f, 0.03f};

        @Override
        public float apply(float t) {
            float a = 1 - t; // bounceOut(a), then mirrored
            if (a == 1) return 0;
            a += widths[0] / 2;
            float width = 0, height = 0;
            for (int i = 0; i < widths.length; i++) {
                width = widths[i];
                if (a <= width) {
                    height = heights[i];
                    break;
                }
                a -= width;
            }
            a /= width;
            float z = 4 / width * height * a;
            return (z - z * a) * width;
        }
    };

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
