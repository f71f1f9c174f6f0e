/*
 * Finds the eight required views of a latest-enquiries row by resource id and assigns them to the
 * matching fields of the LatestEnquiriesAdapter. These are the same fields that ButterKnife.bind
 * fills in convert for each row. unbind nulls the fields and the stored target, and it can succeed
 * only once per binding.
 */
package com.briroren.suieya.doctor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LatestEnquiriesAdapter_ViewBinding implements Unbinder {
  private LatestEnquiriesAdapter target;

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given class,
   * naming the field in the message, so a row layout without any of these views fails at bind
   * time.
   */
  public LatestEnquiriesAdapter_ViewBinding(LatestEnquiriesAdapter target, View source) {
    this.target = target;

    target.userheadView = Utils.findRequiredViewAsType(source, R.id.head_latest_enquiries_item, "field 'userheadView'", CircleImageView.class);
    target.nameAndSexView = Utils.findRequiredViewAsType(source, R.id.nameAndSex_latest_enquiries_item, "field 'nameAndSexView'", TextView.class);
    target.illnessDecriView = Utils.findRequiredViewAsType(source, R.id.illnessDecri_latest_enquiries_item, "field 'illnessDecriView'", TextView.class);
    target.commitButtonHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.commit_button_latest_enquiries_item, "field 'commitButtonHotDoctorItem'", Button.class);
    target.priceHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.price_latest_enquiries_item, "field 'priceHotDoctorItem'", TextView.class);
    target.lookCountHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.lookCount_latest_enquiries_item, "field 'lookCountHotDoctorItem'", TextView.class);
    target.grabCountHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.grabCount_latest_enquiries_item, "field 'grabCountHotDoctorItem'", TextView.class);
    target.createTimeHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.createTime_latest_enquiries_item, "field 'createTimeHotDoctorItem'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestEnquiriesAdapter target = this.target;
    // The target is cleared on the first call, so calling unbind again throws instead of silently
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userheadView = null;
    target.nameAndSexView = null;
    target.illnessDecriView = null;
    target.commitButtonHotDoctorItem = null;
    target.priceHotDoctorItem = null;
    target.lookCountHotDoctorItem = null;
    target.grabCountHotDoctorItem = null;
    target.createTimeHotDoctorItem = null;
  }
}
