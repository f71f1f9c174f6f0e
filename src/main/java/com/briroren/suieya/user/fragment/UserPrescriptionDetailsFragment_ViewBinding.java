/*
 * Connects the fragment's view fields and back-key click to the views in its inflated layout, and
 * disconnects them again. The constructor runs during ButterKnife.bind in onCreateView: it finds
 * each view by id, casts it to the field's type and stores it in the fragment, and gives the back
 * key a click listener that calls onViewClicked. unbind, called from onDestroyView, sets every one
 * of those fields to null and removes the listener. unbind may run only once per binding; a second
 * call throws, since target is cleared on the first.
 */
package com.briroren.suieya.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class UserPrescriptionDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks a cleared binding.
   */
  private UserPrescriptionDetailsFragment target;

  /**
   * Keeps the back-key view so unbind can remove its click listener.
   */
  private View view2131296414;

  public UserPrescriptionDetailsFragment_ViewBinding(final UserPrescriptionDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back_key_UserPrescriptionDetailsFragment, "field 'backKey' and method 'onViewClicked'");
    target.backKey = Utils.castView(view, R.id.back_key_UserPrescriptionDetailsFragment, "field 'backKey'", TextView.class);
    view2131296414 = view;
    // The debouncing listener lets a quick burst of taps reach onViewClicked once instead of
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup also casts to the given class and fails with the field named in the message if
    // the view is missing or of another type.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_UserPrescriptionDetailsFragment, "field 'nameView'", TextView.class);
    target.sexView = Utils.findRequiredViewAsType(source, R.id.sex_UserPrescriptionDetailsFragment, "field 'sexView'", TextView.class);
    target.ageView = Utils.findRequiredViewAsType(source, R.id.age_UserPrescriptionDetailsFragment, "field 'ageView'", TextView.class);
    target.telephoneView = Utils.findRequiredViewAsType(source, R.id.telephone_UserPrescriptionDetailsFragment, "field 'telephoneView'", TextView.class);
    target.createTimeView = Utils.findRequiredViewAsType(source, R.id.createTime_UserPrescriptionDetailsFragment, "field 'createTimeView'", TextView.class);
    target.signatureTextView = Utils.findRequiredViewAsType(source, R.id.signature_UserPrescriptionDetailsFragment, "field 'signatureTextView'", TextView.class);
    target.diagnosticDescriptionView = Utils.findRequiredViewAsType(source, R.id.diagnosticDescription_UserPrescriptionDetailsFragment, "field 'diagnosticDescriptionView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_UserPrescriptionDetailsFragment, "field 'recyclerView'", RecyclerView.class);
    target.signaturePhotoView = Utils.findRequiredViewAsType(source, R.id.signaturePhoto_UserPrescriptionDetailsFragment, "field 'signaturePhotoView'", ImageView.class);
    target.prescriptIdView = Utils.findRequiredViewAsType(source, R.id.prescriptionNum_UserPrescriptionDetailsFragment, "field 'prescriptIdView'", TextView.class);
    target.drugstoreName = Utils.findRequiredViewAsType(source, R.id.drugstore_name, "field 'drugstoreName'", TextView.class);
    target.drugstorePhone = Utils.findRequiredViewAsType(source, R.id.drugstore_phone, "field 'drugstorePhone'", TextView.class);
    target.drugstoreAddress = Utils.findRequiredViewAsType(source, R.id.drugstoreAddress, "field 'drugstoreAddress'", TextView.class);
    target.showTagView = Utils.findRequiredViewAsType(source, R.id.showTag1_UserPrescriptionDetailsFragment, "field 'showTagView'", TextView.class);
    target.drugstoreDataLayout = Utils.findRequiredViewAsType(source, R.id.drugstore_data_layout, "field 'drugstoreDataLayout'", LinearLayout.class);
    target.signature2Layout = Utils.findRequiredViewAsType(source, R.id.signature2_layout, "field 'signature2Layout'", LinearLayout.class);
    target.signature3Layout = Utils.findRequiredViewAsType(source, R.id.signature3_layout, "field 'signature3Layout'", LinearLayout.class);
    target.signature2View = Utils.findRequiredViewAsType(source, R.id.signaturePhoto2, "field 'signature2View'", ImageView.class);
    target.signature3View = Utils.findRequiredViewAsType(source, R.id.signaturePhoto3, "field 'signature3View'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserPrescriptionDetailsFragment target = this.target;
    // Guards against a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's network callbacks see, through backKey, that the
    // views are gone.
    target.backKey = null;
    target.nameView = null;
    target.sexView = null;
    target.ageView = null;
    target.telephoneView = null;
    target.createTimeView = null;
    target.signatureTextView = null;
    target.diagnosticDescriptionView = null;
    target.recyclerView = null;
    target.signaturePhotoView = null;
    target.prescriptIdView = null;
    target.drugstoreName = null;
    target.drugstorePhone = null;
    target.drugstoreAddress = null;
    target.showTagView = null;
    target.drugstoreDataLayout = null;
    target.signature2Layout = null;
    target.signature3Layout = null;
    target.signature2View = null;
    target.signature3View = null;

    // Removing the listener drops its reference to the fragment held by the back-key view.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
