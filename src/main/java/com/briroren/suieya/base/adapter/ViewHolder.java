/*
 * Caches views found by id inside one row and can keep the adapter of a nested list, so repeated
 * binds do not search again or rebuild the inner adapter.
 */
package com.briroren.suieya.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.briroren.suieya.base.utils.ImageLoaderManager;

/**
 * RecyclerCommonAdapter 的条目：按 id 缓存查找过的子 View，也可为嵌套列表缓存其适配器。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    private final SparseArray<View> views = new SparseArray<>();
    private final SparseArray<RecyclerView.Adapter> adapters = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A lookup that finds nothing stores null, so that id is searched again next time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller.
        return (T) view;
    }

    @SuppressWarnings("unchecked")
    public <A extends RecyclerView.Adapter> A getAdapter(int viewId) {
        // Null until setAdapter stores one for this id.
        return (A) adapters.get(viewId);
    }

    public void setAdapter(int viewId, RecyclerView.Adapter adapter) {
        adapters.put(viewId, adapter);
    }

    public void setImageByUrl(ImageView imageView, String url) {
        ImageLoaderManager.getInstance(itemView.getContext()).displayImage(imageView, url);
    }
}
