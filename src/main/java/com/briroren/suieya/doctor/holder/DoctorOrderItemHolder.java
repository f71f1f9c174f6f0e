/*
 * Holds the views of one doctor order row as public fields for the adapter; ButterKnife fills them
 * in the constructor through the matching ViewBinding class.
 */
package com.briroren.suieya.doctor.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briroren.suieya.base.adapter.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorOrderItemHolder extends ViewHolder {

    public LinearLayout Main;
    public RadioButton receptionButton;
    public RadioButton declineButton;
    public TextView createTime;
    public TextView illnessDecri;
    public TextView price;
    public CircleImageView head;
    public TextView nameAndSex;

    public DoctorOrderItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
