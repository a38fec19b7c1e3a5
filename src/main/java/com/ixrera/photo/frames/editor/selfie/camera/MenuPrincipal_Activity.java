package com.ixrera.photo.frames.editor.selfie.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.rxdroider.adpps.ActivityADpps;

import java.io.File;

/**
 * The main menu: the camera app takes a photo into fotoCamara, which then goes to the frame
 * choice; the gallery button opens the saved photos.
 */
public class MenuPrincipal_Activity extends ActivityADpps {

	static final int CAMARA = 1;

	ImageView img_btn_camara, img_btn_galeria;
	File fotoCamara;
	Intent i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu_principal);

		setBanner(R.id.huecobanner);

		// A fixed path outside NewGardenPhotoFrame/Image, so it is still known if this screen is
		// recreated while the camera runs.
		fotoCamara = new File(Environment.getExternalStorageDirectory(), "foto_camara.jpg");

		img_btn_camara = findViewById(R.id.img_btn_camara);
		img_btn_galeria = findViewById(R.id.img_btn_galeria);

		img_btn_camara.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){

	    		i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    		i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fotoCamara));
	    		startActivityForResult(i, CAMARA);
	    	}
	    });

		img_btn_galeria.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){

	    		i = new Intent(MenuPrincipal_Activity.this, Galeria_Activity.class);
	    		startActivity(i);
	    		overridePendingTransition(0,0);
	    		finish();
	    	}
	    });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled camera leaves the menu as it is.
		if(requestCode == CAMARA && resultCode == RESULT_OK){
			i = new Intent(MenuPrincipal_Activity.this, SeleccionMarco_Activity.class);
			i.putExtra("rutaFoto", fotoCamara.getAbsolutePath());
			startActivity(i);
			overridePendingTransition(0,0);
			finish();
		}
	}

}
