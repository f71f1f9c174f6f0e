/*
 * Tests identity switching, profile completion, profile editing and the settings screen for a user
 * who is already logged in. loggedIn stores an account on the test backend and writes the App.kv
 * fields that login would leave. Each test then checks both the backend row and the local store.
 * The order of started activities is read through next().
 */
package com.briroren.suieya.ui.activity.login;

import static com.briroren.suieya.ui.activity.login.LoginActivityTest.click;
import static com.briroren.suieya.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.ui.activity.setting.SettingActivity;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Identity and profile, on a logged-in user's stored fields as the login screen leaves them. */
@RunWith(RobolectricTestRunner.class)
public class IdentityActivityTest {

    /**
     * Returns the backend's user row so tests can check what the screens wrote to it. The local
     * userId equals the row's, which ties the two together.
     */
    private static JSONObject loggedIn(String phone, int isPerfect, int identity) {
        JSONObject user = LoginActivityTest.account(phone, "secret123", isPerfect, identity);
        App.kv.putString("userId", user.getString("userId"));
        App.kv.putString("realName", "张三");
        App.kv.putInt("isPerfect", isPerfect);
        App.kv.putInt("currentIdentity", identity);
        return user;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls read activities in
     * the order they were started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void choosesMedicalStaffAndGoesToCertification() {
        JSONObject user = loggedIn("13800000006", 1, 1);
        IdentityActivity activity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        click(activity, R.id.ll_medical_staff);
        click(activity, R.id.tv_confirm);
        TestBackend.await(activity::isFinishing);
        // Choosing medical staff turns identity 1 into 2, both on the backend row and in the local
        // store, and opens doctor certification.
        assertEquals(2, user.getIntValue("currentIdentity"));
        assertEquals(2, App.kv.decodeInt("currentIdentity"));
        assertEquals(DoctorRenZhengActivity.class.getName(), next(activity));

        // an unknown user cannot switch
        App.kv.putString("userId", "nobody");
        IdentityActivity again = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        click(again, R.id.tv_confirm);
        // The switch fails on the backend, so the screen stays open and shows a retry toast.
        TestBackend.await(() -> "切换失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void completesTheProfileOnFirstLogInThenGoesHome() {
        JSONObject user = loggedIn("13800000007", 0, 1);
        Bundle all = new Bundle();
        all.putInt("currentIdentity", 1);
        Activity activity = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent().putExtra("all_value", all)).setup().get();
        type(activity, R.id.et_age, "30");
        click(activity, R.id.tv_confirm);
        // Age alone is not enough; the empty region is reported first, before any request.
        assertEquals("地区不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.tv_address)).setText("上海市");  // as the region picker sets it
        type(activity, R.id.et_address, "徐汇区1号");
        // Choosing woman stores sex 1.
        click(activity, R.id.rb_woman);
        click(activity, R.id.tv_confirm);
        TestBackend.await(activity::isFinishing);
        assertEquals(UserActivity.class.getName(), next(activity));
        assertEquals(1, user.getIntValue("isPerfect"));
        assertEquals(1, user.getIntValue("sex"));
        // Region and detail are joined with a comma: "上海市" and "徐汇区1号" give "上海市,徐汇区1号".
        assertEquals("上海市,徐汇区1号", user.getString("address"));
        assertEquals(1, App.kv.decodeInt("isPerfect"));
    }

    @Test
    public void editsTheProfile() {
        JSONObject user = loggedIn("13800000008", 1, 1);
        App.kv.putString("user_address", "上海市,徐汇区1号");
        App.kv.putInt("user_age", 30);
        Activity activity = Robolectric.buildActivity(PersonalTwoDataActivity.class).setup().get();
        // The screen splits the stored "region,detail" address and shows only the part after the
        // comma in the detail field.
        assertEquals("徐汇区1号", ((TextView) activity.findViewById(R.id.et_address)).getText().toString());
        type(activity, R.id.et_name, "李四");
        type(activity, R.id.et_age, "31");
        click(activity, R.id.tv_confirm);
        TestBackend.await(activity::isFinishing);
        assertEquals("李四", user.getString("realName"));
        assertEquals(31, user.getIntValue("age"));
        // Name and age change while the address is written back unchanged.
        assertEquals("上海市,徐汇区1号", user.getString("address"));
    }

    @Test
    public void settingsSwitchIdentityAndLogOut() {
        loggedIn("13800000009", 1, 1);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Both clicks start activities, and next() reads them in order: identity first, then
        // login.
        click(activity, R.id.ll_select_id);
        assertEquals(IdentityActivity.class.getName(), next(activity));
        click(activity, R.id.tv_out_login);
        assertEquals(LoginActivity.class.getName(), next(activity));
        // Logging out removes the stored userId.
        assertTrue(App.kv.decodeString("userId") == null);
    }
}
