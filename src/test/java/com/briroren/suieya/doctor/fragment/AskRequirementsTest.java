/*
 * Drives a doctor's demand list from a seeded backend through search, grabbing and the details
 * screen. Preferences are written before the activity is built so it starts as a logged-in doctor.
 * The list fragment is put in the activity's frame by hand and read back by id. Each step then
 * waits on the backend's answer through TestBackend.await before it checks the rows, toasts or
 * detail fields.
 */
package com.briroren.suieya.doctor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.server.ConsultationEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A certified doctor browses the patients' demands, grabs one, and reads one's details. */
@RunWith(RobolectricTestRunner.class)
public class AskRequirementsTest {

    @Test
    public void doctorGrabsADemandOnceAndReadsItsDetails() {
        BackendServer server = TestBackend.server();
        ConsultationEndpoints.seed(server);
        // commit() writes synchronously, so the identity (currentIdentity 2, isDoctor 1, userId
        // doc2) is in place before DoctorActivity reads it during setup().
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 2).putInt("isDoctor", 1)
                .putString("userId", "doc2").putString("token", "tk-doc2").putString("targetId", "doc2").commit();
        DoctorActivity home = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        // the home's "more" opens the list with the home's arguments
        BaseFragment.startFragment(R.id.frameLayout_activity, AskRequirementsListFragment.class, new Bundle(),
                home.getSupportFragmentManager());
        // Without this the transaction is still pending and findFragmentById would return null.
        home.getSupportFragmentManager().executePendingTransactions();
        AskRequirementsListFragment list = (AskRequirementsListFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_activity);
        RecyclerView rows = list.recyclerView;
        // Waiting for at least two rows first means the search below narrows a loaded list, so a
        // count of 1 shows the filter worked and not a half-loaded list.
        TestBackend.await(() -> rows.getAdapter().getItemCount() >= 2);
        list.searchView.setText("过敏");
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView price = rows.getChildAt(0).findViewById(R.id.price_latest_enquiries_item);
        assertEquals("30.0元/次", price.getText().toString());

        // The same row is grabbed twice: the first confirm succeeds and the second is refused for
        // the same doctor. The toast is reset before each confirm so the await cannot match the
        // previous round's text.
        for (String expected : new String[]{"抢单成功,等待用户确认", "该医生已抢单，不能重复抢单"}) {
            rows.getChildAt(0).findViewById(R.id.commit_button_latest_enquiries_item).performClick();
            ShadowToast.reset();
            org.robolectric.shadows.ShadowDialog.getLatestDialog()
                    .findViewById(R.id.commit_cancelReleaseDialogItem).performClick();
            TestBackend.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNotNull(server.find("grabs", "interroNeedId", "n22"));
        // grabCount staying at 1 shows that the refused second grab wrote nothing.
        assertEquals(1, server.find("interroNeeds", "interroNeedId", "n22").getIntValue("grabCount"));

        // Laid out again so that row 0 is a bound child before it is clicked to open the details.
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        TestBackend.await(() -> home.findViewById(R.id.nameView_askDetailsFragment) != null
                && "刘芳".equals(((TextView) home.findViewById(R.id.nameView_askDetailsFragment)).getText().toString()));
        assertEquals("皮肤过敏，起红疹",
                ((TextView) home.findViewById(R.id.illnessDescription_askDetailsFragment)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.reputation_askDetailsFragment)).getText().toString().contains("优秀"));
    }
}
