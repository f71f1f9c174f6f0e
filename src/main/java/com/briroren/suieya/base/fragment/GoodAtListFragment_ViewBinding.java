/*
 * Connects GoodAtListFragment to its layout. It looks up the back key, the list and the commit
 * button in the inflated view, stores them in the fragment's fields and routes both button clicks
 * to onViewClicked. ButterKnife.bind creates it in onCreateView, and unbind undoes it in
 * onDestroyView.
 */
package com.briroren.suieya.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class GoodAtListFragment_ViewBinding implements Unbinder {
  private GoodAtListFragment target;

  private View backKeyView;
  private View commitButtonView;

  @UiThread
  public GoodAtListFragment_ViewBinding(final GoodAtListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.back_key, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key, "field 'backKey'", TextView.class);
    backKeyView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAtListFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.recyclerView = null;
    target.commitButton = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    backKeyView.setOnClickListener(null);
    backKeyView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
