package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly crash reporting (its native library cannot load here): init only
 * keeps what the app passes; nothing is collected or uploaded.
 */
public class Bugly {
    private static String appId;
    private static boolean debug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }
}
