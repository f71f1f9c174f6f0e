/*
 * Renders appointment entries from UserEntity objects in item_my_yuyue rows: patient name,
 * creation time, condition description, years of practice, consult number, doctor name and a
 * rounded head image loaded through GlideImage.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class UserMyYuYueAdapter extends BaseQuickAdapter<UserEntity,BaseViewHolder> {
    public UserMyYuYueAdapter(@Nullable List<UserEntity> data) {
        super(R.layout.item_my_yuyue,data);
    }

    private String status="";

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        helper.setText(R.id.tv_user_name,"患者："+item.getName());
        helper.setText(R.id.tv_yuyue_data,item.getCreateTime());
        helper.setText(R.id.tv_bingqing,item.getDescription());
        // Work years are wrapped into a phrase, so 5 becomes 从业5年.
        helper.setText(R.id.tv_congye,"从业"+item.getWorkYears()+"年");
        helper.setText(R.id.tv_order,item.getConsultNo());
        helper.setText(R.id.tv_doctor_name,"医生："+item.getRealName());

        // A null head URL skips loading entirely. A value containing "http" is loaded as given;
        // any other value is treated as a path under the image host.
        if (item.getHeadUrl()!=null){
            if (item.getHeadUrl().contains("http")){
                GlideImage.roundImage(getContext(),item.getHeadUrl(),helper.getView(R.id.img_head));
            }else {
                GlideImage.roundImage(getContext(),"http://images.example/app/"+item.getHeadUrl(),helper.getView(R.id.img_head));
            }
        }
    }
}
