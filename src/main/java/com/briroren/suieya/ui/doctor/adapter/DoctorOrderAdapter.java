/*
 * Feeds a list of strings to a BaseQuickAdapter that inflates one item_doctor_order row per entry.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.briroren.suieya.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Rows of the doctor's appointment orders (DoctorOrderActivity); the row layout is static. */
public class DoctorOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DoctorOrderAdapter(List<String> data) {
        super(R.layout.item_doctor_order, data);
    }

    /**
     * convert writes nothing into the row, so each string only adds one more identical row.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
