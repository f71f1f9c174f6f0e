/*
 * Keeps one static, app-wide list of screens. Screens add themselves and remove themselves, and
 * the list can be queried by exact class. Screens of one class, or all of them, can be finished in
 * one call.
 */
package com.briroren.suieya.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The newer generation's open screens, so that log-out and identity changes can close them. */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    /**
     * cls is not used; only the activity itself is stored. The same activity added twice is listed
     * twice.
     */
    public static void addActivity(Activity activity, Class<?> cls) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The class is compared exactly, so a subclass of cls does not count as a match.
     */
    public static boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open screen of the given class. */
    public static void removeTActivity(Class<?> cls) {
        // The loop runs over a copy because entries are removed from the real list while
        // iterating. Removing from the list being iterated would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Finishes every open screen. */
    public static void removeAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Every entry is cleared, including screens that were already finishing. A later
        // removeActivity for one of them finds nothing and changes nothing.
        activities.clear();
    }
}
