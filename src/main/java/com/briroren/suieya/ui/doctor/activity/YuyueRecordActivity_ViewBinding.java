/*
 * Uses the same bind and unbind pair as the detail screen's binding, cut down to two click-only
 * views that both call YuyueRecordActivity.onClick.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

/**
 * Binds only the back and 新建 (tv_right) buttons of the record screen to the activity's onClick and clears
 * them on unbind().
 */
public final class YuyueRecordActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind(), and the check in unbind() relies on that.
     */
    private YuyueRecordActivity target;

    private View imgBackView;
    private View extraView;

    public YuyueRecordActivity_ViewBinding(YuyueRecordActivity target) {
        // Binds against the decor view, so the activity's layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public YuyueRecordActivity_ViewBinding(final YuyueRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view with id tv_right is stored as extraView. onClick must tell it apart from
        // img_back by view id.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        extraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and then nulling the field makes a repeat unbind() throw
        // IllegalStateException.
        YuyueRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        extraView.setOnClickListener(null);
        extraView = null;
    }
}
