/*
 * Keeps one Activity per class in a static map; isActivityExist reports whether that instance is
 * still alive and removes entries whose Activity is finishing or destroyed.
 */
package com.briroren.suieya.base.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录各主页 Activity 是否还在，用于返回时决定结束还是重新打开主页。
 */
public class ActivityCollector {

    private static final Map<Class<?>, Activity> activities = new HashMap<>();

    public static void addActivity(Activity activity, Class<?> clz) {
        // A later call for the same class replaces the earlier entry.
        activities.put(clz, activity);
    }

    public static boolean isActivityExist(Class<?> clz) {
        Activity activity = activities.get(clz);
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            activities.remove(clz);
            return false;
        }
        return true;
    }
}
