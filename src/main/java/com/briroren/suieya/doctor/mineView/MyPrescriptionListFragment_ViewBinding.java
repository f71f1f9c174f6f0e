/*
 * Binds MyPrescriptionListFragment's back key to its onClick and, when the layout has a search
 * box, forwards each text change to onTextChanged without its arguments. Only the back key is a
 * required view; no view fields are assigned on the fragment. unbind detaches the watcher only
 * when one was attached.
 */
package com.briroren.suieya.doctor.mineView;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class MyPrescriptionListFragment_ViewBinding implements Unbinder {
  private MyPrescriptionListFragment target;

  private View backKeyView;

  private TextWatcher searchViewTextWatcher;

  private View searchView;

  public MyPrescriptionListFragment_ViewBinding(final MyPrescriptionListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_key_myPrescriptionListFragment, "method 'onClick'");
    backKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // A plain findViewById instead of a required lookup, so layouts without the search box still
    // bind.
    view = source.findViewById(R.id.searchView_myPrescriptionListFragment);
    if (view != null) {
      searchView = view;
      searchViewTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.onTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
        }
      };
      ((TextView) view).addTextChangedListener(searchViewTextWatcher);
    }
  }

  @Override
  public void unbind() {
    MyPrescriptionListFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
    if (searchView != null) {
      ((TextView) searchView).removeTextChangedListener(searchViewTextWatcher);
      searchViewTextWatcher = null;
      searchView = null;
    }
  }
}
