/*
 * Shows work-statistics rows in which CommonEntity's img value is the count and its title the work
 * type.
 */
package com.briroren.suieya.ui.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.CommonEntity;

import java.util.List;

public class WorkStatisticsAdapter extends BaseQuickAdapter<CommonEntity, BaseViewHolder> {
    public WorkStatisticsAdapter(List<CommonEntity> commonList) {
        super(R.layout.item_work_statistics, commonList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonEntity item) {
        // Concatenating with an empty string turns getImg() into its string form before it is set
        // as text.
        helper.setText(R.id.tv_work_num,""+item.getImg())
            .setText(R.id.tv_work_type,item.getTitle());
    }
}
