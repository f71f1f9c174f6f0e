/*
 * Connects MyCommonDrugListFragment's view fields to views in its layout and routes their events
 * to it. The back and add keys both call onViewClicked through debouncing click listeners, and
 * every text change in the search box calls onTextChanged. The constructor looks up each view and
 * fails if a required one is missing. unbind clears the fields and listeners and may run only
 * once.
 */
package com.briroren.suieya.doctor.mineView;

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

public class MyCommonDrugListFragment_ViewBinding implements Unbinder {
  private MyCommonDrugListFragment target;

  /**
   * The views and watcher are kept so unbind can detach the exact listener objects attached here.
   */
  private View backKeyView;
  private TextWatcher searchViewTextWatcher;
  private View searchViewView;
  private View addKeyView;

  public MyCommonDrugListFragment_ViewBinding(final MyCommonDrugListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backKey_myCommonDrugFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.backKey_myCommonDrugFragment, "field 'backKey'", TextView.class);
    backKeyView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_myCommonDrugFragment, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addKey_myCommonDrugFragment, "field 'addKey' and method 'onViewClicked'");
    target.addKey = Utils.castView(view, R.id.addKey_myCommonDrugFragment, "field 'addKey'", TextView.class);
    addKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView_myCommonDrugListFragment, "field 'searchView' and method 'onTextChanged'");
    target.searchView = Utils.castView(view, R.id.searchView_myCommonDrugListFragment, "field 'searchView'", EditText.class);
    searchViewView = view;
    // Only onTextChanged is forwarded, so the fragment reloads page 1 on each single character
    // typed or deleted.
    searchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchViewTextWatcher);
    target.swipeRefreshRecycler = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView_myCommonDrugListFragment, "field 'swipeRefreshRecycler'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCommonDrugListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.title = null;
    target.addKey = null;
    target.searchView = null;
    // The fragment's network callbacks rely on these nulls to stop once the view is gone.
    target.swipeRefreshRecycler = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
    ((TextView) searchViewView).removeTextChangedListener(searchViewTextWatcher);
    searchViewTextWatcher = null;
    searchViewView = null;
    addKeyView.setOnClickListener(null);
    addKeyView = null;
  }
}
