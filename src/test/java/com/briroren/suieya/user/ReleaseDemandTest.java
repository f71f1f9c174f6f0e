/*
 * Runs a patient's release-demand flow end to end under Robolectric against the in-memory loopback
 * backend. It seeds a user and member row, marks the app as logged in through shared preferences,
 * and opens UserActivity to submit the release form. It then checks the stored demand and grabs it
 * as doctor d2 by calling RequestCenter directly. Finally it walks the orders tab to the grab
 * list, loads a second page and chooses the doctor. Answers arrive asynchronously, so each step
 * waits with TestBackend.await or awaitAnswers before asserting.
 */
package com.briroren.suieya.user;

import static com.briroren.suieya.user.PatientHomeTest.click;
import static com.briroren.suieya.user.PatientHomeTest.top;
import static com.briroren.suieya.user.PatientHomeTest.withText;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.fragment.GrabDoctorListFragment;
import com.briroren.suieya.user.fragment.ReleaseDemandFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A patient releases a consultation demand, a doctor grabs it, the patient chooses him from the orders tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReleaseDemandTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        // One server serves the whole class, and rows that tests add stay in its store.
        server = TestBackend.server();
    }

    @Test
    public void releasedDemandIsGrabbedAndTheChosenDoctorTakesIt() {
        // nanoTime makes the user id unique, so rows left by other tests in the shared store don't
        // match the lookups by userId.
        String userId = "r" + System.nanoTime();
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("token", "t2"));
        server.table("members").add(new JSONObject().fluentPut("memberId", "m" + userId).fluentPut("userId", userId)
                .fluentPut("realName", "小明"));
        // commit writes synchronously, so the activity built next already reads the logged-in
        // patient identity.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 1).putString("userId", userId)
                .putString("token", "t2").putBoolean("isHintNotification", false).commit();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The demand takes its coordinates from these fields, as the latitude and longitude
        // assertions below check.
        activity.latitude = 31.2;
        activity.longitude = 121.5;
        click(activity.findViewById(R.id.plus_button_user_activity));
        // The member's real name appearing shows the fragment has received the member lookup
        // answer.
        TestBackend.await(() -> top(activity) instanceof ReleaseDemandFragment
                && "小明".contentEquals(((TextView) top(activity).getView().findViewById(R.id.name_releaseFragment)).getText()));
        View page = top(activity).getView();
        ((EditText) page.findViewById(R.id.price_releaseFragment)).setText("0");
        click(page.findViewById(R.id.commitButton_releaseFragment));
        assertEquals("请输入病情描述", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.description_releaseFragment)).setText("头痛三天");
        click(page.findViewById(R.id.commitButton_releaseFragment));
        TestBackend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The later status and doctorId checks read this same object after further requests, so
        // they depend on find returning the stored row itself.
        JSONObject need = server.find("interroNeeds", "userId", userId);
        assertEquals("头痛三天", need.getString("illnessDecri"));
        assertEquals("m" + userId, need.getString("memberId"));
        assertEquals(31.2, need.getDoubleValue("latitude"), 1e-9);
        assertEquals(121.5, need.getDoubleValue("longitude"), 1e-9);

        // doctor d2 grabs the demand through the doctor's request: the demand waits for the patient's choice
        server.table("users").add(new JSONObject().fluentPut("userId", "d2").fluentPut("token", "td2").fluentPut("isDoctor", 1));
        // A one-element array lets the anonymous listener record either outcome, and await polls
        // until it is set.
        Object[] grab = new Object[1];
        RequestCenter.homeList_2B03("d2", "td2", need.getString("interroNeedId"), new DisposeDataListener() {
            @Override
            public void onSuccess(Object answer) {
                grab[0] = answer;
            }

            @Override
            public void onFailure(Object reason) {
                grab[0] = reason;
            }
        });
        TestBackend.await(() -> grab[0] != null);
        assertEquals(1, need.getIntValue("status"));
        JSONObject grabbed = server.find("grabs", "interroNeedId", need.getString("interroNeedId"));
        for (int i = 0; i < 10; i++) { // eleven grabs: a full first page and one more
            // Each clone is a separate row, so the table holds eleven independent grabs.
            server.table("grabs").add(grabbed.clone());
        }
        click(activity.findViewById(R.id.order_form_button_user_activity));
        // The look-doctor button only exists once the orders list has rendered its item.
        TestBackend.await(() -> activity.findViewById(R.id.lookDoctorButton_orderTypeItem01) != null);
        click(activity.findViewById(R.id.lookDoctorButton_orderTypeItem01));
        TestBackend.await(() -> top(activity) instanceof GrabDoctorListFragment
                && withText(top(activity).getView(), "王医生医生") != null);
        GrabDoctorListFragment grabs = (GrabDoctorListFragment) top(activity);
        // Asking for the next page and then counting 11 items confirms that the eleventh grab
        // arrived on page two.
        grabs.onListLoad();
        TestBackend.awaitAnswers();
        assertEquals(11, grabs.swipeRefreshRecyclerView.getScrollView().getAdapter().getItemCount());
        // Committing chooses the grabbing doctor, and status 2 with doctorId d2 shows the server
        // stored that choice.
        click(top(activity).getView().findViewById(R.id.commit_button_grab_doctor_list));
        TestBackend.awaitAnswers();
        assertEquals(2, need.getIntValue("status"));
        assertEquals("d2", need.getString("doctorId"));
    }
}
