/*
 * Lists every file in NewGardenPhotoFrame/Image on external storage as a downsampled thumbnail,
 * sorted by path. Tapping a thumbnail opens that file in the preview with galeria set to true and
 * finishes this screen. Back leads to the main menu.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.io.File;
import java.util.Arrays;

/**
 * Shows the photos that the preview saved in NewGardenPhotoFrame/Image, oldest first. Tapping one
 * opens it in the preview as a gallery photo.
 */
public class Galeria_Activity extends ActivityADpps {

	LinearLayout lista_fotos;
	Intent i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.galeria);

		setBanner(R.id.huecobanner);

		lista_fotos = findViewById(R.id.lista_fotos);

		File directorio = Environment.getExternalStorageDirectory();
		File appDir = new File(directorio.getAbsolutePath() + "/NewGardenPhotoFrame/Image");

		// A missing folder lists as null and shows no photo.
		File[] fotos = appDir.listFiles();
		if(fotos == null){ return; }
		// File sorts by path name as text, so names of equal length with a fixed prefix and digits
		// come out in numeric order.
		Arrays.sort(fotos);

		BitmapFactory.Options opciones = new BitmapFactory.Options();
		// A sample size of 4 decodes a quarter of the width and the height, a sixteenth of the
		// pixels: a 4000x3000 photo becomes 1000x750.
		opciones.inSampleSize = 4;

		// foto is final, so each listener captures its own file.
		for(final File foto : fotos){
			ImageView img = new ImageView(this);
			// decodeFile gives null for a file that is not an image, which leaves that view blank
			// but still tappable.
			img.setImageBitmap(BitmapFactory.decodeFile(foto.getAbsolutePath(), opciones));
			img.setOnClickListener(new Button.OnClickListener(){
		    	public void onClick(View v){

		    		i = new Intent(Galeria_Activity.this, PreviewImagen_Activity.class);
		    		i.putExtra("rutaFoto", foto.getAbsolutePath());
		    		i.putExtra("galeria", true);
		    		startActivity(i);
		    		overridePendingTransition(0,0);
		    		finish();
		    	}
		    });
			lista_fotos.addView(img);
		}
	}

	@Override
	public void onBackPressed() {

		ADpps.onBackActivity(this, MenuPrincipal_Activity.class, null);

	}

}
