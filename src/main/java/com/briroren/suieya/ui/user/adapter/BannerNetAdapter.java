/*
 * Feeds banner entities into a youth banner carousel. onCreateHolder inflates the banner item
 * layout as an ImageView and wraps it in an ImageHolder, and onBindView has Glide load each
 * entity's imageUrl into that view with rounded corners.
 */
package com.briroren.suieya.ui.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.user.BannerEntity;
import com.briroren.suieya.models.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerNetAdapter extends BannerAdapter<BannerEntity, ImageHolder> {
    public BannerNetAdapter(List<BannerEntity> datas) {
        super(datas);
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_banner);
        // The inflated root is cast to ImageView, so item_banner's root must be an ImageView or
        // the cast throws.
        return new ImageHolder(imageView);
    }
    @Override
    public void onBindView(ImageHolder holder, BannerEntity data, int position, int size) {
        // RoundedCorners(30) is a corner radius in pixels applied as a bitmap transform, and
        // Glide.with(itemView) ties the request to that view's lifecycle.
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);
    }
}
