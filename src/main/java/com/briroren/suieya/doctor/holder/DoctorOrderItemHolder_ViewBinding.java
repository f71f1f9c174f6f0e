/*
 * Fills DoctorOrderItemHolder's eight view fields from a row view and clears them again on unbind.
 * It sets no listeners, so whoever owns the holder must attach any click handling itself.
 */
package com.briroren.suieya.doctor.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorOrderItemHolder_ViewBinding implements Unbinder {
  private DoctorOrderItemHolder target;

  @UiThread
  public DoctorOrderItemHolder_ViewBinding(DoctorOrderItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // so the row layout has to supply all eight ids with these types.
    target.head = Utils.findRequiredViewAsType(source, R.id.head_doctorOrderList_item, "field 'head'", CircleImageView.class);
    target.nameAndSex = Utils.findRequiredViewAsType(source, R.id.nameAndSex_doctorOrderList_item, "field 'nameAndSex'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_doctorOrderList_item, "field 'price'", TextView.class);
    target.illnessDecri = Utils.findRequiredViewAsType(source, R.id.illnessDecri_doctorOrderList_item, "field 'illnessDecri'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime_doctorOrderList_item, "field 'createTime'", TextView.class);
    target.declineButton = Utils.findRequiredViewAsType(source, R.id.decline_button_doctorOrderList_item, "field 'declineButton'", RadioButton.class);
    target.receptionButton = Utils.findRequiredViewAsType(source, R.id.reception_button_doctorOrderList_item, "field 'receptionButton'", RadioButton.class);
    target.Main = Utils.findRequiredViewAsType(source, R.id.doctorOrderList_item_main, "field 'Main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorOrderItemHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call. The holder's constructor
    // discards the returned Unbinder, so nothing in the holder calls this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, which leaves the holder with no view
    // references.
    target.head = null;
    target.nameAndSex = null;
    target.price = null;
    target.illnessDecri = null;
    target.createTime = null;
    target.declineButton = null;
    target.receptionButton = null;
    target.Main = null;
  }
}
