package com.cyderex.broono.oo.animation;

import android.content.Context;

/**
 * The standing frames, stand_a_1 to stand_a_3.
 */
public class StandA {
	public int[] standA;

	public StandA(Context context) {
		// Three frames from stand_a_1. The count "3" is parsed as text.
		standA = new AnimationS().AnimationSS(context, "stand_a_1", "3");
	}
}
