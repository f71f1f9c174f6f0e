/*
 * Connects GoodAtDialog's annotated fields and click handler to its layout. It looks up the back
 * key, list and commit button under a root view and stores them in the dialog. Both buttons'
 * clicks go to onViewClicked through debounced listeners. unbind reverses this once, clearing the
 * fields and listeners.
 */
package com.briroren.suieya.base.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class GoodAtDialog_ViewBinding implements Unbinder {
  private GoodAtDialog target;

  private View view2131296412;

  private View view2131296548;

  @UiThread
  public GoodAtDialog_ViewBinding(GoodAtDialog target) {
    // With no root given, views are searched under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAtDialog_ViewBinding(final GoodAtDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.back_key, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key, "field 'backKey'", TextView.class);
    // The clickable views are kept so unbind can detach their listeners.
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAtDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.recyclerView = null;
    target.commitButton = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
