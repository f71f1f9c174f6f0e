/*
 * Binds a list of strings to rows inflated from the address item layout; convert leaves every row
 * exactly as inflated, so the strings only decide how many rows appear.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public AddressAdapter(@Nullable List<String> data) {
        super(R.layout.item_address_list,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
