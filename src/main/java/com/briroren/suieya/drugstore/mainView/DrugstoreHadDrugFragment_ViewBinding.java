/*
 * Connects DrugstoreHadDrugFragment to its layout. It fills searchView and
 * swipeRefreshRecyclerView, sends clicks on the list and on top_layout to onViewClicked2(View),
 * and sends clicks on the filter control to the no-argument onViewClicked(). unbind nulls both
 * fields, removes the three click listeners and throws if called twice.
 */
package com.briroren.suieya.drugstore.mainView;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DrugstoreHadDrugFragment_ViewBinding implements Unbinder {
  private DrugstoreHadDrugFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View swipeRefreshRecyclerViewView;

  private View filtrateView;

  private View topLayoutView;

  public DrugstoreHadDrugFragment_ViewBinding(final DrugstoreHadDrugFragment target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView_DrugstoreHadDrugFragment, "field 'searchView'", EditText.class);
    // The list is both a fragment field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.swipeRefreshRecyclerView_DrugstoreHadDrugFragment, "field 'swipeRefreshRecyclerView' and method 'onViewClicked2'");
    target.swipeRefreshRecyclerView = Utils.castView(view, R.id.swipeRefreshRecyclerView_DrugstoreHadDrugFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    swipeRefreshRecyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The filter control has no field in the fragment; only its click is bound, and that handler
    // takes no view argument.
    view = Utils.findRequiredView(source, R.id.filtrate_DrugstoreHadDrugFragment, "method 'onViewClicked'");
    filtrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    DrugstoreHadDrugFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.searchView = null;
    target.swipeRefreshRecyclerView = null;

    swipeRefreshRecyclerViewView.setOnClickListener(null);
    swipeRefreshRecyclerViewView = null;
    filtrateView.setOnClickListener(null);
    filtrateView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
  }
}
