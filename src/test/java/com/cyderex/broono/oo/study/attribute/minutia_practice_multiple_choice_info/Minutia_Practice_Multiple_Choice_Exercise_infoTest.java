/*
 * Tests the exercise builder directly against the copied database, where practice_single_1 has
 * three rows and exercise_sum 2. A helper collects each built topic's question text; null marks
 * the picture question. One test checks that getTopicS in order mode keeps table order. The other
 * checks that a second getTopic call on the same object builds a fresh array from the new table,
 * cut to exercise_sum.
 */
package com.cyderex.broono.oo.study.attribute.minutia_practice_multiple_choice_info;

import static org.junit.Assert.assertEquals;

import com.cyderex.broono.oo.study.PracticeScreens;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Minutia_Practice_Multiple_Choice_Exercise_infoTest {

    @Before
    public void setUp() throws Exception {
        PracticeScreens.copyDatabase();
    }

    /** The questions of practice_single_1 (three rows, exercise_sum 2) taken in order (1) or at random (2). */
    private static List<String> questions(int exerciseMethod) {
        // The table name is passed twice, and the third argument picks the method. The other int
        // arguments stay at 1.
        Minutia_practice_Multiple_Topic_info[] topics = new Minutia_Practice_Multiple_Choice_Exercise_info()
                .getTopicS("practice_single_1", 1, exerciseMethod, 1, "practice_single_1");
        String[] texts = new String[topics.length];
        for (int i = 0; i < topics.length; i++) {
            texts[i] = topics[i].getProblem_content_text();
        }
        return Arrays.asList(texts);
    }

    @Test
    public void inOrderTakesEveryRowInTableOrder() {
        // The middle row has no question text, so its entry is null.
        assertEquals(Arrays.asList("Hello 的意思是？", null, "Thank you 的意思是？"), questions(1));
    }

    @Test
    public void aSecondCallBuildsItsOwnTopicsFromALongerTable() {
        Minutia_Practice_Multiple_Choice_Exercise_info exercise = new Minutia_Practice_Multiple_Choice_Exercise_info();
        // The first call, on another table, must not leave topics that the second call reuses.
        assertEquals(2, exercise.getTopic("practice_multiple_1", 1, 1, 1, "practice_multiple_1").length);
        // three rows, of which exercise_sum (2) are taken
        Minutia_practice_Multiple_Topic_info[] topics = exercise.getTopic("practice_single_1", 1, 1, 1, "practice_single_1");
        assertEquals(Arrays.asList("Hello 的意思是？", null),
                Arrays.asList(topics[0].getProblem_content_text(), topics[1].getProblem_content_text()));
        // Three rows are there, but only the first two are taken, in table order.
        assertEquals(2, topics.length);
    }
}
