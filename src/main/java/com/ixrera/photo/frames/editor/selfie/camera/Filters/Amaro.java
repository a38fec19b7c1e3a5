/*
 * Turns a bitmap into a filtered copy in two stages. First it applies three tone curves through a
 * CurvesFilter to the raw ARGB pixels. Then it blends the result with a radial gradient in OVERLAY
 * mode. The pixel array, size and intermediate bitmap are kept in inherited fields, so transform
 * sets them before it uses them.
 */
package com.ixrera.photo.frames.editor.selfie.camera.Filters;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.Log;

public class Amaro extends Filter{

    private final String AMARO = "Amaro";

    @SuppressLint("NewApi")
    public Bitmap transform(Bitmap bitmap) {

        // Logs the input size under the tag "Amaro" for debugging.
        Log.i(AMARO,String.valueOf(bitmap.getWidth()));
        Log.i(AMARO,String.valueOf(bitmap.getHeight()));

        // These inherited fields must be set before filtering, because the curve pass and bitmap
        // rebuild read the same dimensions.
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        mColors = AndroidUtils.bitmapToIntArray(bitmap);
        mColors = getLevelsFilter().filter(mColors, width, height);
        // The curves are applied to the raw pixels before the gradient blend; swapping the order
        // would tint the gradient too.
        levels = Bitmap.createBitmap(mColors, 0, width, width, height,Bitmap.Config.ARGB_8888);

        return combineGrandientAndImage(createRadialGradient(),levels,PorterDuff.Mode.OVERLAY);
    }

    /**
     * Builds a fresh filter on each call from three curves of 13 points each, passed to setCurves
     * in the order c1, c2, c3.
     */
    private CurvesFilter getLevelsFilter(){
        CurvesFilter lvsf = new CurvesFilter();

        Curve c1 = new Curve();
        Curve c2 = new Curve();
        Curve c3 = new Curve();
        Curve[] cc = {c1,c2,c3};

        c3.y = new float[]{29,72,124, 147, 162, 175, 184, 189, 195, 203, 216, 237, 247};
        c3.x = new float[]{1,30,57, 74, 87, 108, 130, 152, 172, 187, 215, 239, 255};

        c2.y = new float[]{0, 32, 72, 123, 147, 188, 205, 210, 222, 224, 235, 246, 255};
        c2.x = new float[]{0, 26,49, 72, 89, 115, 147, 160, 177, 189, 215, 234, 255};

        c1.y = new float[]{26, 43, 64, 114, 148, 177, 193, 202, 208, 218, 229, 241, 251};
        c1.x = new float[]{0,  15,32, 65, 83, 109, 127, 146, 170, 195, 215, 234, 255};

        // Scale the 0..255 curve points to the 0..1 range
        for(int i = 0; i < c1.x.length; i++){
            // The arithmetic is float, so nothing is truncated: 255 gives 25500/255/100 = 1.0 and
            // 128 gives about 0.502.
            c1.x[i] = (((c1.x[i]*100) / 255)/100);
            c1.y[i] = (((c1.y[i]*100) / 255)/100);
        }
        for(int i = 0; i < c2.x.length; i++){
            c2.x[i] = (((c2.x[i]*100) / 255)/100);
            c2.y[i] = (((c2.y[i]*100) / 255)/100);
        }
        for(int i = 0; i < c3.x.length; i++){
            c3.x[i] = (((c3.x[i]*100) / 255)/100);
            c3.y[i] = (((c3.y[i]*100) / 255)/100);
        }

        lvsf.setCurves(cc);
        return lvsf;
    }
}
