/*
 * Fills each evaluation row. convert binds the row's views onto this adapter's fields, then shows
 * the reviewer's name, the comment text, a fixed label and the reward amount. When the name or the
 * content is null, a fixed fallback text is shown in its place.
 */
package com.briroren.suieya.user.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.user.module.bean02.EvaluateBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvaluateAdapter extends RecyclerCommonAdapter<EvaluateBean> {
    CircleImageView head;
    TextView name;
    TextView title;
    TextView giveHeart;
    TextView amount;

    private EvaluateBean item;

    public EvaluateAdapter(Context context, List<EvaluateBean> dataList, int itemResId) {
        super(context, dataList, itemResId);
    }

    @Override
    protected void convert(ViewHolder holder, EvaluateBean item, int position) {
        ButterKnife.bind(this, holder.itemView);
        this.item = item;
        if (item == null) {
            return;
        }
        name.setText(item.getRealName() == null ? "王女士" : item.getRealName());
        giveHeart.setText("送心意");
        title.setText(item.getContent() == null ? "无评价内容" : item.getContent());
        // Formats the amount to two decimals after a currency sign, so 12.5 becomes ￥12.50. The
        // default locale is used, so the decimal separator can differ between devices.
        amount.setText(String.format("￥%.2f", item.getRewardMoney()));
    }
}
