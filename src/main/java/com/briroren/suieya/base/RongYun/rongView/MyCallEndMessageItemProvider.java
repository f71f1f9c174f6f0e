/*
 * Renders call-end messages in the IM conversation with the same bubble layout as text messages
 * and always with fixed text. It gives the conversation list a fixed summary, and tapping does
 * nothing.
 */
package com.briroren.suieya.base.RongYun.rongView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroren.suieya.R;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 通话结束消息：气泡里显示“通话已结束”；会话列表里显示“[语音通话]”。
 */
@ProviderTag(messageContent = CallSTerminateMessage.class)
public class MyCallEndMessageItemProvider extends IContainerItemProvider.MessageProvider<CallSTerminateMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null parent, so the root's layout_ attributes in the layout file are not
        // applied.
        return LayoutInflater.from(context).inflate(R.layout.item_rongyun_text_message, null);
    }

    @Override
    public void bindView(View v, int position, CallSTerminateMessage content, UIMessage message) {
        TextView textView = v.findViewById(R.id.text_message_textView);
        // Sent messages get the right-hand bubble and received ones the left; it is set on every
        // bind because item views are reused for both directions.
        textView.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        textView.setText("通话已结束");
    }

    @Override
    public Spannable getContentSummary(CallSTerminateMessage content) {
        return new SpannableString("[语音通话]");
    }

    @Override
    public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
    }
}
