/*
 * Exercises the patient's prescription list and the screens reached from it, all inside
 * LoginActivity opened with a pageType extra, against the TestBackend server. @Before seeds one
 * prescription for a fresh user and keeps the row object; tests adjust it to start from a later
 * stage, and assertions read fields from that same object. sendToFirstPharmacy is the shared path:
 * tap the row's bottom button, build the started intent into a second activity, tap send on the
 * first pharmacy and wait for the dialog that chooses pick-up or delivery. firstRow and list let
 * callers ignore whether a list is a RecyclerView or a SwipeRefreshRecyclerView wrapping one.
 */
package com.briroren.suieya.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.fragment.SelectPayTypeFragment;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The patient's prescriptions: sent to a pharmacy from the list or the map, pick-up code, cancel, details, receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyPrescriptionTest {
    private BackendServer server;
    /**
     * The seeded row; tests change its status, type and pharmacy before opening the list, so the
     * row's buttons lead to other screens.
     */
    private JSONObject prescription;
    /**
     * JUnit makes a new instance per test, so each test has its own user and its own prescription
     * id "P" + userId.
     */
    private final String userId = "u" + System.nanoTime();

    @Before
    public void patientWithPrescription() {
        server = TestBackend.server();
        // interroNeedId n7 is checked later to be carried into the pharmacy screen's intent;
        // RPContent is a JSON string listing drug d1 with quantity 2.
        prescription = new JSONObject().fluentPut("prescriptId", "P" + userId).fluentPut("userId", userId)
                .fluentPut("interroNeedId", "n7").fluentPut("status", 0).fluentPut("realName", "王小明")
                .fluentPut("createTime", "2026-12-02 09:00:00").fluentPut("RPContent", "[{\"drugId\":\"d1\",\"drugNum\":2}]");
        server.table("prescriptions").add(prescription);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 1).putString("userId", userId).putString("token", "t1").commit();
    }

    private static View firstRow(Activity activity, int listId) {
        // Polls until the list view exists and has at least one laid-out child, so callers never
        // get a null row from an unanswered request.
        TestBackend.await(() -> activity.findViewById(listId) != null && list(activity, listId).getChildCount() > 0);
        return list(activity, listId).getChildAt(0);
    }

    private static RecyclerView list(Activity activity, int listId) {
        View view = activity.findViewById(listId);
        // SwipeRefreshRecyclerView is not a RecyclerView itself, so its inner list comes from
        // getScrollView; any other view type fails the cast.
        return view instanceof RecyclerView ? (RecyclerView) view : ((SwipeRefreshRecyclerView) view).getScrollView();
    }

    /** From my prescriptions to the pharmacy list, then "send" on the pharmacy that holds every drug. */
    private Activity sendToFirstPharmacy() {
        // Page type 111 is what these tests use to reach the prescription list.
        Activity mine = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", 111)).setup().get();
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.bottomStatusButton_tv).performClick();
        // The row's button starts a new activity rather than swapping fragments, so its intent is
        // taken from the shadow and built into a second LoginActivity.
        Intent toPharmacies = shadowOf(mine).getNextStartedActivity();
        assertEquals("n7", toPharmacies.getStringExtra("interroNeedId"));
        Activity pharmacies = Robolectric.buildActivity(LoginActivity.class, toPharmacies).setup().get();
        firstRow(pharmacies, R.id.recyclerView_userSelectDrugstoreFragment).findViewById(R.id.sendButton).performClick();
        // The dialog can be showing before its layout holds the commit button, so the await also
        // waits for that view before callers click it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.commit_OkDialogItem) != null);
        return pharmacies;
    }

    @Test
    public void patientSendsPrescriptionForPickUp() {
        sendToFirstPharmacy();
        // Cancel here chooses pick-up: the assertions expect type 2 and pharmacyType "0", whereas
        // commit leads on to the address list and type 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_OkDialogItem).performClick();
        TestBackend.awaitAnswers();
        // Status 1 with pharmacyId ph1 shows the send was recorded against the first pharmacy in
        // the list.
        assertEquals(1, prescription.getIntValue("status"));
        assertEquals("ph1", prescription.getString("pharmacyId"));
        assertEquals(2, prescription.getIntValue("type"));
        assertEquals("0", prescription.getString("pharmacyType"));
    }

    @Test
    public void patientSendsPrescriptionForDeliveryToAddress() {
        // The address is one dash-separated string of province, city, county and detail; the
        // assertions expect its first, third and fourth parts in province, county and
        // addressDetail.
        server.table("addresses").add(new JSONObject().fluentPut("addressId", "a1").fluentPut("userId", userId)
                .fluentPut("name", "王小明").fluentPut("phone", "13800000001").fluentPut("address", "上海市-上海市-长宁区-长宁路5号"));
        Activity pharmacies = sendToFirstPharmacy();
        Dialog express = ShadowDialog.getLatestDialog();
        express.findViewById(R.id.commit_OkDialogItem).performClick();
        // Selecting the first address row and then committing the address list is what completes
        // the delivery send.
        firstRow(pharmacies, R.id.recyclerView_addressListFragment).findViewById(R.id.selectTheAddressButton).performClick();
        pharmacies.findViewById(R.id.commitButton_addressListFragment).performClick();
        TestBackend.awaitAnswers();
        assertEquals(1, prescription.getIntValue("status"));
        assertEquals(1, prescription.getIntValue("type"));
        assertEquals("上海市", prescription.getString("province"));
        assertEquals("长宁区", prescription.getString("county"));
        assertEquals("长宁路5号", prescription.getString("addressDetail"));
    }

    /** An address in a county directly under its province: the province goes as the city. */
    @Test
    public void patientSendsPrescriptionToCountyUnderProvince() {
        // This address has three dash-separated parts instead of four, so the assertions check
        // that the first part is reused as city and the second lands in county.
        server.table("addresses").add(new JSONObject().fluentPut("addressId", "a1").fluentPut("userId", userId)
                .fluentPut("name", "王小明").fluentPut("phone", "13800000001").fluentPut("address", "湖北省-仙桃市-仙桃路1号"));
        Activity pharmacies = sendToFirstPharmacy();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_OkDialogItem).performClick();
        firstRow(pharmacies, R.id.recyclerView_addressListFragment).findViewById(R.id.selectTheAddressButton).performClick();
        pharmacies.findViewById(R.id.commitButton_addressListFragment).performClick();
        TestBackend.awaitAnswers();
        assertEquals("湖北省", prescription.getString("city"));
        assertEquals("仙桃市", prescription.getString("county"));
    }

    private static String text(Activity activity, int id) {
        // Returns null while the view is absent, so callers can poll it inside await without a
        // NullPointerException.
        return activity.findViewById(id) == null ? null : ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A pick-up order the pharmacy took: its code, then cancelled; its details name the pharmacy. */
    @Test
    public void patientSeesPickUpCodeThenCancelsAndReadsDetails() {
        // Status 5, type 2 and a drugCode make the row's bottom button show a dialog whose hint
        // text is the code, instead of opening the pharmacy list.
        prescription.fluentPut("status", 5).fluentPut("type", 2).fluentPut("pharmacyId", "ph1").put("drugCode", "246810");
        Activity mine = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", 111)).setup().get();
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.bottomStatusButton_tv).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("246810", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text_OkDialogItem)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_OkDialogItem).performClick();

        // Tapping tv_quxiao and confirming its dialog is expected to move the status to 3.
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.tv_quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_cancelReleaseDialogItem).performClick();
        // firstRow is called inside the lambda so each poll reads the current first row, not a
        // view that the refreshed list may have replaced.
        TestBackend.await(() -> prescription.getIntValue("status") == 3 && "已取消".equals(((TextView) firstRow(mine,
                R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.topStatusButton_tv)).getText().toString()));
        // Tapping the row itself opens the details page, which the await recognises by the
        // pharmacy name in drugstore_name.
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).performClick();
        TestBackend.await(() -> "仁心大药房".equals(text(mine, R.id.drugstore_name)));
    }

    /** A shipped delivery: the courier shown, receipt confirmed. */
    @Test
    public void patientConfirmsReceiptOfShippedDelivery() {
        // Status 6 and type 1 with courier fields make the bottom button open the express page,
        // which shows expressName and expressNo.
        prescription.fluentPut("status", 6).fluentPut("type", 1).fluentPut("pharmacyId", "ph1")
                .fluentPut("expressName", "顺丰速运").put("expressNo", "SF1234567890");
        Activity mine = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", 111)).setup().get();
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.bottomStatusButton_tv).performClick();
        TestBackend.await(() -> "SF1234567890".equals(text(mine, R.id.expressNum_LookExpressFragment)));
        assertEquals("顺丰速运", text(mine, R.id.expressName_LookExpressFragment));
        // Confirming receipt is checked first by the toast and then by status 7 on the row object.
        mine.findViewById(R.id.commitButton).performClick();
        TestBackend.await(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, prescription.getIntValue("status"));
        TestBackend.awaitAnswers();
    }

    /** An order quoted by the partner pharmacy: only Alipay is offered and checked, and commit pays with it. */
    @Test
    public void patientPaysPartnerPharmacyOrderWithTheOfferedAlipay() {
        // Prices 12.5 and 5 add up to the 17.5 amount of the seeded payment, which shares
        // payTradeNo "T" + userId; RPContent is replaced with one unit of drug d2 for pharmacy
        // ph2.
        prescription.fluentPut("status", 4).fluentPut("type", 1).fluentPut("pharmacyId", "ph2").fluentPut("drugPrice", 12.5)
                .fluentPut("postPrice", 5).fluentPut("payTradeNo", "T" + userId).put("RPContent", "[{\"drugId\":\"d2\",\"drugNum\":1}]");
        server.table("payments").add(new JSONObject().fluentPut("payTradeNo", "T" + userId).fluentPut("userId", userId)
                .fluentPut("type", 2).fluentPut("targetId", "P" + userId).fluentPut("amount", 17.5).fluentPut("paid", 0));
        Activity mine = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", 111)).setup().get();
        new SelectPayTypeFragment(); // its class is loaded, as in a running app, so the pharmacy's answer comes after the pay screen
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.bottomStatusButton_tv).performClick();
        // Waiting for wei_xin_pay_selectPayTypeFragment to become GONE shows that the pay screen
        // has applied the pharmacy's answer; only then is ali_pay expected to be checked.
        TestBackend.await(() -> mine.findViewById(R.id.wei_xin_pay_selectPayTypeFragment).getVisibility() == View.GONE);
        TestBackend.awaitAnswers();
        assertTrue(((CompoundButton) mine.findViewById(R.id.ali_pay_selectPayTypeFragment)).isChecked());
        mine.findViewById(R.id.commitButton_selectPayTypeFragment).performClick();
        TestBackend.awaitAnswers();
        // showedToast looks through all toasts shown, not just the latest, because the failure
        // toast awaited next replaces this one as the latest.
        assertTrue(ShadowToast.showedToast("跳转好药师支付宝"));
        TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the Alipay stand-in leaves it unpaid
        TestBackend.awaitAnswers();
    }

    /** On the map (location from the Baidu stand-in's setting): a pharmacy short of a drug refused, the other sent to for pick-up. */
    @Test
    public void patientSendsPrescriptionToPharmacyOnMap() {
        // The location is read from the baidu.location system property, so it must be set before
        // the map screen opens.
        System.setProperty("baidu.location", "31.22,121.42,上海市,长宁区,长宁路1号");
        Activity mine = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pageType", 111)).setup().get();
        firstRow(mine, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment).findViewById(R.id.bottomStatusButton_tv).performClick();
        Activity pharmacies = Robolectric.buildActivity(LoginActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // Called only to wait for the pharmacy list to fill before the map button is used; the row
        // it returns is ignored.
        firstRow(pharmacies, R.id.recyclerView_userSelectDrugstoreFragment);
        pharmacies.findViewById(R.id.findOnTheMap_userSelectDrugstoreFragment).performClick();
        // Two markers are expected: the one at index 1 is refused as short of a drug, and the one
        // at index 0 accepts the send.
        TestBackend.await(() -> pharmacies.findViewById(R.id.mapView) != null && markers(pharmacies).getChildCount() == 2);
        markers(pharmacies).getChildAt(1).performClick();
        // The send button is looked up under mapView so that the map's button is pressed, not one
        // in a list row.
        pharmacies.findViewById(R.id.mapView).findViewById(R.id.sendButton).performClick();
        TestBackend.await(() -> "该药店药品不齐全".equals(ShadowToast.getTextOfLatestToast()));
        markers(pharmacies).getChildAt(0).performClick();
        pharmacies.findViewById(R.id.mapView).findViewById(R.id.sendButton).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Cancel chooses pick-up as in the list flow; the await then needs status 1 and the
        // pharmacy activity finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_OkDialogItem).performClick();
        TestBackend.await(() -> prescription.getIntValue("status") == 1 && pharmacies.isFinishing());
        assertEquals("ph1", prescription.getString("pharmacyId"));
        System.clearProperty("baidu.location");
    }

    /** The map stand-in's list of markers (MapView → column → scroll → list). */
    private static ViewGroup markers(Activity activity) {
        ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mapView)).getChildAt(0);
        // The indices are fixed: child 0 of mapView is the column, child 1 of the column is the
        // scroll, and child 0 of the scroll holds one view per marker; any other layout fails
        // these casts.
        return (ViewGroup) ((ViewGroup) column.getChildAt(1)).getChildAt(0);
    }
}
