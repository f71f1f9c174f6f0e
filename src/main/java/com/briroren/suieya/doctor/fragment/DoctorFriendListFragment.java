/*
 * Inflates the friend list page, binds its views with ButterKnife and places an
 * AppExpandableListFragment in its frame as a child fragment; the binding is released in
 * onDestroyView.
 */
package com.briroren.suieya.doctor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;

/**
 * My friends: a back key and title over AppExpandableListFragment, which lists the friends of the
 * current identity grouped.
 */
public class DoctorFriendListFragment extends BaseFragment {
    TextView backKeyDoctorFriendListFragment;
    TextView titleFillDoctorFriendListFragment;
    FrameLayout frameLayoutFragment;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_friend_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Checked so the child fragment is added only once; after a recreation the child fragment
        // manager already holds the restored one.
        if (getChildFragmentManager().findFragmentById(R.id.frameLayout_fragment) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frameLayout_fragment, AppExpandableListFragment.newInstance()).commit();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Pops the back stack of the fragment manager that hosts this fragment, returning to the
        // previous page.
        getFragmentManager().popBackStack();
    }
}
