/*
 * Loads the minutia_content rows whose content_name equals the constructor's name and copies their
 * fourteen columns into MinutiaContent_info objects, one per row, in cursor order. The method
 * opens the cursor through the helper into the field c and closes it in finally, so each call
 * reads fresh rows. An empty result gives an empty array, and any exception gives null.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;

import com.cyderex.broono.oo.study.attribute.MinutiaContent_info;

public class StudyGetMinutiaContent extends Activity {
    public static final String TAG = "Study";
    String content_name;
    String minutia_name;

    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetMinutiaContent(String c_name) {
        content_name = c_name;
        minutia_name = minutia_name;
        studySqlHelpe = new StudySqlHelper();
    }

    public MinutiaContent_info[] StudyGetContent_info() {
        MinutiaContent_info[] MinutiaContent_infoList;
        try {
            String[] columns = new String[]{"minutia_name"};
            // Doubling each single quote keeps the name inside the quoted literal, e.g. it's
            // becomes 'it''s'; a null name becomes the text null and matches only rows holding
            // that text.
            c = studySqlHelpe.Query(this, "minutia_content", null,
                    "content_name='" + String.valueOf(content_name).replace("'", "''") + "'", null,
                    null, null,
                    null);

            int SumRow = c.getCount();

            // Sized from getCount before reading, so every slot is filled by the loop when no
            // exception occurs.
            MinutiaContent_infoList = new MinutiaContent_info[SumRow];

            Log.e(TAG, "chapter_minutia = " + MinutiaContent_infoList);

            for (int i = 0; i < SumRow; i++) {
                // The cursor starts before the first row, so the i-th move lands on row i.
                c.move(1);
                Log.e(TAG, "move = " + i);
                MinutiaContent_infoList[i] = new MinutiaContent_info();

                MinutiaContent_infoList[i].setId(c.getString(c
                        .getColumnIndex("id")));
                MinutiaContent_infoList[i].setContent_name(c.getString(c
                        .getColumnIndex("content_name")));

                MinutiaContent_infoList[i].setContent_background(c.getString(c
                        .getColumnIndex("content_background")));
                MinutiaContent_infoList[i].setContent_id(c.getString(c
                        .getColumnIndex("content_id")));
                MinutiaContent_infoList[i].setContent_picture(c.getString(c
                        .getColumnIndex("content_picture")));
                MinutiaContent_infoList[i].setContent_text(c.getString(c
                        .getColumnIndex("content_text")));
                MinutiaContent_infoList[i].setFirst_picture(c.getString(c
                        .getColumnIndex("first_picture")));
                MinutiaContent_infoList[i].setEnd_picture(c.getString(c
                        .getColumnIndex("end_picture")));
                MinutiaContent_infoList[i].setMethod(c.getString(c
                        .getColumnIndex("method")));
                // picture_sum is read with getString like the other columns, so it reaches the
                // info object as text.
                MinutiaContent_infoList[i].setPicture_sum(c.getString(c
                        .getColumnIndex("picture_sum")));
                MinutiaContent_infoList[i].setVoice(c.getString(c
                        .getColumnIndex("voice")));
                MinutiaContent_infoList[i].setMusic(c.getString(c
                        .getColumnIndex("music")));
                MinutiaContent_infoList[i].setContent_text_array(c.getString(c
                        .getColumnIndex("content_text_array")));
                MinutiaContent_infoList[i].setContent_show_text(c.getString(c
                        .getColumnIndex("content_show_text")));

                Log.e(TAG, "chapterContent_info = end");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Rows already copied are discarded on failure, so callers never get a partial array.
            MinutiaContent_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return MinutiaContent_infoList;
    }

}
