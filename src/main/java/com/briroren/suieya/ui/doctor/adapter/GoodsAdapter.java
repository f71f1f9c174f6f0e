/*
 * Renders each DoctorGoodEntity as a titled row holding a TagFlowLayout of its sub-area names, and
 * reports tag selection changes to an onSelectData callback. convert copies the names from
 * getGoodAtAreaClassB into a list for each row. The tag adapter built on that list inflates the
 * tag views and maps a selected position back to its name.
 */
package com.briroren.suieya.ui.doctor.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.doctor.DoctorGoodEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<DoctorGoodEntity, BaseViewHolder> {
    /**
     * Only this constructor sets the selection callback that the tag adapter calls.
     */
    public GoodsAdapter(List<DoctorGoodEntity> goodList, onSelectData onSelectData) {
        super(R.layout.item_goods, goodList);
        this.mOnSelectData = onSelectData;
    }

    public GoodsAdapter(List<DoctorGoodEntity> goodList) {
        super(R.layout.item_goods, goodList);
    }

    /**
     * Receives the tag's name from the tag adapter's onSelected and unSelected.
     */
    public onSelectData mOnSelectData;
    List<String> selectGood = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, DoctorGoodEntity item) {
        TagFlowLayout tabLay = helper.getView(R.id.id_flowlayout);
        helper.setText(R.id.tv_good_title,item.getAreaName());
        // Builds a new list on every convert call. It is final so the anonymous adapter can read
        // it, which ties positions to this row's names.
        final List<String> goodList = new ArrayList<>();
        for (int i = 0; i < item.getGoodAtAreaClassB().size(); i++) {
            goodList.add(item.getGoodAtAreaClassB().get(i).getAreaName());
        }
        Log.i("TAG", "convert: "+goodList.size());
        // A new TagAdapter is set on every bind, so a recycled row shows the current item's tags.
        // For example, two sub-areas give tags at positions 0 and 1.
        tabLay.setAdapter(new TagAdapter<String>(goodList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflates item_good with tabLay as parent but does not attach it, and returns the
                // view for the flow layout to add.
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_good, tabLay, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The position indexes goodList, so the callback receives the sub-area name rather
                // than the index.
                mOnSelectData.onSelected(goodList.get(position));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                mOnSelectData.unSelected(goodList.get(position));
            }
        });
    }
    /**
     * Callback pair that receives sub-area names as tags are checked and unchecked.
     */
    public interface onSelectData{
        void onSelected(String string);
        void unSelected(String string);
    }
}
