/*
 * Binds LoginActivity's tab layout, phone, password and code inputs, their two containers, two
 * line texts and four clickable views into its fields, then attaches a debouncing click listener
 * to seven views that all call the activity's single onClick, which must dispatch on the view id.
 * The binding holds the clicked views privately so unbind can detach them; construction needs the
 * layout already inflated, and unbind may run only once, after which every bound field of the
 * activity is null.
 */
package com.briroren.suieya.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.briroren.suieya.R;

/**
 * Written by hand in the style of the generated bindings (no annotation processor runs): binds
 * LoginActivity's @BindView fields and sends its @OnClick views to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvLogin;

  private View viewCbSeePwd;

  private View viewTvRegister;

  private View viewTvSendCode;

  private View viewTvForgetPwd;

  private View viewImgWechat;

  private View viewImgAli;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window, so ids are searched there; calling this before
    // setContentView makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the field if the id
    // is absent, and also throws if the view has a different class, so the view under st_tab must
    // be a com.flyco.tablayout CommonTabLayout.
    target.mStTab = Utils.findRequiredViewAsType(source, R.id.st_tab, "field 'mStTab'", CommonTabLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'mLlPwd'", LinearLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mTvLinePwd = Utils.findRequiredViewAsType(source, R.id.tv_line_pwd, "field 'mTvLinePwd'", TextView.class);
    target.mTvLineCode = Utils.findRequiredViewAsType(source, R.id.tv_line_code, "field 'mTvLineCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLongin' and method 'onClick'");
    target.mTvLongin = Utils.castView(view, R.id.tv_login, "field 'mTvLongin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For this CheckBox the platform toggles the checked state before the click listener runs, so
    // onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_see_pwd, "field 'mCbSeePwd' and method 'onClick'");
    target.mCbSeePwd = Utils.castView(view, R.id.cb_see_pwd, "field 'mCbSeePwd'", CheckBox.class);
    viewCbSeePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onClick'");
    viewImgWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ali, "method 'onClick'");
    viewImgAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Taking target into a local and clearing the field first makes any second unbind throw rather
    // than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in a different order from the one they were bound in; the order does not
    // matter here since each is an independent reference.
    target.mTvLongin = null;
    target.mStTab = null;
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mCbSeePwd = null;
    target.mLlPwd = null;
    target.mEtCode = null;
    target.mTvSendCode = null;
    target.mLlCode = null;
    target.mTvLinePwd = null;
    target.mTvLineCode = null;

    // Each stored view drops its listener, which had captured the activity, so the views no longer
    // keep the activity reachable.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewCbSeePwd.setOnClickListener(null);
    viewCbSeePwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;
    viewImgAli.setOnClickListener(null);
    viewImgAli = null;
  }
}
