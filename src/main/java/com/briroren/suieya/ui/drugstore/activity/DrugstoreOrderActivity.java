/*
 * Shows a clinic's appointment orders for a date picked on a calendar, under three tabs. Two tabs
 * list appointments by status in a paged RecyclerView, and the middle tab hides the list and shows
 * a single dental-chair count instead. The chosen date is kept in `time`, and the tab state is
 * kept in suifangOrYuyue, status and pageNow; tab selection, calendar selection, pull-to-refresh
 * and load-more all read these fields to decide which of the two requests to send.
 * initEventAndData must run before any of these callbacks, because it creates the list, the
 * adapter and the first date string, then sends the first request for tab 0. Tapping a row opens
 * OrderDetailActivity with that row's entity and the current status.
 */
package com.briroren.suieya.ui.drugstore.activity;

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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.user.TabEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.drugstore.adapter.OrderAdapter;
import com.briroren.suieya.ui.drugstore.adapter.WeiYaYiAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class DrugstoreOrderActivity extends SimpleActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    /**
     * These view fields are assigned by DrugstoreOrderActivity_ViewBinding from the ids in each
     * annotation.
     */
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay; // 月日

    /**
     * This id comes from the io.rong.imkit resource class rather than the app's own R.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle; // 标题

    @BindView(R.id.tv_year)
    TextView mTextYear; // 年份

    @BindView(R.id.tv_lunar)
    TextView mTextLunar; // 阴历

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay; // 今日

    @BindView(R.id.calendarView)
    CalendarView mCalendarView; // 日历

    @BindView(R.id.tv_yayi_num)
    TextView mTvYaYiNum; // 牙椅数量

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout; // 日历布局

    @BindView(R.id.recyclerView)
    RecyclerView mRvSchedule; // 日程

    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh; // 刷新

    @BindView(R.id.ctl_tab)
    CommonTabLayout mStTab;

    /**
     * This list backs the OrderAdapter, which receives it when the adapter is created.
     */
    private List<DoctorEntity> scheduleList;

    private int mYear;
    /**
     * Refresh, load-more and date selection use this value to choose a request; only 0 and 1
     * trigger one, so any other value sends nothing.
     */
    private int suifangOrYuyue = 0; // suifangOrYuyue--> 0: 预约列表 | 1: 剩余牙椅数量

    // 分页
    private int pageNow = 1;

    /**
     * Sent to the server with the list request and passed to the detail screen. The first tab sets
     * it to 1 and the third to 3.
     */
    private int status = 1;

    OrderAdapter mOrderAdapter;
    WeiYaYiAdapter mWeiYaYiAdapter;

    /**
     * The date sent with both requests, built as year-month-day with no zero padding; for example,
     * month 3 and day 5 give "<year>-3-5", not "-03-05".
     */
    String time;

    @Override
    protected int getLayout() {
        return R.layout.activity_drugstore_custom;
    }

    /**
     * Tab order matters here, because onTabSelect switches on the position in this array.
     */
    String[] TITLE = {"已预约", "牙医数量", "已完成"};

    ArrayList<CustomTabEntity> tabEntities;

    @Override
    protected void initEventAndData() {

        mTvTitle.setText("我的订单");

        scheduleList = new ArrayList<>();

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

        tabEntities = new ArrayList<>();

        for (int i = 0; i < TITLE.length; i++) {
            // Each tab is created with 0 for both icon arguments.
            tabEntities.add(new TabEntity(TITLE[i], 0, 0));
        }

        mStTab.setTabData(tabEntities);

        mStTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pageNow = 1;
                // For position 1 this leaves status at 2, since case 1 does not override it; the
                // chair-count request does not send status.
                status = (position + 1);
                switch (position) {
                    case 0: // 已预约
                        status = 1;
                        pageNow = 1;
                        suifangOrYuyue = 0;
                        richengData();
                        break;
                    case 1: // 牙医数量
                        pageNow = 1;
                        suifangOrYuyue = 1;
                        suifangData();
                        break;
                    case 2: // 已完成
                        pageNow = 1;
                        status = 3;
                        suifangOrYuyue = 0;
                        richengData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 选择年月日
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only expands a collapsed calendar. A tap on the expanded calendar
                // opens the year picker and hides the lunar and year labels until onCalendarSelect
                // shows them again.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // The labels and mYear start from the calendar view's current date.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");

        // Builds the starting date string from today, so the first request asks for today's
        // appointments.
        time = (mYear + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay());

        mOrderAdapter = new OrderAdapter(scheduleList);
        mRvSchedule.setAdapter(mOrderAdapter);
        mRvSchedule.setLayoutManager(new LinearLayoutManager(this));

        mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(DrugstoreOrderActivity.this, OrderDetailActivity.class);
                Bundle mBundle = new Bundle();
                // The position indexes the adapter's own data list. The entity is passed as a
                // Serializable under "entity_data" together with status, both wrapped in one
                // bundle under "all_value".
                mBundle.putSerializable("entity_data", mOrderAdapter.getData().get(position));
                mBundle.putInt("status", status);
                mIntent.putExtra("all_value", mBundle);
                startActivity(mIntent);
            }
        });

        // The first load uses tab 0's defaults: status 1, page 1, list visible.
        richengData();

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNow = 1;
                if (suifangOrYuyue == 0) {
                    richengData();
                }
                if (suifangOrYuyue == 1) {
                    suifangData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNow is raised before the request; it is not lowered if the page comes back
                // empty, and is lowered again if the call fails.
                pageNow++;
                if (suifangOrYuyue == 0) {
                    richengData();
                }
                if (suifangOrYuyue == 1) {
                    suifangData();
                }
            }

        });

    }

    // 查询预约
    private void richengData() {
        // Shows the list and hides the chair count, so this tab's views are correct before the
        // response arrives.
        mTvYaYiNum.setVisibility(View.GONE);
        mRvSchedule.setVisibility(View.VISIBLE);
        selAppointmentByClinicId();

    }

    // 网络请求
    private void selAppointmentByClinicId() {

        // Captures the page at send time, so the response decides between replace and append by
        // the page it actually asked for, even if pageNow changes while the request is in flight.
        final int page = pageNow;
        HttpHelper.selAppointmentByClinicId(userId, page, time, status,
                new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The refresh and load-more indicators stop as soon as the request is
                        // subscribed, not when it completes.
                        mRefresh.finishLoadmore();
                        mRefresh.finishRefreshing();
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<DoctorEntity>> mList) {
                        Log.i("SimpleActivity", "onSuccess: " + mList.getMsg());
                        // The result code decides the outcome: 1 means rows came back, 0 means
                        // none, and -1 means failure. Any other code changes nothing on screen.
                        switch (mList.getMsg()) {
                            case 1:
                                if (page == 1) {
                                    mOrderAdapter.setNewData(mList.getData());
                                } else {
                                    mOrderAdapter.addData(mList.getData());
                                }
                                break;
                            case 0:
                                // An empty first page clears the list. An empty later page keeps
                                // the current items and only shows a toast.
                                if (page == 1) {
                                    ToastUtils.show("暂无数据");
                                    mOrderAdapter.setNewData(null);
                                } else {
                                    ToastUtils.show("已是全部内容");
                                }

                                break;
                            case -1:
                                ToastUtils.show("请求失败");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment while never going below 1. For example,
                        // if page 3 fails, pageNow drops back to 2, so the next load-more asks for
                        // page 3 again.
                        if (pageNow > 1) pageNow--;
                        ToastUtils.show("请重试");
                        Log.i("SimpleActivity", "onError: " + e.getMessage());
                    }
                });
    }

    // 查询剩余牙椅数量
    private void suifangData() {
        // Hides the list and shows the count label, which is the reverse of richengData.
        mTvYaYiNum.setVisibility(View.VISIBLE);
        mRvSchedule.setVisibility(View.GONE);
        selAppointmentByTime();
    }

    // 网络请求
    private void selAppointmentByTime() {
        // This request is not paged and sends only userId and time, so load-more on this tab
        // repeats the same query.
        HttpHelper.selAppointmentByTime(userId, time, new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRefresh.finishRefreshing();
                mRefresh.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<Integer> mList) {
                // Code 1 shows the count from getDentalChairNum, -1 and -2 show toasts, and any
                // other code is only logged.
                switch (mList.getMsg()) {
                    case 1:
                        mTvYaYiNum.setText("剩余牙椅数量：" + mList.getDentalChairNum());
                        break;
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case -2:
                        ToastUtils.show("无该诊所");
                        break;
                }
                Log.i("SimpleActivity", "onSuccess: " + mList.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请重试");
                Log.i("SimpleActivity", "onError: " + e.getMessage());
            }
        });

    }


    /**
     * The back view closes the screen, and fl_current scrolls the calendar back to today.
     */
    @OnClick({R.id.img_back, R.id.fl_current})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Shows the labels again after the year picker hid them.
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // The new date replaces time, and the request for the current tab is sent again with it.
        time = (calendar.getYear() + "-" +calendar.getMonth() + "-" + calendar.getDay());
        Log.i("SimpleActivity", "onCalendarSelect: " + time);
        if (suifangOrYuyue == 0) {
            richengData();
        }
        if (suifangOrYuyue == 1) {
            suifangData();
        }

        Log.e("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
    }

    @Override
    public void onYearChange(int year) {
        // While years are being paged, the month-day label shows only the year.
        mTextMonthDay.setText(String.valueOf(year));
    }


}
