package com.cyderex.broono.oo.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cyderex.broono.oo.adultlearnenglishbd.R;

/** Opens a practice of chapter 1 the way a user does, and reads the practice screen. */
public class PracticeScreens {

    /** StudyDb.copy for tests outside this package. */
    public static void copyDatabase() throws Exception {
        StudyDb.copy();
    }

    /** Opens chapter 1's detail as study_chapter does, taps the practice titled so, starts what it asks for. */
    static <T extends Activity> T open(Class<T> screen, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Study_ChapterMinutia.class);
        intent.putExtra("Chapter_name", "chapter_1_lessons");
        intent.putExtra("Minutia_practice", "chapter_1_practices");
        intent.putExtra("chapter", "第一章 问候与单词");
        Activity chapter = Robolectric.buildActivity(Study_ChapterMinutia.class, intent).setup().get();
        // Every button with the title is clicked. The screen opened next is the last one the
        // chapter started.
        for (Button button : StudyDb.buttons(chapter.findViewById(R.id.chapter_minutia_list))) {
            if (button.getText().toString().equals(title)) {
                button.performClick();
            }
        }
        // The practice is built from the intent the chapter screen itself started, so it gets
        // exactly the extras the app sends.
        Intent next = shadowOf(chapter).getNextStartedActivity();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The option button of row i (a row may start with its letter). */
    static Button option(Activity screen, int i) {
        ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.main_practice_problem_option)).getChildAt(i);
        return (Button) row.getChildAt(row.getChildCount() - 1);
    }

    /**
     * Texts of the buttons under the layout, in screen order.
     */
    static List<String> texts(Activity screen, int layout) {
        return StudyDb.texts(StudyDb.buttons(screen.findViewById(layout)));
    }

    /**
     * Clicks the layout's last child. For these control layouts, that child is the button.
     */
    static void tap(Activity screen, int layout) {
        ViewGroup group = screen.findViewById(layout);
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    /**
     * The drawable resource the view's background was created from.
     */
    static int picture(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

}
