/*
 * Exercises the patient-facing screens under Robolectric against the shared test backend. The
 * tests cover home page news, doctors and unread messages, the doctor list's area filter, the Mine
 * tab's appointments and log-out, and the operations report. They also cover community posts,
 * releasing an inquiry and failure toasts. logIn seeds one patient, two doctors and two
 * consultations only when u41a is missing, so every test shares those rows, and then stores the
 * patient session in App.kv. user, doctor and consult add rows to the users, appAuthens and
 * appConsults tables. row lays out a RecyclerView and returns an item view, and pick drives a list
 * dialog. Repeated clicks on one screen are separated by a sleep or a main-looper idle.
 */
package com.briroren.suieya.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.ui.activity.login.LoginActivity;
import com.briroren.suieya.ui.doctor.activity.ReportActivity;
import com.briroren.suieya.ui.doctor.activity.YuyueRecordActivity;
import com.briroren.suieya.ui.user.activity.DoctorDetailActivity;
import com.briroren.suieya.ui.user.activity.DoctorListActivity;
import com.briroren.suieya.ui.user.activity.MyDentistActivity;
import com.briroren.suieya.ui.user.activity.NewsDetailActivity;
import com.briroren.suieya.ui.user.activity.ReleaseActivity;
import com.briroren.suieya.ui.user.activity.ReleaseInquiryActivity;
import com.briroren.suieya.ui.user.activity.UserForWardActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The patient's side of the newer generation (first half), for the patient "u41a". */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobsTest {
    private BackendServer server;

    @Before
    public void logIn() {
        server = TestBackend.server();
        // The backend outlives each test, so seeding only when u41a is absent keeps these rows
        // from doubling.
        if (server.find("users", "userId", "u41a") == null) {
            user("u41a", "张小明", 0, "13641000001");
            doctor("u41d1", "李牙医", 1, "种植", 0);
            // The two doctors differ in sex, area and level; only 王牙医 has 正畸, which the area
            // filter test relies on.
            doctor("u41d2", "王牙医", 0, "正畸", 1);
            consult("C41001", "牙疼");
            consult("C41002", "复查");
        }
        App.kv.putString("userId", "u41a");
        App.kv.putInt("currentIdentity", 1);
    }

    /** ButterKnife takes no click until the main looper has run after the last one. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void patientHomeShowsNewsDoctorsAndUnreadMessages() throws Exception {
        // Connected as doctor u41d1, the test sends one private text to u41a, which the home then
        // shows as one unread message.
        connect("u41d1");
        RongIMClient.getInstance().sendMessage(Message.obtain("u41a", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("复诊时间到了")), null, null, null);
        App.kv.putString("userRongToken", "u41a"); // as the newer log-in stores it; the home connects with it
        UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_message_num)).getText().toString());
        RecyclerView news = home.findViewById(R.id.rv_news_list);
        RecyclerView doctors = home.findViewById(R.id.rv_doctor_list);
        // At least two doctors rather than exactly two, since doctorListKeepsTheAreaOnRefresh adds
        // a third to the shared table.
        TestBackend.await(() -> news.getAdapter().getItemCount() == 2 && doctors.getAdapter().getItemCount() >= 2);

        // 900 ms is more than the 800 ms repeat-click guard.
        Thread.sleep(900);
        row(news, 1).performClick();
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView title = article.findViewById(R.id.tv_news_title);
        TestBackend.await(() -> "儿童龋齿预防".equals(title.getText().toString()));

        row(doctors, 0).findViewById(R.id.ll_doctor).performClick();
        DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView level = detail.findViewById(R.id.tv_jibie);
        TextView hospital = detail.findViewById(R.id.tv_yiyuan);  // two answers, in either order
        TestBackend.await(() -> "主任医师".equals(level.getText().toString()) && "口腔医院".equals(hospital.getText().toString()));
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());

        Thread.sleep(900);
        home.findViewById(R.id.ll_yayi_list).performClick();
        MyDentistActivity dentists = Robolectric.buildActivity(MyDentistActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Row 3 is clicked, so the dentist list must hold at least four rows by then.
        row(dentists.findViewById(R.id.rv_yayi), 3).performClick();
        assertEquals(DoctorDetailActivity.class.getName(),
                shadowOf(dentists).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doctorListKeepsTheAreaOnRefresh() {
        DoctorListActivity screen = Robolectric.buildActivity(DoctorListActivity.class).setup().get();
        RecyclerView doctors = screen.findViewById(R.id.rv_doctor_list);
        RecyclerView areas = screen.findViewById(R.id.rv_good_at);
        // Three area rows are expected in the filter list.
        TestBackend.await(() -> doctors.getAdapter().getItemCount() >= 2 && areas.getAdapter().getItemCount() == 3);
        screen.findViewById(R.id.tv_good_at).performClick();
        assertEquals(View.VISIBLE, areas.getVisibility());
        // Area row 2 leaves only 王牙医.
        row(areas, 2).performClick();
        TestBackend.await(() -> doctors.getAdapter().getItemCount() == 1);
        assertEquals("王牙医", ((TextView) row(doctors, 0).findViewById(R.id.tv_doctor_name)).getText().toString());

        // 赵牙医 lists both areas, so after the refresh the same filter finds two doctors, showing
        // the chosen area was kept.
        doctor("u41d3", "赵牙医", 0, "种植,正畸", 0);
        ((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startRefresh();
        TestBackend.await(() -> doctors.getAdapter().getItemCount() == 2);
        assertEquals("种植,正畸", ((TextView) row(doctors, 1).findViewById(R.id.tv_doctor_shanchang)).getText().toString());
        TestBackend.awaitAnswers();
    }

    @Test
    public void patientOpensAppointmentsFromTheMineTab() {
        UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The Mine tab is looked up by its generated id 4.
        home.findViewById(4).performClick();
        TextView name = home.findViewById(R.id.tv_nick_name);
        TestBackend.await(() -> "张小明".equals(name.getText().toString()));
        home.findViewById(R.id.ll_order).performClick();
        UserForWardActivity forward = Robolectric.buildActivity(UserForWardActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = forward.findViewById(R.id.rv_yuyue);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);

        // consult puts the sixth character of the number, 1 or 2, as the last digit of createTime,
        // so C41002 is newer and comes first.
        View newest = row(rows, 0);
        assertEquals("医生：李牙医", ((TextView) newest.findViewById(R.id.tv_doctor_name)).getText().toString());
        newest.findViewById(R.id.tv_go_chat).performClick();
        Intent toRecord = shadowOf(forward).getNextStartedActivity();
        assertEquals(YuyueRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        // The chat button opens the record screen for that row's consultation.
        assertEquals("C41002", toRecord.getBundleExtra("all_value").getString("consult_no"));
        newest.findViewById(R.id.ll_doctor).performClick();
        // The doctor area of the row opens that doctor, u41d1.
        assertEquals("u41d1", shadowOf(forward).getNextStartedActivity().getBundleExtra("all_value").getString("userId"));

        home.findViewById(R.id.ll_out_login).performClick();
        // Log-out asks for confirmation in a popup window; confirming it clears userId and returns
        // to LoginActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(App.kv.decodeString("userId"));
    }

    @Test
    public void operationsReportHeadsItsFirstPage() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rows = report.findViewById(R.id.rv_content);
        TestBackend.await(() -> rows.getAdapter().getItemCount() >= 3);
        // Row 0 is a heading, followed by the consultations newest first.
        assertEquals("病情描述", ((TextView) row(rows, 0).findViewById(R.id.tv_user_content)).getText().toString());
        assertEquals("复查", ((TextView) row(rows, 1).findViewById(R.id.tv_user_content)).getText().toString());
        assertEquals("牙疼", ((TextView) row(rows, 2).findViewById(R.id.tv_user_content)).getText().toString());
        TestBackend.awaitAnswers();
    }

    @Test
    public void patientPostsToTheCommunity() {
        UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The community tab is looked up by its generated id 2.
        home.findViewById(2).performClick();
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));  // the community's first answer, not after the reload's
        home.findViewById(R.id.img_shequ_release).performClick();
        // The release screen is started for a result, so its intent is kept to be handed back
        // later.
        ShadowActivity.IntentForResult toRelease = shadowOf(home).getNextStartedActivityForResult();
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, toRelease.intent).setup().get();
        release.findViewById(R.id.tv_right).performClick();
        // Empty content is refused on the screen itself, so the toast is read at once.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_content)).setText("今天洗了牙");
        release.findViewById(R.id.tv_right).performClick();
        TestBackend.await(release::isFinishing);
        assertEquals("今天洗了牙", server.find("appPosts", "userId", "u41a").getString("content"));

        // RESULT_OK without data makes the home reload the community, which then shows the post
        // under the poster's name.
        shadowOf(home).receiveResult(toRelease.intent, Activity.RESULT_OK, null);
        RecyclerView posts = home.findViewById(R.id.rv_photo);
        TestBackend.await(() -> posts.getAdapter().getItemCount() == 1);
        assertEquals("张小明", ((TextView) row(posts, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void patientReleasesAnInquiry() throws Exception {
        // A second patient with sex 1 becomes the session user.
        user("u41b", "刘芳", 1, "13641000002");
        App.kv.putString("userId", "u41b");
        UserActivity home = Robolectric.buildActivity(UserActivity.class).setup().get();
        Thread.sleep(900);
        home.findViewById(R.id.tv_go_consult).performClick();
        ReleaseInquiryActivity inquiry = Robolectric.buildActivity(ReleaseInquiryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        inquiry.findViewById(R.id.tv_confirm).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // Option 1 of the name picker is stored as 韩梅梅, and option 1 of the sex picker as sex 2.
        pick(inquiry, R.id.tv_nickName, 1);
        pick(inquiry, R.id.tv_sex, 1);
        ((EditText) inquiry.findViewById(R.id.et_age)).setText("30");
        ((EditText) inquiry.findViewById(R.id.et_bingqing)).setText("牙龈出血");
        // Idled so the confirm press after the picker presses is accepted.
        shadowOf(Looper.getMainLooper()).idle();
        inquiry.findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject row = server.find("appConsults", "userId", "u41b");
        assertEquals("韩梅梅", row.getString("name"));
        assertEquals(2, row.getIntValue("sex"));
        assertEquals("牙龈出血", row.getString("description"));
    }

    @Test
    public void screensTellWhatTheServerCannotGive() {
        Bundle extras = new Bundle();
        extras.putInt("Id", 99);
        // Id 99 gets no article, and the screen answers with the load-failure toast.
        Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("all_value", extras)).setup();
        TestBackend.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));

        // u41c has neither a users row nor consultations, so the appointment list shows its empty
        // toast and posting fails.
        App.kv.putString("userId", "u41c");
        Robolectric.buildActivity(UserForWardActivity.class).setup();
        TestBackend.await(() -> "暂无预约".equals(ShadowToast.getTextOfLatestToast()));
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.et_content)).setText("你好");
        release.findViewById(R.id.tv_right).performClick();
        TestBackend.await(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void user(String userId, String name, int sex, String phone) {
        // Every seeded user gets password 123456 and an empty headUrl.
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("realName", name)
                .fluentPut("sex", sex).fluentPut("phone", phone).fluentPut("pwd", "123456").fluentPut("headUrl", ""));
    }

    private void doctor(String userId, String name, int sex, String areas, int level) {
        // The phone ends in the id's fifth character: u41d1 gives 13641090001.
        user(userId, name, sex, "1364109000" + userId.charAt(4));
        // Every doctor gets a users row and an appAuthens row with isPass 1, eight work years and
        // the hospital name the detail screen shows.
        server.table("appAuthens").add(new JSONObject().fluentPut("userId", userId).fluentPut("isPass", 1)
                .fluentPut("goodAtArea", areas).fluentPut("level", level).fluentPut("workYears", "8").fluentPut("hospitalName", "口腔医院"));
    }

    private void consult(String consultNo, String description) {
        // Every consultation belongs to patient u41a and doctor u41d1.
        server.table("appConsults").add(new JSONObject().fluentPut("consultNo", consultNo).fluentPut("userId", "u41a")
                .fluentPut("doctorId", "u41d1").fluentPut("name", "张小明").fluentPut("description", description)
                .fluentPut("createTime", "2026-12-0" + consultNo.charAt(5)));
    }

    private static void connect(String imId) {
        // The callbacks are empty, and the test sends right after connecting without waiting on
        // them.
        RongIMClient.connect(imId, new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() {
            }

            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode code) {
            }
        });
    }

    /** Chooses the option of the picker that the view opens. */
    private static void pick(Activity screen, int view, int option) {
        // Idled first so the opening press gets past the click debounce.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).performItemClick(null, option, option);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Layout at 1080 by 1920 creates holders only for rows that fit; a position past the end
        // or off screen gives null and fails on itemView.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
