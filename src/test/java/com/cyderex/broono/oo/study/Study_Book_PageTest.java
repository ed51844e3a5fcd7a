package com.cyderex.broono.oo.study;

import static com.cyderex.broono.oo.study.PracticeScreens.option;
import static com.cyderex.broono.oo.study.PracticeScreens.picture;
import static com.cyderex.broono.oo.study.PracticeScreens.tap;
import static com.cyderex.broono.oo.study.PracticeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyderex.broono.oo.adultlearnenglishbd.AppHost;
import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * Checks the reading practice Study_Book_Page, opened from chapter 1's list the way a user opens
 * it. A page's content is split into pieces and read aloud piece after piece, switching voice
 * between Chinese, numbers and English. Next and previous turn pages, and next stops at the last
 * page. Repeated page changes must not add a second read-aloud button or push the next button off
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Study_Book_PageTest {

    @Before
    public void setUp() throws Exception {
        StudyDb.copy();
    }

    @Test
    public void turnsPagesAndReadsAPageInChineseEnglishAndNumberPieces() {
        Study_Book_Page screen = PracticeScreens.open(Study_Book_Page.class, "练习四：课文阅读");
        // Page one has only a title line and no options.
        assertEquals(Arrays.asList("1.第1课 Hello, Tom! 你好，汤姆！"), texts(screen, R.id.main_practice_problem_content));
        assertEquals(Collections.emptyList(), texts(screen, R.id.main_practice_problem_option));

        // each piece is spoken once the one before it is done
        tap(screen, R.id.p_);
        // Only the first piece is spoken at once; the rest wait for the looper to run the
        // callbacks.
        assertEquals(Arrays.asList("speak [xiaoyan] 第"), AppHost.spoken());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The number 1 is spoken as its own piece between the Chinese pieces, and the English
        // sentence is spoken in a different voice.
        assertEquals(Arrays.asList("speak [xiaoyan] 第", "speak [xiaoyan] 1", "speak [xiaoyan] 课 ",
                "speak [vimary] Hello, Tom! ", "speak [xiaoyan] 你好，汤姆！"), AppHost.spoken());

        tap(screen, R.id.p_control_next_step);
        assertEquals(Arrays.asList("2.第2课 I have 3 fish.", "我有3条鱼。"), texts(screen, R.id.main_practice_problem_content));
        // The third option has no text; its row shows the picture mc_fish as the button background
        // instead.
        assertEquals(Arrays.asList("fish 鱼", "three 三", ""), texts(screen, R.id.main_practice_problem_option));
        assertEquals(R.drawable.mc_fish, picture(option(screen, 2)));
        tap(screen, R.id.p_control_next_step); // the last page stays
        // stepNumber counts from 0, so 1 is the second and last page.
        assertEquals(1, screen.stepNumber);

        tap(screen, R.id.p_control_previous_step);
        assertEquals(Arrays.asList("1.第1课 Hello, Tom! 你好，汤姆！"), texts(screen, R.id.main_practice_problem_content));

        // after page changes there is still one read-aloud button, and next stays whole on the screen
        for (int change = 0; change < 6; change++) {
            // Alternates next, previous, next and so on six times, which ends back on the first
            // page.
            tap(screen, change % 2 == 0 ? R.id.p_control_next_step : R.id.p_control_previous_step);
        }
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.p_)).getChildCount());
        // Lets queued layout run, so that the next button's width and position are real values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View next = screen.findViewById(R.id.p_control_next_step);
        int[] at = new int[2];
        next.getLocationOnScreen(at);
        // The button's right edge, its x position plus its width, must not pass the width of the
        // window.
        assertTrue(next.getWidth() > 0 && at[0] + next.getWidth() <= screen.getWindow().getDecorView().getWidth());
    }
}
