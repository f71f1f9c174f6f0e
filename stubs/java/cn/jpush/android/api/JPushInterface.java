package cn.jpush.android.api;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JPush client (not served; a push service): it only keeps what the app sets
 * (debug mode, notification styles, alias, badge) and receives nothing by itself. A push reaches
 * the app's receiver as the broadcast the real service would send (actions
 * "cn.jpush.android.intent.MESSAGE_RECEIVED", "…NOTIFICATION_OPENED", …, extras
 * "cn.jpush.android.MESSAGE", "cn.jpush.android.EXTRA"), which a test can send.
 */
public class JPushInterface {
    private static boolean debugMode;
    private static Context context;
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static String alias;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only keeps the application context; the JPush SDK's init also registers the device with the
     * push service, which never happens here.
     */
    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }
}
