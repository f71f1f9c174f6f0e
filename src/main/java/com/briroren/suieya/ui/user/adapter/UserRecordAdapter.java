/*
 * Lists medical history records. Each row shows the history description as its title and a
 * three-column photo grid built from the comma-separated img string, with each path prefixed by
 * the image host. Every bind creates a new UserRecordPhotoAdapter and GridLayoutManager. Tapping a
 * photo opens PhotoDetailActivity right away, with the index, description and raw img string
 * bundled under all_value.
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

import java.util.ArrayList;
import java.util.List;

public class UserRecordAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {
    public UserRecordAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_record_list,data);
    }

    /**
     * Overwritten on each bind, so it holds the nested adapter of the last row bound.
     */
    UserRecordPhotoAdapter userRecordAdapter;

    @Override
    protected void convert(BaseViewHolder helper, DoctorEntity item) {
        helper.setText(io.rong.imkit.R.id.tv_title,item.getHistoryDescription());
        photoList=new ArrayList<>();
        // split never returns an empty array, so an empty img string still adds one host-only URL;
        // a null img adds none.
        if (item.getImg()!=null && item.getImg().split(",").length>0){
            for (int i=0;i<item.getImg().split(",").length;i++){
                photoList.add("http://images.example/app/"+item.getImg().split(",")[i]);
            }
        }
        // Only activity type 1009 touches the delete icon, hiding it; other types leave its
        // visibility as the row already had it.
        if (item.getActivityType()==1009){
            helper.getView(R.id.img_delete).setVisibility(View.GONE);
        }
        RecyclerView rvPhoto=helper.getView(R.id.rv_photo);

        userRecordAdapter=new UserRecordPhotoAdapter(photoList);
        userRecordAdapter.setNewData(photoList);
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvPhoto.setAdapter(userRecordAdapter);

        userRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the photo-logging list, no repeat-click check guards this launch.
                Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("record_index", position);
                bundle.putString("record_photo_text", item.getHistoryDescription());
                bundle.putString("record_value", item.getImg());
                intent.putExtra("all_value",bundle);
                getContext().startActivity(intent);
            }
        });
    }

    ArrayList<String> photoList;
}
