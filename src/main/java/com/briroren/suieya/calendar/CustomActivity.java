/*
 * Shows a month calendar above a paged list of entries for the selected date, switching between
 * two server queries: selAppointmentByAddId in mode 0 and selFollowUpByAddId in mode 1. The fields
 * time, pageNow and suifangOrYuyue are the shared state. Date selection, the two tab buttons and
 * pull-to-refresh all reset pageNow to 1 before a query is sent, and load-more raises it. Each
 * query's callback either replaces the adapter's data on page 1 or appends it on later pages.
 * Switching mode or date rebuilds the list, adapter and item-click handler from scratch, so only
 * the adapter for the current mode is live.
 */
package com.briroren.suieya.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.NewSuiFangActivity;
import com.briroren.suieya.ui.doctor.activity.PatientActivity;
import com.briroren.suieya.ui.doctor.activity.YuyueDetailActivity;
import com.briroren.suieya.ui.doctor.adapter.ScheduleAdapter;
import com.briroren.suieya.ui.doctor.adapter.SuiFangAdapter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CustomActivity extends SimpleActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener {

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_year)
    TextView mTextYear;

    @BindView(R.id.tv_lunar)
    TextView mTextLunar;

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.tv_yuyue)
    TextView mTvYuyue;

    @BindView(R.id.tv_suifang)
    TextView mTvSuiFang;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRvSchedule;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    /**
     * Reused for every item click; each click overwrites it before starting the detail screen.
     */
    private Intent intent;

    /**
     * 0 selects the first query and ScheduleAdapter, 1 the second query and SuiFangAdapter;
     * refresh, load-more and date selection all branch on it.
     */
    private int suifangOrYuyue = 0;
    /**
     * Replaced with a fresh empty list each time an adapter is rebuilt, then handed to that new
     * adapter.
     */
    private List<DoctorEntity> scheduleList;
    ScheduleAdapter mScheduleAdapter;
    SuiFangAdapter mSuiFangAdapter;

    /**
     * One-based page number sent with the next request.
     */
    private int pageNow = 1;
    /**
     * Selected date as year-month-day with no zero padding, so month 3, day 5 gives month and day
     * parts "3" and "5"; it is sent as the date parameter of both queries.
     */
    private String time = "";

    @Override
    protected int getLayout()
    {
        return R.layout.activity_custom;
    }

    @Override
    protected void initEventAndData()
    {
        mTvTitle.setText("日程详情");
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).autoStatusBarDarkModeEnable(true, 0.2f).flymeOSStatusBarFontColor(R.color.black).init();
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the calendar is collapsed, the first tap only expands it; a tap on the
                // expanded calendar opens the year picker instead.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                // The year picker opens at mYear, and the lunar and year labels stay hidden until
                // onCalendarSelect makes them visible again.
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // The header starts on today's date, and the lunar label shows a fixed text instead of the
        // lunar date.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth()+"月"+mCalendarView.getCurDay()+"日");
        mTextLunar.setText("今日");
        // time must be set before richengData runs, because that method sends its first request
        // with this value.
        time = mCalendarView.getCurYear()+"-"+mCalendarView.getCurMonth()+"-"+mCalendarView.getCurDay();

        // The screen always opens in mode 0, matching the initial suifangOrYuyue value.
        richengData();

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh reloads page 1 of whichever query the current mode uses, so the callback
                // replaces the list rather than appending to it.
                pageNow = 1;
                switch (suifangOrYuyue) {
                    case 0:
                        selAppointmentByAddId(time);
                        break;
                    case 1:
                        selFollowUpByAddId(time);
                        break;
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNow moves forward before the request is sent; a failed page moves it back, an
                // empty one does not.
                pageNow++;
                switch (suifangOrYuyue) {
                    case 0:
                        selAppointmentByAddId(time);
                        break;
                    case 1:
                        selFollowUpByAddId(time);
                        break;
                }
            }
        });
    }

    /**
     * Year last shown in the header; the month-day click handler passes it to the year picker.
     */
    private int mYear;


    //日程
    private void richengData() {
        scheduleList = new ArrayList<>();
        mScheduleAdapter = new ScheduleAdapter(scheduleList);
        mRvSchedule.setAdapter(mScheduleAdapter);
        mRvSchedule.setLayoutManager(new LinearLayoutManager(this));
        mScheduleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(CustomActivity.this, YuyueDetailActivity.class);
                bundle = new Bundle();
                // The item's id is read from the adapter's current data at the clicked position,
                // so it reflects any pages appended by load-more.
                bundle.putInt("Id", mScheduleAdapter.getData().get(position).getId());
                bundle.putInt("activity_type", 1008);
                intent.putExtra("all_value", bundle);
                // Starts a copy of the intent, so later clicks that reassign the intent field do
                // not touch the one already started.
                startActivity(new Intent(intent));
            }
        });
        selAppointmentByAddId(time);
    }

    //随访
    private void suifangData() {
        scheduleList = new ArrayList<>();
        mSuiFangAdapter = new SuiFangAdapter(scheduleList);
        mRvSchedule.setAdapter(mSuiFangAdapter);
        mRvSchedule.setLayoutManager(new LinearLayoutManager(this));
        mSuiFangAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(CustomActivity.this, NewSuiFangActivity.class);
                bundle = new Bundle();
                bundle.putInt("Id", mSuiFangAdapter.getData().get(position).getId());
                bundle.putInt("activity_type", 1008);
                intent.putExtra("all_value", bundle);
                startActivity(new Intent(intent));
            }
        });
        selFollowUpByAddId(time);
    }

    //日程
    private void selAppointmentByAddId(String date) {
        // The page is captured when the request is sent, so the callback decides between replace
        // and append using the page that was actually requested, even if pageNow changes before
        // the reply arrives.
        final int page = pageNow;
        HttpHelper.selAppointmentByAddId(page, userId, date, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both refresh indicators are stopped as soon as the request is subscribed, not
                // when the response arrives.
                mRefresh.finishLoadmore();
                mRefresh.finishRefreshing();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                Log.i("SimpleActivity", "onSuccess: " + response.getMsg());
                // -1 shows a failure toast and leaves the list unchanged; 0 means no rows; 1
                // carries rows. Any other code does nothing.
                switch (response.getMsg()) {
                    //失败
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    //暂无数据
                    case 0:
                        // With no rows, page 1 empties the list and shows a "no data" toast; a
                        // later page keeps the list and shows an "all loaded" toast.
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            mScheduleAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            mScheduleAdapter.setNewData(response.getData());
                        } else {
                            mScheduleAdapter.addData(response.getData());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment: if load-more raised pageNow from 1 to 2 and that
                // request fails, pageNow goes back to 1, so the next load-more asks for page 2
                // again. Page 1 is never lowered.
                if (pageNow > 1) pageNow--;
                ToastUtils.show("请重试");
                Log.i("SimpleActivity", "onError: " + e.getMessage());
            }
        });
    }

    //随访
    private void selFollowUpByAddId(String date) {
        final int page = pageNow;
        HttpHelper.selFollowUpByAddId(page, userId, date, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRefresh.finishLoadmore();
                mRefresh.finishRefreshing();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                Log.i("SimpleActivity", "onSuccess: " + response.getMsg());
                switch (response.getMsg()) {
                    //失败
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    //暂无数据
                    case 0:
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            mSuiFangAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        if (page == 1) {
                            mSuiFangAdapter.setNewData(response.getData());
                        } else {
                            mSuiFangAdapter.addData(response.getData());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pageNow > 1) pageNow--;
                ToastUtils.show("请重试");
                Log.i("SimpleActivity", "onError: " + e.getMessage());
            }
        });
    }

    /**
     * Handles back, jumping the calendar to today, opening PatientActivity, and the two mode tabs.
     */
    @OnClick({R.id.img_back, R.id.fl_current, R.id.img_add, R.id.tv_suifang, R.id.tv_yuyue})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_current:
                mCalendarView.scrollToCurrent();
                break;
            case R.id.img_add:
                startActivity(new Intent(this, PatientActivity.class));
                break;
            case R.id.tv_suifang:
                // pageNow and the mode must be set before suifangData runs, because that method
                // sends its request at once, and later refreshes read the mode flag.
                pageNow = 1;
                suifangOrYuyue = 1;
                suifangData();
                // The two tabs swap blue and white for text and background, so the selected tab is
                // blue with white text.
                mTvYuyue.setTextColor(ContextCompat.getColor(this, R.color.blue));
                mTvSuiFang.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvYuyue.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mTvSuiFang.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
                break;
            case R.id.tv_yuyue:
                // Mirror of the tab above: reset to page 1 and mode 0 before richengData sends its
                // request.
                pageNow = 1;
                suifangOrYuyue = 0;
                richengData();
                mTvYuyue.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvSuiFang.setTextColor(ContextCompat.getColor(this, R.color.blue));
                mTvYuyue.setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
                mTvSuiFang.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;

        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Updates the header for the chosen date and restores the year and lunar labels that the year
     * picker hid. It then stores the date in time and rebuilds the list for the current mode from
     * page 1.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        Log.i("SimpleActivity", "onCalendarSelect: " + time);
        // The reset must come before the rebuild, because the rebuild sends its request using
        // pageNow.
        pageNow = 1;
        switch (suifangOrYuyue) {
            case 0:
                richengData();
                break;
            case 1:
                suifangData();
                break;
        }
    }

    /**
     * While the year picker is open, the month-day label shows the year being browsed in place of
     * the month and day.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
}
