/*
 * Shows a saved photo full screen under an ad banner. The photo path comes from the launching
 * intent. Unless the intent marks the photo as coming from the gallery, the activity also copies
 * the file into a timestamped JPEG under external storage. The buttons share the file, go to the
 * main menu or open the gallery, and the last two finish this screen. The back key goes to the
 * gallery or the main menu, following the same flag.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class PreviewImagen_Activity extends ActivityADpps {
	
	ImageView img_foto, img_btn_share, img_btn_home, img_btn_galeria;
	/**
	 * Chooses between copying the photo on open and which screen the back key returns to.
	 */
	boolean esGaleria = false;
	String rutaFoto;
	Intent i;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.preview_imagen);

		setBanner(R.id.huecobanner);
		
		// Requires extras carrying "rutaFoto"; without them this line throws before any view is
		// set up.
		rutaFoto = getIntent().getExtras().getString("rutaFoto");

		try{
			// A missing "galeria" key yields false, so the photo is copied.
			esGaleria = getIntent().getExtras().getBoolean("galeria");
		}catch(Exception e){
			esGaleria = false;
		}
		
		img_foto = findViewById(R.id.img_foto);
		img_btn_share = findViewById(R.id.img_btn_share);
		img_btn_home = findViewById(R.id.img_btn_home);
		img_btn_galeria = findViewById(R.id.img_btn_galeria);
		
		// If the file cannot be decoded this is null and the view shows no image.
		Bitmap src = BitmapFactory.decodeFile(rutaFoto);
		img_foto.setImageBitmap(src);

		if(!esGaleria){

			File directorio = Environment.getExternalStorageDirectory();
			File appDir = new File(directorio.getAbsolutePath() + "/NewGardenPhotoFrame/Image");

			// The name has second resolution, so two saves within the same second produce the same
			// file name.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			String rutaFotoGuardar = appDir.getAbsolutePath() + "/" + "IMG_"+ timeStamp +".jpg";

			File fotoOriginal = new File(rutaFoto);
			File fotopasado = new File(rutaFotoGuardar);

			try {
				// A failed copy is only printed; the preview still works from the original path.
				FileUtils.copyFile(fotoOriginal, fotopasado);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		img_btn_share.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){

				// Shares the original path, not the copy made above.
				File archivoFoto = new File(rutaFoto);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(archivoFoto));
				sharingIntent.setType("image/*");
				startActivity(Intent.createChooser(sharingIntent, "Send..."));

	    	}
	    });
		
		img_btn_home.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
	    		
	    		// The shared field i is reused for each navigation intent.
	    		i = new Intent(PreviewImagen_Activity.this, MenuPrincipal_Activity.class);
	    		startActivity(i);    		
	    		overridePendingTransition(0,0);
	    		finish();
	    		
	    	}
	    });
		
		img_btn_galeria.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
	    		
	    		i = new Intent(PreviewImagen_Activity.this, Galeria_Activity.class);
	    		startActivity(i);    		
	    		overridePendingTransition(0,0);
	    		finish();
	    		
	    	}
	    });
	}
	
	@Override
	public void onBackPressed() {
		
		// A gallery photo returns to the gallery; a new one returns to the main menu.
		if(!esGaleria){ADpps.onBackActivity(this, MenuPrincipal_Activity.class, null);}
		else{ADpps.onBackActivity(this, Galeria_Activity.class, null);}

	}

}
