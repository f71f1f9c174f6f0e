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
                .fluentPut("phone", phone).fluentPut("pwd", pwd).fluentPut("currentIdentity", 0);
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
        top(activity).getView().findViewById(id).performClick();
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
        login.findViewById(R.id.titleTop_right_login_activity).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
        login.findViewById(R.id.titleTop_right_login_activity).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
}
