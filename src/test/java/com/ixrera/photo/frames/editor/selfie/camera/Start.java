/*
 * Launches whichever activity the manifest marks as the launcher, the way a home screen would, and
 * renders its window into a PNG. Robolectric takes the activity through setup to resumed and
 * visible. The window's root view then draws itself on a canvas over a bitmap of its laid-out
 * size, and the bitmap is written to target/screen.png under the working directory.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start: launches the app as its host would, through the manifest's launcher activity, and
 * saves what its window shows as target/screen.png. Run it with `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class by name makes the test follow whatever activity the launcher entry
        // names.
        Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(clase, lanzador).setup().get();

        View ventana = activity.getWindow().getDecorView();
        // The size comes from the layout done by setup(); a width or height of zero would make
        // createBitmap throw.
        Bitmap pantalla = Bitmap.createBitmap(ventana.getWidth(), ventana.getHeight(), Bitmap.Config.ARGB_8888);
        ventana.draw(new Canvas(pantalla));
        try (FileOutputStream salida = new FileOutputStream("target/screen.png")) {
            pantalla.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Started " + clase.getSimpleName() + "; its screen is in target/screen.png");
    }
}
