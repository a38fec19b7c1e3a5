package com.ixrera.photo.frames.editor.selfie.camera.Filters;

/**
 * A colour curve through the points (x[i], y[i]), both in 0..1 and x rising.
 */
public class Curve {

    public float[] x, y;

    /**
     * The curve at 256 levels: a cubic spline through every point, held at the end points' values
     * outside them, each entry clamped to 0..255.
     */
    public int[] makeTable() {
        int n = x.length;
        int[] table = new int[256];
        int k = 0;
        for (int i = 0; i < 256; i++) {
            float t = i / 255f, v;
            if (t <= x[0]) {
                v = y[0];
            } else if (t >= x[n - 1]) {
                v = y[n - 1];
            } else {
                while (t > x[k + 1]) k++;
                float h = x[k + 1] - x[k], s = (t - x[k]) / h, s2 = s * s, s3 = s2 * s;
                v = (2 * s3 - 3 * s2 + 1) * y[k] + (s3 - 2 * s2 + s) * h * pendiente(k)
                        + (3 * s2 - 2 * s3) * y[k + 1] + (s3 - s2) * h * pendiente(k + 1);
            }
            table[i] = Math.max(0, Math.min(255, Math.round(v * 255)));
        }
        return table;
    }

    /** The slope at point k, from its neighbours (Catmull-Rom). */
    private float pendiente(int k) {
        int a = Math.max(k - 1, 0), b = Math.min(k + 1, x.length - 1);
        return (y[b] - y[a]) / (x[b] - x[a]);
    }
}
