/*
 * Butter Knife binder for AddFamilyActivity. The constructor looks up each annotated view in the
 * given root, writes it into the activity's fields, and routes clicks on the confirm, two radio
 * and back views to onClick through debouncing listeners. unbind reverses this once, clearing the
 * fields and listeners; a second call throws.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class AddFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks that unbinding already happened.
   */
  private AddFamilyActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity fields
   * are nulled; the back view has no activity field at all.
   */
  private View confirmView;
  private View manView;
  private View womanView;
  private View backView;

  public AddFamilyActivity_ViewBinding(AddFamilyActivity activity) {
    // Binds against the window's decor view, so the ids are searched in the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public AddFamilyActivity_ViewBinding(AddFamilyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // mTvRight gets only a field, no click listener.
    target.mTvRight = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.tv_right, "field 'mTvRight'", TextView.class);
    View view;
    // Confirm needs both a field and a click handler, so the view is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, com.briroren.suieya.R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores another click on any debounced view that arrives before
    // its posted re-enable runs, so a click handled here cannot be immediately followed by a
    // second one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtGuanxi = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_guanxi, "field 'mEtGuanxi'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtShenFen = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_shenfen, "field 'mEtShenFen'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.rb_man, "field 'mRbMen' and method 'onClick'");
    target.mRbMen = Utils.castView(view, com.briroren.suieya.R.id.rb_man, "field 'mRbMen'", RadioButton.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.rb_woman, "field 'mRbWoMen' and method 'onClick'");
    target.mRbWoMen = Utils.castView(view, com.briroren.suieya.R.id.rb_woman, "field 'mRbWoMen'", RadioButton.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyActivity target = this.target;
    // Reads target into a local first so the field can be nulled before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvConfirm = null;
    target.mEtGuanxi = null;
    target.mEtName = null;
    target.mEtAge = null;
    target.mEtPhone = null;
    target.mEtShenFen = null;
    target.mEtAddress = null;
    target.mRbMen = null;
    target.mRbWoMen = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
