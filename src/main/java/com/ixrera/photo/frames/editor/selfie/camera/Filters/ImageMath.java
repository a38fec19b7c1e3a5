package com.ixrera.photo.frames.editor.selfie.camera.Filters;

public class ImageMath {

    /** Alpha, red, green and blue each go linearly from rgb1 at t = 0 to rgb2 at t = 1. */
    public static int mixColors(float t, int rgb1, int rgb2) {
        int mezcla = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int c1 = (rgb1 >>> shift) & 0xff, c2 = (rgb2 >>> shift) & 0xff;
            mezcla |= Math.round(c1 + t * (c2 - c1)) << shift;
        }
        return mezcla;
    }
}
