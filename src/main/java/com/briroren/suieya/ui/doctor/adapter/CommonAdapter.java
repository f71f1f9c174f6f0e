/*
 * Shows each CommonEntity as an item_common row, with its title as text and its image loaded
 * through GlideImage.roundImage.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.CommonEntity;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class CommonAdapter extends BaseQuickAdapter<CommonEntity, BaseViewHolder> {

    public CommonAdapter(List<CommonEntity> commonList) {
        super(R.layout.item_common, commonList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonEntity item) {
        // convert runs for every bound row, recycled ones included, so each call sets both views
        // again.
        helper.setText(R.id.tv_common,item.getTitle());
        // The final argument is passed straight to roundImage.
        GlideImage.roundImage(getContext(),item.getImg(),helper.getView(R.id.img_common),1);
    }
}
