/*
 * Robolectric tests drive the patient's family-member screens, the case and image records, the
 * health record, paying, the wallet, the address screens and an unknown appointment. Each test
 * seeds rows into TestBackend's server under its own user and record ids, builds the screens, and
 * follows the intents they start from one screen to the next. Taps go through click, which idles
 * the main looper first. Row taps that pass the repeat-click guard go through guardedClick, which
 * sleeps first. Popups are confirmed only after their question text is checked. family logs a user
 * in and waits until both of the family screen's loads have answered.
 */
package com.briroren.suieya.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.app.App;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.ui.user.activity.AddFamilyActivity;
import com.briroren.suieya.ui.user.activity.AddressActivity;
import com.briroren.suieya.ui.user.activity.CaseDetailActivity;
import com.briroren.suieya.ui.user.activity.CaseHistoryActivity;
import com.briroren.suieya.ui.user.activity.MemberFamilyActivity;
import com.briroren.suieya.ui.user.activity.MemberUserInfoListActivity;
import com.briroren.suieya.ui.user.activity.MyWalletActivity;
import com.briroren.suieya.ui.user.activity.PayActivity;
import com.briroren.suieya.ui.user.activity.PayStayActivity;
import com.briroren.suieya.ui.user.activity.PayStayListActivity;
import com.briroren.suieya.ui.user.activity.PhotologgingActivity;
import com.briroren.suieya.ui.user.activity.UpdAddressActivity;
import com.briroren.suieya.ui.user.activity.UserAddRecordActivity;
import com.briroren.suieya.ui.user.activity.UserHealthRecordActivity;
import com.briroren.suieya.ui.user.activity.UserYuyueDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** The patient's family members, their records, paying, wallet, addresses (second half of the patient's side). */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {
    private BackendServer server;

    @Before
    public void start() {
        // Each test gets the backend from TestBackend before seeding its rows.
        server = TestBackend.server();
    }

    @After
    public void idle() {
        // Drains callbacks still queued on the main looper so none reach the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userAddsAFamilyMember() {
        // Logs in by setting only the userId key in App.kv.
        App.kv.putString("userId", "u421");
        ActivityController<MemberFamilyActivity> controller = Robolectric.buildActivity(MemberFamilyActivity.class).setup();
        MemberFamilyActivity family = controller.get();
        // Both loads find no member, so each one shows the empty-list toast.
        TestBackend.await(() -> ShadowToast.shownToastCount() == 2  // loaded on create and on resume
                && "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        guardedClick(family.findViewById(R.id.tv_right));
        AddFamilyActivity add = Robolectric.buildActivity(AddFamilyActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        assertEquals("添加新成员", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());

        // With only the relation typed, the name check fails first.
        type(add, R.id.et_guanxi, "母亲");
        click(add.findViewById(R.id.tv_confirm));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王芳");
        type(add, R.id.et_age, "56");
        // A 10-digit phone is rejected, and the 11-digit one that follows is accepted.
        type(add, R.id.et_phone, "1364200001");
        click(add.findViewById(R.id.tv_confirm));
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13642000001");
        type(add, R.id.et_address, "郑州市金水区");
        // The woman button is stored as sex 2. In the edit test, a seeded sex of 1 checks the man
        // button.
        click(add.findViewById(R.id.rb_woman));
        click(add.findViewById(R.id.tv_confirm));
        TestBackend.await(add::isFinishing);
        JSONObject member = server.find("appMembers", "userId", "u421");
        assertEquals(2, member.getIntValue("sex"));
        assertEquals(56, member.getIntValue("age"));
        assertEquals("母亲", member.getString("relation"));

        // The resume reloads the list with the new member, whose row shows the name with a label
        // prefix and the sex as a word.
        controller.pause().resume();
        RecyclerView list = family.findViewById(R.id.rv_member_family);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("姓名：王芳", ((TextView) row(list).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("女", ((TextView) row(list).findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void userEditsAndDeletesAMember() {
        member(4202, "u422");
        MemberFamilyActivity family = family("u422");
        RecyclerView list = family.findViewById(R.id.rv_member_family);
        // ll_upd_bingli opens the same add screen in edit mode, with its own title.
        guardedClick(row(list).findViewById(R.id.ll_upd_bingli));
        AddFamilyActivity edit = Robolectric.buildActivity(AddFamilyActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        // The edit screen fetches the member from the server, so the name arrives asynchronously.
        TestBackend.await(() -> "张伟".equals(name.getText().toString()));
        assertEquals("修改成员信息", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_man)).isChecked());
        type(edit, R.id.et_age, "61");
        click(edit.findViewById(R.id.tv_confirm));
        TestBackend.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(61, server.find("appMembers", "id", 4202).getIntValue("age"));

        // Deleting through the popup leaves the list empty, shows the empty toast and removes the
        // row from the server.
        guardedClick(row(list).findViewById(R.id.ll_delete));
        confirmPopup("确定要删除吗？");
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.find("appMembers", "id", 4202));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void consultationPicksAFamilyMember() {
        member(4203, "u423");
        Bundle extras = new Bundle();
        // The user id comes in through the extras here, not through App.kv.
        extras.putString("userId", "u423");
        MemberUserInfoListActivity picker = Robolectric.buildActivity(MemberUserInfoListActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_member_family);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        // Tapping a row sets the activity result instead of starting a screen. The bundle carries
        // the id, name, age as a string, and the phone built by member.
        guardedClick(row(list));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Bundle picked = shadowOf(picker).getResultIntent().getBundleExtra("all_value");
        assertEquals(4203, picked.getInt("member_id"));
        assertEquals("张伟", picked.getString("USER_NAME"));
        assertEquals("60", picked.getString("user_age"));
        assertEquals("13642000003", picked.getString("user_phone"));
    }

    @Test
    public void userReadsAMembersCaseAndImageRecords() {
        member(4204, "u424");
        // The consult ties the member to doctor d1. The records below join it through consultNo.
        server.table("appConsults").add(new JSONObject().fluentPut("consultNo", "C4204").fluentPut("doctorId", "d1").fluentPut("memberId", 4204));
        server.table("appMedicalRecords").add(new JSONObject().fluentPut("id", 4204).fluentPut("memberId", "4204")
                .fluentPut("consultNo", "C4204").fluentPut("diagnosis", "龋齿").fluentPut("medicalAdvice", "少吃糖").fluentPut("fzbl", "a.png"));
        // img holds two comma-separated names, which the row's inner list shows as two items.
        server.table("appImageRecords").add(new JSONObject().fluentPut("id", 4204).fluentPut("memberId", "4204")
                .fluentPut("consultNo", "C4204").fluentPut("type", "全景片").fluentPut("diagnosisTime", "2026-12-01").fluentPut("img", "p.png,q.png"));
        MemberFamilyActivity family = family("u424");
        RecyclerView members = family.findViewById(R.id.rv_member_family);

        // ll_bingli opens the case list. Tapping a case opens its detail, which loads the
        // diagnosis and the advice.
        guardedClick(row(members).findViewById(R.id.ll_bingli));
        CaseHistoryActivity cases = Robolectric.buildActivity(CaseHistoryActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        RecyclerView caseList = cases.findViewById(R.id.rv_bingli);
        TestBackend.await(() -> caseList.getAdapter().getItemCount() == 1);
        assertEquals("王医生", ((TextView) row(caseList).findViewById(R.id.tv_doctor_name)).getText().toString());
        click(row(caseList));
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                shadowOf(cases).getNextStartedActivity()).setup().get();
        TextView diagnosis = detail.findViewById(R.id.tv_zhenduan);
        TestBackend.await(() -> "龋齿".equals(diagnosis.getText().toString()));
        assertEquals("少吃糖", ((TextView) detail.findViewById(R.id.tv_yizhu)).getText().toString());

        // ll_photo opens the image records for the same member.
        guardedClick(row(members).findViewById(R.id.ll_photo));
        PhotologgingActivity photos = Robolectric.buildActivity(PhotologgingActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        RecyclerView photoList = photos.findViewById(R.id.rv_photo);
        TestBackend.await(() -> photoList.getAdapter().getItemCount() == 1);
        assertEquals("全景片", ((TextView) row(photoList).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) row(photoList).findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    @Test
    public void userSeesRecordsWithoutPhotos() {
        // With no img key, the record's inner photo list is empty.
        server.table("appImageRecords").add(new JSONObject().fluentPut("id", 4207).fluentPut("memberId", "4207")
                .fluentPut("consultNo", "C4207").fluentPut("type", "全景片").fluentPut("diagnosisTime", "2026-12-01"));
        server.table("appArchives").add(new JSONObject().fluentPut("id", 4207).fluentPut("memberId", 4207).fluentPut("historyDescription", "牙龈出血"));
        Bundle extras = new Bundle();
        // The member id goes straight into the extras, skipping the family screen.
        extras.putInt("member_id", 4207);
        PhotologgingActivity photos = Robolectric.buildActivity(PhotologgingActivity.class, new Intent().putExtra("all_value", extras)).setup().get();
        RecyclerView photoList = photos.findViewById(R.id.rv_photo);
        TestBackend.await(() -> photoList.getAdapter().getItemCount() == 1);
        assertEquals(0, ((RecyclerView) row(photoList).findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        UserHealthRecordActivity records = Robolectric.buildActivity(UserHealthRecordActivity.class, new Intent().putExtra("all_value", extras)).setup().get();
        RecyclerView recordList = records.findViewById(R.id.rv_photo);
        TestBackend.await(() -> recordList.getAdapter().getItemCount() == 1);
        assertEquals(0, ((RecyclerView) row(recordList).findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // Lets outstanding backend answers arrive before the test ends.
        TestBackend.awaitAnswers();
    }

    @Test
    public void userKeepsAHealthRecord() throws Exception {
        member(4205, "u425");
        MemberFamilyActivity family = family("u425");
        guardedClick(row(family.findViewById(R.id.rv_member_family)).findViewById(R.id.ll_record));
        ActivityController<UserHealthRecordActivity> controller = Robolectric.buildActivity(UserHealthRecordActivity.class,
                shadowOf(family).getNextStartedActivity()).setup();
        UserHealthRecordActivity records = controller.get();
        // Both loads of the record list are empty, so the empty toast is shown twice.
        TestBackend.await(() -> ShadowToast.shownToastCount() == 2  // loaded on create and on resume
                && "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        click(records.findViewById(R.id.tv_right));
        UserAddRecordActivity add = Robolectric.buildActivity(UserAddRecordActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // Validation checks the description first, then the images.
        click(add.findViewById(R.id.tv_confirm));
        assertEquals("病史描述不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_bingshi, "牙龈出血");
        click(add.findViewById(R.id.tv_confirm));
        assertEquals("病史图片不能为空", ShadowToast.getTextOfLatestToast());

        // The granted permissions let the tap on the add cell go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup grid = add.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the photo grid is the add cell.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(File.createTempFile("gum", ".jpg").getPath());
        chosen.add(File.createTempFile("tooth", ".jpg").getPath());
        // Answers the picker with a result intent built by BGAPhotoPickerActivity.IntentBuilder
        // holding the two temp-file paths.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(add).selectedPhotos(chosen).build());
        click(add.findViewById(R.id.tv_confirm));
        TestBackend.await(add::isFinishing);
        JSONObject record = server.find("appArchives", "memberId", 4205);
        assertEquals("牙龈出血", record.getString("historyDescription"));
        // The two chosen images are stored comma-joined, which gives two parts.
        assertEquals(2, record.getString("img").split(",").length);

        controller.pause().resume();
        RecyclerView list = records.findViewById(R.id.rv_photo);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("牙龈出血", ((TextView) row(list).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) row(list).findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // img_delete asks through the popup. Confirming leaves the list empty and removes the
        // record from the server.
        click(row(list).findViewById(R.id.img_delete));
        confirmPopup("确定要删除吗？");
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.find("appArchives", "memberId", 4205));
    }

    @Test
    public void userOpensAChargeAndChoosesTheWallet() {
        member(4206, "u426");
        // Every charge field is seeded as a string, and the bill screen shows the project,
        // discount and total.
        server.table("appCharges").add(new JSONObject().fluentPut("memberId", "4206").fluentPut("consultNo", "C4206")
                .fluentPut("project", "洁牙").fluentPut("price", "200").fluentPut("discount", "9折").fluentPut("amount", "180")
                .fluentPut("totleDiscount", "无").fluentPut("totalAmount", "180").fluentPut("createTime", "2026-12-01 10:00:00"));
        MemberFamilyActivity family = family("u426");
        guardedClick(row(family.findViewById(R.id.rv_member_family)).findViewById(R.id.ll_jiaofei));
        PayStayListActivity charges = Robolectric.buildActivity(PayStayListActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        RecyclerView list = charges.findViewById(R.id.rv_pay_stay);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        click(row(list));
        PayStayActivity bill = Robolectric.buildActivity(PayStayActivity.class,
                shadowOf(charges).getNextStartedActivity()).setup().get();
        assertEquals("洁牙", ((TextView) bill.findViewById(R.id.tv_project)).getText().toString());
        assertEquals("9折", ((TextView) bill.findViewById(R.id.tv_zhekou)).getText().toString());
        assertEquals("180", ((TextView) bill.findViewById(R.id.tv_zongjia)).getText().toString());

        click(bill.findViewById(R.id.tv_pay_stay));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(bill).getNextStartedActivity()).setup().get();
        // Tapping the wallet row checks its radio button.
        click(pay.findViewById(R.id.ll_wallet));
        assertTrue(((RadioButton) pay.findViewById(R.id.rb_wallet)).isChecked());
        click(pay.findViewById(R.id.tv_confirm));
        // Confirming the payment popup closes the pay screen at once.
        confirmPopup("确定要支付吗？");
        assertTrue(pay.isFinishing());

        // WeChat's answer (through WXPayEntryActivity) reaches the pay screen as a broadcast: cancelled
        PayActivity wechat = Robolectric.buildActivity(PayActivity.class).setup().get();
        // setPackage keeps the broadcast inside the app. The extras are what the pay screen's
        // receiver reads, and the idle delivers the broadcast before the toast is checked.
        wechat.sendBroadcast(new Intent("com.wxpay.result").setPackage(wechat.getPackageName())
                .putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userOpensTheWallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertEquals("我的账单", ((TextView) wallet.findViewById(R.id.tv_title)).getText().toString());
        // The wallet opens with an empty bill list, and no server rows are seeded.
        assertEquals(0, ((RecyclerView) wallet.findViewById(R.id.rv_wallet)).getAdapter().getItemCount());
    }

    @Test
    public void userEditsAnAddress() {
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        // The address list holds five rows without any server rows, and the count stays five after
        // the confirmed delete.
        assertEquals(5, list.getAdapter().getItemCount());
        click(row(list).findViewById(R.id.tv_delete));
        confirmPopup("确定要删除吗？");
        assertEquals(5, list.getAdapter().getItemCount());
        click(row(list).findViewById(R.id.tv_edit));
        UpdAddressActivity edit = Robolectric.buildActivity(UpdAddressActivity.class,
                shadowOf(addresses).getNextStartedActivity()).setup().get();
        // The address picker's positive button accepts its default, so the text starts with the
        // first city.
        click(edit.findViewById(R.id.tv_address));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) edit.findViewById(R.id.tv_address)).getText().toString().startsWith("北京市"));
        // tv_right closes the edit screen at once.
        click(edit.findViewById(R.id.tv_right));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void appointmentQueryOfAnUnknownAppointment() {
        Bundle extras = new Bundle();
        extras.putInt("Id", 4299);
        Robolectric.buildActivity(UserYuyueDetailActivity.class, new Intent().putExtra("all_value", extras)).setup();
        // No appointment with id 4299 is seeded, so the detail screen shows the empty toast.
        TestBackend.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void member(int id, String userId) {
        // phone is "1364200000" plus id - 4200. Id 4203 gives a final digit of 3, and ids 4201 to
        // 4209 keep it at 11 digits.
        server.table("appMembers").add(new JSONObject().fluentPut("id", id).fluentPut("userId", userId)
                .fluentPut("relation", "父亲").fluentPut("realName", "张伟").fluentPut("sex", 1).fluentPut("age", 60)
                .fluentPut("phone", "1364200000" + (id - 4200)).fluentPut("IDCard", "").fluentPut("address", "北京市"));
    }

    /** The family screen of a logged-in user, once it shows the user's one member. */
    private static MemberFamilyActivity family(String userId) {
        // Only userId is set, and the screen reads it on create.
        App.kv.putString("userId", userId);
        MemberFamilyActivity family = Robolectric.buildActivity(MemberFamilyActivity.class).setup().get();
        RecyclerView list = family.findViewById(R.id.rv_member_family);
        // Counts only onSuccess log lines. Two means both the create and resume loads have
        // answered, so neither can replace the list later.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1  // loaded on create and on resume
                && ShadowLog.getLogsForTag("MemberFamilyActivity").stream().filter(log -> log.msg.startsWith("onSuccess")).count() == 2);
        return family;
    }

    private static View row(RecyclerView list) {
        // Without a layout pass at a fixed size no row is bound. If the list is empty,
        // findViewHolderForAdapterPosition returns null and this throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** ButterKnife takes no click until the main looper has run after the last one. */
    private static void click(View view) {
        // Runs queued main-looper work before the tap, as the comment above requires.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** RepeatClickUtil lets a tap through only 800 ms after the last one it let through. */
    private static void guardedClick(View view) {
        try {
            // 900 ms leaves a 100 ms margin over the 800 ms guard.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            // Rethrown unchecked, so tests need not declare InterruptedException.
            throw new IllegalStateException(e);
        }
        click(view);
    }

    private static void confirmPopup(String question) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Checks the question first, so confirming the wrong popup fails with a clear assertion.
        assertEquals(question, ((TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
    }
}
