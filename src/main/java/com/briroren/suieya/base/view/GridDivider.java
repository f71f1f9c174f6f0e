/*
 * Draws grid cell borders for a RecyclerView and sets cell offsets so cells keep equal widths. The
 * constructors choose the thickness and the look: the theme's listDivider drawable, the drawable
 * plus a solid-colour paint, or a given drawable. getItemOffsets reserves space for each cell from
 * its position and the layout manager's span count. onDraw paints horizontal lines, then vertical
 * lines, around each attached child.
 */
package com.briroren.suieya.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * RecycleView的添加分割的类
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    //分割线的高度
    private int mDividerHight = 1;
    //设置默认的属性样式
    public final int[] ATRRS = new int[]{
           android.R.attr.listDivider
    };
    //主题样式中的分割线的属性
    private Drawable mDividerDarwable;

    /**
     * Created only by the colour constructor; when set, each border rectangle is filled with it
     * after the drawable is drawn.
     */
    private Paint mColorPaint;
    /**
     * Reads android.R.attr.listDivider from the context's theme. The other constructors call this
     * first, then set the thickness and a paint or a replacement drawable.
     */
    public GridDivider(Context context){
        TypedArray typedArray = context.obtainStyledAttributes(ATRRS);
        mDividerDarwable = typedArray.getDrawable(0);
        typedArray.recycle();
    }
    public GridDivider(Context context,int height,int color){
        this(context);
        this.mDividerHight = height;
        mColorPaint = new Paint();
        mColorPaint.setColor(color);
    }
    public GridDivider(Context context,int height,Drawable drawable){
        this(context);
        this.mDividerHight = height;
        this.mDividerDarwable = drawable;
    }
    /**
     * GridLayout画水平分割线加上垂直分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontalDivider(c,parent);
        drawVerticalDivider(c,parent);
    }
    //    绘制出垂直的分割线
    public void drawVerticalDivider(Canvas c,RecyclerView parent){
        // Loops over attached children, so i is the index among laid-out views, not the adapter
        // position.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop()-params.topMargin;
            int bottom = view.getBottom()+params.bottomMargin;
            int left;
            int right;
            // 每行第一列额外在左边画一条
            if(i%3 == 0){
                left = view.getLeft();
                right = left + mDividerHight;
                mDividerDarwable.setBounds(left,top,right,bottom);
                mDividerDarwable.draw(c);
                if(null != mColorPaint)
                    c.drawRect(left,top,right,bottom,mColorPaint);
            }
            // The right-edge line ends at getRight() plus rightMargin, so it lies just inside the
            // margin.
            left = view.getRight()+params.rightMargin-mDividerHight;
            right = left + mDividerHight;
            mDividerDarwable.setBounds(left,top,right,bottom);
            mDividerDarwable.draw(c);
            if(null != mColorPaint)
                c.drawRect(left,top,right,bottom,mColorPaint);
        }
    }
    /**
     * 绘制出水平的分割线
     */
    public void drawHorizontalDivider(Canvas c,RecyclerView parent){
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Lines start one thickness left of the cell, so they meet the left-edge line drawn on
            // row-start cells.
            int left = view.getLeft()-params.leftMargin - mDividerHight;
            int right = view.getRight()+params.rightMargin;
            int top;
            int bottom;
            // 第一行额外在顶部画一条
            if(i/3 == 0){
                top = view.getTop();
                bottom = top + mDividerHight;
                mDividerDarwable.setBounds(left, top, right, bottom);
                mDividerDarwable.draw(c);
                if(null!= mColorPaint)
                    c.drawRect(left, top, right, bottom,mColorPaint);
            }
            // Every child gets a line just below its bottom margin.
            top = view.getBottom()+params.bottomMargin;
            bottom = top + mDividerHight;
            mDividerDarwable.setBounds(left, top, right, bottom);
            mDividerDarwable.draw(c);
            if(null!= mColorPaint)
                c.drawRect(left, top, right, bottom,mColorPaint);
        }
    }

    /**
     * 偏移了分割线的宽度，那么分割线之间的item的宽度才是相等的。
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        boolean isLastRow = isLastRow(parent,position,spanCount,itemCount);
        boolean isfirstRow = isfirstRow(parent,position,spanCount,itemCount);
        // Splits one row's gap total so each cell gives up the same width. For example, spanCount
        // 3 and thickness 6 give totlaldivider 12 / 3 = 4, so columns 0, 1 and 2 get left/right
        // offsets of 0/4, 2/2 and 4/0.
        int totlaldivider = (spanCount-1)* mDividerHight/spanCount;
        int left = (position%spanCount)*(mDividerHight -totlaldivider);
        int right = totlaldivider - left;
        // First-row cells get a top offset of (spanCount - 1) * thickness / spanCount, and every
        // cell gets a full-thickness bottom offset.
        int top = isfirstRow? (spanCount-1)* mDividerHight/spanCount:0;
        int bottom = mDividerHight;
        outRect.set(left,top,right,bottom);
    }
    /**
     * 是否在布局中最后一行
     */
    private boolean isLastRow(RecyclerView parent, int position, int spanCount,int childCount){
        // For a grid, the row count is itemCount / spanCount rounded up, and the test is whether
        // position falls in the last row. For example, 10 items in 3 spans make 4 rows, and
        // position 9 gives 9 / 3 + 1 = 4, so it returns true.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            int remainCount  = childCount%spanCount;
            int rowCount = childCount/spanCount;
            // 余下判断规则(1.没有余数，2.不是除不尽的最后一行)
            rowCount  = remainCount == 0 ? rowCount : rowCount+1;
            return (position/spanCount+1) == rowCount?true:false;
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            //瀑布流的布局
            int orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
            if(orientation == StaggeredGridLayoutManager.VERTICAL){
                // Vertical staggered layouts count positions in the trailing partial group. For
                // example, 10 items in 3 spans give 10 - 1 = 9, so positions 9 and up return true.
                if (position >= childCount - childCount%spanCount) {
                    return true;
                }
            }else{
                // Horizontal staggered layouts return true for every spanCount-th position
                // (position + 1 divisible by spanCount).
                if((position + 1) % spanCount == 0) {
                    return true ;
                }
            }
        }

        return false;
    }

    /**
     * 是否在布局中第一行
     */
    private boolean isfirstRow(RecyclerView parent, int position, int spanCount,int childCount){
        // Grid layouts return true for positions below spanCount; staggered layouts use the same
        // tests as isLastRow.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            int remainCount  = childCount%spanCount;
            int rowCount = childCount/spanCount;
            // 余下判断规则(1.没有余数，2.不是除不尽的最后一行)
            rowCount  = remainCount == 0 ? rowCount : rowCount+1;
            return (position/spanCount+1) == 1 ?true:false;
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            //瀑布流的布局
            int orientation = ((StaggeredGridLayoutManager)layoutManager).getOrientation();
            if(orientation == StaggeredGridLayoutManager.VERTICAL){
                if (position >= childCount - childCount%spanCount) {
                    return true;
                }
            }else{
                if((position + 1) % spanCount == 0) {
                    return true ;
                }
            }
        }

        return false;
    }

    private  int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
