package cyderex.broono.oo.adultlearnenglishbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part of a run: the app's own folder that Android makes at install, and the
 * start of each screen that another screen asks for.
 */
public class AppHost {
    /**
     * This is a relative path, so it lands under the directory the tests run from.
     */
    public static final String APP_DIR = "data/data/cyderex.broono.oo.adultlearnenglishbd";

    public static void makeAppFolder() {
        // mkdirs also makes the missing parents. When the folder already exists, the call does
        // nothing, and the false it returns is ignored.
        new File(APP_DIR + "/databases").mkdirs();
    }

    /** Runs the main looper while the screen's worker threads finish; null when it starts nothing. */
    public static Intent waitForStartedActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        // The timeout runs on wall time because worker threads run in real time, not on the paused
        // looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // With a 10000 ms timeout, this gives at most about 500 rounds of idling and checking.
            Thread.sleep(20);
        }
        return null;
    }

    /** Starts the screen that the intent names, as Android does for startActivity. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. An implicit intent gives a NullPointerException, and a
        // class that is not an Activity gives a ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Android binds a service by its component; the host here has to be told which binder answers. */
    public static void answerBind(Class<? extends Service> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        // Each call creates a new service, and its onBind binder is what a later bindService
        // receives.
        Service service = Robolectric.buildService(serviceClass).create().get();
        Intent intent = new Intent(app, serviceClass);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, serviceClass), service.onBind(intent));
    }

    /** What the speech stand-in was asked to say so far, as "speak [voice] text". */
    public static List<String> spoken() {
        List<String> said = new ArrayList<String>();
        // Items come in logging order, so the texts are listed in the order they were asked for.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            said.add(item.msg);
        }
        return said;
    }
}
