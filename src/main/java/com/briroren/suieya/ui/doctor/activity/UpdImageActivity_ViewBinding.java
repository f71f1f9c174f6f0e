/*
 * Connects three views of UpdImageActivity's layout to its single onClick handler and detaches
 * them again on unbind. The constructor looks up tv_date, img_back and tv_right, keeps each one in
 * a field and gives it a debounced listener. unbind can run only once, and after it the activity
 * reference and the views are dropped.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class UpdImageActivity_ViewBinding implements Unbinder {
    private UpdImageActivity target;

    private View tvDateView;

    private View imgBackView;

    private View tvRightView;

    /**
     * Looks up the views in the window's decor view, so the content view must already be set;
     * otherwise the ids are not found and the lookups throw.
     */
    public UpdImageActivity_ViewBinding(UpdImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdImageActivity_ViewBinding(final UpdImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names this binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_date, "method 'onClick'");
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdImageActivity target = this.target;
        // A second unbind fails here instead of quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvDateView.setOnClickListener(null);
        tvDateView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
