/*
 * Exercises the doctor's clinic screens against TestBackend's in-process BackendServer. Each test
 * seeds rows into server tables, builds an activity with Robolectric and waits with
 * TestBackend.await for its asynchronous answer. It then checks views, the intents the screen
 * started, or the rows it stored. logIn puts doctor d44 into App.kv and adds the doctor row once,
 * and idle drains the main looper after each test. record is the shared entry to the
 * per-consultation screens: it seeds the consultation, opens PatientDetailActivity with the
 * all_value bundle and returns the intent one of its links starts, which the caller builds into
 * the target activity.
 */
package com.briroren.suieya.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.app.App;
import com.briroren.suieya.calendar.CustomActivity;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.ui.doctor.activity.ConsultDetailActivity;
import com.briroren.suieya.ui.doctor.activity.DoctorOrderActivity;
import com.briroren.suieya.ui.doctor.activity.FinancialHistoryActivity;
import com.briroren.suieya.ui.doctor.activity.NewCaseHistoryActivity;
import com.briroren.suieya.ui.doctor.activity.NewCostActivity;
import com.briroren.suieya.ui.doctor.activity.NewSuiFangActivity;
import com.briroren.suieya.ui.doctor.activity.NewYuyueActivity;
import com.briroren.suieya.ui.doctor.activity.PatientActivity;
import com.briroren.suieya.ui.doctor.activity.PatientDetailActivity;
import com.briroren.suieya.ui.doctor.activity.ReportActivity;
import com.briroren.suieya.ui.doctor.activity.SuiFangListActivity;
import com.briroren.suieya.ui.doctor.activity.UpdImageActivity;
import com.briroren.suieya.ui.doctor.activity.YuyueRecordActivity;
import com.briroren.suieya.ui.user.activity.CaseDetailActivity;
import com.briroren.suieya.ui.user.activity.CaseHistoryActivity;
import com.briroren.suieya.ui.user.activity.DoctorDetailActivity;
import com.briroren.suieya.ui.user.activity.PhotologgingActivity;
import com.briroren.suieya.ui.user.activity.UserHealthRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The doctor's clinic work of the newer generation, for a logged-in doctor "d44". */
@RunWith(RobolectricTestRunner.class)
public class DoctorClinicTest {
    /**
     * Formatted in the same yyyy-MM-dd shape as the prefix of the stored times, so rows built from
     * it fall on the day the calendar first shows.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Refreshed in every logIn; logIn and seed look a row up before adding it, so repeated calls
     * add no duplicate.
     */
    private BackendServer server;

    /**
     * Runs before each test, so every activity below is built with userId d44, realName 赵医生 and
     * currentIdentity 2 already stored.
     */
    @Before
    public void logIn() {
        server = TestBackend.server();
        App.kv.putString("userId", "d44");
        App.kv.putString("realName", "赵医生");
        App.kv.putInt("currentIdentity", 2);
        // The appDoctors row is added only when missing, so at most one row for d44 comes from
        // here.
        if (server.find("appDoctors", "userId", "d44") == null) {
            server.table("appDoctors").add(new JSONObject().fluentPut("userId", "d44").fluentPut("realName", "赵医生"));
        }
    }

