/*
 * Connects the fragment's fields to views in the inflated layout and sends back-key clicks to
 * onViewClicked. The constructor fills five fields, and each view must exist with the matching
 * type. unbind reverses this by clearing the fields and the click listener. unbind may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class KuaiPharmacyListFragment_ViewBinding implements Unbinder {
  private KuaiPharmacyListFragment target;

  private View backKeyView;

  @UiThread
  public KuaiPharmacyListFragment_ViewBinding(final KuaiPharmacyListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_key_pharmacyListFragment, "field 'backKeyPharmacyListFragment' and method 'onViewClicked'");
    target.backKeyPharmacyListFragment = Utils.castView(view, R.id.back_key_pharmacyListFragment, "field 'backKeyPharmacyListFragment'", TextView.class);
    // The back-key view is kept so that unbind can remove its listener.
    backKeyView = view;
    // The debouncing listener passes clicks on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlePharmacyListFragment = Utils.findRequiredViewAsType(source, R.id.title_pharmacyListFragment, "field 'titlePharmacyListFragment'", TextView.class);
    target.searchViewPharmacyListFragment = Utils.findRequiredViewAsType(source, R.id.searchView_pharmacyListFragment, "field 'searchViewPharmacyListFragment'", EditText.class);
    target.recyclerViewPharmacyListFragment = Utils.findRequiredViewAsType(source, R.id.recyclerView_pharmacyListFragment, "field 'recyclerViewPharmacyListFragment'", RecyclerView.class);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_pharmacyListFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuaiPharmacyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's reply callbacks can tell the view is gone by testing
    // backKeyPharmacyListFragment.
    target.backKeyPharmacyListFragment = null;
    target.titlePharmacyListFragment = null;
    target.searchViewPharmacyListFragment = null;
    target.recyclerViewPharmacyListFragment = null;
    target.swipeRefreshRecyclerView = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
  }
}
