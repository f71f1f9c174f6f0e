/*
 * Shows family members, held as DoctorEntity objects, in item_member_family rows, with name,
 * relation and age each prefixed by a Chinese label and a full-width colon.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class UserMemberFamilyAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserMemberFamilyAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_member_family,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_name,"姓名："+item.getRealName());
        helper.setText(R.id.tv_chenghu,"关系："+item.getRelation());
        // Sex code 2 shows 女; every other value, including 1 or an unset 0, shows 男.
        if (item.getSex()==2){
            helper.setText(R.id.tv_sex,"女");
        }else {
            helper.setText(R.id.tv_sex,"男");
        }
        // The age is concatenated directly, so an age of 30 reads 年龄：30.
        helper.setText(R.id.tv_age,"年龄："+item.getAge());
    }
}
