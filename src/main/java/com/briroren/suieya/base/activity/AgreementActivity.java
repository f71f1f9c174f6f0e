/*
 * Shows the terms-of-service layout, and its back key closes the screen. ButterKnife binding calls
 * click, which finishes the activity.
 */
package com.briroren.suieya.base.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;

public class AgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_terms_of_service);
        ButterKnife.bind(this);
    }

    /**
     * Package-private so the binder in the same package can call it; any other view id is ignored.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.backKey_TermsOfServiceFragment:
                finish();
                break;
        }
    }
}
