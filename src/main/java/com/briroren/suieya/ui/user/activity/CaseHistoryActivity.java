/*
 * Shows a paged list of medical records for either a consultation number or a patient member,
 * depending on activity_type in the "all_value" bundle. initEventAndData reads the bundle, then
 * BingLiData wires the adapter, the divider and the refresh listener, and then the first page is
 * requested. Pull-to-refresh resets pageNow to 1 and load-more increments it; both route to
 * bingliList when activityType is 1007 and to selMedicalRecordBymMemberId otherwise. Each response
 * replaces the adapter data on page 1 and appends to it on later pages. Each request's Disposable
 * goes to addSubscription, and onDestroy calls dispose.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.NewCaseHistoryActivity;
import com.briroren.suieya.ui.user.adapter.UserBingliListAdapter;
import com.briroren.suieya.util.RvLineUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CaseHistoryActivity extends SimpleActivity {
    private static final String TAG = "CaseHistoryActivity";
    UserBingliListAdapter userBingliListAdapter;
    @BindView(R.id.rv_bingli)
    RecyclerView mRvBingLi;
    private int pageNow = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    List<DoctorEntity> list;

    private Bundle bundle;
    /**
     * Stays -1 when the bundle is missing, and -1 is then what selMedicalRecordBymMemberId and the
     * new-record screen receive.
     */
    private int memberId = -1;//就诊人id
    private String mConsultNo = "";//咨询号
    private int activityType = -1;//界面类型：查看/新建

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("病历列表");
        // With no bundle, nothing below runs: no adapter or refresh listener is installed and no
        // request is made.
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            memberId = bundle.getInt("member_id");
            mConsultNo = bundle.getString("consult_no");
            activityType = bundle.getInt("activity_type");
            // Must run before either request, because the response callbacks write into
            // userBingliListAdapter.
            BingLiData();
            // 新建状态时设置右上角按钮文字
            if (activityType == 1007) {
                mTvRight.setText("新建");
                bingliList();
            } else {
                selMedicalRecordBymMemberId();
            }
            Log.i(TAG, memberId + "initEventAndData: " + mConsultNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When BingLiData has installed the listener, starting the refresh fires onRefresh, so
        // every return to this screen reloads from page 1.
        mRefreshLayout.startRefresh();
    }

    private void BingLiData() {
        list = new ArrayList<>();
        userBingliListAdapter = new UserBingliListAdapter(list);
        userBingliListAdapter.setNewData(list);
        mRvBingLi.setAdapter(userBingliListAdapter);
        mRvBingLi.setLayoutManager(new LinearLayoutManager(this));
        RvLineUtil.Line(mRvBingLi, this);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes the response handlers replace the list rather than append to it.
                pageNow = 1;
                if (activityType == 1007) {
                    bingliList();
                } else {
                    selMedicalRecordBymMemberId();

                }
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; the onError handlers step it back so a failed
                // page is asked for again.
                pageNow++;
                if (activityType == 1007) {
                    bingliList();
                } else {
                    selMedicalRecordBymMemberId();

                }
            }

        });
        userBingliListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CaseHistoryActivity.this, CaseDetailActivity.class);
                // Replaces the bundle field read at start-up; memberId, mConsultNo and
                // activityType were already copied out, so they are unaffected.
                bundle = new Bundle();
                // Indexes the adapter's current data, which the response handlers may have swapped
                // for a list from the server, not the list built in BingLiData.
                bundle.putInt("Id",userBingliListAdapter.getData().get(position).getId());
                intent.putExtra("all_value", bundle);
                startActivity(intent);

            }
        });

    }

    //病历列表查询
    private void bingliList() {
        // Snapshot of the page being requested, so the replace-or-append choice in onSuccess
        // matches this request even if pageNow changes before the response arrives.
        final int page = pageNow;
        HttpHelper.bingliList(page, mConsultNo, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Both spinners stop as soon as the request is subscribed, not when the response
                // comes back.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                Log.i(TAG, "onSuccess: " + listApiResponse.getMsg());

                // 1 carries data, 0 means no rows for this page, -1 is a server-side failure; any
                // other code changes nothing.
                switch (listApiResponse.getMsg()) {
                    case -1:
                        ToastUtils.show("请重试");
                        break;
                    case 0:
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            // An empty first page clears any rows left from an earlier load.
                            userBingliListAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            userBingliListAdapter.setNewData(listApiResponse.getData());
                        } else {
                            userBingliListAdapter.addData(listApiResponse.getData());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more step, e.g. pageNow 2 -> 3 on load-more, the call fails,
                // back to 2, so the next load-more asks for page 3 again. A failed page 1 stays at
                // 1.
                if (pageNow > 1) pageNow--;
                Log.i(TAG, "onError: " + e.getMessage());
                ToastUtils.show("请重试");
            }
        });
    }

    //就诊人病历查询

    private void selMedicalRecordBymMemberId() {
        final int page = pageNow;
        HttpHelper.selMedicalRecordBymMemberId(page, memberId, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                switch (listApiResponse.getMsg()) {
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case 0:
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            userBingliListAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        // The field now points to the server's list, which the adapter holds as
                        // its data or appends from.
                        list = listApiResponse.getData();
                        if (page == 1) {
                            userBingliListAdapter.setNewData(list);
                        } else {
                            userBingliListAdapter.addData(list);
                        }
                        break;
                }


                Log.i(TAG, "onSuccess: " + listApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                if (pageNow > 1) pageNow--;
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the new-record screen with the same member and consultation number this list
            // was opened with.
            case R.id.tv_right:
                Intent intent = new Intent(CaseHistoryActivity.this, NewCaseHistoryActivity.class);
                bundle = new Bundle();
                bundle.putInt("member_id", memberId);
                bundle.putString("consult_no", mConsultNo);
                intent.putExtra("all_value", bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_case_history;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
