/*
 * Shows a member's payment records as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. initEventAndData reads the member id from the launching intent.
 * BingLiData then sets up the adapter, fires the first request and installs the refresh and
 * item-click listeners. Every request goes through selChargeBymMemberId, which sends the current
 * pageNow and, in its callback, either replaces the rows (page 1) or appends them. pageNow is the
 * shared cursor: refresh resets it, load-more advances it, and a failed request steps it back.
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
import com.briroren.suieya.ui.user.adapter.UserPayStayListAdapter;
import com.briroren.suieya.util.RvLineUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 *  代替缴费列表
 */
public class PayStayListActivity extends SimpleActivity {
    private static final String TAG = "PayStayListActivity";

    /**
     * Holds the extras the caller packed under "all_value"; it is null when the screen was started
     * without them.
     */
    private Bundle bundle;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_pay_stay)
    RecyclerView mRvBingLi;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    List<DoctorEntity> list;
    UserPayStayListAdapter userPayStayListAdapter;

    /**
     * Page cursor sent with every request; pages are numbered from 1.
     */
    private int pageNow=1;
    /**
     * Stays -1 unless the bundle supplies "member_id"; without a bundle no request is ever made.
     */
    private int memberId=-1;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_stay_list;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("缴费列表");
        bundle=getIntent().getBundleExtra("all_value");
        if (bundle!=null)
        {
            memberId=bundle.getInt("member_id");
            BingLiData();

        }
    }


    /**
     * Must run after the views are bound, since it attaches the adapter and listeners to them; it
     * also issues the first page request.
     */
    private void BingLiData() {
        list=new ArrayList<>();
        userPayStayListAdapter=new UserPayStayListAdapter(list);
        userPayStayListAdapter.setNewData(list);
        mRvBingLi.setAdapter(userPayStayListAdapter);
        mRvBingLi.setLayoutManager(new LinearLayoutManager(this));
        RvLineUtil.Line(mRvBingLi,this);

        selChargeBymMemberId();

        //刷新
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNow = 1;
                selChargeBymMemberId();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request. The callback reads the page it requested to choose
                // between appending and the end-of-list toast.
                pageNow++;
                selChargeBymMemberId();
            }
        });

        userPayStayListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(PayStayListActivity.this,PayStayActivity.class);
                Bundle bundle=new Bundle();
                // Hands the tapped row's entity to the detail screen, using the same "all_value"
                // bundle convention this screen reads.
                bundle.putSerializable("entity_data",userPayStayListAdapter.getData().get(position));
                intent.putExtra("all_value",bundle);
                startActivity(intent);
            }
        });
    }

    private void selChargeBymMemberId() {
        // Frozen copy of the page this request is for, so the callback's page-1 test still holds
        // if pageNow moves before the reply arrives.
        final int page = pageNow;
        HttpHelper.selChargeBymMemberId(page, memberId, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so dispose() in onDestroy can reach this call. The refresh and
                // load-more spinners are stopped here, when the request starts, not when the
                // result comes back.
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                // Code 1 carries rows, 0 means the page was empty, and -1 means the server failed;
                // any other value only reaches the log.
                switch (response.getMsg())
                {
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case 0:
                        // An empty first page clears the list; an empty later page just marks the
                        // end, and the rows already shown stay.
                        if (page==1)
                        {
                            ToastUtils.show("暂无数据");
                            userPayStayListAdapter.setNewData(null);
                        }else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        list=response.getData();
                        if (page==1)
                        {
                            userPayStayListAdapter.setNewData(list);
                        }else{
                            userPayStayListAdapter.addData(list);
                        }

                        break;
                }

                Log.i(TAG, "onSuccess: "+response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more step so the same page is retried: a failed page 3 leaves
                // pageNow at 2, and the next load-more asks for 3 again. Page 1 is never stepped
                // below 1.
                if (pageNow>1) pageNow--;
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addSubscription call made in each request's onSubscribe.
        dispose();
    }

    @OnClick({R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
