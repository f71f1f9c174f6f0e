/*
 * Connects a ResetPassFragment to its inflated layout. The constructor looks up three required
 * views into the fragment's fields and attaches debounced click listeners to the back key and the
 * reset button, both calling onViewClicked. unbind reverses all of this and may succeed only once
 * per binding.
 */
package com.briroren.suieya.base.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ResetPassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value is what makes a second unbind throw.
   */
  private ResetPassFragment target;

  private View backKeyView;
  private View resetPasswordButtonView;

  public ResetPassFragment_ViewBinding(final ResetPassFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.main_layout_reset_password_fragment, "field 'linearLayout'", LinearLayout.class);
    target.oldPasswordView = Utils.findRequiredViewAsType(source, R.id.old_password_reset_fragment, "field 'oldPasswordView'", EditText.class);
    target.newPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password_reset_fragment, "field 'newPasswordView'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backKey_ResetPassFragment, "method 'onViewClicked'");
    backKeyView = view;
    // Both listeners pass the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_button_register, "method 'onViewClicked'");
    resetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any further unbind call fails fast.
    this.target = null;

    target.linearLayout = null;
    target.oldPasswordView = null;
    target.newPasswordView = null;

    // Listeners are removed so the detached views no longer hold a reference to the fragment.
    backKeyView.setOnClickListener(null);
    backKeyView = null;
    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}
