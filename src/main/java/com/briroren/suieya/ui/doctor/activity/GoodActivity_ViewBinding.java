/*
 * Sends clicks on a GoodActivity's back and right title views to its single onClick, which has to
 * tell them apart by the view passed in. Binding happens once against the window's views, and
 * unbind reverses it exactly once.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class GoodActivity_ViewBinding implements Unbinder {
    private GoodActivity target;

    private View imgBackView;

    private View tvRightView;

    public GoodActivity_ViewBinding(GoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodActivity_ViewBinding(final GoodActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener holds off further clicks until the main thread has run a queued
        // reset, so a quick double tap reaches onClick once.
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
        GoodActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
