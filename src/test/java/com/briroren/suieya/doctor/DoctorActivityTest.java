/*
 * Exercises the doctor's role home as a logged-in doctor: home page counts and open demands,
 * articles, grabbing demands, accepting and declining orders, the mine page, the QR card and the
 * friends list. Before each test, logInDoctor resets this class's users and demand rows on the
 * backend that TestBackend shares across the run and writes the matching login into "user_data".
 * Tests then add orders with order, open DoctorActivity with start at a pageType, wait for the
 * backend's answers and change server rows directly to create races or a stale login. The @After
 * idle drains the main looper, so click handling is re-enabled before the next test.
 */
package com.briroren.suieya.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The doctor's role home: home page, orders, mine page, QR card and friends, as a logged-in doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorActivityTest {
    private BackendServer server;

    @Before
    public void logInDoctor() {
        server = TestBackend.server();
        // the store is shared by all tests of the run: replace only this test's rows
        server.table("users").removeIf(o -> java.util.Arrays.asList("d1", "p1").contains(((JSONObject) o).get("userId")));
        // Clears p1's demands as well, so each test sees only the orders it adds itself.
        server.table("interroNeeds").removeIf(o -> "p1".equals(((JSONObject) o).getString("userId")));
        server.table("users").add(JSONObject.parseObject(
                "{userId:'d1',token:'t1',userName:'王医生',isDoctor:1,level:'主治医师'}"));
        server.table("users").add(JSONObject.parseObject("{userId:'p1',token:'t2',userName:'李患者'}"));
        // The token t1 and userId d1 match the users row added above; the stale-login test breaks
        // exactly that match on the server side.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 2).putInt("isDoctor", 1)
                .putString("userId", "d1").putString("token", "t1").putString("userName", "王医生")
                .putString("rongToken", "d1").putBoolean("isHintNotification", false).commit();
    }

    /** ButterKnife's click debouncing turns clicks on again from the main looper: let it, for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void order(String id, int type, int status) {
        // new JSONObject(true) keeps insertion order in fastjson. Type 1 is an open demand with no
        // doctorId, which is how the home list gets it; any other type is assigned to d1, which is
        // how the order list gets it.
        server.table("interroNeeds").add(new JSONObject(true).fluentPut("interroNeedId", id).fluentPut("type", type)
                .fluentPut("status", status).fluentPut("doctorId", type == 1 ? null : "d1").fluentPut("userId", "p1")
                .fluentPut("userTargetId", "p1").fluentPut("realName", "李患者").fluentPut("illnessDecri", "头痛")
                .fluentPut("totalPrice", 30));
    }

    private static DoctorActivity start(int pageType) {
        return Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", pageType)).setup().get();
    }

    private static String text(View root, int id) {
        // Throws a ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(DoctorActivity activity, int id) {
        // Looks ids up only under frameLayout_activity, the container that holds the current page.
        return text(activity.findViewById(R.id.frameLayout_activity), id);
    }

    @Test
    public void homeShowsCountsAndLatestOpenDemands() {
        order("n1", 1, 0);
        DoctorActivity activity = start(200001);
        TestBackend.await(() -> activity.findViewById(R.id.nameAndSex_latest_enquiries_item) != null);
        // The expected online count comes from the shared table, not a constant, because other
        // tests in the run may have added doctors.
        long doctors = server.table("users").stream().filter(o -> ((JSONObject) o).getIntValue("isDoctor") == 1).count();
        assertEquals(doctors + "", text(activity, R.id.onlineNumDoctor_home_banner_layout));
        assertTrue(text(activity, R.id.nameAndSex_latest_enquiries_item).startsWith("李患者"));
        assertEquals("首页", ((TextView) activity.findViewById(R.id.title_top_doctor_activity)).getText().toString());

        // Switching to the order tab must retitle the screen once the looper has run the click.
        activity.findViewById(R.id.order_form_button_doctor_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单列表", ((TextView) activity.findViewById(R.id.title_top_doctor_activity)).getText().toString());
        TestBackend.awaitAnswers();
    }

    @Test
    public void homeWithASingleArticleShowsItAndOpensIt() {
        JSONArray articles = server.table("articles");
        // Keeps only the first article; with three articles, subList(1, 3) collects two and
        // removes them. The finally block restores them, so the other tests still see the full
        // shared table.
        List<Object> others = new ArrayList<>(articles.subList(1, articles.size()));
        articles.removeAll(others);
        try {
            DoctorActivity activity = start(200001);
            RecyclerView home = activity.findViewById(R.id.recyclerView_home_fragment);
            TestBackend.await(() -> {
                // RecyclerView binds only rows near the viewport, so each check scrolls to the
                // end, where the articles are, until the first one is bound with a click listener.
                home.scrollToPosition(home.getAdapter().getItemCount() - 1); // the articles come last
                return activity.findViewById(R.id.news01_home_fragment).hasOnClickListeners();
            });
            activity.findViewById(R.id.news01_home_fragment).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The tap must load the remaining article's clickUrl in the fragment's WebView.
            assertEquals(articles.getJSONObject(0).getString("clickUrl"),
                    shadowOf((WebView) activity.findViewById(R.id.webView_fragment)).getLastLoadedUrl());
            TestBackend.awaitAnswers();
        } finally {
            articles.addAll(others);
        }
    }

    @Test
    public void aDemandGrabbedFromTheHomeStaysWithItsCount() {
        order("n1", 1, 0);
        // Removes earlier grabs of n1, so the counters start at 0.
        server.table("grabs").removeIf(o -> "n1".equals(((JSONObject) o).getString("interroNeedId")));
        DoctorActivity activity = start(200001);
        TestBackend.await(() -> "0人抢单".equals(text(activity, R.id.grabCount_latest_enquiries_item)));
        assertEquals("0人看过", text(activity, R.id.lookCount_latest_enquiries_item));

        activity.findViewById(R.id.commit_button_latest_enquiries_item).performClick();
        confirm();
        // The first grab raises the count to 1 and moves n1 to status 1 on the server.
        TestBackend.await(() -> "1人抢单".equals(text(activity, R.id.grabCount_latest_enquiries_item)));
        assertEquals(1, server.find("interroNeeds", "interroNeedId", "n1").getIntValue("status"));

        // Grabbing the same demand again must be refused with the duplicate-grab toast.
        activity.findViewById(R.id.commit_button_latest_enquiries_item).performClick();
        confirm();
        TestBackend.await(() -> "该医生已抢单，不能重复抢单".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.awaitAnswers();
    }

    private static void confirm() {
        // Every order action asks for confirmation in a dialog; this taps its commit button on the
        // most recent dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.commit_cancelReleaseDialogItem)
                .performClick();
    }

    @Test
    public void acceptingAnOrderStartsTheConsultationAndItsChat() {
        order("o1", 2, 0);
        DoctorActivity activity = start(200003);
        TestBackend.await(() -> activity.findViewById(R.id.reception_button_doctorOrderList_item) != null);
        assertEquals("接诊", text(activity, R.id.reception_button_doctorOrderList_item));

        activity.findViewById(R.id.reception_button_doctorOrderList_item).performClick();
        confirm();
        // Accepting changes the button's label and moves o1 to status 2.
        TestBackend.await(() -> "接诊中".equals(text(activity, R.id.reception_button_doctorOrderList_item)));
        assertEquals(2, server.find("interroNeeds", "interroNeedId", "o1").getIntValue("status"));

        activity.findViewById(R.id.doctorOrderList_item_main).performClick();
        // Tapping the row opens a chat whose data Uri names the patient p1 as targetId.
        android.net.Uri chat = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("p1", chat.getQueryParameter("targetId"));
    }

    @Test
    public void anOrderThatMovedOnCannotBeDeclined() {
        order("o1", 2, 0);
        DoctorActivity activity = start(200003);
        TestBackend.await(() -> activity.findViewById(R.id.decline_button_doctorOrderList_item) != null);
        // The list already loaded with status 0, so the decline button is still offered while the
        // server now holds -1.
        server.find("interroNeeds", "interroNeedId", "o1").put("status", -1); // the patient cancelled meanwhile

        activity.findViewById(R.id.decline_button_doctorOrderList_item).performClick();
        confirm();
        // Waits for any toast at all, so a wrong message fails the exact comparison below rather
        // than timing out.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单已进入下一个状态，不能重复操作", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, server.find("interroNeeds", "interroNeedId", "o1").getIntValue("status"));
    }

    @Test
    public void aStaleLoginShowsTheLoggedOutHeaderAndIsToldOnOrders() {
        // The preferences still hold t1, so every request made with them now fails the token
        // check.
        server.find("users", "userId", "d1").put("token", "t9"); // logged in again elsewhere
        DoctorActivity activity = start(200002);
        // The mine page must fall back to its logged-out header.
        TestBackend.await(() -> activity.findViewById(R.id.no_login_mineDoctorFragment).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.login_mineDoctorFragment).getVisibility());

        activity.findViewById(R.id.order_form_button_doctor_activity).performClick();
        TestBackend.await(() -> "该医生编号不存在或登录令牌错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void minePageShowsTheDoctorAndOpensTheQrCard() throws Exception {
        DoctorActivity activity = start(200002);
        TestBackend.await(() -> "王医生".equals(text(activity, R.id.user_name_mineDoctorFragment)));
        assertEquals("主治医师", text(activity, R.id.level_view_mineDoctorFragment));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_QR).getVisibility());

        activity.findViewById(R.id.img_QR).performClick();
        Intent toQr = shadowOf(activity).getNextStartedActivity();
        assertEquals("王医生", toQr.getStringExtra("user_name"));
        QRCodesActivity qr = Robolectric.buildActivity(QRCodesActivity.class, toQr).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) qr.findViewById(R.id.img_QR)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Decodes the shown QR bitmap with ZXing. The decoded text is also the assertion's
        // message, so a failure shows what the code contained.
        String content = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        code.getWidth(), code.getHeight(), pixels)))).getText();
        assertTrue(content, content.contains("doctorId=d1&"));

        // Saving needs the storage permission; with it granted, the QRCodes folder must hold
        // exactly one file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.tv_save_photo).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new java.io.File(android.os.Environment.getExternalStorageDirectory(), "QRCodes").list().length);
    }

    @Test
    public void friendsAreThePatientsOfTakenConsultations() {
        // o1 has status 2 and o2 status 0, so only o1's patient may be listed: one group holding
        // one child.
        order("o1", 2, 2);
        order("o2", 2, 0);
        DoctorActivity activity = start(200002);
        activity.findViewById(R.id.my_friends_mineDoctorFragment).performClick();
        // Advancing the shadow clock by two seconds runs delayed posts that the fragment switch
        // may schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The friends list is nested: the page fragment in frameLayout_activity holds it in its
        // own frameLayout_fragment.
        com.mylhyl.crlayout.app.SwipeRefreshExpandableListFragment friends =
                (com.mylhyl.crlayout.app.SwipeRefreshExpandableListFragment) activity.getSupportFragmentManager()
                        .findFragmentById(R.id.frameLayout_activity).getChildFragmentManager()
                        .findFragmentById(R.id.frameLayout_fragment);
        android.widget.ExpandableListAdapter list = friends.getSwipeRefreshLayout().getScrollView()
                .getExpandableListAdapter();
        TestBackend.await(() -> list.getGroupCount() == 1);
        assertEquals(1, list.getChildrenCount(0));
        assertEquals("李患者", ((com.briroren.suieya.base.module.bean02.FriendBean) list.getChild(0, 0)).getRealName());
    }
}
