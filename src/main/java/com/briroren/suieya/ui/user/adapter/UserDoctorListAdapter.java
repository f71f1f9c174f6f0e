/*
 * Lists doctors from UserEntity rows. Each bind fills the name, sex, speciality and head image,
 * and starts a doctorLevel request through HttpHelper whose callback writes a level name into the
 * row. The level TextView carries the item's level as a tag, and the callback checks that tag so a
 * recycled row is not overwritten by a response meant for another level. Head images go through
 * GlideImage with a radius of 15, and relative paths get the image host prefixed.
 */
package com.briroren.suieya.ui.user.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.GlideImage;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserDoctorListAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    private static final String TAG = "UserDoctorListAdapter";
    public UserDoctorListAdapter( @Nullable List<UserEntity> data) {
        super(R.layout.item_doctor_list,data);
        this.photoList=data;
    }

    /**
     * Every row shares this field, and each successful level response replaces it, so it holds
     * whichever response arrived last.
     */
    List<DoctorEntity> mLevelList;
    List<UserEntity> photoList;
    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        TextView tvLevel=helper.getView(R.id.tv_doctor_level);
        // Starts one level request per bound row; the TextView is set later in the callback only if
        // the view is still bound to the same level.
        tvLevel.setTag(R.id.tv_doctor_level,item.getLevel());
        levelData(item.getLevel(),tvLevel);
        helper.setText(R.id.tv_doctor_name,item.getRealName());
        // Sex code 1 shows 女; any other value, including 0, shows 男.
        if (item.getSex()==1){
            helper.setText(R.id.tv_doctor_sex,"女");
        }else {
            helper.setText(R.id.tv_doctor_sex,"男");
        }
        helper.setText(R.id.tv_doctor_shanchang,item.getGoodAtArea());
        // Rows with a null head URL load no image and show the default logo again.
        if (item.getHeadUrl()!=null){
            if (item.getHeadUrl().contains("http")){
                imgHead=item.getHeadUrl();
            }else {
                imgHead="http://images.example/app/"+item.getHeadUrl();
            }
            GlideImage.roundImage(getContext(),imgHead,helper.getView(R.id.img_doctor_head),15);
        }else {
            helper.setImageResource(R.id.img_doctor_head,R.drawable.ic_logo);
        }
    }

    /**
     * Scratch field reused by every convert call to hold the resolved head URL just before it goes
     * to GlideImage.
     */
    private String imgHead;

    /**
     * The level value serves both as the tag to match and as the index into the returned list, so
     * level 2 reads the name of the third entry.
     */
    private void levelData(int position, TextView tvLevel) {
        HttpHelper.doctorLevel(new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                Log.i(TAG, "onSuccess: "+response.getMsg());
                // -1: request failed, 1: success
                switch (response.getMsg()) {
                    case -1:
                        ToastUtils.show("网络忙");
                        break;
                    case 1:
                        mLevelList=new ArrayList<>();
                        mLevelList=response.getData();
                        if (!Integer.valueOf(position).equals(tvLevel.getTag(R.id.tv_doctor_level))) {
                            break;
                        }
                        tvLevel.setText(mLevelList.get(position).getName());
                        break;
                }

            }

            // Errors are ignored, so the row keeps whatever level text it already showed.
            @Override
            public void onError(Throwable e) {

            }
        });




    }
}
