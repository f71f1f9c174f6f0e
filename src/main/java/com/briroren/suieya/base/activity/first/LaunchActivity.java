/*
 * Reads the saved login state from the user_data preferences, starts exactly one next screen, then
 * closes itself. The default target is LoginActivity, and a role's home page replaces it only when
 * the stored identity passes that role's check.
 */
package com.briroren.suieya.base.activity.first;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.drugstore.DrugStoreActivity;
import com.briroren.suieya.user.UserActivity;

/**
 * 启动后的分流：已登录（user_data 的 isLogin）时按当前身份进入对应主页，
 * 身份未定或未认证时进入切换身份页（LoginActivity pageType 106），与 LoginFragment.jump() 相同；
 * 未登录时进入登录页。
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences userData = getSharedPreferences("user_data", MODE_PRIVATE);
        Intent intent = new Intent(this, LoginActivity.class);
        if (userData.getBoolean("isLogin", false)) {
            // Kept when the identity check below fails, so the user lands on identity switching
            // rather than the login form.
            intent.putExtra("pageType", 106);
            // For example, identity 2 with isDoctor 0 keeps LoginActivity with pageType 106.
            switch (userData.getInt("currentIdentity", 0)) {
                case 1:
                    if (userData.getInt("isPerfect", 0) == 1 || !userData.getBoolean("isShowPerfect", true)) {
                        intent = new Intent(this, UserActivity.class);
                    }
                    break;
                case 2:
                    if (userData.getInt("isDoctor", 0) != 0) {
                        intent = new Intent(this, DoctorActivity.class);
                    }
                    break;
                case 3:
                    if (userData.getInt("isPharmacy", 0) != 0) {
                        intent = new Intent(this, DrugStoreActivity.class);
                    }
                    break;
                case 0:
                    break;
                default:
                    // Identities other than 0 to 3 change the page type to 100 instead.
                    intent.putExtra("pageType", 100);
                    break;
            }
        }
        startActivity(intent);
        // Finishing here takes this screen off the back stack.
        finish();
    }
}
