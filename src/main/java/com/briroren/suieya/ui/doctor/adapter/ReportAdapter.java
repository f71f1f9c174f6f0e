/*
 * Shows UserEntity report headers in item_report_title. Implementing LoadMoreModule gives the
 * adapter BaseQuickAdapter's load-more support for paged lists.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.user.UserEntity;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> implements LoadMoreModule {
    public ReportAdapter(List<UserEntity> patientList) {
        super(R.layout.item_report_title, patientList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        // One chained statement writes five texts for each row: creation time, consult number,
        // patient name, doctor real name and description.
        helper.setText(R.id.tv_time,item.getCreateTime())
                .setText(2131363030,item.getConsultNo())
                .setText(R.id.tv_user_name,item.getName())
                .setText(R.id.tv_doctor_name,item.getRealName())
                .setText(R.id.tv_user_content,item.getDescription());
    }
}
