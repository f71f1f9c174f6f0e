/*
 * Binds the password reset fragment's layout views into its package-private fields and sends
 * clicks on the code button, the visibility check box, the submit button and the page layout to
 * its onViewClicked. The constructor looks up each view by id and throws when one is missing or
 * has another class. unbind, which may run only once, nulls those fields and detaches the four
 * listeners.
 */
package com.briroren.suieya.base.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ForgetPassFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has already been released.
   */
  private ForgetPassFragment target;

  private View verificationCodeButtonView;

  private View seeCheckBoxView;

  private View commitButtonView;

  private View forgetPassMainPageLayoutView;

  /**
   * Call this with the inflated root; a layout that lacks any of these ids makes the lookup throw
   * and leaves the fragment partly bound.
   */
  public ForgetPassFragment_ViewBinding(final ForgetPassFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNameForgetPassFragment = Utils.findRequiredViewAsType(source, R.id.phone_name_forget_pass_fragment, "field 'phoneNameForgetPassFragment'", EditText.class);
    target.verificationCodeInputForgetPassFragment = Utils.findRequiredViewAsType(source, R.id.verification_code_input_forget_pass_fragment, "field 'verificationCodeInputForgetPassFragment'", EditText.class);
    // The code button is bound as a RadioButton, so the layout's view must be one or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.verification_code_Button_forget_pass_fragment, "field 'verificationCodeButtonForgetPassFragment' and method 'onViewClicked'");
    target.verificationCodeButtonForgetPassFragment = Utils.castView(view, R.id.verification_code_Button_forget_pass_fragment, "field 'verificationCodeButtonForgetPassFragment'", RadioButton.class);
    verificationCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.forgetPassInputPassword = Utils.findRequiredViewAsType(source, R.id.forget_pass_input_password, "field 'forgetPassInputPassword'", EditText.class);
    // Clicking the check box toggles it before the listener runs, so onViewClicked reads the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.see_check_box_forget_pass_fragment, "field 'seeCheckBoxForgetPassFragment' and method 'onViewClicked'");
    target.seeCheckBoxForgetPassFragment = Utils.castView(view, R.id.see_check_box_forget_pass_fragment, "field 'seeCheckBoxForgetPassFragment'", CheckBox.class);
    seeCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button_forget_pass, "field 'forgetPassButtonForgetPass' and method 'onViewClicked'");
    target.forgetPassButtonForgetPass = Utils.castView(view, R.id.commit_button_forget_pass, "field 'forgetPassButtonForgetPass'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The page layout gets the same listener as the controls, so taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.forget_pass_main_page_layout, "field 'forgetPassMainPageLayout' and method 'onViewClicked'");
    target.forgetPassMainPageLayout = Utils.castView(view, R.id.forget_pass_main_page_layout, "field 'forgetPassMainPageLayout'", LinearLayout.class);
    forgetPassMainPageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and then nulls the field, so a repeated unbind throws instead
    // of running twice.
    ForgetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNameForgetPassFragment = null;
    target.verificationCodeInputForgetPassFragment = null;
    target.verificationCodeButtonForgetPassFragment = null;
    target.forgetPassInputPassword = null;
    target.seeCheckBoxForgetPassFragment = null;
    target.forgetPassButtonForgetPass = null;
    target.forgetPassMainPageLayout = null;

    // Removing the listeners drops the views' hold on the fragment, which the anonymous listeners
    // capture.
    verificationCodeButtonView.setOnClickListener(null);
    verificationCodeButtonView = null;
    seeCheckBoxView.setOnClickListener(null);
    seeCheckBoxView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    forgetPassMainPageLayoutView.setOnClickListener(null);
    forgetPassMainPageLayoutView = null;
  }
}
