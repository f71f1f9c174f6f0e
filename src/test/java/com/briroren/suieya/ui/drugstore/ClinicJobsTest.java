/*
 * Robolectric tests drive the clinic-facing screens against the in-process backend from
 * TestBackend, each test under its own clinic id. logIn writes the session keys into App.kv, and
 * appointment seeds rows carrying that clinic id. The test then builds activities, taps views and
 * polls TestBackend.await until the screen or a server table shows the expected change. start
 * makes sure one consult row exists for every seeded appointment to point at. After each test the
 * main looper is idled so posted callbacks run out before the next test.
 */
package com.briroren.suieya.ui.drugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.app.App;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreOrderActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreYayiNumActivity;
import com.briroren.suieya.ui.drugstore.activity.HomeOrderDetailActivity;
import com.briroren.suieya.ui.drugstore.activity.OrderDetailActivity;
import com.briroren.suieya.ui.drugstore.fragment.DrugstoreHomeFragment;
import com.briroren.suieya.ui.drugstore.fragment.DrugstoreMineFragment;
import com.briroren.suieya.ui.drugstore.fragment.DrugstoreOrderFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.haibin.calendarview.CalendarView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** The dental clinic's side of the newer generation, each test for a logged-in clinic of its own. */
@RunWith(RobolectricTestRunner.class)
public class ClinicJobsTest {
    private BackendServer server;
    /**
     * Id of the logged-in clinic, set by logIn and written into every seeded appointment, users
     * and clinics row so the screens' queries find them. logIn must run before appointment, or
     * clinicId is stored as null.
     */
    private String clinic;

    @Before
    public void start() {
        server = TestBackend.server();
        // Adds the consult only when it is absent, so running start before every test never leaves
        // duplicate rows for the same consultNo.
        if (server.find("appConsults", "consultNo", "C4301") == null) {
            server.table("appConsults").add(new JSONObject().fluentPut("consultNo", "C4301").fluentPut("name", "赵六"));
        }
    }

    /**
     * Writes the keys the screens read to know who is logged in. The identity and pharmacy flags
     * are stored exactly as given.
     */
    private void logIn(String userId) {
        clinic = userId;
        App.kv.putString("userId", userId);
        App.kv.putInt("currentIdentity", 3);
        App.kv.putInt("is_pharmacy", 0);
    }

    @After
    public void idle() {
        // Runs whatever the finished test left queued on the main looper, such as late backend
        // answers, so it cannot spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An appointment with the clinic as the doctor's booking screen stores it. */
    private JSONObject appointment(int id, String status, String day) {
        // consultNo points at the consult seeded in start. startTime and endTime are the given day
        // plus fixed hours, so a day D gives "D 09:00:00" and "D 10:00:00".
        JSONObject row = new JSONObject().fluentPut("id", id).fluentPut("status", status).fluentPut("clinicId", clinic)
                .fluentPut("consultNo", "C4301").fluentPut("doctorId", "d1").fluentPut("project", "洁牙").fluentPut("remark", "")
                .fluentPut("consultType", "初诊").fluentPut("startTime", day + " 09:00:00").fluentPut("endTime", day + " 10:00:00")
                .fluentPut("createTime", "2026-12-01 08:00:00");
        server.table("appAppointments").add(row);
        // Returned so a caller can change a field after seeding, as the status test does with
        // project.
        return row;
    }

    /**
     * Looks for a fragment of the given type among those the activity's fragment manager holds and
     * returns its root view. If that tab was never added, for example because its tab button was
     * not tapped, it throws AssertionError naming the type.
     */
    private static <T extends Fragment> View tab(DrugstoreActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type);
    }

