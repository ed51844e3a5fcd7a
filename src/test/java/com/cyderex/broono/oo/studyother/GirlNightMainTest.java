package com.cyderex.broono.oo.studyother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.cyderex.broono.oo.ad.tool.ADServers;
import com.cyderex.broono.oo.airobot.AiRobotServers;
import com.cyderex.broono.oo.animation.StandA;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class GirlNightMainTest {

    @Before
    public void runFigureLoopsSideBySide() {
        // the standing loop runs until cancelled; the serial executor would hold every later task behind it
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Android binds a service by its component; the host here has to be told which binder answers. */
    public static GirlNightMain startGame() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> serviceClass : Arrays.asList(AiRobotServers.class, ADServers.class)) {
            Service service = Robolectric.buildService(serviceClass).create().get();
            Intent intent = new Intent(app, serviceClass);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new ComponentName(app, serviceClass), service.onBind(intent));
        }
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
