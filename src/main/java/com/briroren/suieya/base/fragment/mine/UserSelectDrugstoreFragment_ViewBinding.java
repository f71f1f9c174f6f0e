/*
 * Connects the fragment's view fields to views in the inflated layout by id, and routes clicks on
 * the back and map buttons to onViewClicked(). The two clickable views are kept in fields so
 * unbind() can remove their listeners. unbind() clears the target's four view fields and may run
 * only once; a second call throws IllegalStateException.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class UserSelectDrugstoreFragment_ViewBinding implements Unbinder {
  private UserSelectDrugstoreFragment target;

  private View view2131296410;

  private View view2131296696;

  public UserSelectDrugstoreFragment_ViewBinding(final UserSelectDrugstoreFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.backKey_userSelectDrugstoreFragment, "field 'backKeyView' and method 'onViewClicked'");
    target.backKeyView = Utils.castView(view, R.id.backKey_userSelectDrugstoreFragment, "field 'backKeyView'", TextView.class);
    view2131296410 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one already handled, so
    // a quick double tap does not run onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.findOnTheMap_userSelectDrugstoreFragment, "field 'findOnTheMapView' and method 'onViewClicked'");
    target.findOnTheMapView = Utils.castView(view, R.id.findOnTheMap_userSelectDrugstoreFragment, "field 'findOnTheMapView'", TextView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_userSelectDrugstoreFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    UserSelectDrugstoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind() hit the exception above.
    this.target = null;

    target.backKeyView = null;
    target.findOnTheMapView = null;
    target.swipeRefreshRecyclerView = null;
    target.mEtSearch = null;

    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}
