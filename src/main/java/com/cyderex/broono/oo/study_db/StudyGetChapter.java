/*
 * Loads the chapter table rows whose book_name equals the name given to the constructor and copies
 * each row's columns into a Chapter_info, returning them as an array in cursor order. The
 * constructor only stores the name and creates the helper. Each StudyGetChapterInfo call opens a
 * fresh cursor in the field c and closes it in finally.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;

import com.cyderex.broono.oo.study.attribute.Chapter_info;

public class StudyGetChapter extends Activity {
    public static final String TAG = "Study";
    String book_name;
    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetChapter(String b_name) {
        book_name = b_name;
        studySqlHelpe = new StudySqlHelper();
    }

    public Chapter_info[] StudyGetChapterInfo() {
        Chapter_info[] chapter_infoList ;
        try {
            // The name goes into the SQL text as a quoted literal, so each single quote is doubled
            // to keep it inside, e.g. O'Neil becomes 'O''Neil'; String.valueOf turns a null name
            // into the text null.
            c = studySqlHelpe.Query(this, "chapter", null,
                    "book_name='" + String.valueOf(book_name).replace("'", "''") + "'", null, null, null,
                    null);

            int SumRow = c.getCount();

            // Zero matches give an empty array, while any exception below gives null, so callers
            // can tell the two apart.
            chapter_infoList = new Chapter_info[SumRow];

            for (int i = 0; i < SumRow; i++) {
                // A new cursor sits before the first row, so one step on each pass puts it on row
                // i.
                c.move(1);

                Log.e(TAG, "chapter_info = start");
                chapter_infoList[i] = new Chapter_info();
                chapter_infoList[i].setChapterid(c.getString(c.getColumnIndex("chapter_id")));
                chapter_infoList[i].setChapter(c.getString(c.getColumnIndex("chapter")));
                chapter_infoList[i].setChapter_method(c.getString(c.getColumnIndex("chapter_method")));
                chapter_infoList[i].setOnline_method(c.getString(c.getColumnIndex("online_method")));
                chapter_infoList[i].setMinutia_name(c.getString(c.getColumnIndex("minutia_name")));
                chapter_infoList[i].setMinutia_practice(c.getString(c.getColumnIndex("minutia_practice")));
                chapter_infoList[i].setChapter_name(c.getString(c.getColumnIndex("chapter_name")));
                chapter_infoList[i].setPractice_method(c.getString(c.getColumnIndex("practice_method")));
                chapter_infoList[i].setNext_book_name(c.getString(c.getColumnIndex("next_book_name")));

                Log.e(TAG, "chapter_info = end");
            }

        } catch (Exception e) {
            e.printStackTrace();
            chapter_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return chapter_infoList;
    }
}
