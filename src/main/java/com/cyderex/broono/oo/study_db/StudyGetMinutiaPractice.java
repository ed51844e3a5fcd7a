/*
 * Loads the minutia_practice rows whose content_name equals the constructor's name. For each row
 * it copies the id, content_name, content_id, problem text, result name, score, method, teaching
 * solution and the eleven option columns a to k into a MinutiaPractice_info. minutiaPractice_info
 * runs the query through the helper into the cursor field c, fills one object per row in cursor
 * order and closes the cursor in finally. It returns an empty array when no row matches and null
 * when any step throws.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;

import com.cyderex.broono.oo.study.attribute.MinutiaPractice_info;

public class StudyGetMinutiaPractice extends Activity {
    public static final String TAG = "Study";
    String content_name;
    String minutia_name;
    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetMinutiaPractice(String c_name) {
        content_name = c_name;
        minutia_name = minutia_name;
        studySqlHelpe = new StudySqlHelper();
    }

    public MinutiaPractice_info[] minutiaPractice_info() {
        MinutiaPractice_info[] minutiaPractice_infoList ;
        try {
            String[] columns = new String[]{"minutia_name"};
            // The name is embedded as a quoted SQL literal with each single quote doubled, e.g.
            // a'b becomes 'a''b'; a null name becomes the text null.
            c = studySqlHelpe.Query(this, "minutia_practice", null,
                    "content_name='" + String.valueOf(content_name).replace("'", "''") + "'", null, null, null,
                    null);

            int SumRow = c.getCount();

            // The length comes from getCount before any row is read, and the loop below fills
            // every slot.
            minutiaPractice_infoList = new MinutiaPractice_info[SumRow];

            Log.e(TAG, "chapter_minutia = " + minutiaPractice_infoList);

            for (int i = 0; i < SumRow; i++) {
                // From its start before row 0, one step per pass keeps the cursor on row i.
                c.move(1);
                minutiaPractice_infoList[i] = new MinutiaPractice_info();

                minutiaPractice_infoList[i].setId(c.getString(c
                        .getColumnIndex("id")));
                minutiaPractice_infoList[i].setContent_name(c.getString(c
                        .getColumnIndex("content_name")));

                minutiaPractice_infoList[i].setContent_id(c.getString(c
                        .getColumnIndex("content_id")));
                minutiaPractice_infoList[i].setProblem_content_text(c.getString(c
                        .getColumnIndex("problem_content_text")));
                minutiaPractice_infoList[i].setResult_name(c.getString(c
                        .getColumnIndex("result_name")));
                // score is read with getString like every other column, so it is stored as text.
                minutiaPractice_infoList[i].setScore(c.getString(c
                        .getColumnIndex("score")));
                minutiaPractice_infoList[i].setMethod(c.getString(c
                        .getColumnIndex("method")));
                minutiaPractice_infoList[i].setTeach_solution(c.getString(c
                        .getColumnIndex("teach_solution")));
                // All eleven option columns are copied for every row; a NULL column comes back
                // from getString as null.
                minutiaPractice_infoList[i].setOption_a(c.getString(c
                        .getColumnIndex("option_a")));
                minutiaPractice_infoList[i].setOption_b(c.getString(c
                        .getColumnIndex("option_b")));
                minutiaPractice_infoList[i].setOption_c(c.getString(c
                        .getColumnIndex("option_c")));
                minutiaPractice_infoList[i].setOption_d(c.getString(c
                        .getColumnIndex("option_d")));
                minutiaPractice_infoList[i].setOption_e(c.getString(c
                        .getColumnIndex("option_e")));
                minutiaPractice_infoList[i].setOption_f(c.getString(c
                        .getColumnIndex("option_f")));
                minutiaPractice_infoList[i].setOption_g(c.getString(c
                        .getColumnIndex("option_g")));
                minutiaPractice_infoList[i].setOption_h(c.getString(c
                        .getColumnIndex("option_h")));
                minutiaPractice_infoList[i].setOption_i(c.getString(c
                        .getColumnIndex("option_i")));
                minutiaPractice_infoList[i].setOption_j(c.getString(c
                        .getColumnIndex("option_j")));
                minutiaPractice_infoList[i].setOption_k(c.getString(c
                        .getColumnIndex("option_k")));

                Log.e(TAG, "chapterContent_info = end");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure on any row discards the whole result, giving null instead of a partial
            // array.
            minutiaPractice_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return minutiaPractice_infoList;
    }
}
