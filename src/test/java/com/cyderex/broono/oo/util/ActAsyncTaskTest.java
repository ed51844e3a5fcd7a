/*
 * Tests ActAsyncTask, which plays a frame array on the figure's view and then returns the figure
 * to its standing frames. The game's view is replaced by one that records each
 * setBackgroundResource call, so the exact frame order can be read back. The task runs on the
 * thread pool beside the screen's own standing loop. The test waits until the dance frames and
 * some standing frames are recorded.
 */
package com.cyderex.broono.oo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.cyderex.broono.oo.animation.DanceOwn;
import com.cyderex.broono.oo.animation.StandA;
import com.cyderex.broono.oo.studyother.GirlNightMain;
import com.cyderex.broono.oo.studyother.GirlNightMainTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActAsyncTaskTest {

    @Test
    public void playsItsFramesThenReturnsTheFigureToStanding() throws Exception {
        ActivityController<GirlNightMain> controller = GirlNightMainTest.startGame();
        GirlNightMain game = controller.get();
        final List<Integer> shown = new ArrayList<Integer>();
        // the figure's view, recording every frame put on it
        game.imageView = new ImageView(game) {
            @Override
            public void setBackgroundResource(int resid) {
                shown.add(resid);
            }
        };
        int[] dance = new DanceOwn(game).danceOwn;

        // beside the screen's standing loop, which holds the app's one-at-a-time executor until the
        // dance's end (stantA) cancels it
        new ActAsyncTask(game, game.imageView, dance, 1.5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 12);
        // Waits up to 5 s, 50 × 100 ms, until the 16 dance frames plus at least 6 standing frames
        // are recorded.
        for (int wait = 0; wait < 50 && shown.size() < 16 + 6; wait++) {
            GirlNightMainTest.play(100);
        }

        // time 1.5 plays 16 frames, going round the dance
        for (int j = 0; j < 16; j++) {
            // j % dance.length wraps round, so the check holds when the array is shorter than 16.
            // For a 10-frame array, j = 12 expects dance[2].
            assertEquals(dance[j % dance.length], (int) shown.get(j));
        }
        // Every frame after the sixteenth must be a standing frame.
        assertTrue(GirlNightMainTest.framesOf(new StandA(game).standA).containsAll(shown.subList(16, shown.size())));
        controller.pause().stop().destroy();
    }
}
