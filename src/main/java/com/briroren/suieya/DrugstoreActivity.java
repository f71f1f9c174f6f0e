/*
 * Clinic home: builds its three tabs through DoctorActivity.showTabs on the shared
 * activity_role_home layout, without connecting the IM as the doctor and patient homes do.
 */
package com.briroren.suieya;

import androidx.fragment.app.Fragment;

import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.ui.drugstore.fragment.DrugstoreHomeFragment;
import com.briroren.suieya.ui.drugstore.fragment.DrugstoreMineFragment;
import com.briroren.suieya.ui.drugstore.fragment.DrugstoreOrderFragment;

/**
 * The clinic's home: tabs 首页, 预约, 我的. Callers may pass all_value{activity_type 1001} or
 * all_value{currentIdentity}.
 */
public class DrugstoreActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_role_home;
    }

    @Override
    protected void initEventAndData() {
        // bundle stays null when the intent has no all_value extra.
        bundle = getIntent().getBundleExtra("all_value");
        DoctorActivity.showTabs(this, new String[]{"首页", "预约", "我的"},
                new Fragment[]{new DrugstoreHomeFragment(), new DrugstoreOrderFragment(), new DrugstoreMineFragment()});
    }
}
