/*
 * Routes clicks on img_back, tv_address and tv_right to UpdAddressActivity's onClick through
 * debounced listeners and removes those listeners again on unbind. Each view is remembered in a
 * field only so that unbind can reach it; no view is written into the activity itself.
 */
package com.briroren.suieya.ui.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class UpdAddressActivity_ViewBinding implements Unbinder {
    private UpdAddressActivity target;

    private View imgBackView;

    private View tvAddressView;

    private View tvRightView;

    /**
     * Uses the window's decor view as the lookup root, which finds these ids only once the layout
     * has been set.
     */
    public UpdAddressActivity_ViewBinding(UpdAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdAddressActivity_ViewBinding(final UpdAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener lets one click through and ignores further clicks until the main
        // thread re-enables them, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
        tvAddressView = view;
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
        UpdAddressActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
