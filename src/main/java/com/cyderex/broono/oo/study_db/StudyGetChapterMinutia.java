/*
 * Reads the chapter_minutia table in two ways, both keyed on its minutia_name column.
 * StudyGetChapterInfo matches that column against the chapter name from the constructor and fills
 * ChapterMinutia_info objects. chapterMinutiaPractice_info matches it against the practice name
 * and fills ChapterMinutiaPractice_info objects. Both methods share the helper and the cursor
 * field c, opening a new cursor per call and closing it in finally. Each returns one object per
 * matching row in cursor order, an empty array when nothing matches, or null if any step throws.
 */
package com.cyderex.broono.oo.study_db;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;

import com.cyderex.broono.oo.study.attribute.ChapterMinutiaPractice_info;
import com.cyderex.broono.oo.study.attribute.ChapterMinutia_info;

public class StudyGetChapterMinutia extends Activity {
    public static final String TAG = "Study";
    /**
     * Value compared with the minutia_name column by StudyGetChapterInfo.
     */
    String chapter_name;
    /**
     * Value compared with the same minutia_name column by chapterMinutiaPractice_info.
     */
    String minutia_practice;

    StudySqlHelper studySqlHelpe;
    Cursor c;

    public StudyGetChapterMinutia(String c_name,String m_practice) {
        chapter_name = c_name;
        minutia_practice = m_practice;
        studySqlHelpe = new StudySqlHelper();
    }

    public ChapterMinutia_info[] StudyGetChapterInfo() {
        ChapterMinutia_info[] chapterMinutia_infoList ;
        try {
            String[] columns = new String[]{"minutia_name"};
            // Quotes in the name are doubled, so a'b is sent as 'a''b' and stays one SQL string
            // literal; a null name becomes the text null.
            c = studySqlHelpe.Query(this, "chapter_minutia", null,
                    "minutia_name='" + String.valueOf(chapter_name).replace("'", "''") + "'", null, null, null,
                    null);

            int SumRow = c.getCount();

            // The array length is fixed by getCount before any row is read, and the loop fills
            // every slot.
            chapterMinutia_infoList = new ChapterMinutia_info[SumRow];

            // Concatenating the array logs only its type and identity hash, not its contents.
            Log.e(TAG, "chapter_minutia = " + chapterMinutia_infoList);

            for (int i = 0; i < SumRow; i++) {
                // The cursor starts before row 0, so one step per pass keeps it on row i.
                c.move(1);
                Log.e(TAG, "move = " + i);
                chapterMinutia_infoList[i] = new ChapterMinutia_info();

                chapterMinutia_infoList[i].setId(c.getString(c
                        .getColumnIndex("id")));
                chapterMinutia_infoList[i].setChapter_method(c.getString(c
                        .getColumnIndex("chapter_method")));
                chapterMinutia_infoList[i].setMinutia_id(c.getString(c
                        .getColumnIndex("minutia_id")));
                chapterMinutia_infoList[i].setMinutia_Title(c.getString(c
                        .getColumnIndex("minutia_title")));
                chapterMinutia_infoList[i].setMinutia_name(c.getString(c
                        .getColumnIndex("minutia_name")));
                chapterMinutia_infoList[i].setContent_name(c.getString(c
                        .getColumnIndex("content_name")));
                chapterMinutia_infoList[i].setAttribute_name(c.getString(c
                        .getColumnIndex("attribute_name")));

                Log.e(TAG, "setMinutia_Title = "
                        + c.getString(c.getColumnIndex("minutia_title")));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception partway through drops the rows already read, so the caller gets null
            // rather than a partial array.
            chapterMinutia_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return chapterMinutia_infoList;
    }

    public ChapterMinutiaPractice_info[] chapterMinutiaPractice_info() {
        ChapterMinutiaPractice_info[] minutiaPractice_infoList ;
        try {
            String[] columns = new String[]{"minutia_name"};
            // Same table and column as StudyGetChapterInfo, but the literal comes from the
            // practice name instead of the chapter name.
            c = studySqlHelpe.Query(this, "chapter_minutia", null,
                    "minutia_name='" + String.valueOf(minutia_practice).replace("'", "''") + "'", null, null, null,
                    null);

            int SumRow = c.getCount();

            minutiaPractice_infoList = new ChapterMinutiaPractice_info[SumRow];

            Log.e(TAG, "chapter_minutia = " + minutiaPractice_infoList);

            for (int i = 0; i < SumRow; i++) {
                c.move(1);
                Log.e(TAG, "move = " + i);
                minutiaPractice_infoList[i] = new ChapterMinutiaPractice_info();

                minutiaPractice_infoList[i].setPractice_method(c.getString(c
                        .getColumnIndex("practice_method")));
                minutiaPractice_infoList[i].setId(c.getString(c
                        .getColumnIndex("id")));

                // The minutia_id column fills the practice id, and the next setter fills the
                // practice name from content_name rather than minutia_name.
                minutiaPractice_infoList[i].setMinutia_Practice_id(c.getString(c
                        .getColumnIndex("minutia_id")));
                minutiaPractice_infoList[i].setMinutia_Practice_Title(c.getString(c
                        .getColumnIndex("minutia_title")));
                minutiaPractice_infoList[i].setMinutia_Practice_name(c.getString(c
                        .getColumnIndex("content_name")));
                Log.e(TAG,"setMinutia_Title c.getColumnIndex(\"attribute_name\" 11111= "
                        + c.getString(c.getColumnIndex("attribute_name")));
                minutiaPractice_infoList[i].setAttribute_name(c.getString(c.getColumnIndex("attribute_name")));

                 Log.e(TAG,"setMinutia_Title c.getColumnIndex(\"attribute_name\" = "
                        + c.getColumnIndex("attribute_name"));
                Log.e(TAG, "setMinutia_Title = "
                        + c.getString(c.getColumnIndex("minutia_title")));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure on any row discards the whole result, so callers see null instead of a
            // partial array.
            minutiaPractice_infoList = null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return minutiaPractice_infoList;
    }
}
