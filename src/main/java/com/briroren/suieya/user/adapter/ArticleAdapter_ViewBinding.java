/*
 * Looks up the four views of an article row in source by id and stores them on the ArticleAdapter,
 * throwing if any is missing or has another widget type. unbind nulls those fields again and
 * throws if it is called a second time.
 */
package com.briroren.suieya.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ArticleAdapter_ViewBinding implements Unbinder {
    private ArticleAdapter target;

    /**
     * source is the row's itemView passed to ButterKnife.bind in convert, so every call re-points
     * the adapter's four fields at that row and replaces the previous binding.
     */
    public ArticleAdapter_ViewBinding(ArticleAdapter target, View source) {
        this.target = target;

        target.head = Utils.findRequiredViewAsType(source, R.id.head_will_show_you_item, "field 'head'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_will_show_you_item, "field 'title'", TextView.class);
        target.illnessType = Utils.findRequiredViewAsType(source, R.id.illness_type_will_show_you_item, "field 'illnessType'", TextView.class);
        target.data = Utils.findRequiredViewAsType(source, R.id.data_will_show_you_item, "field 'data'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.title = null;
        target.illnessType = null;
        target.data = null;
    }
}
