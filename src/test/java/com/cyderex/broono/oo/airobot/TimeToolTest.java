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

    @Test
    public void breakfastFiresInHour7OnlyOnceThatDay() {
        new File("data/data/cyderex.broono.oo.adultlearnenglishbd/databases/first_love.db").delete();
        TimeZone before = TimeZone.getDefault();
        try {
            // a zone whose clock now reads hour 7
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            int offset = (7 - utcHour + 36) % 24 - 12;
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));

            assertTrue(new TimeTool().breakfast());
            String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            assertEquals(today, new FirstLoveDB("timeline").getTimeLineInfoEatTime().getBreakfastDay());
            assertFalse(new TimeTool().breakfast());
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
