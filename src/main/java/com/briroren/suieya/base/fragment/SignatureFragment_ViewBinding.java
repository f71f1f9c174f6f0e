/*
 * Wires the three click targets of SignatureFragment's layout to its onViewClicked handler, and
 * tears that wiring down again. The constructor looks up each required view in the given root,
 * keeps it in a field and attaches a debouncing listener. unbind must run exactly once, after
 * which the target and the views are dropped.
 */
package com.briroren.suieya.base.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.briroren.suieya.R;

/**
 * Binds SignatureFragment's annotated views and handlers (written in the checked-in ButterKnife style).
 */
public class SignatureFragment_ViewBinding implements Unbinder {
  private SignatureFragment target;

  private View view_backKey;

  private View view_resetButton;

  private View view_confirmButton;

  public SignatureFragment_ViewBinding(final SignatureFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backKey, "method");
    view_backKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetButton, "method");
    view_resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "method");
    view_confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureFragment target = this.target;
    // A second unbind call throws, because the first one clears target, so each binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed so the views stop calling back into the fragment once it is
    // unbound.
    view_backKey.setOnClickListener(null);
    view_backKey = null;
    view_resetButton.setOnClickListener(null);
    view_resetButton = null;
    view_confirmButton.setOnClickListener(null);
    view_confirmButton = null;
  }
}
