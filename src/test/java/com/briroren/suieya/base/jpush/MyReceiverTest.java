/*
 * Drives the app's push receiver under Robolectric by sending it the push service's broadcasts and
 * then reading what the application recorded. push delivers one broadcast and drains the main
 * looper, so the receiver has run by the time it returns. tap builds an opened-notification
 * payload and hands it to push. Each test first writes userId, currentIdentity and sometimes
 * isDoctor into "user_data", because the receiver's outcome is checked against that identity: a
 * message yields a refresh broadcast and a preference change, and a tap starts one activity or
 * none.
 */
package com.briroren.suieya.base.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.briroren.suieya.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service's broadcasts reach the app's receiver, which refreshes and opens screens. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    /**
     * The current test's application, shared by push and the assertions, so sent broadcasts and
     * started activities are recorded on one shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preference file the tests seed before pushing; the first test also reads isDoctor back
     * from it after the push.
     */
    private final SharedPreferences userData = app.getSharedPreferences("user_data", Context.MODE_PRIVATE);

    private void push(String action, String key, String json) {
        // Category and package are both the app's own package, so only the app's receiver gets the
        // broadcast; the JSON travels as a string extra under the given key.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(key, json));
        // Broadcasts are dispatched through the main looper, so idling it runs the receiver before
        // push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int receiverType, int messageType) {
        // receiverType selects the role the push is for, and the interroNeedId n9 must reappear as
        // an extra on the started activity.
        String inner = "{\"data\":{\"receiverType\":" + receiverType + ",\"messageType\":" + messageType
                + ",\"interroNeedId\":\"n9\"}}";
        // The inner JSON is serialised once more as a JSON string, so the extra reads
        // {"from":"<escaped json>"}: the payload sits as text in the from field, not as a nested
        // object.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"from\":" + com.alibaba.fastjson.JSON.toJSONString(inner) + "}");
    }

    @Test
    public void aMessageRefreshesTheDoctorAndRecordsTheCertification() {
        userData.edit().putString("userId", "doc2").putInt("currentIdentity", 2).putInt("isDoctor", 2).commit();
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "{\"data\":{\"messageType\":13}}");
        // Keeps the last com.doctor.isrefresh broadcast among all the application sent; if there
        // is none, refresh stays null and the assertion below fails with a NullPointerException.
        Intent refresh = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            refresh = "com.doctor.isrefresh".equals(sent.getAction()) ? sent : refresh;
        }
        assertTrue(refresh.getBooleanExtra("isRefresh", false));
        assertEquals(13, refresh.getIntExtra("messageType", 0));
        // isDoctor was seeded as 2, so reading 1 proves that messageType 13 rewrote it.
        assertEquals(1, userData.getInt("isDoctor", 0));
    }

    @Test
    public void aTappedNotificationOpensTheOwnHomeOnce() {
        userData.edit().putString("userId", "u2").putInt("currentIdentity", 1).commit();
        // currentIdentity 1 matches receiverType 1, so a tap with messageType 1 must start
        // UserActivity with pageType 10000301.
        tap(1, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10000301, opened.getIntExtra("pageType", 0));
        assertEquals("n9", opened.getStringExtra("interroNeedId"));
        // A second poll returns null only if the tap started exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(1, 7);
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(100003, opened.getIntExtra("pageType", 0));
        // The start comes from a receiver rather than from an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // a push for another role opens nothing
        tap(2, 2);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
