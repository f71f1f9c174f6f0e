/*
 * Connects a WaitingPrescriptionFragment to the views of its inflated layout. The constructor
 * looks up each required view by id and stores it, cast to the expected type, in the fragment's
 * fields. Clicks on the back key, the decline button and the received-order button all go to the
 * fragment's single onViewClicked(View) handler. Those three clickable views are also kept here so
 * that unbind can detach their listeners. unbind nulls the fragment's fields and listeners and
 * works once per binding; a second call throws IllegalStateException.
 */
package com.briroren.suieya.drugstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class WaitingPrescriptionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private WaitingPrescriptionFragment target;

  /**
   * Kept only so unbind can remove its click listener, because the back key is both a fragment
   * field and a click source.
   */
  private View backKeyView;

  private View declineButtonView;

  private View receivedOrderButtonView;

  /**
   * source must be the root of the inflated layout. Each required lookup throws if the id is
   * missing or the view has the wrong type, so the layout and these ids must stay in step.
   */
  public WaitingPrescriptionFragment_ViewBinding(final WaitingPrescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or cannot
    // be cast.
    view = Utils.findRequiredView(source, R.id.back_key_drugstoreWaitingPrescriptionFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key_drugstoreWaitingPrescriptionFragment, "field 'backKey'", TextView.class);
    backKeyView = view;
    // The debouncing listener keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources share this handler, so the fragment has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_drugstoreWaitingPrescriptionFragment, "field 'nameView'", TextView.class);
    target.sexView = Utils.findRequiredViewAsType(source, R.id.sex_drugstoreWaitingPrescriptionFragment, "field 'sexView'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_drugstoreWaitingPrescriptionFragment, "field 'ageView'", TextView.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_drugstoreWaitingPrescriptionFragment, "field 'telephoneView'", TextView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.createTime_drugstoreWaitingPrescriptionFragment, "field 'createTimeView'", TextView.class);
    target.signatureTextView = Utils.findRequiredViewAsType(source, R.id.signature_drugstoreWaitingPrescriptionFragment, "field 'signatureTextView'", TextView.class);
    target.diagnosticDescriptionView = Utils.findRequiredViewAsType(source, R.id.diagnosticDescription_drugstoreWaitingPrescriptionFragment, "field 'diagnosticDescriptionView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_drugstoreWaitingPrescriptionFragment, "field 'recyclerView'", RecyclerView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView, "field 'remarkView'", TextView.class);
    target.signaturePhotoView = Utils.findRequiredViewAsType(source, R.id.signaturePhoto_drugstoreWaitingPrescriptionFragment, "field 'signaturePhotoView'", ImageView.class);
    target.prescriptIdView = Utils.findRequiredViewAsType(source, R.id.prescriptionNum_drugstoreWaitingPrescriptionFragment, "field 'prescriptIdView'", TextView.class);
    target.consigneeDrugstoreWaitingPrescription = Utils.findRequiredViewAsType(source, R.id.consignee_drugstoreWaitingPrescription, "field 'consigneeDrugstoreWaitingPrescription'", TextView.class);
    target.phoneDrugstoreWaitingPrescription = Utils.findRequiredViewAsType(source, R.id.phone_drugstoreWaitingPrescription, "field 'phoneDrugstoreWaitingPrescription'", TextView.class);
    target.consigneeAddressDrugstoreWaitingPrescription = Utils.findRequiredViewAsType(source, R.id.consigneeAddress_drugstoreWaitingPrescription, "field 'consigneeAddressDrugstoreWaitingPrescription'", TextView.class);
    target.consigneeLayout = Utils.findRequiredViewAsType(source, R.id.consignee_layout, "field 'consigneeLayout'", LinearLayout.class);
    // The decline and received-order buttons have no field in the fragment. Only their listeners
    // are bound, and the views are kept so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.declineButton_drugstoreWaitingPrescriptionFragment, "method 'onViewClicked'");
    declineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receivedOrderButton_drugstoreWaitingPrescriptionFragment, "method 'onViewClicked'");
    receivedOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitingPrescriptionFragment target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing things a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later unbind call hits the guard above.
    this.target = null;

    target.backKey = null;
    target.nameView = null;
    target.sexView = null;
    target.ageView = null;
    target.telephoneView = null;
    target.createTimeView = null;
    target.signatureTextView = null;
    target.diagnosticDescriptionView = null;
    target.recyclerView = null;
    target.remarkView = null;
    target.signaturePhotoView = null;
    target.prescriptIdView = null;
    target.consigneeDrugstoreWaitingPrescription = null;
    target.phoneDrugstoreWaitingPrescription = null;
    target.consigneeAddressDrugstoreWaitingPrescription = null;
    target.consigneeLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    backKeyView.setOnClickListener(null);
    backKeyView = null;
    declineButtonView.setOnClickListener(null);
    declineButtonView = null;
    receivedOrderButtonView.setOnClickListener(null);
    receivedOrderButtonView = null;
  }
}
