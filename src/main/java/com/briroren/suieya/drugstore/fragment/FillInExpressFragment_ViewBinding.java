/*
 * Connects two views of FillInExpressFragment's layout to the fragment's onclick method, and
 * unbind() later detaches both listeners. The first view is given by a literal id and the second
 * by the saveButton id. No fragment fields are set, so the binder keeps the views only for
 * cleanup.
 */
package com.briroren.suieya.drugstore.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class FillInExpressFragment_ViewBinding implements Unbinder {
  private FillInExpressFragment target;

  private View firstClickView;
  private View saveButtonClickView;

  public FillInExpressFragment_ViewBinding(final FillInExpressFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296387, "method 'onclick'");
    firstClickView = view;
    // Both listeners call the same onclick, which has to tell the two views apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton_FillInExpressFragment, "method 'onclick'");
    saveButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    firstClickView.setOnClickListener(null);
    firstClickView = null;
    saveButtonClickView.setOnClickListener(null);
    saveButtonClickView = null;
  }
}
