/*
 * Reads the settings of one practice from minutia_practice_multiple_choice_attribute through
 * StudySqlHelper, matching rows by the content_name given at construction. The single reader maps
 * each row into a MinutiaPracticeMultipleChoiceAttribute_info and closes the cursor in finally,
 * whether or not the query succeeded.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;

import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.MinutiaPracticeMultipleChoiceAttribute_info;

/**
 * Reads the settings rows of one practice (content_name = the practice name) from
 * minutia_practice_multiple_choice_attribute.
 */
public class StudyGetMinutiaPracticeMultipleChoiceAttribute extends Activity {
    public static final String TAG = "Study";
    String content_name;
    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetMinutiaPracticeMultipleChoiceAttribute(String c_name) {
        content_name = c_name;
        studySqlHelpe = new StudySqlHelper();
    }

    /**
     * One entry per matching row; an empty array when nothing matches, null on any exception.
     */
    public MinutiaPracticeMultipleChoiceAttribute_info[] minutiaPracticeMultipleChoiceAttribute_info() {
        MinutiaPracticeMultipleChoiceAttribute_info[] attribute_infoList;
        try {
            // The name is a bound argument, so any text is matched literally; the table name is
            // fixed.
            c = studySqlHelpe.Query(this, "minutia_practice_multiple_choice_attribute", null,
                    "content_name=?", new String[]{content_name}, null, null, null);
            int SumRow = c.getCount();
            attribute_infoList = new MinutiaPracticeMultipleChoiceAttribute_info[SumRow];
            for (int i = 0; i < SumRow; i++) {
                // From before the first row, move(1) lands on row i in turn.
                c.move(1);
                attribute_infoList[i] = new MinutiaPracticeMultipleChoiceAttribute_info();
                // Unlike content_name and method, which stay strings, id and the five number
                // columns are read with getInt.
                attribute_infoList[i].setId(c.getInt(c.getColumnIndex("id")));
                attribute_infoList[i].setContent_name(c.getString(c.getColumnIndex("content_name")));
                attribute_infoList[i].setMethod(c.getString(c.getColumnIndex("method")));
                attribute_infoList[i].setPass_ratio(c.getInt(c.getColumnIndex("pass_ratio")));
                attribute_infoList[i].setExercise_method(c.getInt(c.getColumnIndex("exercise_method")));
                attribute_infoList[i].setOption_method(c.getInt(c.getColumnIndex("option_method")));
                attribute_infoList[i].setExercise_sum(c.getInt(c.getColumnIndex("exercise_sum")));
                attribute_infoList[i].setQuestion_score(c.getInt(c.getColumnIndex("question_score")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null here, not an empty array, tells a caller that reading failed.
            attribute_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return attribute_infoList;
    }
}
