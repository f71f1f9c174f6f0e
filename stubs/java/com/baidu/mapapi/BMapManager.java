package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's BMapManager (not served): the context given to SDKInitializer. */
public class BMapManager {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
