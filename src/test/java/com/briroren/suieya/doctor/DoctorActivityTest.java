package com.briroren.suieya.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.server.BackendServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The doctor's role home: home page, orders, mine page, QR card and friends, as a logged-in doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorActivityTest {
    private BackendServer server;

    @Before
    public void logInDoctor() {
        server = TestBackend.server();
        server.table("users").clear();
        server.table("interroNeeds").clear();
        server.table("users").add(JSONObject.parseObject(
                "{userId:'d1',token:'t1',userName:'王医生',isDoctor:1,level:'主治医师'}"));
        server.table("users").add(JSONObject.parseObject("{userId:'p1',token:'t2',userName:'李患者'}"));
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 2).putInt("isDoctor", 1)
                .putString("userId", "d1").putString("token", "t1").putString("userName", "王医生")
                .putString("rongToken", "d1").putBoolean("isHintNotification", false).commit();
    }

    private void order(String id, int type, int status) {
        server.table("interroNeeds").add(new JSONObject(true).fluentPut("interroNeedId", id).fluentPut("type", type)
                .fluentPut("status", status).fluentPut("doctorId", type == 1 ? null : "d1").fluentPut("userId", "p1")
                .fluentPut("userTargetId", "p1").fluentPut("realName", "李患者").fluentPut("illnessDecri", "头痛")
                .fluentPut("totalPrice", 30));
    }

    private static DoctorActivity start(int pageType) {
        return Robolectric.buildActivity(DoctorActivity.class,
                new Intent().putExtra("pageType", pageType)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsCountsAndLatestOpenDemands() {
        order("n1", 1, 0);
        DoctorActivity activity = start(200001);
        TestBackend.await(() -> activity.findViewById(R.id.nameAndSex_latest_enquiries_item) != null);
        assertEquals("1", text(activity.findViewById(R.id.frameLayout_activity), R.id.onlineNumDoctor_home_banner_layout));
        assertTrue(text(activity.findViewById(R.id.frameLayout_activity), R.id.nameAndSex_latest_enquiries_item)
                .startsWith("李患者"));
    }
}
