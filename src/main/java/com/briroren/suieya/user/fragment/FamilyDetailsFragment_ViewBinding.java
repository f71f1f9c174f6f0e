/*
 * Connects FamilyDetailsFragment's annotated fields and click method to the views of its inflated
 * layout. The constructor looks up each view in source by id, stores it in the fragment, and wires
 * both buttons to onViewClicked. unbind reverses this once, clearing the fragment's fields and the
 * click listeners.
 */
package com.briroren.suieya.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class FamilyDetailsFragment_ViewBinding implements Unbinder {
  private FamilyDetailsFragment target;

  /**
   * Kept so unbind can remove the listeners set on these two views after the fragment's own fields
   * are cleared.
   */
  private View backKeyClickView;
  private View commitButtonClickView;

  @UiThread
  public FamilyDetailsFragment_ViewBinding(final FamilyDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from source; the description
    // string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.back_key_familyDetails_fragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key_familyDetails_fragment, "field 'backKey'", TextView.class);
    backKeyClickView = view;
    // Both buttons forward to the same onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener suppresses clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button_familyDetails_fragment, "field 'commitButtonFamilyDetailsFragment' and method 'onViewClicked'");
    target.commitButtonFamilyDetailsFragment = Utils.castView(view, R.id.commit_button_familyDetails_fragment, "field 'commitButtonFamilyDetailsFragment'", TextView.class);
    commitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need a typed lookup; findRequiredViewAsType fails if a view is
    // missing or is not of the given class.
    target.nameFamilyDetailsFragment = Utils.findRequiredViewAsType(source, R.id.name_familyDetails_fragment, "field 'nameFamilyDetailsFragment'", EditText.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man_familyDetails_fragment, "field 'man'", RadioButton.class);
    target.women = Utils.findRequiredViewAsType(source, R.id.women_familyDetails_fragment, "field 'women'", RadioButton.class);
    target.ageFamilyDetailsFragment = Utils.findRequiredViewAsType(source, R.id.age_familyDetails_fragment, "field 'ageFamilyDetailsFragment'", EditText.class);
    target.phoneFamilyDetailsFragment = Utils.findRequiredViewAsType(source, R.id.phone_familyDetails_fragment, "field 'phoneFamilyDetailsFragment'", EditText.class);
    target.IdCardFamilyDetailsFragment = Utils.findRequiredViewAsType(source, R.id.IdCard_familyDetails_fragment, "field 'IdCardFamilyDetailsFragment'", EditText.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.detailed_address_familyDetails_fragment, "field 'Address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDetailsFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null is what lets the fragment's callbacks detect a destroyed view by
    // checking backKey.
    target.backKey = null;
    target.commitButtonFamilyDetailsFragment = null;
    target.nameFamilyDetailsFragment = null;
    target.man = null;
    target.women = null;
    target.ageFamilyDetailsFragment = null;
    target.phoneFamilyDetailsFragment = null;
    target.IdCardFamilyDetailsFragment = null;
    target.Address = null;

    // Detaching the listeners drops the reference to the fragment that they hold through the
    // captured target.
    backKeyClickView.setOnClickListener(null);
    backKeyClickView = null;
    commitButtonClickView.setOnClickListener(null);
    commitButtonClickView = null;
  }
}
