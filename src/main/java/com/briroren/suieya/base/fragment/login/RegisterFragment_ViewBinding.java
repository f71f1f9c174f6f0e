/*
 * Connects a RegisterFragment to its inflated layout and later disconnects it. The constructor
 * looks up seven required views and assigns each to the fragment field of matching type. It also
 * attaches a debounced click listener to five views, forwarding to the fragment's onViewClicked,
 * and keeps those five views here. unbind must be called once after construction: it nulls the
 * seven fields, removes the five listeners and drops the kept views.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as released.
   */
  private RegisterFragment target;

  private View view2131231232;

  private View view2131231229;

  private View view2131231194;

  private View view2131231020;

  private View view2131231080;

  /**
   * Each lookup fails with an exception built from the quoted description when the id is missing
   * or the view has the wrong type.
   */
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.phoneNameRegisterFragment = Utils.findRequiredViewAsType(source, R.id.phone_name_register_fragment, "field 'phoneNameRegisterFragment'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code_input_register_fragment, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code_Button_register_fragment, "field 'verificationCodeButton' and method 'onViewClicked'");
    target.verificationCodeButton = Utils.castView(view, R.id.verification_code_Button_register_fragment, "field 'verificationCodeButton'", RadioButton.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerInputPassword = Utils.findRequiredViewAsType(source, R.id.register_input_password, "field 'registerInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.see_check_box_register_fragment, "field 'seeCheckBox' and method 'onViewClicked'");
    target.seeCheckBox = Utils.castView(view, R.id.see_check_box_register_fragment, "field 'seeCheckBox'", CheckBox.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The main layout also gets a click listener, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.register_main_page_layout, "field 'registerMainPageLl' and method 'onViewClicked'");
    target.registerMainPageLl = Utils.castView(view, R.id.register_main_page_layout, "field 'registerMainPageLl'", LinearLayout.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.register_button_register, "field 'mTvRegister'", TextView.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement link is bound only for clicks and has no fragment field, so it is referenced
    // only by the private field below.
    view = Utils.findRequiredView(source, R.id.read_text_register_fragment, "method 'onViewClicked'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNameRegisterFragment = null;
    target.verificationCode = null;
    target.verificationCodeButton = null;
    target.registerInputPassword = null;
    target.seeCheckBox = null;
    target.registerMainPageLl = null;
    target.mTvRegister = null;

    // Each listener captures the fragment, so it is removed before its view reference is dropped.
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
  }
}
