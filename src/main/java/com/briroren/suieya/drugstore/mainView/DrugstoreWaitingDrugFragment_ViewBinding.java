/*
 * Connects a DrugstoreWaitingDrugFragment to its inflated layout with ButterKnife. The constructor
 * looks up the filter button, search box and refreshable list by id and stores them on the
 * fragment's fields. It also attaches debounced click listeners that forward to onViewClicked or
 * onViewClicked2. unbind reverses this, must be called only once, and leaves the fragment's view
 * fields null.
 */
package com.briroren.suieya.drugstore.mainView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DrugstoreWaitingDrugFragment_ViewBinding implements Unbinder {
  private DrugstoreWaitingDrugFragment target;

  private View filtrateButtonView;
  private View swipeRefreshView;
  private View topLayoutView;

  public DrugstoreWaitingDrugFragment_ViewBinding(final DrugstoreWaitingDrugFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.filtrate_drugstoreWaitingDrugFragment, "field 'filtrateButton' and method 'onViewClicked'");
    target.filtrateButton = Utils.castView(view, R.id.filtrate_drugstoreWaitingDrugFragment, "field 'filtrateButton'", TextView.class);
    // Kept so that unbind can detach the listener later.
    filtrateButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView_drugstoreWaitingDrugFragment, "field 'searchView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.swipeRefresh_drugstoreWaitingDrugFragment, "field 'swipeRefreshRecyclerView' and method 'onViewClicked2'");
    target.swipeRefreshRecyclerView = Utils.castView(view, R.id.swipeRefresh_drugstoreWaitingDrugFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    swipeRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The top layout is only wired for clicks, so the fragment gets no field for it, and it shares
    // onViewClicked2 with the list.
    view = Utils.findRequiredView(source, R.id.top_layout, "method 'onViewClicked2'");
    topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreWaitingDrugFragment target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtrateButton = null;
    target.searchView = null;
    target.swipeRefreshRecyclerView = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    filtrateButtonView.setOnClickListener(null);
    filtrateButtonView = null;
    swipeRefreshView.setOnClickListener(null);
    swipeRefreshView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
  }
}
