/*
 * Patient home on the shared activity_role_home layout, reusing the doctor home's helpers: the IM
 * connects first, then four tabs go in through showTabs with 首页 shown.
 */
package com.briroren.suieya;

import androidx.fragment.app.Fragment;

import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.ui.user.fragment.CommunityFragment;
import com.briroren.suieya.ui.user.fragment.UserAddFragment;
import com.briroren.suieya.ui.user.fragment.UserHomeFragment;
import com.briroren.suieya.ui.user.fragment.UserMineFragment;

/** The patient's home: tabs 首页, 社区, 问诊, 我的, with the IM connected for the unread count and the chats. */
public class UserActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_role_home;
    }

    @Override
    protected void initEventAndData() {
        bundle = getIntent().getBundleExtra("all_value");
        // Returns at once when no IM token is stored; the tabs are built either way.
        DoctorActivity.connectIm();
        DoctorActivity.showTabs(this, new String[]{"首页", "社区", "问诊", "我的"},
                new Fragment[]{new UserHomeFragment(), new CommunityFragment(), new UserAddFragment(), new UserMineFragment()});
    }
}
