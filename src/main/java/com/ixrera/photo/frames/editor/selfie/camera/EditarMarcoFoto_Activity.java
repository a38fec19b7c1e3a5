/*
 * Shows a photo, loaded from the path in the intent, with one of eight frame drawables stretched
 * over it, and lets three filters change the photo. fotoOriginal is never changed. Each filter
 * button transforms it, and mostrarConMarco draws the frame onto a fresh copy, keeps that copy in
 * fotoConMarco and shows it. Save compresses fotoConMarco to a JPEG on external storage, opens the
 * preview with that file's path and finishes. Back returns to the frame choice with the original
 * path.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.ixrera.photo.frames.editor.selfie.camera.Filters.Amaro;
import com.ixrera.photo.frames.editor.selfie.camera.Filters.Amaro5;
import com.ixrera.photo.frames.editor.selfie.camera.Filters.Amaro7;
import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo in "rutaFoto" with frame "marco" (1 to 8) over it. The filters work on the
 * original photo, and save hands the framed photo to the preview.
 */
public class EditarMarcoFoto_Activity extends ActivityADpps {

	/**
	 * Indexed by marco - 1, so marco 1 picks marco1 and marco 8 picks marco8; any other value
	 * throws ArrayIndexOutOfBoundsException in onCreate.
	 */
	static final int[] MARCOS = {R.drawable.marco1, R.drawable.marco2, R.drawable.marco3,
		R.drawable.marco4, R.drawable.marco5, R.drawable.marco6, R.drawable.marco7, R.drawable.marco8};

	ImageView img_foto, img_btn_amaro, img_btn_amaro5, img_btn_amaro7, img_btn_guardar;
	String rutaFoto;
	int marco;
	/**
	 * fotoConMarco is replaced every time img_foto changes, so save writes the framed image last
	 * shown.
	 */
	Bitmap fotoOriginal, fotoConMarco, bmpMarco;
	Intent i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.editar_marco_foto);

		setBanner(R.id.huecobanner);

		// getExtras() is null for an intent with no extras, so both keys must be sent; a missing
		// marco reads as 0 and fails at the frame lookup.
		rutaFoto = getIntent().getExtras().getString("rutaFoto");
		marco = getIntent().getExtras().getInt("marco");

		img_foto = findViewById(R.id.img_foto);
		img_btn_amaro = findViewById(R.id.img_btn_amaro);
		img_btn_amaro5 = findViewById(R.id.img_btn_amaro5);
		img_btn_amaro7 = findViewById(R.id.img_btn_amaro7);
		img_btn_guardar = findViewById(R.id.img_btn_guardar);

		// If the file cannot be decoded this is null, and mostrarConMarco fails on copy.
		fotoOriginal = BitmapFactory.decodeFile(rutaFoto);
		bmpMarco = BitmapFactory.decodeResource(getResources(), MARCOS[marco - 1]);
		mostrarConMarco(fotoOriginal);

		img_btn_amaro.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
	    		// Every filter starts from fotoOriginal, so filters don't stack: pressing Amaro
	    		// and then Amaro5 shows only Amaro5.
	    		mostrarConMarco(new Amaro().transform(fotoOriginal));
	    	}
	    });

		img_btn_amaro5.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
	    		mostrarConMarco(new Amaro5().transform(fotoOriginal));
	    	}
	    });

		img_btn_amaro7.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
	    		mostrarConMarco(new Amaro7().transform(fotoOriginal));
	    	}
	    });

		img_btn_guardar.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){

	    		// A working file outside NewGardenPhotoFrame/Image: the preview makes the saved copy.
	    		File fotoMarco = new File(Environment.getExternalStorageDirectory(), "foto_marco.jpg");
	    		try (FileOutputStream salida = new FileOutputStream(fotoMarco)) {
	    			fotoConMarco.compress(Bitmap.CompressFormat.JPEG, 95, salida);
	    		} catch (IOException e) {
	    			e.printStackTrace();
	    			return;
	    		}

	    		i = new Intent(EditarMarcoFoto_Activity.this, PreviewImagen_Activity.class);
	    		i.putExtra("rutaFoto", fotoMarco.getAbsolutePath());
	    		startActivity(i);
	    		overridePendingTransition(0,0);
	    		finish();
	    	}
	    });
	}

	/** Draws the frame over a copy of foto, stretched to its size, and shows it. */
	private void mostrarConMarco(Bitmap foto){

		// A mutable copy can back a Canvas, and drawing on it leaves foto untouched.
		fotoConMarco = foto.copy(Bitmap.Config.ARGB_8888, true);
		// With a null source rect the whole frame is used, scaled to the destination: a square
		// frame over a 4000x3000 photo is stretched to 4000x3000, and its aspect is not kept.
		new Canvas(fotoConMarco).drawBitmap(bmpMarco, null,
				new Rect(0, 0, fotoConMarco.getWidth(), fotoConMarco.getHeight()), null);
		img_foto.setImageBitmap(fotoConMarco);
	}

	@Override
	public void onBackPressed() {

		// Only the path goes back, so the frame choice starts again from the unframed photo.
		Bundle extras = new Bundle();
		extras.putString("rutaFoto", rutaFoto);
		ADpps.onBackActivity(this, SeleccionMarco_Activity.class, extras);

	}

}
