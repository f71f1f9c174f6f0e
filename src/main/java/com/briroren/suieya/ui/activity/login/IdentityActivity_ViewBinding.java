/*
 * Binds IdentityActivity's title text and three radio buttons into its fields and attaches a
 * debouncing click listener to eight views (img_back, the three radio buttons, three ll_ views and
 * tv_confirm), all calling the activity's single onClick, which must dispatch on the view id. Each
 * clicked view is also kept in a private field so unbind can detach its listener. Construction
 * must happen after the layout is inflated; unbind is valid exactly once, and afterwards the
 * activity's bound fields are null.
 */
package com.briroren.suieya.ui.activity.login;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Written by hand in the style of the generated bindings (no annotation processor runs): binds
 * IdentityActivity's @BindView fields and sends its @OnClick views to onClick.
 */
public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  private View viewImgBack;

  private View viewRbYiwu;

  private View viewLlMedicalStaff;

  private View viewLlOutpatients;

  private View viewRbMenzhen;

  private View viewRbUser;

  private View viewLlUser;

  private View viewTvConfirm;

  public IdentityActivity_ViewBinding(IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from io.rong.imkit.R rather than the app's R, so the inflated layout must
    // contain a view with that library id; findRequiredViewAsType throws if it is missing or is
    // not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view bound both as a field and for clicks is looked up once: castView checks the
    // RadioButton type for the field, while the untyped view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.rb_yiwu, "field 'mRbYiWu' and method 'onClick'");
    target.mRbYiWu = Utils.castView(view, R.id.rb_yiwu, "field 'mRbYiWu'", RadioButton.class);
    viewRbYiwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_staff, "method 'onClick'");
    viewLlMedicalStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outpatients, "method 'onClick'");
    viewLlOutpatients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_menzhen, "field 'mRbMenZhen' and method 'onClick'");
    target.mRbMenZhen = Utils.castView(view, R.id.rb_menzhen, "field 'mRbMenZhen'", RadioButton.class);
    viewRbMenzhen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_user, "field 'mRbUser' and method 'onClick'");
    target.mRbUser = Utils.castView(view, R.id.rb_user, "field 'mRbUser'", RadioButton.class);
    viewRbUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onClick'");
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityActivity target = this.target;
    // Reading target into a local and nulling it first makes a second unbind throw instead of
    // touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means any use of them after unbind, such as a late callback,
    // sees null.
    target.mTvTitle = null;
    target.mRbYiWu = null;
    target.mRbMenZhen = null;
    target.mRbUser = null;

    // Removing each listener breaks the path from the views back to the activity, since every
    // listener captured target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRbYiwu.setOnClickListener(null);
    viewRbYiwu = null;
    viewLlMedicalStaff.setOnClickListener(null);
    viewLlMedicalStaff = null;
    viewLlOutpatients.setOnClickListener(null);
    viewLlOutpatients = null;
    viewRbMenzhen.setOnClickListener(null);
    viewRbMenzhen = null;
    viewRbUser.setOnClickListener(null);
    viewRbUser = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
