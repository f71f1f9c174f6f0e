/*
 * Walks a doctor through writing prescriptions. The first test starts from a chat: it chooses the
 * consultation order, lets the patient fields fill from the server, picks a pharmacy and a drug,
 * submits, signs on a drawing pad and opens the finished prescription as doctor and as patient.
 * The second test does a quick prescription for a patient typed in by hand, then finds it in the
 * doctor's prescription list. Both tests share one backend taken in @BeforeClass and the same
 * pharmacy and drug picking steps, through clickInFirstRow. Signing works only under the
 * SurfacePad shadow, whose holder supplies a canvas and counts the frames drawn.
 */
package com.briroren.suieya.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.activity.FrameLayoutActivity;
import com.briroren.suieya.base.fragment.SignatureFragment;
import com.briroren.suieya.server.BackendServer;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowDialog;

/** The doctor writes a prescription from a chat: order, patient, pharmacy, drugs, submit, sign. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    static void logInDoctor() {
        // Also used by CommonDrugTest. It stores only isLogin, currentIdentity 2, userId doc1 and
        // token t1, and no userName.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 2).putString("userId", "doc1")
                .putString("token", "t1").commit();
    }

    /** Clicks the view of the given id in the first row of the list once the list has rows. */
    static void clickInFirstRow(Activity activity, int listId, int viewId) {
        // The view is looked up again on every check, since the list fragment may not be attached
        // yet.
        TestBackend.await(() -> activity.findViewById(listId) != null
                && ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildCount() > 0);
        ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildAt(0).findViewById(viewId).performClick();
    }

    @Test
    @Config(shadows = SurfacePad.class)
    public void doctorWritesPrescriptionFromChat() throws Exception {
        logInDoctor();
        // a consultation as the app's consult flow stores it once the doctor took it: no patient fields of its own
        server.table("users").add(new JSONObject().fluentPut("userId", "pu1").fluentPut("targetId", "pu1")
                .fluentPut("realName", "王小明").fluentPut("sex", 0).fluentPut("age", "35").fluentPut("phone", "13800000001"));
        // A consultation for pu1 taken by doc1 (status 2), which is the only order the choice
        // dialog should list.
        server.table("interroNeeds").add(new JSONObject().fluentPut("interroNeedId", "Npu1").fluentPut("userId", "pu1")
                .fluentPut("type", 2).fluentPut("status", 2).fluentPut("doctorId", "doc1").fluentPut("isReply", 1));
        Activity activity = Robolectric.buildActivity(PrescriptionActivity.class,
                new Intent().putExtra("targetId", "pu1")).setup().get();
        // The activity shows its order-choice dialog during setup, so the latest dialog is taken
        // right after building it.
        Dialog orders = ShadowDialog.getLatestDialog();
        RecyclerView orderList = orders.findViewById(R.id.recyclerView_dialogListLayout);
        TestBackend.await(() -> orderList.getChildCount() == 1);
        orders.findViewById(R.id.confirm_select_dialogListLayout).performClick();
        EditText name = activity.findViewById(R.id.name_fillInPrescriptionFragment);
        // Once the order is confirmed, the patient's name is filled from the users row of pu1.
        TestBackend.await(() -> name.getText().toString().equals("王小明"));

        // Plus opens the pharmacy list; choosing the first pharmacy leads to its drug list, and
        // add_drug on the first drug selects it.
        activity.findViewById(R.id.plus_button_fillInPrescriptionFragment).performClick();
        clickInFirstRow(activity, R.id.swipeRefreshLayout_pharmacyListFragment, R.id.select_drug_pharmacyListItem);
        clickInFirstRow(activity, R.id.swipeRefreshLayout_doctorSelectDrugList, R.id.add_drug);
        TestBackend.await(() -> activity.findViewById(R.id.rv_pharmacylist).isShown()); // the screen's second answer, its common drugs
        activity.findViewById(R.id.addPrescription_doctorSelectDrugList).performClick();
        RecyclerView drugs = activity.findViewById(R.id.recyclerView_fillInPrescriptionFragment);
        TestBackend.await(() -> drugs.getChildCount() == 1);
        // The form must list exactly the one drug chosen.
        assertEquals("阿莫西林胶囊(华北制药)", ((TextView) drugs.getChildAt(0).findViewById(R.id.drug_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.diagnosticDescription_fillInPrescriptionFragment)).setText("急性支气管炎");
        Thread.sleep(900); // submit takes no second tap within 800 ms (wall clock)
        activity.findViewById(R.id.commit_button_fillInPrescriptionFragment).performClick();
        // Submitting creates a prescription row keyed by the consultation's interroNeedId.
        TestBackend.await(() -> server.find("prescriptions", "interroNeedId", "Npu1") != null);
        JSONObject prescription = server.find("prescriptions", "interroNeedId", "Npu1");
        assertEquals("pu1", prescription.getString("userId"));
        assertEquals("ph1", prescription.getString("pharmacyId"));
        // The prescription's content must name the chosen drug d1, and its pharmacy must be ph1.
        assertTrue(prescription.getString("RPContent").contains("d1"));
        // After submitting, the signature screen replaces the form in the prescription container.
        TestBackend.await(() -> ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_prescription_activity) instanceof SignatureFragment);

        // the pad's surface comes up (the window system's callback), one stroke, confirm: the signature is uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Creates the external storage directory, where the signature image is written.
        Environment.getExternalStorageDirectory().mkdirs();
        SurfaceView pad = activity.findViewById(R.id.paintView);
        // The cast works only because @Config installs SurfacePad, whose getHolder returns a
        // Holder.
        SurfacePad.Holder holder = (SurfacePad.Holder) pad.getHolder();
        // Robolectric has no window system, so the test calls surfaceCreated itself on every
        // callback the pad registered.
        holder.getCallbacks().forEach(callback -> callback.surfaceCreated(holder));
        // Down, move and up events at increasing times make one stroke across the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_UP, 200, 40, 0));
        int drawn = holder.frames;
        // frames rises on every lockCanvas, so with drawn at 5 this waits for 7: at least two
        // frames locked after the stroke.
        TestBackend.await(() -> holder.frames > drawn + 1); // the drawing thread has drawn the stroke
        activity.findViewById(R.id.confirmButton).performClick();
        // Confirming uploads the signature and finishes the activity.
        TestBackend.await(() -> activity.isFinishing());
        // Tears the surface down after finishing, as the window system would.
        holder.getCallbacks().forEach(callback -> callback.surfaceDestroyed(holder));
        assertEquals("paint.jpg", prescription.getString("qianMingZhao"));
        // The screen hands back result code 200 and the prescription's prescriptId under the extra
        // "prescription".
        assertEquals(200, shadowOf(activity).getResultCode());
        assertEquals(prescription.getString("prescriptId"), shadowOf(activity).getResultIntent().getStringExtra("prescription"));

        // its card in the chat opens it for the doctor, and for the patient with the link to choose a pharmacy
        String id = prescription.getString("prescriptId");
        // The card's intent carries the same id under both prescriptionId and prescriptId.
        Intent card = new Intent().putExtra("prescriptionId", id).putExtra("prescriptId", id);
        Activity doctorView = Robolectric.buildActivity(FrameLayoutActivity.class, card).setup().get();
        TextView patient = doctorView.findViewById(R.id.name_prescription_details_fragment);
        TestBackend.await(() -> patient.getText().toString().endsWith("王小明"));
        RecyclerView written = doctorView.findViewById(R.id.recyclerView_prescription_details_fragment);
        // The details screen must show the one drug written.
        TestBackend.await(() -> written.getAdapter() != null && written.getAdapter().getItemCount() == 1);
        // Switching the stored identity to the patient pu1 makes the same card show the
        // pharmacy-choice link.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putInt("currentIdentity", 1).putString("userId", "pu1").commit();
        Activity patientView = Robolectric.buildActivity(FrameLayoutActivity.class, card).setup().get();
        TestBackend.await(() -> patientView.findViewById(R.id.tv_drugstore_list).getVisibility() == View.VISIBLE);
    }

    /** Robolectric's SurfaceView holder hands out no canvas; this one does, as a window's surface would. */
    @Implements(SurfaceView.class)
    public static class SurfacePad extends ShadowSurfaceView {
        /**
         * Every lockCanvas returns one 400×300 bitmap canvas, and frames counts the calls. frames
         * is volatile because the drawing thread increments it while the test thread reads it.
         */
        static class Holder extends FakeSurfaceHolder {
            private final Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
            volatile int frames;

            @Override
            public Canvas lockCanvas() {
                frames++;
                return canvas;
            }
        }

        /**
         * One holder per shadowed view, so the test reaches the same object the view registered
         * its callbacks with.
         */
        private final Holder holder = new Holder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    @Test
    public void doctorWritesQuickPrescriptionForPatientTypedIn() throws InterruptedException {
        logInDoctor();
        Activity mine = Robolectric.buildActivity(DoctorActivity.class, new Intent().putExtra("pageType", 200002)).setup().get();
        TestBackend.await(() -> mine.findViewById(R.id.ll_kaidan) != null);
        mine.findViewById(R.id.ll_kaidan).performClick();
        // The ll_kaidan entry on the mine page starts the quick-prescription activity; its intent
        // is replayed to build that activity.
        Intent quick = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(KuaiPrescriptionActivity.class, quick).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.et_age)).setText("40");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1390000");
        ((EditText) activity.findViewById(R.id.diagnosticDescription_fillInPrescriptionFragment)).setText("高血压");
        // A seven-digit phone number must be rejected with a toast before any drug is chosen.
        activity.findViewById(R.id.commit_button_fillInPrescriptionFragment).performClick();
        assertEquals("请输入正确的手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000002");
        TestBackend.await(() -> true); // the form's buttons take one tap a frame

        activity.findViewById(R.id.plus_button_fillInPrescriptionFragment).performClick();
        clickInFirstRow(activity, R.id.swipeRefreshLayout_pharmacyListFragment, R.id.select_drug_pharmacyListItem);
        clickInFirstRow(activity, R.id.swipeRefreshLayout_doctorSelectDrugList, R.id.add_drug);
        TestBackend.await(() -> activity.findViewById(R.id.rv_pharmacylist).isShown()); // the screen's second answer, its common drugs
        activity.findViewById(R.id.addPrescription_doctorSelectDrugList).performClick();
        RecyclerView drugs = activity.findViewById(R.id.recyclerView_fillInPrescriptionFragment);
        TestBackend.await(() -> drugs.getChildCount() == 1);
        Thread.sleep(900); // submit takes no second tap within 800 ms (wall clock)
        activity.findViewById(R.id.commit_button_fillInPrescriptionFragment).performClick();
        TestBackend.awaitAnswers();
        // The backend stores the quick prescription under the fixed interroNeedId asserted here,
        // found by the patient's name.
        assertEquals("I201909271451007062", server.find("prescriptions", "patientName", "赵六").getString("interroNeedId"));

        // mine → 我的处方 lists it, found by the patient's name
        server.table("users").add(new JSONObject().fluentPut("userId", "doc1").fluentPut("token", "t1"));
        mine.findViewById(R.id.my_prescription_mineDoctorFragment).performClick();
        TestBackend.await(() -> mine.findViewById(R.id.swipeRefreshRecyclerView_myPrescriptionListFragment) != null);
        SwipeRefreshRecyclerView mineList = mine.findViewById(R.id.swipeRefreshRecyclerView_myPrescriptionListFragment);
        // The search text is entered only after the first page has loaded, so the page that
        // follows is the search's.
        TestBackend.await(() -> !mineList.isRefreshing()); // the first page came
        ((EditText) mine.findViewById(R.id.searchView_myPrescriptionListFragment)).setText("赵六");
        // Waits for both the adapter count and the bound rows, because the adapter can hold the
        // row before it is laid out.
        TestBackend.await(() -> !mineList.isRefreshing() && mineList.getScrollView().getAdapter().getItemCount() == 1); // the search's page
        TestBackend.await(() -> mineList.getScrollView().getChildCount() == 1);
        // The row shows the name2 string resource followed by the patient's name.
        assertEquals(mine.getString(R.string.name2) + "赵六", ((TextView) mineList.getScrollView().getChildAt(0)
                .findViewById(R.id.patientName_doctorPrescriptionItem)).getText().toString());
    }
}