    /** A list's first row after a layout pass, or null. */
    private static View firstRow(RecyclerView list) {
        // Without a measure and layout pass at a fixed 1080x1920 the RecyclerView binds no rows,
        // and findViewHolderForAdapterPosition returns null even when the adapter holds items.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    /** Taps a list's first row; the screen it opens. */
    private static Intent openFirstRow(Activity from, RecyclerView list) {
        // Callers must first await a non-empty list, because firstRow returns null otherwise and
        // this click throws.
        firstRow(list).performClick();
        // Pops the intent the tap started, or null if the tap started nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * False while the list is still empty, so it can be polled in await until a reload has bound a
     * row with the wanted project.
     */
    private static boolean firstProject(RecyclerView list, String project) {
        View row = firstRow(list);
        return row != null && project.equals(((TextView) row.findViewById(R.id.tv_project)).getText().toString());
    }

    /**
     * The tap opens a popup window, and its confirm button is looked up in the application's
     * latest popup. This works only if no other popup was shown in between.
     */
    private static void confirmPopup(Activity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void clinicAcceptsOrRejectsWaitingAppointments() throws Exception {
        logIn("c4301");
        appointment(4301, "0", "2026-12-20");
        appointment(4302, "0", "2026-12-21");
        Bundle extras = new Bundle();
        extras.putInt("activity_type", 1001);
        ActivityController<DrugstoreActivity> controller = Robolectric.buildActivity(DrugstoreActivity.class,
                new Intent().putExtra("all_value", extras)).setup();
        DrugstoreActivity home = controller.get();
        RecyclerView waiting = tab(home, DrugstoreHomeFragment.class).findViewById(R.id.rv_order);
        // The list loads once on create and again on resume. Waiting for both log lines makes sure
        // the second load has also landed, so it cannot replace the list later in the test.
        TestBackend.await(() -> waiting.getAdapter().getItemCount() == 2  // loaded on create and on resume
                && ShadowLog.getLogsForTag("DrugstoreHomeFragment").size() == 2);

        // Kept so the same appointment can be reopened afterwards as a stale screen.
        Intent first = openFirstRow(home, waiting);
        HomeOrderDetailActivity detail = Robolectric.buildActivity(HomeOrderDetailActivity.class, first).setup().get();
        assertEquals("赵六", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("王医生", ((TextView) detail.findViewById(R.id.tv_doctor)).getText().toString());
        // The date line joins the start and end times around the separator.
        assertEquals("2026-12-20 09:00:00 至 2026-12-20 10:00:00", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_zs_remark)).setText("请提前十分钟到");
        // Accepting through the popup stores status "1" and saves the typed remark as
        // clinicRemark.
        confirmPopup(detail, R.id.tv_change);
        TestBackend.await(detail::isFinishing);
        assertEquals("1", server.find("appAppointments", "id", 4301).getString("status"));
        assertEquals("请提前十分钟到", server.find("appAppointments", "id", 4301).getString("clinicRemark"));

        // back on the home tab the list reloads without it; the other one is rejected
        controller.pause().resume();
        TestBackend.await(() -> waiting.getAdapter().getItemCount() == 1);
        // This is the same 900 ms pause that guardedClick in FamilyJobsTest takes before a tap, so
        // the second row tap is not swallowed.
        Thread.sleep(900);
        HomeOrderDetailActivity other = Robolectric.buildActivity(HomeOrderDetailActivity.class,
                openFirstRow(home, waiting)).setup().get();
        // Rejecting through the popup stores status "2".
        confirmPopup(other, R.id.tv_juju);
        TestBackend.await(other::isFinishing);
        assertEquals("2", server.find("appAppointments", "id", 4302).getString("status"));

        // a screen left open on an appointment handled since: the server refuses, the screen stays
        HomeOrderDetailActivity stale = Robolectric.buildActivity(HomeOrderDetailActivity.class, first).setup().get();
        confirmPopup(stale, R.id.tv_juju);
        TestBackend.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        assertEquals("1", server.find("appAppointments", "id", 4301).getString("status"));
    }

    @Test
    public void clinicListsAppointmentsByStatusAndCompletesOne() throws Exception {
        logIn("c4302");
        appointment(4311, "1", "2026-12-22");
        // The changed project is what tells this row apart when the second status tab is shown.
        appointment(4312, "2", "2026-12-23").put("project", "补牙");
        DrugstoreActivity home = Robolectric.buildActivity(DrugstoreActivity.class).setup().get();
        // The view with id 2 switches the home screen to its order tab, after which
        // DrugstoreOrderFragment can be found.
        home.findViewById(2).performClick();
        View orders = tab(home, DrugstoreOrderFragment.class);
        RecyclerView list = orders.findViewById(R.id.rv_order);
        // Only 4311 matches the first tab's status at the start, so one row is expected, after
        // both loads.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1  // loaded on create and on resume
                && ShadowLog.getLogsForTag("DrugstoreOrderFragment").size() == 2);
        CommonTabLayout tabs = orders.findViewById(R.id.st_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        TestBackend.await(() -> firstProject(list, "补牙"));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        TestBackend.await(() -> firstProject(list, "洁牙"));

        Intent booked = openFirstRow(home, list);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, booked).setup().get();
        // The clinic-only section of the detail screen is shown for this login.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_zhensuo).getVisibility());
        // without "已归还" chosen the change button only closes the screen
        detail.findViewById(R.id.tv_change).performClick();
        assertTrue(detail.isFinishing());
        assertEquals("1", server.find("appAppointments", "id", 4311).getString("status"));

        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class, booked).setup().get();
        // Opens an AlertDialog whose custom view holds a ListView. Item 1 is chosen, the positive
        // button confirms, and the idle lets the label update before the text check.
        again.findViewById(R.id.tv_guihuan).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView options = (ListView) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        options.performItemClick(null, 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已归还", ((TextView) again.findViewById(R.id.tv_guihuan)).getText().toString());
        ((EditText) again.findViewById(R.id.et_zs_remark)).setText("已复诊");
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.tv_change).performClick();
        TestBackend.await(again::isFinishing);
        // Completing the appointment stores status "3" together with the remark.
        assertEquals("3", server.find("appAppointments", "id", 4311).getString("status"));
        assertEquals("已复诊", server.find("appAppointments", "id", 4311).getString("clinicRemark"));
    }

    @Test
    public void clinicReadsADayAndItsFreeChairs() {
        logIn("c4303");
        // Three chairs are seeded. The expected remaining count of 1 later equals these 3 minus
        // the 2 appointments on the chosen day.
        server.table("users").add(new JSONObject().fluentPut("userId", clinic).fluentPut("dentalChairNum", 3));
        server.table("clinics").add(new JSONObject().fluentPut("userId", clinic).fluentPut("clinicName", "城北口腔"));
        Calendar now = Calendar.getInstance();
        // Picks a day of the current month other than today: the 1st, or the 2nd when today is the
        // 1st. For example, today the 15th gives 1 and today the 1st gives 2.
        int other = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        // Calendar months count from zero, hence the +1, so March becomes "-03-" in the
        // "year-month-" prefix.
        String month = String.format("%d-%02d-", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        appointment(4321, "1", month + String.format("%02d", now.get(Calendar.DAY_OF_MONTH)));
        appointment(4322, "1", month + String.format("%02d", other));
        appointment(4323, "1", month + String.format("%02d", other));
        DrugstoreOrderActivity screen = Robolectric.buildActivity(DrugstoreOrderActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The screen opens on today, which holds only 4321.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);

        // Child 1 of the CalendarView is taken to hold the day cells as TextViews. The loop keeps
        // the cell whose text is the other day's number, and otherDay stays null if no cell
        // matches.
        ViewGroup days = (ViewGroup) ((CalendarView) screen.findViewById(R.id.calendarView)).getChildAt(1);
        View otherDay = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            if (String.valueOf(other).equals(((TextView) days.getChildAt(i)).getText().toString())) otherDay = days.getChildAt(i);
        }
        otherDay.performClick();
        // Both appointments on the other day are listed.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        CommonTabLayout tabs = screen.findViewById(R.id.ctl_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        TextView chairs = screen.findViewById(R.id.tv_yayi_num);
        TestBackend.await(() -> "剩余牙椅数量：1".equals(chairs.getText().toString()));

        // a clinic the server does not know
        server.table("clinics").remove(server.find("clinics", "userId", clinic));
        screen.findViewById(R.id.fl_current).performClick();
        TestBackend.await(() -> "无该诊所".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clinicCertifiesItselfFirstTime() throws Exception {
        logIn("c4304");
        server.table("users").add(new JSONObject().fluentPut("userId", clinic).fluentPut("isPharmacy", 0));
        DrugstoreRenZhengActivity screen = Robolectric.buildActivity(DrugstoreRenZhengActivity.class,
                new Intent().putExtra("all_value", new Bundle())).setup().get();
        TestBackend.await(() -> true);
        // With every field empty, the first check that fails is the clinic name.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("诊所名称不能为空", ShadowToast.getTextOfLatestToast());

        // Parallel arrays: field i gets value i, so both must keep the same length and order.
        int[] fields = {R.id.et_drugstore, R.id.et_yayi_num, R.id.et_fuzeren, R.id.et_drugstore_phone, R.id.et_drugstore_address};
        String[] values = {"城北口腔", "4", "钱七", "13643000001", "北路8号"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the address picker, and the positive button accepts whatever it shows selected.
        screen.findViewById(R.id.tv_drugstore_address).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rows already in images, so each upload can be counted as one more.
        int before = server.table("images").size();
        int[] images = {R.id.img_weishen, R.id.img_zhiye, R.id.img_yingye, R.id.img_yiliao};
        for (int i = 0; i < images.length; i++) {
            // Writes a 4x4 PNG to external storage, one file per licence slot.
            File file = new File(Environment.getExternalStorageDirectory(), "licence" + i + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(images[i]).performClick();
            // The tap starts a picker for a result. receiveResult answers it with the file's URI,
            // as if the user had chosen it.
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // The copy is effectively final so the lambda can use it. With before = 10 it waits
            // for 11, 12, 13 and then 14 rows.
            int uploaded = before + i + 1;
            TestBackend.await(() -> server.table("images").size() >= uploaded);
        }
        // Drops the picker intents, so the next getNextStartedActivity returns what the submit
        // starts.
        shadowOf(screen).clearNextStartedActivities();
        TestBackend.await(() -> {  // until the uploads' answers have reached the screen a submit only names a missing licence
            // Each poll taps submit. A missing-licence toast raises the count, and the loop ends
            // on the first tap that shows no toast.
            int shown = ShadowToast.shownToastCount();
            screen.findViewById(R.id.tv_submit).performClick();
            return ShadowToast.shownToastCount() == shown;
        });
        TestBackend.await(screen::isFinishing);
        // A successful submit starts DrugstoreActivity.
        assertEquals(DrugstoreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        JSONObject row = server.find("clinics", "userId", clinic);
        assertEquals("城北口腔", row.getString("clinicName"));
        // A new application is stored with isPass 0, and the typed chair count is written to the
        // users row.
        assertEquals(0, row.getIntValue("isPass"));
        assertEquals("北路8号", row.getString("detailAddress"));
        assertFalse(row.getString("oralMedPracLicense").isEmpty());
        assertEquals(4, server.find("users", "userId", clinic).getIntValue("dentalChairNum"));

        // opened again it shows the application under review
        DrugstoreRenZhengActivity shown = Robolectric.buildActivity(DrugstoreRenZhengActivity.class).setup().get();
        TestBackend.await(() -> "审核中".equals(((TextView) shown.findViewById(R.id.tv_submit)).getText().toString()));
        assertEquals("钱七", ((TextView) shown.findViewById(R.id.et_fuzeren)).getText().toString());
        assertEquals(0, App.kv.decodeInt("is_drugstore_rz", -1));
    }

    @Test
    public void clinicMinePageReloadsAndSetsTheChairCount() throws Exception {
        logIn("c4305");
        App.kv.putInt("is_drugstore_rz", 1);
        DrugstoreActivity home = Robolectric.buildActivity(DrugstoreActivity.class).setup().get();
        // The view with id 3 switches to the mine tab.
        home.findViewById(3).performClick();
        View mine = tab(home, DrugstoreMineFragment.class);
        TwinklingRefreshLayout refresh = mine.findViewById(R.id.t_refresh);
        // a pull while the account is unknown ends; the next pull, once it is known, shows it
        refresh.startRefresh();
        // Counts only onSuccess log lines from the fragment. Two means both the pull and the
        // resume load have answered.
        TestBackend.await(() -> ShadowLog.getLogsForTag("DrugstoreMineFragment").stream()  // its answer and the one on resume
                .filter(log -> log.msg.startsWith("onSuccess")).count() == 2);
        // Added only after the first pull, so the second pull is the first to find the account.
        server.table("users").add(new JSONObject().fluentPut("userId", clinic).fluentPut("realName", "城北口腔")
                .fluentPut("phone", "13643000001").fluentPut("headUrl", "").fluentPut("isPharmacy", 1).fluentPut("currentIdentity", 3));
        refresh.startRefresh();
        TextView name = mine.findViewById(R.id.tv_nickname);
        TestBackend.await(() -> "城北口腔".equals(name.getText().toString()));
        assertEquals("审核通过", ((TextView) mine.findViewById(R.id.tv_renzheng)).getText().toString());
        // The isPharmacy value from the server row is copied into App.kv.
        assertEquals(1, App.kv.decodeInt("is_pharmacy", 0));

        mine.findViewById(R.id.ll_setting_yayi).performClick();
        DrugstoreYayiNumActivity chairs = Robolectric.buildActivity(DrugstoreYayiNumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        chairs.findViewById(R.id.tv_right).performClick();
        assertEquals("牙椅数量不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) chairs.findViewById(R.id.et_yayi)).setText("99999999999");
        shadowOf(Looper.getMainLooper()).idle();
        chairs.findViewById(R.id.tv_right).performClick();
        // Waits for outstanding backend answers before checking that nothing was stored.
        TestBackend.awaitAnswers();
        assertEquals("请输入有效的牙椅数量", ShadowToast.getTextOfLatestToast());
        assertFalse(chairs.isFinishing());
        assertFalse(server.find("users", "userId", clinic).containsKey("dentalChairNum"));
        ((EditText) chairs.findViewById(R.id.et_yayi)).setText("6");
        shadowOf(Looper.getMainLooper()).idle();
        // A valid count of 6 is saved, the screen closes with the success toast, and 6 lands on
        // the users row.
        chairs.findViewById(R.id.tv_right).performClick();
        TestBackend.await(chairs::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.find("users", "userId", clinic).getIntValue("dentalChairNum"));
    }
}
