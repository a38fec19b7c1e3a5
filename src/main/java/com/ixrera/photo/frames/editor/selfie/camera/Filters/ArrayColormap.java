package com.ixrera.photo.frames.editor.selfie.camera.Filters;

/**
 * ArrayColormap is Colormap implementation using array.
 */
public class ArrayColormap implements Colormap, Cloneable {
    /**
     * The map needs at least 256 entries, because getColor reads indices 0 to 255.
     */
    protected int[] map;

    public ArrayColormap() {
        this.map = new int[256];
    }

    /**
     * The given array is kept as is, so later changes to it show through here.
     */
    public ArrayColormap(int[] map) {
        this.map = map;
    }

    public Object clone() {
        ArrayColormap c = null;
        try {
            c = (ArrayColormap) super.clone();
            // Copies the array so the clone and the original do not share entries.
            c.map = this.map.clone();
        } catch (CloneNotSupportedException e) {
        }
        return c;
    }

    public void setMap(int[] map) {
        this.map = map;
    }

    public int[] getMap() {
        return map;
    }

    public int getColor(float v) {
        // Values from 0 to 1 map to 0..255 by truncation, so 0.5 gives 127. Values outside that
        // range are clamped.
        int index = (int) (v * 255);

        if (index < 0) {
            index = 0;
        } else if (index > 255) {
            index = 255;
        }

        return map[index];
    }

    /** Interpolates from the color at c1 to c4 at index c2, then from c4 to the color at c3. */
    public void setColorInterpolated(int c1, int c2, int c3, int c4) {
        // Needs c1 < c2 < c3, since equal ends give a 0/0 ratio. Index c2 is written by both loops
        // and keeps the second loop's value at ratio 0.
        int f1, f2;
        f1 = map[c1];
        f2 = map[c3];

        for (int i = c1; i <= c2; i++)
            map[i] = ImageMath.mixColors((float) (i - c1) / (c2 - c1), f1, c4);
        for (int i = c2; i < c3; i++)
            map[i] = ImageMath.mixColors((float) (i - c2) / (c3 - c2), c4, f2);
    }

    /** Sets range color linearly interpolated between 2 colors. */
    public void setColorRange(int c1, int c2, int f1, int f2) {
        // Needs c1 < c2. The ratio runs from 0 at c1 to 1 at c2, both ends included.
        for (int i = c1; i <= c2; i++)
            map[i] = ImageMath.mixColors((float) (i - c1) / (c2 - c1), f1, f2);
    }

    /** Sets color range between index c1 and c2 with same color. */
    public void setColorRange(int c1, int c2, int c3) {
        for (int i = c1; i <= c2; i++)
            map[i] = c3;
    }

    /** Set color at index. */
    public void setColor(int c1, int c2) {
        map[c1] = c2;
    }
}
