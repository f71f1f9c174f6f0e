/*
 * Every body is empty, so nothing is recorded or reported, unlike UMeng's agent.
 */
package com.umeng.analytics;

import android.content.Context;

/** Stand-in for UMeng analytics (a reporting service): page and session events go nowhere. */
public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
