/*
 * Draws a divider drawable between RecyclerView items and reserves the same space in each item's
 * offsets, so onDraw and getItemOffsets must agree on which items get a divider and how thick it
 * is; hasDivider and size hold that shared rule. The drawable defaults to the theme's listDivider
 * and can be replaced.
 */
package com.briroren.suieya.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：竖直列表画在条目下方，水平列表画在条目右侧；可留左右边距，
 * 最后 hideLastCount 项（默认 1）之后不画。
 */
public class DividerItem01 extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable mDivider;
    private int leftMargin;
    private int rightMargin;
    private int hideLastCount = 1;

    public DividerItem01(Context context, int orientation) {
        mOrientation = orientation;
        // Reads android.R.attr.listDivider from the context's theme and recycles the TypedArray at
        // once; the result may be null if the theme defines none.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setHideLastCount(int hideLastCount) {
        this.hideLastCount = hideLastCount;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // Items at adapter positions below itemCount - hideLastCount get a divider: with 10 items
        // and the default of 1, positions 0 to 8 get one and position 9 does not. Views with no
        // adapter position, reported as NO_POSITION, get none.
        return adapter != null && position != RecyclerView.NO_POSITION
                && position < adapter.getItemCount() - hideLastCount;
    }

    private int size() {
        if (mDivider == null) {
            return 0;
        }
        int size = mOrientation == RecyclerView.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Thickness is the drawable's height for vertical lists and its width otherwise, raised to
        // at least 1px because a drawable without an intrinsic size reports -1.
        return Math.max(size, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // A vertical divider starts at the child's bottom and fills the padded width minus
                // the margins, inside the gap that getItemOffsets reserved.
                int top = child.getBottom();
                mDivider.setBounds(parent.getPaddingLeft() + leftMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin, top + size());
            } else {
                int left = child.getRight();
                // A horizontal divider spans the padded height; leftMargin and rightMargin apply
                // only to vertical lists.
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items without a divider get zero offsets, so the last items sit flush against the list's
        // end.
        if (!hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
