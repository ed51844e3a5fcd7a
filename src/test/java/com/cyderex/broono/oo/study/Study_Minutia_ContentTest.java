package com.cyderex.broono.oo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;

import com.cyderex.broono.oo.study_tool.Study_ActAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cyderex.broono.oo.adultlearnenglishbd.AppHost;
import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * Checks the lesson player Study_Minutia_Content. The lesson is run on Robolectric's main looper
 * and a trace is recorded of the texts shown, the lines logged by the speech synthesizer and each
 * new media player's sound, and the trace must come out in order. Other tests cover a sound that
 * cannot be played, two back presses that stop the lesson, a lesson whose table is gone, and a
 * timed frame task that goes back to the standing frames. Each test stores its controller so that
 * teardown destroys its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Study_Minutia_ContentTest {
    /**
     * Kept so that teardown, and a mid-test restart, can destroy the screen they built.
     */
    ActivityController<Study_Minutia_Content> controller;
    Study_Minutia_Content activity;

    @Before
    public void setUp() throws Exception {
        StudyDb.copy();
        // the host tells how long each sound lasts
        sound(R.raw.lesson_bell, 300);
        // Without this media info the shadow player would not know these sounds; with it, each one
        // completes after the given milliseconds of looper time.
        sound(R.raw.lesson_tune, 400);
    }

    private void sound(int raw, int millis) {
        // The android.resource uri of the raw sound, in the form the shadow player looks up.
        String uri = "android.resource://cyderex.broono.oo.adultlearnenglishbd/" + raw;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    @After
    public void closeTheScreen() {
        // Android destroys a screen once it is finished
        if (controller != null) {
            // Also called mid-test before a second start, so the first screen's loops and players
            // stop before the next one begins.
            controller.pause().stop().destroy();
        }
    }

    private Study_Minutia_Content start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, Study_Minutia_Content.class);
        intent.putExtra("minutia_title", "第一课 问候");
        intent.putExtra("content_name", "minutia_content_1");
        // setup() runs create, start and resume, so the first step begins at once.
        controller = Robolectric.buildActivity(Study_Minutia_Content.class, intent).setup();
        return controller.get();
    }

    private boolean showsFrame(int... frames) throws InterruptedException {
        // Polls up to 200 times, idling the main looper and then sleeping 50 ms of real time,
        // about 10 seconds at most, so that frames posted from background work can show up.
        for (int wait = 0; wait < 200; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable shown = activity.imageView.getBackground();
            for (int frame : frames) {
                // True as soon as the background was made from any one of the given frames; a null
                // background never matches.
                if (shown != null && shadowOf(shown).getCreatedFromResId() == frame) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void lessonPlaysStepAfterStepUntilTheScreenCloses() throws Exception {
        activity = start();
        // the first step's frames are animated
        assertTrue(showsFrame(R.drawable.lesson_frame_1, R.drawable.lesson_frame_2, R.drawable.lesson_frame_3));

        List<String> trace = new ArrayList<String>();
        String shown = "";
        int spoken = 0;
        // Compares player objects, so a new MediaPlayer shows up as a new sound even when it is
        // the same resource.
        Object playing = activity.mp;
        String stillPicture = null;
        // At most 200 ticks of 100 ms, which is 20 seconds of looper time, or until the lesson
        // finishes itself.
        for (int tick = 0; tick < 200 && !activity.isFinishing(); tick++) {
            if (activity.stepNumber == 7) { // the single picture of step 7 is on show
                stillPicture = activity.getResources().getResourceEntryName(
                        shadowOf(activity.imageView.getBackground()).getCreatedFromResId());
            }
            String text = activity.main_context_text.getText().toString();
            // Logs text only when it changes and is not empty, so a step kept on screen over many
            // ticks is traced once.
            if (!text.isEmpty() && !text.equals(shown)) {
                trace.add("show " + text);
            }
            shown = text;
            List<ShadowLog.LogItem> speech = ShadowLog.getLogsForTag("SpeechSynthesizer");
            // spoken marks how far the speech log has been read, so only new lines are added.
            for (; spoken < speech.size(); spoken++) {
                trace.add(speech.get(spoken).msg);
            }
            if (activity.mp != playing) {
                playing = activity.mp;
                trace.add("play " + activity.getResources().getResourceEntryName(shadowOf(activity.mp).getSourceResId()));
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertEquals(Arrays.asList(
                "speak [catherine] Hello, I am Lily.",
                "play lesson_tune",
                "show Good morning! 早上好！",
                // no voice of its own: the default voicer
                "speak [xiaoyan] Good morning!",
                "show Good night! 晚安！",
                "play lesson_bell",
                // a text array is read item by item, each by its voicer, before the next step
                "show How are you? I am fine, thank you.",
                "speak [catherine] How are you?",
                "speak [henry] I am fine, thank you.",
                "show Nice to meet you. 很高兴认识你。",
                "speak [henry] Nice to meet you.",
                "speak [catherine] Nice to meet you, too.",
                "speak [xiaoyan] 很高兴认识你。",
                "play lesson_bell",
                "play lesson_tune"), trace);
        // Step 7 shows one still picture, not an animation.
        assertEquals("lesson_frame_4", stillPicture);
        // After the last step the screen finishes on its own.
        assertTrue(activity.isFinishing());

        // the finished lesson's last frame loop ends with it: the lesson opened again animates
        closeTheScreen();
        activity = start();
        assertTrue(showsFrame(R.drawable.lesson_frame_1, R.drawable.lesson_frame_2, R.drawable.lesson_frame_3));
    }

    private void playFor(int seconds) {
        // Ten 100 ms looper ticks per second, stopping early once the screen is finishing.
        for (int tick = 0; tick < seconds * 10 && !activity.isFinishing(); tick++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private void backTwice() {
        for (int press = 0; press < 2; press++) {
            // Only key-down events are sent; two presses in a row close the screen.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    }

    @Test
    public void aStepWhoseSoundCantBePlayedIsSkippedAndTheLessonEnds() {
        // Row 8's sound name matches no resource; the lesson must still end within 20 seconds.
        StudyDb.change("UPDATE minutia_content SET music = 'no_such_sound' WHERE id = 8");
        activity = start();
        playFor(20);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceStopsTheSpeechAndTheLessonGoesNoFurther() {
        activity = start();
        assertEquals(Arrays.asList("speak [catherine] Hello, I am Lily."), AppHost.spoken());
        backTwice();
        assertTrue(activity.isFinishing());
        // Twenty more seconds of looper time let any pending step run; none does, so the step
        // stays 1 and nothing more is spoken.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(1, activity.stepNumber);
        assertEquals(1, AppHost.spoken().size());

        // a lesson whose steps can't be read closes too
        closeTheScreen();
        // With the table gone, the steps can't be read, yet two back presses still close the
        // screen.
        StudyDb.change("DROP TABLE minutia_content");
        activity = start();
        backTwice();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTimedAnimationReturnsTheFigureToStanding() throws Exception {
        activity = start();
        // The screen's own frame task is stopped so that its frames can't satisfy the check below.
        activity.asyncTask.cancel(true);
        // time 1 shows the first frame once, then the standing frames play
        new Study_ActAsyncTask(activity, activity.imageView, new int[]{R.drawable.dance_own_1}, 1).execute(12);
        // Passing means the standing frames were shown after the single frame.
        assertTrue(showsFrame(R.drawable.stand_a_1, R.drawable.stand_a_2, R.drawable.stand_a_3));
    }
}
