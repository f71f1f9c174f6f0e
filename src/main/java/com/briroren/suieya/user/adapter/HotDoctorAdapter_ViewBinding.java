/*
 * Connects HotDoctorAdapter's eleven view fields to the views of one row and disconnects them
 * again. The constructor looks up each field's id inside source and assigns the view it finds,
 * while unbind drops the adapter reference and nulls every field. HotDoctorAdapter.convert creates
 * one of these on each row bind through ButterKnife.bind, and each one overwrites the same fields.
 */
package com.briroren.suieya.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HotDoctorAdapter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HotDoctorAdapter target;

  @UiThread
  public HotDoctorAdapter_ViewBinding(HotDoctorAdapter target, View source) {
    this.target = target;

    // Each lookup fails when source has no view with the id or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.headHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.head_hot_doctor_item, "field 'headHotDoctorItem'", CircleImageView.class);
    target.doctorNameHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.doctor_name_hot_doctor_item, "field 'doctorNameHotDoctorItem'", TextView.class);
    target.beGoodHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.be_good_hot_doctor_item, "field 'beGoodHotDoctorItem'", TextView.class);
    target.experiencedHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.experienced_hot_doctor_item, "field 'experiencedHotDoctorItem'", TextView.class);
    target.queuingNumberHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.queuing_number_hot_doctor_item, "field 'queuingNumberHotDoctorItem'", TextView.class);
    target.queuingNumberTextHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.queuing_number_text_hot_doctor_item, "field 'queuingNumberTextHotDoctorItem'", TextView.class);
    target.beGoodTextHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.be_good_text_hot_doctor_item, "field 'beGoodTextHotDoctorItem'", TextView.class);
    target.sexHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.sex_hot_doctor_item, "field 'sexHotDoctorItem'", TextView.class);
    target.levelHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.level_hot_doctor_item, "field 'levelHotDoctorItem'", TextView.class);
    target.commitButtonHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.commit_button_hot_doctor_item, "field 'commitButtonHotDoctorItem'", Button.class);
    target.priceHotDoctorItem = Utils.findRequiredViewAsType(source, R.id.price_hot_doctor_item, "field 'priceHotDoctorItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDoctorAdapter target = this.target;
    // A second call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the adapter.
    this.target = null;

    target.headHotDoctorItem = null;
    target.doctorNameHotDoctorItem = null;
    target.beGoodHotDoctorItem = null;
    target.experiencedHotDoctorItem = null;
    target.queuingNumberHotDoctorItem = null;
    target.queuingNumberTextHotDoctorItem = null;
    target.beGoodTextHotDoctorItem = null;
    target.sexHotDoctorItem = null;
    target.levelHotDoctorItem = null;
    target.commitButtonHotDoctorItem = null;
    target.priceHotDoctorItem = null;
  }
}
