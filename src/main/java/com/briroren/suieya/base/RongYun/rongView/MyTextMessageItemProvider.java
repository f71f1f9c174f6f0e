/*
 * Renders text messages in the IM conversation, choosing the bubble side by direction, and uses
 * the same text as the conversation-list summary; tapping does nothing.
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

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 文本消息：自己发的气泡在右，对方的在左；会话列表里显示文本本身。
 */
@ProviderTag(messageContent = TextMessage.class)
public class MyTextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Same layout as the call-end provider, inflated without a parent, so its root's layout_
        // attributes are not applied.
        return LayoutInflater.from(context).inflate(R.layout.item_rongyun_text_message, null);
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView textView = v.findViewById(R.id.text_message_textView);
        // Set on every bind, since item views are reused across messages of both directions.
        textView.setBackgroundResource(message.getMessageDirection() == Message.MessageDirection.SEND
                ? R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        // AndroidEmoji.ensure runs on both the bubble text and the summary, so the two show the
        // text the same way.
        textView.setText(AndroidEmoji.ensure(content.getContent()));
    }

    @Override
    public Spannable getContentSummary(TextMessage content) {
        return new SpannableString(AndroidEmoji.ensure(content.getContent()));
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
