package cyderex.broono.oo.adultlearnenglishbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.cyderex.broono.oo.study_original_adult_learn_english.SetADTime;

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

    @Test
    public void keepsAWordDatabaseThatIsThereAndShowsAdsOnlyOnceTheDateHasPassed() throws Exception {
        AppHost.makeAppFolder();
        Files.write(Paths.get(WordBook.DB), "kept".getBytes("UTF-8"));
        SharedPreferences user = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE);

        AdultLearnEnglishLogo logo = Robolectric.buildActivity(AdultLearnEnglishLogo.class).setup().get();
        Intent next = AppHost.waitForStartedActivity(logo, 10000); // today's clock
        assertEquals(SetADTime.class.getName(), next.getComponent().getClassName());
        assertEquals("kept", new String(Files.readAllBytes(Paths.get(WordBook.DB)), "UTF-8"));
        assertEquals("visible", user.getString("Advisibility", null));

        user.edit().clear().commit();
        logo.getMessageData(time("2017", "12")); // before the ad date (May 2018)
        assertNull(user.getString("Advisibility", null));
    }
}
