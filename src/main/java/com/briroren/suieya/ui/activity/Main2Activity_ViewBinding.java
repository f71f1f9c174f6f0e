/*
 * Looks up the two clickable views of Main2Activity under a root view and routes each click,
 * through a debouncing listener, to the activity's onViewClicked with the clicked view, so that
 * one method must tell the two apart by id. The binding keeps each view privately so unbind can
 * later detach the listeners and drop the activity reference.
 */
package com.briroren.suieya.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Written by hand in the style of the generated bindings (no annotation processor runs): sends
 * Main2Activity's @OnClick views to onViewClicked.
 */
public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  private View viewTvDoctorName;

  private View viewIvRocketImage;

  public Main2Activity_ViewBinding(Main2Activity target) {
    // Using the decor view as root means this works only after the activity's content view is set;
    // a missing id makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_doctor_name, "method 'onViewClicked'");
    viewTvDoctorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rocket_image, "method 'onViewClicked'");
    viewIvRocketImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvDoctorName.setOnClickListener(null);
    viewTvDoctorName = null;
    viewIvRocketImage.setOnClickListener(null);
    viewIvRocketImage = null;
  }
}
