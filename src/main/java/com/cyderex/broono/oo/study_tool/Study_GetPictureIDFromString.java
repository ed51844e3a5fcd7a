/*
 * Looks up a drawable resource id by name in the app's own package, returning 0 when no such
 * drawable exists.
 */
package com.cyderex.broono.oo.study_tool;

import android.content.Context;

public class Study_GetPictureIDFromString {

	public static final String TAG = "Study";

	// 通过String获取图片ID
	public int GetPictureIDFromString(Context context, String string_name_id) {
		String packageName = context.getPackageName();
		return context.getResources().getIdentifier(string_name_id, "drawable", packageName);
	}

}
