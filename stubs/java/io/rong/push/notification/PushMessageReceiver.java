package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.rong.push.PushType;

/**
 * Stand-in for RongCloud push's receiver (see io.rong.push.RongPushClient). The push service's
 * broadcasts reach the app's subclass: action "io.rong.push.intent.MESSAGE_ARRIVED" or
 * "…MESSAGE_CLICKED" with String extras "pushType" (a PushType name, default RONG),
 * "pushContent", "objectName", "senderName", "targetUserName"; or
 * "io.rong.push.intent.THIRD_PARTY_PUSH_STATE" with "pushType", "action" and long "resultCode".
 * Nothing further happens when the subclass answers false.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, new PushNotificationMessage(intent));
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, new PushNotificationMessage(intent));
        } else if ("io.rong.push.intent.THIRD_PARTY_PUSH_STATE".equals(intent.getAction())) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
