package com.briroren.suieya.ui.activity.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.briroren.suieya.R;
import com.briroren.suieya.server.BackendServer;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newer login screen, started from the host as its log-out callers start it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void startsAndShowsItsTwoTabs() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        CommonTabLayout tabs = activity.findViewById(R.id.st_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("账号密码登录", tabs.getTitleView(0).getText().toString());
        assertEquals("验证码登录", tabs.getTitleView(1).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_code).getVisibility());

        // the second tab swaps the password row for the code row
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_code).getVisibility());
    }
}
