/*
 * Lists photo records; each row shows a type title, a visit time and a three-column photo grid. On
 * every bind, convert splits the item's comma-separated img string into full image URLs, builds a
 * fresh UserPhotologgingPhotoAdapter over them, and installs it with a new GridLayoutManager on
 * the row's nested RecyclerView. Tapping a photo opens PhotoDetailActivity with the tapped index,
 * the type text and the raw img string.
 */
package com.briroren.suieya.ui.user.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.ui.activity.photo.PhotoDetailActivity;
import com.briroren.suieya.util.RepeatClickUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPhotologgingAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserPhotologgingAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_photologging_list,data);
    }

    /**
     * Reassigned on every bind, so it always refers to the most recently bound row's nested
     * adapter.
     */
    UserPhotologgingPhotoAdapter userPhotologgingPhotoAdapter;

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(io.rong.imkit.R.id.tv_title,item.getType());
        helper.setText(R.id.tv_create_time,"就诊时间:"+item.getDiagnosisTime());
        photoList=new ArrayList<>();
        // split never returns an empty array, so this check is true whenever img is non-null; an empty img string
        // gives one entry holding only the host prefix. A null img gives an empty list.
        if (item.getImg()!=null && item.getImg().split(",").length>0){
            for (int i=0;i<item.getImg().split(",").length;i++){
                photoList.add("http://images.example/app/"+item.getImg().split(",")[i]);
            }
        }
        RecyclerView rvPhoto=helper.getView(R.id.rv_photo);

        userPhotologgingPhotoAdapter=new UserPhotologgingPhotoAdapter(photoList);
        userPhotologgingPhotoAdapter.setNewData(photoList);
        // Each bind sets a new three-column layout manager, replacing the one left from the row's
        // previous binding.
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvPhoto.setAdapter(userPhotologgingPhotoAdapter);

        userPhotologgingPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // PhotoDetailActivity is started only when isFastDoubleClick returns true.
                if (RepeatClickUtil.isFastDoubleClick()) {//短时间内点击只启动一次
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("record_index", position);
                    bundle.putString("record_photo_text", item.getType());
                    // The raw, unprefixed comma-separated string is passed, and record_index
                    // counts positions in that same split order.
                    bundle.putString("record_value", item.getImg());
                    // All three extras travel together in one Bundle stored under the key
                    // all_value.
                    intent.putExtra("all_value", bundle);
                    getContext().startActivity(intent);
                }
            }
        });
    }


    /**
     * Reassigned to a new list at the start of every bind before the nested adapter is built from
     * it.
     */
    ArrayList<String> photoList;
}
