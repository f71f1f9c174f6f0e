/*
 * Lists patients from UserEntity in item_patient: a line with name, age and sex, the creation
 * time, the consult number and a circular avatar.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.util.GlideImage;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    /**
     * Scratch values that convert assigns before it reads them, so they carry nothing between
     * rows.
     */
    private String sex,imgHead;
    public PatientAdapter(List<UserEntity> patientList) {
        super(R.layout.item_patient, patientList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        // Sex code 2 gives 女, and any other value gives 男.
        if (item.getSex() == 2){
            sex = "女";
        }else {
            sex = "男";
        }
        // For example, name X, age 30 and sex 2 give "X  30岁  女", with two spaces between the
        // parts.
        helper.setText(R.id.tv_user_name,item.getName()+"  "+item.getAge()+"岁  "+sex);
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_order,item.getConsultNo());
        // When the avatar URL is null, the image view is left as it was.
        if (item.getHeadUrl() != null){
            // relative avatar paths are resolved against the server base URL
            if (item.getHeadUrl().contains("http")){
                imgHead = item.getHeadUrl();
            }else {
                imgHead = "http://images.example/suieya/" + item.getHeadUrl();
            }
            GlideImage.CircleCrop(getContext(),imgHead,helper.getView(R.id.img_head));
        }
    }
}
