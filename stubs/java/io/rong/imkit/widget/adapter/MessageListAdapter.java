package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IMKit's message list (see io.rong.imkit.fragment.ConversationFragment): each row
 * is made and bound by the provider registered for its message type; a type without one shows
 * its text, on the right when sent.
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Message> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = messages.get(position);
        IContainerItemProvider.MessageProvider<io.rong.imlib.model.MessageContent> provider =
                RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
        if (provider == null) {
            TextView text = new TextView(context);
            text.setPadding(16, 16, 16, 16);
            text.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
            text.setText(RongIM.getInstance().getContentSummary(message.getContent()));
            return text;
        }
        // The row is only the provider's view here; IMKit places it beside the sender's portrait.
        View view = provider.newView(context, parent);
        provider.bindView(view, position, message.getContent(), new UIMessage(message));
        return view;
    }
}
