/*
 * Shows the Rong IM conversation list inside a pull-to-refresh container. The root view is
 * inflated once and kept in a field. Later onCreateView calls repeat only the binding, argument
 * reading and setup, while the refresh listener is created only the first time. initView adds a
 * ConversationListFragment as a child once, and the uri built in getListFragment is reapplied on
 * each pull-to-refresh and in onStart. onDestroyView releases the ButterKnife binding.
 */
package com.briroren.suieya.user.mianView;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MessageFragment extends BaseFragment{
    Unbinder unbinder;

    SwipeRefreshRecyclerView swipeRefreshLayout;

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private FragmentTransaction fragmentTransaction;
    private ConversationListFragment listFragment;
    private Uri uri;
    private ConversationListFragment fragment;
    private View view;

    private String targetId;
    private String realName;
    private String headUrl;
    private String token;
    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view outlives onDestroyView, so a return to this fragment reuses the same layout instead
        // of inflating it again. The binding must still be redone because onDestroyView unbinds
        // it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message, null, false);

            unbinder = ButterKnife.bind(this,view);
            // initInterface must run before initView, otherwise the refresh listener handed to the
            // container there would still be null.
            initInterface();
            initData();
            initView();
        }else {
            unbinder = ButterKnife.bind(this,view);
            initData();
            initView();
        }
        return view;
    }

    private void initView() {
        // The color is set on the inner SwipeRefreshLayout that getSwipeRefreshLayout returns, not
        // on the wrapper.
        if (swipeRefreshLayout !=null){
            swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
            swipeRefreshLayout.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        }
        // The child fragment is added only once per fragment instance. Because listFragment is
        // kept, later passes through initView skip the transaction.
        if (listFragment == null){
            listFragment = getListFragment();
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.swipeRefreshLayout,listFragment).show(listFragment).commit();
        }
    }

    private void initData() {
        // Arguments are optional; when they are absent, these fields keep whatever they held
        // before. interroNeedId is logged but not stored.
        Bundle arguments = getArguments();
        if (arguments != null){
            targetId = arguments.getString("targetId");
            realName = arguments.getString("realName");
            headUrl = arguments.getString("headUrl");
            token = arguments.getString("token");
            userId = arguments.getString("userId");
            Log.i(TAG, "initData: interroNeedId--" + arguments.getString("interroNeedId"));
            Log.e(TAG, "initData: targetId--" + targetId);
            Log.e(TAG, "initData: realName--" + realName);
            Log.e(TAG, "initData: headUrl--" + headUrl);
            Log.e(TAG, "initData: userId--" + userId);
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

    /**
     * Reuses one ConversationListFragment instance but rebuilds the uri on every call. The uri has
     * scheme rong, the app package name as authority, path conversationlist, and one query
     * parameter per conversation type saying whether that type is aggregated.
     */
    private ConversationListFragment getListFragment(){
        if (fragment == null){
            fragment = new ConversationListFragment();
        }
        uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter( Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "true")//设置讨论组会话聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                .build();
        //设置 ConversationListFragment 的 uri
        fragment.setUri(uri);

        return fragment;
    }

    /**
     * Stops the spinner at once and hands the stored uri back to the list fragment; no request of
     * its own is sent here.
     */
    private void request(){
        swipeRefreshLayout.setRefreshing(false);
        if (listFragment != null && uri != null){
            listFragment.setUri(uri);
        }
        Log.i(TAG, uri.getAuthority());
    }


    @Override
    public void onStart() {
        super.onStart();

        // Reapplies the uri on each start so the list reloads when the fragment returns. Both
        // checks skip this until initView has created the child and its uri.
        if (listFragment != null && uri != null){
            listFragment.setUri(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references, while the view itself stays for the next onCreateView to
        // rebind.
        unbinder.unbind();
    }
}
