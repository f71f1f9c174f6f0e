/*
 * Extends the profile form to decide, after a successful save, which screen comes next from an
 * identity read once when the screen initialises; the form itself and the isDoctor and isPharmacy
 * flags come from the superclass.
 */
package com.briroren.suieya.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.UserActivity;
import com.briroren.suieya.app.App;
import com.briroren.suieya.ui.doctor.DoctorRenZhengActivity;
import com.briroren.suieya.ui.drugstore.activity.DrugstoreRenZhengActivity;

/**
 * 首次登录完善个人资料：PersonalTwoDataActivity's profile form (same layout, same requests), opened
 * by the login screens while isPerfect is 0; once saved it goes on to the home of the current
 * identity (all_value "currentIdentity", else the stored one), as the login screens route.
 * Its views are bound by the checked-in PersonalDataActivity_ViewBinding.
 */
public class PersonalDataActivity extends PersonalTwoDataActivity {

    int identity;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle bundle = getIntent().getBundleExtra("all_value");
        // Read after super.initEventAndData so the form is set up first; a missing bundle falls
        // back to the stored value, and a missing key in a present bundle gives 0, which routes to
        // IdentityActivity.
        identity = bundle != null ? bundle.getInt("currentIdentity") : App.kv.decodeInt("currentIdentity");
    }

    /**
     * The login screens' routing for a complete profile: 1 user home; 2 doctor home or its
     * certification; 3 clinic home or its certification; no identity yet: choose one.
     */
    @Override
    void saved() {
        // Marking the profile as complete before leaving keeps the login screens from opening this
        // form again.
        App.kv.putInt("isPerfect", 1);
        Intent intent;
        switch (identity) {
            case 1:
                intent = new Intent(this, UserActivity.class);
                break;
            case 2:
                intent = new Intent(this, isDoctor == 0 ? DoctorRenZhengActivity.class : DoctorActivity.class);
                break;
            case 3:
                intent = new Intent(this, isPharmacy == 0 ? DrugstoreRenZhengActivity.class : DrugstoreActivity.class);
                break;
            default:
                intent = new Intent(this, IdentityActivity.class);
                break;
        }
        startActivity(intent);
        // finish removes this form from the back stack, so pressing back on the next screen does
        // not return to it.
        finish();
    }
}
