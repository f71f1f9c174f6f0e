/*
 * Receives push callbacks from the Rong Cloud push SDK and only logs them: a notification
 * arriving, a notification being clicked, and a report on the state of a third-party push channel.
 * Neither notification callback does any other work; each returns false. The three callbacks share
 * nothing but the log tag.
 */
package com.briroren.suieya.base.receiver;

import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

//将此类注册成为融云通知接收者
public class RongYunNotificationReceiver extends PushMessageReceiver {
    /**
     * Instance field used as the log tag by all three callbacks, so every entry carries the same
     * tag whichever event produced it.
     */
    String TAG = "onNotificationMessageArrived";

    //收到融云通知
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        // Logs the receiving user's name, the message type and the sender's name joined with no
        // separators between them.
        Log.e(TAG, "onNotificationMessageArrived: "
                +pushNotificationMessage.getTargetUserName()+      //消息接收用户名称
                pushNotificationMessage.getObjectName()+          //消息类型
                pushNotificationMessage.getSenderName());      //消息发送用户名称
        return false;
    }

    //点击了融云通知
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e(TAG, "融云通知被点击了 "+pushNotificationMessage.getPushContent());
        return false;
    }

    //第三方推送通道状态
    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The base implementation runs before the log line.
        super.onThirdPartyPushState(pushType, action, resultCode);
        Log.e(TAG, "onThirdPartyPushState: pushType"+pushType+ " resultCode"+resultCode);
    }
}
