/*
 * Holds an image view for one list row; the constructor only hands the row view to ViewHolder.
 */
package com.briroren.suieya.user.holder;

import android.view.View;
import android.widget.ImageView;

import com.briroren.suieya.base.adapter.ViewHolder;

public class AddReportHolder extends ViewHolder {
    public ImageView imageView;

    public AddReportHolder(View view) {
        super(view);
    }
}
