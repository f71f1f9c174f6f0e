/*
 * Supplies the item_yayi_list layout for a list of strings. convert binds nothing, so every row
 * shows the layout as inflated, whatever its string.
 */
package com.briroren.suieya.ui.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briroren.suieya.R;

import java.util.List;

public class UserYaYiListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public UserYaYiListAdapter(@Nullable List<String> data) {
        super(R.layout.item_yayi_list, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
