/*
 * Fills each row of a doctor list. convert binds the row's views into shared adapter fields, then
 * shows the doctor's photo, name with a suffix, sex, level, creation time, queue count and
 * specialities. It also wires the row's button to the adapter's item click listener. Specialities
 * arrive as a JSON array string and are joined with the "、" separator; if the string does not
 * parse, the raw string is shown.
 */
package com.briroren.suieya.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.user.module.bean02.DoctorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GrabDoctorListAdapter extends RecyclerCommonAdapter<DoctorBean> {
    CircleImageView headHotDoctorView;
    TextView doctorNameView;
    TextView queuingNumberView;
    TextView beGoodTextView;
    TextView sexView;
    TextView levelView;
    Button commitButton;
    TextView createTimeView;

    private DoctorBean item;

    public GrabDoctorListAdapter(Context context, List<DoctorBean> dataList, int itemResId) {
        super(context, dataList, itemResId);
    }

    @Override
    protected void convert(ViewHolder holder, DoctorBean item, int position) {
        ButterKnife.bind(this, holder.itemView);
        this.item = item;
        if (item == null) {
            return;
        }
        // 图片
        holder.setImageByUrl(headHotDoctorView, item.getHeadUrl());

        String realName = item.getRealName();

        doctorNameView.setText(realName + "医生");
        // A sex code of 0 shows the first label; every other value, unknown codes included, shows
        // the second.
        sexView.setText(item.getSex() == 0 ? "男" : "女");
        levelView.setText("" + item.getLevel());
        createTimeView.setText(item.getCreateTime());

        String goodAtArea = item.getGoodAtArea();
        // For null or empty goodAtArea the text is cleared, so the row does not keep the text of an
        // item it showed before.
        if (goodAtArea != null && !goodAtArea.isEmpty()) {
            try {
                // For example, ["a","b","c"] becomes a、b、c, and an empty array leaves str empty.
                // Text that is not a JSON array of strings throws, and the catch then shows the
                // raw text unchanged.
                List<String> arr = JSON.parseArray(goodAtArea, String.class);
                String str = "";
                for (int i = 0; i < arr.size(); ++ i) {
                    if (i == 0) {
                        str = arr.get(i);
                    } else {
                        str += "、" + arr.get(i);
                    }
                }
                beGoodTextView.setText(str);
            } catch (Exception e) {
                beGoodTextView.setText(item.getGoodAtArea());
            }
        } else {
            beGoodTextView.setText("");
        }

        queuingNumberView.setText("" + item.getLineUpCount());

        // A new listener replaces the old one on each bind, so the captured holder and position
        // belong to the item last shown in this row. The item click listener is read when the
        // button is clicked, and the click is ignored if none is set.
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener itemClickListener = getItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder, v, position);
                }
            }
        });
    }
}
