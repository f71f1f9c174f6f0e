/*
 * Keeps a list of items, inflates either one fixed layout or a layout chosen per position, and
 * hands each bound row to the subclass's convert. In multi-layout mode the layout id itself is the
 * view type, so getItemViewType and onCreateViewHolder must agree. Click and long-click listeners
 * are attached on every bind and look up the current listener when the event fires, so they can be
 * set at any time.
 */
package com.briroren.suieya.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：一种布局（layoutId）或按位置选布局（MultiItemInterface），
 * 子类在 convert 里填写条目；条目的点击与长按交给监听器。
 */
public abstract class RecyclerCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Never null: a null argument becomes a new empty list, and otherwise the caller's list is
     * kept, not copied.
     */
    protected List<T> mDatas;
    protected int mLayoutId;
    private MultiItemInterface<T> multiItemInterface;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public RecyclerCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    public RecyclerCommonAdapter(Context context, List<T> datas, MultiItemInterface<T> multiItemInterface) {
        // Layout 0 is never inflated on this path, because the multi-layout path takes the layout
        // id from the view type.
        this(context, datas, 0);
        this.multiItemInterface = multiItemInterface;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        if (multiItemInterface != null) {
            return multiItemInterface.getLayoutId(mDatas, position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Relies on getItemViewType returning a layout id whenever multiItemInterface is set.
        int layoutId = multiItemInterface != null ? viewType : mLayoutId;
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position at click time, since rows may have moved after they were
                    // bound.
                    onItemClickListener.onItemClick(holder, v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false without a listener, so the long press is not consumed.
                return onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(holder, v, holder.getAdapterPosition());
            }
        });
        // The subclass fills the row last, after the shared listeners are in place.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public Context getContext() {
        return mContext;
    }

    /** 换成新的数据（null 视为空列表）并刷新。 */
    public void setData(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    /** 在 position 处插入一条；position 为 -1 时加在末尾。 */
    public void addData(int position, T item) {
        // Any position out of range, such as -1 or 7 on a list of 3, becomes the list size, so the
        // item is appended.
        if (position < 0 || position > mDatas.size()) {
            position = mDatas.size();
        }
        mDatas.add(position, item);
        // Refreshes every row rather than notifying only the single insertion.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ViewHolder holder, View view, int position);
    }
}
