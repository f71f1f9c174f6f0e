/*
 * Fills each family member row from a FamilyMemberBean with name, sex, age and phone, using one
 * row layout for all items.
 */
package com.briroren.suieya.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.module.FamilyMemberBean;

import java.util.List;

/**
 * 家庭成员列表：姓名、性别、年龄、电话。
 */
public class FamilyMembersAdapter extends RecyclerCommonAdapter<FamilyMemberBean> {

    public FamilyMembersAdapter(Context context, List<FamilyMemberBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, FamilyMemberBean item, int position) {
        TextView name = holder.getView(R.id.name_familyMembersItem);
        TextView sex = holder.getView(R.id.sex_familyMembersItem);
        TextView age = holder.getView(R.id.age_familyMembersItem);
        TextView phone = holder.getView(R.id.phone_familyMembersItem);
        name.setText(item.getRealName());
        // Sex code 0 shows 男, and every other value shows 女.
        sex.setText(item.getSex() == 0 ? "男" : "女");
        // A missing age shows nothing; otherwise the unit is appended, so 35 becomes 35岁.
        age.setText(item.getAge() == null ? "" : item.getAge() + "岁");
        phone.setText(item.getPhone());
    }
}
