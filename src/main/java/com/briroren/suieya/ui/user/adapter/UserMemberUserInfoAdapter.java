/*
 * Shows member entries, held as DoctorEntity objects, in item_member_userinfo rows, with name,
 * relation and age each prefixed by a Chinese label and an ASCII colon.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;

import java.util.List;

public class UserMemberUserInfoAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserMemberUserInfoAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_member_userinfo,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_name,"姓名:"+item.getRealName());
        helper.setText(R.id.tv_chenghu,"关系:"+item.getRelation());
        // Sex code 2 shows 女; any other value shows 男.
        if (item.getSex()==2){
            helper.setText(R.id.tv_sex,"女");
        }else {
            helper.setText(R.id.tv_sex,"男");
        }
        // The age is appended to its label as-is, for example 7 gives 年龄:7.
        helper.setText(R.id.tv_age,"年龄:"+item.getAge());
    }
}
