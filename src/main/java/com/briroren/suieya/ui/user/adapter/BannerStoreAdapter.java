/*
 * Shows a carousel of plain image URL strings. Holders are built the same way as in the
 * entity-based banner, but each page loads through Glide with a cross-fade, a one-pixel corner
 * rounding, and the logo drawable as both placeholder and error image.
 */
package com.briroren.suieya.ui.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.briroren.suieya.R;
import com.briroren.suieya.models.holder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerStoreAdapter extends BannerAdapter<String, ImageHolder> {
    public BannerStoreAdapter(List<String> datas) {
        super(datas);
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.item_banner);
        // The cast requires item_banner's root to be an ImageView, because onBindView later loads
        // into holder.itemView cast back to ImageView.
        return new ImageHolder(imageView);
    }
    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // With cross-fade enabled, the placeholder fades out while the loaded image fades in,
        // rather than the image being drawn over it.
        DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();
        RoundedCorners roundedCorners=new RoundedCorners(1);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(200, 200);


        // A radius of 1 gives barely rounded corners. ic_logo shows while loading and again if the
        // URL fails, and AUTOMATIC lets Glide choose what to keep on disk from the data source.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.ic_logo)
                .error(R.drawable.ic_logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);




        // The target is holder.itemView cast to ImageView, which is the same view onCreateHolder
        // wrapped in the holder.
        Glide.with(holder.itemView)
                .load(data)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                .into((ImageView) holder.itemView);
    }
}
