/*
 * Connects ForgetPwdActivity's annotated fields and its click handler to views in a layout tree.
 * The constructor looks up each required view by id, stores it in the activity's field, and
 * attaches a debouncing listener. That listener forwards clicks on the send-code button, the
 * visibility checkbox, the confirm button and the back image to target.onClick. It keeps
 * references to those four clickable views so unbind can detach their listeners and clear every
 * field it set; unbind can succeed only once.
 */
package com.briroren.suieya.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ForgetPwdActivity target;

  /**
   * This and the three fields below hold the send-code, checkbox, confirm and back views so unbind
   * can remove their listeners.
   */
  private View view2131363150;

  private View view2131362904;

  private View view2131363040;

  private View view2131362223;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups throw.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has a different
    // type; the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // Views that also carry a click handler are found untyped first, so one reference serves the
    // cast field, the copy kept for unbind and the listener.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, com.briroren.suieya.R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    view2131363150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.cb_see_pwd, "field 'mCbSeePwd' and method 'onClick'");
    target.mCbSeePwd = Utils.castView(view, com.briroren.suieya.R.id.cb_see_pwd, "field 'mCbSeePwd'", CheckBox.class);
    view2131362904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm and back have no field in the activity, so only the listener and the reference for
    // unbind are kept.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_confirm, "method 'onClick'");
    view2131363040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mTvSendCode = null;
    target.mCbSeePwd = null;

    // Removing each listener drops the anonymous class holding target, so these views stop
    // referencing the activity.
    view2131363150.setOnClickListener(null);
    view2131363150 = null;
    view2131362904.setOnClickListener(null);
    view2131362904 = null;
    view2131363040.setOnClickListener(null);
    view2131363040 = null;
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
  }
}
