/*
 * Drives the doctor and pharmacy verification forms through Robolectric activities against the
 * in-process BackendServer from TestBackend, then checks the stored authentication rows, the
 * user_data preferences and the next activity started. Each test first calls logIn, which seeds a
 * users row with matching preferences and resets FileProvider's path cache. After that, view, type
 * and click act on the topmost fragment of the host activity, and pickPhoto answers the
 * photo-source dialog and the gallery request with a freshly written PNG. Two tests submit a first
 * verification and check the form's refusals in order. The other two seed a refused record and
 * resubmit it, checking that stored photo URLs are kept and the record returns to review.
 */
package com.briroren.suieya.base.fragment.identification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.doctor.mineView.DoctorIdentificationShowFragment;
import com.briroren.suieya.server.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A doctor's and a pharmacy's verification, submitted with four photos and resubmitted. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /**
     * Taken from TestBackend when each test instance is built; tests add rows to its tables and
     * read them back with find.
     */
    private final BackendServer server = TestBackend.server();

    /**
     * Signs userId in with no log-in screen. The token put into the users row is the same "t-" +
     * userId stored in user_data, so for "vd1" both hold "t-vd1". identity goes to
     * currentIdentity; the doctor tests pass 2 and the pharmacy tests 3.
     */
    private void logIn(String userId, int identity) {
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("token", "t-" + userId));
        // commit, unlike apply, writes the preferences synchronously, so the activity built right
        // after reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("userId", userId).putString("token", "t-" + userId)
                .putInt("currentIdentity", identity).putInt("isDoctor", 1).putInt("isPerfect", 1).commit();
        // Photo picking writes to external storage, so the permission is granted and the storage
        // reported mounted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try { // FileProvider keeps the roots of the first test's storage directories
            // sCache is a private static map reachable only by reflection; clearing it makes the
            // next lookup rebuild the roots from this test's directories.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Wrapped unchecked so logIn needs no throws clause; a missing field fails the test at
            // once.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks id up in the view of the last fragment in the support manager's list, taken as the one
     * on top. It needs at least one added fragment with a created view; otherwise get(-1) or
     * getView fails.
     */
    static View view(FragmentActivity activity, int id) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView().findViewById(id);
    }

    /**
     * Taps the view, then awaits a condition that is already true, so it blocks no longer than
     * TestBackend.await's first check.
     */
    static void click(FragmentActivity activity, int id) {
        view(activity, id).performClick();
        TestBackend.await(() -> true);
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Taps a photo slot, picks "local upload" and hands back a picture file from the gallery. */
    static void pickPhoto(FragmentActivity activity, int slot, String name) throws Exception {
        // The file sits in the external storage root under the given name; mkdirs covers a root
        // that does not exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 4 by 4 ARGB_8888 bitmap as PNG; the pharmacy test rebuilds the same bitmap
            // to compare bytes with this file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity, slot);
        // The tap on the slot opens a dialog, and its local-upload item starts the gallery request
        // that the next line fetches.
        ShadowDialog.getLatestDialog().findViewById(R.id.local_upload_dialog_item).performClick();
        // getNextStartedActivityForResult takes the recorded request, whose intent receiveResult
        // needs to route the answer back to the requester.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery answer is RESULT_OK with a file: Uri to the PNG just written.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestBackend.await(() -> true);
    }

    /** Lets the next frame run, which lays out views whose data arrived since the last one. */
    private static boolean frame() {
        // Advances the main looper's clock by 20 ms and runs what falls due. Returning true lets
        // it lead an && inside an await condition, so it runs once per check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /**
     * Depth-first search, in child order, for the first CheckBox whose text equals text exactly;
     * returns null when none matches. A view that is not a ViewGroup ends the loop at once, since
     * the instanceof test is part of the loop condition.
     */
    private static CheckBox box(View root, String text) {
        if (root instanceof CheckBox && text.equals(((CheckBox) root).getText().toString())) {
            return (CheckBox) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            CheckBox found = box(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Checks the doctor form's refusals in order: identity number, then areas, then the two ID
     * photos. A full submit then moves the user to review and opens DoctorActivity.
     */
    @Test
    public void doctorSubmitsVerificationWithAreasAndFourPhotos() throws Exception {
        logIn("vd1", 2);
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so the list can lay out rows.
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageType", 108)).setup().visible().get();
        RecyclerView areas = (RecyclerView) view(login, R.id.recyclerView_DoctorIdentification);
        // Waits, one frame per check, until the adapter holds five areas and more than two rows
        // are laid out. box only finds check boxes that exist as child views, so ticking needs
        // them laid out.
        TestBackend.await(() -> frame() && areas.getAdapter().getItemCount() == 5 && areas.getChildCount() > 2);
        type(login, R.id.work_years_DoctorIdentificationFragment, "5");
        type(login, R.id.hospitalName_DoctorIdentificationFragment, "仁济医院");
        // The price field cuts input to two decimal places: typing 30.555 leaves 30.55.
        type(login, R.id.inquiryPrice_DoctorIdentificationFragment, "30.555");
        assertEquals("30.55", ((EditText) view(login, R.id.inquiryPrice_DoctorIdentificationFragment)).getText().toString());
        // This number is refused, while the one differing only in its last character, X, passes,
        // so the check is not a length test alone.
        type(login, R.id.IdCardNum_DoctorIdentificationFragment, "110105194912310021");
        click(login, R.id.commitButton_DoctorIdentificationFragment);
        assertEquals("请检查身份证号码是否正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.IdCardNum_DoctorIdentificationFragment, "11010519491231002X");
        click(login, R.id.commitButton_DoctorIdentificationFragment);
        assertEquals("请选择擅长领域", ShadowToast.getTextOfLatestToast());

        // Ticks two areas; the record later stores them as the comma-joined ids "1,3".
        box(areas, "心血管").performClick();
        box(areas, "呼吸").performClick();
        click(login, R.id.commitButton_DoctorIdentificationFragment);
        assertEquals("请上传身份证正反面共两张", ShadowToast.getTextOfLatestToast());
        pickPhoto(login, R.id.IdCardPhoto01_DoctorIdentificationFragment, "face.png");
        pickPhoto(login, R.id.IdCardPhoto02_DoctorIdentificationFragment, "back.png");
        // the picked gallery file stays a PNG; the downscaled copy is written into the cache
        assertEquals((byte) 0x89, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "back.png").toPath())[0]);
        pickPhoto(login, R.id.certificationPhoto01_DoctorIdentificationFragment, "cert.png");
        pickPhoto(login, R.id.certificationPhoto02_DoctorIdentificationFragment, "hold.png");
        click(login, R.id.commitButton_DoctorIdentificationFragment);

        // isDoctor reaching 2 in user_data marks the end of the submit; the record and the user
        // row are read only after it.
        TestBackend.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("user_data", 0).getInt("isDoctor", 0) == 2);
        JSONObject record = server.find("doctorAuthens", "userId", "vd1");
        assertEquals("1,3", record.getString("goodAtArea"));
        assertEquals("11010519491231002X", record.getString("IDCard"));
        // Each upload's URL ends in /files/ plus the picked file's name, so back.png lands in the
        // reverse-side field.
        assertTrue(record.getString("IDCaReverseUrl").endsWith("/files/back.png"));
        // slot 3 is shown from qualiCertifUrl, slot 4 from holdQualiCertifUrl (DoctorIdentificationShowFragment)
        assertTrue(record.getString("qualiCertifUrl").endsWith("/files/cert.png"));
        assertTrue(record.getString("holdQualiCertifUrl").endsWith("/files/hold.png"));
        assertEquals(2, server.find("users", "userId", "vd1").getIntValue("isDoctor")); // in review, also at the next log-in
        // The finished submit starts DoctorActivity from the log-in host.
        assertEquals(DoctorActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A refused record is resubmitted with a new area: the stored photo URLs and price are kept,
     * the record goes back to review, and a second submit during review is refused by the server.
     */
    @Test
    public void rejectedDoctorResubmitsNewAreasKeepingPhotos() {
        logIn("vd2", 2);
        // The seeded row has isPass 2, which the page labels "未通过", plus one area "1" and four
        // photo URLs.
        server.table("doctorAuthens").add(new JSONObject().fluentPut("userId", "vd2").fluentPut("isPass", 2)
                .fluentPut("workYears", 8).fluentPut("hospitalName", "华山医院").fluentPut("goodAtArea", "1")
                .fluentPut("IDCard", "11010519491231002X").fluentPut("IDCaFulFaceUrl", "http://img/f.png")
                .fluentPut("IDCaReverseUrl", "http://img/r.png").fluentPut("qualiCertifUrl", "http://img/q.png")
                .fluentPut("holdQualiCertifUrl", "http://img/h.png").fluentPut("inquiryPrice", "35.5"));
        FragmentActivity doctor = Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", 20000201)).setup().visible().get();
        // The page has loaded the record once the commit button shows the refused label; the
        // hospital name is checked only after that.
        TestBackend.await(() -> "未通过".equals(((TextView) view(doctor, R.id.commitButton_DoctorIdentificationFragment)).getText().toString()));
        assertEquals("华山医院", ((TextView) view(doctor, R.id.hospitalNameView)).getText().toString());

        TestBackend.awaitAnswers(); // the areas dialog asks for its list when made; a tap before that answer asks again
        click(doctor, R.id.editGoodAtView);
        // The dialog's decor view is the root that box searches.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The area list reaches the dialog after it opens, so each check runs a frame until a "骨科"
        // box exists.
        TestBackend.await(() -> frame() && box(dialog, "骨科") != null);
        box(dialog, "骨科").performClick();
        dialog.findViewById(R.id.commit_button).performClick();
        // After the dialog's commit, the page's area list shows exactly one row, the new choice
        // replacing the old one.
        TestBackend.await(() -> frame() && ((RecyclerView) view(doctor, R.id.recyclerView)).getChildCount() == 1);
        click(doctor, R.id.commitButton_DoctorIdentificationFragment);

        // The label turning to "审核中" marks that the resubmit has been answered.
        TestBackend.await(() -> "审核中".equals(((TextView) view(doctor, R.id.commitButton_DoctorIdentificationFragment)).getText().toString()));
        JSONObject record = server.find("doctorAuthens", "userId", "vd2");
        // The new choice replaces the stored "1" rather than joining it.
        assertEquals("4", record.getString("goodAtArea"));
        assertEquals("http://img/q.png", record.getString("qualiCertifUrl"));
        assertEquals("http://img/h.png", record.getString("holdQualiCertifUrl"));
        assertEquals("35.5", record.getString("inquiryPrice")); // not sent by the resubmit, kept
        // A second submit while the record is in review is refused with the server's toast, and
        // isPass stays 0.
        click(doctor, R.id.commitButton_DoctorIdentificationFragment);
        TestBackend.await(() -> "含有在审核中的记录，不能提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, record.getIntValue("isPass"));
    }

    /**
     * Checks the pharmacy form's phone and photo refusals. A full submit then moves the account to
     * review and opens DrugStoreActivity.
     */
    @Test
    public void pharmacySubmitsVerificationWithFourPhotos() throws Exception {
        logIn("vp1", 3);
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageType", 106)).setup().visible().get();
        // as SwitchIdFragment.jump does for a pharmacy not yet verified whose profile is complete
        DrugstoreIdentificationFragment.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationFragment.class,
                null, login.getSupportFragmentManager());
        // Awaited once so the new fragment is on top before its fields are typed into.
        TestBackend.await(() -> true);
        type(login, R.id.drugstoreName_drugstoreIdentificationFragment, "康宁大药房");
        type(login, R.id.leaderName_drugstoreIdentificationFragment, "赵六");
        // A seven-digit number is refused with the phone toast; the eleven-digit one typed next
        // passes.
        type(login, R.id.telephone_drugstoreIdentificationFragment, "1380013");
        type(login, R.id.addressView_drugstoreIdentificationFragment, "上海市徐汇区漕溪路1号");
        click(login, R.id.commitButton_drugstoreIdentificationFragment);
        assertEquals("请检查电话号码是否正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.telephone_drugstoreIdentificationFragment, "13800138000");
        click(login, R.id.commitButton_drugstoreIdentificationFragment);
        // With a valid phone the next refusal is about the photos, so the phone is checked first.
        assertEquals("请上传药品经营质量管理规范证书和营业执照", ShadowToast.getTextOfLatestToast());
        pickPhoto(login, R.id.IdCardPhoto01_drugstoreIdentificationFragment, "gsp.png");
        pickPhoto(login, R.id.IdCardPhoto02_drugstoreIdentificationFragment, "licence.png");
        pickPhoto(login, R.id.certificationPhoto01_drugstoreIdentificationFragment, "drug.png");
        pickPhoto(login, R.id.certificationPhoto02_drugstoreIdentificationFragment, "device.png");
        click(login, R.id.commitButton_drugstoreIdentificationFragment);

        // isPharmacy reaching 2 in user_data marks the end of the submit.
        TestBackend.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("user_data", 0).getInt("isPharmacy", 0) == 2);
        JSONObject record = server.find("pharmacyAuthens", "userId", "vp1");
        assertEquals("康宁大药房", record.getString("pharmacyName"));
        assertEquals("13800138000", record.getString("phone"));
        assertTrue(record.getString("IDCaReverseUrl").endsWith("/files/licence.png"));
        // Encodes the same 4 by 4 bitmap pickPhoto wrote; equal bytes show the upload left the
        // gallery file untouched.
        ByteArrayOutputStream picked = new ByteArrayOutputStream(); // the gallery's file is left as it was
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picked);
        assertArrayEquals(picked.toByteArray(), Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "licence.png").toPath()));
        assertEquals(2, server.find("users", "userId", "vp1").getIntValue("isPharmacy")); // in review, also at the next log-in
        // The finished submit starts DrugStoreActivity.
        assertEquals(DrugStoreActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** View and resubmit: a refused pharmacy changes its name; the stored photos stay, the record goes back to review. */
    @Test
    public void refusedPharmacyResubmitsKeepingPhotos() {
        logIn("vp2", 3);
        // record is the object put into the table, and the checks below read it after the
        // resubmit, so the server changes this object in place.
        JSONObject record = new JSONObject().fluentPut("userId", "vp2").fluentPut("id01", 7).fluentPut("isPass", 2)
                .fluentPut("isPharmacy", 3).fluentPut("pharmacyName", "康宁大药房").fluentPut("chargeName", "赵六")
                .fluentPut("phone", "13745000001").fluentPut("pharmacyAddr", "上海市徐汇区漕溪路1号")
                .fluentPut("IDCaFulFaceUrl", "http://img/f.png").fluentPut("IDCaReverseUrl", "http://img/r.png")
                .fluentPut("busiLicenseUrl", "http://img/b.png").fluentPut("holdBusiLicenseUrl", "http://img/h.png");
        server.table("pharmacyAuthens").add(record);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", 0).edit().putBoolean("isHintNotification", false).commit();
        FragmentActivity store = Robolectric.buildActivity(DrugStoreActivity.class,
                new Intent().putExtra("pageType", 30000201)).setup().visible().get();
        // The show page has loaded the refused record once its button reads "未通过".
        TestBackend.await(() -> "未通过".equals(((TextView) view(store, R.id.commitButton_drugstoreDataShowFragment)).getText().toString()));
        assertEquals("13745000001", ((TextView) view(store, R.id.telephone_drugstoreDataShowFragment)).getText().toString());

        // On a refused record the button opens the edit page, filled from the record; the leader
        // name appearing marks it loaded.
        click(store, R.id.commitButton_drugstoreDataShowFragment);
        TestBackend.await(() -> "赵六".equals(((TextView) view(store, R.id.leaderName_drugstoreIdentificationFragment02)).getText().toString()));
        type(store, R.id.drugstoreName_drugstoreIdentificationFragment02, "康宁药房漕溪店");
        // Only the name is changed; the photo URLs come through the resubmit as stored.
        click(store, R.id.commitButton_drugstoreIdentificationFragment02);
        TestBackend.await(() -> "审核中".equals(((TextView) view(store, R.id.commitButton_drugstoreDataShowFragment)).getText().toString()));
        assertEquals("康宁药房漕溪店", record.getString("pharmacyName"));
        assertEquals("http://img/b.png", record.getString("busiLicenseUrl"));
        // In review the same button is refused on the device, with the toast read straight after
        // the tap.
        click(store, R.id.commitButton_drugstoreDataShowFragment);
        assertEquals("认证审核中，暂不能修改", ShadowToast.getTextOfLatestToast());
    }
}
