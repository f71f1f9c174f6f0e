/*
 * Shows each DoctorEntity as one row of item_doceor_store, copying its creation time, real name,
 * name, project and remark into text views; the list passed in becomes the adapter's backing data.
 */
package com.briroren.suieya.ui.drugstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {

    public OrderAdapter( List<DoctorEntity> data) {
        super(R.layout.item_doceor_store, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, DoctorEntity item) {
        // Every text view is written on each bind, so a recycled row never keeps a previous
        // entity's values.
        helper.setText(R.id.tv_create_time,item.getCreateTime())
                .setText(2131363059,item.getRealName())
                .setText(R.id.tv_user_name,item.getName())
                .setText(R.id.tv_project,item.getProject())
                .setText(R.id.tv_remark,item.getRemark());
    }
}
