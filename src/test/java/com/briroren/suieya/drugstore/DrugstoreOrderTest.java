/*
 * Exercises the pharmacy's order lifecycle against a test backend. The backend holds the very
 * JSONObject rows the tests build, so each assertion reads the status the backend wrote: 1 to 8 on
 * a quote, 5 to 7 on a correct pick-up code, 8 to 5 on signing, 1 to 2 on declining, and 5 to 6 on
 * shipping. The rows, dialogWith and pickDate helpers wait for lists to lay out, find the dialog
 * currently shown and drive the date picker. After each click the tests move on through the main
 * looper.
 */
package com.briroren.suieya.drugstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drugstore quotes or declines orders, hands them over (pick-up code or courier) and looks up its history. */
@RunWith(RobolectricTestRunner.class)
public class DrugstoreOrderTest {

    /**
     * Waits until the SwipeRefreshRecyclerView exists and its inner RecyclerView has at least one
     * laid-out child, then returns that inner list. Waiting on child views rather than on adapter
     * data is what lets callers use getChildAt(0) at once.
     */
    private static RecyclerView rows(Activity activity, int listId) {
        TestBackend.await(() -> activity.findViewById(listId) != null
                && ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildCount() > 0);
        return ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView();
    }

    /** The shown dialog holding the view of this id. */
    private static Dialog dialogWith(int viewId) {
        // The shadow's list also keeps dialogs that were later dismissed, so only one still
        // showing and holding the view counts; the first such dialog wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        throw new AssertionError("no dialog");
    }

