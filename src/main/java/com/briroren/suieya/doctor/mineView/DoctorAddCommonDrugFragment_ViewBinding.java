/*
 * Connects the fragment's annotated fields and handlers to views in its layout, and later detaches
 * them. The constructor finds each view by id and casts it into the fragment's field. For the two
 * clickable views and the search box it also installs listeners that forward to onViewClicked and
 * onTextChanged. It keeps its own references to those views and to the text watcher, so unbind can
 * remove exactly what was added. unbind nulls the fragment's fields and then the listeners, and it
 * may run only once.
 */
package com.briroren.suieya.doctor.mineView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class DoctorAddCommonDrugFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DoctorAddCommonDrugFragment target;

  private View backKeyView;
  private View joinDrugView;
  private View searchTextView;
  private TextWatcher searchTextWatcher;

  @UiThread
  public DoctorAddCommonDrugFragment_ViewBinding(final DoctorAddCommonDrugFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.backKey_addCommonDrugFragment, "field 'backKeyAddCommonDrugFragment' and method 'onViewClicked'");
    target.backKeyAddCommonDrugFragment = Utils.castView(view, R.id.backKey_addCommonDrugFragment, "field 'backKeyAddCommonDrugFragment'", TextView.class);
    backKeyView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so rapid repeats do not
    // each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.join_common_drugView_addDrugListFragment, "field 'join_common_drugView' and method 'onViewClicked'");
    target.join_common_drugView = Utils.castView(view, R.id.join_common_drugView_addDrugListFragment, "field 'join_common_drugView'", TextView.class);
    joinDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleAddCommonDrugFragment = Utils.findRequiredViewAsType(source, R.id.title_addCommonDrugFragment, "field 'titleAddCommonDrugFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchView_addDrugListFragment, "field 'searchView' and method 'onTextChanged'");
    target.searchView = Utils.castView(view, R.id.searchView_addDrugListFragment, "field 'searchView'", EditText.class);
    searchTextView = view;
    // Only onTextChanged is forwarded; the other two callbacks are empty.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.swipeRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView_addDrugListFragment, "field 'swipeRefreshRecycler'", SwipeRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAddCommonDrugFragment target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's request callbacks detect a destroyed view.
    target.backKeyAddCommonDrugFragment = null;
    target.join_common_drugView = null;
    target.titleAddCommonDrugFragment = null;
    target.searchView = null;
    target.swipeRefreshRecycler = null;

    // The anonymous listeners capture target, so they are removed from the views to release the
    // fragment.
    backKeyView.setOnClickListener(null);
    backKeyView = null;
    joinDrugView.setOnClickListener(null);
    joinDrugView = null;
    ((TextView) searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;
  }
}
