/*
 * Tests the night game screen and supplies helpers that the album and animation tests reuse.
 * startGame answers both service binds and opens the screen. play runs the main looper in real
 * time so frames posted from background work reach the view. framesOf turns a frame array into a
 * set. The test checks that the figure reaches a standing frame, that two services are bound, and
 * that the album button opens bellyband. It also checks that a second screen, opened after the
 * first is destroyed, still stands.
 */
package com.cyderex.broono.oo.studyother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyderex.broono.oo.ad.tool.ADServers;
import com.cyderex.broono.oo.airobot.AiRobotServers;
import com.cyderex.broono.oo.animation.StandA;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cyderex.broono.oo.adultlearnenglishbd.AppHost;
import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class GirlNightMainTest {

    /** Opens the game; a test destroys it when done, as Android does with a closed screen. */
    public static ActivityController<GirlNightMain> startGame() {
        // Answers are registered before buildActivity, so the binds made during setup find a
        // service.
        AppHost.answerBind(AiRobotServers.class);
        AppHost.answerBind(ADServers.class);
        return Robolectric.buildActivity(GirlNightMain.class).setup();
    }

    /** Runs the main looper for a while so the figure's frames reach the view. */
    public static void play(long millis) throws InterruptedException {
        // Real time must pass because frames come from background work. Each pass runs what is
        // queued on the main looper, then sleeps 20 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Order and duplicates are dropped; callers only test membership.
     */
    public static Set<Integer> framesOf(int[] frames) {
        Set<Integer> set = new HashSet<Integer>();
        for (int frame : frames) {
            set.add(frame);
        }
        return set;
    }

    /** Whether the figure shows a standing frame within 5 s. */
    private static boolean stands(GirlNightMain game) throws InterruptedException {
        Set<Integer> standing = framesOf(new StandA(game).standA);
        // 50 tries of 100 ms each give the 5 s limit.
        for (int wait = 0; wait < 50; wait++) {
            // The background is null before the first frame arrives.
            if (game.imageView.getBackground() != null
                    && standing.contains(shadowOf(game.imageView.getBackground()).getCreatedFromResId())) {
                return true;
            }
            play(100);
        }
        return false;
    }

    @Test
    public void showsTheStandingFigureBindsBothServicesAndOpensTheAlbum() throws Exception {
        ActivityController<GirlNightMain> controller = startGame();
        GirlNightMain game = controller.get();

        assertTrue(stands(game));
        // Counts the bound connections across the whole application, so both services must be
        // bound by setup.
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        game.findViewById(R.id.girl_night_main_bellyband).performClick();
        assertEquals(bellyband.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // closed and opened again: the first screen's standing loop no longer holds the frames back
        controller.pause().stop().destroy();
        ActivityController<GirlNightMain> again = startGame();
        assertTrue(stands(again.get()));
        again.pause().stop().destroy();
    }
}