    /**
     * The status is traced on one prescription: 1 becomes 8 after the quote, is set to 5 by hand,
     * and becomes 7 after the right pick-up code.
     */
    @Test
    public void drugstoreQuotesThenHandsOverOnPickUpCode() {
        BackendServer server = TestBackend.server();
        // The test keeps this instance after adding it to the table and reads status, drugPrice
        // and drugCode back from it.
        JSONObject prescription = new JSONObject().fluentPut("prescriptId", "P900").fluentPut("pharmacyId", "ph1")
                .fluentPut("userId", "u2").fluentPut("status", 1).fluentPut("type", 2).fluentPut("realName", "李四")
                .fluentPut("patientName", "李四").fluentPut("createTime", "2026-12-01 10:00:00").fluentPut("cliDiagnosis", "感冒")
                .fluentPut("RPContent", "[{\"drugId\":\"d2\",\"drugName\":\"布洛芬缓释胶囊\",\"drugNum\":1}]");
        server.table("prescriptions").add(prescription);
        // userId ph1 equals the prescription's pharmacyId, which puts the order in this store's
        // waiting list.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 3).putInt("isPharmacy", 1)
                .putString("userId", "ph1").putString("token", "t3").putBoolean("isHintNotification", false).commit();
        Activity activity = Robolectric.buildActivity(DrugStoreActivity.class).setup().get();

        rows(activity, R.id.swipeRefresh_DrugstoreWaitingListFragment).getChildAt(0).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.name_drugstoreWaitingPrescriptionFragment) != null
                && ((TextView) activity.findViewById(R.id.name_drugstoreWaitingPrescriptionFragment)).getText().toString().contains("李四"));
        activity.findViewById(R.id.receivedOrderButton_drugstoreWaitingPrescriptionFragment).performClick();
        // The quote dialog is found by its price field, because other dialogs may also be in the
        // shown list.
        Dialog quote = dialogWith(R.id.drugPriceView_inputExpensesDialog);
        ((EditText) quote.findViewById(R.id.drugPriceView_inputExpensesDialog)).setText("36.5");
        quote.findViewById(R.id.commitButton_inputExpensesDialog).performClick();
        TestBackend.await(() -> "已发送".equals(ShadowToast.getTextOfLatestToast())); // the answer leaves the screen
        // The toast only says the answer left the screen; the stored status 8 and price "36.5"
        // show the backend applied it.
        assertEquals(8, prescription.getIntValue("status"));
        assertEquals("36.5", prescription.getString("drugPrice"));

        // Jumps straight to status 5, the state that follows the signatures covered by the next
        // test, so the hand-over can be tested alone.
        prescription.put("status", 5); // both pharmacy signatures given (PrescriptionDetails' job)
        activity.findViewById(R.id.waitingDrugButton_drugstoreActivity).performClick();
        // For this type 2 order, the row's bottom button opens the pick-up code dialog.
        rows(activity, R.id.swipeRefresh_drugstoreWaitingDrugFragment).getChildAt(0).findViewById(R.id.bottomStatusButton_tv).performClick();
        Dialog code = dialogWith(R.id.inputView);
        ((EditText) code.findViewById(R.id.inputView)).setText("000000");
        code.findViewById(R.id.quoteButton_setInquiryPriceDialogItem).performClick();
        TestBackend.await(() -> "取药码不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.inputView)).setText(prescription.getString("drugCode"));
        code.findViewById(R.id.quoteButton_setInquiryPriceDialogItem).performClick();
        // No toast marks success here, so the test waits for the backend's answers before checking
        // status 7.
        TestBackend.awaitAnswers();
        assertEquals(7, prescription.getIntValue("status"));
    }

    /** The pharmacists have signed (SignatureFragment, types 2 and 3); the details page submits both. */
    @Test
    public void drugstoreSubmitsBothSignaturesOfPrescriptionDetails() {
        // The three signature URLs are already filled in, so submitting from the details page
        // alone must move status from 8 to 5.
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
        // With this pageType extra, the waiting-drug list is used straight away with no tab click.
        Activity activity = Robolectric.buildActivity(DrugStoreActivity.class, new Intent().putExtra("pageType", 300003)).setup().get();

        rows(activity, R.id.swipeRefresh_drugstoreWaitingDrugFragment).getChildAt(0).findViewById(R.id.bottomStatusButton_tv).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.name_prescription_details_fragment) != null
                && ((TextView) activity.findViewById(R.id.name_prescription_details_fragment)).getText().toString().contains("孙七"));
        activity.findViewById(R.id.commitSignatureButton).performClick();
        TestBackend.awaitAnswers();
        assertEquals(5, prescription.getIntValue("status"));
    }

    /**
     * Adds an order for pharmacy ph7451 with the given status, type and creation day at 10:00, and
     * returns the stored instance for later checks. In these tests type 2 goes the pick-up-code
     * way and type 1 the courier form.
     */
    private static JSONObject order(BackendServer server, String id, int status, int type, String day) {
        JSONObject order = new JSONObject().fluentPut("prescriptId", id).fluentPut("pharmacyId", "ph7451").fluentPut("userId", "u7451")
                .fluentPut("status", status).fluentPut("type", type).fluentPut("realName", "周八").fluentPut("patientName", "周八")
                .fluentPut("createTime", day + " 10:00:00").fluentPut("receiver", "周八").fluentPut("telePhone", "13745000002")
                .fluentPut("receiveAddress", "上海市-上海市-静安区-南京西路1号").fluentPut("RPContent", "[{\"drugId\":\"d2\",\"drugNum\":1}]");
        server.table("prescriptions").add(order);
        return order;
    }

    /** Lets the next frame run, which lays out rows whose data arrived since the last one. */
    private static boolean idleFrame() {
        // Advances the main looper's clock by 20 ms so queued frame work runs. It returns true so
        // it can sit inside a condition chained with &&.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /**
     * Opens the date field's dialog, sets the DatePicker inside its custom view, and confirms.
     * month is zero-based as DatePicker.updateDate takes it, so 11 means December.
     */
    private static void pickDate(Activity activity, int fieldId, int year, int month, int day) {
        activity.findViewById(fieldId).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(year, month, day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The await with a condition that is always true just lets the looper run the posted click
        // handler.
        TestBackend.await(() -> true); // the dialog hands the click on through the main looper
    }

    /** Declines a new order, posts a delivery with its courier, and finds a handed-over order by its date. */
    @Test
    public void drugstoreDeclinesShipsAndFiltersHistoryByDate() {
        // Four orders cover three paths: P9101 (status 1) is declined and P9102 (status 5, type 1)
        // is shipped. P9103 and P9104 are both handed over (status 7), on 2026-11-20 and
        // 2026-12-05, so a December filter must keep only P9104.
        BackendServer server = TestBackend.server();
        JSONObject declined = order(server, "P9101", 1, 2, "2026-12-04");
        JSONObject shipped = order(server, "P9102", 5, 1, "2026-12-04");
        order(server, "P9103", 7, 2, "2026-11-20");
        order(server, "P9104", 7, 2, "2026-12-05");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 3).putInt("isPharmacy", 1)
                .putString("userId", "ph7451").putString("token", "t7451").putBoolean("isHintNotification", false).commit();
        Activity activity = Robolectric.buildActivity(DrugStoreActivity.class).setup().get();

        rows(activity, R.id.swipeRefresh_DrugstoreWaitingListFragment).getChildAt(0).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.declineButton_drugstoreWaitingPrescriptionFragment) != null);
        activity.findViewById(R.id.declineButton_drugstoreWaitingPrescriptionFragment).performClick();
        dialogWith(R.id.commit_cancelReleaseDialogItem).findViewById(R.id.commit_cancelReleaseDialogItem).performClick();
        TestBackend.await(() -> "已谢绝".equals(ShadowToast.getTextOfLatestToast()));
        // Declining moves status from 1 to 2.
        assertEquals(2, declined.getIntValue("status"));

        activity.findViewById(R.id.waitingDrugButton_drugstoreActivity).performClick();
        rows(activity, R.id.swipeRefresh_drugstoreWaitingDrugFragment).getChildAt(0).findViewById(R.id.bottomStatusButton_tv).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.consignee_FillInExpressFragment) != null
                && "周八".equals(((TextView) activity.findViewById(R.id.consignee_FillInExpressFragment)).getText().toString()));
        ((EditText) activity.findViewById(R.id.expressName_FillInExpressFragment)).setText("顺丰速运");
        ((EditText) activity.findViewById(R.id.expressNum_FillInExpressFragment)).setText("SF123");
        activity.findViewById(R.id.saveButton_FillInExpressFragment).performClick();
        // "SF123" has 5 characters, below the 8 to 20 allowed. The check runs before any request,
        // so the toast is read without waiting.
        assertEquals("快递单号(8-20位)", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.expressNum_FillInExpressFragment)).setText("SF1234567890");
        // Lets a frame pass so the second tap is not swallowed by the button's one-tap-a-frame
        // guard.
        TestBackend.await(() -> true); // the button takes one tap a frame
        activity.findViewById(R.id.saveButton_FillInExpressFragment).performClick();
        TestBackend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())); // the answer leaves the screen
        // The courier hand-over moves status from 5 to 6 and stores the tracking number on the
        // order.
        assertEquals(6, shipped.getIntValue("status"));
        assertEquals("SF1234567890", shipped.getString("expressNo"));

        activity.findViewById(R.id.haveDrugButton_drugstoreActivity).performClick();
        rows(activity, R.id.swipeRefreshRecyclerView_DrugstoreHadDrugFragment);
        activity.findViewById(R.id.filtrate_DrugstoreHadDrugFragment).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.queryButton) != null);
        activity.findViewById(R.id.queryButton).performClick();
        // Querying with no date chosen is refused.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.select_EndDate).performClick();
        // An end date cannot be picked before a start date.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        // Dates 2026-12-01 to 2026-12-31, since month 11 is December.
        pickDate(activity, R.id.select_StartDate, 2026, 11, 1);
        pickDate(activity, R.id.select_EndDate, 2026, 11, 31);
        activity.findViewById(R.id.queryButton).performClick();
        // Waits until the list is shown, lets a frame lay out the new rows, then expects P9104
        // first. P9103, from November, falls outside the range.
        TestBackend.await(() -> activity.findViewById(R.id.swipeRefreshRecyclerView_DrugstoreHadDrugFragment).isShown()
                && idleFrame() && ((TextView) rows(activity, R.id.swipeRefreshRecyclerView_DrugstoreHadDrugFragment).getChildAt(0)
                .findViewById(R.id.prescriptionNum_tv)).getText().toString().equals("P9104"));
    }
}
