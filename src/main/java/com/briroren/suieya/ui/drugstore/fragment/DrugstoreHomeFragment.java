/*
 * Shows the drugstore's orders as a paged list loaded from the server, with pull-to-refresh and
 * load-more. initEventAndData builds the adapter first, then requests page 1, then hooks refresh
 * callbacks that reset or advance pageNow before calling selAppointmentByClinicId again. The
 * shared pageNow counter decides whether a response replaces the list or is appended to it.
 * Tapping a row opens the order detail screen with that entity, and the service row opens the
 * phone dialer.
 */
package com.briroren.suieya.ui.drugstore.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.drugstore.activity.HomeOrderDetailActivity;
import com.briroren.suieya.ui.drugstore.adapter.OrderAdapter;
import com.briroren.suieya.util.RepeatClickUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 药店首页
 */

public class DrugstoreHomeFragment extends SimpleFragment {

    private static final String TAG = "DrugstoreHomeFragment";
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(2131363005)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * One-based page counter: reset to 1 on refresh, incremented on load-more, and stepped back
     * when a request fails.
     */
    private int pageNow = 1;

  OrderAdapter mOrderAdapter;

  List<DoctorEntity> mOrderList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drugstore_home;
    }

    @Override
    protected void initEventAndData() {
        mOrderList = new ArrayList<>();
        // The adapter must exist before the first request, because onSuccess writes straight into
        // mOrderAdapter.
        newsData();

        selAppointmentByClinicId();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNow = 1;
                selAppointmentByClinicId();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNow++;
                selAppointmentByClinicId();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting a refresh on every resume reloads page 1 through the onRefresh listener, so the
        // list is current whenever the fragment is shown again.
        mRefreshLayout.startRefresh();
    }

    private void newsData() {
        mOrderAdapter = new OrderAdapter(mOrderList);
        mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrder.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when isFastDoubleClick returns true, the same gate
                // used by onClick below.
                if (RepeatClickUtil.isFastDoubleClick()){
                    Intent intent = new Intent(getActivity(), HomeOrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The entity sits inside a nested bundle, so the detail screen must read
                    // "all_value" first and then "entity_data" from it.
                    bundle.putSerializable("entity_data", mOrderAdapter.getData().get(position));
                    intent.putExtra("all_value",bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void selAppointmentByClinicId() {
        // The requested page is captured here so the response is judged against the page it asked
        // for, even if pageNow changes before the reply arrives.
        final int page = pageNow;
        HttpHelper.selAppointmentByClinicId(userId, page, "", 0, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both indicators are closed as soon as the request is subscribed, not when its
                // result comes back.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                Log.i(TAG, "onSuccess: "+listApiResponse.getMsg());
                // The msg field carries the outcome: -1 means failure, 0 means no rows, and 1
                // means rows are present in getData.
                switch (listApiResponse.getMsg()){
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case 0:
                        // On page 1 an empty result clears the list; on later pages the rows
                        // already shown stay and the user is told the end is reached.
                        if (page==1){
                            ToastUtils.show("暂无数据");
                            mOrderAdapter.setNewData(null);
                        }else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        if (page==1){
                            mOrderAdapter.setNewData(listApiResponse.getData());
                        }else {
                            // Later pages are appended, so page 3 adds its rows below those of
                            // pages 1 and 2.
                            mOrderAdapter.addData(listApiResponse.getData());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: "+e.getMessage());
                // Undoes the load-more increment so the same page is asked for next time; for
                // example, a failed page 3 sets pageNow to 2, and the next load-more requests 3
                // again.
                if (pageNow > 1) pageNow--;
            }
        });
    }

    @OnClick({ R.id.ll_service})
    void onClick(View view) {
        if (RepeatClickUtil.isFastDoubleClick()){
            switch (view.getId()) {
                case R.id.ll_service:
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "4000000000");
                    intent.setData(data);
                    startActivity(intent);
                    break;
            }
        }
    }

}
