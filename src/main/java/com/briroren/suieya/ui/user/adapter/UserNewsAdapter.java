/*
 * Lists news items from DoctorEntity objects, showing the title, creation time and a cover image
 * loaded through GlideImage with radius 15.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class UserNewsAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserNewsAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_news_list,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        // The title view id is taken from the io.rong.imkit R class rather than the app's own R.
        helper.setText(io.rong.imkit.R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_create_time,item.getCreateTime());
        // The image path is always prefixed with the host, with no "http" check like the one used
        // for head URLs.
        GlideImage.roundImage(getContext(),"http://images.example/app/"+item.getImgUrl(),helper.getView(R.id.img_head),15);
    }
}
