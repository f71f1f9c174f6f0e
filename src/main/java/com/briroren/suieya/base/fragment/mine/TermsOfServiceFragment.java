/*
 * Shows the terms-of-service page inside settings and sends its back key to the host activity's
 * back handling, so leaving the page behaves like the system back button.
 */
package com.briroren.suieya.base.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;

/**
 * 设置里的用户协议（与启动时的协议页同一布局）；返回键退回设置。
 */
public class TermsOfServiceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_of_service, container, false);
        view.findViewById(R.id.backKey_TermsOfServiceFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to the activity lets its back stack decide where to go, instead of
                // this fragment removing itself.
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
