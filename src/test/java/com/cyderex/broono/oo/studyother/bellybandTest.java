/*
 * Tests unlocking an album picture for 100 gold, which comes from the running game's goldNumber.
 * With too little gold, a dialog shows and nothing changes. A paid unlock takes the gold and
 * stores "yes" under GirlShow00 in the user preferences. It also swaps the button picture to the
 * icon and opens GirlShowImge with the picture number. Later taps open the picture at no charge,
 * and a new album reads the saved flag.
 */
package com.cyderex.broono.oo.studyother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cyderex.broono.oo.adultlearnenglishbd.R;

@RunWith(RobolectricTestRunner.class)
public class bellybandTest {

    private static int pictureOf(View button) {
        // Returns the drawable resource id that the button's background was created from.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void unlocksAPictureFor100GoldOnceAndKeepsIt() throws Exception {
        // The game screen is opened first, since the album charges the gold that the test sets
        // through game.goldNumber.
        ActivityController<GirlNightMain> controller = GirlNightMainTest.startGame();
        GirlNightMain game = controller.get();
        bellyband album = Robolectric.buildActivity(bellyband.class).setup().get();

        // 99 is one short of the 100 price.
        game.goldNumber = 99;
        album.findViewById(R.id.button_girlshow00).performClick();
        assertEquals("需要100金币解锁", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(99, game.goldNumber);
        // No picture screen is started without payment.
        assertNull(shadowOf(album).getNextStartedActivity());

        game.goldNumber = 100;
        album.findViewById(R.id.button_girlshow00).performClick();
        // 100 minus the 100 price leaves 0.
        assertEquals(0, game.goldNumber);
        assertEquals(R.drawable.icon, pictureOf(album.findViewById(R.id.button_girlshow00)));
        assertEquals("yes", album.getSharedPreferences("user", Context.MODE_PRIVATE).getString("GirlShow00", null));
        Intent picture = shadowOf(album).getNextStartedActivity();
        assertEquals("0", picture.getStringExtra("imageNumber"));
        // Built from the album's intent alone.
        GirlShowImge shown = Robolectric.buildActivity(GirlShowImge.class, picture).setup().get();
        assertNull(shown.findViewById(R.id.girl_show_image).getBackground());

        // an unlocked picture opens again at no charge
        game.goldNumber = 150;
        album.findViewById(R.id.button_girlshow00).performClick();
        // The gold stays at 150 because the stored "yes" skips the charge.
        assertEquals(150, game.goldNumber);
        assertEquals("0", shadowOf(album).getNextStartedActivity().getStringExtra("imageNumber"));

        // A fresh album reads the preferences: picture 00 shows the icon, and 01 keeps its locked
        // picture.
        bellyband again = Robolectric.buildActivity(bellyband.class).setup().get();
        assertEquals(R.drawable.icon, pictureOf(again.findViewById(R.id.button_girlshow00)));
        assertNotEquals(R.drawable.icon, pictureOf(again.findViewById(R.id.button_girlshow01)));
        // Destroying the game stops its standing loop before the next test.
        controller.pause().stop().destroy();
    }
}
