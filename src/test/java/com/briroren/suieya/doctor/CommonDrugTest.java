/*
 * Runs the doctor's common-drug flow end to end against the backend that TestBackend supplies. The
 * test logs in through PrescriptionTest.logInDoctor, opens the doctor home with pageType 200002
 * and moves to the common-drug list. There it picks a usage through a dialog, then adds a
 * catalogue drug. rows waits until a SwipeRefreshRecyclerView has enough bound rows before
 * anything clicks into them, and each UI step is checked against the rows stored on the server.
 */
package com.briroren.suieya.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor's common drugs: choose a drug's usage and dosage, add drugs from the catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CommonDrugTest {

    private static RecyclerView rows(Activity activity, int listId, int count) {
        // Both the view lookup and the child count are evaluated again on every check, since the
        // list may not be inflated yet when waiting starts.
        TestBackend.await(() -> activity.findViewById(listId) != null
                && ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView().getChildCount() >= count);
        return ((SwipeRefreshRecyclerView) activity.findViewById(listId)).getScrollView();
    }

    @Test
    public void doctorChoosesUsageAndAddsCommonDrug() {
        BackendServer server = TestBackend.server();
        PrescriptionTest.logInDoctor();
        Activity activity = Robolectric.buildActivity(DoctorActivity.class, new Intent().putExtra("pageType", 200002)).setup().get();
        TestBackend.await(() -> activity.findViewById(R.id.myCommonDrug_mineDoctorFragment) != null);
        activity.findViewById(R.id.myCommonDrug_mineDoctorFragment).performClick();

        TextView usage = rows(activity, R.id.swipeRefreshRecyclerView_myCommonDrugListFragment, 1).getChildAt(0)
                .findViewById(R.id.useAndDos_drugListItem);
        usage.performClick();
        // Confirms whatever entry the dialog preselects; the expected label and useAndDosId ud1
        // both depend on that default.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "一日三次，每次两粒".equals(usage.getText().toString()));
        // d1 is the drug in the first row, the one whose usage was changed.
        assertEquals("ud1", server.find("commonDrugs", "drugId", "d1").getString("useAndDosId"));

        activity.findViewById(R.id.addKey_myCommonDrugFragment).performClick();
        RecyclerView catalogue = rows(activity, R.id.swipeRefreshRecyclerView_addDrugListFragment, 2);
        // Tapping join with nothing checked must only show the prompt toast.
        activity.findViewById(R.id.join_common_drugView_addDrugListFragment).performClick();
        assertEquals("请选择常用药", ShadowToast.getTextOfLatestToast());
        // Row index 1 is the second catalogue drug, d2, which must then appear in commonDrugs
        // under doc1, the doctor logInDoctor stores.
        catalogue.getChildAt(1).findViewById(R.id.checkBox_addCommonDrugList).performClick();
        // The shadow clock has to advance before the join button accepts a second tap, so idling
        // the main looper re-enables it.
        shadowOf(Looper.getMainLooper()).idle(); // the button takes one tap a frame
        activity.findViewById(R.id.join_common_drugView_addDrugListFragment).performClick();
        TestBackend.await(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("doc1", server.find("commonDrugs", "drugId", "d2").getString("doctorId"));
    }
}
