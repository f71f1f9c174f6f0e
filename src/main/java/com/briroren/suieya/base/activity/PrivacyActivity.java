/*
 * Shows the activity_privacy layout, and its on-screen back key simply finishes, returning to the
 * screen that started it. As a BaseActivity it also starts location updates when permission is
 * already granted.
 */
package com.briroren.suieya.base.activity;

import android.os.Bundle;
import android.view.View;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;

/**
 * 隐私政策页；返回键结束。
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.backKey_privacyActivity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
