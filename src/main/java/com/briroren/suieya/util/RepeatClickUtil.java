/*
 * Allows at most one click per interval across the whole app, using a single static timestamp.
 */
package com.briroren.suieya.util;

/**
 * Guards against double taps: answers true when the click may go ahead, false for a click within
 * 800 ms of the last one allowed. (base.utils.RepeatCllickUtil answers the other way round.)
 */
public class RepeatClickUtil {

    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // The timestamp is shared by every button, so a tap on one blocks taps on any other. Only
        // allowed clicks move it. With taps at 0, 500 and 1000 ms, the 500 ms tap is refused and
        // the 1000 ms tap is allowed.
        if (time - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
