/*
 * Butter Knife binder for AddressActivity that assigns no fields and only routes clicks on the
 * back and right-hand title views to the activity's onClick. unbind detaches both listeners and
 * throws if called a second time.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public final class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View backView;
  private View rightView;

  public AddressActivity_ViewBinding(AddressActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The parameter is final because the anonymous listeners capture it.
   */
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
