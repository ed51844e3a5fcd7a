package cyderex.broono.oo.utils.learndb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the words table of tdbab.db, the copy of the raw word database that the splash makes.
 * Each row holds one word as JSON text, in id order.
 */
public class AdultLearnEnglishContentDb {
    public static final String DB_PATH =
            "data/data/cyderex.broono.oo.adultlearnenglishbd/databases/tdbab.db";

    /**
     * Moves the cursor n rows on from before the first row, so n = 1 gives the first word, and
     * returns that row's JSON text.
     */
    public String getJsonMoveToNumberFromZero(int n) {
        // The database is opened and closed on every call.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        // 按id顺序读取全部单词
        Cursor c = db.rawQuery("SELECT json FROM words ORDER BY _id", null);
        // move(n) counts from before the first row. With n = 0 or n past the last row there is no
        // current row, and getString throws.
        c.move(n);
        String json = c.getString(0);
        c.close();
        db.close();
        return json;
    }
}
