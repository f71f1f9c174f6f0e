/*
 * Binds CommonEntity rows to item_common the same way CommonAdapter does: title text plus a
 * rounded image through GlideImage.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.CommonEntity;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<CommonEntity, BaseViewHolder> {
    public OtherAdapter(List<CommonEntity> commonEntityList) {
        super(R.layout.item_common, commonEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonEntity item) {
        // Both views are set on every call because rows are recycled.
        helper.setText(R.id.tv_common,item.getTitle());
        GlideImage.roundImage(getContext(),item.getImg(),helper.getView(R.id.img_common),1);
    }
}
