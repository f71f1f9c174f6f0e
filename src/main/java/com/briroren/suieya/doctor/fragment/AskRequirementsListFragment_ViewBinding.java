/*
 * Connects an AskRequirementsListFragment to its layout. The constructor looks up each required
 * view in source and stores it in the fragment's fields. It routes clicks on the back key and the
 * three checkboxes to onViewClicked, and text changes in the search box to onRefresh. Views that
 * carry a listener are also kept in this object's own fields so unbind can detach them later.
 * unbind nulls every field it set and removes the click listeners and the text watcher; a second
 * call throws.
 */
package com.briroren.suieya.doctor.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;

public class AskRequirementsListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private AskRequirementsListFragment target;

  private View view7f090041;

  private View view7f080520;

  private View view7f080522;

  private View view7f0903a6;

  private View view7f08008f;

  private TextWatcher view7f08008fTextWatcher;

  public AskRequirementsListFragment_ViewBinding(final AskRequirementsListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the given description if the id is missing from
    // source, and castView fails if the view is not a TextView, so a layout mismatch surfaces here
    // at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.backKey_askRequirementsListFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.backKey_askRequirementsListFragment, "field 'backKey'", TextView.class);
    view7f090041 = view;
    // Clicks go through a debouncing listener, which ignores further clicks arriving before the
    // current one has been dispatched, so a very quick second tap can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_askRequirementsListFragment, "field 'title'", TextView.class);
    // The search box gets no click listener; only the text watcher below is attached to it.
    view = Utils.findRequiredView(source, R.id.searchView_askRequirementsListFragment, "field 'searchView' and method 'request'");
    target.searchView = Utils.castView(view, R.id.searchView_askRequirementsListFragment, "field 'searchView'", EditText.class);
    view7f08008f = view;
    // onRefresh() runs on every text change, once per typed or deleted character and on programmatic
    // setText. The other two callbacks are left empty.
    view7f08008fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onRefresh();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    }
    ;
    ((TextView) view).addTextChangedListener(view7f08008fTextWatcher);
    view = Utils.findRequiredView(source, R.id.priceOrder_askRequirementsListFragment, "field 'priceOrder' and method 'onViewClicked'");
    target.priceOrder = Utils.castView(view, R.id.priceOrder_askRequirementsListFragment, "field 'priceOrder'", CheckBox.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlyNewest_askRequirementsListFragment, "field 'onlyNewest' and method 'onViewClicked'");
    target.onlyNewest = Utils.castView(view, R.id.onlyNewest_askRequirementsListFragment, "field 'onlyNewest'", CheckBox.class);
    view7f080520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlyOnline_askRequirementsListFragment, "field 'onlyOnline' and method 'onViewClicked'");
    target.onlyOnline = Utils.castView(view, R.id.onlyOnline_askRequirementsListFragment, "field 'onlyOnline'", CheckBox.class);
    view7f080522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefreshLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_askReqListFragment, "field 'swipeRefreshLayoutRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    AskRequirementsListFragment target = this.target;
    // A second unbind finds target null and throws, since target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.title = null;
    target.searchView = null;
    target.priceOrder = null;
    target.onlyNewest = null;
    target.onlyOnline = null;
    target.swipeRefreshLayoutRecyclerView = null;

    // Listeners are removed through the views stored in this object, because the fragment's fields
    // were just set to null.
    view7f090041.setOnClickListener(null);
    view7f090041 = null;
    ((TextView) view7f08008f).removeTextChangedListener(view7f08008fTextWatcher);
    view7f08008fTextWatcher = null;
    view7f08008f = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f080520.setOnClickListener(null);
    view7f080520 = null;
    view7f080522.setOnClickListener(null);
    view7f080522 = null;
  }
}
