package com.cyderex.broono.oo.study;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** What SetADTime does before the study screens open, and a look at the buttons a screen shows. */
class StudyDb {
    /**
     * Relative to the test's working directory. The app opens its study database at this same
     * path.
     */
    static final String DB = "data/data/cyderex.broono.oo.adultlearnenglishbd/databases/init_study.db";

    static void copy() throws IOException {
        // The folders may not exist on a fresh run.
        Files.createDirectories(Paths.get(DB).getParent());
        // written over in place, as SetADTime does, so the app's open connection reads the copy
        Files.write(Paths.get(DB), Files.readAllBytes(Paths.get("src/main/res/raw/init_study.db")));
    }

    /** Changes the copy as a test's case needs. */
    static void change(String sql) {
        // Call copy first. The database is closed again, so the change is on disk before a screen
        // reads it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql);
        db.close();
    }

    /** The buttons under view, in screen order. */
    static List<Button> buttons(View view) {
        // Depth first, so at every level children come in child order. Views that are neither
        // contribute nothing.
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static List<String> texts(List<Button> buttons) {
        List<String> texts = new ArrayList<>();
        for (Button button : buttons) {
            texts.add(button.getText().toString());
        }
        return texts;
    }
}
