/*
 * Shows the appointments returned for userId as a paged list with pull-to-refresh and load-more.
 * initEventAndData builds the adapter first and then asks for page 1, since the response handler
 * writes into that adapter. Refreshing resets the shared pageNow counter to 1, and that response
 * replaces the rows; loading more advances the counter, and that response is appended. Tapping a
 * row's doctor area or its chat view opens another screen, with values passed in a bundle under
 * "all_value".
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.YuyueRecordActivity;
import com.briroren.suieya.ui.user.adapter.UserMyYuYueAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的预约
 */
public class UserForWardActivity extends SimpleActivity {

    private static final String TAG = "UserForWardActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.briroren.suieya.R.id.rv_yuyue)
    RecyclerView mRvYuyue;
    @BindView(com.briroren.suieya.R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    UserMyYuYueAdapter userMyYuYueAdapter;
    List<UserEntity> myYuyueList;
    /**
     * 1-based number of the last page requested; refresh, load more and the error path all change
     * it.
     */
    private int pageNow = 1;
    /**
     * bundle and intent are rebuilt on every tap; they are fields only so the click listener can
     * assign them.
     */
    private Bundle bundle;
    private Intent intent;

    @Override
    protected int getLayout() {
        return com.briroren.suieya.R.layout.activity_user_for_ward;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("我的预约");
        myYuyueList = new ArrayList<>();
        // Must come before the first fetch: onSuccess writes into userMyYuYueAdapter, which this
        // call creates.
        YuyueData();
        myYuyueData(pageNow);

        //刷新控件
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Back to the first page so the response replaces the list instead of being
                // appended.
                pageNow = 1;
                myYuyueData(pageNow);
            }


            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With page 1 loaded, this requests page 2. The counter is moved back if the
                // request fails, not if it returns nothing.
                myYuyueData(++pageNow);
            }
        });
    }

    /**
     * 我的预约列表
     */
    private void YuyueData() {
        userMyYuYueAdapter = new UserMyYuYueAdapter(myYuyueList);
        mRvYuyue.setLayoutManager(new LinearLayoutManager(this));
        mRvYuyue.setAdapter(userMyYuYueAdapter);
        // Only child views registered here reach the listener below.
        userMyYuYueAdapter.addChildClickViewIds(com.briroren.suieya.R.id.ll_doctor, com.briroren.suieya.R.id.tv_go_chat);
        userMyYuYueAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.briroren.suieya.R.id.ll_doctor:
                        //跳转到医生详情

                        intent = new Intent(UserForWardActivity.this, DoctorDetailActivity.class);
                        bundle = new Bundle();
                        // Every value comes from the tapped row's UserEntity, looked up by
                        // position in the adapter's current data.
                        bundle.putString("userId", userMyYuYueAdapter.getData().get(position).getDoctorId());
                        bundle.putString("realName", userMyYuYueAdapter.getData().get(position).getRealName());
                        bundle.putInt("sex", userMyYuYueAdapter.getData().get(position).getSex());
                        bundle.putInt("level", userMyYuYueAdapter.getData().get(position).getLevel());
                        bundle.putString("user_headUrl", userMyYuYueAdapter.getData().get(position).getHeadUrl());
                        bundle.putString("DOCTOR_GOODS", userMyYuYueAdapter.getData().get(position).getGoodAtArea());
                        bundle.putString("DOCTOR_WORKYEARS", userMyYuYueAdapter.getData().get(position).getWorkYears());
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);

                        break;
                    case com.briroren.suieya.R.id.tv_go_chat://跳转到预约详情

                        intent = new Intent(UserForWardActivity.this, YuyueRecordActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("activity_type", 1003);
                        Log.i(TAG, "getConsultNo: " + userMyYuYueAdapter.getData().get(position).getConsultNo());
                        // Passes the tapped row's consult number along with the activity type.
                        bundle.putString("consult_no", userMyYuYueAdapter.getData().get(position).getConsultNo());
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        break;
                }
            }

        });
    }

    /**
     * 接口调用：我的预约管理
     */
    private void myYuyueData(int pageNow) {
        // The parameter shadows the field, so the callbacks below see the page this call asked
        // for, even if pageNow changes before the response arrives.
        HttpHelper.consultByUser(pageNow, userId, new SingleObserver<ApiResponse<List<UserEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Both indicators are stopped as soon as the request is subscribed, before any
                // response is handled.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();

            }

            @Override
            public void onSuccess(ApiResponse<List<UserEntity>> listApiResponse) {

                Log.i(TAG, "onSuccess: " + listApiResponse.getMsg());
                // From here myYuyueList refers only to this response's items, not to the adapter's
                // whole list.
                myYuyueList = listApiResponse.getData();
                switch (listApiResponse.getMsg()) {

                    case 1:
                        // Example: a response for page 1 replaces the rows, one for page 3 is
                        // appended to them.
                        if (pageNow == 1) {//下拉刷新
                            userMyYuYueAdapter.setNewData(myYuyueList);

                        } else {
                            userMyYuYueAdapter.addData(myYuyueList);

                        }
                        break;
                    case 0:
                        // Code 0 leaves the rows already shown unchanged.
                        ToastUtils.show("暂无预约");
                        break;
                    case -1:
                        ToastUtils.show("获取失败，请重试");
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                // Undoes the advance from onLoadMore: a failed request for page 3 returns the
                // counter to 2, so the next load more asks for page 3 again. Page 1 is never
                // lowered.
                if (pageNow > 1) UserForWardActivity.this.pageNow--;
                ToastUtils.show("获取失败，请重试");

                Log.i(TAG, "onError: " + e.getMessage());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
        // After dispose(), the list and adapter references are dropped along with the screen.
        if (myYuyueList != null) {
            myYuyueList = null;
        }
        if (userMyYuYueAdapter != null) {
            userMyYuYueAdapter = null;

        }
    }

    @OnClick({com.briroren.suieya.R.id.img_back})
    void onClick(View view) {

        switch (view.getId()) {
            case com.briroren.suieya.R.id.img_back:
                finish();
                break;
        }

    }


}
