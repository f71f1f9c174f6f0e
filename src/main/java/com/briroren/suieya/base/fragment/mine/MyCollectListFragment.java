/*
 * Lists the user's collected articles and opens one in WebFragment on tap. request() fetches the
 * list for the stored userId and token and hands it to ArticleAdapter, which is used here with the
 * item_will_show_you row layout. An empty-state label is toggled from the adapter's item count
 * after each reply.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.user.adapter.ArticleAdapter;
import com.briroren.suieya.user.module.bean02.ArticleBean;

import java.util.List;

/**
 * 我的收藏：收藏的文章列表，点开在网页页查看。
 */
public class MyCollectListFragment extends BaseFragment {
    private ArticleAdapter adapter;
    /**
     * Its visibility is set only after a reply: shown when the adapter has no items, hidden
     * otherwise.
     */
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect_list, container, false);
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        emptyView = view.findViewById(R.id.empty_myCollectListFragment);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_myCollectListFragment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ArticleAdapter(getContext(), null, R.layout.item_will_show_you);
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View v, int position) {
                ArticleBean article = adapter.getData().get(position);
                // A new Bundle is built for each tap, so nothing comes back to this screen through
                // it. Article fields are mapped onto WebFragment's keys, with the image URL as
                // headUrl and the tag as title2.
                Bundle bundle = new Bundle();
                bundle.putString("clickUrl", article.getClickUrl());
                bundle.putString("headUrl", article.getImgUrl());
                bundle.putString("title", article.getTitle());
                bundle.putString("title2", article.getTag());
                WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, bundle, getFragmentManager());
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.backKey_myCollectListFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        request();
        return view;
    }

    private void request() {
        RequestCenter.UserInfo_4a601(userData.getString("userId", null), userData.getString("token", null), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Replies after detachment are ignored, so neither the adapter nor the empty label
                // is touched for a screen that is gone.
                if (!isAdded()) return;
                JSONObject json = JSONObject.parseObject(responseObj.toString());
                int msg = json.getIntValue("msg");
                JSONArray data = json.getJSONArray("data");
                // A missing data array, or any msg other than 1, passes null instead of a list.
                List<ArticleBean> articles = msg == 1 && data != null ? data.toJavaList(ArticleBean.class) : null;
                adapter.setData(articles);
                // The label follows the adapter's count rather than msg, so it also covers a
                // successful reply with an empty array.
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // msg 0 gets no toast and leaves the list as set above. -1 gets its own hint, and
                // any other value shows the busy text with its code; for example, 2 gives the busy
                // text plus 2.
                if (msg == -1) {
                    Util.showToast("参数为空");
                } else if (msg != 1 && msg != 0) {
                    Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure toast is the exception's message immediately followed by its code,
                // with no separator.
                OkHttpException e = (OkHttpException) reasonObj;
                Util.showToast(e.getEmsg().toString() + e.getEcode());
            }
        });
    }
}
