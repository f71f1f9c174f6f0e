/*
 * Fills evaluation rows with the reviewer name, a fixed gift label, the review content and the
 * reward amount, by binding the adapter's ButterKnife fields to the row being converted.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.user.module.bean02.EvaluateBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvaluateAdapter extends RecyclerCommonAdapter<EvaluateBean> {
    /**
     * These fields belong to the adapter rather than to a holder, so they point at whichever row
     * was bound last.
     */
    @Bind(R.id.head_evaluateItem)
    CircleImageView head;
    @Bind(R.id.name_evaluateItem)
    TextView name;
    @Bind(R.id.giveHeart_evaluateItem)
    TextView giveHeart;
    @Bind(R.id.title_evaluateItem)
    TextView title;
    @Bind(R.id.amount_evaluateItem)
    TextView amount;
    private EvaluateBean item;

    public EvaluateAdapter(Context context, List<EvaluateBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder viewHolder, EvaluateBean item, int position) {
        // Binding must come before any field use because each row has its own views. A null item
        // returns right after binding.
        ButterKnife.bind(this, viewHolder.itemView);
        this.item = item;
        if (item == null) {
            return;
        }
        // A null name falls back to a fixed placeholder name.
        name.setText(item.getRealName() == null ? "王女士" : item.getRealName());
        giveHeart.setText("送心意");
        // Null content shows a placeholder. The reward below is formatted with two decimals, e.g.
        // 12.5 becomes ￥12.50.
        title.setText(item.getContent() == null ? "无评价内容" : item.getContent());
        // 打赏金额
        amount.setText(String.format("￥%.2f", item.getRewardMoney()));// 保留2位小数
    }
}
