/*
 * Full-screen, portrait-locked viewer that parses the "imageNumber" string extra into an int and
 * passes it to setShowGirlPicture, which adjusts the layout's ImageView; Back closes it.
 */
package com.cyderex.broono.oo.studyother;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cyderex.broono.oo.adultlearnenglishbd.R;

public class GirlShowImge extends Activity {

	public static final String TAG = "GirlNightMain";// log日志
	ImageView girlShowImage ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 设置无title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//屏幕竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature above must come before this call, since Android rejects window
		// features once content is set.
		setContentView(R.layout.girl_show);

		// 将activity加入到ExitApplication对象中
		ExitApplication.getInstance().addActivity(this);
		// These numbered log lines mark how far initialisation got before any failure.
		Log.e(TAG, "imageNumber in = " + "0");

		girlShowImage = null;
		initImage();
		
	}
	
	public void initImage(){
		try {
			// 初始化布局
			girlShowImage = (ImageView) findViewById(R.id.girl_show_image);
			Log.e(TAG, "imageNumber in = " + "1");
			Intent intent = getIntent();
			Log.e(TAG, "imageNumber in = " + "2");
			String stringImageNumber = intent.getStringExtra("imageNumber");
			Log.e(TAG, "imageNumber in = " + "3");
            // A missing or non-numeric extra makes Integer.valueOf throw NumberFormatException,
            // which the catch logs, leaving the image as the layout drew it; "3" gives 3.
            int imageNumber = Integer.valueOf(stringImageNumber);
            Log.e(TAG, "imageNumber = " + imageNumber);
            setShowGirlPicture(imageNumber);
		} catch (NumberFormatException e) {
			Log.e(TAG, "imageNumber = " + e.toString());
			e.printStackTrace();
		} 
	}
	
	public void setShowGirlPicture(int i){
		Resources res =getResources();
		// Only 0 is handled, clearing the view's background; any other number leaves the layout's
		// own drawing.
		switch(i){
		case 0 :
			girlShowImage.setBackground(null);
		}
	}
	


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by finishing; every other key falls through to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
