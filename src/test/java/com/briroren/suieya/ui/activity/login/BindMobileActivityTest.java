/*
 * Drives a WeChat sign-in from start to finish under Robolectric against the test backend. A
 * successful SendAuth response is handed to the callback activity, and the already set-up login
 * screen must then start the bind-phone screen. The bind screen is filled through the type, click
 * and sentCode helpers shared with LoginActivityTest. After binding, the userId in App.kv must
 * match the backend's users row for the phone. A second identical answer must then finish the
 * login screen straight into the personal data screen. Order matters: the login screen must exist
 * and be listening before the first answer is sent.
 */
package com.briroren.suieya.ui.activity.login;

import static com.briroren.suieya.ui.activity.login.LoginActivityTest.click;
import static com.briroren.suieya.ui.activity.login.LoginActivityTest.sentCode;
import static com.briroren.suieya.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.app.App;
import com.briroren.suieya.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** A first WeChat log-in: the WeChat callback's answer reaches the login screen, which asks to bind a phone. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    /** WeChat's answer to the sign-in request, handed on by the app's callback activity. */
    private static void weChatAnswers(String code) {
        // errCode 0 marks the response as a success; the same code string is used for both answers
        // in the test below.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        // get() without setup() only creates the activity, which is enough to call onResp on it
        // directly.
        Robolectric.buildActivity(WXEntryActivity.class).get().onResp(resp);
    }

    @Test
    public void bindsAPhoneAfterTheFirstWeChatLogIn() {
        // The result is discarded, so the call is made only for what it does to the backend before
        // any screen starts.
        TestBackend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // WeChat's answer is taken only from the app's own broadcast
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Only receivers filtering the auth-result action are checked; if none is registered
            // the loop passes without asserting anything.
            if (receiver.intentFilter.hasAction("com.wxAuth.result")) assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags);
        }
        weChatAnswers("wx7");
        // peek leaves the started intent in place, so getNextStartedActivity on the next line
        // still returns it.
        TestBackend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        // The WeChat flag rides inside the all_value bundle rather than as a top-level extra.
        assertEquals(1, bind.getBundleExtra("all_value").getInt("is_wechat"));

        BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get();
        type(activity, R.id.et_phone, "13800000005");
        click(activity, R.id.tv_sendCode);
        TestBackend.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_code, sentCode("13800000005"));
        click(activity, R.id.tv_confirm);
        // A phone and a code without a password are rejected on the screen itself, so the toast is
        // read at once instead of awaited.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_pwd, "bindpass123");
        click(activity, R.id.tv_confirm);
        // Finishing marks the bind as done; the toast and the next intent are read only after it.
        TestBackend.await(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String userId = TestBackend.server().find("users", "phone", "13800000005").getString("userId");
        // The id the backend holds for the newly bound phone is the one the app must keep locally.
        assertEquals(userId, App.kv.decodeString("userId"));

        // the next WeChat log-in finds the bound account
        weChatAnswers("wx7");
        // This time the login screen itself finishes instead of opening the bind screen again.
        TestBackend.await(login::isFinishing);
        assertEquals(PersonalDataActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
