/*
 * Runs the patient's home screen in UserActivity against one TestBackend server shared by the
 * whole class. Each test seeds a fresh patient with a 25 recharge bill and the login preferences.
 * home waits for the doctor list to render, and consultFirstDoctor confirms a consultation and
 * returns the pay fragment. The tests then pay from the wallet or by Alipay. withText, click and
 * top are package-visible helpers that the other tests in this package import.
 */
package com.briroren.suieya.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.fragment.SelectPayTypeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The patient's home and consulting a doctor with payment, logged in as patient u1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientHomeTest {
    private static BackendServer server;
    private JSONObject patient;

    @BeforeClass
    public static void startServer() {
        server = TestBackend.server();
    }

    @Before
    public void logIn() {
        // nanoTime makes each test's userId distinct, so lookups by userId in the shared tables
        // find only this test's rows.
        patient = new JSONObject().fluentPut("userId", "u" + System.nanoTime()).fluentPut("token", "t1")
                .fluentPut("realName", "张三");
        server.table("users").add(patient);
        // This 25 recharge is the only bill, so the wallet covers the 20 consultation; the second
        // test adds a withdrawal to push it below that.
        server.table("bills").add(new JSONObject().fluentPut("userId", patient.getString("userId"))
                .fluentPut("money", 25).fluentPut("type", "recharge").fluentPut("createTime", "2026-01-01 00:00:00"));
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 1).putString("userId", patient.getString("userId"))
                .putString("token", "t1").putInt("isBindPhone", 1).putBoolean("isHintNotification", false).commit();
    }

    /**
     * Depth-first search of v and its descendants that returns the first TextView whose text
     * equals text exactly, or null if none does; contentEquals compares with the CharSequence as
     * it is.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; the looper runs after it so that the next debounced tap counts. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Fragment top(UserActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last entry of getFragments as the current screen; an empty list throws
        // IndexOutOfBoundsException.
        return fragments.get(fragments.size() - 1);
    }

    private UserActivity home() {
        // Without an intent extra the activity opens its default page; the await waits for the
        // first doctor's name label, which shows that the home request has been answered.
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        View root = activity.findViewById(R.id.frameLayout_activity);
        TestBackend.await(() -> withText(root, "李医生医生") != null);
        return activity;
    }

    @Test
    public void homeShowsDoctorsAndArticlesAndOpensTheTappedArticle() {
        UserActivity activity = home();
        View root = activity.findViewById(R.id.frameLayout_activity);
        // The online doctor counter is expected to read 2.
        assertEquals("2", ((TextView) root.findViewById(R.id.onlineNumDoctor_home_banner_layout)).getText().toString());
        // the second row of the article list: the fourth article
        click(((ViewGroup) root.findViewById(R.id.recyclerView_article_layout)).getChildAt(1));
        // Tapping an article puts a WebFragment on top, and its arguments carry the article's
        // clickUrl and title.
        WebFragment web = (WebFragment) top(activity);
        assertEquals("http://127.0.0.1/a4", web.getArguments().getString("clickUrl"));
        assertEquals("睡眠与健康", web.getArguments().getString("title"));
    }

    private SelectPayTypeFragment consultFirstDoctor(UserActivity activity) {
        // findViewById returns the first match, so this is the first hot doctor's button;
        // confirming the dialog it opens leads to the pay screen.
        click(activity.findViewById(R.id.commit_button_hot_doctor_item));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_cancelReleaseDialogItem));
        TestBackend.await(() -> top(activity) instanceof SelectPayTypeFragment);
        return (SelectPayTypeFragment) top(activity);
    }

    @Test
    public void consultingPaysTheDoctorsPriceFromTheWallet() {
        UserActivity activity = home();
        SelectPayTypeFragment pay = consultFirstDoctor(activity);
        View page = pay.getView();
        // The price shown is 20.0, and an interroNeeds row for this patient must already name
        // doctor d1 before anything is paid.
        assertEquals("￥20.0", ((TextView) page.findViewById(R.id.price_selectPayTypeFragment)).getText().toString());
        JSONObject need = server.find("interroNeeds", "userId", patient.getString("userId"));
        assertEquals("d1", need.getString("doctorId"));

        click(page.findViewById(R.id.balance_selectPayTypeFragment));
        click(page.findViewById(R.id.commitButton_selectPayTypeFragment));
        // need is polled by reference, so this passes only once the payment marks isPay on that
        // same row object.
        TestBackend.await(() -> need.getIntValue("isPay") == 1);
        // The newest bill is the last in the table; a charge of -20 against the 25 recharge leaves
        // 5 in the wallet.
        JSONObject bill = server.table("bills").getJSONObject(server.table("bills").size() - 1);
        assertEquals(patient.getString("userId"), bill.getString("userId"));
        assertEquals(-20f, bill.getFloatValue("money"), 0);
        assertEquals("问诊支付", bill.getString("title"));
        // The payment flow ends in a dialog that has the hint text view.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.hint_text_OkDialogItem) != null);
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaidAndTheWalletRefusesWhatItCannotCover() {
        UserActivity activity = home();
        SelectPayTypeFragment pay = consultFirstDoctor(activity);
        View page = pay.getView();
        // Alipay is tried first; the wallet attempt below can only be refused for funds if this
        // attempt left the need unpaid.
        click(page.findViewById(R.id.ali_pay_selectPayTypeFragment));
        click(page.findViewById(R.id.commitButton_selectPayTypeFragment));
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // A withdrawal of 5.01 leaves 25 - 5.01 = 19.99, one cent short of the 20 price, so the
        // wallet is refused and isPay stays 0.
        server.table("bills").add(new JSONObject().fluentPut("userId", patient.getString("userId"))
                .fluentPut("money", -5.01).fluentPut("type", "withdrawal").fluentPut("createTime", "2026-01-02 00:00:00"));
        click(page.findViewById(R.id.balance_selectPayTypeFragment));
        click(page.findViewById(R.id.commitButton_selectPayTypeFragment));
        TestBackend.await(() -> "该用户钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.find("interroNeeds", "userId", patient.getString("userId")).getIntValue("isPay"));

        // a second consultation of the same doctor while the first waits is refused
        activity.onBackPressed();
        // Idling after the back press lets the pop finish before the home view is searched again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.commit_button_hot_doctor_item));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_cancelReleaseDialogItem));
        // No pay screen opens; the refusal arrives as a toast because the first unpaid need for
        // the same doctor is still on the server.
        TestBackend.await(() -> "请耐心等待接单，无须重复咨询".equals(ShadowToast.getTextOfLatestToast()));
    }
}
