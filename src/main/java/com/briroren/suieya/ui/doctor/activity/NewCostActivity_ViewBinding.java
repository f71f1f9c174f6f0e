/*
 * Sends clicks on four views of a NewCostActivity to one onClick: the back view, the right title
 * view and two views looked up by plain numeric ids. All four are required, and binding stops with
 * an exception at the first one missing. unbind clears every listener and reference once and
 * throws if it is called again.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class NewCostActivity_ViewBinding implements Unbinder {
    private NewCostActivity target;

    private View imgBackView;

    private View tvRightView;

    private View tvXiangmuView;

    private View rlXiangmuView;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run first.
     */
    public NewCostActivity_ViewBinding(NewCostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCostActivity_ViewBinding(final NewCostActivity target, View source) {
        this.target = target;

        View view;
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
        // tvXiangmuView and rlXiangmuView keep these views only so that unbind can clear their
        // listeners.
        view = Utils.findRequiredView(source, 2131363187, "method 'onClick'");
        tvXiangmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131363148, "method 'onClick'");
        rlXiangmuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears target first so that a repeated call throws. It then detaches each listener, so no
     * view keeps the activity reachable through its anonymous handler.
     */
    @Override
    public void unbind() {
        NewCostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvXiangmuView.setOnClickListener(null);
        tvXiangmuView = null;
        rlXiangmuView.setOnClickListener(null);
        rlXiangmuView = null;
    }
}
