/*
 * Binds DoctorEntity items to item_store_list cards that show a title, a price and a main image
 * rounded at the top. The main image value is always treated as a file name and appended to the
 * media host prefix.
 */
package com.briroren.suieya.ui.user.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class UserStoreAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {

    public UserStoreAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_store_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_price,item.getPrice());
        GlideImage.roundTopImage(getContext(),"http://media.example/files/"+ item.getMainImg() ,(ImageView) helper.getView(R.id.img_item_home_adapter));
        Log.i("TAG", "convert: "+item.getMainImg());
    }
}