    @After
    public void idle() {
        // Runs tasks that the last clicks posted to the main looper, so they do not spill into the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        // Measures at an exact 1080 width and at most 1920 high, then lays out, so holders exist
        // for visible positions; a position not laid out gives a null holder and the itemView
        // access throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Stores a consultation of the doctor's once. */
    private void seed(String consultNo) {
        // Looked up first, so calling seed twice with the same number stores one consultation.
        if (server.find("appConsults", "consultNo", consultNo) == null) {
            // memberId 44 matches the member_id that record puts in the bundle, and sex 1 is what
            // doctorReadsAConsultation expects to see shown as 男.
            server.table("appConsults").add(new JSONObject().fluentPut("consultNo", consultNo).fluentPut("doctorId", "d44")
                    .fluentPut("memberId", 44).fluentPut("name", "孙四").fluentPut("phone", "13644000001").fluentPut("sex", 1)
                    .fluentPut("age", 44).fluentPut("description", "牙疼三天").fluentPut("remark", "夜间加重").fluentPut("img", "t1.png"));
        }
    }

    /** Opens a consultation's patient details as the patient list does and taps one of its record links. */
    private Intent record(String consultNo, int link) {
        seed(consultNo);
        // The keys consult_no, userId, member_id and create_time go inside an all_value bundle,
        // the form the detail screen reads.
        Bundle extras = new Bundle();
        extras.putString("consult_no", consultNo);
        extras.putString("userId", "u44");
        extras.putInt("member_id", 44);
        extras.putString("create_time", TODAY + " 08:00:00");
        PatientDetailActivity detail = Robolectric.buildActivity(PatientDetailActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        // The link's started intent is only recorded, not run, so the caller decides which
        // activity to build from it.
        detail.findViewById(link).performClick();
        // getNextStartedActivity removes the intent it returns and gives null if the link started
        // nothing.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void homeShortcutsOpenTheirScreens() throws InterruptedException {
        DoctorActivity home = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        RecyclerView shortcuts = home.findViewById(R.id.rv_common);
        // Shortcut positions 0 to 3 open the calendar, the patient list, the report screen and an
        // external store page, each checked from the intent the home started.
        row(shortcuts, 0).performClick();
        assertEquals(CustomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(shortcuts, 1).performClick();
        Intent patients = shadowOf(home).getNextStartedActivity();
        assertEquals(PatientActivity.class.getName(), patients.getComponent().getClassName());
        // The patient list opened from this shortcut has IS_Show_shoufei set in its all_value
        // bundle.
        assertEquals(true, patients.getBundleExtra("all_value").getBoolean("IS_Show_shoufei"));
        row(shortcuts, 2).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 客户管理 is another app: not installed, so its store page
        row(shortcuts, 3).performClick();
        // Only the intent's data string is compared, not its action or target.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=cn.linkedcare.eky",
                shadowOf(home).getNextStartedActivity().getDataString());
        // Position 1 of the statistics list answers with the 敬请期待 toast.
        row(home.findViewById(R.id.rv_statistics), 1).performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        Thread.sleep(900);   // the 客服电话 row's double-tap guard
        home.findViewById(R.id.ll_service).performClick();
        assertEquals("tel:4001234567", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void dayCalendarListsTheDaysAppointmentsAndFollowUps() {
        // One appointment at 09:30 and one follow-up at 15:00 today, both for d44 and consultation
        // C44, give each calendar tab exactly one row.
        seed("C44");
        // Status "1" is the value shown below as 诊所已接单.
        server.table("appAppointments").add(new JSONObject().fluentPut("id", 4401).fluentPut("consultNo", "C44")
                .fluentPut("startTime", TODAY + " 09:30:00").fluentPut("doctorId", "d44").fluentPut("status", "1")
                .fluentPut("project", "洁牙").fluentPut("remark", "空腹").fluentPut("addId", "d44").fluentPut("createTime", TODAY + " 08:00:00"));
        server.table("appFollowUps").add(new JSONObject().fluentPut("id", 4402).fluentPut("consultNo", "C44")
                .fluentPut("followUpTime", TODAY + " 15:00:00").fluentPut("diagnosisTime", TODAY + " 08:00:00").fluentPut("doctorId", "d44")
                .fluentPut("status", "进行中").fluentPut("project", "补牙").fluentPut("content", "问疼痛").fluentPut("addId", "d44"));
        CustomActivity calendar = Robolectric.buildActivity(CustomActivity.class).setup().get();
        RecyclerView list = calendar.findViewById(R.id.recyclerView);
        // The first tab fills asynchronously; a count of one means the follow-up is not in it.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        View appointment = row(list, 0);
        assertEquals("孙四", text(appointment, R.id.tv_user_name));
        assertEquals("赵医生", text(appointment, R.id.tv_doctor_name));
        assertEquals("诊所已接单", text(appointment, R.id.tv_status));
        appointment.performClick();
        Bundle detail = shadowOf(calendar).getNextStartedActivity().getBundleExtra("all_value");
        assertEquals(4401, detail.getInt("Id"));
        // The calendar marks its detail bundle with activity_type 1008; DoctorJobsTest passes the
        // same value when it opens YuyueDetailActivity directly.
        assertEquals(1008, detail.getInt("activity_type"));

        // After switching tabs, the wait also requires tv_content in row 0, because until the
        // follow-up answer arrives row 0 may still be the appointment row, which lacks that view.
        calendar.findViewById(R.id.tv_suifang).performClick();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.tv_content) != null);
        assertEquals("问疼痛", text(row(list, 0), R.id.tv_content));
        row(list, 0).performClick();
        Intent toFollowUp = shadowOf(calendar).getNextStartedActivity();
        assertEquals(NewSuiFangActivity.class.getName(), toFollowUp.getComponent().getClassName());
        assertEquals(4402, toFollowUp.getBundleExtra("all_value").getInt("Id"));

        // another day of the month holds nothing
        ViewGroup days = (ViewGroup) ((ViewGroup) calendar.findViewById(R.id.calendarView)).getChildAt(1);
        // Day 2 is chosen when today is the 1st and day 1 otherwise, so the clicked day is never
        // today: a TODAY ending in -01 gives "2", any other gives "1".
        String other = TODAY.endsWith("-01") ? "2" : "1";
        for (int i = 7; i < days.getChildCount(); i++) {
            if (other.equals(((TextView) days.getChildAt(i)).getText().toString())) days.getChildAt(i).performClick();
        }
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));   // the new list is empty before its answer
        assertEquals(0, list.getAdapter().getItemCount());
        // The empty answer is drained before tapping back to today, so it cannot land after the
        // reload.
        shadowOf(Looper.getMainLooper()).idle();
        calendar.findViewById(R.id.fl_current).performClick();   // back to today
        // Back on today, the list again holds one row.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void followUpRecordsOfAConsultationOpenTheirDetail() {
        // The follow-up row is added after record but before the list screen is built, so the
        // list's first load includes it.
        Intent toRecords = record("C45", R.id.ll_suifang_jilu);
        server.table("appFollowUps").add(new JSONObject().fluentPut("id", 4403).fluentPut("consultNo", "C45")
                .fluentPut("followUpTime", "2026-01-05 16:00:00").fluentPut("diagnosisTime", "2026-01-02 08:00:00").fluentPut("doctorId", "d44")
                .fluentPut("status", "预约中").fluentPut("project", "复查").fluentPut("content", "看愈合").fluentPut("communication", "手机")
                .fluentPut("result", "良好").fluentPut("addId", "d44"));
        SuiFangListActivity records = Robolectric.buildActivity(SuiFangListActivity.class, toRecords).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_suifang);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // tv_right starts the create screen, whose bundle carries consult_no and userId over from
        // the record bundle.
        records.findViewById(R.id.tv_right).performClick();
        Bundle create = shadowOf(records).getNextStartedActivity().getBundleExtra("all_value");
        assertEquals("C45", create.getString("consult_no"));
        assertEquals("u44", create.getString("userId"));

