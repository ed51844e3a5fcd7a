/*
 * Tests the chapter list screen for one book. It opens with the book title and table name sent as
 * extras. It lists chapters sorted by number, then the next-book button and a word-book button.
 * Each button must start the right screen with the right extras. Following the next-book link
 * opens a second chapter list from the very intent the first screen sent.
 */
package com.cyderex.broono.oo.study;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

import cyderex.broono.oo.adultlearnenglishbd.AdultLearnEnglishBD;
import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class study_chapterTest {

    private study_chapter open(Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(study_chapter.class, intent).setup().get();
    }

    @Test
    public void listsChaptersByNumberThenTheWordBookAndFollowsEachLink() throws Exception {
        // The chapter rows come from the copied study database.
        StudyDb.copy();
        // as Study_BookS sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), study_chapter.class);
        intent.putExtra("book_name_text", "英语入门 第一册");
        intent.putExtra("book_name", "book_english_1");
        study_chapter chapters = open(intent);

        assertEquals("英语入门 第一册", ((TextView) chapters.findViewById(R.id.book_name)).getText().toString());
        // stored as chapter_id 10, 1, 2: shown by number, not as text (1, 10, 2)
        List<Button> buttons = StudyDb.buttons(chapters.findViewById(R.id.chapter_list));
        // Ids 10, 1 and 2 sort by number as 1, 2, 10; sorted as text they would give 1, 10, 2. The
        // row with id 10 carries next_book_name and shows as the third button.
        assertEquals(Arrays.asList("第一章 问候与单词", "第二章 数字", "下一册：英语入门 第二册", "背单词"),
                StudyDb.texts(buttons));

        // The first chapter's lessons and practices table names travel as extras to
        // Study_ChapterMinutia, with its title.
        buttons.get(0).performClick();
        Intent next = shadowOf(chapters).getNextStartedActivity();
        assertEquals(Study_ChapterMinutia.class.getName(), next.getComponent().getClassName());
        assertEquals("chapter_1_lessons", next.getStringExtra("Chapter_name"));
        assertEquals("chapter_1_practices", next.getStringExtra("Minutia_practice"));
        assertEquals("第一章 问候与单词", next.getStringExtra("chapter"));

        // The word-book button comes after all chapters, so here it is index 3.
        buttons.get(3).performClick();
        assertEquals(AdultLearnEnglishBD.class.getName(),
                shadowOf(chapters).getNextStartedActivity().getComponent().getClassName());

        // the chapter with next_book_name opens the chapter list of that book
        buttons.get(2).performClick();
        next = shadowOf(chapters).getNextStartedActivity();
        assertEquals(study_chapter.class.getName(), next.getComponent().getClassName());
        // The next book's table name is sent, and the button text becomes the next list's title.
        assertEquals("book_english_2", next.getStringExtra("book_name"));
        // Opening from the sent intent shows its extras are enough to build the second book's
        // list.
        study_chapter secondBook = open(next);
        assertEquals("下一册：英语入门 第二册",
                ((TextView) secondBook.findViewById(R.id.book_name)).getText().toString());
        assertEquals(Arrays.asList("第一章 颜色", "背单词"),
                StudyDb.texts(StudyDb.buttons(secondBook.findViewById(R.id.chapter_list))));
    }
}
