package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import java.util.Locale;

/**
 * Stand-in for IMKit's conversation screen (a support-library fragment; see io.rong.imkit.RongIM):
 * the signed-in user's messages with the target of its address
 * (rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=…), shown through the registered
 * item providers and kept up to date, above the input bar (io.rong.imkit.RongExtension). Clicks
 * go to the ConversationClickListener, then to the row's provider. Shown messages count as read.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private final Runnable watcher = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        targetId = uri.getQueryParameter("targetId");
        if (extension != null) {
            extension.setConversation(this, type, targetId);
            reload();
        }
    }

    /** The list's adapter once the view exists, else null. */
    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        adapter = new MessageListAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = adapter.getItem(position);
                RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                if (listener == null || !listener.onMessageClick(view.getContext(), view, message)) {
                    IContainerItemProvider.MessageProvider<MessageContent> provider = providerOf(message);
                    if (provider != null) {
                        provider.onItemClick(view, position, message.getContent(), new UIMessage(message));
                    }
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = adapter.getItem(position);
                RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                if (listener == null || !listener.onMessageLongClick(view.getContext(), view, message)) {
                    IContainerItemProvider.MessageProvider<MessageContent> provider = providerOf(message);
                    if (provider != null) {
                        provider.onItemLongClickAction(view, position, new UIMessage(message));
                    }
                }
                return true;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(getActivity());
        extension.setConversation(this, type, targetId);
        root.addView(extension);
        RongIMClient.addConversationWatcher(watcher);
        reload();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeConversationWatcher(watcher);
        extension = null;
        super.onDestroyView();
    }

    private void reload() {
        if (type == null || adapter == null) {
            return;
        }
        if (isResumed()) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        }
        // The whole history is reloaded on every change here, whereas IMKit loads it in pages as
        // the list is scrolled up.
        adapter.setMessages(RongIMClient.getInstance().getHistoryMessages(type, targetId));
    }

    private static IContainerItemProvider.MessageProvider<MessageContent> providerOf(Message message) {
        return RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
    }
}
