/*
 * Shows DoctorEntity schedule rows in item_richeng. It turns the string status code into a Chinese
 * label shown next to the time, doctor, patient, project and remark.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<DoctorEntity, BaseViewHolder> {
    /**
     * Holds the label chosen in convert, which is read at the end of the same call.
     */
    private String status;
    public ScheduleAdapter(List<DoctorEntity> doctorEntityList1) {
        super(R.layout.item_richeng, doctorEntityList1);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // Codes are compared as strings: "0" means waiting for the clinic to accept, "1" accepted
        // and "2" refused. For example, "1" gives 诊所已接单.
        switch (item.getStatus()){
            case "0":
                status = "待诊所接单";
                break;
            case "1":
                status = "诊所已接单";
                break;
            case "2":
                status = "诊所已拒绝";
                break;
        }
        // The time and remark get fixed Chinese prefixes, and the other fields are shown as
        // returned.
        helper.setText(R.id.tv_create_time,"预约时间:"+item.getCreateTime())
                .setText(R.id.tv_doctor_name,item.getRealName())
                .setText(R.id.tv_user_name,item.getName())
                .setText(R.id.tv_project,item.getProject())
                .setText(R.id.tv_status,status)
                .setText(R.id.tv_remark,"备注："+item.getRemark());
    }
}
