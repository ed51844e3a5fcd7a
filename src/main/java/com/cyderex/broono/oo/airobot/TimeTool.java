/*
 * Decides whether a meal-time action is due. The constructor freezes the current date and time
 * into numeric fields. Each meal method checks its hour window, then asks the matching check
 * method whether the day of month stored in the timeline record differs from today. If it does,
 * the method writes today's day back, so a second call on the same day returns false. The check
 * must run before the write, since afterwards it would read today's day.
 */
package com.cyderex.broono.oo.airobot;

import com.cyderex.broono.oo.dbutil.FirstLoveDB;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTool {
    long LgTimeyyyyLong;
    long LgTimeMMLong;
    long LgTimeddLong;
    long LgTimeHHLong;
    long LgTimemmLong;
    long LgTimessLong;

    public TimeTool() {

        // One Date feeds every field, so year through second all describe the same instant.
        Date today = new Date(System.currentTimeMillis());
        SimpleDateFormat formatyyyy = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatMM = new SimpleDateFormat("MM");
        SimpleDateFormat formatdd = new SimpleDateFormat("dd");
        // HH gives the 0 to 23 hour in the device's default time zone; Long.valueOf turns "07"
        // into 7.
        SimpleDateFormat formatHH = new SimpleDateFormat("HH");
        SimpleDateFormat formatmm = new SimpleDateFormat("mm");
        SimpleDateFormat formatss = new SimpleDateFormat("ss");
        String strTimeYear = formatyyyy.format(today);
        String strTimeMM = formatMM.format(today);
        String strTimedd = formatdd.format(today);
        String strTimeHH = formatHH.format(today);
        String strTimemm = formatmm.format(today);
        String strTimess = formatss.format(today);
        LgTimeyyyyLong = Long.valueOf(strTimeYear);
        LgTimeMMLong = Long.valueOf(strTimeMM);
        LgTimeddLong = Long.valueOf(strTimedd);
        LgTimeHHLong = Long.valueOf(strTimeHH);
        LgTimemmLong = Long.valueOf(strTimemm);
        LgTimessLong = Long.valueOf(strTimess);
    }

    public boolean breakfast() {

        // Only hour 7 passes: 07:30 gives 7 and fires, while 06:59 gives 6 and 08:00 gives 8, and
        // both are rejected.
        if (LgTimeHHLong > 6 && LgTimeHHLong <= 7) {
            if (isbreakFastInToday()) {
                FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
                // The day is stored as text, for example the 9th becomes "9", which
                // isbreakFastInToday parses back.
                firstLoveDB.timeLineinfoUpData("timeline", "breakfast", LgTimeddLong + "");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public boolean isbreakFastInToday() {
        FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
        TimeLineInfo timeLineInfo = firstLoveDB.getTimeLineInfoEatTime();
        // Throws NumberFormatException if the stored breakfast value is null or not a number.
        long i = Long.valueOf(timeLineInfo.getBreakfastDay());
        boolean isdayOK = false;
        // Only the day of month is compared: a stored 9 against today's 9 means already done,
        // whatever the month.
        if (LgTimeddLong != i) {
            isdayOK = true;
        } else {
            isdayOK = false;
        }
        return isdayOK;
    }

    public boolean lunchDay() {
        // Window is hours 12 and 13, once a day by the lunch record.
        if (LgTimeHHLong > 11 && LgTimeHHLong <= 13) {
            if (islunchDayInToday()) {
                FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
                firstLoveDB.timeLineinfoUpData("timeline", "lunchDay", LgTimeddLong + "");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public boolean islunchDayInToday() {
        FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
        TimeLineInfo timeLineInfo = firstLoveDB.getTimeLineInfoEatTime();
        // Same parse and day-of-month comparison as breakfast, on the lunch field.
        long i = Long.valueOf(timeLineInfo.getLunchDay());
        boolean isdayOK = false;
        if (LgTimeddLong != i) {
            isdayOK = true;
        } else {
            isdayOK = false;
        }
        return isdayOK;
    }

    /**
     * Fires in hours 18 and 19, once a day by the dinnerDay record.
     */
    public boolean dinnerDay() {
        if (LgTimeHHLong > 17 && LgTimeHHLong <= 19) {
            if (isdinnerDayInToday()) {
                FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
                firstLoveDB.timeLineinfoUpData("timeline", "dinnerDay", LgTimeddLong + "");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public boolean isdinnerDayInToday() {
        FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
        TimeLineInfo timeLineInfo = firstLoveDB.getTimeLineInfoEatTime();
        // Reads dinnerDay; a missing or non-numeric value throws here.
        long i = Long.valueOf(timeLineInfo.getDinnerDay());
        boolean isdayOK = false;
        if (LgTimeddLong != i) {
            isdayOK = true;
        } else {
            isdayOK = false;
        }
        return isdayOK;
    }

    /**
     * Fires in hours 22 and 23, once a day by the midnightSnackDay record.
     */
    public boolean midnightSnackDay() {
        // 23:10 gives 23 and passes; midnight gives 0 and falls outside, so the window stops at
        // 23:59.
        if (LgTimeHHLong > 21 && LgTimeHHLong <= 23) {
            if (isMidnightSnackDayInToday()) {
                FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
                // The recorded day is the day the snack fired, so the check resets when the day of
                // month changes at midnight.
                firstLoveDB.timeLineinfoUpData("timeline", "midnightSnackDay", LgTimeddLong + "");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isMidnightSnackDayInToday() {
        FirstLoveDB firstLoveDB = new FirstLoveDB("timeline");
        TimeLineInfo timeLineInfo = firstLoveDB.getTimeLineInfoEatTime();
        long i = Long.valueOf(timeLineInfo.getMidnightSnackDay());
        boolean isdayOK = false;
        if (LgTimeddLong != i) {
            isdayOK = true;
        } else {
            isdayOK = false;
        }
        return isdayOK;
    }
}
