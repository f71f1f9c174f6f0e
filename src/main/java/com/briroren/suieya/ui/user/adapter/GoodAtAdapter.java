/*
 * Lists a doctor's areas of expertise, one item_good_at row per GoodAtAreaClassB item, writing
 * only its area name into the tv_good text view.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorGoodEntity;

import java.util.List;

public class GoodAtAdapter extends BaseQuickAdapter<DoctorGoodEntity.GoodAtAreaClassB,BaseViewHolder> {
    public GoodAtAdapter(@Nullable List<DoctorGoodEntity.GoodAtAreaClassB> data) {
        super(R.layout.item_good_at,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorGoodEntity.GoodAtAreaClassB item) {
        helper.setText(R.id.tv_good,item.getAreaName());
    }
}
