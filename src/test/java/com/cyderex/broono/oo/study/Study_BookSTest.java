/*
 * Checks the book list screen Study_BookS. With the study database copied into place, it must show
 * its title and one button per book, each with its own background. A tapped book opens
 * study_chapter with the book's name and its text as extras, and when there is only one book,
 * chickBooks opens it with no tap.
 */
package com.cyderex.broono.oo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyderex.broono.oo.study.attribute.StudyInit_Books_name_info;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class Study_BookSTest {
    /**
     * Robolectric's application context, used both for preferences and for intents.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Copies a fresh study database before each test, so changes made by other tests don't
        // carry over.
        StudyDb.copy();
    }

    @Test
    public void showsTheTitleAndABookButtonEachAndOpensTheTappedBook() {
        // With this preference set to visible, the screen puts one view into the ad container, as
        // checked below.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("Advisibility", "visible").commit();
        // SetADTime sends a plain intent
        Study_BookS books = Robolectric.buildActivity(Study_BookS.class, new Intent(context, Study_BookS.class))
                .setup().get();

        assertEquals("成人学英语 Study English", ((TextView) books.findViewById(R.id.book_name)).getText().toString());
        List<Button> buttons = StudyDb.buttons(books.findViewById(R.id.chapter_list));
        assertEquals(Arrays.asList("英语入门 第一册", "英语入门 第二册"), StudyDb.texts(buttons));
        // Backgrounds follow button order: study_subject1 for the first book, study_subject2 for
        // the second.
        assertEquals(R.drawable.study_subject1, shadowOf(buttons.get(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.study_subject2, shadowOf(buttons.get(1).getBackground()).getCreatedFromResId());
        assertEquals(1, ((ViewGroup) books.findViewById(R.id.adbaidu_chapter_ad)).getChildCount());
        // two books: nothing opens by itself
        assertNull(shadowOf(books).getNextStartedActivity());

        // Tapping the second book must hand on book_english_2, not the first row's name.
        buttons.get(1).performClick();
        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals(study_chapter.class.getName(), next.getComponent().getClassName());
        assertEquals("book_english_2", next.getStringExtra("book_name"));
        assertEquals("英语入门 第二册", next.getStringExtra("book_name_text"));
    }

    @Test
    public void aSingleBookOpensAtOnce() {
        // Built with no extras; whatever this start launches is cleared, so the next assertion
        // sees only what chickBooks starts.
        Study_BookS books = Robolectric.buildActivity(Study_BookS.class).setup().get();
        shadowOf(books).clearNextStartedActivities();
        StudyInit_Books_name_info only = new StudyInit_Books_name_info();
        only.setBook_name("book_english_1");
        only.setStudyInitBookName_text("英语入门 第一册");

        // With a one-element array, chickBooks starts study_chapter directly for that book.
        books.chickBooks(new StudyInit_Books_name_info[]{only});

        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals(study_chapter.class.getName(), next.getComponent().getClassName());
        assertEquals("book_english_1", next.getStringExtra("book_name"));
        assertEquals("英语入门 第一册", next.getStringExtra("book_name_text"));
    }
}
