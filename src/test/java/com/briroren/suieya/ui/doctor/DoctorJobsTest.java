/*
 * Walks the doctor-facing screens under Robolectric against the shared test backend. The tests
 * cover the patient list and its search, adding a charge, an empty patient detail, editing a
 * certification, booking an appointment, picking areas of expertise and reading system notices.
 * Each test seeds the rows it needs with server.table(...).add and opens screens with
 * Robolectric.buildActivity, often passing the intent the previous screen started. It then checks
 * the rows the screen wrote with server.find. logIn writes the doctor session into App.kv before
 * every test. Between two clicks, and after each test, the main looper is idled so the next click
 * is accepted.
 */
package com.briroren.suieya.ui.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.app.App;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.ui.doctor.activity.GoodActivity;
import com.briroren.suieya.ui.doctor.activity.NewCostActivity;
import com.briroren.suieya.ui.doctor.activity.NewYuyueActivity;
import com.briroren.suieya.ui.doctor.activity.PatientActivity;
import com.briroren.suieya.ui.doctor.activity.PatientDetailActivity;
import com.briroren.suieya.ui.doctor.activity.SelectProjectActivity;
import com.briroren.suieya.ui.doctor.activity.YuyueDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The doctor's side of the newer generation, for a logged-in doctor "d7". */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {
    private BackendServer server;

    @Before
    public void logIn() {
        // The screens read the session from App.kv; currentIdentity is 2 here, against 1 in the
        // patient tests.
        server = TestBackend.server();
        App.kv.putString("userId", "d7");
        App.kv.putString("realName", "李医生");
        App.kv.putInt("is_doctor", 0);
        App.kv.putInt("currentIdentity", 2);
    }

    /** ButterKnife takes no click until the main looper has run after the last one. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doctorSearchesPatientsAndAddsACost() {
        // Each of these values is read back later: sex 2 and age 30 produce the detail header
        // checked below, and memberId 5 must reach the saved charge.
        server.table("appConsults").add(new JSONObject().fluentPut("consultNo", "C100").fluentPut("doctorId", "d7")
                .fluentPut("memberId", 5).fluentPut("name", "张三").fluentPut("phone", "13800000000").fluentPut("sex", 2).fluentPut("age", 30));
        Bundle extras = new Bundle();
        extras.putBoolean("IS_Show_shoufei", true);
        PatientActivity patients = Robolectric.buildActivity(PatientActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        RecyclerView list = patients.findViewById(R.id.rv_patient);
        // The list loads asynchronously; the single consultation seeded for d7 gives one row.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        ((EditText) patients.findViewById(R.id.et_search)).setText("王");
        // A search text with no matching patient yields the no-data toast and empties the list.
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) patients.findViewById(R.id.et_search)).setText("张");
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        // the row, then its 收费 button (BRVAH 3.0.14's own click relay needs recyclerview 1.2, the build has 1.1)
        View row = new View(patients);
        row.setId(R.id.ll_patient);
        // A bare View carrying the row's id is passed to the adapter's child-click listener, so
        // the screen reacts as if that child of row 0 had been tapped.
        patients.mPatientAdapter.getOnItemChildClickListener().onItemChildClick(patients.mPatientAdapter, row, 0);
        PatientDetailActivity detail = Robolectric.buildActivity(PatientDetailActivity.class,
                shadowOf(patients).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // Name, age and sex are joined by three spaces each.
        TestBackend.await(() -> name.getText().toString().equals("张三   30岁   女"));
        View button = new View(patients);
        button.setId(R.id.tv_shoufei);
        // Same listener, now with the charge button's id; the detail intent was already taken
        // above, so the next started intent is the cost screen.
        patients.mPatientAdapter.getOnItemChildClickListener().onItemChildClick(patients.mPatientAdapter, button, 0);
        Intent next = shadowOf(patients).getNextStartedActivity();
        NewCostActivity cost = Robolectric.buildActivity(NewCostActivity.class, next).setup().get();
        ((TextView) cost.findViewById(R.id.tv_xiangmu)).setText("洁牙");
        cost.findViewById(R.id.tv_right).performClick();
        // The project is filled but the unit price is empty, so saving stops at that field before
        // any request.
        assertEquals("单价不能为空", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.et_danjia, R.id.et_zhekou, R.id.et_xiaoji, R.id.et_zong_zhekou, R.id.et_zongjia};
        // The arrays pair field and text by index: 200 at 9折 gives 180 for subtotal and total, and
        // totalAmount is stored as the string "180".
        String[] values = {"200", "9折", "180", "无", "180"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) cost.findViewById(fields[i])).setText(values[i]);
        }
        // Idled so the second press on tv_right gets past the click debounce.
        shadowOf(Looper.getMainLooper()).idle();
        cost.findViewById(R.id.tv_right).performClick();
        TestBackend.await(cost::isFinishing);
        // The charge is looked up by the consultation number seeded above, and memberId comes over
        // from that consultation.
        JSONObject charge = server.find("appCharges", "consultNo", "C100");
        assertEquals("洁牙", charge.getString("project"));
        assertEquals("180", charge.getString("totalAmount"));
        assertEquals(5, charge.getIntValue("memberId"));
    }

    @Test
    public void patientDetailsOfAConsultationWithoutARecordStayBlank() {
        Bundle extras = new Bundle();
        // No consultation C404 is seeded; once the pending answers are in, the name field is still
        // empty.
        extras.putString("consult_no", "C404");
        PatientDetailActivity detail = Robolectric.buildActivity(PatientDetailActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        TestBackend.awaitAnswers();
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void certifiedDoctorEditsTheApplication() {
        // isPass 2 on an existing application makes the screen open with the edit title, and role
        // 1 shows the doctor role label.
        server.table("appAuthens").add(new JSONObject().fluentPut("userId", "d7").fluentPut("isPass", 2)
                .fluentPut("role", 1).fluentPut("level", 2).fluentPut("iDCard", "11010519491231002X")
                .fluentPut("inquiryPrice", "30").fluentPut("workYears", "5").fluentPut("hospitalName", "市医院")
                .fluentPut("goodAtArea", "种植,正畸").fluentPut("iDCaFulFaceUrl", "a.png").fluentPut("iDCaReverseUrl", "b.png")
                .fluentPut("qualiCertifUrl", "c.png").fluentPut("holdQualiCertifUrl", "d.png"));
        DoctorRenZhengActivity screen = Robolectric.buildActivity(DoctorRenZhengActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.tv_title);
        TestBackend.await(() -> "修改认证信息".equals(title.getText().toString()));
        assertEquals("医生", ((TextView) screen.findViewById(R.id.tv_juese)).getText().toString());
        // The -1 default tells an unwritten value apart from a stored isPass of 2.
        assertEquals(2, App.kv.decodeInt("is_doctor_rz", -1));

        EditText hospital = screen.findViewById(R.id.et_suoshu_yiyuan);
        // Clearing one required field stops submission with that field's toast before any request
        // is made.
        hospital.setText("");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("所属医院不能为空", ShadowToast.getTextOfLatestToast());
        hospital.setText("口腔医院");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_submit).performClick();
        TestBackend.await(screen::isFinishing);
        JSONObject row = server.find("appAuthens", "userId", "d7");
        assertEquals("口腔医院", row.getString("hospitalName"));
        // Resubmitting sets isPass back to 0 in the stored row.
        assertEquals(0, row.getIntValue("isPass"));
    }

    @Test
    public void doctorBooksAnAppointment() {
        // The consultation names doctor d8, yet the saved appointment below carries d1, c1 and 初诊,
        // the values reached by confirming those pickers without changing them.
        server.table("appConsults").add(new JSONObject().fluentPut("consultNo", "C200").fluentPut("doctorId", "d8"));
        Bundle extras = new Bundle();
        extras.putString("consult_no", "C200");
        NewYuyueActivity screen = Robolectric.buildActivity(NewYuyueActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        // Both picker lists come from the backend and must be filled before their dialogs open.
        TestBackend.await(() -> !screen.getMZhensuoNameList().isEmpty() && !screen.mDoctorNameList.isEmpty());
        screen.findViewById(R.id.tv_confirm).performClick();
        // With nothing picked, the start time is the first field reported.
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Indexes 0 and 1 are the start and end dialogs; the other three dialogs are confirmed as
        // offered.
        int[] pickers = {R.id.tv_start_date, R.id.tv_end_date, R.id.tv_doctor_name, R.id.tv_type, R.id.tv_zhensuo};
        for (int i = 0; i < pickers.length; i++) {
            // Idled before each press so the debounce lets it through.
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(pickers[i]).performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (i < 2) {
                // The custom frame's first child is a box holding the date picker, then the time
                // picker.
                ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
                ((DatePicker) ((ViewGroup) box).getChildAt(0)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
                ((TimePicker) box.getChildAt(1)).setHour(9 + i);
                ((TimePicker) box.getChildAt(1)).setMinute(30);
            }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // 10:30 minus 9:30 gives the 60 minutes shown.
        assertEquals("时长60分钟", ((TextView) screen.findViewById(R.id.tv_yuyue_time)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_xiangmu).performClick();
        // The project screen is started for a result; receiveResult hands back the comma-joined
        // selection as if SelectProjectActivity had returned it.
        shadowOf(screen).receiveResult(new Intent(screen, SelectProjectActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("SELECT_PROJECT", "洁牙,补牙"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(screen::isFinishing);
        JSONObject row = server.find("appAppointments", "consultNo", "C200");
        assertEquals("d1", row.getString("doctorId"));
        assertEquals("c1", row.getString("clinicId"));
        assertEquals("初诊", row.getString("consultType"));
        assertEquals("洁牙,补牙", row.getString("project"));
        assertEquals("d7", row.getString("addId"));
        // Only the time part is compared, because the date depends on the day the test runs.
        assertTrue(row.getString("startTime").endsWith("09:30:00"));

        // the day calendar opens it as its detail
        Bundle detail = new Bundle();
        // The detail is opened by the id the backend gave the new row.
        detail.putInt("Id", row.getIntValue("id"));
        detail.putInt("activity_type", 1008);
        YuyueDetailActivity shown = Robolectric.buildActivity(YuyueDetailActivity.class,
                new Intent().putExtra("all_value", detail)).setup().get();
        TextView doctor = shown.findViewById(R.id.tv_doctor);
        // The doctor and clinic names are loaded from the backend for d1 and c1.
        TestBackend.await(() -> "王医生".equals(doctor.getText().toString()));
        assertEquals("城南口腔诊所", ((TextView) shown.findViewById(R.id.tv_zhensuo)).getText().toString());
    }

    @Test
    public void doctorPicksAreasOfExpertise() {
        GoodActivity screen = Robolectric.buildActivity(GoodActivity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rv_goods);
        // The areas come back grouped; one group is expected.
        TestBackend.await(() -> groups.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("擅长不能为空", ShadowToast.getTextOfLatestToast());

        // Measuring and laying out at a fixed size creates view holders, without which
        // findViewHolderForAdapterPosition returns null.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 1920);
        ViewGroup tags = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_flowlayout);
        // Tag 1 of the group's flow layout is the one the result list must contain.
        tags.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_right).performClick();
        // The picks are returned as a string list extra in the result intent, printed here in list
        // form.
        assertEquals("[正畸]", shadowOf(screen).getResultIntent().getStringArrayListExtra("DOCTOR_GOODS").toString());
    }

    @Test
    public void doctorReadsSystemNotices() {
        DoctorActivity home = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.rg_tab)).getChildAt(1).performClick();   // 消息 (the banner's pager may hold the generated id 2)
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView notices = home.findViewById(R.id.rv_system_message);
        // The adapter can still be null right after the tab opens, so it is checked before
        // counting.
        TestBackend.await(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 1);
    }
}
