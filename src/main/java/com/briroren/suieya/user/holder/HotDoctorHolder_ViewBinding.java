/*
 * Fills the two fields of a HotDoctorHolder from its row view by resource id, and unbind later
 * nulls them.
 */
package com.briroren.suieya.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class HotDoctorHolder_ViewBinding implements Unbinder {
  private HotDoctorHolder target;

  public HotDoctorHolder_ViewBinding(HotDoctorHolder target, View source) {
    this.target = target;

    // Lookup throws if the id is missing or the view has the wrong type, naming the field in the
    // error.
    target.hotDoctorMoreItem = Utils.findRequiredViewAsType(source, R.id.hot_doctor_more_item, "field 'hotDoctorMoreItem'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_hotDoctor_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotDoctorHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no view references after this.
    target.hotDoctorMoreItem = null;
    target.recyclerView = null;
  }
}
