/*
 * Carries the stored timeline record as strings. TimeTool reads the four meal fields and parses
 * each with Long.valueOf as a day of month, so each must hold digits; a null or text value throws
 * NumberFormatException. weakup and goToSleep are not read in the shown code.
 */
package com.cyderex.broono.oo.airobot;

public class TimeLineInfo {

    String breakfastDay;
    String lunchDay;
    String dinnerDay;
    String midnightSnackDay;
    String weakup;
    String goToSleep;

    public String getBreakfastDay() {
        return breakfastDay;
    }

    public void setBreakfastDay(String breakfastDay) {
        this.breakfastDay = breakfastDay;
    }

    public String getLunchDay() {
        return lunchDay;
    }

    public void setLunchDay(String lunchDay) {
        this.lunchDay = lunchDay;
    }

    public String getDinnerDay() {
        return dinnerDay;
    }

    public void setDinnerDay(String dinnerDay) {
        this.dinnerDay = dinnerDay;
    }

    public String getMidnightSnackDay() {
        return midnightSnackDay;
    }

    public void setMidnightSnackDay(String midnightSnackDay) {
        this.midnightSnackDay = midnightSnackDay;
    }

    public String getWeakup() {
        return weakup;
    }

    public void setWeakup(String weakup) {
        this.weakup = weakup;
    }

    public String getGoToSleep() {
        return goToSleep;
    }

    public void setGoToSleep(String goToSleep) {
        this.goToSleep = goToSleep;
    }
}
