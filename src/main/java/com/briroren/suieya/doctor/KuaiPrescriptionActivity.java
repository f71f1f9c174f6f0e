/*
 * Hosts KuaiFillInPrescriptionFragment in a single container. onCreate registers the activity with
 * the app's activity manager. It then gives the fragment the targetId from the launching intent
 * and the userId and token saved in "user_data". onResume and onPause report the page to the
 * analytics agent, and back closes the activity when only one fragment remains.
 */
package com.briroren.suieya.doctor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.briroren.suieya.R;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.doctor.fragment.KuaiFillInPrescriptionFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class KuaiPrescriptionActivity extends FragmentActivity {

    String TAG = "PrescriptionActivity";
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription);
        MyApplication.getActivityManager().pushActivity(this);
        bundle = new Bundle();
        initData();

    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_data", MODE_PRIVATE);
        // Each value is null if nothing was saved under its key, and is passed on as null.
        String userId = sharedPreferences.getString("userId", null);
        String token = sharedPreferences.getString("token", null);
        // Null when the launching intent has no targetId extra.
        String targetId = getIntent().getStringExtra("targetId");
        Bundle bundle = new Bundle();
        bundle.putString("targetId",targetId);
        bundle.putString("userId", userId);
        bundle.putString("token", token);
        Log.e(TAG,"initData: targetId:" + targetId);
        Log.e(TAG,"initData: userId:" + userId);
        // The fragment goes into frameLayout_prescription_activity of activity_prescription, with
        // the three strings as its arguments.
        KuaiFillInPrescriptionFragment.startFragment(R.id.frameLayout_prescription_activity, KuaiFillInPrescriptionFragment.class, bundle, getSupportFragmentManager());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageEnd in onPause uses the same page name, so the agent can pair start and end.
        MobclickAgent.onPageStart("填写处方单");
        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("填写处方单");
        //统计时长
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed: ");
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Log.e(TAG, "onBackPressed: fragments" + fragments.toString());

        // With exactly one fragment, back finishes the activity; with more, the default back
        // handling runs instead.
        if (getSupportFragmentManager().getFragments().size() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }

    }

}
