package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FlowLayout's TagAdapter (com.zhy:flowlayout-lib, not served): the tags and their views. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when a tag is tapped into the selected state; the tag's view is then selected. */
    public void onSelected(int position, View view) {
        // An override that skips super leaves the view unselected, unlike the library, whose
        // layout sets the state itself.
        view.setSelected(true);
    }

    /** Called when a selected tag is tapped again. */
    public void unSelected(int position, View view) {
        view.setSelected(false);
    }
}
