package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stand-in for TagFlowLayout (com.zhy:flowlayout-lib, not served): a FlowLayout showing one view
 * per tag of its adapter, in wrapping rows; tapping a tag selects it or unselects it.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final android.view.View view = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // A tap only toggles the view through the adapter, so any number of tags can be
            // selected; the library also applies max_select and tells its tag-click and select
            // listeners.
            view.setOnClickListener(v -> {
                if (v.isSelected()) {
                    adapter.unSelected(position, v);
                } else {
                    adapter.onSelected(position, v);
                }
            });
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            addView(view, lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
        }
    }

    public TagAdapter getAdapter() {
        return adapter;
    }
}
