/*
 * Static wrappers over android.util.Log, one per level, each gated by the LOG_ENABLE flag. Setting
 * that flag to false silences every call at once.
 */
package com.briroren.suieya.base.jpush;

import android.util.Log;

public class Logger {

    /**
     * A compile-time constant, so the if-checks drop out entirely when it is false.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_ENABLE) {
            Log.e(tag, msg);
        }
    }


}
