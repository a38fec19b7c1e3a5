/*
 * Resizes an ARGB pixel array to a fixed target size. It wraps the array in a temporary bitmap,
 * scales it with filtering, and reads the pixels back into a new array.
 */
package com.ixrera.photo.frames.editor.selfie.camera.Filters;

import android.graphics.Bitmap;

public class BicubicScaleFilter {
	
	private int width, height;

	public BicubicScaleFilter() {
		// Targets 32 by 32 when no size is given.
		this(32, 32);
	}

	public BicubicScaleFilter(int w, int h) {
		this.width = w;
		this.height = h;
	}



	/**
	 * The width and height parameters describe the source and hide the target-size fields, which
	 * are reached through this.
	 */
	public int[] filter(int[] src, int width, int height) {
		int[] dst = new int[this.width * this.height];
		
		Bitmap input = Bitmap.createBitmap(src, width, height, Bitmap.Config.ARGB_8888);
		
		Bitmap bitmap = Bitmap.createScaledBitmap(input, this.width, this.height, true);
		
		bitmap.getPixels(dst, 0, this.width, 0, 0, this.width, this.height);
		
		// Both bitmaps are freed once dst holds a copy of their pixels.
		input.recycle();
		bitmap.recycle();
        
		return dst;
	}

	@Override
	public String toString() {
		return "Distort/Bicubic Scale";
	}
}
