/*
 * Reports through the application context whether the device has an active connected network.
 */
package com.briroren.suieya.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.briroren.suieya.app.App;

/** The device's state. */
public class SystemUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false. Being connected does not guarantee the backend can be
        // reached.
        return info != null && info.isConnected();
    }
}
