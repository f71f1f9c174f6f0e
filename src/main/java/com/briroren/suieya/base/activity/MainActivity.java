/*
 * Shows an agreement panel on first launch and moves to LaunchActivity once the user accepts.
 * Confirming writes 1 to "MainOnly" in the "only_data" preferences, and later launches with that
 * value skip the panel and go straight to LaunchActivity. Cancel closes the activity, while the
 * agreement and privacy links open their own activities on top.
 */
package com.briroren.suieya.base.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.activity.first.LaunchActivity;

public class MainActivity extends BaseActivity {

    RelativeLayout mRlTiaoKuan;
    private SharedPreferences userData;
    private int only;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        userData = getSharedPreferences("only_data",MODE_PRIVATE);
        only = userData.getInt("MainOnly", 0);
        // Any value other than 1, including the default 0 on a fresh install, shows the panel.
        if (only == 1) {
            mRlTiaoKuan.setVisibility(View.GONE);
            Intent intent = new Intent(MainActivity.this, LaunchActivity.class);
            startActivity(intent);
            finish();
        } else {
            mRlTiaoKuan.setVisibility(View.VISIBLE);
        }

    }

    void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:

                // commit writes synchronously, so the flag is saved before this activity finishes.
                userData.edit().putInt("MainOnly", 1).commit();
                mRlTiaoKuan.setVisibility(View.GONE);
                Intent intent = new Intent(MainActivity.this, LaunchActivity.class);
                startActivity(intent);
                finish();

                break;
            case R.id.tv_cancel:


                // Nothing is saved here, so the panel appears again on the next launch.
                finish();
                break;
            case R.id.tv_agreement:


                startActivity(new Intent(MainActivity.this,AgreementActivity.class));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(MainActivity.this,PrivacyActivity.class));
                break;
        }

    }
}
