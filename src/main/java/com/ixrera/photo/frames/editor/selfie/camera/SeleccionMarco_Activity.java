/*
 * Lets the user pick one of eight frames for a photo. The photo path arrives in the launching
 * intent. Each frame button stores its number, 1 to 8, in a field, then opens the frame editor
 * with the path and that number. The activity finishes at the same time, so it leaves the back
 * stack. The back key goes to the main menu.
 */
package com.ixrera.photo.frames.editor.selfie.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.rxdroider.adpps.ADpps;
import com.rxdroider.adpps.ActivityADpps;

public class SeleccionMarco_Activity extends ActivityADpps {

	ImageView img_btn_marco1, img_btn_marco2, img_btn_marco3, img_btn_marco4,
		img_btn_marco5, img_btn_marco6, img_btn_marco7, img_btn_marco8;
	Intent i;
	String rutaFoto;
	/**
	 * Written by a button listener just before abrirEditor reads it; it has no meaning before a
	 * button is pressed.
	 */
	int marco;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.seleccion_marco);
		
		setBanner(R.id.huecobanner);
		
		// Read once here and passed on unchanged; missing extras throw at this line.
		rutaFoto = getIntent().getExtras().getString("rutaFoto");
		
		img_btn_marco1 = findViewById(R.id.img_btn_marco1);
		img_btn_marco2 = findViewById(R.id.img_btn_marco2);
		img_btn_marco3 = findViewById(R.id.img_btn_marco3);
		img_btn_marco4 = findViewById(R.id.img_btn_marco4);
		img_btn_marco5 = findViewById(R.id.img_btn_marco5);
		img_btn_marco6 = findViewById(R.id.img_btn_marco6);
		img_btn_marco7 = findViewById(R.id.img_btn_marco7);
		img_btn_marco8 = findViewById(R.id.img_btn_marco8);
		
		img_btn_marco1.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		// Button n sets frame n, from 1 through 8.
	    		marco = 1;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco2.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 2;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco3.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 3;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco4.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 4;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco5.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 5;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco6.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 6;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco7.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 7;
	    		abrirEditor();
	    	}
	    });
		
		img_btn_marco8.setOnClickListener(new Button.OnClickListener(){
	    	public void onClick(View v){
		
	    		marco = 8;
	    		abrirEditor();
	    	}
	    });
	}
	
	/**
	 * Sends the stored path and frame number to the editor under the keys "rutaFoto" and "marco".
	 */
	private void abrirEditor(){
		
		i = new Intent(SeleccionMarco_Activity.this, EditarMarcoFoto_Activity.class);
		i.putExtra("rutaFoto", rutaFoto);
		i.putExtra("marco", marco);
		startActivity(i);    		
		overridePendingTransition(0,0);
		// Finishing here means leaving the editor does not return to this screen.
		finish();
	}

	@Override
	public void onBackPressed() {

		// Back always goes to the main menu, whichever screen opened this one.
		ADpps.onBackActivity(this, MenuPrincipal_Activity.class, null);

	}

}
