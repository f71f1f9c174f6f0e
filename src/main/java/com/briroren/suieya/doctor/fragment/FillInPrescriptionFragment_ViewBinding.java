/*
 * Binds a FillInPrescriptionFragment's form from source. The form has text inputs for name, age,
 * telephone, diagnosis and remark, two radio buttons, a signature label and a RecyclerView. It
 * also has four clickable views (the back key, the signature image, the plus button and the commit
 * button), all of which call the fragment's onViewClicked(View). Only those four are also stored
 * here, so unbind can remove their click listeners after it nulls the fragment's thirteen bound
 * fields. The constructor fails if any id is missing from source or has the wrong view type, and
 * unbind throws if run twice.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class FillInPrescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null check there relies on it.
   */
  private FillInPrescriptionFragment target;

  private View view7f090041;

  private View view7f0902b9;

  private View view7f0903d6;

  private View view7f090090;

  public FillInPrescriptionFragment_ViewBinding(final FillInPrescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_key_fillInPrescriptionFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key_fillInPrescriptionFragment, "field 'backKey'", TextView.class);
    view7f090041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The form inputs are only assigned to fields; no listeners are attached to them here.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_fillInPrescriptionFragment, "field 'nameView'", EditText.class);
    // The two radio buttons are bound separately, and nothing here makes them exclusive of each
    // other.
    target.mRbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'mRbMan'", RadioButton.class);
    target.mRbWoMan = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'mRbWoMan'", RadioButton.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_fillInPrescriptionFragment, "field 'ageView'", EditText.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_fillInPrescriptionFragment, "field 'telephoneView'", EditText.class);
    target.signatureTextView = Utils.findRequiredViewAsType(source, R.id.signature_fillInPrescriptionFragment, "field 'signatureTextView'", TextView.class);
    target.diagnosticDescriptionView = Utils.findRequiredViewAsType(source, R.id.diagnosticDescription_fillInPrescriptionFragment, "field 'diagnosticDescriptionView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fillInPrescriptionFragment, "field 'recyclerView'", RecyclerView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_fillInPrescriptionFragment, "field 'remarkView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signaturePhoto_fillInPrescriptionFragment, "field 'signaturePhotoView' and method 'onViewClicked'");
    target.signaturePhotoView = Utils.castView(view, R.id.signaturePhoto_fillInPrescriptionFragment, "field 'signaturePhotoView'", ImageView.class);
    view7f0902b9 = view;
    // The signature image is clickable, so taps on it reach onViewClicked with this view as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_button_fillInPrescriptionFragment, "field 'plusButton' and method 'onViewClicked'");
    target.plusButton = Utils.castView(view, R.id.plus_button_fillInPrescriptionFragment, "field 'plusButton'", TextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button_fillInPrescriptionFragment, "field 'commitButton' and method 'onViewClicked'");
    // Bound as a Button, so castView fails at bind time if the layout uses another view type for
    // this id.
    target.commitButton = Utils.castView(view, R.id.commit_button_fillInPrescriptionFragment, "field 'commitButton'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillInPrescriptionFragment target = this.target;
    // Throws if unbind already ran, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backKey = null;
    target.nameView = null;
    target.mRbMan = null;
    target.mRbWoMan = null;
    target.ageView = null;
    target.telephoneView = null;
    target.signatureTextView = null;
    target.diagnosticDescriptionView = null;
    target.recyclerView = null;
    target.remarkView = null;
    target.signaturePhotoView = null;
    target.plusButton = null;
    target.commitButton = null;

    // Removing the listeners lets these views release the anonymous listeners, which each capture
    // the fragment.
    view7f090041.setOnClickListener(null);
    view7f090041 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
