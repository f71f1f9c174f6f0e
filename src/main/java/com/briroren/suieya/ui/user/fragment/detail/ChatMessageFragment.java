/*
 * Lists the private RongIM conversations in a RecyclerView. initEventAndData builds the adapter,
 * the row click and the divider once. onResume swaps in a fresh copy of the conversation list and
 * toggles the empty label, and a tapped row opens that conversation through RongIM.
 */
package com.briroren.suieya.ui.user.fragment.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.util.RvLineUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 聊天消息: the doctor's private IM conversations, newest first; a row opens the conversation.
 * Reloaded each time the page shows.
 */
public class ChatMessageFragment extends SimpleFragment {

    private BaseQuickAdapter<Conversation, BaseViewHolder> mAdapter;
    private View mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_message;
    }

    @Override
    protected void initEventAndData() {
        // requireView throws if the fragment has no view yet, so this method depends on the layout
        // being inflated before it is called.
        mTvEmpty = requireView().findViewById(R.id.tv_empty);
        mAdapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_chat_message, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Conversation item) {
                // The title comes from RongIM, and the unread text stays blank for a count of
                // zero; with 3 unread messages the row shows "未读 3".
                helper.setText(R.id.tv_name, RongIM.getInstance().getConversationTitle(item))
                        .setText(R.id.tv_content, item.getUnreadMessageCount() > 0 ? "未读 " + item.getUnreadMessageCount() : "");
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The conversation is read from the adapter's current list at the clicked position,
            // and its type, target id and title are passed to startConversation.
            Conversation conversation = mAdapter.getData().get(position);
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getTargetId(), RongIM.getInstance().getConversationTitle(conversation));
        });
        RecyclerView recyclerView = requireView().findViewById(R.id.rv_chat);
        RvLineUtil.Line(recyclerView, getActivity());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The returned list is copied into a new ArrayList, so the adapter gets its own list
        // rather than the one RongIMClient handed back.
        mAdapter.setNewData(new ArrayList<>(RongIMClient.getInstance().getConversationList(Conversation.ConversationType.PRIVATE)));
        mTvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
