/*
 * Binds image URL strings to the item_record_photo cells of the nested photo grid, loading each
 * into img_record with GlideImage's rounded loader.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class UserPhotologgingPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public UserPhotologgingPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_record_photo,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImage.roundImage(getContext(),item,helper.getView(R.id.img_record));
    }
}
