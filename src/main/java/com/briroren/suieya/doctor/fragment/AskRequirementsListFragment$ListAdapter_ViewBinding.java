/*
 * Attaches the eight row views of an AskRequirementsListFragment.ListAdapter item by id and later
 * detaches them. The constructor fills the adapter's view fields from the row's root view, and
 * unbind sets them back to null.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AskRequirementsListFragment$ListAdapter_ViewBinding implements Unbinder {
  private AskRequirementsListFragment.ListAdapter target;

  /**
   * Each view is found by id under source and cast to the stated type. The quoted field name is
   * only used in the error that is thrown when a required view is missing or has a different type.
   */
  @UiThread
  public AskRequirementsListFragment$ListAdapter_ViewBinding(
      AskRequirementsListFragment.ListAdapter target, View source) {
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

  /**
   * Clearing this.target before nulling the fields means a second call finds null and throws
   * "Bindings already cleared." It does not clear the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AskRequirementsListFragment.ListAdapter target = this.target;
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
