/*
 * Checks the chapter detail screen Study_ChapterMinutia, fed with the same extras study_chapter
 * sends. The lesson comes first, then the practices in id order, and each row opens the screen
 * picked by its practice method with the right extras. A second test walks every chapter of both
 * books from study_chapter and counts those that open a detail screen with a non-empty list.
 */
package com.cyderex.broono.oo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class Study_ChapterMinutiaTest {

    @Test
    public void listsTheLessonThenThePracticesByIdAndOpensEachByItsMethod() throws Exception {
        // Each test copies a fresh study database first; this class has no setup method.
        StudyDb.copy();
        // as study_chapter sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Study_ChapterMinutia.class);
        intent.putExtra("Chapter_name", "chapter_1_lessons");
        intent.putExtra("Minutia_practice", "chapter_1_practices");
        intent.putExtra("chapter", "第一章 问候与单词");
        // setup() runs the activity through create, start and resume, so the list is built before
        // it is read.
        Study_ChapterMinutia detail = Robolectric.buildActivity(Study_ChapterMinutia.class, intent).setup().get();

        assertEquals("第一章 问候与单词", ((TextView) detail.findViewById(R.id.minutia_name)).getText().toString());
        // rows are stored with ids 4, 2, 1, 5, 3
        List<Button> buttons = StudyDb.buttons(detail.findViewById(R.id.chapter_minutia_list));
        // Shown in id order 1 to 5, not in the order the rows are stored.
        assertEquals(Arrays.asList("第一课 问候", "练习一：选择题", "练习二：单选题", "练习三：多选题", "练习四：课文阅读"),
                StudyDb.texts(buttons));

        // The lesson row opens the lesson player and passes the lesson's content table and its
        // title.
        buttons.get(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Study_Minutia_Content.class.getName(), next.getComponent().getClassName());
        assertEquals("minutia_content_1", next.getStringExtra("content_name"));
        assertEquals("第一课 问候", next.getStringExtra("minutia_title"));

        // practice_method 1..4; a practice without attribute_name hands on its content_name
        Class<?>[] screens = {Study_Minutia_Practice.class, Study_Minutia_Practice_Single_Choice.class,
                Study_Minutia_Practice_Multiple_Choice.class, Study_Book_Page.class};
        String[] practices = {"minutia_practice_1", "practice_single_1", "practice_multiple_1", "practice_book_page_1"};
        // Row i+1 is the practice with method i+1; the loop matches it to screens[i] and
        // practices[i].
        for (int i = 0; i < 4; i++) {
            buttons.get(i + 1).performClick();
            next = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(practices[i], next.getStringExtra("Minutia_practice"));
            // These practices have no attribute_name, so their content_name is passed in both
            // extras.
            assertEquals(practices[i], next.getStringExtra("attribute_name"));
            assertEquals(buttons.get(i + 1).getText().toString(), next.getStringExtra("minutia_title"));
        }
    }

    @Test
    public void everyChapterOfBothBooksOpensSomething() throws Exception {
        StudyDb.copy();
        int chaptersOpened = 0;
        // Only the book_name extra is given here, as this is all study_chapter needs to list a
        // book's chapters.
        for (String book : new String[]{"book_english_1", "book_english_2"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), study_chapter.class);
            intent.putExtra("book_name", book);
            study_chapter chapters = Robolectric.buildActivity(study_chapter.class, intent).setup().get();
            for (Button chapter : StudyDb.buttons(chapters.findViewById(R.id.chapter_list))) {
                chapter.performClick();
                Intent next = shadowOf(chapters).getNextStartedActivity();
                // Chapters that start some other screen are tapped but not counted.
                if (next.getComponent().getClassName().equals(Study_ChapterMinutia.class.getName())) {
                    Study_ChapterMinutia detail = Robolectric.buildActivity(Study_ChapterMinutia.class, next).setup().get();
                    // The chapter's text is the failure message, so a failure names the chapter
                    // with an empty list.
                    assertFalse(chapter.getText().toString(),
                            StudyDb.buttons(detail.findViewById(R.id.chapter_minutia_list)).isEmpty());
                    chaptersOpened++;
                }
            }
        }
        // Across both books, exactly three chapters open a detail screen.
        assertEquals(3, chaptersOpened);
    }
}
