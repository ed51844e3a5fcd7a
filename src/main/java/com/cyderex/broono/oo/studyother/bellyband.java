/*
 * Nine-button picture gallery where each picture is unlocked once, for 100 gold, and stays
 * unlocked across launches. onCreate sets up a full-screen portrait window, then initButton binds
 * each button to its index 0–8 and paints the buttons already unlocked. A click goes through
 * touchGirlShow, which checks the saved flag, charges the shared GirlNightMain gold when needed,
 * saves the flag and opens GirlShowImge with the index. Unlock state lives in the "user"
 * SharedPreferences under keys GirlShow00 to GirlShow08, each holding "yes" once unlocked.
 */
package com.cyderex.broono.oo.studyother;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cyderex.broono.oo.adultlearnenglishbd.R;

public class bellyband extends Activity {
	/**
	 * Buttons in index order 0–8, null until initButton looks them up in the content view.
	 */
	Button button_Girlshow00, button_Girlshow01, button_Girlshow02,
			button_Girlshow03, button_Girlshow04, button_Girlshow05,
			button_Girlshow06, button_Girlshow07, button_Girlshow08;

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
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 屏幕竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must follow requestWindowFeature above, which Android rejects after content is set, and
		// precede initGame, whose findViewById calls need this layout.
		setContentView(R.layout.activity_bellyband);
		// 将activity加入到ExitApplication对象中
		ExitApplication.getInstance().addActivity(this);

