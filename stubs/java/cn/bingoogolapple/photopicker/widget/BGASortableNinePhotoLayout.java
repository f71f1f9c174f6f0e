package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.R;
import cn.bingoogolapple.photopicker.databinding.BgaPpItemNinePhotoBinding;
import cn.bingoogolapple.photopicker.util.BGAPhotoImages;

/**
 * Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (JitPack only): a three-column grid of
 * the photo paths (bga_pp_item_nine_photo cells) and, while editable and not full, an "add" cell.
 * Taps go to the Delegate: the add cell, a photo, or a photo's delete flag (shown while editable).
 * The XML attributes bga_snpl_maxItemCount (default 9) and bga_snpl_editable (default true) set
 * the limit and the mode. Photos are not reordered by dragging here.
 */
public class BGASortableNinePhotoLayout extends GridLayout {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int maxItemCount;
    private boolean editable;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always three columns here, while the library takes the column count from its
        // bga_snpl_itemSpanCount attribute.
        setColumnCount(3);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGASortableNinePhotoLayout);
        maxItemCount = a.getInt(R.styleable.BGASortableNinePhotoLayout_bga_snpl_maxItemCount, 9);
        editable = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_editable, true);
        a.recycle();
        render();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : photos;
        render();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            render();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        render();
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        render();
    }

    private void render() {
        removeAllViews();
        // Cells are a quarter of the screen width, whatever this view's own width or spacing,
        // while the library sizes them to fill its columns.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final String path = data.get(i);
            final BgaPpItemNinePhotoBinding cell = BgaPpItemNinePhotoBinding.inflate(LayoutInflater.from(getContext()));
            BGAPhotoImages.display(cell.ivItemNinePhotoPhoto, path);
            cell.ivItemNinePhotoFlag.setVisibility(editable ? VISIBLE : GONE);
            cell.ivItemNinePhotoFlag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, data);
                    }
                }
            });
            cell.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, path, data);
                    }
                }
            });
            addView(cell.getRoot(), new LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
        if (editable && data.size() < maxItemCount) {
            BgaPpItemNinePhotoBinding add = BgaPpItemNinePhotoBinding.inflate(LayoutInflater.from(getContext()));
            add.ivItemNinePhotoFlag.setVisibility(GONE);
            add.tvExpandRemainMask.setText("+ 添加");
            add.tvExpandRemainMask.setVisibility(VISIBLE);
            add.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, data.size(), data);
                    }
                }
            });
            addView(add.getRoot(), new LayoutParams(new ViewGroup.LayoutParams(size, size)));
        }
    }
}
