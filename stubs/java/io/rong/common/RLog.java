package io.rong.common;

import android.util.Log;

/** Stand-in for RongCloud's log: Android's Log. */
public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
