/*
 * Reuses DoctorSelectDrugListFragment unchanged except for the two fragment classes it opens next,
 * which here are KuaiFillInPrescriptionFragment and KuaiAddUseAndDosFragment.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.v4.app.Fragment;

/**
 * The drug list of the quick prescription (KuaiPharmacyListFragment → here): the same screen as
 * DoctorSelectDrugListFragment, returning to KuaiFillInPrescriptionFragment and adding usages
 * through KuaiAddUseAndDosFragment.
 */
public class KuaiDoctorSelectDrugListFragment extends DoctorSelectDrugListFragment {

    @Override
    Class<? extends Fragment> prescriptionFormClass() {
        return KuaiFillInPrescriptionFragment.class;
    }

    @Override
    Class<? extends Fragment> addUseAndDosClass() {
        return KuaiAddUseAndDosFragment.class;
    }
}
