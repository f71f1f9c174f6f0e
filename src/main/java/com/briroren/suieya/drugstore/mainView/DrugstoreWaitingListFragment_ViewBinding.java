/*
 * Attaches DrugstoreWaitingListFragment's refreshable list view from the inflated layout and nulls
 * it again on unbind; a second unbind throws IllegalStateException.
 */
package com.briroren.suieya.drugstore.mainView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DrugstoreWaitingListFragment_ViewBinding implements Unbinder {
  private DrugstoreWaitingListFragment target;

  public DrugstoreWaitingListFragment_ViewBinding(DrugstoreWaitingListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found there is not a
    // SwipeRefreshRecyclerView.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_DrugstoreWaitingListFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    DrugstoreWaitingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshRecyclerView = null;
  }
}
