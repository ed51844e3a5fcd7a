package com.cyderex.broono.oo.study;

import static com.cyderex.broono.oo.study.PracticeScreens.option;
import static com.cyderex.broono.oo.study.PracticeScreens.picture;
import static com.cyderex.broono.oo.study.PracticeScreens.tap;
import static com.cyderex.broono.oo.study.PracticeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;

import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.Minutia_Practice_Multiple_Choice_Option_info;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cyderex.broono.oo.adultlearnenglishbd.AppHost;
import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * Checks the multiple-choice practice, opened from chapter 1's list. A tap toggles an option's
 * pick, and the read-aloud button speaks the question and its options. Answers are checked only
 * when next is pressed on the last question: the score dialog appears and each picked picture
 * option is marked correct or wrong. Paging back shows text options coloured and the solution. A
 * question scores only when the picks are exactly its right options.
 */
@RunWith(RobolectricTestRunner.class)
public class Study_Minutia_Practice_Multiple_ChoiceTest {
    Study_Minutia_Practice_Multiple_Choice screen;

    @Before
    public void setUp() throws Exception {
        StudyDb.copy();
        // Each test starts on question 1 of a freshly copied database.
        screen = PracticeScreens.open(Study_Minutia_Practice_Multiple_Choice.class, "练习三：多选题");
    }

    /** Row of the current question's option with this text or picture (options are shuffled). */
    private int row(String textOrPicture) {
        // Options are shuffled, so the row is looked up in the current question's options by text
        // or picture name, and the index matches the row on screen.
        Minutia_Practice_Multiple_Choice_Option_info[] options = screen.exercise.getTopics()[screen.stepNumber].getOptions();
        for (int i = 0; i < options.length; i++) {
            if (textOrPicture.equals(options[i].getOptionText()) || textOrPicture.equals(options[i].getOptionPicture())) {
                return i;
            }
        }
        // An option missing from the current question fails the test, naming the option.
        throw new AssertionError(textOrPicture);
    }

    private void pick(String textOrPicture) {
        option(screen, row(textOrPicture)).performClick();
    }

    private String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private int mark(String picture) {
        // A picture option's background is a layer list whose second layer, index 1, is the mark:
        // selected, correct or wrong.
        LayerDrawable marked = (LayerDrawable) option(screen, row(picture)).getBackground();
        return shadowOf(marked.getDrawable(1)).getCreatedFromResId();
    }

    @Test
    public void picksSeveralOptionsChecksOnTheLastQuestionReviewsAndReadsAloud() {
        assertEquals(Arrays.asList("1.下面哪些是动物？"), texts(screen, R.id.main_practice_problem_content));
        pick("cat");
        pick("dog");
        pick("apple");
        // The second tap on apple takes it back, so only cat and dog stay picked.
        pick("apple"); // a second tap takes the pick back
        assertEquals(R.drawable.bg_select, picture(option(screen, row("cat"))));
        assertNotEquals(R.drawable.bg_select, picture(option(screen, row("apple"))));

        tap(screen, R.id.p_);
        String said = AppHost.spoken().get(0);
        // The spoken text starts with the question, then the options, each after its letter.
        assertTrue(said, said.startsWith("speak [catherine] 下面哪些是动物？.   ,......  A., "));
        assertTrue(said, said.contains("cat") && said.contains("book"));

        tap(screen, R.id.p_control_next_step);
        ViewGroup content = screen.findViewById(R.id.main_practice_problem_content);
        assertEquals("2.哪一个是 fish？", texts(screen, R.id.main_practice_problem_content).get(0));
        // Question 2 shows a picture in the second child of the content area.
        assertEquals(R.drawable.mc_example_fish, picture(((ViewGroup) content.getChildAt(1)).getChildAt(0)));
        pick("mc_fish");
        assertEquals(R.drawable.bg_select, mark("mc_fish"));

        // On the last question, next checks all answers instead of moving on.
        tap(screen, R.id.p_control_next_step); // the check
        // Both questions right gives 100.
        assertEquals(100, screen.score);
        assertEquals("贺喜您得了！100分", dialog());
        assertEquals(R.drawable.bg_correct, mark("mc_fish"));

        tap(screen, R.id.p_control_previous_step);
        // After the check, the rows of right text options are shown in this green.
        assertEquals(0xFF33FF33, ((ColorDrawable) option(screen, row("dog")).getBackground()).getColor());
        assertTrue(texts(screen, R.id.main_practice_problem_option).contains("cat 是猫，dog 是狗。"));
    }

    @Test
    public void aQuestionScoresOnlyWhenItsPicksAreExactlyItsLetters() {
        // Question 1's right letters are a and c; picking only cat is not enough.
        pick("cat"); // 'ac' needs both
        tap(screen, R.id.p_control_next_step);
        pick("mc_fish"); // 'b' with a wrong one besides
        // Picking the right fish with the wrong cat besides also scores nothing, so the total is
        // 0.
        pick("mc_cat");
        tap(screen, R.id.p_control_next_step);

        assertEquals(0, screen.score);
        assertEquals("贺喜您得了！0分", dialog());
        assertEquals(R.drawable.bg_wrong, mark("mc_cat"));
        tap(screen, R.id.p_control_previous_step);
        // Question 1 had a missing pick and cat is shown red, so the check colours the question's
        // options red as a whole, not one at a time.
        assertEquals(0xFFCC0000, ((ColorDrawable) option(screen, row("cat")).getBackground()).getColor());
    }
}
