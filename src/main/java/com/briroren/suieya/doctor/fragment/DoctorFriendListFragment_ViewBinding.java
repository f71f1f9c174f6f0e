/*
 * Binds a DoctorFriendListFragment's back key, title and frame layout from source, and routes
 * back-key clicks to the fragment's no-argument onViewClicked. The back key is also kept here so
 * unbind, which may run only once, can remove its listener after nulling the fragment's three
 * fields.
 */
package com.briroren.suieya.doctor.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DoctorFriendListFragment_ViewBinding implements Unbinder {
  private DoctorFriendListFragment target;

  private View view7f090042;

  public DoctorFriendListFragment_ViewBinding(final DoctorFriendListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_key_DoctorFriendListFragment, "field 'backKeyDoctorFriendListFragment' and method 'onViewClicked'");
    target.backKeyDoctorFriendListFragment = Utils.castView(view, R.id.back_key_DoctorFriendListFragment, "field 'backKeyDoctorFriendListFragment'", TextView.class);
    view7f090042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings in this package, the clicked view is not passed on, because
        // this handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.titleFillDoctorFriendListFragment = Utils.findRequiredViewAsType(source, R.id.title_fill_DoctorFriendListFragment, "field 'titleFillDoctorFriendListFragment'", TextView.class);
    target.frameLayoutFragment = Utils.findRequiredViewAsType(source, R.id.frameLayout_fragment, "field 'frameLayoutFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DoctorFriendListFragment target = this.target;
    // Throws on a second call because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyDoctorFriendListFragment = null;
    target.titleFillDoctorFriendListFragment = null;
    target.frameLayoutFragment = null;

    view7f090042.setOnClickListener(null);
    view7f090042 = null;
  }
}
