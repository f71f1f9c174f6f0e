/*
 * Inflates item_wei_yayi for each DoctorEntity in the list it is given; convert writes nothing
 * into the row, so every row shows only what the layout itself defines.
 */
package com.briroren.suieya.ui.drugstore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class WeiYaYiAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {


    public WeiYaYiAdapter(List<DoctorEntity> data) {
        super(R.layout.item_wei_yayi, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, DoctorEntity item) {

    }
}
