/*
 * Feeds banner entities into a carousel as plain photos. Each page inflates item_photo as an
 * ImageView inside an ImageHolder, and Glide loads the entity's imageUrl into it with no
 * transform, placeholder or error image.
 */
package com.briroren.suieya.ui.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.user.BannerEntity;
import com.briroren.suieya.models.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class PhotoNetAdapter extends BannerAdapter<BannerEntity, ImageHolder> {
    public PhotoNetAdapter(List<BannerEntity> datas) {
        super(datas);
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_photo);
        // The cast requires item_photo's root to be an ImageView, since onBindView loads into
        // holder.imageView.
        return new ImageHolder(imageView);
    }
    @Override
    public void onBindView(ImageHolder holder, BannerEntity data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .into(holder.imageView);
    }
}
