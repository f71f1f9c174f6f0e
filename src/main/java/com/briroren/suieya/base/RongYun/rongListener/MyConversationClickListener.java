/*
 * Intercepts message clicks in a conversation so that a call-termination message gets no default
 * action while a stored "isOver" flag holds. Every other click, and every portrait or link event,
 * returns false and so keeps the default handling.
 */
package com.briroren.suieya.base.RongYun.rongListener;

import android.content.Context;
import android.util.Log;
import android.view.View;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class MyConversationClickListener implements RongIM.ConversationClickListener {
    String TAG = "MyConversationClickListener";
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        MessageContent content=message.getContent();
        // A missing "isOver" key reads as true, so termination messages are swallowed until
        // something stores false under that key.
        boolean isOver = view.getContext().getSharedPreferences("rong_data",
                Context.MODE_PRIVATE).getBoolean("isOver",true);
        Log.e(TAG, "onItemClick: isOver = "+isOver);
        // Returning true marks the click as handled, which stops the default action for this
        // message.
        if (content instanceof CallSTerminateMessage&& isOver) {
            return true;
        }

        Log.e(TAG, "onMessageClick: content:"+content);


        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, final View view, final Message message) {
        return false;
    }
}
