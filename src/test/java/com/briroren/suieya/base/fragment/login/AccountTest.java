/*
 * Drives log-in, registration, password recovery, role choice, profile completion, the doctor's
 * settings, feedback and log-out, the consent links and the Alipay and WeChat sign-ins through
 * Robolectric activities. All tests of the class share one BackendServer. account seeds a users
 * row and returns the stored object itself, so later fluentPut calls and server updates show on
 * both sides; signIn copies such an account into the user_data preferences. top, type and click
 * act on the last fragment of the host, and each click idles the main looper. sms, awaitToast and
 * TestBackend.await wait for server answers before codes, toasts or state are read.
 */
package com.briroren.suieya.base.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.fragment.SwitchIdFragment;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.UserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Log-in, registration and passwords on the log-in host, through the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Static and set once in startServer, so rows added by one test stay for the tests after it;
     * each test uses its own phone number so they do not clash.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = TestBackend.server();
    }

    /** A stored account, as registration leaves it (identity not chosen yet). */
    static JSONObject account(String phone, String pwd) {
        // Ids are derived from the phone: for "13900000002" the userId is "u13900000002", the
        // token "t13900000002" and the rongToken "r13900000002".
        JSONObject user = new JSONObject().fluentPut("userId", "u" + phone).fluentPut("token", "t" + phone)
                .fluentPut("phone", phone).fluentPut("pwd", pwd).fluentPut("currentIdentity", 0).fluentPut("rongToken", "r" + phone);
        // Returns the same object that went into the table, which the tests' later fluentPut calls
        // rely on to change the stored account.
        server.table("users").add(user);
        return user;
    }

    /**
     * Builds and sets up a log-in host on the given page type without making it visible.
     */
    static LoginActivity host(int pageType) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", pageType)).setup().get();
    }

    /**
     * The last fragment in the support manager's list, taken as the one on top; it needs at least
     * one fragment to be added.
     */
    static Fragment top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) top(activity).getView().findViewById(id)).setText(text);
    }

    /**
     * Looks id up in the top fragment's view and taps it through click(View), so the main looper
     * is idled after the tap.
     */
    static void click(FragmentActivity activity, int id) {
        click(top(activity).getView().findViewById(id));
    }

    /** A tap, with the main looper run after it (ButterKnife re-enables clicks by a post there). */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The code the server "sent" to a phone, as the user reads it in the SMS. */
    static String sms(String phone) {
        // Waits for outstanding answers so the send-code request has stored its row before find
        // reads the code for this phone.
        TestBackend.awaitAnswers();
        return server.find("codes", "phone", phone).getString("code");
    }

    /**
     * Passes once any toast with this text has been shown, not only the latest, so a toast
     * followed by another still counts.
     */
    static void awaitToast(String text) {
        TestBackend.await(() -> ShadowToast.showedToast(text));
    }

    /**
     * The preferences holding the session; signIn writes them and the tests read them.
     */
    static SharedPreferences userData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    /**
     * Registers from the log-in screen, then finds that a second registration for the same phone
     * is refused at the code-sending step.
     */
    @Test
    public void registersWithTheSmsCodeFromTheLoginScreen() {
        LoginActivity login = host(100);
        // The title's right-hand button opens the registration page.
        click(login.findViewById(R.id.titleTop_right_login_activity));
        assertTrue(top(login) instanceof RegisterFragment);

        type(login, R.id.phone_name_register_fragment, "13900000001");
        click(login, R.id.verification_code_Button_register_fragment);
        type(login, R.id.verification_code_input_register_fragment, sms("13900000001"));
        type(login, R.id.register_input_password, "secret1");
        click(login, R.id.register_button_register);
        awaitToast("注册成功");
        // The stored pwd equals what was typed, so the password reaches the server as entered.
        assertEquals("secret1", server.find("users", "phone", "13900000001").getString("pwd"));
        // After a success the host returns to the log-in page.
        TestBackend.await(() -> top(login) instanceof LoginFragment);

        // the same phone again: the server refuses to send a registration code
        click(login.findViewById(R.id.titleTop_right_login_activity));
        type(login, R.id.phone_name_register_fragment, "13900000001");
        click(login, R.id.verification_code_Button_register_fragment);
        awaitToast(login.getString(R.string.phone_already_exists));
    }

    /**
     * A wrong password leaves no session; the right one stores userId, token and isLogin and opens
     * the role choice.
     */
    @Test
    public void logsInByPasswordAndLandsOnTheRoleChoice() {
        account("13900000002", "secret2");
        LoginActivity login = host(100);
        type(login, R.id.phone_name_login_fragment, "13900000002");
        type(login, R.id.password_input_login_fragment, "wrong22");
        click(login, R.id.login_button_login);
        awaitToast(login.getString(R.string.login_fail));
        assertNull(userData().getString("userId", null));

        type(login, R.id.password_input_login_fragment, "secret2");
        click(login, R.id.login_button_login);
        // An account with currentIdentity 0 lands on the role choice rather than on a home screen.
        TestBackend.await(() -> top(login) instanceof SwitchIdFragment);
        assertEquals("null", TestBackend.server().queries.get("/suieya/userInfo/loginByPhone.do"));
        // The saved userId and token are the server's values for this phone: "u" and "t" followed
        // by the number.
        assertEquals("u13900000002", userData().getString("userId", null));
        assertEquals("t13900000002", userData().getString("token", null));
        assertTrue(userData().getBoolean("isLogin", false));
    }

    /**
     * With an identity and a complete profile stored, SMS log-in leaves the log-in host for the
     * user home.
     */
    @Test
    public void logsInBySmsCodeAndOpensTheHomeOfTheIdentity() {
        // The fluentPut calls change the row already in the table, giving it currentIdentity 1 and
        // isPerfect 1.
        account("13900000003", "secret3").fluentPut("currentIdentity", 1).fluentPut("isPerfect", 1);
        LoginActivity login = host(100);
        ((android.support.design.widget.TabLayout) login.findViewById(R.id.login_tab_layout)).getTabAt(1).select();
        type(login, R.id.phone_name_login_fragment, "13900000003");
        click(login, R.id.login_button_login);
        // Tapping log-in on the SMS tab before asking for a code is refused on the device at once.
        assertEquals(login.getString(R.string.please_get_code), ShadowToast.getTextOfLatestToast());

        click(login, R.id.verification_code_Button_login_fragment);
        String code = sms("13900000003");
        // Types a code sure to be wrong: if the server sent "123456" the test types "654321",
        // otherwise "123456".
        type(login, R.id.verification_code_input_login_fragment, code.equals("123456") ? "654321" : "123456");
        // The send-code toast may have shown already; awaitToast accepts any earlier toast with
        // this text.
        awaitToast(login.getString(R.string.send_code_succeed));
        click(login, R.id.login_button_login);
        awaitToast(login.getString(R.string.verification_code_is_wrong));

        type(login, R.id.verification_code_input_login_fragment, code);
        click(login, R.id.login_button_login);
        // A successful log-in finishes the host after starting UserActivity.
        TestBackend.await(login::isFinishing);
        assertEquals(UserActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // currentIdentity 1 travels from the server's account into user_data.
        assertEquals(1, userData().getInt("currentIdentity", 0));
    }

    /**
     * An unknown phone is refused before a code is sent; a known one gets a code and a new
     * password.
     */
    @Test
    public void setsANewPasswordForAForgottenOne() {
        account("13900000004", "secret4");
        LoginActivity login = host(100);
        click(login, R.id.forget_password_login_fragment);
        type(login, R.id.phone_name_forget_pass_fragment, "13900000009");
        click(login, R.id.verification_code_Button_forget_pass_fragment);
        // The refusal comes from the server, so it is awaited rather than read at once.
        awaitToast("该手机号不存在");

        type(login, R.id.phone_name_forget_pass_fragment, "13900000004");
        click(login, R.id.verification_code_Button_forget_pass_fragment);
        type(login, R.id.verification_code_input_forget_pass_fragment, sms("13900000004"));
        type(login, R.id.forget_pass_input_password, "newpass4");
        click(login, R.id.commit_button_forget_pass);
        awaitToast(login.getString(R.string.find_succeed));
        // After the success toast the stored pwd is the new one, and the host goes back to the
        // log-in page.
        assertEquals("newpass4", server.find("users", "phone", "13900000004").getString("pwd"));
        TestBackend.await(() -> top(login) instanceof LoginFragment);
    }

    /**
     * Choosing the doctor role stores identity 2 both locally and on the server, and asks for the
     * profile; with a wrong token the choice is refused and nothing is stored.
     */
    @Test
    public void choosesTheRoleAndIsAskedToCompleteTheProfile() {
        JSONObject user = account("13900000005", "secret5");
        // Only userId and token are put in user_data, which the role choice on this host works
        // with.
        userData().edit().putString("userId", user.getString("userId")).putString("token", user.getString("token")).commit();
        LoginActivity login = host(106);
        click(login, R.id.i_am_doctor_layout_switch_fragment);
        TestBackend.await(() -> top(login) instanceof com.briroren.suieya.base.fragment.HintPerfectFragment);
        // Both user_data and the server's row hold identity 2 after the choice.
        assertEquals(2, userData().getInt("currentIdentity", 0));
        assertEquals(2, server.find("users", "phone", "13900000005").getIntValue("currentIdentity"));
        click(login, R.id.close_button_hint_perfect);
        // Closing the prompt as a doctor is refused, with the toast read right after the tap.
        assertEquals("医生必须完善个人资料", ShadowToast.getTextOfLatestToast());

        // a wrong token is refused and nothing is stored
        userData().edit().putString("token", "stale").putInt("currentIdentity", 0).commit();
        // A new host reads the stale token; the server refuses the role choice and currentIdentity
        // stays 0.
        LoginActivity again = host(106);
        click(again, R.id.i_am_user_layout_switch_fragment);
        awaitToast("该用户编号不存在或登录令牌错误");
        assertEquals(0, userData().getInt("currentIdentity", 0));
    }

    /** Signs the account in on this device as a log-in would. */
    static void signIn(JSONObject user) {
        // Clears user_data first so no key from an earlier test remains. fastjson's getIntValue
        // gives 0 for a missing key, so an account without isDoctor or isPerfect stores 0 for
        // them.
        userData().edit().clear().putString("userId", user.getString("userId")).putString("token", user.getString("token"))
                .putInt("currentIdentity", user.getIntValue("currentIdentity")).putInt("isDoctor", user.getIntValue("isDoctor"))
                .putInt("isPerfect", user.getIntValue("isPerfect")).putBoolean("isLogin", true).commit();
    }

    /**
     * Completes a fresh account's profile, including an age limit and a head photo from camera and
     * crop, then checks the stored profile and the isPerfect flag.
     */
    @Test
    public void completesTheProfileWithAHeadPhotoAfterChoosingTheRole() throws Exception {
        signIn(account("13900000006", "secret6"));
        LoginActivity login = host(106);
        click(login, R.id.i_am_user_layout_switch_fragment);
        TestBackend.await(() -> top(login) instanceof com.briroren.suieya.base.fragment.HintPerfectFragment);
        click(login, R.id.commit_button_hint_perfect);
        // The profile page has loaded once the age field shows "0".
        TestBackend.await(() -> "0".equals(((EditText) top(login).getView().findViewById(R.id.age_perfect_fragment)).getText().toString()));

        type(login, R.id.name_perfect_fragment, "张三");
        type(login, R.id.age_perfect_fragment, "95");
        type(login, R.id.detailedAddress_addAddressFragment, "人民路1号");
        // The district picker opens an alert dialog; its positive button accepts the choice shown.
        click(login, R.id.detailed_district);
        click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(login, R.id.commit_button_perfect_fragment);
        // 95 is refused with the age toast; 30 is typed next and accepted.
        assertEquals("年龄须在90以下", ShadowToast.getTextOfLatestToast());
        type(login, R.id.age_perfect_fragment, "30");

        // the head photo: camera, then crop, each answered as the other app would
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The head photo needs the camera and storage permissions as well as mounted storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(login, R.id.user_head_perfect_fragment);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.photo_upload_dialog_item));
        // The camera request is answered with RESULT_OK and no data, after which the fragment
        // starts the crop request fetched next.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), android.app.Activity.RESULT_OK, null);
        Intent crop = shadowOf(login).getNextStartedActivity();
        // Before the crop answer, a 48 by 48 JPEG is written to crop_photo.jpg in the external
        // storage root; headUrl ending in crop_photo.jpg shows the upload takes this file.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(
                new java.io.File(android.os.Environment.getExternalStorageDirectory(), "crop_photo.jpg"))) {
            android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(login).receiveResult(crop, android.app.Activity.RESULT_OK, null);
        click(login, R.id.commit_button_perfect_fragment);

        TestBackend.await(login::isFinishing);
        assertEquals(UserActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        JSONObject stored = server.find("users", "phone", "13900000006");
        assertEquals("张三", stored.getString("realName"));
        assertEquals(30, stored.getIntValue("age"));
        // The address is stored as the district text, then "-", then the street.
        assertTrue(stored.getString("address").endsWith("-人民路1号"));
        assertTrue(stored.getString("headUrl").endsWith("crop_photo.jpg"));
        assertEquals(1, userData().getInt("isPerfect", 0));
    }

    /**
     * Walks the doctor's settings: the order switch, the shake hint, the inquiry price, phone
     * binding, and a password reset that ends the session.
     */
    @Test
    public void doctorSetsOrdersPricePhoneAndPasswordInTheSettings() {
        JSONObject doctor = account("13900000007", "secret7").fluentPut("currentIdentity", 2).fluentPut("isDoctor", 1)
                .fluentPut("isPerfect", 1);
        signIn(doctor);
        FragmentActivity home = Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", 200002)).setup().get();
        // Opens settings from the title's right-hand button.
        click(home.findViewById(R.id.titleTop_right_top_doctor_activity));
        TestBackend.awaitAnswers(); // "免费" is the layout's text too; an answer that comes after the tap below turns the switch back
        assertEquals("免费", ((android.widget.TextView) home.findViewById(R.id.inquiring_price_setInquiryPriceDialogView)).getText().toString());

        // Turning orders on is sent to the server; once answered, the stored account has isReceive
        // 1.
        click(home, R.id.want_to_order_settingFragment);
        TestBackend.awaitAnswers();
        assertEquals(1, doctor.getIntValue("isReceive"));
        // The shake hint lives only in setting_data on the device, and the tap turns it to false.
        click(home, R.id.shake_hint_settingFragment);
        assertTrue(!home.getSharedPreferences("setting_data", Context.MODE_PRIVATE).getBoolean("isShake", true));

        click(home, R.id.setInquiringPrice_settingFragment);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inquiring_price_setInquiryPriceDialogItem)).setText("50");
        click(dialog.findViewById(R.id.commitButton_setInquiryPriceDialogItem));
        // The dialog's 50 is shown back as "50.0元" and stored as the float 50.
        TestBackend.await(() -> "50.0元".equals(((android.widget.TextView) home.findViewById(R.id.inquiring_price_setInquiryPriceDialogView)).getText().toString()));
        assertEquals(50f, doctor.getFloatValue("inquiryPrice"), 0f);

        // Binds a new phone using the code the server sent to that phone.
        click(home, R.id.binding_phone_settingFragment);
        type(home, R.id.phone_name_ChangePhoneFragment, "13700000007");
        click(home, R.id.verificationCodeButton_ChangePhoneFragment);
        type(home, R.id.verificationCode_ChangePhoneFragment, sms("13700000007"));
        click(home, R.id.commitButton_ChangePhoneFragment);
        awaitToast("绑定成功");
        assertEquals("13700000007", doctor.getString("phone"));
        TestBackend.await(() -> top(home) instanceof com.briroren.suieya.base.fragment.SettingFragment);

        // A wrong old password is refused; the right one stores the new password, clears the token
        // and returns to the log-in host.
        click(home, R.id.set_password_settingFragment);
        type(home, R.id.old_password_reset_fragment, "wrong77");
        type(home, R.id.new_password_reset_fragment, "newpass7");
        click(home, R.id.reset_password_button_register);
        awaitToast("原密码错误");
        type(home, R.id.old_password_reset_fragment, "secret7");
        click(home, R.id.reset_password_button_register);
        TestBackend.await(home::isFinishing);
        assertEquals("newpass7", doctor.getString("pwd"));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(userData().getString("token", null));
    }

    /**
     * With a token the server refuses, toggling orders is refused and the switch returns to off.
     */
    @Test
    public void doctorTogglesOrdersWithAStaleLoginAndTheSwitchGoesBack() {
        signIn(account("13900000010", "secret10").fluentPut("currentIdentity", 2).fluentPut("isDoctor", 1).fluentPut("isPerfect", 1));
        // Only the token is stale; userId and the other keys stay as signIn stored them.
        userData().edit().putString("token", "stale").commit();
        FragmentActivity home = Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", 200002)).setup().get();
        click(home.findViewById(R.id.titleTop_right_top_doctor_activity));
        TestBackend.awaitAnswers();
        Switch orders = top(home).getView().findViewById(R.id.want_to_order_settingFragment);
        click(orders);
        TestBackend.awaitAnswers(); // the toggle and one re-send of the old value, both refused
        assertEquals(2, ShadowLog.getLogsForTag("RequestCenter").stream()
                .filter(log -> log.msg.startsWith("UserInfo_4B905: isReceive:")).count());
        // After both refusals the switch is off again.
        assertFalse(orders.isChecked());
    }

    /**
     * Sends feedback, checks the about page's version and phone, then logs out, which clears
     * user_data and returns to the log-in host.
     */
    @Test
    public void sendsFeedbackThenLogsOutFromTheSettings() {
        signIn(account("13900000008", "secret8").fluentPut("currentIdentity", 2).fluentPut("isDoctor", 1));
        FragmentActivity home = Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", 200002)).setup().get();
        click(home.findViewById(R.id.user_feedback_mineDoctorFragment));
        // Empty feedback is refused on the device at once.
        click(home, R.id.commitButton_UserFeedbackFragment);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(home, R.id.contentView_UserFeedbackFragment, "希望增加夜间问诊");
        click(home, R.id.commitButton_UserFeedbackFragment);
        awaitToast("提交成功，感谢您的反馈");
        // The feedback table's text contains the content sent.
        assertTrue(server.table("feedback").toString().contains("希望增加夜间问诊"));
        click(home.findViewById(R.id.back_key_top_doctor_activity));

        click(home.findViewById(R.id.titleTop_right_top_doctor_activity));
        assertEquals("1.0", ((android.widget.TextView) top(home).getView().findViewById(R.id.call_number)).getText().toString());
        click(home, R.id.for_us_settingFragment);
        // The about page's lines are read by position among the siblings of the version view:
        // children 2 and 4 hold the version and the service phone.
        android.view.ViewGroup about = (android.view.ViewGroup) top(home).getView().findViewById(R.id.version_forUsFragment).getParent();
        assertEquals("版本 1.0", ((android.widget.TextView) about.getChildAt(2)).getText().toString());
        assertEquals("客服电话：4000000000", ((android.widget.TextView) about.getChildAt(4)).getText().toString());
        click(home, R.id.backKey_forUsFragment);
        click(home, R.id.commit_button_settingFragment);
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(100, toLogin.getIntExtra("pageType", 0));
        assertTrue(home.isFinishing());
        // Log-out leaves user_data with no keys at all, not only without the token.
        assertTrue(userData().getAll().isEmpty());
        // Waits for answers still outstanding, so none is left pending when the test ends.
        TestBackend.awaitAnswers();
    }

    /**
     * The agreement and privacy links each start their own activity, and its back key finishes
     * only that activity.
     */
    @Test
    public void readsTheTermsAndThePrivacyPolicyFromTheConsentPanel() {
        com.briroren.suieya.base.activity.MainActivity main =
                Robolectric.buildActivity(com.briroren.suieya.base.activity.MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_agreement));
        // The intent main started is built into a real activity so its screen can be checked.
        android.app.Activity terms = Robolectric.buildActivity(com.briroren.suieya.base.activity.AgreementActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(((android.widget.TextView) terms.findViewById(R.id.backKey_TermsOfServiceFragment)).isShown());
        click(terms.findViewById(R.id.backKey_TermsOfServiceFragment));
        assertTrue(terms.isFinishing());

        click(main.findViewById(R.id.tv_privacy));
        android.app.Activity privacy = Robolectric.buildActivity(com.briroren.suieya.base.activity.PrivacyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        click(privacy.findViewById(R.id.backKey_privacyActivity));
        assertTrue(privacy.isFinishing());
        // main is still open after both screens close.
        assertTrue(!main.isFinishing());
    }

    /**
     * Alipay sign-in ends cancelled and WeChat's code ends in failure, leaving the log-in page on
     * top with no userId stored.
     */
    @Test
    public void alipayAndWeChatSignInEndNotSignedIn() {
        LoginActivity login = host(100);
        // WeChat's answer is taken only from the app's own broadcast
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Any receiver registered for the WeChat result action must be non-exported; if none
            // is registered the loop checks nothing.
            if (receiver.intentFilter.hasAction("com.wxAuth.result")) assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags);
        }
        click(login, R.id.pay_view_login_fragment);
        awaitToast("取消授权");

        // WeChat's answer comes back to its callback screen, as the SDK hands it over there
        click(login, R.id.weixin_view_login_fragment);
        // The response carries only a code; no other field is set before it is handed to onResp.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.code = "wx-code";
        Robolectric.buildActivity(com.briroren.suieya.wxapi.WXEntryActivity.class).setup().get().onResp(resp);
        awaitToast("获取失败");
        // The log-in page stays on top after the failure.
        assertTrue(top(login) instanceof LoginFragment);
        assertNull(userData().getString("userId", null));
    }
}
