/*
 * Looks up the eight views of a doctor-list row in source by id and stores them on the
 * GrabDoctorListAdapter. The photo is cast to CircleImageView, the commit control to Button and
 * the rest to TextView. unbind clears all eight fields and nulls target, so a second unbind throws
 * IllegalStateException.
 */
package com.briroren.suieya.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrabDoctorListAdapter_ViewBinding implements Unbinder {
    private GrabDoctorListAdapter target;

    /**
     * If an id is absent from source, or its view has another type, findRequiredViewAsType throws
     * and quotes the field description. A row layout must therefore contain all eight views, and
     * any fields assigned before the failing lookup stay set.
     */
    public GrabDoctorListAdapter_ViewBinding(GrabDoctorListAdapter target, View source) {
        this.target = target;

        target.headHotDoctorView = Utils.findRequiredViewAsType(source, R.id.head_grab_doctor_list, "field 'headHotDoctorView'", CircleImageView.class);
        target.doctorNameView = Utils.findRequiredViewAsType(source, R.id.doctor_name_grab_doctor_list, "field 'doctorNameView'", TextView.class);
        target.queuingNumberView = Utils.findRequiredViewAsType(source, R.id.queuing_number_text_grab_doctor_list, "field 'queuingNumberView'", TextView.class);
        target.beGoodTextView = Utils.findRequiredViewAsType(source, R.id.be_good_text_grab_doctor_list, "field 'beGoodTextView'", TextView.class);
        target.sexView = Utils.findRequiredViewAsType(source, R.id.sex_grab_doctor_list, "field 'sexView'", TextView.class);
        target.levelView = Utils.findRequiredViewAsType(source, R.id.level_grab_doctor_list, "field 'levelView'", TextView.class);
        target.commitButton = Utils.findRequiredViewAsType(source, R.id.commit_button_grab_doctor_list, "field 'commitButton'", Button.class);
        target.createTimeView = Utils.findRequiredViewAsType(source, R.id.createTime_grab_doctor_list, "field 'createTimeView'", TextView.class);
    }

    @Override
    public void unbind() {
        GrabDoctorListAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headHotDoctorView = null;
        target.doctorNameView = null;
        target.queuingNumberView = null;
        target.beGoodTextView = null;
        target.sexView = null;
        target.levelView = null;
        target.commitButton = null;
        target.createTimeView = null;
    }
}
