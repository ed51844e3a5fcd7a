package com.cyderex.broono.oo.studyother;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every screen that adds itself, so that leaving the app can close them all at once.
 */
public class ExitApplication {
    private static ExitApplication instance;
    private final List<Activity> activityList = new LinkedList<Activity>();

    private ExitApplication() {
    }

    /**
     * Synchronized so that two first calls cannot make two instances.
     */
    public static synchronized ExitApplication getInstance() {
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        // Duplicates are kept, so an Activity added twice gets finish() twice.
        activityList.add(activity);
    }

    // 遍历所有Activity并finish
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Cleared after the loop, not inside it, because removing during the for-each would throw
        // ConcurrentModificationException.
        activityList.clear();
    }
}
