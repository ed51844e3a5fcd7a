/*
 * Checks that AnimationS.AnimationSS builds an array of drawable ids from the name of a first
 * picture and a frame count.
 */
package com.cyderex.broono.oo.animation;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class AnimationSTest {

    @Test
    public void framesFollowTheFirstPictureByItsNumber() {
        // The trailing number of lesson_frame_2 counts up, giving frames 2, 3 and 4 for the count
        // "3".
        int[] frames = new AnimationS().AnimationSS(RuntimeEnvironment.getApplication(), "lesson_frame_2", "3");
        assertArrayEquals(new int[]{R.drawable.lesson_frame_2, R.drawable.lesson_frame_3, R.drawable.lesson_frame_4}, frames);
    }
}
