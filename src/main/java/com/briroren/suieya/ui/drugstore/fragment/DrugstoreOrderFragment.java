/*
 * Shows a paged list of appointment orders, split across three status tabs, and loads each page
 * with HttpHelper.selAppointmentByClinicId. The tab listener, pull-to-refresh, load-more and the
 * first setup all call that one request method, and they share the pageNow and status fields. Tab
 * changes and refreshes reset pageNow to 1, while load-more raises it. The response handler
 * replaces the adapter's data for page 1 and appends for later pages. Tapping a row opens a detail
 * screen with that item and the current status.
 */
package com.briroren.suieya.ui.drugstore.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.user.TabEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreOrderActivity;
import com.briroren.suieya.ui.drugstore.activity.OrderDetailActivity;
import com.briroren.suieya.ui.drugstore.adapter.OrderAdapter;
import com.briroren.suieya.util.RepeatClickUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DrugstoreOrderFragment extends SimpleFragment {

    private static final String TAG = "DrugstoreOrderFragment";
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.t_refresh)
    TwinklingRefreshLayout mRefreshLayout;
    OrderAdapter mOrderAdapter;
    /**
     * The adapter starts out with this list; later responses replace or extend the adapter's data
     * through its own methods, not through this field.
     */
    List<DoctorEntity> list;

    @BindView(R.id.st_tab)
    CommonTabLayout mStTab;

    ArrayList<CustomTabEntity> tabEntities;
    /**
     * One-based page number of the latest request. A new tab or a refresh resets it to 1, and
     * load-more raises it.
     */
    private int pageNow = 1;

    /**
     * Status code sent with each request and passed to the detail screen. It ranges from 1 to 3 by
     * selected tab and starts at 1 to match the first tab.
     */
    private int status = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drugstore_order;
    }

    /**
     * Tab order matters: a title's position becomes status minus 1 in onTabSelect, so reordering
     * these changes which orders each tab shows.
     */
    String[] TITLE = {"已预约","已拒绝", "已完成"};

    @Override
    protected void initEventAndData() {
        list = new ArrayList<>();
        tabEntities = new ArrayList<>();
        for (int i = 0; i < TITLE.length; i++) {
            tabEntities.add(new TabEntity(TITLE[i], 0, 0));
        }
        mStTab.setTabData(tabEntities);
        mStTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                pageNow = 1;
                // Tab index 0..2 maps to order status 1..3
                status = i + 1;
                if (i == 0 || i == 1 || i == 2) {
                    selAppointmentByClinicId();
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        newsData();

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
                // The page advances before the request and steps back if the request fails.
                pageNow++;
                selAppointmentByClinicId();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // startRefresh fires onRefresh, which resets to page 1 and requests again, so each resume
        // replaces the list with a fresh first page.
        mRefreshLayout.startRefresh();
    }

    private void newsData() {

        mOrderAdapter = new OrderAdapter(list);
        mOrderAdapter.setNewData(list);
        mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOrder.setAdapter(mOrderAdapter);


        selAppointmentByClinicId();

        mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (RepeatClickUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen reads "entity_data" and "status" from the "all_value"
                    // bundle. status is the selected tab's code, not a field of the item.
                    bundle.putSerializable("entity_data", mOrderAdapter.getData().get(position));
                    bundle.putInt("status", status);
                    intent.putExtra("all_value", bundle);
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick({R.id.tv_yayi_state})
    void onClick(View view) {

        if (RepeatClickUtil.isFastDoubleClick())
        switch (view.getId()) {
            case R.id.tv_yayi_state:
                startActivity(new Intent(getActivity(), DrugstoreOrderActivity.class));
                break;
        }
    }


    private void selAppointmentByClinicId() {
        // The page is copied at call time, so the callbacks choose replace or append by the page
        // this request asked for. This holds even if pageNow changes before the reply, for example
        // a load-more that raises it from 2 to 3 while page 2 is still pending.
        final int page = pageNow;
        HttpHelper.selAppointmentByClinicId(userId, page, "", status, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both indicators are closed as soon as the request is subscribed, before any
                // result arrives.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                Log.i(TAG, "onSuccess: " + listApiResponse.getMsg());
                // getMsg serves as a result code. A value of -1 shows a failure toast, 0 means no
                // rows, and 1 means the rows are in getData; any other value leaves the list
                // untouched.
                switch (listApiResponse.getMsg()) {
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case 0:
                        // An empty first page clears the list, for example after switching to a
                        // tab with no orders. An empty later page only tells the user that
                        // everything is shown, and pageNow stays raised.
                        if (page == 1) {
                            mOrderAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            mOrderAdapter.setNewData(listApiResponse.getData());
                        } else {
                            mOrderAdapter.addData(listApiResponse.getData());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请重试");
                // Undoes the load-more increment so the next load-more retries the same page.
                // pageNow never goes below 1, so a failed page 1 request leaves it unchanged.
                if (pageNow > 1) {
                    pageNow--;
                }
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }
}
