/*
 * Holds a "more" text view and a nested RecyclerView for a hot-doctor row; ButterKnife.bind in the
 * constructor fills both annotated fields from the row view.
 */
package com.briroren.suieya.user.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briroren.suieya.R;

public class HotDoctorHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.hot_doctor_more_item) public TextView hotDoctorMoreItem;
    @BindView(R.id.recyclerView_hotDoctor_layout) public RecyclerView recyclerView;
    public HotDoctorHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
    }
}
