/*
 * Shows each area as a checkbox whose state is read from the bean and written back to it, so the
 * data list itself holds the selection.
 */
package com.briroren.suieya.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.briroren.suieya.R;
import com.briroren.suieya.doctor.module.bean02.DoctorGoodAreaBean;

import java.util.List;

/**
 * 认证页上已选的擅长领域：每项一个勾选框，勾选状态记回 isChoose。
 */
public class GoodAtListAdapter extends RecyclerCommonAdapter<DoctorGoodAreaBean> {

    public GoodAtListAdapter(Context context, List<DoctorGoodAreaBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final DoctorGoodAreaBean item, int position) {
        CheckBox checkBox = holder.getView(R.id.good_at_checkBoxItem);
        checkBox.setText(item.getAreaName());
        // Any nonzero isChoose counts as checked.
        checkBox.setChecked(item.getIsChoose() != 0);
        // Set on every bind, so a recycled row always writes to the item it currently shows; the
        // box has already toggled when this runs.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setIsChoose(((CheckBox) v).isChecked() ? 1 : 0);
            }
        });
    }
}
