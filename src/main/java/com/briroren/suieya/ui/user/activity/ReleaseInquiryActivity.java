/*
 * Hosts UserAddFragment in fl_content and adds nothing of its own.
 */
package com.briroren.suieya.ui.user.activity;

import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.ui.user.fragment.UserAddFragment;

/** 发布问诊需求 from the user's home (去咨询): the consultation-request form on a page of its own. */
public class ReleaseInquiryActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_release_inquiry;
    }

    @Override
    protected void initEventAndData() {
        // After a configuration change the fragment manager puts the earlier fragment back into
        // fl_content, so a new one is added only when none is there, which keeps two forms from
        // stacking.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new UserAddFragment()).commit();
        }
    }
}
