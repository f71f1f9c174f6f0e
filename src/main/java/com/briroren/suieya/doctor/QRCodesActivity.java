/*
 * Shows QRFragment inside the frame of the activity_prescription layout, passing the launching
 * Intent's extras as the fragment's arguments.
 */
package com.briroren.suieya.doctor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.briroren.suieya.R;
import com.briroren.suieya.doctor.fragment.QRFragment;

/**
 * Hosts QRFragment, the doctor's QR code (Mine → QR icon); the extras are handed on as its
 * arguments.
 */
public class QRCodesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription);
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            QRFragment.startFragment(R.id.frameLayout_prescription_activity, QRFragment.class,
                    getIntent().getExtras(), getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        // The QR page is the only page: back closes the screen.
        finish();
    }
}
