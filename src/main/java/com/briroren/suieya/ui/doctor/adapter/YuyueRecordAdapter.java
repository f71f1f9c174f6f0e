/*
 * Fills item_yuyue_record rows from DoctorEntity with doctor, time span, clinic, consult type and
 * project.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class YuyueRecordAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    public YuyueRecordAdapter(List<DoctorEntity> doctorEntityList) {
        super(R.layout.item_yuyue_record, doctorEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // Start and end times are joined with 至. For example, a start of 9:00 and an end of 10:00
        // show as 9:00 至 10:00. The consult type goes into the status view without mapping.
        helper.setText(R.id.tv_doctor_name,"医生："+item.getRealName())
                .setText(R.id.tv_create_time,item.getStartTime()+" 至 "+item.getEndTime())
                .setText(R.id.tv_zhensuo,"诊所："+item.getClinicName())
                .setText(R.id.tv_status,item.getConsultType())
                .setText(R.id.tv_project,"项目："+item.getProject());
    }
}
