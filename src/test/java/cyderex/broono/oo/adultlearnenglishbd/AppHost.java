package cyderex.broono.oo.adultlearnenglishbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * The host's part of a run: the app's own folder that Android makes at install, and the
 * start of each screen that another screen asks for.
 */
public class AppHost {
    public static final String APP_DIR = "data/data/cyderex.broono.oo.adultlearnenglishbd";

    public static void makeAppFolder() {
        new File(APP_DIR + "/databases").mkdirs();
    }

    /** Runs the main looper while the screen's worker threads finish; null when it starts nothing. */
    public static Intent waitForStartedActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Starts the screen that the intent names, as Android does for startActivity. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
