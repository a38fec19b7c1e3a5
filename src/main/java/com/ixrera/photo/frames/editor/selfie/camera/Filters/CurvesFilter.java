package com.ixrera.photo.frames.editor.selfie.camera.Filters;

/**
 * Maps red, green and blue through their curves: the first, second and third curve, or one curve
 * for all three. Alpha is kept.
 */
public class CurvesFilter {

    private Curve[] curves;

    public void setCurves(Curve[] curves) {
        this.curves = curves;
    }

    public int[] filter(int[] pixels, int width, int height) {
        int[] r = curves[0].makeTable(), g = r, b = r;
        if (curves.length == 3) {
            g = curves[1].makeTable();
            b = curves[2].makeTable();
        }
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            out[i] = (p & 0xff000000) | (r[(p >> 16) & 0xff] << 16) | (g[(p >> 8) & 0xff] << 8) | b[p & 0xff];
        }
        return out;
    }
}
