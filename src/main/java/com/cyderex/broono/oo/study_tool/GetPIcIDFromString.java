/*
 * Resolves a drawable id from a resource name through Study_GetPictureIDFromString, logging the
 * name lookup and the resulting id, which is 0 when no drawable matches.
 */
package com.cyderex.broono.oo.study_tool;

import android.content.Context;
import android.util.Log;

public class GetPIcIDFromString {

	public int getUiID(Context context, String string_name_id) {
		// 从String名称获取目标图片的ID
		Log.e("Study", "GetPIcIDFromString 1");
		Study_GetPictureIDFromString study_GetPictureIDFromString = new Study_GetPictureIDFromString();
		int uiID = study_GetPictureIDFromString.GetPictureIDFromString(context, string_name_id);
		Log.e("Study", "GetPIcIDFromString = " + uiID);
		return uiID;
	}

}
