/*
 * Binds each DoctorEntity of the community feed to item_shequ_list: name, date and text, a
 * circle-cropped avatar, and a nested three-column grid of photos built from the comma-separated
 * img field. Tapping a photo in that grid opens PhotoDetailActivity with the tapped index, the
 * post text and the raw img string, so the detail screen rebuilds the photo list itself. The
 * photoList and userRecordAdapter fields are reassigned on every bind, so each row gets its own
 * list and adapter and the fields only hold the row bound last.
 */
package com.briroren.suieya.ui.user.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.ui.activity.photo.PhotoDetailActivity;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.RepeatClickUtil;

import java.util.ArrayList;
import java.util.List;

public class UserSheQuAdapter extends BaseQuickAdapter<DoctorEntity,BaseViewHolder> {

    ArrayList<String>photoList;
    UserRecordPhotoAdapter userRecordAdapter;
    public UserSheQuAdapter(@Nullable List<DoctorEntity> data) {
        super(R.layout.item_shequ_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final DoctorEntity item) {
        helper.setText(R.id.tv_name,item.getRealName());
        helper.setText(R.id.tv_date,item.getCreateTime());
        helper.setText(R.id.tv_content,item.getContent());
        if(item.getHeadUrl()!=null){
            // A head URL that contains "http" is loaded as it is. Anything else is taken as a file
            // name and appended to the media host prefix. A null head URL skips the avatar load.
            if(item.getHeadUrl().contains("http")){
                GlideImage.CircleCrop(getContext(),item.getHeadUrl(),(ImageView)helper.getView(R.id.img_item_shequ_list));
            }else{
                GlideImage.CircleCrop(getContext(),"http://media.example/files/"+item.getHeadUrl(),(ImageView)helper.getView(R.id.img_item_shequ_list));

            }
        }
        // Each name in img becomes one full URL, so "a.jpg,b.jpg" gives two entries. A null img
        // gives a list holding a single empty string.
        photoList=new ArrayList<>();
        if(item.getImg()!=null){
            if(item.getImg().split(",").length>0) {
                for (int i = 0; i < item.getImg().split(",").length; i++) {
                    photoList.add("http://media.example/files/" + item.getImg().split(",")[i]);
                }
            }
        }else {
            photoList.add("");
        }
        Log.i("photoList", "convert: "+photoList.size());
        RecyclerView rvPhoto=helper.getView(R.id.rv_photo);
        // A new inner adapter is made on every bind. The same list goes to the constructor and
        // again to setNewData.
        userRecordAdapter=new UserRecordPhotoAdapter(photoList);
        userRecordAdapter.setNewData(photoList);
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvPhoto.setAdapter(userRecordAdapter);

        userRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is started only when RepeatClickUtil.isFastDoubleClick()
                // returns true.
                if (RepeatClickUtil.isFastDoubleClick()) {

                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    Bundle bundle = new Bundle();       //创建Bundle对象 保存多个值
                    bundle.putInt("record_index", position);//把需要传给的值保存到 Bundle对象
                    bundle.putString("record_photo_text", item.getContent());//把需要传给的值保存到 Bundle
                    bundle.putString("record_value", item.getImg());//把需要传给的值保存到 Bundle
                    // The three values travel inside one Bundle under "all_value", so the
                    // receiving activity must read that Bundle first and then these keys.
                    intent.putExtra("all_value", bundle);
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
