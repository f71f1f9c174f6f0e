/*
 * Hosts one PrescriptionDetailsFragment in the activity_frame_layout container and passes the
 * launching intent's extras through unchanged as that fragment's arguments.
 */
package com.briroren.suieya.base.activity;

import android.os.Bundle;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.fragment.PrescriptionDetailsFragment;

/**
 * 从聊天里的处方卡片打开的处方详情（extras 的 prescriptionId / prescriptId 交给详情页）。
 */
public class FrameLayoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_layout);
        // Adds the page only on a fresh start, because after recreation the fragment manager
        // restores the existing page and adding again would stack a second copy.
        if (savedInstanceState == null) {
            PrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, PrescriptionDetailsFragment.class,
                    getIntent().getExtras(), getSupportFragmentManager());
        }
    }
}
