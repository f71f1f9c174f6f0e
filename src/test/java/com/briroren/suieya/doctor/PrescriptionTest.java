package com.briroren.suieya.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.fragment.SignatureFragment;
import com.briroren.suieya.server.BackendServer;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The doctor writes a prescription from a chat: order, patient, pharmacy, drugs, submit. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    static void logInDoctor() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 2).putString("userId", "doc1")
                .putString("token", "t1").commit();
    }

    /** Clicks the view of the given id in the first row of the list once the list has rows. */
    static void clickInFirstRow(Activity activity, int listId, int viewId) {
        TestBackend.await(() -> activity.findViewById(listId) != null
                && ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildCount() > 0);
        ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildAt(0).findViewById(viewId).performClick();
    }

    @Test
    public void doctorWritesPrescriptionFromChat() throws Exception {
        logInDoctor();
        Activity activity = Robolectric.buildActivity(PrescriptionActivity.class,
                new Intent().putExtra("targetId", "u1")).setup().get();
        Dialog orders = ShadowDialog.getLatestDialog();
        RecyclerView orderList = orders.findViewById(R.id.recyclerView_dialogListLayout);
        TestBackend.await(() -> orderList.getChildCount() == 1);
        orders.findViewById(R.id.confirm_select_dialogListLayout).performClick();
        EditText name = activity.findViewById(R.id.name_fillInPrescriptionFragment);
        TestBackend.await(() -> name.getText().toString().equals("王小明"));

        activity.findViewById(R.id.plus_button_fillInPrescriptionFragment).performClick();
        clickInFirstRow(activity, R.id.swipeRefreshLayout_pharmacyListFragment, R.id.select_drug_pharmacyListItem);
        clickInFirstRow(activity, R.id.swipeRefreshLayout_doctorSelectDrugList, R.id.add_drug);
        activity.findViewById(R.id.addPrescription_doctorSelectDrugList).performClick();
        RecyclerView drugs = activity.findViewById(R.id.recyclerView_fillInPrescriptionFragment);
        TestBackend.await(() -> drugs.getChildCount() == 1);
        assertEquals("阿莫西林胶囊(华北制药)", ((TextView) drugs.getChildAt(0).findViewById(R.id.drug_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.diagnosticDescription_fillInPrescriptionFragment)).setText("急性支气管炎");
        Thread.sleep(900); // submit takes no second tap within 800 ms (wall clock)
        activity.findViewById(R.id.commit_button_fillInPrescriptionFragment).performClick();
        TestBackend.await(() -> server.find("prescriptions", "interroNeedId", "n1") != null);
        JSONObject prescription = server.find("prescriptions", "interroNeedId", "n1");
        assertEquals("ph1", prescription.getString("pharmacyId"));
        assertTrue(prescription.getString("RPContent").contains("d1"));
        TestBackend.await(() -> ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_prescription_activity) instanceof SignatureFragment);
    }

    @Test
    public void doctorWritesQuickPrescriptionForPatientTypedIn() throws InterruptedException {
        logInDoctor();
        Activity mine = Robolectric.buildActivity(DoctorActivity.class, new Intent().putExtra("pageType", 200002)).setup().get();
        TestBackend.await(() -> mine.findViewById(R.id.ll_kaidan) != null);
        mine.findViewById(R.id.ll_kaidan).performClick();
        Intent quick = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(KuaiPrescriptionActivity.class, quick).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_age)).setText("40");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1390000");
        ((EditText) activity.findViewById(R.id.diagnosticDescription_fillInPrescriptionFragment)).setText("高血压");
        activity.findViewById(R.id.commit_button_fillInPrescriptionFragment).performClick();
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000002");
        TestBackend.await(() -> true); // the form's buttons take one tap a frame

        activity.findViewById(R.id.plus_button_fillInPrescriptionFragment).performClick();
        clickInFirstRow(activity, R.id.swipeRefreshLayout_pharmacyListFragment, R.id.select_drug_pharmacyListItem);
        clickInFirstRow(activity, R.id.swipeRefreshLayout_doctorSelectDrugList, R.id.add_drug);
        activity.findViewById(R.id.addPrescription_doctorSelectDrugList).performClick();
        RecyclerView drugs = activity.findViewById(R.id.recyclerView_fillInPrescriptionFragment);
        TestBackend.await(() -> drugs.getChildCount() == 1);
        Thread.sleep(900); // submit takes no second tap within 800 ms (wall clock)
        activity.findViewById(R.id.commit_button_fillInPrescriptionFragment).performClick();
        TestBackend.await(() -> server.find("prescriptions", "patientName", "赵六") != null);
        assertEquals("I201909271451007062", server.find("prescriptions", "patientName", "赵六").getString("interroNeedId"));
    }
}
