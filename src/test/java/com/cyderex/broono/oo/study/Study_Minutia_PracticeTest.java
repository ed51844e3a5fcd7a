package com.cyderex.broono.oo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * Checks the choice practice Study_Minutia_Practice. Questions are found by their shown text,
 * since the order in which they appear is not fixed. Only the first tap on a question counts:
 * green and its points if right, red and the solution if wrong. Going back shows these marks again
 * and ignores new taps. The last answer brings up a dialog with the total, and its button finishes
 * the screen. A tap on the options area of a question under review must leave its answer as it
 * was.
 */
@RunWith(RobolectricTestRunner.class)
public class Study_Minutia_PracticeTest {
    /**
     * The background colours the screen gives a right pick and a wrong pick.
     */
    static final int GREEN = Color.parseColor("#33FF33");
    static final int RED = Color.parseColor("#CC0000");
    // question -> right option, a wrong option, score, solution (the minutia_practice_1 rows)
    static final Map<String, String[]> QUESTIONS = new HashMap<>();
    static {
        // Keyed by the question text without its "n." prefix.
        QUESTIONS.put("apple 的意思是？", new String[]{"苹果", "香蕉", "30", "apple 意为“苹果”，banana 是香蕉，orange 是橙子。"});
        QUESTIONS.put("“你好”用英语怎么说？", new String[]{"Hello", "Goodbye", "30", "Hello 是“你好”，Goodbye 是“再见”，Thanks 是“谢谢”。"});
        QUESTIONS.put("选出 three 对应的数字：", new String[]{"3", "5", "40", "one=1, two=2, three=3。"});
    }

    Study_Minutia_Practice practice;

    /** The shown question's row; checks its number. */
    private String[] question(int number) {
        // The first button in the content area holds the question, such as "2.“你好”用英语怎么说？".
        String shown = StudyDb.buttons(practice.findViewById(R.id.main_practice_problem_content)).get(0).getText().toString();
        assertTrue(shown, shown.startsWith(number + "."));
        // Strips the "n." prefix, two characters for n=2, and looks up the row; an unknown text
        // gives null.
        return QUESTIONS.get(shown.substring((number + ".").length()));
    }

    private List<Button> options() {
        return StudyDb.buttons(practice.findViewById(R.id.main_practice_problem_option));
    }

    private Button option(String text) {
        for (Button button : options()) {
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no option " + text + " in " + StudyDb.texts(options()));
    }

    private static int colour(Button button) {
        Drawable background = button.getBackground();
        // Picture or state-list backgrounds count as 0, which matches neither GREEN nor RED.
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    private void tap(int control) {
        // Taps the first button found under the control view.
        StudyDb.buttons(practice.findViewById(control)).get(0).performClick();
    }

    private void open() {
        // as Study_ChapterMinutia sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Study_Minutia_Practice.class);
        intent.putExtra("minutia_title", "练习一：选择题");
        intent.putExtra("Minutia_practice", "minutia_practice_1");
        // This practice has no attribute_name, so its own name is sent in both extras.
        intent.putExtra("attribute_name", "minutia_practice_1");
        practice = Robolectric.buildActivity(Study_Minutia_Practice.class, intent).setup().get();
    }

    @Test
    public void scoresFirstTapsShowsSolutionsReviewsAndEndsWithTheScore() throws Exception {
        StudyDb.copy();
        open();

        String[] first = question(1);
        List<String> shown = StudyDb.texts(options());
        assertTrue(shown.contains("A.") && shown.contains(first[0]) && shown.contains(first[1]));
        // next waits for an answer
        tap(R.id.p_control_next_step);
        question(1);

        // a wrong first tap: red, the solution, no points; a later tap counts nothing
        option(first[1]).performClick();
        assertEquals(RED, colour(option(first[1])));
        assertTrue(StudyDb.texts(options()).contains(first[3]));
        option(first[0]).performClick();
        // The first, wrong tap already scored the question, so the right option is not turned
        // green.
        assertNotEquals(GREEN, colour(option(first[0])));

        tap(R.id.p_control_next_step);
        String[] second = question(2);
        option(second[0]).performClick();
        assertEquals(GREEN, colour(option(second[0])));

        // review the first question: its wrong pick still red, its solution shown
        tap(R.id.p_control_previous_step);
        question(1);
        assertEquals(RED, colour(option(first[1])));
        assertTrue(StudyDb.texts(options()).contains(first[3]));
        tap(R.id.p_control_next_step);
        question(2);
        assertEquals(GREEN, colour(option(second[0])));

        tap(R.id.p_control_next_step);
        String[] third = question(3);
        option(third[0]).performClick();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first question scored nothing, so the total is the second and third scores, for
        // example 30 + 40 = 70.
        int score = Integer.parseInt(second[2]) + Integer.parseInt(third[2]);
        assertEquals("贺喜您得了！" + score + "分", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's work on the looper, after which the screen is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void aTapBesideTheOptionsOfAQuestionUnderReviewChangesNothing() throws Exception {
        StudyDb.copy();
        // Every row gets a sixth option, so the options area is larger on every question.
        StudyDb.change("UPDATE minutia_practice SET option_f = '以上都不是'");
        open();
        String[] first = question(1);
        option(first[0]).performClick();
        tap(R.id.p_control_next_step);
        question(2);

        tap(R.id.p_control_previous_step);
        // Clicks the options container itself, not a button in it.
        practice.findViewById(R.id.main_practice_problem_option).performClick();
        // minutiaPractice_info[0] is the first question; its answer and its right flag stay as set
        // by the first tap.
        assertEquals(first[0], practice.minutiaPractice_info[0].getSelectEDAnswer());
        assertTrue(practice.minutiaPractice_info[0].isRightAnswer());
    }
}
