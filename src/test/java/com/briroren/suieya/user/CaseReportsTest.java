/*
 * Robolectric test of the case record flow of the patient screen, with a fresh user and one family
 * member seeded in TestBackend. The user is marked as logged in through the user_data preferences
 * before UserActivity is built. The fragments are then walked with click, top and withText from
 * PatientHomeTest: the empty list, the add form, the member picker, the picture check, the album
 * result, the upload and the detail fragment. The backend's medRecReps table is read to check the
 * stored image path.
 */
package com.briroren.suieya.user;

import static com.briroren.suieya.user.PatientHomeTest.click;
import static com.briroren.suieya.user.PatientHomeTest.top;
import static com.briroren.suieya.user.PatientHomeTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.fragment.AddReportFragment;
import com.briroren.suieya.user.fragment.CaseReportDetailsFragment;
import com.briroren.suieya.user.fragment.CaseReportListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Add a case record with a photo from the album for a family member, see it listed, open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CaseReportsTest {

    @Test
    public void caseRecordWithPhotoIsAddedListedAndOpened() throws Exception {
        BackendServer server = TestBackend.server();
        // An id based on nanoTime keeps this user, and the medRecReps row found later, apart from
        // rows any earlier run left in the same backend.
        String userId = "c" + System.nanoTime();
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("token", "t5"));
        server.table("members").add(new JSONObject().fluentPut("memberId", "m" + userId).fluentPut("userId", userId)
                .fluentPut("realName", "小明"));
        // commit writes synchronously, so the login state is in place before the activity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 1).putString("userId", userId)
                .putString("token", "t5").putBoolean("isHintNotification", false).commit();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("pageType", 100002)).setup().get();
        click(activity.findViewById(R.id.case_report_mine_fragment));
        TestBackend.await(() -> "无病历列表信息".equals(ShadowToast.getTextOfLatestToast()));
        click(top(activity).getView().findViewById(R.id.add_button_caseReport_fragment));
        AddReportFragment add = (AddReportFragment) top(activity);
        click(add.getView().findViewById(R.id.member_name_addReport_fragment));
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); // the members' picker, not the loading dialog
        // Accepting the picker fills the member field with "小明", the only member seeded for this
        // user.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("小明", ((TextView) add.getView().findViewById(R.id.member_name_addReport_fragment)).getText().toString());
        ((EditText) add.getView().findViewById(R.id.case_name_addReport_fragment)).setText("血常规");
        click(add.getView().findViewById(R.id.commit_button_addReport_fragment));
        // Committing without a picture is refused with a toast.
        assertEquals("您还没有添加图片哦!", ShadowToast.getTextOfLatestToast());

        // the album answers with the picture the user picked, from the device's storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An 8 by 8 PNG is written to the cache dir so that a real file exists behind the Uri; its
        // name reappears in the stored imgUrls as medRecRep/blood.png.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blood.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes straight to the fragment with request code 160, after which the picture
        // list must reach two rows.
        add.onActivityResult(160, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView pictures = add.getView().findViewById(R.id.recyclerView_addReport_fragment);
        TestBackend.await(() -> pictures.getAdapter().getItemCount() == 2);
        click(add.getView().findViewById(R.id.commit_button_addReport_fragment));
        // The upload counts as done once the list fragment is on top again and shows a row with
        // the case name.
        TestBackend.await(() -> top(activity) instanceof CaseReportListFragment && withText(top(activity).getView(), "血常规") != null);
        JSONObject record = server.find("medRecReps", "userId", userId);
        assertEquals("[\"medRecRep/blood.png\"]", record.getString("imgUrls"));

        // Clicking that row must open the details fragment titled with the same case name.
        click(withText(top(activity).getView(), "血常规"));
        assertEquals("血常规", ((TextView) ((CaseReportDetailsFragment) top(activity)).getView()
                .findViewById(R.id.title_CaseReportDetailsFragment)).getText().toString());
    }
}
