/*
 * Binds RegisterActivity's view fields and click handling to a view tree. The constructor looks up
 * each required view, stores it in the activity's field, and sends clicks from six views to the
 * activity's single onClick. Each clickable view is also kept in its own field so that unbind can
 * later detach its listener. unbind clears the activity's fields and those listeners, and it can
 * run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131363132;

  private View view2131363150;

  private View view2131362904;

  private View view2131363151;

  private View view2131363135;

  private View view2131363138;

  /**
   * Uses the window's decor view as the root, so every id below must exist somewhere in the
   * activity's content.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is put into the error raised when the view is missing or of the wrong
    // type, which names the field that failed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, com.briroren.suieya.R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // tv_protocol is both a field and a click source, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = Utils.castView(view, com.briroren.suieya.R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view2131363132 = view;
    // Clicks are debounced before they reach onClick, which then tells sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_sendCode, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, com.briroren.suieya.R.id.tv_sendCode, "field 'mTvSendCode'", TextView.class);
    view2131363150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.cb_seePwd, "field 'mCbSeePwd' and method 'onClick'");
    target.mCbSeePwd = Utils.castView(view, com.briroren.suieya.R.id.cb_seePwd, "field 'mCbSeePwd'", CheckBox.class);
    view2131362904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_privacy, img_back and tv_register only need a click handler, so they are stored for
    // unbind but not assigned to any activity field.
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_privacy, "method 'onClick'");
    view2131363151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.img_back, "method 'onClick'");
    view2131363135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.briroren.suieya.R.id.tv_register, "method 'onClick'");
    view2131363138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mTvProtocol = null;
    target.mTvSendCode = null;
    target.mCbSeePwd = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    view2131363132.setOnClickListener(null);
    view2131363132 = null;
    view2131363150.setOnClickListener(null);
    view2131363150 = null;
    view2131362904.setOnClickListener(null);
    view2131362904 = null;
    view2131363151.setOnClickListener(null);
    view2131363151 = null;
    view2131363135.setOnClickListener(null);
    view2131363135 = null;
    view2131363138.setOnClickListener(null);
    view2131363138 = null;
  }
}
