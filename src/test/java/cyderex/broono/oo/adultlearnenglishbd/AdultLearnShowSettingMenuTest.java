/*
 * Robolectric test of the settings screen that the word book opens. It copies the word database,
 * sets up the word book and clicks its settings button. Each intent that a screen asks for is
 * built into a real activity with AppHost.start. The test then checks the about screen's text, the
 * local voice dialog and the intent its positive button starts, and that Back from settings starts
 * the word book again.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import cyderex.broono.oo.utils.voice.util.ApkInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdultLearnShowSettingMenuTest {

    @Test
    public void settingsStaysOpenShowsAboutAndTheInstallersDialogAndBackReturns() throws Exception {
        // copyWords puts the raw word database where the splash would leave it, before setup
        // creates the word book.
        WordBook.copyWords();
        ActivityController<AdultLearnEnglishBD> controller =
                Robolectric.buildActivity(AdultLearnEnglishBD.class).setup();
        controller.get().findViewById(R.id.countent_word_show_bar_set).performClick();
        // Robolectric only records startActivity, so the recorded intent is taken here and built
        // into a set-up settings activity.
        Activity settings = AppHost.start(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().stop(); // settings now covers the word book
        assertFalse(settings.isFinishing());
        assertFalse(controller.get().isFinishing());

        settings.findViewById(R.id.gotoAbout).performClick();
        Activity about = AppHost.start(shadowOf(settings).getNextStartedActivity());
        ViewGroup content = about.findViewById(android.R.id.content);
        // The about screen's text is the first child of the first child of its content view; the
        // test checks only that it contains 2803.
        assertTrue(WordBook.text(((ViewGroup) content.getChildAt(0)).getChildAt(0)).contains("2803"));

        settings.findViewById(R.id.local_voice).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本地发音需要离线语音组件，是否前往下载？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work that the positive button posts run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(ApkInstaller.DOWNLOAD_URL, download.getDataString());

        // Back goes straight to onKeyDown, not through dispatch, and the screen is expected to
        // answer by starting the word book by class name.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(AdultLearnEnglishBD.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
