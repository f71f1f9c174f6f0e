/*
 * Hooks two views of LookExpressFragment's layout, both found by literal ids, to the fragment's
 * onclick and removes those listeners in unbind(). The fragment gets no field assignments; the
 * binder holds the two views only so it can detach them.
 */
package com.briroren.suieya.drugstore.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LookExpressFragment_ViewBinding implements Unbinder {
  private LookExpressFragment target;

  private View firstClickView;
  private View secondClickView;

  public LookExpressFragment_ViewBinding(final LookExpressFragment target, View source) {
    this.target = target;

    View view;
    // A layout lacking either id makes construction throw rather than leave a view without its
    // listener.
    view = Utils.findRequiredView(source, 2131296389, "method 'onclick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131296526, "method 'onclick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a finished unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
