/*
 * Checks TimeTool's meal checks against the hour of day. Each check returns true once inside its
 * hour and false when called again the same day, and breakfast's day is saved in the timeline
 * table of FirstLoveDB. The default time zone is switched so that the local clock reads a chosen
 * hour, and finally restores it so later tests see the real zone.
 */
package com.cyderex.broono.oo.airobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyderex.broono.oo.dbutil.FirstLoveDB;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeToolTest {

    /** Sets the clock to a zone whose time now reads the hour; returns today's day of month there. */
    private static String atHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Finds the whole-hour offset, kept in -12..11, that turns the current UTC hour into the
        // wanted one; for hour 7 at UTC 20, (7-20+36)%24-12 = 11, and 20+11 wraps to 7.
        int offset = (hour - utcHour + 36) % 24 - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
        // The day of month is read in the new zone, which may not match the UTC day, so callers
        // compare it with what TimeTool stored.
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void breakfastFiresInHour7OnlyOnceThatDay() {
        // Deletes the stored database so that no meal is already marked as had today.
        new File("data/data/cyderex.broono.oo.adultlearnenglishbd/databases/first_love.db").delete();
        TimeZone before = TimeZone.getDefault();
        try {
            String today = atHour(7);
            assertTrue(new TimeTool().breakfast());
            assertEquals(today, new FirstLoveDB("timeline").getTimeLineInfoEatTime().getBreakfastDay());
            // Breakfast was recorded for today, so the same hour no longer fires.
            assertFalse(new TimeTool().breakfast());
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void lunchDinnerAndTheMidnightSnackEachFireInTheirOwnHoursOnceADay() {
        new File("data/data/cyderex.broono.oo.adultlearnenglishbd/databases/first_love.db").delete();
        TimeZone before = TimeZone.getDefault();
        try {
            // breakfast already had today does not keep lunch back
            new FirstLoveDB("timeline").timeLineinfoUpData("timeline", "breakfast", atHour(12));
            assertTrue(new TimeTool().lunchDay());
            assertFalse(new TimeTool().lunchDay());
            assertFalse(new TimeTool().dinnerDay());

            String today = atHour(18);
            // The days are written again because the move to hour 18 may have changed the local
            // date.
            new FirstLoveDB("timeline").timeLineinfoUpData("timeline", "breakfast", today);
            new FirstLoveDB("timeline").timeLineinfoUpData("timeline", "lunchDay", today);
            assertTrue(new TimeTool().dinnerDay());
            assertFalse(new TimeTool().dinnerDay());
            assertFalse(new TimeTool().lunchDay());

            atHour(22);
            assertTrue(new TimeTool().midnightSnackDay());
            assertFalse(new TimeTool().midnightSnackDay());
            // At hour 22 dinner does not fire, even though dinner was already had today.
            assertFalse(new TimeTool().dinnerDay());
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
