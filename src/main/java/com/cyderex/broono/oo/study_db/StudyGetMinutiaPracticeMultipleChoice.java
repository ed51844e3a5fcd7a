/*
 * Reads questions from one multiple-choice table through StudySqlHelper in three ways: the whole
 * table in cursor order, a single row by id, or the row count plus one. Each reader runs a query,
 * keeps the cursor in the field c, maps rows with readRow and closes the cursor in finally, so no
 * cursor outlives a call. Failures are printed and turned into a result value instead of being
 * thrown: null for the readers, 0 for the count. Extending Activity lets this be passed as the
 * context argument, which StudySqlHelper does not use.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;

import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.MinutiaPracticeMultipleChoice_info;

/**
 * Reads the rows of one multiple-choice table (its name is chapter_minutia.content_name) into
 * MinutiaPracticeMultipleChoice_info objects. A table name can't be a bound parameter, so it goes
 * into the query as given; values are bound.
 */
public class StudyGetMinutiaPracticeMultipleChoice extends Activity {
    public static final String TAG = "Study";
    String table_name;
    StudySqlHelper studySqlHelpe;
    Cursor c;

    /**
     * Stores the name used by the no-argument reader, getOneminutiaPracticeMultipleChoice_info and
     * getCountNumber; nothing is queried until one of them is called.
     */
    public StudyGetMinutiaPracticeMultipleChoice(String t_name) {
        table_name = t_name;
        studySqlHelpe = new StudySqlHelper();
    }

    // 整个表的内容，按表中的顺序
    public MinutiaPracticeMultipleChoice_info[] minutiaPracticeMultipleChoice_infos() {
        return minutiaPracticeMultipleChoice_infos(table_name);
    }

    // 根据表的名字获得整体表内容；出错时返回null
    public MinutiaPracticeMultipleChoice_info[] minutiaPracticeMultipleChoice_infos(String tableName) {
        MinutiaPracticeMultipleChoice_info[] infoList;
        try {
            // A missing table or any other query error lands in the catch below.
            c = studySqlHelpe.Query(this, tableName, null, null, null, null, null, null);
            int SumRow = c.getCount();
            infoList = new MinutiaPracticeMultipleChoice_info[SumRow];
            for (int i = 0; i < SumRow; i++) {
                // A new cursor stands before the first row, so each move(1) steps onto row i; the
                // loop runs getCount times and never moves past the last row.
                c.move(1);
                infoList[i] = readRow(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Callers must test for null: an empty table gives an empty array, while a failure
            // gives null.
            infoList = null;
        } finally {
            // c is null when Query throws before any cursor was stored.
            if (c != null) {
                c.close();
            }
        }
        return infoList;
    }

    // 按编号取一题，没有这一行时返回null
    public MinutiaPracticeMultipleChoice_info getOneminutiaPracticeMultipleChoice_info(int id) {
        MinutiaPracticeMultipleChoice_info info = null;
        try {
            // The id is bound as a parameter; only the table name is placed in the SQL text.
            c = studySqlHelpe.Query(this, table_name, null, "id=?",
                    new String[]{String.valueOf(id)}, null, null, null);
            // moveToFirst is false when no row matches, leaving info null; with several matches
            // only the first is read.
            if (c.moveToFirst()) {
                info = readRow(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return info;
    }

    // 表的行数加一：编号从1到行数，调用者取1到此数减一；出错时为0
    public int getCountNumber() {
        int count = 0;
        try {
            c = studySqlHelpe.Query(this, table_name, new String[]{"count(*)"}, null, null, null,
                    null, null);
            c.moveToFirst();
            // count(*) gives one row with one column; adding one turns 10 rows into 11, and an
            // empty table into 1.
            count = c.getInt(0) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    /**
     * Reads the row the cursor is on without moving it. Every value is read as a string, id
     * included, covering the eleven option texts a to k and their eleven pictures. A missing
     * column makes the read fail, which the calling method's catch turns into its null result.
     */
    MinutiaPracticeMultipleChoice_info readRow(Cursor c) {
        MinutiaPracticeMultipleChoice_info info = new MinutiaPracticeMultipleChoice_info();
        info.setId(c.getString(c.getColumnIndex("id")));
        info.setContent_name(c.getString(c.getColumnIndex("content_name")));
        info.setContent_id(c.getString(c.getColumnIndex("content_id")));
        info.setProblem_content_text(c.getString(c.getColumnIndex("problem_content_text")));
        info.setProblem_content_text_pic(c.getString(c.getColumnIndex("problem_content_text_pic")));
        info.setProblem_content_example_text(c.getString(c.getColumnIndex("problem_content_example_text")));
        info.setProblem_content_example_text_pic(c.getString(c.getColumnIndex("problem_content_example_text_pic")));
        info.setResult_name(c.getString(c.getColumnIndex("result_name")));
        info.setScore(c.getString(c.getColumnIndex("score")));
        info.setMethod(c.getString(c.getColumnIndex("method")));
        info.setTeach_solution(c.getString(c.getColumnIndex("teach_solution")));
        info.setTeach_solution_pic(c.getString(c.getColumnIndex("teach_solution_pic")));
        info.setOption_a(c.getString(c.getColumnIndex("option_a")));
        info.setOption_b(c.getString(c.getColumnIndex("option_b")));
        info.setOption_c(c.getString(c.getColumnIndex("option_c")));
        info.setOption_d(c.getString(c.getColumnIndex("option_d")));
        info.setOption_e(c.getString(c.getColumnIndex("option_e")));
        info.setOption_f(c.getString(c.getColumnIndex("option_f")));
        info.setOption_g(c.getString(c.getColumnIndex("option_g")));
        info.setOption_h(c.getString(c.getColumnIndex("option_h")));
        info.setOption_i(c.getString(c.getColumnIndex("option_i")));
        info.setOption_j(c.getString(c.getColumnIndex("option_j")));
        info.setOption_k(c.getString(c.getColumnIndex("option_k")));
        info.setOption_a_pic(c.getString(c.getColumnIndex("option_a_pic")));
        info.setOption_b_pic(c.getString(c.getColumnIndex("option_b_pic")));
        info.setOption_c_pic(c.getString(c.getColumnIndex("option_c_pic")));
        info.setOption_d_pic(c.getString(c.getColumnIndex("option_d_pic")));
        info.setOption_e_pic(c.getString(c.getColumnIndex("option_e_pic")));
        info.setOption_f_pic(c.getString(c.getColumnIndex("option_f_pic")));
        info.setOption_g_pic(c.getString(c.getColumnIndex("option_g_pic")));
        info.setOption_h_pic(c.getString(c.getColumnIndex("option_h_pic")));
        info.setOption_i_pic(c.getString(c.getColumnIndex("option_i_pic")));
        info.setOption_j_pic(c.getString(c.getColumnIndex("option_j_pic")));
        info.setOption_k_pic(c.getString(c.getColumnIndex("option_k_pic")));
        return info;
    }
}
