package com.briroren.suieya.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.doctor.fragment.AppExpandableListFragment;

/**
 * 我的好友: a back key and title over the friends list (AppExpandableListFragment, which loads the
 * friends of the current identity), opened from the patient's and the doctor's "mine" page.
 */
public class UserFriendListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_friend_list, container, false);
        view.findViewById(R.id.back_key_userFriendListFragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_fragment, AppExpandableListFragment.newInstance())
                    .commit();
        }
        return view;
    }
}
