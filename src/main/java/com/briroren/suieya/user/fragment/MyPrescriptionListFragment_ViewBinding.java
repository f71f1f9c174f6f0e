/*
 * Wires a MyPrescriptionListFragment to its inflated layout. The constructor finds the back key,
 * the search box and the refreshing list under the given root view and stores them in the
 * fragment's fields. It also attaches a click listener and a text watcher that forward events to
 * the fragment. The back key, the search box and the watcher are kept here so that unbind can
 * detach them later. After unbind the fragment's view fields are null, and unbind may run only
 * once.
 */
package com.briroren.suieya.user.fragment;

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

public class MyPrescriptionListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MyPrescriptionListFragment target;

  private View view7f0900a9;

  private View view7f0904cb;

  /**
   * Kept so unbind removes the same watcher instance that was added.
   */
  private TextWatcher view7f0904cbTextWatcher;

  public MyPrescriptionListFragment_ViewBinding(final MyPrescriptionListFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with a message naming the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.back_key_myPrescriptionListFragment, "field 'backKeyMyPrescriptionListFragment' and method 'onViewClicked'");
    target.backKeyMyPrescriptionListFragment = Utils.castView(view, R.id.back_key_myPrescriptionListFragment, "field 'backKeyMyPrescriptionListFragment'", TextView.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView_myPrescriptionListFragment, "field 'searchViewMyPrescriptionListFragment' and method 'onTextChanged'");
    target.searchViewMyPrescriptionListFragment = Utils.castView(view, R.id.searchView_myPrescriptionListFragment, "field 'searchViewMyPrescriptionListFragment'", EditText.class);
    view7f0904cb = view;
    // Only onTextChanged is forwarded to the fragment; the before and after callbacks do nothing.
    view7f0904cbTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0904cbTextWatcher);
    target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshRecyclerView_myPrescriptionListFragment, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPrescriptionListFragment target = this.target;
    // A second unbind fails here instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKeyMyPrescriptionListFragment = null;
    target.searchViewMyPrescriptionListFragment = null;
    target.swipeRefreshRecyclerView = null;

    // Listeners are detached because the anonymous classes capture target and would keep the
    // fragment reachable from the views.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    ((TextView) view7f0904cb).removeTextChangedListener(view7f0904cbTextWatcher);
    view7f0904cbTextWatcher = null;
    view7f0904cb = null;
  }
}
