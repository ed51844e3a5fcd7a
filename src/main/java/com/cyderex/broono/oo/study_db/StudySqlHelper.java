package com.cyderex.broono.oo.study_db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens init_study.db (copied there by SetADTime) once and runs every query on that connection.
 * The callers are Activities made with new and have no context to lend, so the file is opened by
 * its path; the context argument is not used.
 */
public class StudySqlHelper {
    public static final String DB_PATH =
            "data/data/cyderex.broono.oo.adultlearnenglishbd/databases/init_study.db";
    // 只打开一次，之后的查询共用
    static SQLiteDatabase db;

    public Cursor Query(Context context, String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having, String orderBy) {
        // Static, so every StudySqlHelper shares the one connection. It reopens if someone closed
        // it. Callers close only their cursors.
        if (db == null || !db.isOpen()) {
            // Read-only open: it throws if the file is not there yet, and the readers above catch
            // that and return null.
            db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        }
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
}
