package com.ixrera.photo.frames.editor.selfie.camera.Filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * The base of the filters: transform sets width, height, mColors and levels, then blends a radial
 * gradient of that size over levels.
 */
public abstract class Filter {

    protected int width, height;
    protected int[] mColors;
    protected Bitmap levels;

    public abstract Bitmap transform(Bitmap bitmap);

    /** A warm light centre going to a dark, half transparent edge. */
    protected Bitmap createRadialGradient() {
        Bitmap gradient = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float radio = Math.max(1f, (float) Math.hypot(width, height) / 2);
        Paint paint = new Paint();
        paint.setShader(new RadialGradient(width / 2f, height / 2f, radio,
                0xFFFFE8C8, 0x80201000, Shader.TileMode.CLAMP));
        new Canvas(gradient).drawPaint(paint);
        return gradient;
    }

    /** Draws the image, then the gradient over it through the given mode. */
    protected Bitmap combineGrandientAndImage(Bitmap gradient, Bitmap image, PorterDuff.Mode mode) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(gradient, 0, 0, paint);
        return result;
    }
}
