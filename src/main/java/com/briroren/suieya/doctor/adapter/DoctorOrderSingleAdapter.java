/*
 * Binds DoctorOrderModule rows through RecyclerCommonAdapter, passing the given MultiItemInterface
 * to the base constructor. It holds a DoctorOrderListInterface callback, exposed through a getter
 * and setter, that takes a view and a row position.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.view.View;

import com.briroren.suieya.base.adapter.MultiItemInterface;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;

import java.util.List;

public class DoctorOrderSingleAdapter extends RecyclerCommonAdapter<DoctorOrderModule> {

    private DoctorOrderListInterface doctorOrderListInterface;
    
    public DoctorOrderSingleAdapter(Context context, List list, MultiItemInterface multiItemTypeSupport) {
        super(context, list, multiItemTypeSupport);
        this.initInterface();
    }

    private void initInterface() {

    }

    public DoctorOrderListInterface getDoctorOrderListInterface() {
        return doctorOrderListInterface;
    }

    public void setDoctorOrderListInterface(DoctorOrderListInterface doctorOrderListInterface) {
        this.doctorOrderListInterface = doctorOrderListInterface;
    }

    @Override
    protected void convert(ViewHolder viewHolder, DoctorOrderModule item, final int position) {
        // The listener captures the row position at bind time and hands it, together with the
        // tapped view, to doctorOrderListInterface.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorOrderListInterface.onClick(v, position);
            }
        };


    }

    /**
     * A narrower callback than DoctorOrderAdapter's: only the view and the row position are
     * passed.
     */
    public interface DoctorOrderListInterface {
        public void onClick(View v, int position);
    }
}
