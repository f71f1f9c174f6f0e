/*
 * convert fills the three text views of one bill row from a BillingDetailsBean.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.doctor.module.bean02.BillingDetailsBean;

import java.util.List;

/**
 * Rows of the wallet bills (item_billing_list): what the bill was for, when, and the amount.
 */
public class BillingDetailsAdapter extends RecyclerCommonAdapter<BillingDetailsBean> {

    public BillingDetailsAdapter(Context context, List<BillingDetailsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder viewHolder, BillingDetailsBean item, int position) {
        TextView title = viewHolder.getView(R.id.title_billingItem);
        TextView createTime = viewHolder.getView(R.id.createTime_billingItem);
        TextView money = viewHolder.getView(R.id.money_billingItem);
        title.setText(item.getTitle());
        createTime.setText(item.getCreateTime());
        // Formats the amount with two decimals in the default locale, so 12.5 shows as 12.50, with
        // a comma separator in some locales.
        money.setText(String.format("%.2f", item.getMoney()));
    }
}
