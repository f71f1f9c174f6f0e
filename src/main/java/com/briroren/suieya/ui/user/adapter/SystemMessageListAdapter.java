/*
 * Renders system messages, which arrive as DoctorEntity objects, in item_system_message rows,
 * showing each item's content and creation time; no other entity fields are read.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class SystemMessageListAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public SystemMessageListAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_system_message,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_create_time,item.getCreateTime());
    }
}
