/*
 * Binds image URL strings to item_record_photo cells for the record photo grid. An empty string
 * hides the image; any other string is loaded rounded through GlideImage.
 */
package com.briroren.suieya.ui.user.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class UserRecordPhotoAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public UserRecordPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_record_photo,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The record list always prefixes paths with the host, so entries it supplies are never
        // empty and reach the load branch.
        if (item.isEmpty()){
            helper.getView(R.id.img_record).setVisibility(View.GONE);
        }else {
            GlideImage.roundImage(getContext(),item,helper.getView(R.id.img_record));
        }
    }
}
