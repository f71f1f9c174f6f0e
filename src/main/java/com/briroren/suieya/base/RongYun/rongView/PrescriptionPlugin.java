/*
 * Supplies a chat-extension plugin for the io.rong.imkit input bar. It provides a prescription
 * icon and a title chosen from the int "currentIdentity" in the "user_data" shared preferences. On
 * click it reads "targetId" from the hosting activity's intent data and, depending on that
 * identity, opens LoginActivity or starts PrescriptionActivity for a result. Results that reach
 * the plugin are only logged.
 */
package com.briroren.suieya.base.RongYun.rongView;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.doctor.PrescriptionActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class PrescriptionPlugin implements IPluginModule {
    /**
     * Tag used by every Log.e call in this plugin.
     */
    String TAG = "PrescriptionPlugin";

    @Override
    public Drawable obtainDrawable(Context context) {
        int identity = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt("currentIdentity", 0);

        // Same icon resource for every identity; only the title varies with identity.
        return ContextCompat.getDrawable(context, R.drawable.icon_prescription);
    }

    @Override
    public String obtainTitle(Context context) {

        int identity = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt("currentIdentity", 0);

        // A missing key reads as 0 and gives "处方单"; 1 gives "我的处方", 2 gives "发送处方", and any other
        // value gives an empty title.
        switch (identity) {
            case 0:
                return "处方单";
            case 1:
                return "我的处方";
            case 2:
                return "发送处方";
            default:
                return "";
        }
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        Bundle bundle = fragment.getArguments();

        if (bundle != null) {
            String targetId = fragment.getTag();
        }

        Log.e(TAG, "onClick: 处方单" + bundle);
        Log.e(TAG, "onClick:  fragment.getTag();" + fragment.toString());
        Log.e(TAG, "onClick: fragment.getActivity();" + fragment.getActivity());


        // Identity is read again on each click, so a preference change applies from the next tap;
        // 0 or any value other than 1 and 2 reaches default and does nothing.
        int identity = fragment.getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt("currentIdentity", 0);
        FragmentActivity context = fragment.getActivity();
        Intent intent = context.getIntent();
        // targetId is the "targetId" query parameter of the hosting activity's launch data, e.g. a
        // query of targetId=42 yields "42".
        String targetId = intent.getData().getQueryParameter("targetId");
        switch (identity) {
            // Identity 1 opens LoginActivity, passing the targetId and pageType 111 as extras.
            case 1://登录
                Intent intent1 = new Intent(fragment.getActivity(), LoginActivity.class);
                Log.e(TAG, "onClick: fragment.getContext():" + fragment.getContext() );
                intent1.putExtra("targetId",targetId);
                intent1.putExtra("pageType", 111);

                context.startActivity(intent1);

                break;
            case 2:
                Log.e(TAG, "targetId: " + targetId);

                Bundle extras = intent.getExtras();

                // memberId from the launch extras is only logged, not passed on.
                if (extras!=null){
                    String memberId = extras.getString("memberId");
                    Log.e(TAG, "memberId: " + memberId);
                }

                Intent forResultIntent = new Intent(fragment.getActivity(), PrescriptionActivity.class);
                Log.e(TAG, "onClick: fragment.getContext():" + fragment.getContext() );
                forResultIntent.putExtra("targetId",targetId);

                // Started from the hosting FragmentActivity with request code 4, so that activity
                // receives the result under code 4.
                context.startActivityForResult(forResultIntent,4);

                break;
            default:
                break;
        }
    }

    /**
     * Request code, result code and data are all ignored; the call is only logged.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        Log.e(TAG, "onActivityResult: " );
    }


}
