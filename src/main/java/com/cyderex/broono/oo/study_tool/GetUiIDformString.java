/*
 * Maps a UI key to a drawable id in two steps: StudyGetInitUI looks up the picture name stored for
 * the key, then Study_GetPictureIDFromString resolves that name in the app's package.
 */
package com.cyderex.broono.oo.study_tool;

import android.content.Context;
import android.util.Log;

import com.cyderex.broono.oo.study_db.StudyGetInitUI;

public class GetUiIDformString {

	public int getUiID(Context context, String string_name_id) {
		// 从数据库取得UI对应的图片名称
		StudyGetInitUI studyGetInitUI = new StudyGetInitUI(string_name_id);
		Log.e("Study", "StudyGetInitUI 1");
		// 从图片名称获取目标图片的ID
		Study_GetPictureIDFromString study_GetPictureIDFromString = new Study_GetPictureIDFromString();
		Log.e("Study", "studyGetInitUI.studyGetInitUI().getUi_address_name() = "
				+ studyGetInitUI.studyGetInitUI().getUi_address_name());
		// studyGetInitUI() is called once for the log above and again here, each time with the
		// same key.
		int ui_address_id = study_GetPictureIDFromString.GetPictureIDFromString(context,
				studyGetInitUI.studyGetInitUI().getUi_address_name());
		Log.e("Study", "getPictureIDFromString = " + ui_address_id);
		return ui_address_id;

	}

}
