package com.briroren.suieya.user.fragment;

import com.briroren.suieya.doctor.fragment.DoctorFriendListFragment;

/**
 * 我的好友, opened from the patient's and the doctor's "mine" page: the friends page written as
 * DoctorFriendListFragment (back key and title over the grouped friends list of the current
 * identity), whose binding ButterKnife finds through the superclass.
 */
public class UserFriendListFragment extends DoctorFriendListFragment {
}
