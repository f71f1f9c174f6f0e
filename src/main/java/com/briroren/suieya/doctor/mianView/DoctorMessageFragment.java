/*
 * Doctor message screen that hosts the instant-messaging kit's conversation list as a child
 * fragment inside a pull-to-refresh wrapper. The list is configured by a rong URI built from the
 * app's package name, with one query flag per conversation type saying whether that type is
 * aggregated. A refresh, and every onStart, hands the same URI to the list again. The spinner is
 * stopped at once rather than waiting for any result.
 */
package com.briroren.suieya.doctor.mianView;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class DoctorMessageFragment extends BaseFragment {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshRecyclerView swipeRefreshLayout;
    Unbinder unbinder;
    //消息会话列表fragment
    private ConversationListFragment listFragment = null;
    private String targetId;       //chatId
    private String headUrl;        //头像
    private String realName;       //真实姓名
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private FragmentTransaction fragmentTransaction;
    /**
     * URI given to the list fragment; it is null until getListFragment runs, and both refresh and
     * onStart check for that.
     */
    private Uri uri;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Setup runs once per fragment instance; later calls reuse the cached view and only
        // rebind, because onDestroyView unbound it. initInterface must run before initData, which
        // registers the refresh listener that initInterface creates.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message, container, false);
            unbinder = ButterKnife.bind(this, view);
            initInterface();
            initData();
        } else //重复利用
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();

        // Arguments are optional; without them targetId, realName and headUrl stay null.
        if (arguments != null) {
            targetId = arguments.getString("targetId");
            realName = arguments.getString("realName");
           headUrl = arguments.getString("headUrl");
           Bundle bundle1 = new Bundle();
           bundle1.putString("memberId", "123456");

        }
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        //下拉刷新颜色
        swipeRefreshLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        //对话列表  懒加载
        if (listFragment == null) {
            listFragment = this.getListFragment();
            fragmentTransaction = getChildFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.conversationList, listFragment).show(listFragment).commit();
        }
    }


    private void initInterface() {
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };
    }

   //对话list
    private ConversationListFragment getListFragment() {
        ConversationListFragment fragment = new ConversationListFragment();
        uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "true")//设置讨论组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        fragment.setUri(uri);
        Log.i("getListFragment", uri.toString());
        return fragment;
    }

    private void request() {
        // Stops the spinner before setting the URI again, so a pull never waits on the list to
        // reload.
        swipeRefreshLayout.setRefreshing(false);
        if (listFragment != null && uri != null)
            listFragment.setUri(uri);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Skipped until initData has created the list and its URI.
        if (listFragment != null && uri != null) {
            listFragment.setUri(uri);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
