/*
 * Checks the app's start chain by building each Activity from the Intent its predecessor started.
 * The chain runs from MainActivity to LaunchActivity to LoginActivity or an identity home. Shared
 * preferences written before a build pick the branch, and each test gets a fresh application and
 * fresh preferences.
 */
package com.briroren.suieya.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.first.LaunchActivity;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: consent panel on the first run, then the router, then the login screen; a second
 * start goes straight on; a logged-in user is routed to the home of the current identity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Takes the next Intent the activity started and removes it from the queue, so each call sees
     * a later start. It returns null when nothing was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsConsentAndConfirmLeadsToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_tiaokuan).getVisibility());

        // Confirming the panel both starts LaunchActivity and finishes MainActivity. Both are
        // checked.
        main.findViewById(R.id.tv_confirm).performClick();
        Intent toLaunch = next(main);
        assertEquals(LaunchActivity.class.getName(), toLaunch.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Passing the captured Intent makes the next screen start just as the chain would start
        // it.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, toLaunch).setup().get();
        Intent toLogin = next(launch);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The login screen's title and button are only checked after queued main-looper work has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录", ((TextView) login.findViewById(R.id.title_login_activity)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button_login).getVisibility());
    }

    @Test
    public void secondStartSkipsTheConsentPanel() {
        // commit() writes synchronously, so MainActivity reads MainOnly = 1 when it is created,
        // and the consent panel stays GONE.
        RuntimeEnvironment.getApplication().getSharedPreferences("only_data", Context.MODE_PRIVATE)
                .edit().putInt("MainOnly", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.rl_tiaokuan).getVisibility());
        assertEquals(LaunchActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInUserIsRoutedByCurrentIdentity() {
        android.content.SharedPreferences userData = RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // currentIdentity 2 with isDoctor 1 routes to DoctorActivity.
        userData.edit().putBoolean("isLogin", true).putInt("currentIdentity", 2).putInt("isDoctor", 1).commit();
        assertEquals(DoctorActivity.class.getName(),
                next(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getComponent().getClassName());

        // This edit keeps the earlier keys (isLogin and isDoctor) and switches to identity 1 with
        // isPerfect 1, which routes to UserActivity.
        userData.edit().putInt("currentIdentity", 1).putInt("isPerfect", 1).commit();
        assertEquals(UserActivity.class.getName(),
                next(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getComponent().getClassName());

        // a pharmacy not yet certified chooses its identity again, on the login host
        userData.edit().putInt("currentIdentity", 3).putInt("isPharmacy", 0).commit();
        Intent toSwitch = next(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        assertEquals(LoginActivity.class.getName(), toSwitch.getComponent().getClassName());
        // The default 0 makes a missing pageType extra fail this check rather than pass.
        assertEquals(106, toSwitch.getIntExtra("pageType", 0));
    }
}
