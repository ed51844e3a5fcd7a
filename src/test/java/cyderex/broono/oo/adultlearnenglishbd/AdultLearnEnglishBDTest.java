/*
 * Tests the word book screen, with the word database copied fresh before each test so page numbers
 * and texts stay fixed. It covers the first page's word, phonetic, star level and explanations,
 * and paging. It covers speech on tap, play-all with repeat and cancel, and the letter dialog with
 * the page and letter restored on the next start. It also covers the back-twice exit that saves
 * the page. Speech is read from AppHost.spoken, which records each speak call with a voice tag.
 * waitMillis lets real time pass for timed speech.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import static cyderex.broono.oo.adultlearnenglishbd.WordBook.page;
import static cyderex.broono.oo.adultlearnenglishbd.WordBook.text;
import static cyderex.broono.oo.adultlearnenglishbd.WordBook.waitMillis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyderex.broono.oo.studyother.ExitApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdultLearnEnglishBDTest {

    @Before
    public void copyWords() throws Exception {
        WordBook.copyWords();
    }

    /**
     * Returns the drawable resource id behind a star's background.
     */
    private static int star(View button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aPageShowsItsWordStarsPhoneticMeaningsAndExplanations() {
        AdultLearnEnglishBD book = Robolectric.buildActivity(AdultLearnEnglishBD.class).setup().get();
        // page(book, 0) gives the pager's view for page 0.
        View page = page(book, 0);

        assertEquals("abandon", text(page.findViewById(R.id.word)));
        assertEquals("[ɐbˈændən]", text(page.findViewById(R.id.phonetic)));
        // level 4: four filled stars, one faded
        ViewGroup stars = page.findViewById(R.id.LinearLayoutviewPagerWordContentlevel);
        // Five star views; level 4 fills indexes 0 to 3 and leaves index 4 faded.
        assertEquals(5, stars.getChildCount());
        assertEquals(R.drawable.start_press, star(stars.getChildAt(3)));
        assertEquals(R.drawable.start_uplift, star(stars.getChildAt(4)));
        // The first child is the part-of-speech and meaning row. Each example follows it, then its
        // translation: 1 + 2 × 2 = 5 children.
        ViewGroup explains = page.findViewById(R.id.LinearLayoutviewPagerWordContentc);
        ViewGroup meaning = (ViewGroup) explains.getChildAt(0);
        assertEquals("v.", text(meaning.getChildAt(0)));
        assertEquals("放弃；抛弃；丢下", text(meaning.getChildAt(1)));
        assertEquals("1.They had to abandon the car in the snow.", text(explains.getChildAt(1)));
        assertEquals("他们不得不把车丢弃在雪地里。", text(explains.getChildAt(2)));
        assertEquals("2.Never abandon your dreams.", text(explains.getChildAt(3)));
        assertEquals(5, explains.getChildCount());

        // nextPage moves the pager to item 1, and previousPage brings it back to 0.
        book.findViewById(R.id.nextPage).performClick();
        assertEquals("abdomen", text(page(book, 1).findViewById(R.id.word)));
        book.findViewById(R.id.previousPage).performClick();
        assertEquals(0, ((ViewPager) book.findViewById(R.id.vPager)).getCurrentItem());
    }

    @Test
    public void tappingTheWordAMeaningOrAnExplanationSpeaksIt() {
        AdultLearnEnglishBD book = Robolectric.buildActivity(AdultLearnEnglishBD.class).setup().get();
        View page = page(book, 0);
        ViewGroup explains = page.findViewById(R.id.LinearLayoutviewPagerWordContentc);

        page.findViewById(R.id.word).performClick();
        ((ViewGroup) explains.getChildAt(0)).getChildAt(1).performClick();
        explains.getChildAt(1).performClick();

        // English texts carry one voice tag and Chinese texts another, and the example's "1." is
        // left out of the speech.
        assertEquals(Arrays.asList("speak [catherine] abandon", "speak [xiaoyan] 放弃；抛弃；丢下",
                "speak [catherine] They had to abandon the car in the snow."), AppHost.spoken());
    }

    @Test
    public void playAllSpeaksThePageInTurnRepeatGoesOnAndCancelStops() {
        AdultLearnEnglishBD book = Robolectric.buildActivity(AdultLearnEnglishBD.class).setup().get();
        ViewPager pager = book.findViewById(R.id.vPager);

        // Play-all speaks the word, meaning, each example and each translation in turn, with the
        // word in quotes unlike a single tap.
        book.findViewById(R.id.playerAll).performClick();
        waitMillis(10000); // the six texts take about 7 s
        assertEquals(Arrays.asList("speak [catherine] \"abandon\"", "speak [xiaoyan] 放弃；抛弃；丢下",
                "speak [catherine] They had to abandon the car in the snow.",
                "speak [xiaoyan] 他们不得不把车丢弃在雪地里。",
                "speak [catherine] Never abandon your dreams.",
                "speak [xiaoyan] 永远不要放弃你的梦想。"), AppHost.spoken());
        // Plain play-all stays on its page.
        assertEquals(0, pager.getCurrentItem());

        // In repeat mode the screen goes on to the next page, so the loop waits until the pager
        // leaves item 0.
        book.findViewById(R.id.replacePlayerAll).performClick();
        while (pager.getCurrentItem() == 0) {
            waitMillis(100);
        }
        List<String> texts = AppHost.spoken();
        // The last text spoken so far must be the next page's word.
        assertEquals("speak [catherine] \"abdomen\"", texts.get(texts.size() - 1));

        book.findViewById(R.id.cancelSpeakering).performClick();
        waitMillis(10000); // "abdomen" and its meaning would take under 2 s
        // No text is spoken after the cancel, and the pager stays on page 1.
        assertEquals(texts, AppHost.spoken());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aSecondPlayAllOnTheNextPageEndsTheFirstAndCancelStopsIt() {
        AdultLearnEnglishBD book = Robolectric.buildActivity(AdultLearnEnglishBD.class).setup().get();
        book.findViewById(R.id.playerAll).performClick();
        waitMillis(500);
        book.findViewById(R.id.nextPage).performClick();
        // Counts earlier texts, so only what the second play-all speaks is compared.
        int before = AppHost.spoken().size();

        book.findViewById(R.id.playerAll).performClick();
        waitMillis(10000);
        List<String> texts = AppHost.spoken();
        // Only the new page's word and meaning appear: the first play-all adds nothing once the
        // second starts.
        assertEquals(Arrays.asList("speak [catherine] \"abdomen\"", "speak [xiaoyan] 腹部；肚子"),
                texts.subList(before, texts.size()));

        book.findViewById(R.id.previousPage).performClick();
        book.findViewById(R.id.playerAll).performClick();
        book.findViewById(R.id.nextPage).performClick();
        book.findViewById(R.id.playerAll).performClick();
        // Even after this quick run of starts and page changes, the cancel must leave nothing more
        // spoken.
        book.findViewById(R.id.cancelSpeakering).performClick();
        before = AppHost.spoken().size();
        waitMillis(10000);
        assertEquals(before, AppHost.spoken().size());
    }

    @Test
    public void theLetterDialogJumpsAndThePageAndLetterComeBackOnTheNextStart() {
        ActivityController<AdultLearnEnglishBD> controller =
                Robolectric.buildActivity(AdultLearnEnglishBD.class).setup();
        AdultLearnEnglishBD book = controller.get();

        book.findViewById(R.id.image_content_word_select).performClick();
        AlertDialog letters = ShadowAlertDialog.getLatestAlertDialog();
        // Items count from A at 0, so index 12 is M.
        shadowOf(letters).clickOnItem(12); // M
        // The jump lands on page 1477, the first M word.
        assertEquals("machine", text(page(book, 1477).findViewById(R.id.word)));
        assertFalse(letters.isShowing());
        // The full shutdown is what stores the page and the letter for the next start.
        controller.pause().stop().destroy();

        AdultLearnEnglishBD again = Robolectric.buildActivity(AdultLearnEnglishBD.class).setup().get();
        assertEquals(1477, ((ViewPager) again.findViewById(R.id.vPager)).getCurrentItem());
        again.findViewById(R.id.image_content_word_select).performClick();
        // The reopened dialog checks the saved letter.
        assertEquals(12, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void backTwiceSavesThePageAndClosesEveryScreen() {
        // The settings screen is opened first to show the exit closes other screens too.
        AdultLearnShowSettingMenu settings =
                Robolectric.buildActivity(AdultLearnShowSettingMenu.class).setup().get();
        AdultLearnEnglishBD book = Robolectric.buildActivity(AdultLearnEnglishBD.class).setup().get();
        book.findViewById(R.id.nextPage).performClick();
        book.findViewById(R.id.nextPage).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back is consumed and the screen stays; only the second closes it.
        assertTrue(book.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(book.isFinishing());
        book.onKeyDown(KeyEvent.KEYCODE_BACK, back);

        assertTrue(book.isFinishing());
        assertTrue(settings.isFinishing());
        // The page index after two nextPage taps is saved as the string "2" under countWordNumber.
        assertEquals("2", RuntimeEnvironment.getApplication()
                .getSharedPreferences("user", Context.MODE_PRIVATE).getString("countWordNumber", null));
    }
}
