/*
 * Launches another app by package name through its launcher intent.
 */
package com.briroren.suieya.util.jumpApp;

import android.content.Context;
import android.content.Intent;

/** Opens another installed app. */
public class JumpAppUtil {

    public static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is not installed, or has no launcher activity, gives a null intent, and
        // nothing happens.
        if (intent != null) {
            // NEW_TASK is required when the context is not an Activity, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
