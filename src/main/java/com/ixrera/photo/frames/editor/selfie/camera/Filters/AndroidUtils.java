/*
 * Copies a bitmap's ARGB pixels into an int array, row by row, for the filters and tests.
 */
package com.ixrera.photo.frames.editor.selfie.camera.Filters;

import android.graphics.Bitmap;

public class AndroidUtils {

    /** The bitmap's pixels, row by row. */
    public static int[] bitmapToIntArray(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }
}
