/*
 * Finds the order list by id in the given root and stores it in the fragment; unbind clears it
 * once and throws on a second call.
 */
package com.briroren.suieya.user.mianView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

/**
 * Binds the order list of OrderFormFragment (layout fragment_order_form, shared with the doctor's
 * order tab, which binds the same id).
 */
public class OrderFormFragment_ViewBinding implements Unbinder {
  private OrderFormFragment target;

  public OrderFormFragment_ViewBinding(final OrderFormFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a SwipeRefreshRecyclerView.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_fragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
