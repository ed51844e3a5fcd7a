/*
 * Tests the single-choice practice screen against a copied study database in which
 * practice_single_1 is cut down to two rows. The first test takes both questions in whatever order
 * the draw gives. It picks wrong on the text question and right on the picture question. It then
 * checks the score, the score dialog, the read-aloud text, and that going back shows the solution.
 * The second test deletes one more row, so the draw asks for more questions than remain. setUp
 * must copy the database before changing it, because the DELETE edits that copy.
 */
package com.cyderex.broono.oo.study;

import static com.cyderex.broono.oo.study.PracticeScreens.option;
import static com.cyderex.broono.oo.study.PracticeScreens.picture;
import static com.cyderex.broono.oo.study.PracticeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;

import com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info.Minutia_practice_Multiple_Topic_info;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cyderex.broono.oo.adultlearnenglishbd.AppHost;
import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class Study_Minutia_Practice_Single_ChoiceTest {

    @Before
    public void setUp() throws Exception {
        // Must run before StudyDb.change, since the DELETE acts on the database that copy puts in
        // place.
        StudyDb.copy();
        // two rows, and a random draw of two (exercise_sum): the draw offers each row once
        StudyDb.change("DELETE FROM practice_single_1 WHERE id = 3");
    }

    @Test
    public void answersTextAndPictureQuestionsScoresShowsSolutionsAndReadsAloud() {
        Study_Minutia_Practice_Single_Choice screen =
                PracticeScreens.open(Study_Minutia_Practice_Single_Choice.class, "练习二：单选题");
        Minutia_practice_Multiple_Topic_info[] topics = screen.exercise.getTopics();
        assertEquals(2, topics.length);
        // The XOR holds only when exactly one topic has question text, so the loop below takes the
        // text branch once and the picture branch once, in either order.
        assertTrue(topics[0].getProblem_content_text() == null ^ topics[1].getProblem_content_text() == null);

        // the two questions come in random order: a wrong pick on the text one, a right pick on the picture one
        for (int step = 0; step < 2; step++) {
            // The first question is shown on open, so only the second step needs the next-step
            // tap.
            if (step == 1) {
                PracticeScreens.tap(screen, R.id.p_control_next_step);
            }
            // stepNumber is zero-based and matches the index into topics.
            assertEquals(step, screen.stepNumber);
            List<String> options = texts(screen, R.id.main_practice_problem_option);
            if (topics[step].getProblem_content_text() != null) {
                // The number prefix is step + 1: the text question reads "1." when drawn first and
                // "2." when drawn second.
                assertEquals(Arrays.asList((step + 1) + ".Hello 的意思是？", "例如：Hello, Tom!"),
                        texts(screen, R.id.main_practice_problem_content));
                // Labels and answers alternate in the option texts, so the three choices give six
                // entries.
                assertEquals(Arrays.asList("A.", "再见", "B.", "你好", "C.", "谢谢"), options);
                option(screen, 0).performClick();
                // The colour is ARGB: a fully opaque red marks the wrong pick on option 0.
                assertEquals(0xFFCC0000, ((ColorDrawable) option(screen, 0).getBackground()).getColor());
                // A wrong pick adds the solution text to the option area.
                assertTrue(texts(screen, R.id.main_practice_problem_option).contains("Hello 意为“你好”。"));

                PracticeScreens.tap(screen, R.id.p_);
                // get(0) is the first recorded speech of the test; question, example and options
                // go out as one text.
                String said = AppHost.spoken().get(0);
                // Passing said as the message shows the whole spoken text if the check fails.
                assertTrue(said, said.startsWith("speak [catherine] Hello 的意思是？例如：Hello, Tom!.   ,......  A., 再见"));
                assertTrue(said, said.contains("B .你好") && said.contains("C .谢谢"));
            } else {
                ViewGroup content = screen.findViewById(R.id.main_practice_problem_content);
                // The question picture sits in the first child of the first child of the content
                // view.
                assertEquals(R.drawable.mc_question_cat, picture(((ViewGroup) content.getChildAt(0)).getChildAt(0)));
                assertEquals(R.drawable.mc_dog, picture(option(screen, 0)));
                assertEquals(R.drawable.mc_cat, picture(option(screen, 1)));
                assertEquals(R.drawable.mc_fish, picture(option(screen, 2)));
                // Option 1 is the right pick here; it is marked by a layered background whose
                // second layer is created from bg_correct.
                option(screen, 1).performClick();
                LayerDrawable marked = (LayerDrawable) option(screen, 1).getBackground();
                assertEquals(R.drawable.bg_correct, shadowOf(marked.getDrawable(1)).getCreatedFromResId());
                // A right pick adds no solution text, so the option texts keep the count they had
                // before the click.
                assertEquals(options.size(), texts(screen, R.id.main_practice_problem_option).size());
            }
        }
        // One right answer out of two gives 50.
        assertEquals(50, screen.score);
        assertEquals("贺喜您得了！50分", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // back to the first question: shown answered, with its solution
        PracticeScreens.tap(screen, R.id.p_control_previous_step);
        assertEquals(0, screen.stepNumber);
        // Going back redraws the answered question with its getTeach_solution text among the
        // options.
        assertTrue(texts(screen, R.id.main_practice_problem_option).contains(topics[0].getTeach_solution()));
    }

    @Test
    public void aRandomDrawOfMoreQuestionsThanRowsOffersEveryRow() {
        // one row left, and a random draw of two (exercise_sum)
        StudyDb.change("DELETE FROM practice_single_1 WHERE id = 2");
        Study_Minutia_Practice_Single_Choice screen =
                PracticeScreens.open(Study_Minutia_Practice_Single_Choice.class, "练习二：单选题");
        assertEquals(1, screen.exercise.getTopics().length);
        // Numbering starts at 1 even when only one question is drawn.
        assertEquals("1.Hello 的意思是？", texts(screen, R.id.main_practice_problem_content).get(0));
    }
}
