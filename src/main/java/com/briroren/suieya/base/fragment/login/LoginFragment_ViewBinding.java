/*
 * Connects a LoginFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view inside the source view, casts it to the type of the
 * matching fragment field and assigns it. Ten of those views also get a debounced click listener
 * that forwards to the fragment's single onViewClicked method, and each of those ten is kept in a
 * private field here. unbind must follow the constructor exactly once: it clears the seventeen
 * fragment fields, removes the ten listeners and drops the kept references.
 */
package com.briroren.suieya.base.fragment.login;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * released.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind can still
   * remove that listener after the fragment's own fields have been nulled.
   */
  private View view2131231230;

  private View view2131231193;

  private View view2131231236;

  private View view2131231233;

  private View view2131231237;

  private View view2131230980;

  private View view2131230920;

  private View view2131231056;

  private View view2131231243;

  private View view2131231203;

  /**
   * Every lookup is required. If source has no view with a given id, or the view has the wrong
   * type, the lookup fails with an exception whose message uses the quoted description, so a
   * layout lacking any of these ids cannot be bound. The fragment fields are assigned directly, so
   * they must stay accessible from this class in the same package.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Plain lookups like this one only fill a field and attach no listener, so these views need no
    // cleanup beyond nulling the field.
    target.loginMainLayout = Utils.findRequiredViewAsType(source, R.id.login_main_page_ll, "field 'loginMainLayout'", LinearLayout.class);
    target.loginTabLayout = Utils.findRequiredViewAsType(source, R.id.login_tab_layout, "field 'loginTabLayout'", TabLayout.class);
    target.phoneName = Utils.findRequiredViewAsType(source, R.id.phone_name_login_fragment, "field 'phoneName'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.loginInputPassword = Utils.findRequiredViewAsType(source, R.id.password_input_login_fragment, "field 'loginInputPassword'", EditText.class);
    // For clickable views the lookup and the cast are separate steps, so the same view object can
    // be assigned to the fragment and also stored locally for unbind.
    view = Utils.findRequiredView(source, R.id.see_check_box_login_fragment, "field 'seeCheckBoxLoginFragment' and method 'onViewClicked'");
    target.seeCheckBoxLoginFragment = Utils.castView(view, R.id.see_check_box_login_fragment, "field 'seeCheckBoxLoginFragment'", CheckBox.class);
    view2131231230 = view;
    // The listener passes the clicked view on, and onViewClicked tells the ten sources apart by
    // that view's id; rapid repeated taps are collapsed by the debouncing listener before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_fragment, "field 'passwordLoginFragment' and method 'onViewClicked'");
    target.passwordLoginFragment = Utils.castView(view, R.id.password_login_fragment, "field 'passwordLoginFragment'", LinearLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_input_login_fragment, "field 'verificationCodeInputLoginFragment' and method 'onViewClicked'");
    target.verificationCodeInputLoginFragment = Utils.castView(view, R.id.verification_code_input_login_fragment, "field 'verificationCodeInputLoginFragment'", EditText.class);
    view2131231236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_Button_login_fragment, "field 'verificationCodeButtonLoginFragment' and method 'onViewClicked'");
    target.verificationCodeButtonLoginFragment = Utils.castView(view, R.id.verification_code_Button_login_fragment, "field 'verificationCodeButtonLoginFragment'", RadioButton.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_code_layout_login_fragment, "field 'verificationCodeLayoutLoginFragment' and method 'onViewClicked'");
    target.verificationCodeLayoutLoginFragment = Utils.castView(view, R.id.verification_code_layout_login_fragment, "field 'verificationCodeLayoutLoginFragment'", LinearLayout.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoginInput = Utils.findRequiredViewAsType(source, R.id.rl_login_input, "field 'rlLoginInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_button_login, "field 'loginButtonLogin' and method 'onViewClicked'");
    target.loginButtonLogin = Utils.castView(view, R.id.login_button_login, "field 'loginButtonLogin'", TextView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_empty, "field 'mImgEmpty' and method 'onViewClicked'");
    target.mImgEmpty = Utils.castView(view, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_login_fragment, "field 'forgetPasswordLoginFragment' and method 'onViewClicked'");
    target.forgetPasswordLoginFragment = Utils.castView(view, R.id.forget_password_login_fragment, "field 'forgetPasswordLoginFragment'", TextView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a cast, so the fragment field only needs to be a View; the pay view below
    // is handled the same way.
    view = Utils.findRequiredView(source, R.id.weixin_view_login_fragment, "field 'weixinViewLoginFragment' and method 'onViewClicked'");
    target.weixinViewLoginFragment = view;
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only; no click listener is attached.
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'mRlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_view_login_fragment, "field 'payViewLoginFragment' and method 'onViewClicked'");
    target.payViewLoginFragment = view;
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call fail fast with the
    // exception below instead of touching the fragment again.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code in the fragment can detect a torn-down view with a simple
    // null check.
    target.loginMainLayout = null;
    target.loginTabLayout = null;
    target.phoneName = null;
    target.llPhone = null;
    target.loginInputPassword = null;
    target.seeCheckBoxLoginFragment = null;
    target.passwordLoginFragment = null;
    target.verificationCodeInputLoginFragment = null;
    target.verificationCodeButtonLoginFragment = null;
    target.verificationCodeLayoutLoginFragment = null;
    target.rlLoginInput = null;
    target.loginButtonLogin = null;
    target.mImgEmpty = null;
    target.forgetPasswordLoginFragment = null;
    target.weixinViewLoginFragment = null;
    target.mRlProgress = null;
    target.payViewLoginFragment = null;

    // Each listener captures the fragment, so listeners are detached before the stored references
    // are dropped and the views no longer point back to it.
    view2131231230.setOnClickListener(null);
    view2131231230 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
