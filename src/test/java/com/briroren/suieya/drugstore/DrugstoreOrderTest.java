package com.briroren.suieya.drugstore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drugstore quotes a pick-up prescription and hands it over on the patient's code. */
@RunWith(RobolectricTestRunner.class)
public class DrugstoreOrderTest {

    private static RecyclerView rows(Activity activity, int listId) {
        TestBackend.await(() -> activity.findViewById(listId) != null
                && ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildCount() > 0);
        return ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView();
    }

    /** The shown dialog holding the view of this id. */
    private static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void drugstoreQuotesThenHandsOverOnPickUpCode() {
        BackendServer server = TestBackend.server();
        JSONObject prescription = new JSONObject().fluentPut("prescriptId", "P900").fluentPut("pharmacyId", "ph1")
                .fluentPut("userId", "u2").fluentPut("status", 1).fluentPut("type", 2).fluentPut("realName", "李四")
                .fluentPut("patientName", "李四").fluentPut("createTime", "2026-12-01 10:00:00").fluentPut("cliDiagnosis", "感冒")
                .fluentPut("RPContent", "[{\"drugId\":\"d2\",\"drugName\":\"布洛芬缓释胶囊\",\"drugNum\":1}]");
        server.table("prescriptions").add(prescription);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 3).putInt("isPharmacy", 1)
                .putString("userId", "ph1").putString("token", "t3").putBoolean("isHintNotification", false).commit();
        Activity activity = Robolectric.buildActivity(DrugStoreActivity.class).setup().get();

        rows(activity, R.id.swipeRefresh_DrugstoreWaitingListFragment).getChildAt(0).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.name_drugstoreWaitingPrescriptionFragment) != null
                && ((TextView) activity.findViewById(R.id.name_drugstoreWaitingPrescriptionFragment)).getText().toString().contains("李四"));
        activity.findViewById(R.id.receivedOrderButton_drugstoreWaitingPrescriptionFragment).performClick();
        Dialog quote = dialogWith(R.id.drugPriceView_inputExpensesDialog);
        ((EditText) quote.findViewById(R.id.drugPriceView_inputExpensesDialog)).setText("36.5");
        quote.findViewById(R.id.commitButton_inputExpensesDialog).performClick();
        TestBackend.await(() -> prescription.getIntValue("status") == 8);
        assertEquals("36.5", prescription.getString("drugPrice"));

        prescription.put("status", 5); // both pharmacy signatures given (PrescriptionDetails' job)
        activity.findViewById(R.id.waitingDrugButton_drugstoreActivity).performClick();
        rows(activity, R.id.swipeRefresh_drugstoreWaitingDrugFragment).getChildAt(0).findViewById(R.id.bottomStatusButton_tv).performClick();
        Dialog code = dialogWith(R.id.inputView);
        ((EditText) code.findViewById(R.id.inputView)).setText("000000");
        code.findViewById(R.id.quoteButton_setInquiryPriceDialogItem).performClick();
        TestBackend.await(() -> "取药码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.inputView)).setText(prescription.getString("drugCode"));
        code.findViewById(R.id.quoteButton_setInquiryPriceDialogItem).performClick();
        TestBackend.await(() -> prescription.getIntValue("status") == 7);
    }

    /** The pharmacists have signed (SignatureFragment, types 2 and 3); the details page submits both. */
    @Test
    public void drugstoreSubmitsBothSignaturesOfPrescriptionDetails() {
        BackendServer server = TestBackend.server();
        JSONObject prescription = new JSONObject().fluentPut("prescriptId", "P901").fluentPut("pharmacyId", "ph9")
                .fluentPut("userId", "u9").fluentPut("status", 8).fluentPut("type", 2).fluentPut("realName", "孙七")
                .fluentPut("patientName", "孙七").fluentPut("createTime", "2026-12-03 10:00:00").fluentPut("qianMingZhao", "paint.jpg")
                .fluentPut("examineHawriSignatURL", "paint.jpg").fluentPut("consignorHawriSignatURL", "paint.jpg")
                .fluentPut("RPContent", "[{\"drugId\":\"d2\",\"drugName\":\"布洛芬缓释胶囊\",\"drugNum\":1}]");
        server.table("prescriptions").add(prescription);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 3).putInt("isPharmacy", 1)
                .putString("userId", "ph9").putString("token", "t9").putBoolean("isHintNotification", false).commit();
        Activity activity = Robolectric.buildActivity(DrugStoreActivity.class, new Intent().putExtra("pageType", 300003)).setup().get();

        rows(activity, R.id.swipeRefresh_drugstoreWaitingDrugFragment).getChildAt(0).findViewById(R.id.bottomStatusButton_tv).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.name_prescription_details_fragment) != null
                && ((TextView) activity.findViewById(R.id.name_prescription_details_fragment)).getText().toString().contains("孙七"));
        activity.findViewById(R.id.commitSignatureButton).performClick();
        TestBackend.await(() -> prescription.getIntValue("status") == 5);
    }
}
