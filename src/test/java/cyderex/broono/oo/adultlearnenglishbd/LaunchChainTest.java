/*
 * Robolectric tests of how the app starts and exits. The first follows the logo screen through
 * SetADTime to Study_BookS and checks that both databases are written under the app folder and
 * that the ad preference "Advisibility" reads "visible". The second checks that
 * ExitApplication.exit finishes screens that were set up before the call.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyderex.broono.oo.study.Study_BookS;
import com.cyderex.broono.oo.study_original_adult_learn_english.SetADTime;
import com.cyderex.broono.oo.studyother.ExitApplication;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {

    @Test
    public void logoCopiesBothDatabasesSetsTheAdAndReachesTheBookList() throws Exception {
        AppHost.makeAppFolder();
        File words = new File(AppHost.APP_DIR + "/databases/tdbab.db");
        File study = new File(AppHost.APP_DIR + "/databases/init_study.db");
        // Deleting both files first means the later length checks prove this run wrote them, not
        // an earlier test.
        words.delete();
        study.delete();

        Activity logo = Robolectric.buildActivity(AdultLearnEnglishLogo.class).setup().get();
        // The helper idles the main looper and polls for up to 10000 ms; a null result would fail
        // at next.getComponent() rather than at the assert.
        Intent next = AppHost.waitForStartedActivity(logo, 10000);
        assertEquals(SetADTime.class.getName(), next.getComponent().getClassName());
        assertTrue(words.length() > 0);

        Activity launch = AppHost.start(next);
        next = AppHost.waitForStartedActivity(launch, 10000);
        assertEquals(Study_BookS.class.getName(), next.getComponent().getClassName());
        assertTrue(study.length() > 0);
        assertEquals("visible", RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).getString("Advisibility", null));
    }

    @Test
    public void exitFinishesEveryKeptScreen() {
        // Neither screen starts the other; the test expects each to reach ExitApplication's kept
        // list during its own setup.
        Activity about = Robolectric.buildActivity(AdultLearn_showabout.class).setup().get();
        Activity settings = Robolectric.buildActivity(AdultLearnShowSettingMenu.class).setup().get();

        ExitApplication.getInstance().exit();

        assertTrue(about.isFinishing());
        assertTrue(settings.isFinishing());
    }
}
