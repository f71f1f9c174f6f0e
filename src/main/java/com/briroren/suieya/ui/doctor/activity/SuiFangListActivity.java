package com.briroren.suieya.ui.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.BaseActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.adapter.SuiFangAdapter;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 随访记录: the follow-ups of one consultation, paged. A row opens the follow-up (type 1008);
 * 新建 opens a new follow-up for the same consultation.
 */
public class SuiFangListActivity extends BaseActivity {

    private static final String TAG = "SuiFangListActivity";
    private SuiFangAdapter mAdapter;
    private TwinklingRefreshLayout mRefreshLayout;
    private int pageNow = 1;
    private String mConsultNo = "";
    private String mUserId = "";
    private String mCreateTime = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_sui_fang_list;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.tv_title)).setText("随访记录");
        ((TextView) findViewById(R.id.tv_right)).setText("新建");
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            mConsultNo = bundle.getString("consult_no", "");
            mUserId = bundle.getString("userId", "");
            mCreateTime = bundle.getString("create_time", "");
        }
        List<DoctorEntity> list = new ArrayList<>();
        mAdapter = new SuiFangAdapter(list);
        RecyclerView recyclerView = findViewById(R.id.rv_suifang);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle b = new Bundle();
            b.putInt("activity_type", 1008);
            b.putInt("Id", mAdapter.getData().get(position).getId());
            startActivity(new Intent(this, NewSuiFangActivity.class).putExtra("all_value", b));
        });
        mRefreshLayout = findViewById(R.id.tr_refresh);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNow = 1;
                suifangConsult();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNow++;
                suifangConsult();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("userId", mUserId);
            b.putString("consult_no", mConsultNo);
            b.putString("create_time", mCreateTime);
            startActivity(new Intent(this, NewSuiFangActivity.class).putExtra("all_value", b));
        });
    }

    /** Reloads from page 1 on every return, so a new follow-up shows up. */
    @Override
    protected void onResume() {
        super.onResume();
        pageNow = 1;
        suifangConsult();
    }

    private void suifangConsult() {
        final int page = pageNow;
        HttpHelper.suifangConsult(page, mConsultNo, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                switch (response.getMsg()) {
                    case -1:
                        ToastUtils.show("网络忙");
                        break;
                    case 0:
                        if (page == 1) {
                            mAdapter.setNewData(null);
                            ToastUtils.show("暂无数据");
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            mAdapter.setNewData(response.getData());
                        } else {
                            mAdapter.addData(response.getData());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pageNow > 1) pageNow--;
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }
}
