package com.briroren.suieya.base.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.fragment.SwitchIdFragment;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.UserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Log-in, registration and passwords on the log-in host, through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestBackend.server();
    }

    /** A stored account, as registration leaves it (identity not chosen yet). */
    static JSONObject account(String phone, String pwd) {
        JSONObject user = new JSONObject().fluentPut("userId", "u" + phone).fluentPut("token", "t" + phone)
                .fluentPut("phone", phone).fluentPut("pwd", pwd).fluentPut("currentIdentity", 0).fluentPut("rongToken", "r" + phone);
        server.table("users").add(user);
        return user;
    }

    static LoginActivity host(int pageType) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", pageType)).setup().get();
    }

    static Fragment top(LoginActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static void type(LoginActivity activity, int id, String text) {
        ((EditText) top(activity).getView().findViewById(id)).setText(text);
    }

    static void click(LoginActivity activity, int id) {
        click(top(activity).getView().findViewById(id));
    }

    /** A tap, with the main looper run after it (ButterKnife re-enables clicks by a post there). */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The code the server "sent" to a phone, as the user reads it in the SMS. */
    static String sms(String phone) {
        TestBackend.await(() -> server.find("codes", "phone", phone) != null);
        return server.find("codes", "phone", phone).getString("code");
    }

    static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static SharedPreferences userData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    @Test
    public void registersWithTheSmsCodeFromTheLoginScreen() {
        LoginActivity login = host(100);
        click(login.findViewById(R.id.titleTop_right_login_activity));
        assertTrue(top(login) instanceof RegisterFragment);

        type(login, R.id.phone_name_register_fragment, "13800000001");
        click(login, R.id.verification_code_Button_register_fragment);
        type(login, R.id.verification_code_input_register_fragment, sms("13800000001"));
        type(login, R.id.register_input_password, "secret1");
        click(login, R.id.register_button_register);
        awaitToast("注册成功");
        assertEquals("secret1", server.find("users", "phone", "13800000001").getString("pwd"));
        TestBackend.await(() -> top(login) instanceof LoginFragment);

        // the same phone again: the server refuses to send a registration code
        click(login.findViewById(R.id.titleTop_right_login_activity));
        type(login, R.id.phone_name_register_fragment, "13800000001");
        click(login, R.id.verification_code_Button_register_fragment);
        awaitToast(login.getString(R.string.phone_already_exists));
    }

    @Test
    public void logsInByPasswordAndLandsOnTheRoleChoice() {
        account("13800000002", "secret2");
        LoginActivity login = host(100);
        type(login, R.id.phone_name_login_fragment, "13800000002");
        type(login, R.id.password_input_login_fragment, "wrong22");
        click(login, R.id.login_button_login);
        awaitToast(login.getString(R.string.login_fail));
        assertNull(userData().getString("userId", null));

        type(login, R.id.password_input_login_fragment, "secret2");
        click(login, R.id.login_button_login);
        TestBackend.await(() -> top(login) instanceof SwitchIdFragment);
        assertEquals("u13800000002", userData().getString("userId", null));
        assertEquals("t13800000002", userData().getString("token", null));
        assertTrue(userData().getBoolean("isLogin", false));
    }

    @Test
    public void logsInBySmsCodeAndOpensTheHomeOfTheIdentity() {
        account("13800000003", "secret3").fluentPut("currentIdentity", 1).fluentPut("isPerfect", 1);
        LoginActivity login = host(100);
        ((android.support.design.widget.TabLayout) login.findViewById(R.id.login_tab_layout)).getTabAt(1).select();
        type(login, R.id.phone_name_login_fragment, "13800000003");
        click(login, R.id.login_button_login);
        assertEquals(login.getString(R.string.please_get_code), ShadowToast.getTextOfLatestToast());

        click(login, R.id.verification_code_Button_login_fragment);
        String code = sms("13800000003");
        type(login, R.id.verification_code_input_login_fragment, code.equals("123456") ? "654321" : "123456");
        awaitToast(login.getString(R.string.send_code_succeed));
        click(login, R.id.login_button_login);
        awaitToast(login.getString(R.string.verification_code_is_wrong));

        type(login, R.id.verification_code_input_login_fragment, code);
        click(login, R.id.login_button_login);
        TestBackend.await(login::isFinishing);
        assertEquals(UserActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, userData().getInt("currentIdentity", 0));
    }

    @Test
    public void setsANewPasswordForAForgottenOne() {
        account("13800000004", "secret4");
        LoginActivity login = host(100);
        click(login, R.id.forget_password_login_fragment);
        type(login, R.id.phone_name_forget_pass_fragment, "13800000009");
        click(login, R.id.verification_code_Button_forget_pass_fragment);
        awaitToast("该手机号不存在");

        type(login, R.id.phone_name_forget_pass_fragment, "13800000004");
        click(login, R.id.verification_code_Button_forget_pass_fragment);
        type(login, R.id.verification_code_input_forget_pass_fragment, sms("13800000004"));
        type(login, R.id.forget_pass_input_password, "newpass4");
        click(login, R.id.commit_button_forget_pass);
        awaitToast(login.getString(R.string.find_succeed));
        assertEquals("newpass4", server.find("users", "phone", "13800000004").getString("pwd"));
        TestBackend.await(() -> top(login) instanceof LoginFragment);
    }

    @Test
    public void choosesTheRoleAndIsAskedToCompleteTheProfile() {
        JSONObject user = account("13800000005", "secret5");
        userData().edit().putString("userId", user.getString("userId")).putString("token", user.getString("token")).commit();
        LoginActivity login = host(106);
        click(login, R.id.i_am_doctor_layout_switch_fragment);
        TestBackend.await(() -> top(login) instanceof com.briroren.suieya.base.fragment.HintPerfectFragment);
        assertEquals(2, userData().getInt("currentIdentity", 0));
        assertEquals(2, server.find("users", "phone", "13800000005").getIntValue("currentIdentity"));
        click(login, R.id.close_button_hint_perfect);
        assertEquals("医生必须完善个人资料", ShadowToast.getTextOfLatestToast());

        // a wrong token is refused and nothing is stored
        userData().edit().putString("token", "stale").putInt("currentIdentity", 0).commit();
        LoginActivity again = host(106);
        click(again, R.id.i_am_user_layout_switch_fragment);
        awaitToast("该用户编号不存在或登录令牌错误");
        assertEquals(0, userData().getInt("currentIdentity", 0));
    }
}
