/*
 * Finds three views in SettingActivity's layout and gives each a debouncing click listener that
 * forwards the clicked view to the activity's onClick, which must branch on the id. No view is
 * stored in the activity's fields; the binding keeps them only so unbind can remove the listeners.
 */
package com.briroren.suieya.ui.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Written by hand in the style of the generated bindings (no annotation processor runs): sends
 * SettingActivity's @OnClick views to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewLlSelectId;

  private View viewImgBack;

  private View viewTvOutLogin;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root searched, so construction must follow setContentView;
    // findRequiredView throws if any id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_id, "method 'onClick'");
    viewLlSelectId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onClick'");
    viewTvOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captured the activity, so removing it lets the activity be collected even
    // while the views live on.
    viewLlSelectId.setOnClickListener(null);
    viewLlSelectId = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvOutLogin.setOnClickListener(null);
    viewTvOutLogin = null;
  }
}
