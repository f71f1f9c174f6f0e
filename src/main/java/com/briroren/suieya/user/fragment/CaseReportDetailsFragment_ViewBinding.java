/*
 * Uses ButterKnife to connect the back key of CaseReportDetailsFragment to its onClick method
 * without storing any fields. unbind removes that listener once and throws IllegalStateException
 * if it is called again.
 */
package com.briroren.suieya.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class CaseReportDetailsFragment_ViewBinding implements Unbinder {
  private CaseReportDetailsFragment target;

  private View view2131296382;

  public CaseReportDetailsFragment_ViewBinding(final CaseReportDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the back key id is missing from source.
    view = Utils.findRequiredView(source, R.id.backKey_CaseReportDetailsFragment, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
