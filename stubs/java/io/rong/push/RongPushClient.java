package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

/**
 * Stand-in for RongCloud's push client (a push service): keeps the app's configuration and
 * receives nothing by itself; see notification.PushMessageReceiver for the broadcasts a test can
 * send in its place.
 */
public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
