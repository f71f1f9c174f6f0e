/*
 * Builds the doctor home screen: initEventAndData fills three lists of CommonEntity tiles, then
 * sets up a banner and three grids, with one adapter per list. The lists must be filled before
 * CommonData, WorkData and OtherData run, because each adapter receives its list when it is
 * constructed. Tapping a shortcut tile opens an activity or an external app, the statistics and
 * other tiles only show a toast, and the service row opens the phone dialer.
 */
package com.briroren.suieya.ui.doctor.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.calendar.CustomActivity;
import com.briroren.suieya.models.entity.doctor.CommonEntity;
import com.briroren.suieya.models.entity.user.BannerEntity;
import com.briroren.suieya.ui.doctor.activity.PatientActivity;
import com.briroren.suieya.ui.doctor.activity.ReportActivity;
import com.briroren.suieya.ui.doctor.adapter.CommonAdapter;
import com.briroren.suieya.ui.doctor.adapter.OtherAdapter;
import com.briroren.suieya.ui.doctor.adapter.WorkStatisticsAdapter;
import com.briroren.suieya.ui.user.adapter.BannerNetAdapter;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.RepeatClickUtil;
import com.briroren.suieya.util.jumpApp.JumpAppUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The four view fields are assigned by DoctorHomeFragment_ViewBinding and become null again after
 * its unbind, so they are usable only while the binding is live.
 */
public class DoctorHomeFragment extends SimpleFragment {
    private static final String TAG = "UserHomeFragment";

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_common)
    RecyclerView mRvCommon;
    @BindView(R.id.rv_statistics)
    RecyclerView mRvStatistics;
    @BindView(R.id.rv_other)
    RecyclerView mRvOther;
    /**
     * Backs the shortcut grid; the order of its entries defines the positions that the click
     * switch in CommonData handles.
     */
    List<CommonEntity> list;
    /**
     * Unlike the other two lists, the second constructor argument here is an int literal, not a
     * drawable resource id.
     */
    List<CommonEntity> workList;
    List<CommonEntity> otherList;
    private Intent intent;
    CommonAdapter commonAdapter;
    WorkStatisticsAdapter workStatisticsAdapter;
    OtherAdapter otherAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_home;
    }

    @Override
    protected void initEventAndData() {
        // New lists are created on every call, so running initEventAndData again replaces the
        // tiles instead of appending duplicates.
        list = new ArrayList<>();
        workList = new ArrayList<>();
        otherList = new ArrayList<>();

        // Order matters: CommonData maps click positions 0 to 3 to these four entries in this
        // order, so inserting a tile shifts every later case.
        list.add(new CommonEntity("日程", R.drawable.ic_richeng));
        list.add(new CommonEntity("患者", R.drawable.ic_huanzhe1));
        list.add(new CommonEntity("运营报表", R.drawable.ic_yunying));
        list.add(new CommonEntity("客户管理", R.drawable.ic_more_1));

        workList.add(new CommonEntity("运营", 65));
        workList.add(new CommonEntity("随访", 53));
        workList.add(new CommonEntity("已收费", 54));

        otherList.add(new CommonEntity("会诊记录", R.drawable.ic_more_2));
        otherList.add(new CommonEntity("转诊", R.drawable.ic_more_3));
        otherList.add(new CommonEntity("方案设计", R.drawable.ic_more_4));
        // Each setup method reads the lists filled above, so these calls must come after them.
        mBannerData();
        CommonData();
        WorkData();
        OtherData();
    }

    /**
     * Feeds the fixed data from BannerEntity.getTestData3 to the banner, adds a circle indicator
     * and starts it; clicks are only logged with their position.
     */
    private void mBannerData() {
        mBanner.setAdapter(new BannerNetAdapter(BannerEntity.getTestData3()))
                .setIndicator(new CircleIndicator(getActivity()))//实例化一个指示器
                .start();
        mBanner.setOnBannerListener(new OnBannerListener() {//监听图片点击的事件
            @Override
            public void OnBannerClick(Object data, int position) {
                Log.i(TAG, "OnBannerClick: " + position);
            }
        });
    }


    /**
     * Puts the four shortcut tiles in a five-column grid and dispatches taps by adapter position:
     * 0 to 3 open the four targets, and any other position does nothing.
     */
    private void CommonData() {
        commonAdapter = new CommonAdapter(list);
        commonAdapter.setNewData(list);
        mRvCommon.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRvCommon.setAdapter(commonAdapter);
        commonAdapter.addChildClickViewIds(R.id.ac_ll_filter_view);
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), CustomActivity.class));
                        break;
                    case 1:
                        // The flag is wrapped in a Bundle stored under all_value, so
                        // PatientActivity has to read that bundle extra first and then the boolean
                        // key inside it.
                        Intent intent = new Intent(getActivity(), PatientActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_Show_shoufei", true);
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), ReportActivity.class));
                        break;
                    case 3:
                        /***
                         * 启动客户管理应用
                         */
                        if (FormatUtil.checkPackInfo(getActivity(), "cn.linkedcare.eky")) {
                            //包名
                            String packageName = "cn.linkedcare.eky";
                            // Reached only when checkPackInfo reports the package as installed, in
                            // which case the app is launched directly by its package name.
                            JumpAppUtil.startApp(getActivity(), packageName);
                        } else {
                            /**
                             * 跳转到应用市场
                             */
                            Intent intent2 = new Intent();
                            // Otherwise an ACTION_VIEW intent opens a web store page for the same
                            // package; if no activity can handle it, startActivity throws
                            // ActivityNotFoundException.
                            intent2.setAction("android.intent.action.VIEW");
                            Uri content_url1 = Uri.parse("https://a.app.qq" +
                                    ".com/o/simple.jsp?pkgname=cn" +
                                    ".linkedcare.eky");
                            intent2.setData(content_url1);
                            startActivity(intent2);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Puts the three statistics tiles in a five-column grid; every tap shows the same fixed toast,
     * whatever the position.
     */
    private void WorkData() {
        workStatisticsAdapter = new WorkStatisticsAdapter(workList);
        workStatisticsAdapter.setNewData(workList);
        mRvStatistics.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRvStatistics.setAdapter(workStatisticsAdapter);
        workStatisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show("敬请期待");

            }
        });
    }

    /**
     * Puts the three other tiles in a four-column grid; every tap shows the same fixed toast,
     * whatever the position.
     */
    private void OtherData() {
        otherAdapter = new OtherAdapter(otherList);
        otherAdapter.setNewData(otherList);
        mRvOther.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvOther.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show("敬请期待");
            }
        });
    }

    /**
     * Bound to ll_service by the view binding through a debouncing listener. The dial intent is
     * sent only when RepeatClickUtil.isFastDoubleClick returns true. ACTION_DIAL only opens the
     * dialer with the number filled in, so it needs no call permission.
     */
    @OnClick({R.id.ll_service})
    void onClick(View view) {
        if (RepeatClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_service:
                    // 用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:4001234567"));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

}
