/*
 * Tests the splash screen's copy of the word database and its ad-date check. One test makes the
 * copy fail partway through, using a subclass whose raw-resource stream throws after 24 KB off the
 * main thread. It then checks that no partial file is left and that a normal start copies the raw
 * file byte for byte. The other test puts a file in place first and checks it is kept. It also
 * checks that Advisibility becomes "visible" for today's clock but stays unset for an earlier
 * date. The word database is restored after each test because these tests delete or overwrite it.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.cyderex.broono.oo.study_original_adult_learn_english.SetADTime;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdultLearnEnglishLogoTest {

    @After
    public void restoreWords() throws Exception {
        WordBook.copyWords();
    }

    /**
     * Builds the Message that getMessageData reads, with year and month given and the other time
     * fields set to "01".
     */
    private static Message time(String yyyy, String mm) {
        Bundle bundle = new Bundle();
        bundle.putString("LgTimeyyyy", yyyy);
        bundle.putString("LgTimeMM", mm);
        for (String key : new String[] {"LgTimedd", "LgTimeHH", "LgTimemm", "LgTimess"}) {
            bundle.putString(key, "01");
        }
        Message message = new Message();
        message.setData(bundle);
        return message;
    }

    /** The splash on a phone whose copy of the word database breaks off after 24 KB. */
    public static class BrokenCopyLogo extends AdultLearnEnglishLogo {
        @Override
        public Resources getResources() {
            Resources real = super.getResources();
            // Main-thread callers get the real resources so the screen loads; only calls from
            // other threads see the failing stream.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return real;
            }
            return new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                @Override
                public InputStream openRawResource(int id) {
                    return new InputStream() {
                        // 3 × 8192 = 24576 bytes are returned as zeros before the failure.
                        int left = 3 * 8192;

                        @Override
                        public int read() throws IOException {
                            // The post-decrement lets exactly 24576 reads succeed; the next read
                            // throws.
                            if (left-- == 0) {
                                throw new IOException("No space left on device");
                            }
                            return 0;
                        }
                    };
                }
            };
        }
    }

    @Test
    public void aCopyThatBreaksOffLeavesNoWordDatabaseAndTheNextStartCopiesItWhole() throws Exception {
        AppHost.makeAppFolder();
        // Deleting the file forces the splash to copy it.
        Files.deleteIfExists(Paths.get(WordBook.DB));

        BrokenCopyLogo broken = Robolectric.buildActivity(BrokenCopyLogo.class).setup().get();
        // The splash still moves on to SetADTime after the failed copy.
        assertEquals(SetADTime.class.getName(), AppHost.waitForStartedActivity(broken, 10000).getComponent().getClassName());
        assertFalse(Files.exists(Paths.get(WordBook.DB)));

        AdultLearnEnglishLogo logo = Robolectric.buildActivity(AdultLearnEnglishLogo.class).setup().get();
        AppHost.waitForStartedActivity(logo, 10000);
        // A normal start must produce an exact copy of the raw resource.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/adbultlearnenglishdictdba.db")),
                Files.readAllBytes(Paths.get(WordBook.DB)));
    }

    @Test
    public void keepsAWordDatabaseThatIsThereAndShowsAdsOnlyOnceTheDateHasPassed() throws Exception {
        AppHost.makeAppFolder();
        // An existing file must be left as it is, so its short text content survives the start.
        Files.write(Paths.get(WordBook.DB), "kept".getBytes("UTF-8"));
        SharedPreferences user = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE);

        AdultLearnEnglishLogo logo = Robolectric.buildActivity(AdultLearnEnglishLogo.class).setup().get();
        Intent next = AppHost.waitForStartedActivity(logo, 10000); // today's clock
        assertEquals(SetADTime.class.getName(), next.getComponent().getClassName());
        assertEquals("kept", new String(Files.readAllBytes(Paths.get(WordBook.DB)), "UTF-8"));
        assertEquals("visible", user.getString("Advisibility", null));

        // Clears the preferences so only the next call's effect is checked.
        user.edit().clear().commit();
        // Called directly on the open splash, without a new start.
        logo.getMessageData(time("2017", "12")); // before the ad date (May 2018)
        assertNull(user.getString("Advisibility", null));
    }
}
