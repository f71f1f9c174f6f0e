/*
 * Fills item_suifang rows from DoctorEntity with follow-up time, status, content, project and
 * doctor real name.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class SuiFangAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    public SuiFangAdapter(List<DoctorEntity> commonList) {
        super(R.layout.item_suifang, commonList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // The status is shown exactly as returned, unlike ScheduleAdapter, which maps codes to
        // labels.
        helper.setText(R.id.tv_suifang_time,"随访时间："+item.getFollowUpTime())
                .setText(R.id.tv_status,item.getStatus())
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_project,item.getProject())
                .setText(R.id.tv_realName,item.getRealName());
    }
}
