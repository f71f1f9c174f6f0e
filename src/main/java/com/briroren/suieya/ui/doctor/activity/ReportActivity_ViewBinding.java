/*
 * Attaches a debouncing click listener to a ReportActivity's back view that forwards to the
 * activity's onClick; unbind removes it again exactly once.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class ReportActivity_ViewBinding implements Unbinder {
    private ReportActivity target;

    private View imgBackView;

    /**
     * Relies on the content view being set, because it searches the decor view.
     */
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if img_back is not in the window's
        // layout.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener drops the anonymous handler that captured the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
