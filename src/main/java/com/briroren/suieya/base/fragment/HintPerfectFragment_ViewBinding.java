/*
 * Connects HintPerfectFragment to its layout. The close and commit buttons are stored in the
 * fragment's fields, and they and the rl_tixing view all send clicks to onViewClicked. rl_tixing
 * is looked up only for its click and kept in tixingView so that unbind can remove the listener.
 */
package com.briroren.suieya.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class HintPerfectFragment_ViewBinding implements Unbinder {
  private HintPerfectFragment target;

  private View closeButtonView;
  private View commitButtonView;
  /**
   * Held only so unbind can clear its listener; the fragment has no field for this view.
   */
  private View tixingView;

  @UiThread
  public HintPerfectFragment_ViewBinding(final HintPerfectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button_hint_perfect, "field 'closeButtonHintPerfect' and method 'onViewClicked'");
    target.closeButtonHintPerfect = Utils.castView(view, R.id.close_button_hint_perfect, "field 'closeButtonHintPerfect'", TextView.class);
    closeButtonView = view;
    // Debounced like the other two views, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button_hint_perfect, "field 'commitButtonHintPerfect' and method 'onViewClicked'");
    target.commitButtonHintPerfect = Utils.castView(view, R.id.commit_button_hint_perfect, "field 'commitButtonHintPerfect'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView still throws if rl_tixing is missing from the layout, even though no field
    // is set from it.
    view = Utils.findRequiredView(source, R.id.rl_tixing, "method 'onViewClicked'");
    tixingView = view;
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
    HintPerfectFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButtonHintPerfect = null;
    target.commitButtonHintPerfect = null;

    // All three listeners are removed so the views no longer reference the fragment.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    tixingView.setOnClickListener(null);
    tixingView = null;
  }
}
