/*
 * Shows notifications as a pager with one SystemMessageFragment, driven by a SlidingTabLayout tab
 * strip. Tab titles come from TITLE in the same order as fragmentList, and the back button
 * finishes the activity.
 */
package com.briroren.suieya.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.ui.adapter.main.ViewPagerAdapter;
import com.briroren.suieya.ui.user.fragment.detail.SystemMessageFragment;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.briroren.suieya.R.id.st_tab)
    SlidingTabLayout mStTab;
    @BindView(com.briroren.suieya.R.id.vp)
    ViewPager mVp;
    ViewPagerAdapter mViewPagerAdapter;
    /**
     * Needs one title per fragment in fragmentList, in the same order; here both hold one entry.
     */
    String[] TITLE = {"系统通知"};
    List<Fragment> fragmentList;
    Bundle bundle;

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("通知列表");
        /**
         * 初始化fragment
         */
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        SystemMessageFragment systemMessageFragment = new SystemMessageFragment();
        fragmentList.add(systemMessageFragment);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, TITLE);
        // Keeps one page on each side of the current page alive.
        mVp.setOffscreenPageLimit(1);
        mVp.setAdapter(mViewPagerAdapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter and titles.
        mStTab.setViewPager(mVp);
    }

    @OnClick({com.briroren.suieya.R.id.img_back})
    void onClick(View view){
        switch (view.getId()) {
            case com.briroren.suieya.R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return com.briroren.suieya.R.layout.activity_user_message;
    }
}
