/*
 * Filters out repeated clicks. A click counts as a fast double click when it comes within 800 ms
 * of the last click that was let through.
 */
package com.briroren.suieya.base.utils;

/**
 * <p>Description 防重复点击</p>
 *
 */

public class RepeatCllickUtil {
    /**
     * Static, so a single timestamp is shared by every caller in the process.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only clicks that are let through update lastClickTime. With accepted clicks at 1000 ms
        // and then 1500 ms, the second is rejected, and a click at 2000 ms is let through because
        // it is 1000 ms after the last accepted one.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;

        return false;
    }

}
