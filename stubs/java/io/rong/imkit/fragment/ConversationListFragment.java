package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IMKit's conversation list (a support-library fragment; see io.rong.imkit.RongIM):
 * the signed-in user's conversations of the types named as query keys of its address
 * (rong://&lt;package&gt;/conversationlist?private=false&amp;…), latest first, each with its
 * title, unread count and last message, kept up to date. A click opens the conversation.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private BaseAdapter adapter;
    private final Runnable watcher = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    public void setUri(Uri uri) {
        types.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Any value of the key includes the type here; IMKit reads the value, gathering the
            // type's conversations into one row when it is true.
            if (uri.getQueryParameter(type.getName()) != null) {
                types.add(type);
            }
        }
        reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public Conversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Conversation conversation = conversations.get(position);
                // Rows show no portrait or time here, both of which IMKit's list shows.
                LinearLayout row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(24, 16, 24, 16);
                TextView title = new TextView(getActivity());
                int unread = conversation.getUnreadMessageCount();
                title.setText(RongIM.getInstance().getConversationTitle(conversation) + (unread > 0 ? " (" + unread + ")" : ""));
                row.addView(title);
                List<Message> messages = conversation.getMessages();
                TextView last = new TextView(getActivity());
                last.setText(RongIM.getInstance().getContentSummary(messages.get(messages.size() - 1).getContent()));
                row.addView(last);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), RongIM.getInstance().getConversationTitle(conversation));
            }
        });
        RongIMClient.addConversationWatcher(watcher);
        reload();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeConversationWatcher(watcher);
        adapter = null;
        super.onDestroyView();
    }

    private void reload() {
        if (adapter != null) {
            conversations.clear();
            conversations.addAll(RongIMClient.getInstance().getConversationList(
                    types.toArray(new Conversation.ConversationType[0])));
            adapter.notifyDataSetChanged();
        }
    }
}
