/*
 * Checks that each study reader closes its cursor field c after a query, whether rows come back
 * or, as for studyGetInitUI, no row matches and the result is null. The same
 * StudyGetChapterMinutia object is queried twice, and its cursor is checked after each call.
 */
package com.cyderex.broono.oo.study_db;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyderex.broono.oo.study.PracticeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyReadersTest {

    @Test
    public void eachReaderClosesItsCursorWhetherARowMatchesOrNot() throws Exception {
        PracticeScreens.copyDatabase();
        StudyGetChapter chapters = new StudyGetChapter("book_english_1");
        assertTrue(chapters.StudyGetChapterInfo().length > 0);
        // c is read after the call returns, so an open cursor here means the reader left it open.
        assertTrue(chapters.c.isClosed());

        StudyGetChapterMinutia chapter = new StudyGetChapterMinutia("chapter_1_lessons", "chapter_1_practices");
        assertTrue(chapter.StudyGetChapterInfo().length > 0);
        assertTrue(chapter.c.isClosed());
        assertTrue(chapter.chapterMinutiaPractice_info().length > 0);
        // The second query on the same object must close its own cursor too.
        assertTrue(chapter.c.isClosed());

        StudyGetInitUI noSuchPicture = new StudyGetInitUI("no_such_picture");
        // A name with no row gives null rather than an exception.
        assertNull(noSuchPicture.studyGetInitUI());
        assertTrue(noSuchPicture.c.isClosed());
    }
}
