/*
 * Fills each article row of a list. convert binds the row's views onto this adapter's fields
 * through ButterKnife, then writes the item's image URL, title, tag and creation time into them.
 * Those fields are shared by the whole adapter, so they always point at the row bound most
 * recently.
 */
package com.briroren.suieya.user.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.user.module.bean02.ArticleBean;

import java.util.List;

public class ArticleAdapter extends RecyclerCommonAdapter<ArticleBean> {
    ImageView head;
    TextView title;
    TextView illnessType;
    TextView data;

    private ArticleBean item;

    public ArticleAdapter(Context context, List<ArticleBean> dataList, int itemResId) {
        super(context, dataList, itemResId);
    }

    @Override
    protected void convert(ViewHolder holder, ArticleBean item, int position) {
        // The binding runs before the null check, so even a null item re-points the fields at this
        // row; the row then keeps whatever text it showed before.
        ButterKnife.bind(this, holder.itemView);
        this.item = item;
        if (item == null) {
            return;
        }
        // 图片
        holder.setImageByUrl(head, item.getImgUrl());
        title.setText(item.getTitle());
        illnessType.setText(item.getTag());
        data.setText(item.getCreateTime());
    }
}
