/*
 * Reads the book list from study_init_books_name through StudySqlHelper. One query covers all
 * columns, each row is mapped in cursor order into a StudyInit_Books_name_info, and the cursor is
 * closed in finally.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;

import com.cyderex.broono.oo.study.attribute.StudyInit_Books_name_info;

/**
 * Loads every row of study_init_books_name into StudyInit_Books_name_info objects.
 */
public class StudyGetbooksName extends Activity {
    public static final String TAG = "Study";
    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetbooksName() {
        studySqlHelpe = new StudySqlHelper();
    }

    /**
     * One entry per row in cursor order; an empty array with no rows, null on any exception.
     */
    public StudyInit_Books_name_info[] getBooks_name_info() {
        StudyInit_Books_name_info[] books_name_infoList;
        try {
            // No selection or order is given, so rows come in the order SQLite returns them.
            c = studySqlHelpe.Query(this, "study_init_books_name", null, null, null, null, null, null);
            int SumRow = c.getCount();
            books_name_infoList = new StudyInit_Books_name_info[SumRow];
            for (int i = 0; i < SumRow; i++) {
                // 每次前移一行
                c.move(1);
                books_name_infoList[i] = new StudyInit_Books_name_info();
                // All five columns, id included, are read as strings; a missing column makes the
                // read fail and the whole result becomes null.
                books_name_infoList[i].setStudyInitID(c.getString(c.getColumnIndex("id")));
                books_name_infoList[i].setStudyInitBookBD(c.getString(c.getColumnIndex("book_bd")));
                books_name_infoList[i].setBook_name(c.getString(c.getColumnIndex("book_name")));
                books_name_infoList[i].setStudyInitBookName_text(c.getString(c.getColumnIndex("book_name_text")));
                books_name_infoList[i].setStudyInitOnlineBook(c.getString(c.getColumnIndex("online_book")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // One bad row discards every row read before it.
            books_name_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return books_name_infoList;
    }
}
