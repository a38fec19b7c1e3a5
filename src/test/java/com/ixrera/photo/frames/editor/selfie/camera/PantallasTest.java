/*
 * Drives the app's screens under Robolectric, opening each activity from the intent that the
 * previous one started, as the shadow recorded it. Before each test, Medios is registered under
 * the media authority and a grey 100x100 PNG is written to the cache for tests that start partway
 * through. abrir builds a screen, pulsar clicks a view and atras presses back; the last two return
 * the next started intent. The tests cover the path from camera to gallery, a cancelled camera,
 * back from each screen, a preview opened from the gallery, and the gallery list.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The screens as the app joins them, each started with the intent that its caller sent. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    /**
     * GRIS is the test photo's colour; MARCO2 is the colour expected near the corner of an image
     * framed with frame 2.
     */
    static final int GRIS = 0xFF808080, MARCO2 = 0xFFFB8C00;
    /**
     * The folder the preview copies into. The tests expect it to be absent until a preview opened
     * after saving runs.
     */
    final File carpeta = new File(Environment.getExternalStorageDirectory(), "NewGardenPhotoFrame/Image");
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * A photo in the app cache, outside carpeta, for tests that open screens directly.
     */
    final File foto = new File(app.getCacheDir(), "foto.png");

    /**
     * The device's media provider, which the framework asks to scan the camera's file:// output
     * for an app that targets SDK 22; it answers with the same file.
     */
    public static class Medios extends ContentProvider {
        /**
         * The method and extras are ignored; the path comes back as a file Uri.
         */
        public Bundle call(String method, String ruta, Bundle extras) {
            Bundle respuesta = new Bundle();
            respuesta.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(ruta)));
            return respuesta;
        }
        public boolean onCreate() { return true; }
        /**
         * The remaining operations do nothing and return null or 0.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void preparar() throws Exception {
        Robolectric.setupContentProvider(Medios.class, MediaStore.AUTHORITY);
        // Written before every test, so each one starts from the same grey photo.
        escribirFoto(foto);
    }

    Activity abrir(Intent intent) throws Exception {
        // Loading the class named in the component lets an intent captured from one screen build
        // the screen it targets; setup() takes that screen through to resumed and visible.
        Class<?> clase = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(clase.asSubclass(Activity.class), intent).setup().get();
    }

    Activity abrir(Class<?> clase, String rutaFoto) throws Exception {
        Intent intent = new Intent(app, clase);
        // A null path adds no rutaFoto extra, as the menu and the gallery are opened.
        return abrir(rutaFoto == null ? intent : intent.putExtra("rutaFoto", rutaFoto));
    }

    Intent pulsar(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the next intent the shadow recorded, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    Intent atras(Activity activity) {
        activity.onBackPressed();
        // Back must finish the screen as well as start the next one.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    static String pantalla(Intent intent) {
        // The short class name is relative to the package, such as .Galeria_Activity; substring(1)
        // drops the dot.
        return intent.getComponent().getShortClassName().substring(1);
    }

    static Bitmap imagen(Activity activity) {
        // Reads the bitmap shown in img_foto; it fails if the view holds no BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_foto)).getDrawable()).getBitmap();
    }

    static void escribirFoto(File archivo) throws Exception {
        Bitmap foto = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        foto.eraseColor(GRIS);
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            // PNG is lossless, so the grey decodes back exactly, which the pixel checks at (50,
            // 50) rely on.
            foto.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }

    @Test
    public void deLaCamaraALaGaleria() throws Exception {
        // Starting from the manifest's launcher intent also checks that the menu is the launcher.
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity menu = abrir(lanzador);
        assertTrue(menu instanceof MenuPrincipal_Activity);

        Intent camara = pulsar(menu, R.id.img_btn_camara);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // No camera runs: the test writes a photo to the requested output path and then delivers
        // RESULT_OK, as a camera would.
        String rutaCamara = ((Uri) camara.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        escribirFoto(new File(rutaCamara));
        shadowOf(menu).receiveResult(camara, Activity.RESULT_OK, null);
        Intent seleccion = shadowOf(menu).getNextStartedActivity();
        assertEquals("SeleccionMarco_Activity", pantalla(seleccion));
        assertEquals(rutaCamara, seleccion.getStringExtra("rutaFoto"));

        Activity seleccionMarco = abrir(seleccion);
        Intent editor = pulsar(seleccionMarco, R.id.img_btn_marco2);
        assertTrue(seleccionMarco.isFinishing());
        assertEquals(rutaCamara, editor.getStringExtra("rutaFoto"));
        assertEquals(2, editor.getIntExtra("marco", 0));
        Activity editar = abrir(editor);
        Bitmap conMarco = imagen(editar);
        // The frame drawn over the photo shows at (1, 1), while the centre still shows the grey
        // photo.
        assertEquals(MARCO2, conMarco.getPixel(1, 1));
        assertEquals(GRIS, conMarco.getPixel(50, 50));

        // The frame is drawn after the filter, so the corner keeps MARCO2 while the centre
        // changes.
        editar.findViewById(R.id.img_btn_amaro).performClick();
        Bitmap filtrada = imagen(editar);
        assertEquals(MARCO2, filtrada.getPixel(1, 1));
        assertNotEquals(GRIS, filtrada.getPixel(50, 50));

        Intent preview = pulsar(editar, R.id.img_btn_guardar);
        assertEquals("PreviewImagen_Activity", pantalla(preview));
        assertTrue(new File(preview.getStringExtra("rutaFoto")).isFile());
        // Saving writes only the working file; the copy in carpeta appears once the preview opens.
        assertFalse(carpeta.exists());
        Activity previewImagen = abrir(preview);
        File[] copias = carpeta.listFiles();
        assertEquals(1, copias.length);
        assertTrue(copias[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertNotNull(imagen(previewImagen));

        // The gallery built from the preview's intent lists that single copy.
        Intent galeria = pulsar(previewImagen, R.id.img_btn_galeria);
        LinearLayout lista = abrir(galeria).findViewById(R.id.lista_fotos);
        assertEquals(1, lista.getChildCount());
    }

    @Test
    public void camaraCanceladaYBotonGaleria() throws Exception {
        Activity menu = abrir(MenuPrincipal_Activity.class, null);
        Intent camara = pulsar(menu, R.id.img_btn_camara);
        // RESULT_CANCELED fails onActivityResult's check, so nothing starts and the menu stays
        // open.
        shadowOf(menu).receiveResult(camara, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
        assertEquals("Galeria_Activity", pantalla(pulsar(menu, R.id.img_btn_galeria)));
    }

    @Test
    public void atras() throws Exception {
        assertEquals("MenuPrincipal_Activity", pantalla(atras(abrir(SeleccionMarco_Activity.class, foto.getPath()))));
        assertEquals("MenuPrincipal_Activity", pantalla(atras(abrir(PreviewImagen_Activity.class, foto.getPath()))));
        assertEquals("MenuPrincipal_Activity", pantalla(atras(abrir(Galeria_Activity.class, null))));
        // Frame 8 is the last valid index, MARCOS[7]; back from the editor sends the unframed path
        // to the frame choice.
        Intent seleccion = atras(abrir(new Intent(app, EditarMarcoFoto_Activity.class)
                .putExtra("rutaFoto", foto.getPath()).putExtra("marco", 8)));
        assertEquals("SeleccionMarco_Activity", pantalla(seleccion));
        assertEquals(foto.getPath(), seleccion.getStringExtra("rutaFoto"));
    }

    @Test
    public void previewDeLaGaleria() throws Exception {
        Intent intent = new Intent(app, PreviewImagen_Activity.class)
                .putExtra("rutaFoto", foto.getPath()).putExtra("galeria", true);
        Activity preview = abrir(intent);
        assertEquals(GRIS, imagen(preview).getPixel(50, 50));
        assertFalse(carpeta.exists());

        // The share button wraps an ACTION_SEND of the shown file in a chooser, and the inner
        // intent is read from EXTRA_INTENT.
        Intent chooser = pulsar(preview, R.id.img_btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("image/*", envio.getType());
        assertEquals(Uri.fromFile(foto), envio.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("MenuPrincipal_Activity", pantalla(pulsar(preview, R.id.img_btn_home)));
        // Back from a gallery preview leads to the gallery, not to the menu as in atras.
        assertEquals("Galeria_Activity", pantalla(atras(abrir(intent))));
    }

    @Test
    public void galeria() throws Exception {
        // With no folder, listFiles returns null and the list stays empty.
        assertEquals(0, ((LinearLayout) abrir(Galeria_Activity.class, null).findViewById(R.id.lista_fotos)).getChildCount());

        carpeta.mkdirs();
        escribirFoto(new File(carpeta, "IMG_20260101_000000.jpg"));
        escribirFoto(new File(carpeta, "IMG_20260102_000000.jpg"));
        Activity galeria = abrir(Galeria_Activity.class, null);
        LinearLayout lista = galeria.findViewById(R.id.lista_fotos);
        assertEquals(2, lista.getChildCount());
        // The files sort by name, so child 1 is the second file written.
        lista.getChildAt(1).performClick();
        Intent preview = shadowOf(galeria).getNextStartedActivity();
        assertEquals("PreviewImagen_Activity", pantalla(preview));
        assertEquals(new File(carpeta, "IMG_20260102_000000.jpg").getPath(), preview.getStringExtra("rutaFoto"));
        assertTrue(preview.getBooleanExtra("galeria", false));
    }
}
