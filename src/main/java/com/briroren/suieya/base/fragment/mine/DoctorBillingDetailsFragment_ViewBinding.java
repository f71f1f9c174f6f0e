/*
 * Fills a DoctorBillingDetailsFragment's back key, title and list fields from its inflated layout
 * and sends back-key clicks to onViewClicked(). unbind() nulls those fields and detaches the
 * listener, and may run only once.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DoctorBillingDetailsFragment_ViewBinding implements Unbinder {
  private DoctorBillingDetailsFragment target;

  /**
   * Kept so unbind() can detach the listener after the fragment's backKey field has been nulled.
   */
  private View backKeyView;

  public DoctorBillingDetailsFragment_ViewBinding(final DoctorBillingDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backKey_DoctorBillingDetailsFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.backKey_DoctorBillingDetailsFragment, "field 'backKey'", TextView.class);
    backKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_DoctorBillingDetailsFragment, "field 'title'", TextView.class);
    // The layout must hold a SwipeRefreshRecyclerView under this id, or binding throws.
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_DoctorBillingDetailsFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorBillingDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.title = null;
    // The fragment's request callbacks treat this null as the sign that the views are gone and
    // skip their work.
    target.swipeRefreshRecyclerView = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
  }
}
