package com.cyderex.broono.oo.studyother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.cyderex.broono.oo.ad.tool.ADServers;
import com.cyderex.broono.oo.airobot.AiRobotServers;
import com.cyderex.broono.oo.animation.StandA;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cyderex.broono.oo.adultlearnenglishbd.AppHost;
import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class GirlNightMainTest {

    @Before
    public void runFigureLoopsSideBySide() {
        // the standing loop runs until cancelled; the serial executor would hold every later task behind it
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static GirlNightMain startGame() {
        AppHost.answerBind(AiRobotServers.class);
        AppHost.answerBind(ADServers.class);
        return Robolectric.buildActivity(GirlNightMain.class).setup().get();
    }

    /** Runs the main looper for a while so the figure's frames reach the view. */
    public static void play(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static Set<Integer> framesOf(int[] frames) {
        Set<Integer> set = new HashSet<Integer>();
        for (int frame : frames) {
            set.add(frame);
        }
        return set;
    }

    @Test
    public void showsTheStandingFigureBindsBothServicesAndOpensTheAlbum() throws Exception {
        GirlNightMain game = startGame();
        for (int wait = 0; wait < 50 && game.imageView.getBackground() == null; wait++) {
            play(100);
        }

        assertTrue(framesOf(new StandA(game).standA).contains(
                shadowOf(game.imageView.getBackground()).getCreatedFromResId()));
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

        game.findViewById(R.id.girl_night_main_bellyband).performClick();
        assertEquals(bellyband.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
