/*
 * Wires MainActivity to its layout: the constructor stores the terms panel in mRlTiaoKuan and
 * routes clicks on the four consent texts to one onClick handler. unbind reverses every step and
 * may run only once.
 */
package com.briroren.suieya.base.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Binds the consent panel of activity_main and its four texts (confirm, cancel, terms, privacy)
 * to MainActivity.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null value marks the bindings as already released.
   */
  private MainActivity target;

  private View viewConfirm;

  private View viewCancel;

  private View viewAgreement;

  private View viewPrivacy;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTiaoKuan = Utils.findRequiredViewAsType(source, R.id.rl_tiaokuan, "field 'mRlTiaoKuan'", RelativeLayout.class);
    // One debouncing listener is shared by all four texts, so onClick must tell them apart by the
    // clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Throws if the id is missing from the layout rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTiaoKuan = null;

    // Removes the shared listener from each kept view so the views no longer refer to the
    // activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
