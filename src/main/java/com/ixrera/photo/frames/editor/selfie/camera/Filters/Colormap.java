package com.ixrera.photo.frames.editor.selfie.camera.Filters;

/** Maps a value from 0 to 1 to a colour. */
public interface Colormap {
    int getColor(float v);
}
