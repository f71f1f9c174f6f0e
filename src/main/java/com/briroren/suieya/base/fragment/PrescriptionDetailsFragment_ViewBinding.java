/*
 * Connects a PrescriptionDetailsFragment to the views inside an inflated source view, and later
 * disconnects them. The constructor looks up each view by its R.id and stores it in a field of the
 * fragment. Six of those views also get click listeners that all call the fragment's single
 * onViewClicked method, so that method must tell the views apart by the View it receives. unbind
 * must come after construction and may run only once, because it clears target and a second call
 * throws.
 */
package com.briroren.suieya.base.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Each instance serves one fragment and one source view. It keeps its own references to the six
 * clickable views so that unbind can detach their listeners.
 */
public class PrescriptionDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  private PrescriptionDetailsFragment target;

  /**
   * The view behind backKey, kept only so unbind can remove its listener; the other view fields
   * below play the same role for their clickable views.
   */
  private View view2131296427;

  private View view2131297539;

  private View view2131297540;

  private View view2131296545;

  private View view2131297724;

  private View view2131297718;

  /**
   * Every lookup is required, so if the source view lacks any listed id or holds a view of the
   * wrong class, construction fails with an exception instead of leaving a field null.
   */
  public PrescriptionDetailsFragment_ViewBinding(final PrescriptionDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the failure message, naming both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.back_key_prescription_details_fragment, "field 'backKey' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the field name if the class
    // does not match.
    target.backKey = Utils.castView(view, R.id.back_key_prescription_details_fragment, "field 'backKey'", TextView.class);
    view2131296427 = view;
    // A debouncing listener drops repeated taps that come in quick succession, so one fast double
    // tap reaches onViewClicked once. The listener holds a reference to target through the final
    // constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only: they are stored on the fragment with a type check and get no
    // listener.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_prescription_details_fragment, "field 'nameView'", TextView.class);
    target.sexView = Utils.findRequiredViewAsType(source, R.id.sex_prescription_details_fragment, "field 'sexView'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_prescription_details_fragment, "field 'ageView'", TextView.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_prescription_details_fragment, "field 'telephoneView'", TextView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.createTime_prescription_details_fragment, "field 'createTimeView'", TextView.class);
    target.signatureTextView = Utils.findRequiredViewAsType(source, R.id.signature_prescription_details_fragment, "field 'signatureTextView'", TextView.class);
    target.diagnosticDescriptionView = Utils.findRequiredViewAsType(source, R.id.diagnosticDescription_prescription_details_fragment, "field 'diagnosticDescriptionView'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView_prescription_details_fragment, "field 'remarkView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_prescription_details_fragment, "field 'recyclerView'", RecyclerView.class);
    target.signaturePhotoView = Utils.findRequiredViewAsType(source, R.id.signaturePhoto_prescription_details_fragment, "field 'signaturePhotoView'", ImageView.class);
    target.prescriptIdView = Utils.findRequiredViewAsType(source, R.id.prescriptionNum_prescription_details_fragment, "field 'prescriptIdView'", TextView.class);
    target.consigneeDrugstoreWaitingPrescription = Utils.findRequiredViewAsType(source, R.id.consignee_drugstoreWaitingPrescription, "field 'consigneeDrugstoreWaitingPrescription'", TextView.class);
    target.phoneDrugstoreWaitingPrescription = Utils.findRequiredViewAsType(source, R.id.phone_drugstoreWaitingPrescription, "field 'phoneDrugstoreWaitingPrescription'", TextView.class);
    target.consigneeAddressDrugstoreWaitingPrescription = Utils.findRequiredViewAsType(source, R.id.consigneeAddress_drugstoreWaitingPrescription, "field 'consigneeAddressDrugstoreWaitingPrescription'", TextView.class);
    target.consigneeLayout = Utils.findRequiredViewAsType(source, R.id.consignee_layout, "field 'consigneeLayout'", LinearLayout.class);
    target.signature2Layout = Utils.findRequiredViewAsType(source, R.id.signature2_layout, "field 'signature2Layout'", LinearLayout.class);
    target.signature3Layout = Utils.findRequiredViewAsType(source, R.id.signature3_layout, "field 'signature3Layout'", LinearLayout.class);
    // signature2View and signature3View are both stored on the fragment and made clickable, and
    // they share onViewClicked with the other clickable views.
    view = Utils.findRequiredView(source, R.id.signaturePhoto2, "field 'signature2View' and method 'onViewClicked'");
    target.signature2View = Utils.castView(view, R.id.signaturePhoto2, "field 'signature2View'", ImageView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signaturePhoto3, "field 'signature3View' and method 'onViewClicked'");
    target.signature3View = Utils.castView(view, R.id.signaturePhoto3, "field 'signature3View'", ImageView.class);
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button is also routed to onViewClicked, so a click on it reaches the fragment
    // through the same method as the back key and the signature photos.
    view = Utils.findRequiredView(source, R.id.commitSignatureButton, "field 'commitSignatureButton' and method 'onViewClicked'");
    target.commitSignatureButton = Utils.castView(view, R.id.commitSignatureButton, "field 'commitSignatureButton'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drugstore_list, "field 'mTvDrugstoreList' and method 'onViewClicked'");
    target.mTvDrugstoreList = Utils.castView(view, R.id.tv_drugstore_list, "field 'mTvDrugstoreList'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chufang_list, "field 'mTvChuFangList' and method 'onViewClicked'");
    target.mTvChuFangList = Utils.castView(view, R.id.tv_chufang_list, "field 'mTvChuFangList'", TextView.class);
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * This must run before the fragment drops its views. Calling it twice, for example from two
   * teardown paths, makes the second call throw.
   */
  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first means the fields can still be
    // cleared through the local, while any later call sees null and fails fast.
    PrescriptionDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views after teardown. Code in the
    // fragment that touches these fields after unbind will see null.
    target.backKey = null;
    target.nameView = null;
    target.sexView = null;
    target.ageView = null;
    target.telephoneView = null;
    target.createTimeView = null;
    target.signatureTextView = null;
    target.diagnosticDescriptionView = null;
    target.remarkView = null;
    target.recyclerView = null;
    target.signaturePhotoView = null;
    target.prescriptIdView = null;
    target.consigneeDrugstoreWaitingPrescription = null;
    target.phoneDrugstoreWaitingPrescription = null;
    target.consigneeAddressDrugstoreWaitingPrescription = null;
    target.consigneeLayout = null;
    target.signature2Layout = null;
    target.signature3Layout = null;
    target.signature2View = null;
    target.signature3View = null;
    target.commitSignatureButton = null;
    target.mTvDrugstoreList = null;
    target.mTvChuFangList = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // listener's captured target. The stored view is then nulled so this binding keeps no view
    // either.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
  }
}
