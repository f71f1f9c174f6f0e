/*
 * Prompts the user to complete their profile, with behaviour chosen by the currentIdentity value
 * stored in the user_data preferences. initData reads that value, defaulting to 0, and opens the
 * editor that onViewClicked uses. With identity 1, any click first clears isShowPerfect. The close
 * button then opens UserActivity for identity 1 and shows a must-complete toast for 2 or 3. The
 * commit button opens PerfectDataFragment with jumpType 1.
 */
package com.briroren.suieya.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briroren.suieya.R;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.user.UserActivity;

public class HintPerfectFragment extends BaseFragment {

    TextView closeButtonHintPerfect;
    TextView commitButtonHintPerfect;
    Unbinder unbinder;
    private SharedPreferences.Editor edit;
    /**
     * Read once in initData, so a later change in preferences is not seen until the view is
     * created again.
     */
    private int currentIdentity;
    private Intent intent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hint_perfect, null, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        currentIdentity = userData.getInt("currentIdentity", 0);
        edit = userData.edit();
        switch (currentIdentity) {
            case 0:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // commit writes synchronously, so the flag is stored before UserActivity is started below.
        if(currentIdentity==1){
            //如果当前是用户则设置并保存
            edit.putBoolean("isShowPerfect",false);
            edit.commit();
        }
        switch (view.getId()) {
            case R.id.close_button_hint_perfect:
                // Identity 0 or any value above 3 leads to no action on close.
                switch (currentIdentity) {
                    case 0:
                        break;
                    case 1:
                        intent = new Intent(getContext(), UserActivity.class);
                        getActivity().startActivity(intent);
                        Log.e(TAG, "onViewClicked:currentIdentity "+currentIdentity );
                        break;
                    case 2:
                        Util.showToast("医生必须完善个人资料");
                        break;
                    case 3:
                        Util.showToast("药店必须完善个人资料");
                        break;
                }
                break;
            case R.id.commit_button_hint_perfect:
                Log.e(TAG, "onViewClicked:  commit_button_hint_perfect: currentIdentity "+currentIdentity );
                Bundle bundle = new Bundle();
                // jumpType 1 is passed to PerfectDataFragment, which is placed in the
                // frameLayout_activity container.
                bundle.putInt("jumpType", 1);
                PerfectDataFragment.startFragment(R.id.frameLayout_activity, PerfectDataFragment.class, bundle, getFragmentManager());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
