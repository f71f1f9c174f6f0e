/*
 * RecyclerView view holder whose item view is itself the ImageView, exposed directly through the
 * imageView field.
 */
package com.briroren.suieya.models.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException unless the item view passed in is an ImageView.
        imageView = (ImageView) itemView;
    }
}
