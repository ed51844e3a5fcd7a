package com.cyderex.broono.oo.animation;

import android.content.Context;

/**
 * The dance frames, dance_own_1 to dance_own_4.
 */
public class DanceOwn {
	public int[] danceOwn;

	public DanceOwn(Context context) {
		// The count goes in as the text "4", and AnimationSS parses it.
		danceOwn = new AnimationS().AnimationSS(context, "dance_own_1", "4");
	}
}
