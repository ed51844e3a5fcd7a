package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;

import com.cyderex.broono.oo.study.attribute.Total_name_info;

/**
 * Loads the row of study_init_total_name, the title over all books.
 */
public class StudyGetTotal extends Activity {
    public static final String TAG = "Study";
    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetTotal() {
        studySqlHelpe = new StudySqlHelper();
    }

    /**
     * Only the first row is used. With no row the getString throws and null is returned.
     */
    public Total_name_info getStudyInit() {
        Total_name_info total_name_info;
        try {
            // Queries the whole table, but only the first row is read and any others are ignored.
            c = studySqlHelpe.Query(this, "study_init_total_name", null, null, null, null, null, null);
            // 移到第一行
            c.move(1);
            total_name_info = new Total_name_info();
            total_name_info.setId(c.getString(c.getColumnIndex("id")));
            total_name_info.setAll_books_Total_name(c.getString(c.getColumnIndex("all_books_total_name")));
        } catch (Exception e) {
            e.printStackTrace();
            // Also null for a missing table or column, not only for an empty table.
            total_name_info = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return total_name_info;
    }
}