        row(list, 0).performClick();
        // The row's intent opens NewSuiFangActivity in its detail mode, with title 随访详情 and the
        // content field disabled.
        NewSuiFangActivity detail = Robolectric.buildActivity(NewSuiFangActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // The wait is on the doctor field because it fills after the answer arrives; the other
        // fields are then read directly.
        TestBackend.await(() -> "赵医生".equals(text(detail.getWindow().getDecorView(), R.id.tv_suifang_doctor)));
        assertEquals("随访详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("复查", text(detail.getWindow().getDecorView(), R.id.tv_suifang_xiangmu));
        assertEquals("良好", text(detail.getWindow().getDecorView(), R.id.et_suifang_jieguo));
        assertEquals(false, detail.findViewById(R.id.et_suifang_content).isEnabled());

        // a follow-up that is gone
        Bundle gone = new Bundle();
        gone.putInt("activity_type", 1008);
        gone.putInt("Id", 4499);
        Robolectric.buildActivity(NewSuiFangActivity.class, new Intent().putExtra("all_value", gone)).setup();
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void doctorSavesANewFollowUpUnderTheShownDoctor() {
        seed("C52");
        // Without activity_type the screen opens in create mode and shows the logged-in doctor's
        // realName.
        Bundle extras = new Bundle();
        extras.putString("consult_no", "C52");
        extras.putString("userId", "u44");
        extras.putString("create_time", "2026-01-02 08:00:00");
        NewSuiFangActivity screen = Robolectric.buildActivity(NewSuiFangActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        assertEquals("赵医生", text(screen.getWindow().getDecorView(), R.id.tv_doctor));
        ((TextView) screen.findViewById(R.id.tv_suifang_date)).setText("2026-01-09 10:00:00");
        // The project field starts a picker; its own started intent is handed back to
        // receiveResult, so the result reaches the screen as the answer to that request.
        screen.findViewById(R.id.tv_xiamgmu).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SELECT_PROJECT", "复查"));
        ((EditText) screen.findViewById(R.id.et_suifang_content)).setText("问疼痛");
        // Runs the main looper so that the next click is not swallowed after the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        // tv_select_date is the save action here; the save ends with the screen finishing.
        screen.findViewById(R.id.tv_select_date).performClick();
        TestBackend.await(screen::isFinishing);
        // The stored follow-up carries d44, the logged-in doctor, since the bundle holds no doctor
        // id.
        assertEquals("d44", server.find("appFollowUps", "consultNo", "C52").getString("doctorId"));
        TestBackend.awaitAnswers();
    }

    @Test
    public void appointmentRecordsOfAConsultation() {
        // The row stores only the ids d1 and c1; the names asserted below come from the backend
        // for those ids.
        Intent toRecords = record("C50", R.id.ll_yuyue_jilu);
        server.table("appAppointments").add(new JSONObject().fluentPut("id", 4404).fluentPut("consultNo", "C50")
                .fluentPut("startTime", "2026-01-05 09:00:00").fluentPut("endTime", "2026-01-05 10:00:00").fluentPut("doctorId", "d1")
                .fluentPut("clinicId", "c1").fluentPut("consultType", "复诊").fluentPut("project", "补牙").fluentPut("status", "0").fluentPut("addId", "d44"));
        YuyueRecordActivity records = Robolectric.buildActivity(YuyueRecordActivity.class, toRecords).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("医生：王医生", text(row(list, 0), R.id.tv_doctor_name));
        assertEquals("诊所：城南口腔诊所", text(row(list, 0), R.id.tv_zhensuo));
        row(list, 0).performClick();
        Bundle detail = shadowOf(records).getNextStartedActivity().getBundleExtra("all_value");
        assertEquals(4404, detail.getInt("Id"));
        // The record list marks its detail with activity_type 1009, unlike the calendar's 1008.
        assertEquals(1009, detail.getInt("activity_type"));
        records.findViewById(R.id.tv_right).performClick();
        Intent create = shadowOf(records).getNextStartedActivity();
        assertEquals(NewYuyueActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("C50", create.getBundleExtra("all_value").getString("consult_no"));
    }

    @Test
    public void doctorWritesACaseHistoryAndReadsIt() {
        // The controller is kept so the list can be paused and resumed later, making it load again
        // after the write screen finishes.
        ActivityController<CaseHistoryActivity> controller = Robolectric.buildActivity(CaseHistoryActivity.class,
                record("C46", R.id.ll_dianzi_bingli)).setup();
        CaseHistoryActivity records = controller.get();
        // A new consultation has no case history yet, so the empty-data toast is the first answer.
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        records.findViewById(R.id.tv_right).performClick();
        NewCaseHistoryActivity write = Robolectric.buildActivity(NewCaseHistoryActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // Saving with all fields empty is refused before any request, with the diagnosis message.
        write.findViewById(R.id.tv_right).performClick();
        assertEquals("诊断不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_fuzhen)).setText("牙龈红肿");
        ((EditText) write.findViewById(R.id.et_zhenduan)).setText("牙周炎");
        ((EditText) write.findViewById(R.id.et_yizhu)).setText("早晚刷牙");
        write.findViewById(R.id.tv_right).performClick();
        TestBackend.await(write::isFinishing);
        // getString reads memberId as "44" whether it is stored as a number or as text.
        assertEquals("44", server.find("appMedicalRecords", "consultNo", "C46").getString("memberId"));

        // Pausing and resuming makes the list load again and pick up the new record.
        controller.pause().resume();
        RecyclerView list = records.findViewById(R.id.rv_bingli);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("赵医生", text(row(list, 0), R.id.tv_doctor_name));
        row(list, 0).performClick();
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "牙周炎".equals(text(detail.getWindow().getDecorView(), R.id.tv_zhenduan)));
        assertEquals("牙龈红肿", text(detail.getWindow().getDecorView(), R.id.tv_fuzhen));
        assertEquals("早晚刷牙", text(detail.getWindow().getDecorView(), R.id.tv_yizhu));
    }

    @Test
    public void doctorUploadsAnImageRecord() throws Exception {
        // As with the case history, the controller is kept for the reload after the upload screen
        // finishes.
        ActivityController<PhotologgingActivity> controller = Robolectric.buildActivity(PhotologgingActivity.class,
                record("C47", R.id.ll_yingxiang_jilu)).setup();
        PhotologgingActivity images = controller.get();
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        images.findViewById(R.id.tv_right).performClick();
        UpdImageActivity upload = Robolectric.buildActivity(UpdImageActivity.class,
                shadowOf(images).getNextStartedActivity()).setup().get();
        ((TextView) upload.findViewById(R.id.tv_date)).setText("2026-12-01 10:00");
        ((EditText) upload.findViewById(R.id.et_type)).setText("全景片");
        upload.findViewById(R.id.tv_right).performClick();
        // Without a picked photo the save is refused before any request.
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());

        // Grants storage and camera permissions, so tapping the first photo slot starts the
        // activity whose intent is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ViewGroup photos = upload.findViewById(R.id.photos);
        photos.getChildAt(0).performClick();
        // A three-byte file in the cache directory is returned under EXTRA_SELECTED_PHOTOS as the
        // one picked photo.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pano.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", paths));
        // Drains the result's posted work before save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.tv_right).performClick();
        TestBackend.await(upload::isFinishing);
        JSONObject stored = server.find("appImageRecords", "consultNo", "C47");
        assertEquals("全景片", stored.getString("type"));
        // Only the file-name suffix is compared, so any directory or prefix before pano.png
        // passes.
        assertEquals(true, stored.getString("img").endsWith("pano.png"));

        controller.pause().resume();
        RecyclerView list = images.findViewById(R.id.rv_photo);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("全景片", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void financialHistoryTotalsTheCharges() {
        Intent toCharges = record("C48", R.id.ll_shoufei_jilu);
        // Two charges of 200 and 180 give the header total 380.0; the ".0" is part of the text the
        // wait expects.
        for (String amount : new String[]{"200", "180"}) {
            server.table("appCharges").add(new JSONObject().fluentPut("consultNo", "C48").fluentPut("memberId", "44")
                    .fluentPut("project", "洁牙").fluentPut("price", amount).fluentPut("totalAmount", amount).fluentPut("createTime", TODAY));
        }
        FinancialHistoryActivity charges = Robolectric.buildActivity(FinancialHistoryActivity.class, toCharges).setup().get();
        RecyclerView list = charges.findViewById(R.id.rv_shoufei);
        // Both the row count and the total are awaited, since the list and the header may fill at
        // different moments.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2 && text(charges.getWindow().getDecorView(), R.id.tv_amount).equals("380.0"));
        charges.findViewById(R.id.tv_right).performClick();
        Intent toCost = shadowOf(charges).getNextStartedActivity();
        assertEquals(NewCostActivity.class.getName(), toCost.getComponent().getClassName());
        assertEquals("C48", toCost.getBundleExtra("all_value").getString("consult_no"));
        // member_id arrives as the int 44 carried over from the record bundle.
        assertEquals(44, toCost.getBundleExtra("all_value").getInt("member_id"));
    }

    @Test
    public void doctorReadsAConsultation() {
        ConsultDetailActivity detail = Robolectric.buildActivity(ConsultDetailActivity.class,
                record("C49", R.id.ll_detail)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Waits on the name because the fields fill after the answer arrives.
        TestBackend.await(() -> "孙四".equals(text(screen, R.id.tv_nickname)));
        assertEquals("男", text(screen, R.id.tv_sex));   // sex 1 is what this screen saves for 男
        assertEquals("牙疼三天", text(screen, R.id.et_bingqing));
        assertEquals("13644000001", text(screen, R.id.et_phone));
        // The screen is read-only for the doctor: the description field is disabled and the save
        // button hidden.
        assertEquals(false, detail.findViewById(R.id.et_bingqing).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());
        // One photo view is shown for the single img stored on the consultation.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.photos)).getChildCount());
    }

    @Test
    public void healthRecordsOpenReadOnlyForTheDoctor() {
        // The archive belongs to memberId 44, the member_id that record passes, so the
        // health-record list finds it.
        server.table("appArchives").add(new JSONObject().fluentPut("id", 4451).fluentPut("memberId", 44)
                .fluentPut("historyDescription", "青霉素过敏").fluentPut("img", "a.png"));
        UserHealthRecordActivity records = Robolectric.buildActivity(UserHealthRecordActivity.class,
                record("C51", R.id.ll_dangan)).setup().get();
        // Read-only for the doctor: no add button, and below, no delete icon on the photo row.
        assertEquals(View.GONE, records.findViewById(R.id.tv_right).getVisibility());
        RecyclerView list = records.findViewById(R.id.rv_photo);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_delete).getVisibility());
    }

    @Test
    public void chatPageListsConversationsAndOpensOne() {
        // Connection results are ignored; the test only needs the client connected before sending.
        RongIMClient.ConnectCallback quiet = new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() {
            }

            public void onSuccess(String id) {
            }

            public void onError(RongIMClient.ErrorCode code) {
            }
        };
        // Connects as the patient u44 and sends d44 one private text, so the doctor's chat list
        // has one conversation with one unread message.
        RongIMClient.connect("u44", quiet);
        RongIMClient.getInstance().sendMessage(Message.obtain("d44", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("医生您好")), null, null, null);
        App.kv.putString("userRongToken", "d44"); // as the newer log-in stores it; the home connects with it
        DoctorActivity home = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        // the 消息 tab (not findViewById(2): the banner's pager may hold that generated id)
        ((ViewGroup) home.findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        // The chat list appears only after the tab is shown, so it is awaited before use.
        TestBackend.await(() -> home.findViewById(R.id.rv_chat) != null);
        RecyclerView chats = home.findViewById(R.id.rv_chat);
        assertEquals(1, chats.getAdapter().getItemCount());
        assertEquals("未读 1", text(row(chats, 0), R.id.tv_content));
        row(chats, 0).performClick();
        // The conversation opens through a URI whose targetId query parameter is the other party,
        // u44.
        assertEquals("u44", shadowOf(home).getNextStartedActivity().getData().getQueryParameter("targetId"));
        TestBackend.awaitAnswers();
    }

    @Test
    public void appointmentOrdersArePlaceholders() {
        DoctorActivity home = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        home.findViewById(R.id.ll_order).performClick();
        DoctorOrderActivity orders = Robolectric.buildActivity(DoctorOrderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_yuyue);
        // Three rows are present without any orders seeded for d44.
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.ll_doctor).performClick();
        assertEquals(DoctorDetailActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        row(list, 1).findViewById(R.id.tv_over_order).performClick();
        // The end-order button opens a confirmation popup; tapping its confirm button dismisses
        // it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确定要结束吗？", text(popup.getContentView(), R.id.tv_content));
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(false, popup.isShowing());
        TestBackend.awaitAnswers();
    }
}
