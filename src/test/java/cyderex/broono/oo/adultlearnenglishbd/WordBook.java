package cyderex.broono.oo.adultlearnenglishbd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;


/** What the splash leaves for the word book, and what a test reads off its pages and speech. */
class WordBook {
    /**
     * LaunchChainTest checks this same file after a real splash.
     */
    static final String DB = AppHost.APP_DIR + "/databases/tdbab.db";

    /** The splash's copy of the raw word database. */
    static void copyWords() throws IOException {
        AppHost.makeAppFolder();
        // REPLACE_EXISTING lets repeated runs overwrite the file. Without it, the copy throws
        // FileAlreadyExistsException.
        Files.copy(Paths.get("src/main/res/raw/adbultlearnenglishdictdba.db"), Paths.get(DB),
                StandardCopyOption.REPLACE_EXISTING);
    }

    /** The view of the pager's page at position. */
    static View page(AdultLearnEnglishBD book, int position) {
        // Idling lets the pager create its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return book.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":" + position).getView();
    }

    static String text(View view) {
        // This throws ClassCastException for a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }


    static void waitMillis(long millis) {
        // idleFor moves the looper clock, which runs delayed posts such as the stub's speech
        // completion, at least 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
