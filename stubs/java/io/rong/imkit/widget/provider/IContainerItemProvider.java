package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for IMKit's item providers (see io.rong.imkit.RongIM): a MessageProvider registered
 * for a message type (its ProviderTag) makes and binds the conversation screen's row of each
 * message of that type, gives its summary in the conversation list and handles clicks on it.
 */
public interface IContainerItemProvider {
    abstract class MessageProvider<T extends MessageContent> {
        public abstract View newView(Context context, ViewGroup group);

        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T content);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** A long press on the row; nothing more happens here by default. */
        public void onItemLongClickAction(View view, int position, UIMessage message) {
        }
    }
}