		initGame();
	}

	public void initGame() {
		initButton();
	}

	public void initButton() {
		button_Girlshow00 = (Button) findViewById(R.id.button_girlshow00);
		button_Girlshow01 = (Button) findViewById(R.id.button_girlshow01);
		button_Girlshow02 = (Button) findViewById(R.id.button_girlshow02);
		button_Girlshow03 = (Button) findViewById(R.id.button_girlshow03);
		button_Girlshow04 = (Button) findViewById(R.id.button_girlshow04);
		button_Girlshow05 = (Button) findViewById(R.id.button_girlshow05);
		button_Girlshow06 = (Button) findViewById(R.id.button_girlshow06);
		button_Girlshow07 = (Button) findViewById(R.id.button_girlshow07);
		button_Girlshow08 = (Button) findViewById(R.id.button_girlshow08);
		// Each listener carries the fixed index of its button, so button_Girlshow05 always asks
		// for picture 5.
		button_Girlshow00.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				girlShow(0);
			}
		});
		button_Girlshow01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				girlShow(1);
			}
		});
		button_Girlshow02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				girlShow(2);
			}
		});
		button_Girlshow03.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				girlShow(3);
			}
		});
		button_Girlshow04.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				girlShow(4);
			}
		});
		button_Girlshow05.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				girlShow(5);
			}
		});
		button_Girlshow06.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				girlShow(6);
			}
		});
		button_Girlshow07.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				girlShow(7);
			}
		});
		button_Girlshow08.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				girlShow(8);
			}
		});
		// Runs only after all nine lookups, since setGrilShow dereferences these fields and would
		// fail on a null button.
		initGirlShow();

	}

	public void initGirlShow() {
		// Restores unlocked marks on start: with only GirlShow02 and GirlShow07 saved as "yes",
		// just buttons 2 and 7 get the icon background and the rest keep the layout's.
		for (int i = 0; i < 9; i++) {
			if (chickGirlShow(i)) {
				setGrilShow(i);
			} else {
				continue;
			}
		}
	}

	/**
	 * Marks button i as unlocked with the icon drawable; an index outside 0–8 loads the drawable
	 * but changes no button.
	 */
	public void setGrilShow(int i) {
		Resources res = getResources();
		Drawable drawableGirlImage = res.getDrawable(R.drawable.icon);
		switch (i) {
		case 0:
			button_Girlshow00.setBackground(drawableGirlImage);
			break;
		case 1:
			button_Girlshow01.setBackground(drawableGirlImage);
			break;
		case 2:
			button_Girlshow02.setBackground(drawableGirlImage);
			break;
		case 3:
			button_Girlshow03.setBackground(drawableGirlImage);
			break;
		case 4:
			button_Girlshow04.setBackground(drawableGirlImage);
			break;
		case 5:
			button_Girlshow05.setBackground(drawableGirlImage);
			break;
		case 6:
			button_Girlshow06.setBackground(drawableGirlImage);
			break;
		case 7:
			button_Girlshow07.setBackground(drawableGirlImage);
			break;
		case 8:
			button_Girlshow08.setBackground(drawableGirlImage);
			break;
		}
	}

	/**
	 * Entry point for all nine listeners; it only forwards to touchGirlShow.
	 */
	public void girlShow(int i) {
		touchGirlShow(i);

	}

	// 处理button事件
	public void touchGirlShow(int i) {
		// A picture unlocked earlier opens at no charge; a locked one needs 100 gold, as the dialog
		// says.
		boolean unlocked = chickGirlShow(i);
		// Short-circuit means an unlocked picture never reads the gold; a locked one with
		// goldNumber 100 opens and is charged, while with 99 it shows the dialog instead.
		if (unlocked || GirlNightMain.girlNightMain().goldNumber >= 100) {
			if (!unlocked) {
				GirlNightMain.girlNightMain().subductionGamegoldNumber(100);
			}
			// Icon and saved flag are set before the viewer starts, so the button stays marked
			// when this activity resumes; rewriting "yes" for an unlocked picture changes nothing.
			setGrilShow(i);
			setSaveGirlShow(i);
			Intent intent = new Intent(this, GirlShowImge.class);
			// Sent as text because GirlShowImge reads it with getStringExtra and parses it; an int
			// extra would read back as null there.
			intent.putExtra("imageNumber", i + "");
			intent.setClass(this, GirlShowImge.class);
			startActivity(intent);
		} else {
			// The dialog's only button does nothing beyond closing it, so no gold is charged and
			// nothing is saved.
			new AlertDialog.Builder(this)
					.setTitle("亲，你好")
					.setMessage("需要100金币解锁")
					.setPositiveButton("请继续努力",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {
								}
							}).show();
		}
	}

	// 持久化显示出来的照片
	public void setSaveGirlShow(int i) {
		// 获取SharedPreferences对象
		SharedPreferences sharedPreferences = this.getSharedPreferences("user",
				Context.MODE_PRIVATE);
		// 存入数据
		Editor editor = sharedPreferences.edit();
		// Indices outside 0–8 match no case, so commit writes no change.
		switch (i) {
		case 0:
			editor.putString("GirlShow00", "yes");
			break;
		case 1:
			editor.putString("GirlShow01", "yes");
			break;

		case 2:
			editor.putString("GirlShow02", "yes");
			break;

		case 3:
			editor.putString("GirlShow03", "yes");
			break;

		case 4:
			editor.putString("GirlShow04", "yes");
			break;
		case 5:
			editor.putString("GirlShow05", "yes");
			break;
		case 6:
			editor.putString("GirlShow06", "yes");
			break;
		case 7:
			editor.putString("GirlShow07", "yes");
			break;
		case 8:
			editor.putString("GirlShow08", "yes");
			break;
		}
		// 提交数据存入到xml文件中
		editor.commit();
	}

	/**
	 * Reads the same keys setSaveGirlShow writes; a missing key yields the default "false", and
	 * only the exact string "yes" counts as unlocked.
	 */
	public boolean chickGirlShow(int i) {
		// 获取SharedPreferences对象
		SharedPreferences sharedPreferences = this.getSharedPreferences("user",
				Context.MODE_PRIVATE);
		switch (i) {
		case 0:
			if (sharedPreferences.getString("GirlShow00", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 1:
			if (sharedPreferences.getString("GirlShow01", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 2:
			if (sharedPreferences.getString("GirlShow02", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 3:
			if (sharedPreferences.getString("GirlShow03", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 4:
			if (sharedPreferences.getString("GirlShow04", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 5:
			if (sharedPreferences.getString("GirlShow05", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 6:
			if (sharedPreferences.getString("GirlShow06", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 7:
			if (sharedPreferences.getString("GirlShow07", "false").equals(
					"yes")) {
				return true;
			}
			break;
		case 8:
			if (sharedPreferences.getString("GirlShow08", "false").equals(
					"yes")) {
				return true;
			}
			break;
		}
		// Reached for a saved value other than "yes", a missing key, or an index outside 0–8.
		return false;
	}
}
