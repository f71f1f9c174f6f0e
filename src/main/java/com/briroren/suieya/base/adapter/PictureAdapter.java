/*
 * Displays uploaded picture addresses in a grid whose last row is the add cell, loading each image
 * through ImageLoaderManager. Relative addresses get domainUrl prefixed, and maxCount hides every
 * row from that index on.
 */
package com.briroren.suieya.base.adapter;

import android.content.Context;
import android.view.View;

import com.briroren.suieya.R;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 上传图片的网格：最后一项是“添加”格，其余显示图片（地址前加上传应答给的域名）；
 * 超过 maxCount 的项不显示。
 */
public class PictureAdapter extends RecyclerCommonAdapter<String> {

    /**
     * The default leaves every row visible.
     */
    private int maxCount = Integer.MAX_VALUE;
    private String domainUrl;
    private ImageLoadingListener imageLoadingListener;

    public PictureAdapter(Context context, List<String> datas, MultiItemInterface<String> multiItemInterface) {
        super(context, datas, multiItemInterface);
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        // The last row is never loaded, whatever string it holds.
        if (position != getItemCount() - 1) {
            holder.imageView = holder.getView(R.id.picture_item);
            if (url != null && !url.isEmpty()) {
                // Only relative addresses are prefixed: with a domain set, img/1.jpg gets the
                // prefix, while any address starting with http is used unchanged.
                String fullUrl = domainUrl != null && !url.startsWith("http") ? domainUrl + url : url;
                ImageLoaderManager.getInstance(holder.itemView.getContext())
                        .displayImage(holder.imageView, fullUrl, imageLoadingListener);
            }
        }
        // Example with maxCount 3 and four rows: rows 0 to 2 show, and row 3, the add cell, is
        // hidden once three pictures exist.
        holder.itemView.setVisibility(position >= maxCount ? View.GONE : View.VISIBLE);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
        this.imageLoadingListener = imageLoadingListener;
    }

    public void removeData(int position) {
        // Out-of-range positions are ignored, and a valid removal refreshes the whole list.
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
            notifyDataSetChanged();
        }
    }
}
