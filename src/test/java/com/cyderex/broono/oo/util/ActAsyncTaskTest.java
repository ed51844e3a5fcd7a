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
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ActAsyncTaskTest {

    @Test
    public void playsItsFramesThenReturnsTheFigureToStanding() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        GirlNightMain game = GirlNightMainTest.startGame();
        final List<Integer> shown = new ArrayList<Integer>();
        // the figure's view, recording every frame put on it
        game.imageView = new ImageView(game) {
            @Override
            public void setBackgroundResource(int resid) {
                shown.add(resid);
            }
        };
        int[] dance = new DanceOwn(game).danceOwn;

        new ActAsyncTask(game, game.imageView, dance, 1.5).execute(12);
        for (int wait = 0; wait < 50 && shown.size() < 16 + 6; wait++) {
            GirlNightMainTest.play(100);
        }

        // time 1.5 plays 16 frames, going round the dance
        for (int j = 0; j < 16; j++) {
            assertEquals(dance[j % dance.length], (int) shown.get(j));
        }
        assertTrue(GirlNightMainTest.framesOf(new StandA(game).standA).containsAll(shown.subList(16, shown.size())));
    }
}
