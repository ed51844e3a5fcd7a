/*
 * Plays a frame animation on an ImageView: the background thread publishes frame indices and
 * onProgressUpdate swaps the drawable on the UI side. The time value picks the mode: 0 loops until
 * cancelled, 1 shows the first frame once, above 1 plays for about that many seconds. It holds
 * GirlNightMain's static isActRun while running and, when finished, calls stantA and sets isStand
 * again.
 */
package com.cyderex.broono.oo.util;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.cyderex.broono.oo.studyother.GirlNightMain;

public class ActAsyncTask extends AsyncTask<Integer, Integer, String> {
	ImageView imageViewActAnimation;
	int[] pictureActAnimation = null;
	GirlNightMain grilNightMain;
	double time;

	public ActAsyncTask(ImageView imageViewActAnimation,
			int[] pictureActAnimation) {
		this.imageViewActAnimation = imageViewActAnimation;
		this.pictureActAnimation = pictureActAnimation;
	}
	
	public ActAsyncTask(GirlNightMain grilNightMain,ImageView imageViewActAnimation,
			int[] pictureActAnimation,double time) {
		this.grilNightMain = grilNightMain;
		this.time = time;
		this.imageViewActAnimation = imageViewActAnimation;
		this.pictureActAnimation = pictureActAnimation;
	}

	// doInBackground里的操作为异步操作，用于自动的调用函数。
	@Override
	protected String doInBackground(Integer... params) {
		grilNightMain.isStand = false;

		// 循环播放动画，直到任务被取消。
		if (time == 0) {
			while (true) {
				int i = 0;
				do {

					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					publishProgress(i);
					i += 1;
					if (isCancelled())
						return null;
					continue;
				} while (i != pictureActAnimation.length);
			}
		}
		// 动画切换一次
		else if (time == 1) {
			publishProgress(0);
		}
		// 按照指定时间播放动画。
		else if (time > 1) {
			int i = 0;
			// Ten 100 ms steps per unit of time, inclusive: time 2 gives j = 0..20, so 21 frames;
			// with 4 frames the indices run 0,1,2,3,0,… wrapping at the array length.
			for (int j = 0; j <= time * 10; j++) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				publishProgress(i);
				i += 1;
				if (isCancelled())
					return null;
				if (i == pictureActAnimation.length)
					i = 0;
				if (isCancelled())
					return null;
				continue;
			}
		}
		// A time such as 0.5, or a negative one, publishes nothing and goes straight to
		// onPostExecute.
		return null;
	}

	@Override
	protected void onPreExecute() {
		GirlNightMain.isActRun = true;
	}

	@Override
	protected void onPostExecute(String result) {
		grilNightMain.stantA();
		grilNightMain.isStand = true;
		GirlNightMain.isActRun = false;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int i = values[0];
		imageViewActAnimation.setBackgroundResource(pictureActAnimation[i]);
	}
}
