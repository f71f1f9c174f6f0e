/*
 * Shows a fixed about screen whose only dynamic part is the app version read at runtime. The back
 * key returns to the previous screen.
 */
package com.briroren.suieya.base.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.utils.Util;

/**
 * 关于我们：应用名、版本号与客服电话。
 */
public class ForUsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_us, container, false);
        TextView version = view.findViewById(R.id.version_forUsFragment);
        // The label is rebuilt from Util.getLocalVersionName each time the view is created, so it
        // follows the installed build without any layout change.
        version.setText("版本 " + Util.getLocalVersionName(getContext()));
        view.findViewById(R.id.backKey_forUsFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
