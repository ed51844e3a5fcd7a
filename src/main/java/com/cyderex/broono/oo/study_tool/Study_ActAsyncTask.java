/*
 * Plays a frame animation on an ImageView. doInBackground sleeps about 100 ms per step and
 * publishes frame indexes, and onProgressUpdate sets the matching drawable on the UI thread. The
 * time value picks the mode: 0 loops until cancelled, 1 shows frame 0 once, and above 1 runs
 * time*10+1 steps that wrap around the frames. The static flags isStand and GirlNightMain.isActRun
 * mark when an animation is running.
 */
package com.cyderex.broono.oo.study_tool;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.cyderex.broono.oo.study.Study_Minutia_Content;
import com.cyderex.broono.oo.studyother.GirlNightMain;

public class Study_ActAsyncTask extends AsyncTask<Integer, Integer, String> {
	ImageView imageViewActAnimation;
	int[] pictureActAnimation = null;
	Study_Minutia_Content study_Minutia_Content;

	public Study_ActAsyncTask(ImageView imageViewActAnimation, int[] pictureActAnimation) {
		this.imageViewActAnimation = imageViewActAnimation;
		this.pictureActAnimation = pictureActAnimation;
	}

	/**
	 * The two-argument constructor leaves time at 0, which selects the endless loop.
	 */
	double time;

	/**
	 * onPostExecute calls study_Minutia_Content, so only this constructor suits a task that runs to
	 * completion.
	 */
	public Study_ActAsyncTask(Study_Minutia_Content study_Minutia_Content, ImageView imageViewActAnimation,
			int[] pictureActAnimation, double time) {
		this.study_Minutia_Content = study_Minutia_Content;
		this.time = time;
		this.imageViewActAnimation = imageViewActAnimation;
		this.pictureActAnimation = pictureActAnimation;
	}

	@Override
	protected String doInBackground(Integer... params) {

		// Cleared at the start of every run and set back to true in onPostExecute. AsyncTask skips
		// onPostExecute for a cancelled task, so a looping run that ends by cancel leaves the flag
		// false.
		Study_Minutia_Content.isStand = false;
		// time为0时循环播放直到被取消
		if (time == 0) {
			while (true) {

				for (int i = 0; i != pictureActAnimation.length; i++) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					this.publishProgress(i);

					if (this.isCancelled()) { // 判断是否被cancel掉的
						return null;
					}
				}
			}

		} else if (time == 1) {

			this.publishProgress(0);
		} else if (time > 1) {
			// For example, time 2.5 runs j from 0 to 25, which is 26 frames, or about 2.6 s. A
			// time between 0 and 1, or below 0, publishes nothing and finishes at once.
			for (int i = 0, j = 0; j <= time * 10; j++) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				this.publishProgress(i);
				i++;
				if (this.isCancelled()) { // 判断是否被cancel掉的
					return null;
				}
				// Wraps back to the first frame; with 4 frames the indexes run 0,1,2,3,0,...
				if (i == pictureActAnimation.length) {
					i = 0;
				}

				if (this.isCancelled()) { // 判断是否被cancel掉的
					return null;
				}
			}
		}
		return null;

	}

	@Override
	protected void onPreExecute() {
		GirlNightMain.isActRun = true;
	}

	@Override
	protected void onPostExecute(String result) {
		study_Minutia_Content.stantA();
		Study_Minutia_Content.isStand = true;
		GirlNightMain.isActRun = false;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		Integer p = progress[0];
		imageViewActAnimation.setBackgroundResource(pictureActAnimation[p]);
	}
}
