/*
 * Binds DoctorMessageFragment's swipe-refresh list from the inflated layout and clears that
 * reference again on unbind.
 */
package com.briroren.suieya.doctor.mianView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DoctorMessageFragment_ViewBinding implements Unbinder {
  private DoctorMessageFragment target;

  public DoctorMessageFragment_ViewBinding(DoctorMessageFragment target, View source) {
    this.target = target;

    // This fails fast if the layout lacks this id or if the view there is not a
    // SwipeRefreshRecyclerView.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorMessageFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
