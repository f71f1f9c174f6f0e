package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's upgrade module (see com.tencent.bugly.Bugly): keeps the settings the app
 * makes; there is no upgrade server, so a check never finds an upgrade.
 */
public class Beta {
    public static long initDelay;
    public static boolean showInterruptedStrategy;

    public static void checkUpgrade() {
    }
}
