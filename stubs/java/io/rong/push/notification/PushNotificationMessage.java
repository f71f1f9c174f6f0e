package io.rong.push.notification;

import android.content.Intent;

/** Stand-in for a RongCloud push notification (see PushMessageReceiver), read from the broadcast's extras. */
public class PushNotificationMessage {
    /**
     * Only four fields here; RongCloud's class also has target id and push data.
     */
    private final String pushContent;
    private final String objectName;
    private final String senderName;
    private final String targetUserName;

    PushNotificationMessage(Intent intent) {
        pushContent = intent.getStringExtra("pushContent");
        objectName = intent.getStringExtra("objectName");
        senderName = intent.getStringExtra("senderName");
        targetUserName = intent.getStringExtra("targetUserName");
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTargetUserName() {
        return targetUserName;
    }
}
