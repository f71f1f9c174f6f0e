/*
 * Covers the orders and mine tabs of UserActivity for a patient whose seeded interroNeeds row with
 * doctor d1 has status 3. The server starts once per class, and each test seeds a fresh user with
 * integral 7 and its own need. open builds the activity with a pageType extra, and the tests then
 * either rate the doctor from the orders list or read the profile and open the friends list. Each
 * await polls until the backend's answer has reached the views.
 */
package com.briroren.suieya.user;

import static com.briroren.suieya.user.PatientHomeTest.click;
import static com.briroren.suieya.user.PatientHomeTest.top;
import static com.briroren.suieya.user.PatientHomeTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;
import com.briroren.suieya.user.fragment.EvaluationDoctorFragment;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Orders, mine, friends and rating a doctor, for a patient whose consultation with d1 has ended. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientOrdersTest {
    private static BackendServer server;
    private String userId;
    private JSONObject need;

    @BeforeClass
    public static void startServer() {
        server = TestBackend.server();
    }

    @Before
    public void consultationEnded() {
        // The nanoTime id also makes the need id "N" + userId unique in the shared interroNeeds
        // table.
        userId = "o" + System.nanoTime();
        server.table("users").add(new JSONObject().fluentPut("userId", userId).fluentPut("token", "t3")
                .fluentPut("realName", "赵四").fluentPut("integral", 7));
        // Status 3, type 2 and a price of 20; rating the doctor is expected to move this status to
        // 4.
        need = new JSONObject().fluentPut("interroNeedId", "N" + userId).fluentPut("userId", userId).fluentPut("type", 2)
                .fluentPut("status", 3).fluentPut("doctorId", "d1").fluentPut("totalPrice", 20).fluentPut("illnessDecri", "咳嗽");
        server.table("interroNeeds").add(need);
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 1).putString("userId", userId)
                .putString("token", "t3").putBoolean("isHintNotification", false).commit();
    }

    /**
     * The pageType extra chooses the page the activity opens on; the tests use 100003 for orders
     * and 100002 for mine.
     */
    private UserActivity open(int pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("pageType", pageType);
        return Robolectric.buildActivity(UserActivity.class, intent).setup().get();
    }

    @Test
    public void endedConsultationIsRatedFromTheOrdersTab() {
        UserActivity activity = open(100003);
        // The orders list loads asynchronously, so the rating button is polled for before the tap.
        TestBackend.await(() -> activity.findViewById(R.id.commitButton_orderTypeItem02) != null);
        click(activity.findViewById(R.id.commitButton_orderTypeItem02));
        TestBackend.await(() -> top(activity) instanceof EvaluationDoctorFragment);
        View page = top(activity).getView();
        assertEquals("李医生", ((TextView) page.findViewById(R.id.doctorNameView)).getText().toString());
        click(page.findViewById(R.id.submitTextView_EvaluationDoctorFragment));
        // The toast is read with no await, so the missing first rating must be refused before any
        // request is sent.
        assertEquals("请评价" + activity.getString(R.string.doctor_attitude01), ShadowToast.getTextOfLatestToast());

        ((MaterialRatingBar) page.findViewById(R.id.ratingBar_01)).setRating(5);
        ((MaterialRatingBar) page.findViewById(R.id.ratingBarView_02)).setRating(4);
        ((MaterialRatingBar) page.findViewById(R.id.ratingBarView_03)).setRating(3);
        ((EditText) page.findViewById(R.id.contentView)).setText("很耐心");
        click(page.findViewById(R.id.submitTextView_EvaluationDoctorFragment));
        TestBackend.await(() -> "评价完成".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject rating = server.find("evaluations", "interroNeedId", need.getString("interroNeedId"));
        assertEquals("很耐心", rating.getString("content"));
        assertEquals(4.0, rating.getDoubleValue("starLevel"), 1e-6);
        // need is the row seeded in @Before, so this passes only if the server updates that object
        // in place.
        assertEquals(4, need.getIntValue("status"));
    }

    @Test
    public void mineShowsTheProfileAndTheConsultedDoctorIsAFriend() {
        UserActivity activity = open(100002);
        // The name is compared once the mine request has filled user_name_mine_fragment with the
        // seeded realName.
        TestBackend.await(() -> "赵四".contentEquals(((TextView) activity.findViewById(R.id.user_name_mine_fragment)).getText()));
        click(activity.findViewById(R.id.my_friends_mine_fragment));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the list asks one second after it opens
        TestBackend.await(() -> withText(top(activity).getView(), "我的医生") != null);
        View group = withText(top(activity).getView(), "我的医生");
        // Climbs from the group label to the view directly under the ExpandableListView, because
        // performItemClick needs that row view.
        while (!(group.getParent() instanceof ExpandableListView)) {
            group = (View) group.getParent();
        }
        ExpandableListView list = (ExpandableListView) group.getParent();
        list.performItemClick(group, 0, 0);   // the tap that opens the group
        // Idling lets the expansion lay out the child rows before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The consulted doctor's name under the group shows that the doctor is listed as a friend.
        assertNotNull(withText(top(activity).getView(), "李医生"));
    }
}
