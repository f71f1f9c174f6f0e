/*
 * Shows pending payment entries from DoctorEntity objects, writing creation time, project, price
 * and total amount into the item_pay_stay row.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class UserPayStayListAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserPayStayListAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_pay_stay,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_create_time,item.getCreateTime());
        helper.setText(R.id.tv_project,item.getProject());
        // Price and total amount are passed to setText as their getters return them; no currency
        // or number formatting happens here.
        helper.setText(R.id.tv_price,item.getPrice());
        helper.setText(R.id.tv_total_amount,item.getTotalAmount());
    }
}
