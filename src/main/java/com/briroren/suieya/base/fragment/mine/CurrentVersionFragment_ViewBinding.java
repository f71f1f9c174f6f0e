/*
 * Connects a CurrentVersionFragment's back key to its onClick(View) handler without storing any
 * view in the fragment. unbind() removes the listener and may run only once.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class CurrentVersionFragment_ViewBinding implements Unbinder {
  private CurrentVersionFragment target;

  private View backKeyView;

  public CurrentVersionFragment_ViewBinding(final CurrentVersionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description names only the method because no field
    // is bound.
    view = Utils.findRequiredView(source, R.id.backKey_CurrentVersionFragment, "method 'onClick'");
    backKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backKeyView.setOnClickListener(null);
    backKeyView = null;
  }
}
