/*
 * Robolectric tests of the filter code. Each Amaro variant's output is checked against its own
 * curves result blended with its gradient. A Curve table and CurvesFilter are checked against
 * hand-worked values, and ArrayColormap and BicubicScaleFilter against fixed expected colours.
 */
package com.ixrera.photo.frames.editor.selfie.camera.Filters;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FiltrosTest {

    /**
     * The 20x10 photo has red rising by 12 per column (0 to 228), green by 25 per row (0 to 225),
     * and blue fixed at 128, so no two pixels are alike.
     */
    static Bitmap foto() {
        Bitmap foto = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++)
            for (int y = 0; y < 10; y++)
                foto.setPixel(x, y, Color.rgb(x * 12, y * 25, 128));
        return foto;
    }

    /** The filter's result, checked to be its curves step blended with its gradient by mode. */
    static int[] filtrar(Filter filtro, PorterDuff.Mode mode) {
        Bitmap resultado = filtro.transform(foto());
        assertEquals(20, resultado.getWidth());
        assertEquals(10, resultado.getHeight());
        int[] pixeles = AndroidUtils.bitmapToIntArray(resultado);
        // The expected image is rebuilt from the levels bitmap that transform left on the filter
        // and a new gradient, which needs width and height still set from that same call.
        Bitmap esperado = filtro.combineGrandientAndImage(filtro.createRadialGradient(), filtro.levels, mode);
        assertArrayEquals(AndroidUtils.bitmapToIntArray(esperado), pixeles);
        return pixeles;
    }

    @Test
    public void amaroAmaro5YAmaro7() {
        int[] overlay = filtrar(new Amaro(), PorterDuff.Mode.OVERLAY);
        Amaro5 amaro5 = new Amaro5();
        int[] lighten = filtrar(amaro5, PorterDuff.Mode.LIGHTEN);
        Amaro7 amaro7 = new Amaro7();
        int[] dstAtop = filtrar(amaro7, PorterDuff.Mode.DST_ATOP);

        // levels holds the curves step before the blend, so these checks compare each blended
        // pixel with its unblended input.
        int[] curvas = AndroidUtils.bitmapToIntArray(amaro5.levels);
        int[] gradiente = AndroidUtils.bitmapToIntArray(amaro7.createRadialGradient());
        for (int i = 0; i < curvas.length; i++) {
            assertTrue(Color.red(lighten[i]) >= Color.red(curvas[i]));
            assertTrue(Color.green(lighten[i]) >= Color.green(curvas[i]));
            assertTrue(Color.blue(lighten[i]) >= Color.blue(curvas[i]));
            // DST_ATOP takes its alpha from the source, here the gradient drawn over the image, so
            // Amaro7's alpha follows the gradient's from the centre to the edge.
            assertEquals(Color.alpha(gradiente[i]), Color.alpha(dstAtop[i]));
        }
        assertFalse(Arrays.equals(overlay, lighten));
        assertFalse(Arrays.equals(lighten, dstAtop));
        assertFalse(Arrays.equals(overlay, dstAtop));
    }

    @Test
    public void curvas() {
        Curve rojo = new Curve(), verde = new Curve(), azul = new Curve();
        rojo.x = new float[]{0.2f, 0.6f, 1};
        rojo.y = new float[]{0.4f, 0.8f, 0.2f};
        verde.x = azul.x = new float[]{0, 1};
        verde.y = new float[]{1, 0};
        azul.y = new float[]{0, 1};
        // Every checked level lies on or outside a point, so the table gives that point's y:
        // levels 0 and 51 (t 0 and 0.2) hold 0.4 * 255 = 102, level 153 (t 0.6) gives 0.8 * 255 =
        // 204, and level 255 gives 0.2 * 255 = 51.
        int[] tabla = rojo.makeTable();
        assertEquals(102, tabla[0]);
        assertEquals(102, tabla[51]);
        assertEquals(204, tabla[153]);
        assertEquals(51, tabla[255]);

        CurvesFilter filtro = new CurvesFilter();
        filtro.setCurves(new Curve[]{rojo, verde, azul});
        int[] pixeles = filtro.filter(new int[]{0x80339910, 0xFF000000}, 2, 1);
        assertEquals(0x80000000 | 102 << 16 | (255 - 0x99) << 8 | 0x10, pixeles[0]);
        assertEquals(0xFF000000 | 102 << 16 | 255 << 8, pixeles[1]);
    }

    @Test
    public void arrayColormap() {
        ArrayColormap mapa = new ArrayColormap();
        mapa.setColorRange(0, 100, 0xFF000000, 0xFFC864FF);
        assertEquals(0xFF000000, mapa.getColor(0));
        // Halfway from index 0 to 100, each channel is the mean of the ends: 0xC8 = 200 gives 100
        // = 0x64, and 0xFF = 255 gives 127.5, expected rounded up to 0x80.
        assertEquals(0xFF643280, mapa.getColor(50 / 255f));
        assertEquals(0xFFC864FF, mapa.getColor(100 / 255f));

        mapa.setColor(255, 0x00FFFFFF);
        mapa.setColorInterpolated(100, 200, 255, 0xFF0000FF);
        assertEquals(0xFFC864FF, mapa.getColor(100 / 255f));
        assertEquals(0xFF6432FF, mapa.getColor(150 / 255f));
        assertEquals(0xFF0000FF, mapa.getColor(200 / 255f));

        assertEquals(0xFF000000, mapa.getColor(-0.5f));
        assertEquals(0x00FFFFFF, mapa.getColor(1.5f));
    }

    @Test
    public void bicubicScaleFilter() {
        int[] pixeles = new int[16];
        Arrays.fill(pixeles, 0xFF3366CC);
        // The output size is 6 * 3 = 18 pixels, and because every input pixel is the same, every
        // output pixel must repeat that colour.
        int[] escalados = new BicubicScaleFilter(6, 3).filter(pixeles, 4, 4);
        assertEquals(18, escalados.length);
        for (int p : escalados) assertEquals(0xFF3366CC, p);
    }
}
