/*
 * Drives the registration and forgotten-password screens through Robolectric against TestBackend's
 * in-process server, using the type, click and sentCode helpers from LoginActivityTest. The
 * screens answer asynchronously, so each step waits for its toast before going on. The SMS code is
 * read back with sentCode only after the send toast appears. The stored user row is then checked
 * for the new password.
 */
package com.briroren.suieya.ui.activity.login;

import static com.briroren.suieya.ui.activity.login.LoginActivityTest.click;
import static com.briroren.suieya.ui.activity.login.LoginActivityTest.sentCode;
import static com.briroren.suieya.ui.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration and the forgotten password, each started from the login screen's links (no extras). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Polls until the latest toast equals text; an earlier toast with the same text would pass at
     * once, so successive steps wait on different messages.
     */
    private static void awaitToast(String text) {
        TestBackend.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registersWithTheSmsCode() {
        // Called for its side effect of readying the backend before the activity is built; the
        // returned server is not used here.
        TestBackend.server();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000003");
        click(activity, R.id.tv_sendCode);
        awaitToast("发送成功");
        // Read after the send toast, so the backend has already recorded a code for this phone.
        type(activity, R.id.et_code, sentCode("13800000003"));
        type(activity, R.id.et_pwd, "short");
        click(activity, R.id.tv_register);
        // A five-character password is refused before any request, so the toast is asserted
        // without waiting.
        assertEquals("密码不能为空并且不小于8位", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_pwd, "newpass123");
        click(activity, R.id.tv_register);
        awaitToast("注册成功");
        assertTrue(activity.isFinishing());
        assertEquals("newpass123", TestBackend.server().find("users", "phone", "13800000003").getString("pwd"));

        // the phone can no longer ask for a registration code
        click(activity, R.id.tv_sendCode);
        awaitToast("手机号已注册");
    }

    @Test
    public void resetsTheForgottenPassword() {
        // Seeds an existing account through LoginActivityTest's helper, so the reset has a user
        // row to change.
        LoginActivityTest.account("13800000004", "oldpass123", 1, 1);
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, "13800000004");
        click(activity, R.id.tv_send_code);
        awaitToast("发送成功");
        type(activity, R.id.et_pwd, "newpass123");
        // "x" cannot equal the sent code, so the wrong-code toast is reached before the real code
        // is typed.
        type(activity, R.id.et_code, "x");
        click(activity, R.id.tv_confirm);
        awaitToast("验证码错误，请重新输入");

        type(activity, R.id.et_code, sentCode("13800000004"));
        click(activity, R.id.tv_confirm);
        awaitToast("修改成功");
        assertTrue(activity.isFinishing());
        assertEquals("newpass123", TestBackend.server().find("users", "phone", "13800000004").getString("pwd"));

        // The same screen, though finishing, is reused with a phone that has no user row.
        type(activity, R.id.et_phone, "13800000099");
        click(activity, R.id.tv_confirm);
        awaitToast("该账号不存在，请去注册");
    }
}
