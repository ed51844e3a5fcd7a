/*
 * A GridLayout with nine columns and a fixed background colour that records its width and height
 * whenever it is resized.
 */
package com.cyderex.broono.oo.studyother;

import android.content.Context;
import android.widget.GridLayout;

public class GirlPictureGuessArea extends GridLayout {

	public static final String TAG = "GirlNightMain";// log日志

	int w;
	int h;
	int lineNum = 3;
	
	
	public GirlPictureGuessArea(Context context) {
		super(context);
		initGirlPictureGuessArea();
	}

	public void initGirlPictureGuessArea() {
		this.setBackgroundColor(0xffbbada0);
		this.setColumnCount(9);
		this.setBackgroundColor(0xffbbada0);
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.w = w;
		this.h = h;
		// Cell size is the shorter side minus 10, split over lineNum: a 310×400 view gives
		// (310−10)/3 = 100.
		int cellWidth = (Math.min(w, h) - 10) / lineNum;
	}
}
