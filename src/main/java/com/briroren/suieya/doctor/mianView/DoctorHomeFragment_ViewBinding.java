/*
 * Binds DoctorHomeFragment's list and refresh layout views and clears them on unbind. After
 * unbind, swipeRefreshLayoutHomeFragment is null, and the fragment's request callbacks check for
 * that before updating anything.
 */
package com.briroren.suieya.doctor.mianView;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class DoctorHomeFragment_ViewBinding implements Unbinder {
  private DoctorHomeFragment target;

  @UiThread
  public DoctorHomeFragment_ViewBinding(DoctorHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_home_fragment, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayoutHomeFragment = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_home_fragment, "field 'swipeRefreshLayoutHomeFragment'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoctorHomeFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayoutHomeFragment = null;
  }
}
