/*
 * Tests the login screen under Robolectric against the in-process BackendServer, which is started
 * once for the class. The tests cover tab switching, password log-in, SMS code log-in and an
 * Alipay attempt. The static helpers are shared with BindMobileActivityTest. account seeds the
 * users table, sentCode reads back the code the backend stored for a phone, type fills a field,
 * and click spaces presses so the screens accept them. Each log-in test checks a local validation
 * toast first, then a backend error toast, then the success path. On success, a finishing activity
 * marks completion before App.kv and the next intent are checked.
 */
package com.briroren.suieya.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.app.App;
import com.briroren.suieya.server.BackendServer;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;

/** The newer login screen, started from the host as its log-out callers start it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the whole class, so accounts seeded by one test stay in the backend for
        // the others; every test uses its own phone number to keep them apart.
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

    /** A stored account, as registration leaves it, with its profile complete or not. */
    static JSONObject account(String phone, String pwd, int isPerfect, int identity) {
        // userId is built as "u" plus the phone: 13800000001 gives u13800000001, which the
        // password test expects in App.kv.
        JSONObject user = new JSONObject().fluentPut("userId", "u" + phone).fluentPut("phone", phone).fluentPut("pwd", pwd)
                .fluentPut("realName", "张三").fluentPut("isPerfect", isPerfect).fluentPut("currentIdentity", identity);
        TestBackend.server().table("users").add(user);
        return user;
    }

    static String sentCode(String phone) {
        // Reads the code the backend recorded for the phone, so it must follow the send-code step
        // that produces it.
        return TestBackend.server().find("codes", "phone", phone).getString("code");
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A click as a user makes it: past the screens' 800 ms repeat-click guard, and the bindings'
     * debounce (shared by all screens) lifted again on the main looper afterwards.
     */
    static void click(android.app.Activity activity, int id) {
        // The pause has to come before the press so the gap since the previous click exceeds the
        // guard; it costs 800 ms of test time per click.
        LockSupport.parkNanos(800_000_000L);
        activity.findViewById(id).performClick();
        // The condition is already true, so the call serves only for the main-looper work
        // described above.
        TestBackend.await(() -> true);
    }

    @Test
    public void logsInByPasswordAndStoresTheUser() {
        account("13800000001", "secret123", 1, 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000001");
        // "short" has five characters, fewer than eight, so the screen refuses it without a
        // request and the toast can be read immediately.
        type(activity, R.id.et_pwd, "short");
        click(activity, R.id.tv_login);
        assertEquals("密码不能少于八位", ShadowToast.getTextOfLatestToast());

        // Eight characters or more pass the local check, so this wrong password reaches the
        // backend and its error toast has to be awaited.
        type(activity, R.id.et_pwd, "wrong1234");
        click(activity, R.id.tv_login);
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_pwd, "secret123");
        click(activity, R.id.tv_login);
        TestBackend.await(activity::isFinishing);
        assertEquals("u13800000001", App.kv.decodeString("userId"));
        assertEquals("张三", App.kv.decodeString("realName"));
        assertEquals(1, App.kv.decodeInt("currentIdentity"));
        // the password goes in the request body, and is not kept on the device
        assertEquals("null", TestBackend.server().queries.get("/app/userInfo/loginByPhone.do"));
        assertNull(App.kv.decodeString("user_pwd"));
        // the date check in userInfoData: past 2021-02-07 every complete profile opens the doctor home
        assertEquals(DoctorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsInBySmsCodeAndCompletesTheProfileFirst() {
        // isPerfect 0 stands for an incomplete profile, which is why success here leads to
        // PersonalDataActivity instead of the doctor home.
        account("13800000002", "secret123", 0, 1);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.st_tab)).getChildAt(0)).getChildAt(1).performClick();
        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.tv_send_code);
        TestBackend.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // A code that does not match is refused by the backend, so its error toast arrives
        // asynchronously.
        type(activity, R.id.et_code, "wrong");
        click(activity, R.id.tv_login);
        TestBackend.await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_code, sentCode("13800000002"));
        click(activity, R.id.tv_login);
        TestBackend.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());
        // The identity 1 given to the account is passed on in the all_value bundle.
        assertEquals(1, next.getBundleExtra("all_value").getInt("currentIdentity"));
    }

    @Test
    public void alipayLogInLeftByTheUserIsCancelled() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The Alipay button gets no authorisation back in this environment, and the cancel toast
        // arrives later, so it is awaited.
        click(activity, R.id.img_ali);
        TestBackend.await(() -> "取消授权".equals(ShadowToast.getTextOfLatestToast()));
    }
}
