/*
 * Wires a ChangePhoneFragment to its inflated layout. The constructor looks up seven views in the
 * source hierarchy and stores them in the fragment's fields. It routes clicks on four of them to
 * the fragment's single onViewClicked(View), and keeps those four here so their listeners can be
 * detached later. The constructor must run after the layout is inflated, and unbind() reverses all
 * of it and may be called only once per instance.
 */
package com.briroren.suieya.base.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ChangePhoneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private ChangePhoneFragment target;

  /**
   * Held only so unbind() can remove the click listener, since by then the fragment's own field
   * has already been cleared.
   */
  private View backKeyChangePhoneFragmentView;

  private View topHintTextChangePhoneFragmentView;

  private View verificationCodeButtonChangePhoneFragmentView;

  private View commitButtonChangePhoneFragmentView;

  public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string goes
    // into that error message. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.backKey_ChangePhoneFragment, "field 'backKeyChangePhoneFragment' and method 'onViewClicked'");
    target.backKeyChangePhoneFragment = Utils.castView(view, R.id.backKey_ChangePhoneFragment, "field 'backKeyChangePhoneFragment'", TextView.class);
    backKeyChangePhoneFragmentView = view;
    // Each listener captures the final target, so the view keeps the fragment reachable until
    // unbind() detaches it. The debouncing base class drops a click that arrives right after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this handler, which receives the clicked view so it can
        // tell them apart, for example by id.
        target.onViewClicked(clicked);
      }
    });
    target.titleMyCollectListFragment = Utils.findRequiredViewAsType(source, R.id.title_myCollectListFragment, "field 'titleMyCollectListFragment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_hint_text_ChangePhoneFragment, "field 'topHintTextChangePhoneFragment' and method 'onViewClicked'");
    target.topHintTextChangePhoneFragment = Utils.castView(view, R.id.top_hint_text_ChangePhoneFragment, "field 'topHintTextChangePhoneFragment'", TextView.class);
    topHintTextChangePhoneFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneNameChangePhoneFragment = Utils.findRequiredViewAsType(source, R.id.phone_name_ChangePhoneFragment, "field 'phoneNameChangePhoneFragment'", EditText.class);
    target.verificationCodeChangePhoneFragment = Utils.findRequiredViewAsType(source, R.id.verificationCode_ChangePhoneFragment, "field 'verificationCodeChangePhoneFragment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verificationCodeButton_ChangePhoneFragment, "field 'verificationCodeButtonChangePhoneFragment' and method 'onViewClicked'");
    // The verification code control is bound as a RadioButton, so castView fails if the layout
    // declares it as another type.
    target.verificationCodeButtonChangePhoneFragment = Utils.castView(view, R.id.verificationCodeButton_ChangePhoneFragment, "field 'verificationCodeButtonChangePhoneFragment'", RadioButton.class);
    verificationCodeButtonChangePhoneFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitButton_ChangePhoneFragment, "field 'commitButtonChangePhoneFragment' and method 'onViewClicked'");
    target.commitButtonChangePhoneFragment = Utils.castView(view, R.id.commitButton_ChangePhoneFragment, "field 'commitButtonChangePhoneFragment'", Button.class);
    commitButtonChangePhoneFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneFragment target = this.target;
    // A second call finds target already null and fails here instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after its views
    // are gone.
    target.backKeyChangePhoneFragment = null;
    target.titleMyCollectListFragment = null;
    target.topHintTextChangePhoneFragment = null;
    target.phoneNameChangePhoneFragment = null;
    target.verificationCodeChangePhoneFragment = null;
    target.verificationCodeButtonChangePhoneFragment = null;
    target.commitButtonChangePhoneFragment = null;

    // Removing the listeners breaks the view-to-fragment reference that each anonymous listener
    // holds.
    backKeyChangePhoneFragmentView.setOnClickListener(null);
    backKeyChangePhoneFragmentView = null;
    topHintTextChangePhoneFragmentView.setOnClickListener(null);
    topHintTextChangePhoneFragmentView = null;
    verificationCodeButtonChangePhoneFragmentView.setOnClickListener(null);
    verificationCodeButtonChangePhoneFragmentView = null;
    commitButtonChangePhoneFragmentView.setOnClickListener(null);
    commitButtonChangePhoneFragmentView = null;
  }
}
