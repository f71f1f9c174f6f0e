/*
 * Renders DoctorEntity records in item_bingli rows, filling three text views: medical advice into
 * tv_yizhu, diagnosis into tv_zhenduan and the doctor's real name into tv_doctor_name.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class UserBingliListAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserBingliListAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_bingli,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_yizhu,item.getMedicalAdvice());
        helper.setText(R.id.tv_zhenduan,item.getDiagnosis());
        helper.setText(R.id.tv_doctor_name,item.getRealName());
    }
}
