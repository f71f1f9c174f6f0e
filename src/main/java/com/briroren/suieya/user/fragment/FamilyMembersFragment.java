/*
 * Lists the signed-in user's family members and opens FamilyDetailsFragment to add or edit one.
 * The inflated view is kept in a field, so onCreateView runs initInterface and initData only the
 * first time and only rebinds after that. initInterface must run first because initData passes the
 * listener fields it creates to the refresh layout and the adapter. request loads the list with
 * userId and token and hands it to the adapter. It runs on creation, on pull-to-refresh and each
 * time the fragment is shown after being hidden. The item-click listener indexes into the same
 * list the adapter was given.
 */
package com.briroren.suieya.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.FamilyMembersAdapter;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.FamilyMemberBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;

import java.util.List;

/**
 * 家庭管理界面
 */
public class FamilyMembersFragment extends BaseFragment {
    @BindView(R.id.add_button_family_members_fragment)
    TextView addButton;
    @BindView(R.id.back_key_family_members_fragment)
    TextView backButton;
    @BindView(R.id.recyclerView_familyMembers_fragment)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout_familyMembers_fragment)
    SwipeRefreshLayout swipeRefreshLayout;
    private String userId;
    Unbinder unbinder;
    String TAG = "--FamilyMembersFragment";
    //家庭成员列表初始化
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private RecyclerCommonAdapter.OnItemLongClickListener onItemLongClickListener;
    private FamilyMembersAdapter familyMembersAdapter;
    /**
     * Replaced by each successful load and shared with the adapter, so list positions match
     * adapter positions; null until the first load returns msg 1.
     */
    private List<FamilyMemberBean> familyMemberBeans;
    private String token;
    /**
     * Survives onDestroyView, so when the view is created again the same hierarchy, with its
     * adapter and list, is reused instead of inflated.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // On a repeated onCreateView only the bindings are restored, because unbind in
        // onDestroyView cleared the view fields.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            return view;
        }
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        view = inflater.inflate(R.layout.fragment_family_members, null, false);
        unbinder = ButterKnife.bind(this, view);

        initInterface();
        initData();
        return view;
    }

    private void initData() {
        SharedPreferences user_data = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = user_data.getString("userId", null);
        //获取token
        token = user_data.getString("token", null);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // The adapter starts with no data; rows appear only after request succeeds and calls
        // setData.
        familyMembersAdapter = new FamilyMembersAdapter(getContext(), null, R.layout.item_family_members);
        familyMembersAdapter.setOnItemClickListener(onItemClickListener);
        familyMembersAdapter.setOnItemLongClickListener(onItemLongClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(familyMembersAdapter);
        DividerItem01 divider = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        divider.setHideLastCount(0);
        divider.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(divider);

        // First load of the list, made once the adapter is in place to receive it.
        request();
    }

    private void initInterface() {
        //下拉刷新
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each reply, success or failure, clears the refresh spinner in request's
                // callbacks while the view still exists.
                request();
            }
        };
        //item 点击
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View v, int position) {

                // The position maps directly into familyMemberBeans; the chosen memberId makes
                // FamilyDetailsFragment open in edit mode and fetch that member.
                String memberId = familyMemberBeans.get(position).getMemberId();
                Bundle bundle = new Bundle();
                bundle.putString("memberId", memberId);
                FamilyDetailsFragment.startFragment(R.id.frameLayout_activity, FamilyDetailsFragment.class, bundle, getFragmentManager());

            }
        };
        //item 长按
        onItemLongClickListener = new RecyclerCommonAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(ViewHolder holder, View v, int position) {
                // Returning true marks the long press as handled, with no further action.
                return true;
            }
        };
    }

    /**
     * 请求家庭成员列表
     */
    private void request() {
        RequestCenter.UserInfo_4a201(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // After onDestroyView unbinds, swipeRefreshLayout is null and the late reply is
                // dropped.
                if (swipeRefreshLayout == null) {
                    //视图已销毁
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                JSONObject object = JSONObject.parseObject(responseObj.toString());

                // msg -2, -1 and 0 only show a toast and leave the previous list on screen; other
                // values do nothing.
                switch (object.getIntValue("msg")) {
                    case -2:
                        //该用户编号不存在或登录令牌错误
                        Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                        break;
                    case -1:
                        //参数为空
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        //没有家庭成员信息
                        Util.showToast(getContext(), "没有家庭成员信息");
                        break;
                    case 1:
                        JSONArray data = object.getJSONArray("data");
                        // For example, a data array of three objects gives three beans, stored in
                        // the field and handed to the adapter together.
                        familyMemberBeans = data.toJavaList(FamilyMemberBean.class);
                        //绑定数据
                        familyMembersAdapter.setData(familyMemberBeans);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (swipeRefreshLayout == null) {
                    //视图已销毁
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                OkHttpException error = (OkHttpException) reasonObj;
                Object emsg = error.getEmsg();
                int ecode = error.getEcode();
                // Shows the failure message followed directly by its code.
                Util.showToast(getContext(), emsg.toString() + ecode);
            }
        });
    }


    @OnClick({R.id.add_button_family_members_fragment, R.id.back_key_family_members_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_button_family_members_fragment:
                // Passes this fragment's own arguments on; unless they hold a non-empty memberId,
                // FamilyDetailsFragment opens blank and adds a new member.
                FamilyDetailsFragment.startFragment(R.id.frameLayout_activity, FamilyDetailsFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.back_key_family_members_fragment:
                Activity activity = getActivity();
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The spinner is stopped before unbind, since the field is null after it.
        swipeRefreshLayout.setRefreshing(false);
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, so the list reflects changes made
        // while it was hidden.
        if (!hidden) {
            request();
        }
        Log.e(TAG, "onHiddenChanged:hidden " + hidden);
    }
}
