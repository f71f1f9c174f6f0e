/*
 * Binds each string of the list into the tv_content text of an item_my_wallet row, in list order.
 */
package com.briroren.suieya.ui.user.adapter;

import com.briroren.suieya.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Rows of the bill list (MyWalletActivity): one line of text each. */
public class MyWalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyWalletAdapter(List<String> data) {
        super(R.layout.item_my_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as given, so any formatting has to happen before it enters
        // the list.
        helper.setText(R.id.tv_content, item);
    }
}
