/*
 * Connects GrabDoctorListFragment's back key, title and list fields to views looked up in the
 * inflated layout, and sends back key clicks to onViewClicked. unbind reverses both steps, and it
 * can run only once.
 */
package com.briroren.suieya.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class GrabDoctorListFragment_ViewBinding implements Unbinder {
  private GrabDoctorListFragment target;

  /**
   * Keeps the back key view so unbind can remove its click listener.
   */
  private View view2131296403;

  public GrabDoctorListFragment_ViewBinding(final GrabDoctorListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised when
    // the layout has no such view.
    view = Utils.findRequiredView(source, R.id.backKey_grabDoctorFragment, "field 'backKeyGrabDoctorFragment' and method 'onViewClicked'");
    target.backKeyGrabDoctorFragment = Utils.castView(view, R.id.backKey_grabDoctorFragment, "field 'backKeyGrabDoctorFragment'", TextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleGrabDoctorFragment = Utils.findRequiredViewAsType(source, R.id.title_grabDoctorFragment, "field 'titleGrabDoctorFragment'", TextView.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_grabDoctorFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    GrabDoctorListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds the views after its view is
    // destroyed.
    target.backKeyGrabDoctorFragment = null;
    target.titleGrabDoctorFragment = null;
    target.swipeRefreshRecyclerView = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
