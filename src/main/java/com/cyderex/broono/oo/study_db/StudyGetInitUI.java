/*
 * Looks up the study_init_ui row whose ui_name matches the constructor's name and copies its id,
 * ui_name, ui_address_name, other and method columns into one StudyInitUI_info. Only the first
 * matching row is read, and any later matches are ignored.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;

import com.cyderex.broono.oo.study.attribute.StudyInitUI_info;

public class StudyGetInitUI extends Activity{

	
	public static final String TAG = "Study";
	String ui_name;
	Cursor c;
	StudySqlHelper studySqlHelpe;
	
	public StudyGetInitUI(String u_name) {
        ui_name = u_name;
        studySqlHelpe = new StudySqlHelper();
    }
	
	public StudyInitUI_info studyGetInitUI() {
		
		StudyInitUI_info studyInitUI_info ;
		
		
		try {
            c = studySqlHelpe.Query(this, "study_init_ui", null,
                    "ui_name='" + String.valueOf(ui_name).replace("'", "''") + "'", null, null, null,
                    null);

		int SumRow = c.getCount();
		// With no matching row this step leaves the cursor past the end, the next read throws, and
		// the catch returns null.
		c.move(1);
		studyInitUI_info = new StudyInitUI_info();



		studyInitUI_info.setId(c.getString(c.getColumnIndex("id")));
		
		studyInitUI_info.setUi_name(c.getString(c.getColumnIndex("ui_name")));
		
		
		studyInitUI_info.setUi_address_name(c.getString(c.getColumnIndex("ui_address_name")));
		
	    studyInitUI_info.setOther(c.getString(c.getColumnIndex("other")));

        studyInitUI_info.setMethod(c.getString(c.getColumnIndex("method")));
		
	
}

   catch (Exception e) {
		e.printStackTrace();
		 studyInitUI_info = null;
} finally {
		if (c != null) {
			c.close();
		}
}
   return studyInitUI_info;
}
}
