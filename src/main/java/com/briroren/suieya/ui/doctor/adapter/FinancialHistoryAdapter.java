/*
 * Fills item_financial_history rows from DoctorEntity. The date and project get Chinese labels,
 * while price and total amount appear without a label.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class FinancialHistoryAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    public FinancialHistoryAdapter(List<DoctorEntity> doctorList) {
        super(R.layout.item_financial_history, doctorList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // The labels are plain string concatenation. For example, a project value of X shows as
        // 项目：X.
        helper.setText(R.id.tv_create_time,"日期："+item.getCreateTime())
                .setText(R.id.tv_project,"项目："+item.getProject())
                .setText(R.id.tv_danjia,item.getPrice())
                .setText(R.id.tv_shishou,item.getTotalAmount());
    }
}
